/*
 * Holds one percent-of-gray option as text together with a public selection flag; the text starts
 * null and the flag starts false.
 */
package com.drarito.activity.helper;

public class SelectPercentOfGrayDataClass {
	
	String percentOfGray = null;
	public boolean isSelected = false;
	
	
	public boolean getIsSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getPercentOfGray() {
		return percentOfGray;
	}
	public void setPercentOfGray(String percentOfGray) {
		this.percentOfGray = percentOfGray;
	}

}
