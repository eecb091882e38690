package com.tormerel.adapters.rows;

/**
 * Pairs a drawable resource id with a title for one main-menu row.
 */
public class OptionMainItem {
	
	public int icon;
	public String title;
	
	public OptionMainItem(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}

}
