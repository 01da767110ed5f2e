/*
 * Holds one fixed screen x and y.
 */
package ohos.multimodalinput.event;

/**
 * Stands in for the HarmonyOS SDK class of the same name: a point on the screen.
 */
public class MmiPoint {

    private final float x;
    private final float y;

    public MmiPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
