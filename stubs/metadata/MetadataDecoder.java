// Stand-in for ExoPlayer's MetadataDecoder.
package metadata;

public interface MetadataDecoder {
    Metadata decode(MetadataInputBuffer inputBuffer);
}
