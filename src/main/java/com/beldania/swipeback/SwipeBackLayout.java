/*
 * A layout that follows a finger drag toward one chosen edge by translating itself, then on
 * release either springs back to rest or slides fully off and notifies a listener. The touch
 * listener set up in the constructor records the down point, passes each move to touchMove and
 * calls touchUp on release. touchMove adds the change since the previous event to the content
 * position, and touchUp compares the resulting translation with a fixed distance. The slide-off
 * path runs only when a finish listener has been set; otherwise every release animates back.
 */
package com.beldania.swipeback;

import ohos.agp.animation.Animator;
import ohos.agp.animation.AnimatorValue;
import ohos.agp.components.AttrSet;
import ohos.agp.components.Component;
import ohos.agp.components.DependentLayout;
import ohos.app.Context;
import ohos.multimodalinput.event.MmiPoint;
import ohos.multimodalinput.event.TouchEvent;

/**
 * 滑动关闭布局
 */

public class SwipeBackLayout extends DependentLayout {


    /**
     * 控制滑动
     */
    private boolean enable = true;


    /**
     * 确定是否退出Ability
     */
    private boolean finish = false;

    /**
     * 滑动方向
     */
    private DragEdge dragEdge = DragEdge.TOP;

    // 滑动方向
    public enum DragEdge {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    /**
     * 按下时X坐标
     */
    private float mDownTouchX;

    /**
     * 按下时Y坐标
     */
    private float mDownTouchY;

    /**
     * 退出回调接口
     */
    public OnFinishListener finishAbility;


    // 前台退出Ability
    public interface OnFinishListener {
        /**
         * Called from the end of the slide-off animation in close, never directly on release.
         */
        void onFinishState();
    }

    /**
     * Takes effect on the next move or release; the default is TOP.
     */
    public void setDragEdge(DragEdge edge) {
        dragEdge = edge;
    }

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttrSet attrs) {
        this(context, attrs, "");
    }

    public SwipeBackLayout(Context context, AttrSet attrs, String defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every constructor chains to this one, so the touch listener is installed exactly once
        // per instance.
        touch();
    }


    /**
     * 开启触摸监听
     */
    private void touch() {

        setTouchEventListener(new TouchEventListener() {
            @Override
            public boolean onTouchEvent(Component component, TouchEvent touchEvent) {
                // Screen coordinates are used because the layout itself moves, and coordinates
                // relative to it would shift with each translation.
                MmiPoint point = touchEvent.getPointerScreenPosition(0);

                switch (touchEvent.getAction()) {
                    //按下
                    case TouchEvent.PRIMARY_POINT_DOWN:
                        // 获得手指触摸的坐标
                        mDownTouchX = point.getX();
                        mDownTouchY = point.getY();

                        break;
                    //移动
                    case TouchEvent.POINT_MOVE:

                        touchMove(point);

                        break;
                    //松开
                    case TouchEvent.PRIMARY_POINT_UP:

                        touchUp();

                        break;

                }

                // Every touch event is consumed, including actions not handled here, so moves and
                // the release keep arriving after the press.
                return true;
            }
        });

    }


    /**
     * 手指按下移动方法
     *
     * @param point 手指移动
     */
    private void touchMove(MmiPoint point) {
        // When disabled, moves are ignored and the reference point is not advanced, but a release
        // still runs touchUp on the current translation.
        if (!enable) {
            return;
        }


        // 获得手指触摸的坐标
        float x = point.getX();
        float y = point.getY();

        // ---计算偏移量---
        float offsetX = x - mDownTouchX;
        float offsetY = y - mDownTouchY;

        // Each edge lets the content move only toward its own side. For TOP, content at 0 and
        // offsetY 30 give translationY 30, while a move that would bring the result to 0 or above
        // the start is dropped.
        switch (dragEdge){
            case TOP:

                if (getContentPositionY() + offsetY > 0) {
                    setTranslationY(getContentPositionY() + offsetY);
                }
                break;
            case BOTTOM:

                if (getContentPositionY() + offsetY < 0) {
                    setTranslationY(getContentPositionY() + offsetY);
                }
                break;
            case LEFT:

                if (getContentPositionX() + offsetX > 0 ) {
                    // LEFT alone also requires the vertical change since the last event to stay
                    // strictly between -15 and 15, so a mostly vertical move does not slide it
                    // sideways.
                    if (offsetY<15&&offsetY>-15)
                    setTranslationX(getContentPositionX() + offsetX);
                }

                break;
            case RIGHT:

                if (getContentPositionX() + offsetX < 0) {
                    setTranslationX(getContentPositionX() + offsetX);
                }

                break;
        }

        // Re-basing here makes each offset the change since the previous event rather than since
        // the press.
        mDownTouchX = x;
        mDownTouchY = y;

    }

    /**
     * 手指松开
     */
    private void touchUp() {

        //获取拖动距离
        switch (dragEdge){

            case TOP:

                // For example, translationY 1600 with a listener set leads to close(true), while
                // 1200 springs back; with no listener, every release springs back.
                if (getTranslationY() > 1500 && finishAbility != null) {
                    close(true);
                } else {
                    open();

                }

                break;

            case BOTTOM:

                if (getTranslationY() < -1500 && finishAbility != null) {
                    close(true);
                } else {
                    open();
                }

                break;

            case LEFT:

                // Horizontal swipes use a smaller distance of 700 than the 1500 used for vertical
                // ones.
                if (getTranslationX() > 700 && finishAbility != null) {
                    close(false);

                } else {
                    open();
                }
                break;
            case RIGHT:

                if (getTranslationX() < -700 && finishAbility != null) {
                    close(false);

                } else {
                    open();
                }

                break;

        }


    }

    /**
     * 释放弹回
     */
    private void open() {

        AnimatorValue animatorValue = new AnimatorValue();
        // The start values are captured once, and v runs from 0 to 1 over 200 ms, so both axes
        // shrink to zero together. For example, translateY 800 at v 0.5 gives 400.
        float translateY = this.getTranslationY();
        float translateX = this.getTranslationX();
        animatorValue.setDuration(200);
        animatorValue.setValueUpdateListener(new AnimatorValue.ValueUpdateListener() {
            @Override
            public void onUpdate(AnimatorValue animatorValue, float v) {
                SwipeBackLayout.this.setTranslationY((1 - v) * translateY);
                SwipeBackLayout.this.setTranslationX((1 - v) * translateX);

            }
        });
        animatorValue.start();
    }


    /**
     * 释放下滑或上滑 退出Ability
     *
     * @param tagY 判断是否是纵向滑动
     */
    private void close(boolean tagY) {
        AnimatorValue animatorValue = new AnimatorValue();
        float translateY = this.getTranslationY();
        float translateX = this.getTranslationX();
        // Remaining distance, so the translation ends exactly at width or height on the side of
        // the swipe. For example, height 2000 and translationY 1600 give h = 400, and -1600 gives
        // h = -400.
        float w = (translateX < 0 ? -this.getWidth() : this.getWidth()) - translateX;
        float h = (translateY < 0 ? -this.getHeight() : this.getHeight()) - translateY;
        animatorValue.setDuration(150);
        animatorValue.setValueUpdateListener(new AnimatorValue.ValueUpdateListener() {
            @Override
            public void onUpdate(AnimatorValue animatorValue, float v) {

                // Only one axis animates; touchUp passes true for TOP and BOTTOM and false for
                // LEFT and RIGHT.
                if (tagY) {
                    SwipeBackLayout.this.setTranslationY(translateY + v * h);
                } else {
                    SwipeBackLayout.this.setTranslationX(translateX + v * w);
                }
            }
        });
        animatorValue.setStateChangedListener(new Animator.StateChangedListener() {
            @Override
            public void onStart(Animator animator) {

            }

            @Override
            public void onStop(Animator animator) {

            }

            @Override
            public void onCancel(Animator animator) {

            }

            @Override
            public void onEnd(Animator animator) {
                // touchUp calls close only after checking that finishAbility was set.
                finishAbility.onFinishState();
            }

            @Override
            public void onPause(Animator animator) {

            }

            @Override
            public void onResume(Animator animator) {

            }
        });
        animatorValue.start();
    }


    /**
     * 关闭页面监听接口
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.finishAbility = listener;
    }

    /**
     * 是否开启滑动
     */
    public void setEnableSwipe(boolean enable) {
        // Turning this off stops dragging, but presses and releases are still handled.
        this.enable = enable;
    }


}
