/*
 * Holds a brand name and its selection state; unlike the flag in the other data classes, the state
 * here is a string that starts as "0".
 */
package com.drarito.activity.helper;

public class BrandDataClass {
	
	String brand = null;
	
	String isSelected = "0";
	
	public String getIsSelected() {
		return isSelected;
	}
	public void setIsSelected(String isSelected) {
		this.isSelected = isSelected;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	

}
