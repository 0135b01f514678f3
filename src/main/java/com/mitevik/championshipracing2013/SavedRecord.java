/*
 * Stores a saved entry's slot, label, level and timestamp plus a network state. The fields are
 * filled either from a settings map in onSettingsReady or from a binary stream in readFrom, and
 * writeTo writes them back. The stream layout is int, UTF string, int, long, then the state
 * ordinal only when the payload's id is at least V3_2_0.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class SavedRecord extends BaseCountedMessage implements Marker, Persistable, SettingsListener 
{
	public int slot;
	public String label;
	public int level;
	public long timestamp;
	/**
	 * Starts as OFF, and a record read from a stream older than V3_2_0 keeps this value.
	 */
	private NetworkType state = NetworkType.OFF;

	public SavedRecord() {
	}

	public SavedRecord (Map data ) {
	}

	@Override
	public final Integer getId() {
		return ConfigKeys.ID;
	}	
	

	@Override
	public void setState(final NetworkType state ) {
		this.state = state;
	}
	
	@Override
	public void onSettingsReady(final MapReader bundle) {
		slot = bundle.get(ConfigKeys.SLOT, IntPair.ZERO).getValue();
		label = bundle.get(ConfigKeys.LABEL, ResponseMessage.EMPTY).getValue();
		level = bundle.get(ConfigKeys.LEVEL, IntPair.ZERO).getValue();
		timestamp = bundle.get(ConfigKeys.TIMESTAMP, LongConverter.EMPTY).getValue();
	}

	@Override
	public void readFrom( final DataInputStream in ) throws IOException {
		slot = in.readInt();
		label = in.readUTF();
		level = in.readInt();
		timestamp = in.readLong();
		// Must use the same version test as writeTo; otherwise the trailing int is read when none
		// was written, or left unread when it was.
		if ( getPayload().getId().isAtLeast( AppVersion.V3_2_0 ) )
			state = NetworkType.values3()[ in.readInt() ];
	}

	@Override
	public void writeTo( final DataOutputStream out ) throws IOException {
		out.writeInt(slot);
		out.writeUTF(label);
		out.writeInt(level);
		out.writeLong(timestamp);
		if ( getPayload().getId().isAtLeast( AppVersion.V3_2_0 ) )
			out.writeInt( state.ordinal() );
	}

	
	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_0_0;
	}

	@Override
	public NetworkType getState() {
		return state;
	}
}
