/*
 * Draws one row of a results table as a button that slides sideways into place, then shows a
 * translated caption near its left edge and a numeric value near its right edge. While
 * isReadyForSelect is false, draw moves currentleft toward left each frame. Once the flag is set,
 * drawRemoveButton slides the row off to the right. Position, rider name, time and points are only
 * stored and returned here.
 */
package calsalio.core_gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class UIResultTableButton extends UIButton {

	/**
	 * Shared by every instance, so changing it switches the slide direction for all rows at once;
	 * only ANIM_FROM_RIGHT and ANIM_FROM_LEFT have a case in draw, and other values leave
	 * currentleft unchanged.
	 */
	public static int typeOfAnimation = UIResultTableButton.ANIM_FROM_RIGHT;

	private String position = null;
	private String riderName = null;
	private String time = null;
	private String points = null;
	private String caption = null;
	private String value = null;

	/**
	 * When true, draw and drawRemoveButton paint flagueTexture over the base image; setDrawClicked
	 * and getDrawClicked write and read this same flag.
	 */
	protected boolean isFlagueTexture = false;

	public UIResultTableButton() {

	}

	public UIResultTableButton(int xPos, int yPos, int width, int height, int buttonID) {
		super(xPos, yPos, width, height, buttonID);
	}

	/**
	 * Sets every base field here without calling a UIButton constructor; the bounds come from
	 * clickTexture's size and stay unset when it is null.
	 */
	public UIResultTableButton(int xPos, int yPos, CGAndroidTexture clickTexture, int texture1,
			int buttonID) {
		this.buttonID = buttonID;

		top = yPos;
		left = xPos;

		textures = new CGAndroidTexture[3];
		textures[0] = clickTexture;

		if (textures[0] != null) {
			bottom = top + textures[0].GetHeight();
			right = left + textures[0].GetWidth();
		}

		this.buttonID = buttonID;

		isReadyForSelect = false;
		isSelected = false;
		isVisible = true;
		isActive = true;

		currentleft = left;
		currenttop = top;

		// texture1 is an index into the cached button labels
		if (texture1 != EMPTY) {
			// The label is stored but stays hidden until setDrawClicked(true), because the flag is
			// cleared right after.
			flagueTexture = ObjectsCache.labelForButton[texture1];
			isFlagueTexture = false;
		}

	}

	public UIResultTableButton(int xPos, int yPos, CGAndroidTexture normalTexture,
			CGAndroidTexture pressedTexture, CGAndroidTexture pushedTexture,
			CGAndroidTexture tex1, int buttonID) {
		super(xPos, yPos, normalTexture, pressedTexture, pushedTexture, buttonID);
		if (tex1 != null) {
			flagueTexture = tex1;
			isFlagueTexture = false;
		}

	}

	public UIResultTableButton(int xPos, int yPos, String normalCaption,
			String pressedCaption, String pushedCaption , int buttonID) {
		super(xPos, yPos, normalCaption ,pressedCaption, pushedCaption, buttonID);
	}

	public static final int ANIM_FROM_RIGHT = 0;
	public static final int ANIM_FROM_LEFT = 1;
	public static final int ANIM_FROM_BOTTOM = 2;
	public static final int ANIM_FROM_TOP = 3;

	public static final int EMPTY = -1;

	/**
	 * Each frame moves currentleft toward left by stepDeltaTime*3*screenWidth/1000 pixels and
	 * clamps at left; for example, a step of 20 on an 800-pixel screen gives 20*3*800/1000 = 48
	 * pixels. Comparing leftstart with left picks the direction in both cases.
	 */
	public void draw() {
		if (isReadyForSelect == false) {
			switch (typeOfAnimation) {
			case ANIM_FROM_RIGHT: {
				if (leftstart > left && currentleft > left) {
					currentleft = (currentleft - ApplicationData.stepDeltaTime
							* 3 * ApplicationData.screenWidth / 1000);
					if (currentleft < left) {
						currentleft = left;
					}
				}
				if (leftstart < left && currentleft < left) {
					currentleft = (currentleft + ApplicationData.stepDeltaTime
							* 3 * ApplicationData.screenWidth / 1000);
					if (currentleft > left) {
						currentleft = left;
					}
				}
			}
				break;
			case ANIM_FROM_LEFT: {
				if (leftstart < left && currentleft < left) {
					currentleft = (currentleft + ApplicationData.stepDeltaTime
							* 3 * ApplicationData.screenWidth / 1000);
					if (currentleft > left) {
						currentleft = left;
					}
				}
				if (leftstart > left && currentleft > left) {
					currentleft = (currentleft - ApplicationData.stepDeltaTime
							* 3 * ApplicationData.screenWidth / 1000);
					if (currentleft < left) {
						currentleft = left;
					}
				}
			}
				break;
			}
			if (isVisible) {

				if (isActive == false) {
					// inactive button
					if (textures[2] != null) {
						Graphic2D.DrawImage(textures[2],
								currentleft, top, 20);
					}

					if (isFlagueTexture)
						Graphic2D.DrawImage(flagueTexture, currentleft, top,
								20);
				} else {

					// active button

					if (ObjectsCache.resultScreenbutton != null) {

						Graphic2D.DrawImage(textures[0],
								currentleft, top, 20);

						if (isFlagueTexture)
							Graphic2D.DrawImage(flagueTexture, currentleft,
									top, 20);
					}
				}



				// Text placement is measured on the shared results-screen texture rather than this
				// button's bounds, so no text is drawn without it.
				if (ObjectsCache.resultScreenbutton == null)
					return;
				// The baseline sits two thirds down the row: a 60-pixel-high texture gives top +
				// 30 + 10 = top + 40.
				int ytext = top + ObjectsCache.resultScreenbutton.GetHeight()/2
						+ ObjectsCache.resultScreenbutton.GetHeight()/6;

				if(caption!=null){
					// The caption starts 5% in from the sliding edge and the value 87% in, so both
					// move with the row.
					int xleft = currentleft
							+ ObjectsCache.resultScreenbutton.GetWidth()*5/100;
					Utils.drawString(caption, xleft, ytext, 6, 0);
				}

				if(value!=null){
					int xright = currentleft
							+ ObjectsCache.resultScreenbutton.GetWidth()*87/100;

					Utils.drawString(value, xright, ytext, 3, 0);
				}
			}
		}
	}

	/**
	 * Once isReadyForSelect is set, currentleft grows by the same per-frame step as the entry
	 * slide until it passes the screen width. The caption is centred on this button's own bounds.
	 */
	public void drawRemoveButton() {
		super.drawRemoveButton();
		if (isReadyForSelect) {
			if (currentleft <= ApplicationData.screenWidth) {
				currentleft = (currentleft + ApplicationData.stepDeltaTime
						* 3 * ApplicationData.screenWidth / 1000);
			}
			if (textures[1] != null && isVisible) {

				Graphic2D.DrawImage(textures[0], currentleft,
						top, 20);

				if (isFlagueTexture)
					Graphic2D.DrawImage(flagueTexture, currentleft, top,
							20);
			}
			if (caption != null && caption.length() > 0) {
				int x = currentleft + (right - left) / 2;
				int y = (top + bottom) / 2;
				Utils.drawString(caption, x, y, 3,
						fontID);
			}
		}
	}

	public boolean getDrawClicked() {
		return isFlagueTexture;
	}

	public String getPoints() {
		return points;
	}

	public String getPosition() {
		return position;
	}

	public String getRiderName() {
		return riderName;
	}

	public boolean getSelect() {
		return isSelected;
	}

	public String getTime() {
		return time;
	}

	public void setButtonCaption(String caption) {
		// Keeps the translation for the current Options.languageID, not the text passed in.
		this.caption = ApplicationData.lp.getTranslatedString(Options.languageID, caption);
	}

	public void setButtonValue(int value) {
		// The integer is formatted in decimal, then encoded by the default font for draw to
		// render.
		this.value = ApplicationData.defaultFont
			.encodeDynamicString(String.format("%d",value));
	}

	public void setDrawClicked(boolean tex) {
		this.isFlagueTexture = tex;
	}

	public void setFlaguelImage(CGAndroidTexture texture) {
		flagueTexture = texture;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setReadyForSelected(boolean value) {
		isReadyForSelect = value;
	}

	public void setRiderName(String riderName) {
		this.riderName = riderName;
	}

	public void setSelect(boolean value) {
		isSelected = value;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	protected CGAndroidTexture flagueTexture;

}
