/*
 * Keeps only size, translation and one touch listener. The constructor ignores all its arguments,
 * so a component starts at zero size with no listener.
 */
package ohos.agp.components;

import ohos.app.Context;
import ohos.multimodalinput.event.TouchEvent;

/**
 * Stands in for the HarmonyOS SDK class of the same name: translation, size and the touch
 * listener. The component is laid out at 0,0 of the screen.
 */
public class Component {

    public interface TouchEventListener {
        boolean onTouchEvent(Component component, TouchEvent touchEvent);
    }

    private TouchEventListener touchEventListener;
    private float translationX;
    private float translationY;
    private int width;
    private int height;

    public Component(Context context, AttrSet attrSet, String styleName) {
    }

    public void setTouchEventListener(TouchEventListener listener) {
        touchEventListener = listener;
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    // Where the content stands on screen: its place in the layout (0) moved by the translation.
    public float getContentPositionX() {
        return translationX;
    }

    public float getContentPositionY() {
        return translationY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // The system's part: a parent's layout pass gives the component its size.
    public void arrange(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // The system's part: hands a touch event to the registered listener.
    public boolean dispatchTouchEvent(TouchEvent event) {
        return touchEventListener != null && touchEventListener.onTouchEvent(this, event);
    }
}
