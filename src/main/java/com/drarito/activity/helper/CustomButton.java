package com.drarito.activity.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the formulator's step header, declared by its class name in the layouts.
 */
public class CustomButton extends Button {

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
