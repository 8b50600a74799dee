/*
 * Draws an adapter's item texts as a vertical picker and turns vertical drags into item changes.
 * setViewAdapter sets the text size, and the item height derived from it drives measuring, drawing
 * and the conversion of drag distance into items. Touch moves add up in dragged, and each whole
 * item height crossed goes through setCurrentItem, the only method that changes currentItem. The
 * scrolling flag makes scrolling listeners hear one start at the first move of a drag and one
 * finish at lift or cancel.
 */
package com.drarito.activity.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker. The current item stands in the middle row on a highlight, with
 * visibleItems / 2 items above and below it. Dragging up moves to later items and dragging down
 * to earlier ones, one item for each row height dragged; every change is told to the changing
 * listeners, and the scrolling listeners hear when a drag begins and when it ends on an item.
 */
public class WheelView extends View {

	private static final int HIGHLIGHT_COLOR = Color.rgb(0xE0, 0xD0, 0xE8);

	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 3;
	private int currentItem = 0;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint highlightPaint = new Paint();

	private boolean scrolling = false;
	private float lastTouchY;
	private float dragged;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.BLACK);
		highlightPaint.setColor(HIGHLIGHT_COLOR);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		// Item height is derived from the text size, so the view must be measured again, not just
		// redrawn.
		textPaint.setTextSize(adapter.getTextSize());
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index, kept within the adapter's items, and tells the changing listeners. */
	public void setCurrentItem(int index) {
		// With no items there is nothing to clamp to, so the call is ignored. Otherwise the index
		// is pinned to the ends: with 18 items, 20 becomes 17 and -2 becomes 0. Listeners and a
		// redraw follow only a real change.
		if (adapter == null || adapter.getItemsCount() == 0)
			return;
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners)
				listener.onChanged(this, old, currentItem);
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int getRows() {
		// Always odd, so the current item has a middle row: 3 gives 3 rows and 4 gives 5, the same
		// count as the -around..around loop in onDraw.
		return visibleItems / 2 * 2 + 1;
	}

	private float getItemHeight() {
		// Twice the text size; with the adapter's 20 sp that is 40 sp a row, the unit of both
		// layout and dragging.
		return textPaint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for every row at full height plus padding; resolveSize lets a tighter parent spec
		// win.
		int height = (int) Math.ceil(getItemHeight() * getRows()) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null)
			return;
		float itemHeight = getItemHeight();
		float middleTop = (getHeight() - itemHeight) / 2;
		canvas.drawRect(0, middleTop, getWidth(), middleTop + itemHeight, highlightPaint);
		// ascent() is negative, so this centres the text in a row: with itemHeight 40, ascent -15
		// and descent 4, the baseline is 25.5 below the row top.
		float baselineOffset = (itemHeight - textPaint.ascent() - textPaint.descent()) / 2;
		int around = visibleItems / 2;
		for (int row = -around; row <= around; row++) {
			CharSequence text = adapter.getItemText(currentItem + row);
			if (text != null)
				canvas.drawText(text.toString(), getWidth() / 2f, middleTop + row * itemHeight + baselineOffset, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null)
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning true here is what makes the view receive the MOVE events that follow.
			lastTouchY = event.getY();
			dragged = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling) {
				scrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners)
					listener.onScrollingStarted(this);
			}
			// A finger moving up gives a positive amount, which advances to later items.
			dragged += lastTouchY - event.getY();
			lastTouchY = event.getY();
			// The cast truncates toward zero, so only whole rows count and the rest carries over:
			// itemHeight 40 and dragged 95 move two items and keep 15. A jump of several rows is
			// one setCurrentItem call, so listeners hear it once, and rows dragged past an end are
			// subtracted all the same.
			int items = (int) (dragged / getItemHeight());
			if (items != 0) {
				dragged -= items * getItemHeight();
				setCurrentItem(currentItem + items);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners)
					listener.onScrollingFinished(this);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
