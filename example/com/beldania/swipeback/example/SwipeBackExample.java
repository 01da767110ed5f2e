/*
 * Plays the system's part for a SwipeBackLayout from the command line. main sizes the layout to
 * 1080 x 2340 and sets the edge from the first argument. send then dispatches a primary down at
 * the first point, a move at each later point and an up at the last, printing the translation
 * after each. The default arguments drag 1600 along y, past the 1500 that the tests show a TOP
 * drag must exceed, so the finish line prints.
 */
package com.beldania.swipeback.example;

import com.beldania.swipeback.SwipeBackLayout;
import ohos.app.Context;
import ohos.multimodalinput.event.TouchEvent;

/**
 * Does an app's part, and the system's through the stand-in: drags a SwipeBackLayout.
 * Arguments: the edge, then the finger's screen points, as in TOP 500,100 500,900 500,1700.
 */
public class SwipeBackExample {

    public static void main(String[] args) {
        if (args.length == 0) {
            args = new String[]{"TOP", "500,100", "500,900", "500,1700"};
        }
        SwipeBackLayout layout = new SwipeBackLayout(new Context() {
        });
        // valueOf throws IllegalArgumentException unless the argument matches a DragEdge constant
        // exactly, case included.
        layout.setDragEdge(SwipeBackLayout.DragEdge.valueOf(args[0]));
        // An app finishes its Ability here.
        layout.setOnFinishListener(() -> System.out.println("finished: the app closes its Ability"));
        // The system gives the layout a phone's size and hands it the touch events.
        layout.arrange(1080, 2340);
        float x = 0;
        float y = 0;
        for (int i = 1; i < args.length; i++) {
            String[] point = args[i].split(",");
            x = Float.parseFloat(point[0]);
            y = Float.parseFloat(point[1]);
            send(layout, i == 1 ? TouchEvent.PRIMARY_POINT_DOWN : TouchEvent.POINT_MOVE, x, y);
        }
        // With only the edge argument, no down is ever sent and this up goes out at 0,0.
        send(layout, TouchEvent.PRIMARY_POINT_UP, x, y);
    }

    private static void send(SwipeBackLayout layout, int action, float x, float y) {
        layout.dispatchTouchEvent(new TouchEvent(action, x, y));
        String name = action == TouchEvent.PRIMARY_POINT_DOWN ? "down"
                : action == TouchEvent.POINT_MOVE ? "move" : "up";
        System.out.println(name + " " + x + "," + y + " -> translation "
                + layout.getTranslationX() + "," + layout.getTranslationY());
    }
}
