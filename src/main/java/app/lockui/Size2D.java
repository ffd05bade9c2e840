/*
 * A mutable pair of float width and height, set together by the constructor.
 */
package app.lockui;

public class Size2D {

    public float width;
    public float height;

    public Size2D(float w, float h) {
        width = w;
        height = h;
    }
}
