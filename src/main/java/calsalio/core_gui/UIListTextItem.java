package calsalio.core_gui;

import calsalio.core.Utils;

/**
 * Just a text item 
 *
 */
public class UIListTextItem extends UIListItem {
	/** text*/
	public String itemText;
	/**
	 * Font index passed to Utils.drawString; it stays 0 unless the two-argument constructor sets
	 * it.
	 */
	public int	font = 0;
	
	/** Constructor
	 * @param text - text
	*/
	public UIListTextItem(String text) {
		super();
		itemText = text;
	}
		
	/** Constructor
	 * @param text - text
	 * @param font - font
	*/
	public UIListTextItem(String text,int font) {
		super();
		this.font = font;
		itemText = text;
	}

	@Override
	public void draw(int x, int y, int width,int height,int alignment) {
		// alignment 1 draws the text centered horizontally
		if (alignment == 1) {
			Utils.drawString(itemText, x + width / 2, y, 17, this.font);
		} else {
			Utils.drawString(itemText, x, y, 20, this.font);
		}
	}

}
