/*
 * Holds the table of hint ids, the language-pack key for each hint, whether a hint offers a repeat
 * question, and a per-hint shown flag. serialize and deSerialize write and read that flag table as
 * 24 booleans in id order. showHintedScreen displays a hint through a MainHintTextBox over the
 * hinted screen. The private constructor lays out a standalone HintScreen: it word-wraps the hint,
 * reserves bottom space for the repeat question on switchable hints, and turns on scrolling when
 * the wrapped text is taller than the free area. draw, drawMainText and onUpdate share
 * scrollOffset, mainTextArea and textHeight to render and scroll that text.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Log;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class HintScreen extends MainScreen {

	/**
	 * Each id is an index into hintsShown, hintsTexts and hintsSwitchable, so ids must stay within
	 * 0..23 and follow the order of hintsTexts.
	 */
	public static int ID_HINT_HOTSEAT = 0;

	public static int ID_HINT_ENTER_CHAMPIONSHIPS = 1;

	public static int ID_HINT_ENTER_CAREER_SCREEN = 2;

	public static int ID_HINT_ENTER_GARAGE = 3;

	public static int ID_HINT_MULTIPLAYER = 4;

	public static int ID_HINT_ENTER_QUICK_RACE = 5;

	public static int ID_HINT_ENTER_TIME_ATTACK = 6;

	public static int ID_HINT_LOCAL_RESULTS = 7;

	public static int ID_HINT_WORLD_RESULTS = 8;

	public static int ID_HINT_ENTER_SYNCHRONIZATION = 9;

	public static int ID_HINT_END_OF_CHAMPIONSHIPS = 10;

	public static int ID_GAME_OVER = 11;

	public static int ID_HINT_START_LEAGUE1 = 12;

	public static int ID_HINT_START_LEAGUE2 = 13;

	public static int ID_HINT_START_LEAGUE3 = 14;

	public static int ID_HINT_PROMOTED_TO_ADV_LEAGUE = 15;

	public static int ID_HINT_PROMOTED_TO_MAS_LEAGUE = 16;

	public static int ID_HINT_FAILED_TO_PROMOTE = 17;

	public static int ID_HINT_PROMOTED_TO_ADV_LEAGUEB = 18;
	
	public static int ID_HINT_PROMOTED_TO_MAS_LEAGUEB = 19;
	
	public static int ID_HINT_FAILED_CHAMPIONSHIPS = 20;
	
	public static int ID_HINT_GOLD_IN_CHAMPIONSHIPS = 21;
	
	public static int ID_HINT_NOT_IN_DEMO = 22;	

	public static int ID_HINT_QUALIFICATIONS = 23;
	/**
	 * This is both the size of every per-hint array and the number of booleans in the serialized
	 * record.
	 */
	private static final int MAX_NUM_HINTS = 24;
	

	/**
	 * serialize writes this flag table and deSerialize fills it.
	 */
	private static boolean[] hintsShown = new boolean[MAX_NUM_HINTS];

	/**
	 * Language-pack keys indexed by hint id. A key need not match its constant's name; e.g. id 15
	 * uses ID_HINT_PROMOTED_TO_NEXT_LEAGUE1.
	 */
	private static String hintsTexts[] = { "ID_HINT_HOTSEAT", "ID_HINT_ENTER_CHAMPIONSHIPS",
			"ID_HINT_ENTER_CAREER_SCREEN", "ID_HINT_ENTER_GARAGE", "ID_HINT_MULTIPLAYER", "ID_HINT_ENTER_QUICK_RACE",
			"ID_HINT_ENTER_TIME_ATTACK", "ID_HINT_LOCAL_RESULTS", "ID_HINT_WORLD_RESULTS",
			"ID_HINT_ENTER_SYNCHRONIZATION", "ID_HINT_END_OF_CHAMPIONSHIPS", "ID_GAME_OVER", "ID_HINT_START_LEAGUE1",
			"ID_HINT_START_LEAGUE2", "ID_HINT_START_LEAGUE3", "ID_HINT_PROMOTED_TO_NEXT_LEAGUE1",
			"ID_HINT_PROMOTED_TO_NEXT_LEAGUE2", "ID_HINT_FAILED_TO_PROMOTE", 
			"ID_HINT_PROMOTED_TO_NEXT_LEAGUE1B", "ID_HINT_PROMOTED_TO_NEXT_LEAGUE2B", 
			"ID_HINT_FAILED_CHAMPIONSHIPS", "ID_HINT_GOLD_IN_CHAMPIONSHIPS", "ID_HINT_NOT_IN_DEMO",
			"ID_HINT_QUALIFICATIONS" };

	/**
	 * A true entry adds a cancel button and the repeat question. Ids left false here, e.g. 10, 11
	 * and 15 to 22, get only the OK button.
	 */
	private static boolean[] hintsSwitchable = new boolean[MAX_NUM_HINTS];

	static {
		hintsSwitchable[ID_HINT_HOTSEAT] = true;
		hintsSwitchable[ID_HINT_ENTER_CHAMPIONSHIPS] = true;
		hintsSwitchable[ID_HINT_ENTER_CAREER_SCREEN] = true;
		hintsSwitchable[ID_HINT_ENTER_GARAGE] = true;
		hintsSwitchable[ID_HINT_MULTIPLAYER] = true;
		hintsSwitchable[ID_HINT_ENTER_QUICK_RACE] = true;
		hintsSwitchable[ID_HINT_ENTER_TIME_ATTACK] = true;
		hintsSwitchable[ID_HINT_LOCAL_RESULTS] = true;
		hintsSwitchable[ID_HINT_WORLD_RESULTS] = true;
		hintsSwitchable[ID_HINT_ENTER_SYNCHRONIZATION] = true;
		hintsSwitchable[ID_HINT_START_LEAGUE1] = true;
		hintsSwitchable[ID_HINT_START_LEAGUE2] = true;
		hintsSwitchable[ID_HINT_START_LEAGUE3] = true;	
		hintsSwitchable[ID_HINT_QUALIFICATIONS] = true;
	}

	private HintScreen(UIScreen parent, int hintId) {
		parentScreen = parent;
		hintID = hintId;
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a,
				hintsSwitchable[hintID] ? ObjectsCache.menuSbCANCEL : null,
				hintsSwitchable[hintID] ? ObjectsCache.menuSbCANCEL_a : null);
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_HINT_HEADER"));

		// askText stays null for a hint that is not switchable, which leaves askAreaHeight at 0.
		if (hintsSwitchable[hintID])
			askText = Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_HINT_REPEAT"),
					"+", ApplicationData.screenWidth, hintFontID);
		else
			askText = null;
		if (askText != null) {
			// The reserved area gives one full font-2 line per wrapped question line plus one
			// spare line. For example, font height 16 and two lines give 8*2*2 + 8*2 = 48, and the
			// screen is shifted up by 24.
			int askSpace = ApplicationData.getFontByID(2).getFontHeight() >> 1;
			askAreaHeight = askSpace * 2 * askText.size() + askSpace * 2;
			YScrollOffset = -askAreaHeight / 2;
		}

		autoSize();
		
		// The free text area is the screen height minus both menu bars and the question area.
		mainTextArea = ApplicationData.screenHeight - ObjectsCache.topMenuBar.GetHeight()
				- ObjectsCache.bottomMenuBar.GetHeight() - askAreaHeight;
		mainText = Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID, hintsTexts[hintID]),
				"+", ApplicationData.screenWidth, hintFontID);
		// The height counts one line more than the wrapped text. The scroll check uses this value;
		// the text is then wrapped again and the height reduced by one font spacing. For example,
		// 10 lines with height 16 and spacing 2 give 176 for the check and 174 afterwards.
		textHeight = (mainText.size() + 1) * ApplicationData.getFontByID(hintFontID).getFontHeight();
		checkIfScrollsAreNeeded();
		mainText = Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID, hintsTexts[hintID]),
				"+", ApplicationData.screenWidth, hintFontID);
		textHeight = (mainText.size() + 1) * ApplicationData.getFontByID(hintFontID).getFontHeight()
				- ApplicationData.getFontByID(hintFontID).getFontSpacing();			
		
	}

	int hintFontID = 2;

	int hintID;

	Vector askText;

	private boolean scrollable = false;

	/**
	 * This sets showScrollbars to the same value as scrollable.
	 */
	private boolean checkIfScrollsAreNeeded() {
		scrollable = textHeight > mainTextArea;
		showScrollbars = scrollable;
		return scrollable;
	}

	Vector mainText;

	private int mainTextArea;

	private int textHeight;

	/**
	 * Reads exactly MAX_NUM_HINTS booleans in id order, matching serialize. If the stream ends
	 * early, the IOException propagates and the flags already read stay overwritten.
	 */
	public static void deSerialize(DataInputStream in) throws IOException {
		Log.DEBUG_LOG(16, "DeSerializing hints!");
		for (int i = 0; i < MAX_NUM_HINTS; ++i) {
			hintsShown[i] = in.readBoolean();

		}
	}

	/**
	 * When the text fits, topAlign centres the block in mainTextArea; e.g. an area of 200 with 5
	 * lines of 16 gives 60. The clip confines drawing to the area below the top bar, and lines
	 * whose Y falls outside 0..screenHeight are skipped.
	 */
	private void drawMainText(int height) {
		int fontHeight = ApplicationData.getFontByID(hintFontID).getFontHeight();
		int topAlign = 0;
		if (!scrollable)
			topAlign = (mainTextArea - mainText.size() * fontHeight) / 2;
		Graphic2D.SetClip(0, ObjectsCache.topMenuBar.GetHeight(), ApplicationData.screenWidth, mainTextArea);
		for (int j = 0; j < mainText.size(); ++j) {
			int itemY = positionY + clientAreaY + fontHeight * j + (int) scrollOffset + topAlign;
			if (itemY >= 0)
				if (itemY <= ApplicationData.screenHeight)
					if (!showScrollbars)
						Utils.drawString((String) mainText.elementAt(j), positionX + width / 2, itemY, 17,
								hintFontID);
					else
						Utils.drawString((String) mainText.elementAt(j), positionX + width / 2, itemY, 17,
								hintFontID);
		}
	}

	public static void serialize(DataOutputStream out) throws IOException {
		Log.DEBUG_LOG(16, "Serializing hints!");
		for (int i = 0; i < MAX_NUM_HINTS; ++i) {
			out.writeBoolean(hintsShown[i]);
		}

	}

	/**
	 * The text comes from hintsTexts[hintCode], so hintCode must be within 0..23. This call does
	 * not read or change hintsShown.
	 */
	public static void showHintedScreen(UIScreen hintedScr, int hintCode) {
		MainHintTextBox hint;
		hint = new MainHintTextBox(true, 0, false, hintedScr);
		hint.SetHintID(hintCode);
		hint.setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK,
						ObjectsCache.menuSbBACK_a);		
		hint.autoSize();
		hint.setText(ApplicationData.lp.getTranslatedString(Options.languageID, hintsTexts[hintCode]));

		UIScreen.SetCurrentScreen(hint);

	}

	private int askAreaHeight = 0;

	private void showOriginalScreen() {
		UIScreen.SetCurrentScreen(parentScreen);
	}

	/**
	 * For a switchable hint, the question is drawn upward from half a line above the bottom bar.
	 * beginY then moves above it by the question's height plus half a line, and a separator is
	 * drawn across the middle half of the width, e.g. from 60 to 180 on a 240 px screen.
	 */
	public void draw() {
		int btmBarHeight = ObjectsCache.bottomMenuBar.GetHeight();
		if (hintsSwitchable[hintID]) {
			int halfFont = ApplicationData.getFontByID(hintFontID).getFontHeight() >> 1;
			int beginY = ApplicationData.screenHeight - btmBarHeight - halfFont;
			Utils.drawString(askText, ApplicationData.screenWidth >> 1, beginY, 33,
					hintFontID);
			beginY = beginY - halfFont * 2 * askText.size() - halfFont;
			Graphic2D.SetColor(0x2385B7);
			Graphic2D.DrawLine(ApplicationData.screenWidth / 4, beginY, ApplicationData.screenWidth * 3 / 4, beginY);
			drawMainText(beginY);
		} else {
			// Text that fits and has no question is drawn as one block at the vertical middle of
			// the area between the two bars.
			if (!scrollable) {
				int availableHeight = ApplicationData.screenHeight - ObjectsCache.topMenuBar.GetHeight()
						- btmBarHeight;
				Utils.drawString(mainText, ApplicationData.screenWidth >> 1, ApplicationData.screenHeight - btmBarHeight - availableHeight / 2,
						3, hintFontID);
			} else
				drawMainText(ApplicationData.screenHeight - btmBarHeight);
		}
	}

	/**
	 * Scroll distance per unit of frameWorkTime.
	 */
	private final float SCROLL_SPEED = 30f;

	private float scrollOffset = 0;

	/**
	 * Goes back to the parent screen stored by the constructor.
	 */
	public boolean leftSoftButton() {
		showOriginalScreen();
		return true;
	}

	/**
	 * scrollOffset runs from 0 (top) down to a negative limit. Up moves it toward 0 and down moves
	 * it away from 0. Each limit is checked before the step is applied, so the offset can pass it
	 * by up to one step.
	 */
	public void onUpdate(float frameWorkTime) {
		super.onUpdate(frameWorkTime);
		if (scrollable) {
			if (ApplicationData.isUpPressed())
				if (scrollOffset < 0)
					scrollOffset += frameWorkTime * SCROLL_SPEED;
			if (ApplicationData.isDownPressed()) {
				int fontHeight = ApplicationData.getFontByID(hintFontID).getFontHeight();
				// For example, font height 16, 20 wrapped lines and an area of 200 give
				// -16*(21-12) = -144.
				int maxScrl = -fontHeight
						* (mainText.size() + 1 - mainTextArea / fontHeight);
				if (scrollOffset > maxScrl)
					scrollOffset -= frameWorkTime * SCROLL_SPEED;
			}
		}
	}

	/**
	 * Returns false, so this screen does not handle the right soft button.
	 */
	public boolean rightSoftButton() {
		return false;
	}

}
