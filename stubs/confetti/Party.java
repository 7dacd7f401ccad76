// Stand-in for Konfetti's Party (its settings). copy() is the data class's copy: a set bit of the
// mask keeps the original's value (bit 0 angle, 1 spread, 2 speed, 3 maxSpeed, 5 size, 7 shapes,
// 8 timeToLive, 10 position).
package confetti;

import java.util.Collections;
import java.util.List;

import emitter.EmitterConfig;
import models.Shape;
import models.Size;

public final class Party {
    public final EmitterConfig emitter;
    public int angle;
    public int spread = 360;
    public float speed = 30f;
    public float maxSpeed;
    public List<Size> size = Collections.emptyList();
    public List<Shape> shapes = Collections.emptyList();
    public long timeToLive = 2000L;
    public Location position = new Location.Vector(0.5, 0.5);

    public Party(EmitterConfig emitter) {
        this.emitter = emitter;
    }

    public static Party copy(Party original, int angleOrSpread, float speed, float maxSpeed, List<Size> size,
                             List<Shape> shapes, long timeToLive, Location position, int mask) {
        Party copy = new Party(original.emitter);
        copy.angle = (mask & 1) == 0 ? angleOrSpread : original.angle;
        copy.spread = (mask & 2) == 0 ? angleOrSpread : original.spread;
        copy.speed = (mask & 4) == 0 ? speed : original.speed;
        copy.maxSpeed = (mask & 8) == 0 ? maxSpeed : original.maxSpeed;
        copy.size = (mask & 32) == 0 ? size : original.size;
        copy.shapes = (mask & 128) == 0 ? shapes : original.shapes;
        copy.timeToLive = (mask & 256) == 0 ? timeToLive : original.timeToLive;
        copy.position = (mask & 1024) == 0 ? position : original.position;
        return copy;
    }
}
