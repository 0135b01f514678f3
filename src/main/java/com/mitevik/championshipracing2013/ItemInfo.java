package com.mitevik.championshipracing2013;

class ItemInfo {
	private final boolean owned;
	private final boolean enabled;
	private final int count;
	private final int limit;
	private String label;
	private boolean selected;
	
	public ItemInfo(String label, boolean owned, boolean enabled, boolean selected, int count, int limit) {
		this.label = label;
		this.owned = owned;
		this.enabled = enabled;
		this.selected = selected;
		this.count = count;
		this.limit = limit;
	}
	
	String getLabel() {
		return label;
	}
	
	void setLabel(String label) {
		this.label = label;
	}
	
	void setSelected(boolean selected) {
		this.selected = selected;
	}

	boolean isRestricted() {
		boolean restricted = count > 1;
		return restricted;
	}

	boolean isEnabled() {
		return enabled;
	}

	boolean isSelected() {
		return selected;
	}

	int getCount() {
		return count;
	}

	boolean isOwned() {
		return owned;
	}

	int getLimit() {
		return limit;
	}
}
