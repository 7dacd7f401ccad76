// Stand-in for Konfetti's emitter position: a relative point, or the line between two.
package confetti;

public abstract class Location {
    public static final class Vector extends Location {
        public final double x;
        public final double y;

        public Vector(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    public static final class Range extends Location {
        public final Vector from;
        public final Vector to;

        public Range(Vector from, Vector to) {
            this.from = from;
            this.to = to;
        }
    }
}
