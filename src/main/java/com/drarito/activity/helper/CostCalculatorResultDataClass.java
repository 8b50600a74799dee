/*
 * Plain value holder for one cost-calculator result row. Besides its three strings it carries a
 * public isBrand flag, false by default, which callers can reach through getIsBrand and setIsBrand
 * or directly as a field.
 */
package com.drarito.activity.helper;

/**
 * Holds a header and two display strings, brandDrarito and otherBrand. All of them start null.
 */
public class CostCalculatorResultDataClass {

	
	String header = null;
	String brandDrarito = null;
	String otherBrand = null;
	public boolean isBrand = false;
	
	
	
	public boolean getIsBrand() {
		return isBrand;
	}
	public void setIsBrand(boolean isBrand) {
		this.isBrand = isBrand;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public String getBrandDrarito() {
		return brandDrarito;
	}
	public void setBrandDrarito(String brandDrarito) {
		this.brandDrarito = brandDrarito;
	}
	public String getOtherBrand() {
		return otherBrand;
	}
	public void setOtherBrand(String otherBrand) {
		this.otherBrand = otherBrand;
	}
	

}
