package com.drarito.activity.wheelpicker;

/**
 * Told of every change of a wheel's current item.
 */
public interface OnWheelChangedListener {

	/**
	 * @param wheel the wheel that moved
	 * @param oldValue the index it was at
	 * @param newValue the index it is at now
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
