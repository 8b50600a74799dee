package com.drarito.activity.wheelpicker;

import android.content.Context;

/**
 * Items of a wheel taken from an array; each is shown as its toString() text.
 */
public class ArrayWheelAdapter<T> {

	private final Context context;
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	/** The text of the item at index, or null outside the array or for a null item. */
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= items.length || items[index] == null)
			return null;
		return items[index].toString();
	}

	/** Item text size in pixels: 20 sp on the adapter's context. */
	public float getTextSize() {
		return 20 * context.getResources().getDisplayMetrics().scaledDensity;
	}
}
