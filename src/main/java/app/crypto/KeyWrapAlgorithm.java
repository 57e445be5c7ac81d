package app.crypto;

public enum KeyWrapAlgorithm {
    /**
     * Only RSA with PKCS1 padding uses keyType 1. The other two use 23.
     */
    RSA_ECB_PKCS1Padding(new g0.c_2(4), 1),
    RSA_ECB_OAEPwithSHA_256andMGF1Padding(new g0.c_2(5), 23),
    AES_GCM_NoPadding(new g0.c_2(6), 23);

    public final int keyType;
    public final g0.c_2 factory;

    KeyWrapAlgorithm(g0.c_2 factory, int keyType) {
        this.factory = factory;
        this.keyType = keyType;
    }

}
