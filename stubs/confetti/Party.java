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

    public static Party copy(Party p, int angleOrSpread, float speed, float maxSpeed, List<Size> size,
                             List<Shape> shapes, long timeToLive, Location position, int mask) {
        Party c = new Party(p.emitter);
        c.angle = (mask & 1) == 0 ? angleOrSpread : p.angle;
        c.spread = (mask & 2) == 0 ? angleOrSpread : p.spread;
        c.speed = (mask & 4) == 0 ? speed : p.speed;
        c.maxSpeed = (mask & 8) == 0 ? maxSpeed : p.maxSpeed;
        c.size = (mask & 32) == 0 ? size : p.size;
        c.shapes = (mask & 128) == 0 ? shapes : p.shapes;
        c.timeToLive = (mask & 256) == 0 ? timeToLive : p.timeToLive;
        c.position = (mask & 1024) == 0 ? position : p.position;
        return c;
    }
}
