/*
 * Holds one application-type entry for display: a header, a title and a selection flag, each read
 * and written through plain accessors. Both strings start null and the flag starts false.
 */
package com.drarito.activity.helper;

public class ApplicationTypeDataClass {
	
	
	String applicationTypeHeader = null;
	String applicationTypeTitle = null;
	boolean isSelected = false;
	
	
	
	public boolean getIsSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getApplicationTypeHeader() {
		return applicationTypeHeader;
	}
	public void setApplicationTypeHeader(String applicationTypeHeader) {
		this.applicationTypeHeader = applicationTypeHeader;
	}
	public String getApplicationTypeTitle() {
		return applicationTypeTitle;
	}
	public void setApplicationTypeTitle(String applicationTypeTitle) {
		this.applicationTypeTitle = applicationTypeTitle;
	}
	

}
