/*
 * Declares key-store operations: wrapping a SecretKeySpec into bytes, unwrapping those bytes back
 * into a Key, building a Cipher from a Context, and resetting the store. The reset can fail with
 * the standard key-store, I/O and certificate exceptions.
 */
package app.crypto;

import android.content.Context;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public interface CipherKeyStore {

    void resetKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException;

    byte[] wrapKey(SecretKeySpec secretKeySpec) throws Exception;

    Key unwrapKey(byte[] wrappedKey) throws Exception;

    Cipher createCipher(Context context) throws Exception;
}
