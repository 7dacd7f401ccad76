// Stand-in for Konfetti's particle size: mass, its variance and the size in dp.
package models;

public final class Size {
    public final float mass;
    public final float massVariance;
    public final int sizeInDp;

    public Size(float mass, float massVariance, int sizeInDp) {
        this.mass = mass;
        this.massVariance = massVariance;
        this.sizeInDp = sizeInDp;
    }
}
