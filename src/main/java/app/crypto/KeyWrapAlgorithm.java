/*
 * Enumerates key-wrapping transformations. Each constant pairs a factory built from a numeric
 * selector with an int keyType, and both are read through public final fields.
 */
package app.crypto;

import com.it_nomads.fluttersecurestorage.ciphers.KeyCipherFunction;

public enum KeyWrapAlgorithm {
    RSA_ECB_PKCS1Padding(new KeyCipherFunction(4), 1),
    RSA_ECB_OAEPwithSHA_256andMGF1Padding(new KeyCipherFunction(5), 23),
    AES_GCM_NoPadding(new KeyCipherFunction(6), 23);

    public final int keyType;
    public final KeyCipherFunction factory;

    KeyWrapAlgorithm(KeyCipherFunction factory, int keyType) {
        this.factory = factory;
        this.keyType = keyType;
    }

}
