/*
 * Reads two named strings from a MapReader by casting each lookup result to ScreenMessage, so a
 * value of another type throws ClassCastException.
 */
package com.mitevik.championshipracing2013;

public class ConfigReader {
	
	private final MapReader source;
	
	public ConfigReader(MapReader source) {
		this.source = source;
	}
	
	public String getPrimaryName() {
		return ((ScreenMessage) source.lookup(ConfigKeys.PRIMARY_NAME_KEY)).getText();
	}
	
	public String getSecondaryName() {
		return ((ScreenMessage) source.lookup(ConfigKeys.SECONDARY_NAME_KEY)).getText();
	}
}
