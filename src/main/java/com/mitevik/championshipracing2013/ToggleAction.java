/*
 * Protocol message whose id follows a stored flag: TOGGLE_ON_ID when set, TOGGLE_OFF_ID when unset
 * or absent, since the lookup falls back to FALSE_ENTRY.
 */
package com.mitevik.championshipracing2013;

public class ToggleAction extends BaseProtocolMessage {

	@Override
	public Integer getId() {
		boolean on = wrapperEnv.getFlagEntry(Constants.TOGGLE_KEY, FlagEntry.FALSE_ENTRY).getFlag();
		
		return on ? Constants.TOGGLE_ON_ID : Constants.TOGGLE_OFF_ID;
	}
	
	public Integer getDefaultId() {
		return Constants.TOGGLE_DEFAULT_ID;
	}

	@Override
	public AppVersion getType() {
		return AppVersion.V3_1_0;
	}

}
