/*
 * Drives SwipeBackLayout only through its touch listener and reads the translation straight after
 * each event. Each test lays a layout out at 1080 x 2340 and dispatches a primary down, moves and
 * an up. The asserts fix how each edge's translation follows the finger and which moves are
 * dropped. They also fix when release finishes: a TOP drag of 1501 finishes while 1500 springs
 * back, and a horizontal drag of 701 finishes. Release results are read right after the up, so the
 * slide-off or spring-back has already ended by then.
 */
package com.beldania.swipeback;

import static org.junit.Assert.assertEquals;

import com.beldania.swipeback.SwipeBackLayout.DragEdge;
import ohos.app.Context;
import ohos.multimodalinput.event.TouchEvent;
import org.junit.Test;

public class SwipeBackLayoutTest {

    /**
     * Counts finish-listener calls; the loop in releasePastTheThresholdSlidesOffAndFinishesOnce
     * resets it before each edge, because every edge in that loop shares this one instance.
     */
    private int finished;

    // Lays the layout out at 1080 x 2340; a listener counts the finish calls when asked for.
    private SwipeBackLayout layout(SwipeBackLayout layout, DragEdge edge, boolean listener) {
        layout.arrange(1080, 2340);
        layout.setDragEdge(edge);
        if (listener) {
            layout.setOnFinishListener(() -> finished++);
        }
        return layout;
    }

    private SwipeBackLayout layout(DragEdge edge, boolean listener) {
        return layout(new SwipeBackLayout(new Context() {
        }), edge, listener);
    }

    private static void send(SwipeBackLayout layout, int action, float x, float y) {
        layout.dispatchTouchEvent(new TouchEvent(action, x, y));
    }

    // Down at the first point, a move to each next one.
    private static void drag(SwipeBackLayout layout, float... points) {
        send(layout, TouchEvent.PRIMARY_POINT_DOWN, points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            send(layout, TouchEvent.POINT_MOVE, points[i], points[i + 1]);
        }
    }

    /**
     * The up is sent at 0,0; the outcomes asserted below follow the translation left by the last
     * move, not this point.
     */
    private static void release(SwipeBackLayout layout) {
        send(layout, TouchEvent.PRIMARY_POINT_UP, 0, 0);
    }

    @Test
    public void everyConstructorListensForTouches() {
        Context context = new Context() {
        };
        SwipeBackLayout[] layouts = {new SwipeBackLayout(context), new SwipeBackLayout(context, null),
                new SwipeBackLayout(context, null, "")};
        for (SwipeBackLayout layout : layouts) {
            // The helper reuses the constructed instance, so each constructor's layout gets its
            // own drag from 100 to 400, giving a translation of 300.
            drag(layout(layout, DragEdge.TOP, false), 500, 100, 500, 400);
            assertEquals(300, layout.getTranslationY(), 0);
        }
    }

    @Test
    public void topDragFollowsTheFingerAndStaysAboveZero() {
        SwipeBackLayout layout = layout(DragEdge.TOP, false);
        drag(layout, 500, 100, 500, 600);
        assertEquals(500, layout.getTranslationY(), 0);
        send(layout, TouchEvent.POINT_MOVE, 500, 500);
        assertEquals(400, layout.getTranslationY(), 0);
        // Across 0: not applied, and the next move counts from the finger's new place.
        send(layout, TouchEvent.POINT_MOVE, 500, 0);
        assertEquals(400, layout.getTranslationY(), 0);
        // 400 + (50 − 0) = 450; counted from the last applied finger position, 500, the result
        // would be −50 instead.
        send(layout, TouchEvent.POINT_MOVE, 500, 50);
        assertEquals(450, layout.getTranslationY(), 0);
    }

    @Test
    public void otherEdgesFollowOnlyTheirDirection() {
        SwipeBackLayout bottom = layout(DragEdge.BOTTOM, false);
        // The move from 2000 to 2300 would push BOTTOM the wrong way, so it is dropped; counting
        // from 2300, the move to 1800 gives −500.
        drag(bottom, 500, 2000, 500, 2300, 500, 1800);
        assertEquals(-500, bottom.getTranslationY(), 0);

        SwipeBackLayout right = layout(DragEdge.RIGHT, false);
        // The +50 move is dropped, and 1050 → 700 gives −350.
        drag(right, 1000, 500, 1050, 500, 700, 500);
        assertEquals(-350, right.getTranslationX(), 0);
        assertEquals(0, right.getTranslationY(), 0);

        // LEFT: a move whose vertical delta is 15 or more is ignored.
        SwipeBackLayout left = layout(DragEdge.LEFT, false);
        // 0 → 300 (dy 14) gives 300, and 300 → 400 (dy 15) is dropped; 400 → 500 (dy −14) adds
        // 100, so 400 shows the dropped move still shifted the reference x.
        drag(left, 0, 500, 300, 514, 400, 529, 500, 515);
        assertEquals(400, left.getTranslationX(), 0);
        assertEquals(0, left.getTranslationY(), 0);
    }

    @Test
    public void releasePastTheThresholdSlidesOffAndFinishesOnce() {
        // Each drag ends one unit past its edge's finish threshold: +1501, −1501, +701, −701.
        float[][] drags = {{500, 0, 500, 1501}, {500, 2000, 500, 499}, {0, 500, 701, 500},
                {1000, 500, 299, 500}};
        DragEdge[] edges = {DragEdge.TOP, DragEdge.BOTTOM, DragEdge.LEFT, DragEdge.RIGHT};
        float[][] ends = {{0, 2340}, {0, -2340}, {1080, 0}, {-1080, 0}};
        for (int i = 0; i < edges.length; i++) {
            finished = 0;
            SwipeBackLayout layout = layout(edges[i], true);
            drag(layout, drags[i]);
            release(layout);
            // The edge's name in the message shows which iteration failed.
            assertEquals(edges[i].name(), 1, finished);
            assertEquals(ends[i][0], layout.getTranslationX(), 0);
            assertEquals(ends[i][1], layout.getTranslationY(), 0);
        }
    }

    @Test
    public void shortReleaseOrNoListenerSpringsBack() {
        SwipeBackLayout shortDrag = layout(DragEdge.TOP, true);
        // A drag of exactly 1500 springs back, so TOP needs more than 1500 to finish.
        drag(shortDrag, 500, 0, 500, 1500);
        release(shortDrag);
        assertEquals(0, shortDrag.getTranslationY(), 0);

        SwipeBackLayout noListener = layout(DragEdge.LEFT, false);
        // 900 is well past LEFT's threshold, yet with no listener the layout springs back instead
        // of sliding off.
        drag(noListener, 0, 500, 900, 500);
        release(noListener);
        assertEquals(0, noListener.getTranslationX(), 0);
        assertEquals(0, finished);
    }

    @Test
    public void disabledSwipeIgnoresMovesAndStillSpringsBack() {
        SwipeBackLayout layout = layout(DragEdge.TOP, true);
        drag(layout, 500, 0, 500, 800);
        layout.setEnableSwipe(false);
        // Once swipe is disabled, this move to 1700 is ignored, and the release still springs back
        // from 800 without calling finish.
        send(layout, TouchEvent.POINT_MOVE, 500, 1700);
        assertEquals(800, layout.getTranslationY(), 0);
        release(layout);
        assertEquals(0, layout.getTranslationY(), 0);
        assertEquals(0, finished);
    }
}
