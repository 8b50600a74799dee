/*
 * Holds one brand's fixed inputs for the cost calculation: the developer-to-color mix ratio and
 * the size and cost of both color and developer. DatabaseHelper.selectCostcalculatorFixedValues
 * fills one instance for each matching brandcostcalculator row, reading each stored TEXT column as
 * a float. Any field that is never set stays 0.
 */
package com.drarito.activity.helper;

public class CostCalcualtorStaticFields {

	
	String brand = null;
	float mix_ratio_developer_to_color = 0;
	float color_size = 0;
	float color_cost = 0;
	float developer_size = 0;
	float developer_cost = 0;
	
	
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public float getMix_ratio_developer_to_color() {
		return mix_ratio_developer_to_color;
	}
	public void setMix_ratio_developer_to_color(float mix_ratio_developer_to_color) {
		this.mix_ratio_developer_to_color = mix_ratio_developer_to_color;
	}
	public float getColor_size() {
		return color_size;
	}
	public void setColor_size(float color_size) {
		this.color_size = color_size;
	}
	public float getColor_cost() {
		return color_cost;
	}
	public void setColor_cost(float color_cost) {
		this.color_cost = color_cost;
	}
	public float getDeveloper_size() {
		return developer_size;
	}
	public void setDeveloper_size(float developer_size) {
		this.developer_size = developer_size;
	}
	public float getDeveloper_cost() {
		return developer_cost;
	}
	public void setDeveloper_cost(float developer_cost) {
		this.developer_cost = developer_cost;
	}
}
