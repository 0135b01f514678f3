/*
 * A versioned, identified stream item that carries an action descriptor payload and a text
 * summary.
 */
package com.mitevik.championshipracing2013;

public interface Packet extends EventMarker, StreamedItem {

	@Override
	public Integer getId();
	
	public void setPayload(ActionDescriptor state);

	public AppVersion getCategory();

	public ActionDescriptor getPayload();

	public String getSummary();
}
