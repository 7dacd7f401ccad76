// Stand-in for ExoPlayer's FlacStreamMetadata: sample rate and total samples (0 = unknown).
package app.extractor;

public final class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
