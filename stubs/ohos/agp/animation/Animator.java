/*
 * Unlike the SDK Animator, this stub has no stop, cancel, pause or resume, so only onStart and
 * onEnd ever reach the listener.
 */
package ohos.agp.animation;

/**
 * Stands in for the HarmonyOS SDK class of the same name. start() plays every frame at once on
 * the caller's thread, one per 16 ms of the duration, so a run is repeatable.
 */
public class Animator {

    public interface StateChangedListener {
        void onStart(Animator animator);

        void onStop(Animator animator);

        void onCancel(Animator animator);

        void onEnd(Animator animator);

        void onPause(Animator animator);

        void onResume(Animator animator);
    }

    private static final long FRAME_MILLIS = 16;

    private long duration;
    private StateChangedListener stateChangedListener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStateChangedListener(StateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void start() {
        if (stateChangedListener != null) {
            stateChangedListener.onStart(this);
        }
        long frames = Math.max(1, (duration + FRAME_MILLIS - 1) / FRAME_MILLIS);
        for (long frame = 1; frame <= frames; frame++) {
            onFrame((float) frame / frames);
        }
        if (stateChangedListener != null) {
            stateChangedListener.onEnd(this);
        }
    }

    // One frame at the given fraction of the duration, from above 0 to exactly 1.
    protected void onFrame(float fraction) {
    }
}
