// Stand-in for Konfetti's emitter settings: seconds between two emitted particles.
package emitter;

public final class EmitterConfig {
    public final Emitter emitter;
    public float frameInterval;

    public EmitterConfig(Emitter emitter) {
        this.emitter = emitter;
    }
}
