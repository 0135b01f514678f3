/*
 * Creates an empty IdRecord, or one of its two subclasses, from an integer layout type, through a
 * single shared instance.
 */
package com.mitevik.championshipracing2013;

public class RecordFactory {

	RecordFactory() {
		super();
	}

	public static RecordFactory getInstance() {
		return RecordFactoryHolder.INSTANCE;
	}

	public static final int LAYOUT_TYPE_0 = 0;

	public static final int LAYOUT_TYPE_1 = 1;

	public static final int LAYOUT_TYPE_2 = 2;

	public IdRecord createLayout(int type) {
		IdRecord result;
		switch (type) {
		case LAYOUT_TYPE_0:
			result = new IdRecord();
			break;
		case LAYOUT_TYPE_1:
			result = new ScoredRecord();
			break;
		case LAYOUT_TYPE_2:
			result = new ExtendedRecord();
			break;
		// Any value other than 0, 1 or 2 is rejected rather than given a default.
		default:
			throw new IllegalArgumentException("Layout type '" + type
					+ "' is unknown.");
		}
		return result;
	}
}
