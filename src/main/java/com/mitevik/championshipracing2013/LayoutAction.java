/*
 * Action carrying one layout id, written as a single four-byte int; it can be built empty, from an
 * int or from a string option map.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class LayoutAction extends AbstractAction {
	
	public LayoutAction() {
	}
	
	public LayoutAction(int paygateId) {
		this.layoutId = paygateId;
	}
	
	public LayoutAction(Map<String, String> options) {
		// Needs a "layoutId" entry holding a decimal integer; a missing entry or non-numeric text
		// throws NumberFormatException.
		layoutId = Integer.valueOf(options.get("layoutId"));
	}
	
	@Override
	public final Integer getId() {
		return Constants.LAYOUT_ACTION_ID;
	}
	
	@Override
	public void readFrom(DataInputStream input) throws IOException {
		layoutId = input.readInt();
	}
	
	@Override
	public void writeTo(DataOutputStream output) throws IOException {
		output.writeInt(layoutId);
	}
	
	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_0_0;
	}

	public int layoutId;
}
