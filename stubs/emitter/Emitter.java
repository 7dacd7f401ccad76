// Stand-in for Konfetti's emitter: how long it emits, in the given unit.
package emitter;

import java.util.concurrent.TimeUnit;

public final class Emitter {
    public final TimeUnit unit;

    public Emitter(TimeUnit unit) {
        this.unit = unit;
    }
}
