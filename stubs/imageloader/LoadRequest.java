// Stand-in for the image loader library's request options (a Picasso-like loader).
package imageloader;

public final class LoadRequest {
    public static final class Builder {
        public boolean centerCrop;
        public int centerCropGravity;
    }
}
