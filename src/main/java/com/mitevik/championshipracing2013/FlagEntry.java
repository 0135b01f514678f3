/*
 * Keyed boolean record that streams itself as a 4-byte int key followed by a 1-byte boolean. The
 * constructors clear or replace bits 8-15 of the key, which the store uses as a per-key sub-index.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Formatter;

public class FlagEntry implements StreamedItem {

	public static final FlagEntry TRUE_ENTRY = new BoolFlagEntry(1, Boolean.TRUE);
	public static final FlagEntry FALSE_ENTRY = new BoolFlagEntry(0, Boolean.FALSE);
	private Integer key;
	private Boolean flag;

	public FlagEntry() {
	}

	public FlagEntry(Integer id, Boolean flagValue) {
		// Clearing bits 8-15 drops any sub-index: id 0x12345678 becomes key 0x12340078.
		key = Integer.valueOf(id.intValue() & 0xffff00ff);
		flag = flagValue;
	}

	public FlagEntry(Integer id, Integer slot, Boolean flagValue) {
		// Puts the slot into bits 8-15: id 0x12345678 with slot 3 gives 0x12340378. A slot above
		// 0xff is not masked, so its high bits land in bit 16 and up.
		key = Integer.valueOf(id.intValue() & 0xffff00ff | slot.intValue() << 8);
		flag = flagValue;
	}

	@Override
	public Integer getId() {
		return key;
	}

	@Override
	public void readFrom(DataInputStream datainputstream) throws IOException {
		// Field order must match writeTo: int key first, then the boolean.
		key = Integer.valueOf(datainputstream.readInt());
		flag = Boolean.valueOf(datainputstream.readBoolean());
	}

	@Override
	public void writeTo(DataOutputStream dataoutputstream) throws IOException {
		// Unboxing throws NullPointerException for an entry made with the no-arg constructor that
		// was never read.
		dataoutputstream.writeInt(key.intValue());
		dataoutputstream.writeBoolean(flag.booleanValue());
	}

	public Boolean getFlag() {
		return flag;
	}

	public Boolean getValue() {
		return flag;
	}

	@Override
	public String toString() {
		StringBuilder stringbuilder = new StringBuilder();
		stringbuilder.append(getClass().getSimpleName());
		stringbuilder.append("{0x");
		Formatter formatter = new Formatter();
		// The key is printed as eight upper-case hex digits, e.g. FlagEntry{0x12340378}='true'.
		String s = formatter.format("%1$08X", new Object[]{key}).toString();
		stringbuilder.append(s);
		stringbuilder.append("}='");
		stringbuilder.append(flag);
		stringbuilder.append('\'');
		return stringbuilder.toString();
	}
}
