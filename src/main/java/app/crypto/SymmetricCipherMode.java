package app.crypto;

public enum SymmetricCipherMode {
    AES_CBC_PKCS7Padding(new g0.c_2(7), 1),
    /**
     * This mode has no factory, so code reading factory must handle null.
     */
    AES_GCM_NoPadding(null, 23);

    public final int keyType;
    public final g0.c_2 factory;

    SymmetricCipherMode(g0.c_2 factory, int keyType) {
        this.factory = factory;
        this.keyType = keyType;
    }
}
