/*
 * Lets the player cycle through twelve teams and shows each team's logo, its name and two driver
 * columns, each with a name, a surname and an image from kaskImages. onFocusBack loads the
 * textures, and the constructor calls it before reading logo sizes for layout. The static
 * selectedTeam indexes both texture arrays and the translation keys, and the arrow handlers wrap
 * it within the loaded array. Back frees the textures through Clean and opens the main menu. OK
 * stores the team for championship mode and opens driver selection without freeing them.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class SelectTeam extends MainScreen {

	private final int LEFT_ARROW_ID = 100, RIGHT_ARROW_ID = 101;

	/**
	 * Static so other screens can read the choice; it indexes teamImages, kaskImages and the
	 * "ID_TEAM_NAME" and driver keys.
	 */
	public static int selectedTeam = 0;

	private CGAndroidTexture[] teamImages = null;
	private CGAndroidTexture textGround = null;
	/**
	 * Two images per team, index 0 for the left driver column and index 1 for the right one.
	 */
	private CGAndroidTexture[][] kaskImages = null;

	/**
	 * Team logo position, computed once in the constructor from the size of logo 0, so all logos
	 * are assumed to share that size.
	 */
	private int m_teamIconX;
	private int m_teamIconY;

	public SelectTeam(int teamID) {

		drawTitle = true;
		selectedTeam = teamID;
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SELECT_TEAM"));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);

		setDrawTitle(false);

		// Loads the textures now, because the layout lines below read teamImages[0].
		onFocusBack();

		m_teamIconX = ApplicationData.screenWidth / 2 - teamImages[0].GetWidth() / 2;
		// Centres the logo vertically on the grey bar, whose top lies half the base background
		// height above the screen centre plus the top menu bar height.
		m_teamIconY = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight() + ObjectsCache.greyBar[0].GetHeight() / 2 - teamImages[0].GetHeight() / 2;
		System.out.println("YYY = " + m_teamIconY);

		final int buttonY = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight() + ObjectsCache.greyBar[0].GetHeight() / 2 - ObjectsCache.arrowLeft.GetHeight() / 2;
		// The arrows are centred on the same bar and set in from the base background edges by
		// twice the OK soft button width.
		final int leftArrowX = ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 2 + ObjectsCache.menuSbOK.GetWidth() * 2 - ObjectsCache.arrowLeft.GetWidth() / 2;
		final int rightArrowX = ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH / 2 - ObjectsCache.menuSbOK.GetWidth() * 2 - ObjectsCache.arrowLeft.GetWidth() / 2;

		UIAnimatedButtonH b = new UIAnimatedButtonH(rightArrowX, buttonY, ObjectsCache.arrowRight, ObjectsCache.arrowRight_a, RIGHT_ARROW_ID);
		b.setScreen(this);
		b.setAnimDir(1.0f);

		addButton(b);

		b = new UIAnimatedButtonH(leftArrowX, buttonY, ObjectsCache.arrowLeft, ObjectsCache.arrowLeft_a, LEFT_ARROW_ID);
		b.setScreen(this);
		b.setAnimDir(-1.0f);
		addButton(b);
	}

	/**
	 * Frees all twelve logos and image pairs plus textGround, and nulls the arrays so a later
	 * onFocusBack loads them again.
	 */
	protected void Clean() {
		for (int i = 0; i < 12; i++) {
			TextureManager.DeleteAndroidTexture(teamImages[i]);
			teamImages[i] = null;
		}

		teamImages = null;

		for (int i = 0; i < 12; i++) {
			TextureManager.DeleteAndroidTexture(kaskImages[i][0]);
			TextureManager.DeleteAndroidTexture(kaskImages[i][1]);
		}

		kaskImages = null;

		if (textGround != null)
			TextureManager.DeleteAndroidTexture(textGround);

		textGround = null;

	}

	@Override
	public boolean actionSoftButton(int code, boolean released) {
		boolean retVal = true;

		if (!super.actionSoftButton(code, released)) {
			if (!released) {
				unselectAllButtons();
				if (code == LEFT_ARROW_ID)
					onLeftAction();
				else if (code == RIGHT_ARROW_ID) {
					onRightAction();
				} else
					retVal = false;
			} else
				retVal = false;
		}
		return retVal;
	}

	@Override
	public void autoSize() {
	}

	@Override
	public void draw() {

		// Driver name and surname lines are spaced by 60% of the height of font 0.
		final int fontHeight = ApplicationData.getFontByID(0).getFontHeight() * 6 / 10;

		int sy = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight();

		// Tiles both grey bar layers across the full screen width, one bar width per step.
		for (int i = 0; i < ApplicationData.screenWidth; i += ObjectsCache.greyBar[0].GetWidth()) {
			Graphic2D.DrawImage(ObjectsCache.greyBar[0], i, sy, 20);
			Graphic2D.DrawImage(ObjectsCache.greyBar[1], i, sy, 36);
		}

		Graphic2D.DrawImage(teamImages[selectedTeam], m_teamIconX, m_teamIconY, 20);

		final int itemSelectX = ApplicationData.screenWidth / 2 - ObjectsCache.menuListItemSelect.GetWidth() / 2;
		// The selection strip sits just below the grey bar, and the team name is centred
		// vertically on it.
		sy = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight() + ObjectsCache.greyBar[0].GetHeight();

		Graphic2D.DrawImage(ObjectsCache.menuListItemSelect, itemSelectX, sy, 20);

		// Keys are 1-based: selectedTeam 2 reads "ID_TEAM_NAME3".
		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TEAM_NAME" + (selectedTeam + 1)), ApplicationData.screenWidth / 2, ObjectsCache.menuListItemSelect.GetHeight() / 2 + sy, 3, 0);

		// Driver texts sit one top menu bar height above the bottom of the base background, in
		// columns a quarter of the base width left and right of centre.
		sy = ApplicationData.screenHeight / 2 + Platform.BASE_BACKGROUND_HEIGHT / 2 - ObjectsCache.topMenuBar.GetHeight();

		int dx = ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 4 - textGround.GetWidth() / 2;

		// Example: team 2's left column reads "ID_NAME_3_1" and "ID_SURNAME_3_1"; the right column
		// uses the suffix "_2".
		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_NAME_" + (selectedTeam + 1) + "_1"), ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 4, sy, 17, 0);
		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SURNAME_" + (selectedTeam + 1) + "_1"), ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 4, sy + fontHeight, 17, 0);

		dx = ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH / 4 - textGround.GetWidth() / 2;

		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_NAME_" + (selectedTeam + 1) + "_2"), ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH / 4, sy, 17, 0);
		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SURNAME_" + (selectedTeam + 1) + "_2"), ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH / 4, sy + fontHeight, 17, 0);

		// Moves sy up by the bar height minus its integer half, so a 25-pixel bar moves it up 13.
		sy -= ObjectsCache.greyBar[0].GetHeight() - ObjectsCache.greyBar[0].GetHeight() / 2;

		int dx2 = ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 4;

		// The left image is drawn in the same column as the left driver's texts.
		Graphic2D.DrawImage(kaskImages[selectedTeam][0], dx2, sy, 3);

		dx2 = ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH / 4;

		Graphic2D.DrawImage(kaskImages[selectedTeam][1], dx2, sy, 3);

	}

	@Override
	public boolean leftSoftButton() {

		// The team is written to Career only in championship mode (1); in every mode driver
		// selection opens next.
		if (SelectGameMode.selectedGameMode == 1)
			Career.teamID = selectedTeam;

		UIScreen.SetCurrentScreen(new SelectDriver(0));

		return true;
	}

	@Override
	public boolean onFireAction() {
		return leftSoftButton();
	}

	@Override
	public void onFocusBack() {
		super.onFocusBack();

		// Unlike the arrays below, textGround is loaded again on every call.
		textGround = TextureManager.CreateAndroidTexture("/sel_driver.png");

		// The null checks keep textures already loaded in memory and reload them only after Clean.
		if (teamImages == null) {
			teamImages = new CGAndroidTexture[12];
			teamImages[0] = TextureManager.CreateAndroidTexture("/logo_rbr.png");
			teamImages[1] = TextureManager.CreateAndroidTexture("/logo_mcm.png");
			teamImages[2] = TextureManager.CreateAndroidTexture("/logo_fer.png");
			teamImages[3] = TextureManager.CreateAndroidTexture("/logo_mgp.png");
			teamImages[4] = TextureManager.CreateAndroidTexture("/logo_ren.png");
			teamImages[5] = TextureManager.CreateAndroidTexture("/logo_wil.png");
			teamImages[6] = TextureManager.CreateAndroidTexture("/logo_fim.png");
			teamImages[7] = TextureManager.CreateAndroidTexture("/logo_bmw.png");
			teamImages[8] = TextureManager.CreateAndroidTexture("/logo_str.png");
			teamImages[9] = TextureManager.CreateAndroidTexture("/logo_lot.png");
			teamImages[10] = TextureManager.CreateAndroidTexture("/logo_hrt.png");
			teamImages[11] = TextureManager.CreateAndroidTexture("/logo_vir.png");
		}

		if (kaskImages == null) {
			kaskImages = new CGAndroidTexture[12][2];
			kaskImages[0][0] = TextureManager.CreateAndroidTexture("/k_rbr_vet.png");
			kaskImages[0][1] = TextureManager.CreateAndroidTexture("/k_rbr_web.png");

			kaskImages[1][0] = TextureManager.CreateAndroidTexture("/k_mac_ham.png");
			kaskImages[1][1] = TextureManager.CreateAndroidTexture("/k_mac_but.png");

			kaskImages[2][0] = TextureManager.CreateAndroidTexture("/k_fer_alo.png");
			kaskImages[2][1] = TextureManager.CreateAndroidTexture("/k_fer_mas.png");

			kaskImages[3][0] = TextureManager.CreateAndroidTexture("/k_mer_sch.png");
			kaskImages[3][1] = TextureManager.CreateAndroidTexture("/k_mer_ros.png");

			kaskImages[4][0] = TextureManager.CreateAndroidTexture("/k_ren_kub.png");
			kaskImages[4][1] = TextureManager.CreateAndroidTexture("/k_ren_pet.png");

			kaskImages[5][0] = TextureManager.CreateAndroidTexture("/k_wil_bar.png");
			kaskImages[5][1] = TextureManager.CreateAndroidTexture("/k_wil_mal.png");

			kaskImages[6][0] = TextureManager.CreateAndroidTexture("/k_for_sut.png");
			kaskImages[6][1] = TextureManager.CreateAndroidTexture("/k_for_res.png");

			kaskImages[7][0] = TextureManager.CreateAndroidTexture("/k_sau_kob.png");
			kaskImages[7][1] = TextureManager.CreateAndroidTexture("/k_sau_per.png");

			kaskImages[8][0] = TextureManager.CreateAndroidTexture("/k_ros_bue.png");
			kaskImages[8][1] = TextureManager.CreateAndroidTexture("/k_ros_alg.png");

			kaskImages[9][0] = TextureManager.CreateAndroidTexture("/k_lot_tru.png");
			kaskImages[9][1] = TextureManager.CreateAndroidTexture("/k_lot_kov.png");

			kaskImages[10][0] = TextureManager.CreateAndroidTexture("/k_hrt_kar.png");
			kaskImages[10][1] = TextureManager.CreateAndroidTexture("/k_hrt_liu.png");

			kaskImages[11][0] = TextureManager.CreateAndroidTexture("/k_vir_glo.png");
			kaskImages[11][1] = TextureManager.CreateAndroidTexture("/k_vir_amb.png");
		}
	}

	@Override
	public boolean onLeftAction() {
		// Wraps over the twelve loaded teams: moving left from 0 gives 11, and onRightAction moves
		// from 11 back to 0.
		int nItems = teamImages.length;
		selectedTeam--;
		if (selectedTeam < 0) {
			selectedTeam = nItems - 1;
		}

		return true;
	}

	@Override
	public boolean onRightAction() {
		int nItems = teamImages.length;
		selectedTeam++;
		if (selectedTeam >= nItems) {
			selectedTeam = 0;
		}

		return true;
	}

	@Override
	public boolean rightSoftButton() {

		// Frees the textures before leaving.
		Clean();

		UIScreen.SetCurrentScreen(MenuType.getMainMenu());
		return true;
	}

	@Override
	public boolean selectLeftAction() {
		// Highlights the left arrow button; returns false if it is not registered.
		// selectRightAction does the same for the right arrow.
		boolean retVal = true;
		UIButton b = findByID(LEFT_ARROW_ID);
		if (b != null)
			b.setSelect(true);
		else
			retVal = false;
		return retVal;
	}

	@Override
	public boolean selectRightAction() {
		boolean retVal = true;
		UIButton b = findByID(RIGHT_ARROW_ID);
		if (b != null)
			b.setSelect(true);
		else
			retVal = false;
		return retVal;
	}

}
