package crypto.tink.mac;

import a1.k_2;

import a4.f0_2;
import a4.n0_2;
import a4.r_2;
import a4.t_2;

import b4.f_2;
import b4.h_2;
import b4.i_2;
import b4.j_2;

import f4.o0_2;
import f4.s1_2;

import java.util.Collections;
import java.util.HashMap;

public abstract class HmacProtoSerialization {
    public static final f0_2 a;
    public static final f0_2 b;
    public static final t_2 c;
    public static final r_2 d;
    public static final a4.d_2 e;
    public static final a4.b_2 f;

    static {
        // One type URL is shared by the parser d and the serializer f.
        h4.a_2 typeUrl = n0_2.c("type.googleapis.com/google.crypto.tink.HmacKey");
        // Each pair goes into both maps, so map2 stays the exact inverse of map. An entry added to
        // only one would break round-tripping.
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        s1_2 outputPrefixType = s1_2.RAW;
        i_2 hmacVariant = i_2.e;
        map.put(outputPrefixType, hmacVariant);
        map2.put(hmacVariant, outputPrefixType);
        s1_2 outputPrefixType2 = s1_2.TINK;
        i_2 hmacVariant2 = i_2.b;
        map.put(outputPrefixType2, hmacVariant2);
        map2.put(hmacVariant2, outputPrefixType2);
        s1_2 outputPrefixType3 = s1_2.LEGACY;
        i_2 hmacVariant3 = i_2.d;
        map.put(outputPrefixType3, hmacVariant3);
        map2.put(hmacVariant3, outputPrefixType3);
        s1_2 outputPrefixType4 = s1_2.CRUNCHY;
        i_2 hmacVariant4 = i_2.c;
        map.put(outputPrefixType4, hmacVariant4);
        map2.put(hmacVariant4, outputPrefixType4);
        // Both maps are wrapped unmodifiable, so the lookups cannot change after class
        // initialization.
        a = new f0_2(Collections.unmodifiableMap(map), Collections.unmodifiableMap(map2), 3, false);
        // Hash types are paired both ways in the same way, for SHA-1 through SHA-512.
        HashMap map3 = new HashMap();
        HashMap map4 = new HashMap();
        map3.put(o0_2.SHA1, h_2.b);
        map4.put(h_2.b, o0_2.SHA1);
        map3.put(o0_2.SHA224, h_2.c);
        map4.put(h_2.c, o0_2.SHA224);
        map3.put(o0_2.SHA256, h_2.d);
        map4.put(h_2.d, o0_2.SHA256);
        map3.put(o0_2.SHA384, h_2.e);
        map4.put(h_2.e, o0_2.SHA384);
        map3.put(o0_2.SHA512, h_2.f);
        map4.put(h_2.f, o0_2.SHA512);
        b = new f0_2(Collections.unmodifiableMap(map3), Collections.unmodifiableMap(map4), 3, false);
        // These k_2 indices, 16 to 19, differ from the 12 to 15 used by AesCmacProtoSerialization.
        c = new t_2(j_2.class, new k_2(16));
        d = new r_2(typeUrl, new k_2(17));
        e = new a4.d_2(f_2.class, new k_2(18));
        f = new a4.b_2(typeUrl, new k_2(19));
    }
}
