// Stand-in for ExoPlayer's MetadataInputBuffer: the data and its decode-only flag.
package metadata;

import java.nio.ByteBuffer;

public class MetadataInputBuffer {
    public ByteBuffer data;
    public boolean decodeOnly;

    public boolean isDecodeOnly() {
        return decodeOnly;
    }
}
