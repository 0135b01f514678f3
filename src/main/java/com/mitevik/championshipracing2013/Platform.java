/*
 * Holds the game's screen-dependent layout and asset settings as static fields that other code
 * reads directly. The final constants are fixed feature switches and sizes. The mutable fields
 * start with values for a 480x320 layout and are overwritten by whichever Set method matches the
 * device. Each Set method assigns only the fields it lists, so a skipped field keeps its initial
 * value or whatever an earlier Set call left there. A Set call must run before layout code reads
 * the fields for the chosen resolution to take effect.
 */
package com.mitevik.championshipracing2013;

import calsalio.core.ApplicationData;

public class Platform {
	public static final int DAMAGE_TRIANGLE_OFFSET = -2; 
	public static final boolean DRAW_BIKE_ANIMATION = false;
	
	public static final boolean FLARES_SUPPORTED = true;
	public static final boolean GFX_SUPPORTED = true;
	public static final boolean INGAMESOUNDS_SUPPORTED = true;
	public static final int LEFT_SB = -6;
	public static final int MENU_3D_FOOTER_WIDTH = 23;
	public static final int RESULTS_WINDOWS_HEIGHT = 210;
	public static final int RIGHT_SB = -7;
	public static final boolean SHADOWS_SUPPORTED = true;
	public static final boolean SMOKES_SUPPORTED = false;
	public static final long STEP_DELTA_TIME_IN_MS = 0;
	public static final int TACHOMETER_OFFSET_X = 5;
	public static final int TACHOMETER_OFFSET_Y = 5;
	public static final boolean VIBRATIONS_SUPPORTED = false;
	
	public static final int WND_FRAME_MARGIN_BOTTOM = 0;
	public static final int WND_FRAME_MARGIN_LEFT = 0;
	public static final int WND_FRAME_MARGIN_RIGHT = 0;
	public static final int WND_FRAME_MARGIN_TOP = 0;
	public static final int WND_MARGIN_BOTTOM = 0;
	public static final int WND_MARGIN_LEFT = 0;
	public static final int WND_MARGIN_RIGHT = 0;
	public static final int WND_MARGIN_TOP = 0;

	public static final boolean isDebugDrawBandsPoints = false;
    public static int HEIGHT_OF_TUT_NOTIFICATION = 110;
	public static int DRAW_DISTANCE = 12;
	public static final int MAP2D_HEIGHT = 64;
	
	public static final int MAP2D_WIDTH = 64;
	public static final int MAP_CENTER_X = 48;
	public static final int MAP_CENTER_Y = 48;
	public static int defaultFontHeight = 16; 
	public static int LEVEL2D_MAP_OFF_Y = 50; 	// MAP2D_Y offset
	
	/**
	 * Asset folder for menu graphics; each Set method points it at a resolution folder, and
	 * Set960x540 reuses the 1024x600 one.
	 */
	public static String mainMenutFolder = "/480x320";
	
	public static String defaultFont = "/snowboard_font.fte"; 
	public static String smallRedFont = "/snowboard_font.fte"; 
	public static String smallGreyFont = "/alpineSkiBlueFont.fte"; 
	
	public static String digitsFont = "/speed_digits_240x320.fte"; 
	
	/**
	 * Choices for BACKGROUND_TYPE, which is fixed at compile time to the 2D map option.
	 */
	public static final int BACKGROUND_NONE = 0;// background off
	public static final int BACKGROUND_SKYBOX3D = 1;
	public static final int BACKGROUND_GRADIENT = 2;
	public static final int BACKGROUND_MAP2D = 3;
	public static final int BACKGROUND_2DIMAGE = 4;
	public static final int BACKGROUND_COLOR = 0xff1B191B; // background colour
	public static final int BACKGROUND_TYPE = BACKGROUND_MAP2D;// type of background
	
	/**
	 * Every Set method rewrites the base display and base background sizes together, so both pairs
	 * always name the resolution of the chosen mode.
	 */
	public static int BASE_DISPLAY_WIDTH = 480;
	public static int BASE_DISPLAY_HEIGHT = 320;
	
	public static int BASE_BACKGROUND_WIDTH = 480;
	public static int BASE_BACKGROUND_HEIGHT = 320; 
	
	public static int MENU_FOOTER_HEIGHT = 40; 
	public static int MENU_WINDOW_AREA_HEIGHT = 175;
	public static int UI_LIST_ITEMS_SPACING = 23; 
	public static int CAREER_LIST_AREA_HEIGHT = 75;
	
	public static int DEFAULT_TEXTBOX_X = 5;
	public static int DEFAULT_TEXTBOX_Y = 125;
	/**
	 * Computed once at class load from the initial Y, giving 125 + 135 = 260; the Set methods
	 * assign their own absolute values and do not keep this sum.
	 */
	public static int DEFAULT_TEXTBOX_H = DEFAULT_TEXTBOX_Y + 135;
	public static int VIRT_KEY_LR_X = 5; 
	public static int VIRT_KEY_LR_Y = 110;	
	
	public static int VIRT_KEY_DOWN_X = 70; 
	public static int VIRT_KEY_DOWN_Y = 240;
	
	public static int VIRT_KEY_KERS_X = 350;
	public static int VIRT_KEY_KERS_Y = 200;
	
	public static int VIRT_KEY_WING_X = 420;
	public static int VIRT_KEY_WING_Y = 200;
	 
	/**
	 * Evaluated once when the class is initialised, so it uses whatever
	 * ApplicationData.screenWidth and screenHeight hold at that moment. With 480x320 this gives
	 * 480*70/100 = 336 and 320*25/100 = 80, and integer division truncates any remainder. Only
	 * Set480x320 and SetGalaxy3 recompute these two fields.
	 */
	public static int PITSTOP_KEY_X = ApplicationData.screenWidth*70/100; 
	public static int PITSTOP_KEY_Y = ApplicationData.screenHeight*25/100;
	
	/**
	 * Configures the 1024x600 layout with larger fonts and spacing; it leaves LEVEL2D_MAP_OFF_Y
	 * and the pit-stop key position untouched.
	 */
	public static void Set1024x600() {
		mainMenutFolder = "/1024x600";	
		
		defaultFont = "/kimberly.fte"; 
		smallRedFont = "/font_off_road2.fte"; 
		smallGreyFont = "/alpineSkiBlueFont.fte";
		
		digitsFont = "/speed_digits_240x320.fte";
		DRAW_DISTANCE = 12;
		BASE_DISPLAY_WIDTH = 1024;
		BASE_DISPLAY_HEIGHT = 600;
		defaultFontHeight = 40;
		BASE_BACKGROUND_WIDTH = 1024;
		BASE_BACKGROUND_HEIGHT = 600;
				
		MENU_FOOTER_HEIGHT = 76; 
		MENU_WINDOW_AREA_HEIGHT = 412;
		UI_LIST_ITEMS_SPACING = 87; 
		CAREER_LIST_AREA_HEIGHT = 130;
		
		DEFAULT_TEXTBOX_X = 5;
		DEFAULT_TEXTBOX_Y = 120;
		DEFAULT_TEXTBOX_H = 290;
		
		VIRT_KEY_LR_X = 5; 
		VIRT_KEY_LR_Y = 160;
		
		VIRT_KEY_DOWN_X = 102; 
		VIRT_KEY_DOWN_Y = 330;
		
		VIRT_KEY_KERS_X = 750;
		VIRT_KEY_KERS_Y = 280;
		
		VIRT_KEY_WING_X = 870;
		VIRT_KEY_WING_Y = 300;				
		HEIGHT_OF_TUT_NOTIFICATION = 135;
	}

	/**
	 * Configures the 1280x720 layout. Unlike Set1024x600, it assigns neither
	 * HEIGHT_OF_TUT_NOTIFICATION nor LEVEL2D_MAP_OFF_Y, so they keep their prior values (110 and
	 * 50 if no other Set ran first).
	 */
	public static void Set1280x720() {
		mainMenutFolder = "/1280x720";	
		
		defaultFont = "/kimberly.fte"; 
		smallRedFont = "/font_off_road2.fte"; 
		smallGreyFont = "/alpineSkiBlueFont.fte";
		
		digitsFont = "/speed_digits_240x320.fte";
		DRAW_DISTANCE = 12;
		BASE_DISPLAY_WIDTH = 1280;
		BASE_DISPLAY_HEIGHT = 720;
		defaultFontHeight = 51;
		BASE_BACKGROUND_WIDTH = 1280;
		BASE_BACKGROUND_HEIGHT = 720;
		
		MENU_FOOTER_HEIGHT = 37; 
		MENU_WINDOW_AREA_HEIGHT = 600;
		UI_LIST_ITEMS_SPACING = 102; 
		CAREER_LIST_AREA_HEIGHT = 130;
		
		DEFAULT_TEXTBOX_X = 5;
		DEFAULT_TEXTBOX_Y = 180;
		DEFAULT_TEXTBOX_H = 360;
		
		VIRT_KEY_LR_X = 5; 
		VIRT_KEY_LR_Y = 160;
		
		VIRT_KEY_DOWN_X = 110; 
		VIRT_KEY_DOWN_Y = 420;
		
		VIRT_KEY_KERS_X = 1000;
		VIRT_KEY_KERS_Y = 320;
		
		VIRT_KEY_WING_X = 870;
		VIRT_KEY_WING_Y = 300;				
	}
		
	/**
	 * Configures the smallest layout with a draw distance of 5. It is the only Set method that
	 * lowers LEVEL2D_MAP_OFF_Y, to 25, and later calls to other Set methods do not restore 50.
	 */
	public static void Set320x240() {
		mainMenutFolder = "/320x240";
		smallRedFont = "/kimberlysmall.fte"; 
		smallGreyFont = "/alpineSkiBlueFont.fte";
		defaultFont = "/kimberly.fte"; 
		digitsFont = "/speed_digits_240x320.fte";
		DRAW_DISTANCE = 5;
		BASE_DISPLAY_WIDTH = 320;
		BASE_DISPLAY_HEIGHT = 240;
		BASE_BACKGROUND_WIDTH = 320;
		BASE_BACKGROUND_HEIGHT = 240;	
		
		MENU_FOOTER_HEIGHT = 24; 
		MENU_WINDOW_AREA_HEIGHT = 170;
		UI_LIST_ITEMS_SPACING = 26; 
		CAREER_LIST_AREA_HEIGHT = 57;
		
		DEFAULT_TEXTBOX_X = 5;
		DEFAULT_TEXTBOX_Y = 60;
		DEFAULT_TEXTBOX_H = 135;
		
		VIRT_KEY_LR_X = 5; 
		VIRT_KEY_LR_Y = 90;	
		
		VIRT_KEY_DOWN_X = 32; 
		VIRT_KEY_DOWN_Y = 170;
		
		// On a 400-pixel-wide screen the KERS key moves to x = 310; any other width gets 216.
		VIRT_KEY_KERS_X = ApplicationData.screenWidth == 400 ? 310 : 216;
		VIRT_KEY_KERS_Y = 130;
		
		VIRT_KEY_WING_X = 280;
		VIRT_KEY_WING_Y = 150;
				
		defaultFontHeight = 14;
		LEVEL2D_MAP_OFF_Y = 25;
		HEIGHT_OF_TUT_NOTIFICATION = 68;
	}

	/**
	 * Configures the 480x320 layout and recomputes the pit-stop key from the current screen size
	 * at 80% across and 25% down; for example, an 800x480 screen gives 640 and 120.
	 */
	public static void Set480x320() {
		mainMenutFolder = "/480x320";			
		defaultFont = "/kimberlysmall.fte"; 
		smallRedFont = "/kimberlysmall.fte"; 
		smallGreyFont = "/alpineSkiBlueFont.fte";
		digitsFont = "/speed_digits_240x320.fte";
		DRAW_DISTANCE = 7;
		BASE_DISPLAY_WIDTH = 480;
		BASE_DISPLAY_HEIGHT = 320;
		BASE_BACKGROUND_WIDTH = 480;
		BASE_BACKGROUND_HEIGHT = 320;	
		
		MENU_FOOTER_HEIGHT = 18; 
		MENU_WINDOW_AREA_HEIGHT = 280;
		UI_LIST_ITEMS_SPACING = 54; 
		CAREER_LIST_AREA_HEIGHT = 75;
		
		DEFAULT_TEXTBOX_X = 5;
		DEFAULT_TEXTBOX_Y = 80;
		DEFAULT_TEXTBOX_H = 180;
		
		VIRT_KEY_LR_X = 5; 
		VIRT_KEY_LR_Y = 110;	
				
		VIRT_KEY_WING_X = 420;
		VIRT_KEY_WING_Y = 200;
		
		VIRT_KEY_DOWN_X = 48; 
		VIRT_KEY_DOWN_Y = 200;
		
		VIRT_KEY_KERS_X = 324;
		VIRT_KEY_KERS_Y = 165;
		 PITSTOP_KEY_X = ApplicationData.screenWidth*80/100; 
		 PITSTOP_KEY_Y = ApplicationData.screenHeight*25/100;
		 
		 defaultFontHeight = 20;
	}
	
	/**
	 * Configures the 800x480 layout; it assigns no wing-key position, so VIRT_KEY_WING_X/Y stay at
	 * 420/200 unless an earlier Set call changed them.
	 */
	public static void Set800x480() {
		mainMenutFolder = "/800x480";
		defaultFont = "/kimberly.fte"; 
		smallRedFont = "/font_off_road2.fte"; 
		smallGreyFont = "/alpineSkiBlueFont.fte";
		digitsFont = "/speed_digits_240x320.fte";
		DRAW_DISTANCE = 9;
		BASE_DISPLAY_WIDTH = 800;
		BASE_DISPLAY_HEIGHT = 480;		
		defaultFontHeight = 32;	
		BASE_BACKGROUND_WIDTH = 800;
		BASE_BACKGROUND_HEIGHT = 480;
		
		MENU_FOOTER_HEIGHT = 60; 
		MENU_WINDOW_AREA_HEIGHT = 345;
		UI_LIST_ITEMS_SPACING = 80; 
		CAREER_LIST_AREA_HEIGHT = 114;
		
		DEFAULT_TEXTBOX_X = 5;
		DEFAULT_TEXTBOX_Y = 80;
		DEFAULT_TEXTBOX_H = 290;
		
		VIRT_KEY_LR_X = 5; 
		VIRT_KEY_LR_Y = 160;
		
		VIRT_KEY_DOWN_X = 80; 
		VIRT_KEY_DOWN_Y = 260;
		
		VIRT_KEY_KERS_X = 730;
		VIRT_KEY_KERS_Y = 255;
	}

	/**
	 * Configures a 960x540 layout that draws its menu assets from the 1024x600 folder while using
	 * its own sizes and key positions.
	 */
	public static void Set960x540() {
		mainMenutFolder = "/1024x600";
		defaultFont = "/kimberly.fte"; 
		smallRedFont = "/font_off_road2.fte"; 
		smallGreyFont = "/alpineSkiBlueFont.fte";		
		digitsFont = "/speed_digits_240x320.fte";
		DRAW_DISTANCE = 12;
		BASE_DISPLAY_WIDTH = 960;
		BASE_DISPLAY_HEIGHT = 540;
		defaultFontHeight = 38;
		BASE_BACKGROUND_WIDTH = 960;
		BASE_BACKGROUND_HEIGHT = 540;
		
		MENU_FOOTER_HEIGHT = 72; 
		MENU_WINDOW_AREA_HEIGHT = 378;
		UI_LIST_ITEMS_SPACING = 90; 
		CAREER_LIST_AREA_HEIGHT = 125;
		
		DEFAULT_TEXTBOX_X = 5;
		DEFAULT_TEXTBOX_Y = 120;
		DEFAULT_TEXTBOX_H = 290;
		
		VIRT_KEY_LR_X = 5; 
		VIRT_KEY_LR_Y = 160;
		
		VIRT_KEY_DOWN_X = 96; 
		VIRT_KEY_DOWN_Y = 300;
		
		VIRT_KEY_KERS_X = 648;
		VIRT_KEY_KERS_Y = 300;
		
		VIRT_KEY_WING_X = 870;
		VIRT_KEY_WING_Y = 300;				
	}

	/**
	 * Applies the full 320x240 layout, then moves the pit-stop key to 80% across and 35% down; on
	 * a 320x240 screen that is 320*80/100 = 256 and 240*35/100 = 84. Set320x240 does not assign
	 * the pit-stop fields, so they come only from this method.
	 */
	public static void SetGalaxy3() {
		Set320x240();
		 PITSTOP_KEY_X = ApplicationData.screenWidth*80/100; 
		 PITSTOP_KEY_Y = ApplicationData.screenHeight*35/100;
	}

}
