package com.mitevik.championshipracing2013;

public interface Toggleable extends Message { 
	
	boolean isReady();
	
	/**
	 * Set enabled state.
	 */
	void setEnabled(boolean enabled);

}
