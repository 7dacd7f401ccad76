// Stand-in for ExoPlayer's Clock: elapsed real time in ms.
package media;

public interface Clock {
    long elapsedRealtime();
}
