/*
 * Career hub shown before each race: it shows the current track name, country image, weather and
 * temperature icons, a row of race dots and the career points. It offers garage, shop, ranking and
 * tyre buttons, plus a central touch area that starts the race. The constructor fills the icon
 * images and country texture through onFocusBack before laying out buttons, since their positions
 * depend on image sizes. Presses arrive in actionSoftButton, which switches screens by button ID.
 * Leaving through the left soft button deletes the track and country textures first.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIButtonTouch;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class CareerScreen extends MainScreen {
  
	
    //constants
    public static int NUM_MENU_ELEMENTS = 4;
    
    private final int BUTTON_GARAGE_ID = 100;
    private final int BUTTON_PLAY_ID = 101;
    private final int BUTTON_SHOP_ID = 102;
    private final int BUTTON_RANKING_ID = 103;
    private final int BUTTON_TYRE_SELECTION_ID = 104;
    
    /** references to the items in the menu
     */
    private int menuID=0;

    
    private Vector textLines=new Vector();

    /** creates a new instance of CareerScreen */
    public CareerScreen() {
    	super();
    	// backBG and icoBg are loaded before any layout because the button row and the touch area
    	// are derived from their sizes.
    	backBG = TextureManager.CreateAndroidTexture("/track_bg.png");
    	icoBg = TextureManager.CreateAndroidTexture("/button_labels/ico_bg.png");
    	TextureManager.ClearAndroidTextures();
		drawTitle=true;    	
    	Engine.RandomWeather();
    	
    
		String pointsString = ApplicationData.lp.getTranslatedString(Options.languageID,"ID_CAREER_POINTS");
    	
		moneyInfo = String.valueOf(pointsString)+ApplicationData.defaultFont.encodeDynamicString(" " + Career.points);
    	money=Career.points;
    	
        setCaption(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_CAREER_SCREEN_HEADER"));
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
		
        this.setDrawTitle(false);
        
        // Entering a race from here starts with qualification; CarDestroyedScreen reads this flag
        // to choose its results screen.
        Career.isQualificationRound = true;
        // raceID indexes countryImageNames and wheatherID and builds the track name key, so it is
        // clamped to 0 or more; raceID 0 gives ID_TRACKSEL_NAME1.
        if (Career.raceID<0)
        	Career.raceID=0;
        
        // Called here so iconImages and countryImage are filled before the buttons below use them.
        onFocusBack();
        textLines=Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_TRACKSEL_NAME"+(Career.raceID+1)),"+",ApplicationData.screenWidth-4); 

			int height = ApplicationData.screenHeight/2 - icoBg.GetHeight();
			
			// All four icon buttons share one row. Each x is the screen centre, moved by half or
			// one and a half icon widths plus a dot size, then shifted left by a third plus a
			// fifth of the icoBg width. With icoBg 90 wide and a dot 10 high on an 800 screen, the
			// shift is 48, giving tyre 207, shop 302, garage 402 and ranking 497.
			int x, y, btn1space=iconImages[0].GetWidth()/3, 
			firsy = ObjectsCache.arrowRight.GetHeight()*8/3 + height+ObjectsCache.menuWhiteDot.GetHeight()+ObjectsCache.menuWhiteDot.GetHeight()/3,
			firsx = ApplicationData.screenWidth/2 + icoBg.GetWidth()/2+ObjectsCache.menuWhiteDot.GetHeight()/2-icoBg.GetWidth()/3-icoBg.GetWidth()/5;
			
			// 960-wide screens move the button row 40 pixels up.
			if(ApplicationData.screenWidth == 960) {
				firsy = firsy - 40;
			}
			
			y=firsy;
			x=firsx;
			 // The IDs match the BUTTON_* constants that actionSoftButton compares against.
			 UIButton btn = new CareerScreen.GarageButton(x, y, iconImages[0], 100);
         btn.setScreen(this);
         addButton(btn);
         
         x += (iconImages[0].GetWidth()+btn1space);
         firsx = ApplicationData.screenWidth/2 - icoBg.GetWidth()/2-ObjectsCache.menuWhiteDot.GetHeight()/2-icoBg.GetWidth()/3-icoBg.GetWidth()/5;
			x=firsx;
			 btn = new CareerScreen.GarageButton(x, y, iconImages[1], 102);
         btn.setScreen(this);
         addButton(btn);
         
         x += (iconImages[0].GetWidth()+btn1space);
			firsx = ApplicationData.screenWidth/2 + icoBg.GetWidth()* 3/2+ObjectsCache.menuWhiteDot.GetHeight()-icoBg.GetWidth()/3-icoBg.GetWidth()/5;
			x=firsx;
			 btn = new CareerScreen.GarageButton(x, y, iconImages[2], 103);
         btn.setScreen(this);
         addButton(btn);
         
			firsx = ApplicationData.screenWidth/2 - icoBg.GetWidth()* 3/2-ObjectsCache.menuWhiteDot.GetHeight()-icoBg.GetWidth()/3-icoBg.GetWidth()/5;
			x=firsx;
			 btn = new CareerScreen.GarageButton(x, y, iconImages[4], 104);
         btn.setScreen(this);
         addButton(btn);
     
         // Touching anywhere inside the centred track background area sends BUTTON_PLAY_ID.
         UIButtonTouch touchBtn = new UIButtonTouch(ApplicationData.screenWidth/2 - (backBG.GetWidth()/2), ApplicationData.screenHeight/2 - (backBG.GetHeight()/2), ApplicationData.screenWidth/2 + (backBG.GetWidth()/2), ApplicationData.screenHeight/2 + (backBG.GetHeight()/2), 101);
         touchBtn.setScreen(this);
         addButton(touchBtn);  

	}

    
    private String moneyInfo;
    private int money;

    private void drawDots(int num, int selected,int w,int y){
    	
		// Dot spacing depends on exact screen widths; any width not listed keeps 18.
		int dotSpace = 18;			
		if (ApplicationData.screenWidth == 960) {
			dotSpace = 22;
		}
		if(ApplicationData.screenWidth == 320 || ApplicationData.screenWidth == 400) {
			dotSpace = 9;
		}
		if(ApplicationData.screenWidth == 1024) {
			dotSpace = 28;
		}		
		if(ApplicationData.screenWidth == 1280) {
			dotSpace = 32;
		}						
		if(ApplicationData.screenWidth == 480) {
			dotSpace = 14;
		}															

		if(num>0){
			// Dots are centred on the screen middle and shifted right by one dot height: with
			// spacing 18, 19 dots and dot height 10 on an 800 screen, x starts at 400-171+10 = 239
			// and the last dot sits at 563.
			int x=ApplicationData.screenWidth/2-dotSpace*num/2+ObjectsCache.menuWhiteDot.GetHeight();
			for(int d=0;d<num;d++){
				// Only the dot whose index equals selected is white; the rest are red.
				Graphic2D.DrawImage((d==selected?ObjectsCache.menuWhiteDot:ObjectsCache.menuRedDot), x+d*dotSpace,y,17);
			}
	    }	
    }
    
    
    public void autoSize() {
    }
    
	class GarageButton extends UIButton{

		 int slot=0;
		 
		 public GarageButton(int x, int y,CGAndroidTexture image, int id){
			 super(x, y, image, image, image, id);
			 // slot is the ID modulo 5, so IDs 100, 102, 103 and 104 give 0, 2, 3 and 4.
			 this.slot=id%5;
		 }
		 
		 public void draw(){
			// The icon background is drawn first, slightly left of the button, so the button image
			// appears on top of it.
			Graphic2D.DrawImage(icoBg, left-ObjectsCache.menuWhiteDot.GetHeight()/3, top, 20);
			 super.draw();
		 }
	}  
	CGAndroidTexture icoBg;
	
    /**
     * Deletes the track and country textures created in onFocusBack and clears both fields.
     */
    protected void Clean() {
    	
    	for(int i = 0; i < 19; i++) {  	
    		
    	    TextureManager.DeleteAndroidTexture(countryImage);
    	    countryImage = null;
    	    
    	    TextureManager.DeleteAndroidTexture(trackImage);
    	    trackImage = null;
    	}
		countryImage = null;
		trackImage = null;
    	
    }
    
    public boolean actionSoftButton(int softButtonID,boolean onPress) {
        // The base class gets the first chance at the button; this screen acts only if it
        // declines.
        if (super.actionSoftButton(softButtonID,onPress))
            return true;
        
        // Presses are ignored; screens change only on release.
        if (onPress) return false;
        
        unselectAllButtons();
        if (softButtonID==BUTTON_GARAGE_ID) {
	    	int screenWidth = ApplicationData.screenWidth;
	    	// Screens narrower than 500 pixels use the low-resolution garage.
	    	if(screenWidth < 500) {
				UIScreen.SetCurrentScreen(new GarageScreenLow());
			} else {
	    		UIScreen.SetCurrentScreen(new TouchGarageScreen());
	    	}
            return true;
        } else if (softButtonID==BUTTON_TYRE_SELECTION_ID) {
        	 UIScreen.SetCurrentScreen(new TyreSelectionScreen());
            return true;
        } else if (softButtonID==BUTTON_PLAY_ID) {
        	// The race loads the current career track with three laps.
        	SelectTrack.selectedTrack=Career.raceID;
    		Career.lapNo = 3;
	   		UIScreen.SetCurrentScreen(new LoadingLevelScreen());
            return true;
        } else if (softButtonID==BUTTON_SHOP_ID) {
        	// The background moves to level 2, and this screen is passed as the shop's parent.
        	BackGroundDrawer.getInstance().setNextLevel(2);
	   		UIScreen.SetCurrentScreen(new CarSelectionScreen(this));
            return true;
        } else if (softButtonID==BUTTON_RANKING_ID) {
        	UIScreen.SetCurrentScreen(new SeasonTableForCareerScreen());
            return true;
        }
            
        return false;
    }
    
    private CGAndroidTexture[] iconImages = new CGAndroidTexture[6];
	/**
	 * Field initializers run after super() returns and before the constructor body, so both arrays
	 * exist when the constructor calls onFocusBack.
	 */
	private CGAndroidTexture[] iconSelImages = new CGAndroidTexture[iconImages.length];
	
    public void draw() {
    	
        String str=ApplicationData.lp.getTranslatedString(Options.languageID,"ID_TRACKSEL_NAME"+(Career.raceID+1));
        // Only 1280-wide screens place the track name at the title's height; elsewhere its y is
        // the full screen height.
        if(ApplicationData.screenWidth == 1280) {
        Utils.drawString(str, ApplicationData.screenWidth/2, ObjectsCache.menuTitle.GetHeight(), 33,0);
        } else {
        Utils.drawString(str, ApplicationData.screenWidth/2, ApplicationData.screenHeight, 33,0);			
        }
		// Any exception in this block is swallowed, so everything after the failing call is
		// skipped for that frame.
		try{
		
			// The points label is rebuilt only when Career.points differs from the cached money
			// value, so the string is not re-encoded every frame.
			if(money!= Career.points){
				moneyInfo = String.valueOf(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_CAREER_POINTS"))+ApplicationData.defaultFont.encodeDynamicString(" " + Career.points);
				money=Career.points;	
			}

		    int stepYShort =ApplicationData.getFontByID(0).getFontHeight()*9/10;
		
    	int y = ApplicationData.screenHeight / 2 - (Platform.BASE_BACKGROUND_HEIGHT / 2) + ObjectsCache.topMenuBar.GetHeight(); 
		// Grey bar slices are tiled across the full width, each position drawing both bar images.
		for (int i=0; i < ApplicationData.screenWidth;i += ObjectsCache.greyBar[0].GetWidth()) {                		
		            Graphic2D.DrawImage(ObjectsCache.greyBar[0], i, y, 20);
		            Graphic2D.DrawImage(ObjectsCache.greyBar[1], i, y, 36);
		}	
		
    	int x = ApplicationData.screenWidth / 2 - (Platform.BASE_BACKGROUND_WIDTH / 2); 
    	y = ApplicationData.screenHeight / 2 - (Platform.BASE_BACKGROUND_HEIGHT / 2) + ObjectsCache.topMenuBar.GetHeight() + ObjectsCache.greyBar[0].GetHeight() / 2;

        int h = 0;
        if (ApplicationData.screenHeight==240) {
        	h = 20;
        	h += ApplicationData.getFontByID(0).getFontHeight();
        }
        
    	x = ApplicationData.screenWidth / 2;
    	y = ApplicationData.screenHeight / 2 - ObjectsCache.arrowRight.GetHeight();
    	
    	// On 960-wide screens the track background and country image are stretched into boxes of
    	// 90% width and 80% height around their centres; a 400x300 background becomes 360x240.
    	if(ApplicationData.screenWidth == 960) {
    		int centerY = (ObjectsCache.menuTitle.GetHeight()/2) + y+ObjectsCache.menuWhiteDot.GetHeight();
    		int halfW = backBG.GetWidth()*45/100;
    		int halfH = backBG.GetHeight()*40/100;
		Graphic2D.DrawImage(backBG, x-halfW, centerY-halfH, x+halfW, centerY+halfH);
    		int countryX = x-ObjectsCache.menuWhiteDot.GetHeight()/3;
    		int countryY = (ObjectsCache.menuTitle.GetHeight()/2) + y+ObjectsCache.menuWhiteDot.GetHeight()-5;
    		int countryHalfW = countryImage.GetWidth()*45/100;
    		int countryHalfH = countryImage.GetHeight()*40/100;
		Graphic2D.DrawImage(countryImage, countryX-countryHalfW, countryY-countryHalfH, countryX+countryHalfW, countryY+countryHalfH);
    	} else {
    		Graphic2D.DrawImage(backBG, x, (ObjectsCache.menuTitle.GetHeight()/2) + y+ObjectsCache.menuWhiteDot.GetHeight(), 3);
    		Graphic2D.DrawImage(countryImage, x-ObjectsCache.menuWhiteDot.GetHeight()/3, (ObjectsCache.menuTitle.GetHeight()/2) + y+ObjectsCache.menuWhiteDot.GetHeight()-5, 3);
    	}

		// The weather background, weather icon and temperature icon sit left of the track
		// background; the temperature icon is picked by Career.wheatherID for the current race.
		Graphic2D.DrawImage(ObjectsCache.weaterBg, x - backBG.GetWidth()/2 - ObjectsCache.weaterBg.GetWidth()/2, y - ObjectsCache.weaterBg.GetHeight()*2/3 + ObjectsCache.menuWhiteDot.GetHeight(), 3);
		Graphic2D.DrawImage(ObjectsCache.weatherIcons[2], x - backBG.GetWidth()/2 - ObjectsCache.weaterBg.GetWidth()/2, y - ObjectsCache.weaterBg.GetWidth(), 3);
		Graphic2D.DrawImage(ObjectsCache.tempIcons[Career.wheatherID[Career.raceID]], x - backBG.GetWidth()/2 - ObjectsCache.weaterBg.GetWidth()/2, y - ObjectsCache.tempIcons[2].GetHeight()*5/3, 3);
		
		y = ApplicationData.screenHeight / 2 + (Platform.BASE_BACKGROUND_HEIGHT / 2)- ObjectsCache.topMenuBar.GetHeight()/2 - ObjectsCache.greyBar[0].GetHeight(); 
		for (int i=0; i < ApplicationData.screenWidth;i += ObjectsCache.greyBar[0].GetWidth()) {                		
		            Graphic2D.DrawImage(ObjectsCache.greyBar[0], i, y, 20);
		            Graphic2D.DrawImage(ObjectsCache.greyBar[1], i, y, 36);
		}	
		
		// Nineteen dots are drawn with index raceID-1 white, so raceID 3 highlights the third dot;
		// 960-wide screens place the row higher.
		if(ApplicationData.screenWidth == 960) {
			drawDots(19, Career.raceID-1,icoBg.GetWidth()*2,  ApplicationData.screenHeight/2 + backBG.GetHeight()/3 -ObjectsCache.menuWhiteDot.GetHeight()/3-ObjectsCache.menuWhiteDot.GetHeight()*7/2 );
		} else {
			drawDots(19, Career.raceID-1,icoBg.GetWidth()*2,  ApplicationData.screenHeight/2 + backBG.GetHeight()/3 -ObjectsCache.menuWhiteDot.GetHeight()/3-ObjectsCache.menuWhiteDot.GetHeight() );
		}
		
    	Utils.drawString(moneyInfo, ApplicationData.screenWidth-ApplicationData.defaultFont.getFontHeight()/2, ApplicationData.screenHeight, 40, 0);

		}catch (Exception e){
		}
    }
    private CGAndroidTexture countryImage,trackImage;
    CGAndroidTexture backBG;
    
    public void onFocusBack() {
        super.onFocusBack();
		 // The icon slots are refilled from ObjectsCache each time the screen regains focus;
		 // buttons built in the constructor keep the image objects they were given then.
		 iconImages[0] = ObjectsCache.labelForButton[12];
		 iconImages[1] = ObjectsCache.labelForButton[5];
		 iconImages[2] = ObjectsCache.labelForButton[11];
		 iconImages[3] = ObjectsCache.labelForButton[1];
		 iconImages[4] = ObjectsCache.labelForButton[1];
		 iconImages[5] = ObjectsCache.labelForButton[1];
			
		// New track and country textures are created on every focus return, and the country image
		// follows Career.raceID.
		trackImage = TextureManager.CreateAndroidTexture("/credits_ico.png");
		countryImage = TextureManager.CreateAndroidTexture(Career.countryImageNames[Career.raceID]);
         
        
    }
    
    public boolean onLeftAction() {
        return false;
    }
    
    public boolean onRightAction() {
        return false;
    }
    
    public boolean onFireAction() {
    	// Fire behaves like the left soft button, leaving for game mode selection.
    	return leftSoftButton();
    }
    
    
    public boolean leftSoftButton() {
       Clean();
       UIScreen.SetCurrentScreen(new SelectGameMode());
        return true;
    }
    
    public boolean rightSoftButton() {
        return false;
    }
    
    protected void drawWindowsCaption() {

        // if a caption is set, draw it at the top right
        if (windowCaptionText!=null) {
        	// The caption is drawn at 97% of the screen width and one font height down.
        	ApplicationData.defaultFont.drawString(windowCaptionText, ApplicationData.screenWidth*97/100, ApplicationData.defaultFont.getFontHeight(), 10);
        }
    }
    
}
