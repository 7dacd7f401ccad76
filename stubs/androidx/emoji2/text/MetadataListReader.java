// Stand-in for emoji2's MetadataListReader: finds the emoji metadata ("Emji" map of the OpenType
// "meta" table) in a font file and returns it as a buffer.
package androidx.emoji2.text;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataListReader {
    public static ByteBuffer read(ByteBuffer font) throws IOException {
        try {
            int tables = font.getShort(4) & 0xffff;
            for (int i = 0; i < tables; i++) {
                int rec = 12 + 16 * i;
                if (font.getInt(rec) != 0x6d657461) continue; // "meta"
                int meta = font.getInt(rec + 8);
                int maps = font.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (font.getInt(map) == 0x456d6a69) { // "Emji"
                        ByteBuffer dup = font.duplicate();
                        dup.position(meta + font.getInt(map + 4));
                        dup.limit(dup.position() + font.getInt(map + 8));
                        return dup.slice();
                    }
                }
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            throw new IOException("Cannot read metadata.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
