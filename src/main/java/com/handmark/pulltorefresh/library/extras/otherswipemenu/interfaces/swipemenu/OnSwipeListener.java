/*
 * Callback pair reporting when a swipe on a list position starts and ends.
 */
package com.handmark.pulltorefresh.library.extras.otherswipemenu.interfaces.swipemenu;

/**
 * 滑动监听
 */
public interface OnSwipeListener {

    void onSwipeStart(int position);

    void onSwipeEnd(int position);
}
