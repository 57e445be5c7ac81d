/*
 * Enumerates symmetric cipher modes with a factory and a keyType. AES_GCM_NoPadding carries a null
 * factory, so any code that reads factory must handle null.
 */
package app.crypto;

import com.it_nomads.fluttersecurestorage.ciphers.KeyCipherFunction;

public enum SymmetricCipherMode {
    AES_CBC_PKCS7Padding(new KeyCipherFunction(7), 1),
    AES_GCM_NoPadding(null, 23);

    public final int keyType;
    public final KeyCipherFunction factory;

    SymmetricCipherMode(KeyCipherFunction factory, int keyType) {
        this.factory = factory;
        this.keyType = keyType;
    }
}
