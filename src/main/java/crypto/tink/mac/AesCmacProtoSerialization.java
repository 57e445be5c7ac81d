package crypto.tink.mac;

import a1.k_2;

import a4.n0_2;
import a4.r_2;
import a4.t_2;

import f4.s1_2;

import java.security.GeneralSecurityException;

public abstract class AesCmacProtoSerialization {
    public static final t_2 a;
    public static final r_2 b;
    public static final a4.d_2 c;
    public static final a4.b_2 d;

    static {
        // One type URL is shared by the parser b and the serializer d, so both handle the same key
        // type.
        h4.a_2 typeUrl = n0_2.c("type.googleapis.com/google.crypto.tink.AesCmacKey");
        a = new t_2(b4.d_2.class, new k_2(12));
        b = new r_2(typeUrl, new k_2(13));
        c = new a4.d_2(b4.a_2.class, new k_2(14));
        d = new a4.b_2(typeUrl, new k_2(15));
    }

    /**
     * Maps a variant to its output prefix type, the inverse of b(). Any other variant reaches the
     * error call below.
     */
    public static s1_2 a(b4.c_2 aesCmacVariant) throws GeneralSecurityException {
        if (b4.c_2.b.equals(aesCmacVariant)) {
            return s1_2.TINK;
        }
        if (b4.c_2.c.equals(aesCmacVariant)) {
            return s1_2.CRUNCHY;
        }
        if (b4.c_2.e.equals(aesCmacVariant)) {
            return s1_2.RAW;
        }
        if (b4.c_2.d.equals(aesCmacVariant)) {
            return s1_2.LEGACY;
        }
        n0.d_2.e(aesCmacVariant, "Unable to serialize variant: ");
        return null;
    }

    /**
     * This depends on enum order: ordinal 1 is TINK, 2 LEGACY, 3 RAW and 4 CRUNCHY. Reordering
     * s1_2 silently changes the mapping, and ordinal 0 always throws.
     */
    public static b4.c_2 b(s1_2 outputPrefixType) throws GeneralSecurityException {
        int iOrdinal = outputPrefixType.ordinal();
        if (iOrdinal == 1) {
            return b4.c_2.b;
        }
        if (iOrdinal == 2) {
            return b4.c_2.d;
        }
        if (iOrdinal == 3) {
            return b4.c_2.e;
        }
        if (iOrdinal == 4) {
            return b4.c_2.c;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.b());
    }
}
