// Stand-in for Konfetti's particle shapes.
package models;

public abstract class Shape {
    public static final class Circle extends Shape {
    }
}
