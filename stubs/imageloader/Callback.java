// Stand-in for the image loader library's load callback (a Picasso-like loader).
package imageloader;

public interface Callback {
}
