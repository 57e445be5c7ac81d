package crypto.tink.mac;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class b_2 {
    public static b_2 a(b4.a_2 key, Provider provider) throws GeneralSecurityException {
        b_2 result = new b_2();
        // If this check fails, no Mac is probed and the FIPS error path below runs.
        if (unnamed.e_2.d(1)) {
            try {
                // This is only a probe. The instance is discarded, and a provider without AESCMAC
                // fails here.
                Mac.getInstance("AESCMAC", provider);
            } catch (NoSuchAlgorithmException e) {
                throw new GeneralSecurityException("AES-CMAC not available.", e);
            }
            key.c.b();
            new SecretKeySpec(((h4.a_2) key.b.k).b(), "AES");
            return result;
        }
        n0.d_2.h("Cannot use AES-CMAC in FIPS-mode.");
        return null;
    }
}
