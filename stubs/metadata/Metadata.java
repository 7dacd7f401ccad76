// Stand-in for ExoPlayer's Metadata (name only).
package metadata;

public class Metadata {
}
