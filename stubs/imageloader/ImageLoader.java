// Stand-in for the image loader library's singleton (a Picasso-like loader); it loads bundled resources only.
package imageloader;

public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }
}
