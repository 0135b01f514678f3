package calsalio.core_gui;

import java.util.Vector;

/**
 * Contain items for one column in UIList
 * 
 */
public class UIListColumn {
	/** Items for this column */
	public Vector items = new Vector();
	/** percent in the screen */
	public float width = 1;
	/** alignment */
	public int alignment = 0;

	/**
	 * Create the column with specific parameters
	 * 
	 * @param width
	 *            percent on the screen width
	 * @param alignment
	 *            alignment
	 */
	public UIListColumn(float width, int alignment) {
		super();
		this.width = width;
		this.alignment = alignment;
	}

	/**
	 * A new vector replaces the old one, so a reference taken earlier keeps the old items.
	 */
	public void empty() {
		items = new Vector();
	}

}
