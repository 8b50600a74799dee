package com.drarito.activity.wheelpicker;

/**
 * Told when a drag on a wheel begins and when it settles on an item.
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
