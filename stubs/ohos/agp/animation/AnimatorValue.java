/*
 * Each frame's value is the plain time fraction that Animator.start produces.
 */
package ohos.agp.animation;

/**
 * Stands in for the HarmonyOS SDK class of the same name: hands each frame's value to its listener.
 */
public class AnimatorValue extends Animator {

    public interface ValueUpdateListener {
        void onUpdate(AnimatorValue animatorValue, float v);
    }

    private ValueUpdateListener valueUpdateListener;

    public void setValueUpdateListener(ValueUpdateListener listener) {
        valueUpdateListener = listener;
    }

    @Override
    protected void onFrame(float fraction) {
        if (valueUpdateListener != null) {
            valueUpdateListener.onUpdate(this, fraction);
        }
    }
}
