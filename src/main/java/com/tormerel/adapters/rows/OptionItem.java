package com.tormerel.adapters.rows;

/**
 * Holds one OptionAdapter row's label and flags: title or item, selected background, whether a
 * checkbox shows and whether it is checked.
 */
public class OptionItem {

	public String name;
	public boolean isTitle;
	public boolean isSelected;
	public boolean isCheckbox;
	public boolean isChecked;

	public OptionItem(String name, boolean isTitle, boolean isSelected, boolean isCheckbox, boolean isChecked) {
		this.name = name;
		this.isTitle = isTitle;
		this.isSelected = isSelected;
		this.isCheckbox = isCheckbox;
		this.isChecked = isChecked;
	}
}
