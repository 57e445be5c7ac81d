/*
 * Sets up HMAC key serialization once, when the class loads. Two converters map between proto and
 * parameter enums: output prefix type to variant, and proto hash type to HMAC hash type. Four
 * objects follow: a serializer and a parser for HmacParameters, and a serializer and a parser for
 * HmacKey. The two parsers share the HmacKey type URL, and the two serializers are keyed by class.
 * All six fields are final and set only in the static block.
 */
package crypto.tink.mac;

import a1.k_2;

import a4.r_2;
import a4.t_2;
import a4.f0_2;

import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;

import java.util.Collections;
import java.util.HashMap;

public abstract class HmacProtoSerialization {
    /**
     * Converts between OutputPrefixType and HmacParameters.Variant, built from four pairs.
     */
    public static final f0_2 OUTPUT_PREFIX_TYPE_CONVERTER;
    /**
     * Converts between proto HashType and HmacParameters.HashType, built from five pairs.
     */
    public static final f0_2 HASH_TYPE_CONVERTER;
    public static final t_2 PARAMETERS_SERIALIZER;
    public static final r_2 PARAMETERS_PARSER;
    public static final a4.d_2 KEY_SERIALIZER;
    public static final a4.b_2 KEY_PARSER;

    static {
        // One type URL is shared by the two parsers.
        Bytes typeUrl = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.HmacKey");
        // Each pair goes into both maps, so prefixTypeByVariant stays the exact inverse of variantByPrefixType. An entry added to
        // only one would break round-tripping.
        HashMap variantByPrefixType = new HashMap();
        HashMap prefixTypeByVariant = new HashMap();
        // RAW and NO_PREFIX are the only pair whose names differ, so this mapping can't be
        // inferred from names.
        OutputPrefixType outputPrefixType = OutputPrefixType.RAW;
        HmacParameters.Variant hmacVariant = HmacParameters.Variant.NO_PREFIX;
        variantByPrefixType.put(outputPrefixType, hmacVariant);
        prefixTypeByVariant.put(hmacVariant, outputPrefixType);
        OutputPrefixType outputPrefixType2 = OutputPrefixType.TINK;
        HmacParameters.Variant hmacVariant2 = HmacParameters.Variant.TINK;
        variantByPrefixType.put(outputPrefixType2, hmacVariant2);
        prefixTypeByVariant.put(hmacVariant2, outputPrefixType2);
        OutputPrefixType outputPrefixType3 = OutputPrefixType.LEGACY;
        HmacParameters.Variant hmacVariant3 = HmacParameters.Variant.LEGACY;
        variantByPrefixType.put(outputPrefixType3, hmacVariant3);
        prefixTypeByVariant.put(hmacVariant3, outputPrefixType3);
        OutputPrefixType outputPrefixType4 = OutputPrefixType.CRUNCHY;
        HmacParameters.Variant hmacVariant4 = HmacParameters.Variant.CRUNCHY;
        variantByPrefixType.put(outputPrefixType4, hmacVariant4);
        prefixTypeByVariant.put(hmacVariant4, outputPrefixType4);
        // The HashMaps are local and wrapped unmodifiable, so the converter's mappings can't
        // change after class initialization.
        OUTPUT_PREFIX_TYPE_CONVERTER = new f0_2(Collections.unmodifiableMap(variantByPrefixType), Collections.unmodifiableMap(prefixTypeByVariant), 3, false);
        // Only SHA1, SHA224, SHA256, SHA384 and SHA512 get entries, so any other hash type has no
        // mapping in either direction.
        HashMap hashTypeByProtoHashType = new HashMap();
        HashMap protoHashTypeByHashType = new HashMap();
        hashTypeByProtoHashType.put(HashType.SHA1, HmacParameters.HashType.SHA1);
        protoHashTypeByHashType.put(HmacParameters.HashType.SHA1, HashType.SHA1);
        hashTypeByProtoHashType.put(HashType.SHA224, HmacParameters.HashType.SHA224);
        protoHashTypeByHashType.put(HmacParameters.HashType.SHA224, HashType.SHA224);
        hashTypeByProtoHashType.put(HashType.SHA256, HmacParameters.HashType.SHA256);
        protoHashTypeByHashType.put(HmacParameters.HashType.SHA256, HashType.SHA256);
        hashTypeByProtoHashType.put(HashType.SHA384, HmacParameters.HashType.SHA384);
        protoHashTypeByHashType.put(HmacParameters.HashType.SHA384, HashType.SHA384);
        hashTypeByProtoHashType.put(HashType.SHA512, HmacParameters.HashType.SHA512);
        protoHashTypeByHashType.put(HmacParameters.HashType.SHA512, HashType.SHA512);
        HASH_TYPE_CONVERTER = new f0_2(Collections.unmodifiableMap(hashTypeByProtoHashType), Collections.unmodifiableMap(protoHashTypeByHashType), 3, false);
        // These serialization function indices, 16 to 19, differ from the 12 to 15 used by AesCmacProtoSerialization.
        PARAMETERS_SERIALIZER = new t_2(HmacParameters.class, new k_2(16));
        // Parsers are selected by type URL, serializers by parameter or key class.
        PARAMETERS_PARSER = new r_2(typeUrl, new k_2(17));
        KEY_SERIALIZER = new a4.d_2(HmacKey.class, new k_2(18));
        KEY_PARSER = new a4.b_2(typeUrl, new k_2(19));
    }
}
