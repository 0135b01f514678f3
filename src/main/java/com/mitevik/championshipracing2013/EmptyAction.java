/*
 * Action with no payload bytes: both stream methods do nothing, and it reports the empty-action id
 * and category V3_2_0.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class EmptyAction extends AbstractAction {
	@Override
	public Integer getId() {
		return Constants.EMPTY_ACTION_ID;
	}
	
	@Override
	public void readFrom(DataInputStream input) {}
	@Override
	public void writeTo(DataOutputStream output) {}
	
	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_2_0;
	}
}
