/*
 * Holds a client count, starting at 0, and a selection flag that is public, so callers can use the
 * field directly as well as its accessors.
 */
package com.drarito.activity.helper;

public class BrandNumberOfClientsDataClass {
	
	
	int numberOfClients = 0;
	public boolean isSelected = false;
	
	
	
	public boolean getIsSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public int getNumberOfClients() {
		return numberOfClients;
	}
	public void setNumberOfClients(int numberOfClients) {
		this.numberOfClients = numberOfClients;
	}
	
	
	

}
