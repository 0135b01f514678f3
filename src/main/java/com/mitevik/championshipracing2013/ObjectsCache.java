/*
 * Holds the game's menu, HUD and touch-control textures in public static fields, so every class
 * reaches the same objects without passing references around. initializeMenuResources fills most
 * of them by asking TextureManager to create each texture from a resource path. It must run before
 * drawing code reads these fields, because until then they hold null and the sized arrays hold
 * only null slots. Array indices are the contract with the code that draws them, so reordering the
 * loads changes what appears on screen. Some fields, such as bikeAnims, the flags, trophies and
 * medals, are declared here but not assigned by this method.
 */
package com.mitevik.championshipracing2013;

import calsalio.engine.BikeAnimations;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.TextureManager;

/**
 * All members are static and there is no instance state, so a second call to
 * initializeMenuResources replaces the textures for every caller at once.
 */
public class ObjectsCache {

	/**
	 * Loaded with the one-argument CreateAndroidTexture overload, unlike most fields below, which
	 * pass true as a second argument.
	 */
	public static CGAndroidTexture popUpTexture = null;
	public static CGAndroidTexture topMenuBar = null;
	public static CGAndroidTexture bottomMenuBar = null;

	/**
	 * Has no explicit initializer, but as a static reference it still starts as null like the
	 * fields around it.
	 */
	public static CGAndroidTexture menuTexture;
	public static CGAndroidTexture menuTitle = null;
	public static CGAndroidTexture menuBackground = null;
	public static CGAndroidTexture textBoxDim = null;
	public static CGAndroidTexture textBoxDim_UP = null;
	public static CGAndroidTexture textBoxDim_DOWN = null;

	public static CGAndroidTexture loadingIcon = null;
	public static CGAndroidTexture resultScreenbutton = null;

	/**
	 * Nineteen slots, filled in order 0 to 18 by initializeMenuResources; a new label needs a
	 * larger size here, or its store throws ArrayIndexOutOfBoundsException and the method returns
	 * false.
	 */
	public static CGAndroidTexture[] labelForButton = new CGAndroidTexture[19];
	public static CGAndroidTexture[] touchButton = new CGAndroidTexture[2];
	/**
	 * Three frames; slot 0 gets loading_cir1, slot 1 loading_cir2 and slot 2 loading_cir3.
	 */
	public static CGAndroidTexture[] loadingAnim = new CGAndroidTexture[3];

	public static CGAndroidTexture menuListItem = null;
	public static CGAndroidTexture menuListItemSelect = null;

	public static CGAndroidTexture arrowLeft = null;
	public static CGAndroidTexture arrowRight = null;
	/**
	 * Each _a arrow variant is loaded from the same file as its plain arrow, so both draw the same
	 * image.
	 */
	public static CGAndroidTexture arrowLeft_a = null;
	public static CGAndroidTexture arrowRight_a = null;

	public static CGAndroidTexture arrowUp = null;
	public static CGAndroidTexture arrowDown = null;
	public static CGAndroidTexture arrowUp_a = null;
	public static CGAndroidTexture arrowDown_a = null;

	public static CGAndroidTexture menuSbBACK = null;
	public static CGAndroidTexture menuSbOK = null;
	public static CGAndroidTexture menuSbCANCEL = null;
	public static CGAndroidTexture menuSbPAUSE = null;
	public static CGAndroidTexture pitStopButton;

	public static CGAndroidTexture menuSbBACK_a = null;
	public static CGAndroidTexture menuSbOK_a = null;
	public static CGAndroidTexture menuSbCANCEL_a = null;
	/**
	 * Unlike the other three _a buttons, which use _s files, the pause variant is loaded from the
	 * same sb_pause.png as menuSbPAUSE.
	 */
	public static CGAndroidTexture menuSbPAUSE_a = null;

	public static CGAndroidTexture highlightYesOdd = null;
	public static CGAndroidTexture highlightYesEven = null;
	public static CGAndroidTexture highlightNoOdd = null;
	public static CGAndroidTexture highlightNoEven = null;

	/**
	 * Nine slots that initializeMenuResources does not fill, so each reads as null until some code
	 * stores a texture there.
	 */
	public static CGAndroidTexture[] backgroundElements = new CGAndroidTexture[9];
	public static CGAndroidTexture highlightListItem = null;

	public static CGAndroidTexture keyboard_std = null;
	public static CGAndroidTexture keyboard_hgh = null;

	public static CGAndroidTexture orangeBox = null;
	public static CGAndroidTexture gradient = null;

	/**
	 * These arrays start as null rather than sized, so indexing one before an array is assigned
	 * throws NullPointerException.
	 */
	public static CGAndroidTexture[] arrowSterringLeft = null;
	public static CGAndroidTexture[] arrowSterringRight = null;
	public static CGAndroidTexture[] button_puzzle = null;
	public static CGAndroidTexture buttonbase = null;
	public static CGAndroidTexture buttonBaseActive = null;
	public static CGAndroidTexture buttonBaseGrey = null;
	public static CGAndroidTexture iconBase = null;

	public static CGAndroidTexture[] raceTypes = new CGAndroidTexture[3];
	public static CGAndroidTexture[] careerSubMenu = new CGAndroidTexture[3];

	public static CGAndroidTexture career_skier = null;
	public static CGAndroidTexture empty_bar = null;
	public static CGAndroidTexture filled_bar = null;
	public static CGAndroidTexture upgrade_bar = null;

	public static CGAndroidTexture career_power_ico = null;
	public static CGAndroidTexture career_speed_ico = null;
	public static CGAndroidTexture career_cunning_ico = null;
	public static CGAndroidTexture career_no_money = null;

	public static CGAndroidTexture career_upgradeBkgr = null;
	public static CGAndroidTexture career_upgradeEmpty = null;
	public static CGAndroidTexture career_upgradeFull = null;

	public static CGAndroidTexture flag_space = null;
	/**
	 * Forty-two slots, none filled by initializeMenuResources.
	 */
	public static CGAndroidTexture[] nationalityFlags = new CGAndroidTexture[42];
	public static CGAndroidTexture career_money_ico = null;

	public static CGAndroidTexture upgrade_arrow = null;
	public static CGAndroidTexture upgrade_price = null;
	public static CGAndroidTexture upgrade_priceA = null;

	public static CGAndroidTexture[] achievementIcon = new CGAndroidTexture[2];
	public static CGAndroidTexture[] trophyIcons = new CGAndroidTexture[3];
	public static CGAndroidTexture[] medalIcons = new CGAndroidTexture[3];
	public static CGAndroidTexture[] medalHeaderIcons = new CGAndroidTexture[3];
	public static CGAndroidTexture[] achievmentTypeIcons = new CGAndroidTexture[3];

	/**
	 * Slot 0 holds grey_bar_2 and slot 1 holds grey_bar_1, so the index order is the reverse of
	 * the file numbers.
	 */
	public static CGAndroidTexture[] greyBar = new CGAndroidTexture[2];

	// Touch keys
	public static CGAndroidTexture[] virtKeyLeft = new CGAndroidTexture[2];
	/**
	 * Each touch key keeps two slots; for left, right, down and kers both slots come from the same
	 * file, while wing takes a separate full image in slot 1.
	 */
	public static CGAndroidTexture[] virtKeyRight = new CGAndroidTexture[2];
	public static CGAndroidTexture[] virtKeyDown = new CGAndroidTexture[2];
	public static CGAndroidTexture[] virtKeyKers = new CGAndroidTexture[2];
	public static CGAndroidTexture[] virtKeyWing = new CGAndroidTexture[2];
	// Weather HUD
	public static CGAndroidTexture weaterBg = null;
	public static CGAndroidTexture bac = null;
	/**
	 * Slot 0 is cloudy, 1 rainy and 2 sunny.
	 */
	public static CGAndroidTexture []weatherIcons = new CGAndroidTexture[3];
	/**
	 * Four slots in ascending order of the number in each file name, from temp_10 in slot 0 to
	 * temp_32 in slot 3.
	 */
	public static CGAndroidTexture []tempIcons = new CGAndroidTexture[4];

	public static CGAndroidTexture menuRedLine = null;
	/**
	 * Filled by the loop at the end of initializeMenuResources, one slot per numbered file.
	 */
	public static CGAndroidTexture[] menuCaptionSmall = new CGAndroidTexture[3];
	public static CGAndroidTexture tuningStatsIcon = null;
	public static CGAndroidTexture tuningStatsGrey = null;
	public static CGAndroidTexture tuningStatsRed = null;
	public static CGAndroidTexture tuningStatsBlue = null;

	public static CGAndroidTexture menuTextBar = null;
	public static CGAndroidTexture menuWhiteDot = null;
	public static CGAndroidTexture menuRedDot = null;
	
	/**
	 * Not created by initializeMenuResources, so it stays null until assigned elsewhere.
	 */
	public static BikeAnimations bikeAnims = null;

	/**
	 * Creates each texture in a fixed sequence and stores it straight into its field. Returns true
	 * once every call has returned without throwing; results are not checked for null, so true
	 * means only that no exception occurred. On the first exception it prints the stack trace and
	 * returns false at once, leaving fields assigned before the failure set and later fields
	 * unchanged, which on a first call means null.
	 */
	public static boolean initializeMenuResources() {
		try{
			// These two use the one-argument overload, as do the HUD weather and temperature loads
			// further down.
			popUpTexture = TextureManager.CreateAndroidTexture("/pop_up.png");
			menuTexture = TextureManager.CreateAndroidTexture("/menu_gokart.png");
			topMenuBar = TextureManager.CreateAndroidTexture("/f1_logo_bg.png", true);
			menuTitle = TextureManager.CreateAndroidTexture("/motorbike_header.png", true);
			menuBackground = TextureManager.CreateAndroidTexture("/menu_bg.png", true);
			textBoxDim = TextureManager.CreateAndroidTexture("/txtbox_dim.png", true);
			textBoxDim_UP = TextureManager.CreateAndroidTexture("/txtbox_dim_up.png", true);
			textBoxDim_DOWN = TextureManager.CreateAndroidTexture("/txtbox_dim_down.png", true);

			bottomMenuBar = TextureManager.CreateAndroidTexture("/bg_fire.png", true);
			menuListItem = TextureManager.CreateAndroidTexture("/button_grey.png", true);
			menuListItemSelect = TextureManager.CreateAndroidTexture("/button_s.png", true);
			arrowLeft = TextureManager.CreateAndroidTexture("/scroll_left.png", true);
			arrowRight = TextureManager.CreateAndroidTexture("/scroll_right.png", true);
			arrowLeft_a = TextureManager.CreateAndroidTexture("/scroll_left.png", true);
			arrowRight_a = TextureManager.CreateAndroidTexture("/scroll_right.png", true);
			arrowUp = TextureManager.CreateAndroidTexture("/scrollUp.png", true);
			arrowDown = TextureManager.CreateAndroidTexture("/scrollDown.png", true);
			arrowUp_a = TextureManager.CreateAndroidTexture("/scrollUp.png", true);
			arrowDown_a = TextureManager.CreateAndroidTexture("/scrollDown.png", true);
			menuSbBACK = TextureManager.CreateAndroidTexture("/sb_back.png", true);
			menuSbOK = TextureManager.CreateAndroidTexture("/sb_ok.png", true);
			menuSbCANCEL = TextureManager.CreateAndroidTexture("/sb_cancel.png", true);
			menuSbPAUSE = TextureManager.CreateAndroidTexture("/sb_pause.png", true);
			menuSbBACK_a = TextureManager.CreateAndroidTexture("/sb_back_s.png", true);
			menuSbOK_a = TextureManager.CreateAndroidTexture("/sb_ok_s.png", true);
			menuSbCANCEL_a = TextureManager.CreateAndroidTexture("/sb_cancel_s.png", true);
			// Same file as menuSbPAUSE, so the pause button shows no separate pressed image.
			menuSbPAUSE_a = TextureManager.CreateAndroidTexture("/sb_pause.png", true);

			// The file numbers are reversed against the slot indices: grey_bar_2 goes to slot 0.
			greyBar[0] = TextureManager.CreateAndroidTexture("/grey_bar_2.png", true);
			greyBar[1] = TextureManager.CreateAndroidTexture("/grey_bar_1.png", true);

			// Touch Keys - Left
			virtKeyLeft[0] = TextureManager.CreateAndroidTexture("/Touch_left.png", true);
			virtKeyLeft[1] = TextureManager.CreateAndroidTexture("/Touch_left.png", true);

			// Touch Keys - Right
			virtKeyRight[0] = TextureManager.CreateAndroidTexture("/Touch_right.png", true);
			virtKeyRight[1] = TextureManager.CreateAndroidTexture("/Touch_right.png", true);

			// Touch Keys - Down
			virtKeyDown[0] = TextureManager.CreateAndroidTexture("/Touch_Brake.png", true);
			virtKeyDown[1] = TextureManager.CreateAndroidTexture("/Touch_Brake.png", true);

			// Touch Keys - Kers
			virtKeyKers[0] = TextureManager.CreateAndroidTexture("/nitro_button.png", true);
			virtKeyKers[1] = TextureManager.CreateAndroidTexture("/nitro_button.png", true);

			// Touch Keys - Wings
			virtKeyWing[0] = TextureManager.CreateAndroidTexture("/Touch_pitstop.png", true);
			// Only the wing key loads a different file into slot 1.
			virtKeyWing[1] = TextureManager.CreateAndroidTexture("/Touch_pitstop_full.png", true);
			// Loaded from the same file as virtKeyWing[0], but kept in its own field.
			pitStopButton = TextureManager.CreateAndroidTexture("/Touch_pitstop.png", true);


			// Drawing code selects labels by these indices, so inserting a file shifts every later
			// label; the last index used, 18, matches the array size of 19.
			labelForButton[0] = TextureManager.CreateAndroidTexture("/button_labels/play.png", true);
			labelForButton[1] = TextureManager.CreateAndroidTexture("/button_labels/option_ico.png", true);
			labelForButton[2] = TextureManager.CreateAndroidTexture("/button_labels/games_ico.png", true);
			labelForButton[3] = TextureManager.CreateAndroidTexture("/button_labels/award_ico.png", true);
			labelForButton[4] = TextureManager.CreateAndroidTexture("/button_labels/menu.png", true);
			labelForButton[5] = TextureManager.CreateAndroidTexture("/button_labels/player_ico.png", true);
			labelForButton[6] = TextureManager.CreateAndroidTexture("/button_labels/resume.png", true);
			labelForButton[7] = TextureManager.CreateAndroidTexture("/button_labels/rookie_ico.png", true);
			labelForButton[8] = TextureManager.CreateAndroidTexture("/button_labels/semi_pro_ico.png", true);
			labelForButton[9] = TextureManager.CreateAndroidTexture("/button_labels/single_ico.png", true);
			labelForButton[10] = TextureManager.CreateAndroidTexture("/button_labels/sound.png",true);
			labelForButton[11] = TextureManager.CreateAndroidTexture("/button_labels/stats_ico.png", true);
			labelForButton[12] = TextureManager.CreateAndroidTexture("/button_labels/upgrade_ico.png", true);
			labelForButton[13] = TextureManager.CreateAndroidTexture("/button_labels/world_ico.png", true);
			labelForButton[14] = TextureManager.CreateAndroidTexture("/button_labels/flags_ico.png", true);
			labelForButton[15] = TextureManager.CreateAndroidTexture("/button_labels/info.png", true);
			labelForButton[16] = TextureManager.CreateAndroidTexture("/button_labels/new_ico.png", true);
			labelForButton[17] = TextureManager.CreateAndroidTexture("/button_labels/continue_ico.png", true);
			labelForButton[18] = TextureManager.CreateAndroidTexture("/button_labels/lang_world_ico.png", true);

			resultScreenbutton = TextureManager.CreateAndroidTexture("/score_.png", true);

			loadingAnim[0] = TextureManager.CreateAndroidTexture("/loading_cir1.png", true);
			loadingAnim[1] = TextureManager.CreateAndroidTexture("/loading_cir2.png", true);
			loadingAnim[2] = TextureManager.CreateAndroidTexture("/loading_cir3.png", true);

			 // Slot 0 is the normal touch button and slot 1 its grey version.
			 touchButton[0] = TextureManager.CreateAndroidTexture("/buttonTouch.png", true); 
			 touchButton[1] = TextureManager.CreateAndroidTexture("/buttonTouch_grey.png", true);

			menuRedLine = TextureManager.CreateAndroidTexture("/line.png", true);
			tuningStatsIcon = TextureManager.CreateAndroidTexture("/kart_stats_ico.png", true);

			tuningStatsGrey = TextureManager.CreateAndroidTexture("/selKart_statBarGrey.png", true);
			// Blue is loaded before red; the calls do not depend on each other, so the order only
			// matters if one of them throws.
			tuningStatsBlue = TextureManager.CreateAndroidTexture("/selKart_statBar_upgrade.png", true);
			tuningStatsRed = TextureManager.CreateAndroidTexture("/selKart_statBar.png", true);

			menuRedDot = TextureManager.CreateAndroidTexture("/red_dot.png", true);
			menuWhiteDot = TextureManager.CreateAndroidTexture("/white_dot.png", true);
			menuTextBar = TextureManager.CreateAndroidTexture("/select.png", true);

			keyboard_std = TextureManager.CreateAndroidTexture("/keyboard.png", true);
			keyboard_hgh = TextureManager.CreateAndroidTexture("/keyboard_a.png", true);

			// The weather and temperature textures use the one-argument overload, without the true
			// flag passed above.
			weaterBg = TextureManager.CreateAndroidTexture("/hud/weathe_bg.png");
					
			weatherIcons[0] = TextureManager.CreateAndroidTexture("/hud/cloudy.png");						
			weatherIcons[1] = TextureManager.CreateAndroidTexture("/hud/rainy.png");		
			weatherIcons[2] = TextureManager.CreateAndroidTexture("/hud/sunny.png");
			
			tempIcons[0] = TextureManager.CreateAndroidTexture("/hud/temp_10.png");
			tempIcons[1] = TextureManager.CreateAndroidTexture("/hud/temp_18.png");
			tempIcons[2] = TextureManager.CreateAndroidTexture("/hud/temp_27.png");
			tempIcons[3] = TextureManager.CreateAndroidTexture("/hud/temp_32.png");
			
			// The bound 3 matches the length of menuCaptionSmall; for example i = 0 builds
			// "/menuSmall_1.png" into slot 0, and i = 2 builds "/menuSmall_3.png" into slot 2.
			for (int i = 0; i < 3; ++i) {
				menuCaptionSmall[i] = TextureManager.CreateAndroidTexture(
						"/menuSmall_" + (i + 1) + ".png", true);
			}
		} catch (Exception e) {
			// Any exception from any load lands here, so a single missing file aborts every load
			// after it.
			e.printStackTrace();
			// False tells the caller that loading stopped partway and later fields may still be
			// null.
			return false;
		}
		
		// Reached only when every load above has returned without throwing.
		return true;
	}

}
