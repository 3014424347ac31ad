/*
 * Builds, once during class initialization, a map of eleven string pairs whose keys and most
 * values come from StringDecoder.decode applied to pairs of byte arrays, and three of whose values
 * are a literal empty string. Eight decode calls run first and their results are thrown away, so
 * anything the decoder does when called happens before INSTANCE or pairs exist. Both fields are
 * static and final, so the static block is their only writer and callers simply read them.
 */
package app.init;

import java.util.Map;

import strings.StringDecoder;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 *  Fixed string-to-string table whose keys and values are decoded once
 *  when the class is initialized.
 */
public final class EncodedStringTable {

    /**
     * The class declares no instance fields, so this object carries no data of its own; the table
     * lives only in pairs.
     */
    public static final EncodedStringTable INSTANCE;

    /**
     * Built with Kotlin mapOf, where a repeated key keeps the value of the last pair given, so if
     * two decoded keys came out equal the map would hold fewer than eleven entries.
     */
    public static final Map<String, String> pairs;

    static {
        // The result of each of these eight calls is discarded; they run only for whatever the
        // decoder does when invoked.
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Assigned before pairs is built, so anything reached from this constructor would still
        // see pairs as null.
        INSTANCE = new EncodedStringTable();
        // Pairs are listed in a fixed order, which decides which value survives if keys repeat.
        pairs = MapsKt.mapOf(TuplesKt.to(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})),
                TuplesKt.to(StringDecoder.decode(new byte[]{},
                new byte[]{}), ""),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})),
                TuplesKt.to(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})),
                TuplesKt.to(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})),
                TuplesKt.to(StringDecoder.decode(new byte[]{},
                new byte[]{}), ""),
                TuplesKt.to(StringDecoder.decode(new byte[]{},
                new byte[]{}), ""),
                TuplesKt.to(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})),
                TuplesKt.to(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})));
    }
}
