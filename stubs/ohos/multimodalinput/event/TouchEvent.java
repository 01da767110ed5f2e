/*
 * Carries only an action and one screen position; the pointer count, the time and other event
 * fields are absent in this stub.
 */
package ohos.multimodalinput.event;

/**
 * Stands in for the HarmonyOS SDK class of the same name: one pointer, an action and its
 * screen position. The system creates it on a device.
 */
public class TouchEvent {

    public static final int PRIMARY_POINT_DOWN = 1;
    public static final int PRIMARY_POINT_UP = 2;
    public static final int POINT_MOVE = 3;

    private final int action;
    private final MmiPoint screenPosition;

    public TouchEvent(int action, float screenX, float screenY) {
        this.action = action;
        this.screenPosition = new MmiPoint(screenX, screenY);
    }

    public int getAction() {
        return action;
    }

    // Only one pointer is held, so every index gives it.
    public MmiPoint getPointerScreenPosition(int index) {
        return screenPosition;
    }
}
