/*
 * Packet that reports readiness and accepts an enabled flag.
 */
package com.mitevik.championshipracing2013;

public interface Toggleable extends Packet { 
	
	boolean isReady();
	
	/**
	 * Set enabled state.
	 */
	void setEnabled(boolean enabled);

}
