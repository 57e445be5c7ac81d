/*
 * Builds a ChunkedAesCmacConscrypt for an AES-CMAC key after confirming that the given JCE
 * provider offers AESCMAC; a missing algorithm becomes a GeneralSecurityException with the
 * original as its cause. When the FIPS compatibility check does not pass, the method passes a
 * message to n0.d_2.h and, if that returns, gives back null.
 */
package crypto.tink.mac;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.AesCmacKey;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ChunkedAesCmacConscrypt {
    /**
     * Callers must handle both the thrown GeneralSecurityException and a null return on the
     * non-compatible branch.
     */
    public static ChunkedAesCmacConscrypt create(AesCmacKey key, Provider provider) throws GeneralSecurityException {
        ChunkedAesCmacConscrypt result = new ChunkedAesCmacConscrypt();
        // If this check fails, no Mac is probed and the FIPS error path below runs.
        if (TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            try {
                // This is only a probe. The instance is discarded, and a provider without AESCMAC
                // fails here.
                Mac.getInstance("AESCMAC", provider);
            } catch (NoSuchAlgorithmException e) {
                throw new GeneralSecurityException("AES-CMAC not available.", e);
            }
            key.getParameters().getVariant();
            new SecretKeySpec(key.getAesKey().toByteArray(InsecureSecretKeyAccess.get()), "AES");
            return result;
        }
        n0.d_2.h("Cannot use AES-CMAC in FIPS-mode.");
        return null;
    }
}
