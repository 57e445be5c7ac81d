package crypto.tink.mac;

import a1.k_2;

import a4.r_2;
import a4.t_2;

import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

public abstract class AesCmacProtoSerialization {
    public static final t_2 PARAMETERS_SERIALIZER;
    public static final r_2 PARAMETERS_PARSER;
    public static final a4.d_2 KEY_SERIALIZER;
    public static final a4.b_2 KEY_PARSER;

    static {
        // One type URL is shared by the two parsers, so both handle the same key type.
        Bytes typeUrl = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesCmacKey");
        PARAMETERS_SERIALIZER = new t_2(AesCmacParameters.class, new k_2(12));
        PARAMETERS_PARSER = new r_2(typeUrl, new k_2(13));
        KEY_SERIALIZER = new a4.d_2(AesCmacKey.class, new k_2(14));
        KEY_PARSER = new a4.b_2(typeUrl, new k_2(15));
    }

    /**
     * Maps a variant to its output prefix type, the inverse of toVariant(). Any other variant reaches the
     * error call below.
     */
    public static OutputPrefixType toOutputPrefixType(AesCmacParameters.Variant aesCmacVariant) throws GeneralSecurityException {
        if (AesCmacParameters.Variant.TINK.equals(aesCmacVariant)) {
            return OutputPrefixType.TINK;
        }
        if (AesCmacParameters.Variant.CRUNCHY.equals(aesCmacVariant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (AesCmacParameters.Variant.NO_PREFIX.equals(aesCmacVariant)) {
            return OutputPrefixType.RAW;
        }
        if (AesCmacParameters.Variant.LEGACY.equals(aesCmacVariant)) {
            return OutputPrefixType.LEGACY;
        }
        n0.d_2.e(aesCmacVariant, "Unable to serialize variant: ");
        return null;
    }

    /**
     * This depends on enum order: ordinal 1 is TINK, 2 LEGACY, 3 RAW and 4 CRUNCHY. Reordering
     * OutputPrefixType silently changes the mapping, and ordinal 0 always throws. So do 5
     * (WITH_ID_REQUIREMENT) and 6 (UNRECOGNIZED, whose getNumber() throws IllegalArgumentException).
     */
    public static AesCmacParameters.Variant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int ordinal = outputPrefixType.ordinal();
        if (ordinal == 1) {
            return AesCmacParameters.Variant.TINK;
        }
        if (ordinal == 2) {
            return AesCmacParameters.Variant.LEGACY;
        }
        if (ordinal == 3) {
            return AesCmacParameters.Variant.NO_PREFIX;
        }
        if (ordinal == 4) {
            return AesCmacParameters.Variant.CRUNCHY;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
    }
}
