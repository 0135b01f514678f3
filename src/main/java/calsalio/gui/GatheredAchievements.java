/*
 * A screen that shows one of six achievements at a time: a completed or not-completed image, an "n
 * / 6" counter, a short title, and a floating text box holding the long description. The static
 * selectedAchiev picks the achievement. The constructor resets it to 0, and the arrow buttons or
 * left/right actions step it with wrap-around. Each change calls updateAchievementInfo, which
 * rebuilds the cached strings and the box text, so draw only renders what is already prepared.
 * Back and fire both return to the trophy menu.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIFloatingTextBox;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class GatheredAchievements extends MainScreen 
{
    private String csText1;
    private String csText2;
    private String csText3;
    private String csText4;

	private final int LEFT_ARROW_ID			= 100;
	private final int RIGHT_ARROW_ID		= 101;
	private UIFloatingTextBox infoBox;
    private int nStartBoxY					= 0;
    private int nStopBoxY					= 0;
    private int nBoxWidth					= 0;
	public GatheredAchievements()
	{
        setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
        setDrawTitle(false);
		
		selectedAchiev = 0;
		
		achievImages = new CGAndroidTexture[2];
        achievImages[0] = TextureManager.CreateAndroidTexture("/achi_yes.png"); 
        achievImages[1] = TextureManager.CreateAndroidTexture("/achi_no.png"); 
		
        int y = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2  + ObjectsCache.topMenuBar.GetHeight() + ObjectsCache.greyBar[0].GetHeight() / 2 - ObjectsCache.arrowLeft.GetHeight() / 2;
        y = ApplicationData.screenHeight  / 2 - ObjectsCache.arrowLeft.GetHeight() / 2;
        int x = ApplicationData.screenWidth - ObjectsCache.arrowRight.GetHeight();
		
        // Arrows sit at fixed fractions of the width, e.g. on an 800 pixel screen the right arrow
        // is at x 704 and the left at x 24.
        UIAnimatedButtonH moveRight = new UIAnimatedButtonH(88 * ApplicationData.screenWidth / 100, y, ObjectsCache.arrowRight, ObjectsCache.arrowRight_a, RIGHT_ARROW_ID);
        moveRight.setScreen(this);
        moveRight.setAnimDir(1);
        addButton(moveRight);

        UIAnimatedButtonH moveLeft = new UIAnimatedButtonH(3 * ApplicationData.screenWidth / 100, y, ObjectsCache.arrowLeft, ObjectsCache.arrowLeft_a, LEFT_ARROW_ID);
        moveLeft.setScreen(this);
        moveLeft.setAnimDir(-1);
        addButton(moveLeft);

        // The box starts four font lines plus one OK soft button height above the bottom of the
        // centred background.
        nStartBoxY = ApplicationData.screenHeight / 2 + Platform.BASE_BACKGROUND_HEIGHT / 2 - ObjectsCache.menuSbOK.GetHeight() - ApplicationData.getFontByID(0).getFontHeight() * 4;

        // On short screens that start would rise above the middle, where the image and captions
        // are drawn, so it is clamped to the screen middle.
        if(nStartBoxY < ApplicationData.screenHeight / 2)
        {
            nStartBoxY = ApplicationData.screenHeight / 2;
        }
	
        if(ApplicationData.screenWidth >= 960)
        {
        	nStartBoxY += ApplicationData.defaultFont.getFontHeight();
        }
        
        // Box height is exactly three lines of font 0. The width leaves 2 pixels on each side,
        // e.g. 800 gives a width of 796 placed at x 2.
        nStopBoxY = nStartBoxY + ApplicationData.getFontByID(0).getFontHeight() * 3;

        nBoxWidth  = ApplicationData.screenWidth - 4;
				
	    // info box with the long description of the selected achievement
	     infoBox = new UIFloatingTextBox(false, (ApplicationData.screenWidth - nBoxWidth) / 2, nStartBoxY, nBoxWidth, nStopBoxY - nStartBoxY);
	     
	     // Must run after infoBox is created, since it writes the long description into it.
	     updateAchievementInfo();
	}
	
	static public int selectedAchiev = 0;
	private CGAndroidTexture achievImages[] = null; 

	public void onFocusBack()
	{
		super.onFocusBack();
		
		// Reloads the two achievement images if the array is null when the screen regains focus;
		// draw dereferences achievImages[0] without a check.
		if(achievImages == null)
		{
			achievImages = new CGAndroidTexture[2];
	        achievImages[0] = TextureManager.CreateAndroidTexture("/achi_yes.png"); 
	        achievImages[1] = TextureManager.CreateAndroidTexture("/achi_no.png"); 
		}
	}
	
	private void updateAchievementInfo()
	{
        // Counter is shown 1-based, so index 0 displays as "1 / 6".
        csText1 = ApplicationData.defaultFont.encodeDynamicString((selectedAchiev + 1) + " / " + 6);
        // Text IDs are built from the index, e.g. achievement 2 uses ID_ACH_SHORT_2 and
        // ID_ACH_LONG_2.
        csText2 = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_ACH_SHORT_" + selectedAchiev);
        csText3 = (selectedAchiev < 3) ? "" : ApplicationData.lp.getTranslatedString(Options.languageID, "ID_ACH_QR");
		
		if(ApplicationData.achievements.isAchievementCompleted(selectedAchiev))
		{
			csText4 = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_UNLOCKED");
		}
		else
		{
			csText4 = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LOCKED");
		}
		
		this.infoBox.setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_ACH_LONG_" + selectedAchiev));
	}
	
	public void draw()
	{
		int y = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight();

		// Tiles both grey bar images across the full width, starting at the bottom edge of the top
		// menu bar.
		for(int x=0;x<ApplicationData.screenWidth;x+=ObjectsCache.greyBar[0].GetWidth())
		{
			Graphic2D.DrawImage(ObjectsCache.greyBar[0], x, y, 20);
			Graphic2D.DrawImage(ObjectsCache.greyBar[1], x, y, 36);
		}
		
		int x = ApplicationData.screenWidth / 2;
		y = ApplicationData.screenHeight / 2 - achievImages[0].GetHeight() / 2;

		boolean isCompleted = ApplicationData.achievements.isAchievementCompleted(selectedAchiev);
		
		if(isCompleted)
		{
			Graphic2D.DrawImage(achievImages[0], x, y, 3);
		}
		else
		{
			Graphic2D.DrawImage(achievImages[1], x, y, 3);
		}
		
		// Counter and short title are laid out below the image, each on its own line of font 0.
		y =  y +ObjectsCache.greyBar[0].GetHeight() / 2;
		y += ApplicationData.defaultFont.getFontHeight();
		
		if(ApplicationData.screenWidth == 960)
		{
			y += ApplicationData.defaultFont.getFontHeight();
		}

        Utils.drawString(csText1, (ApplicationData.screenWidth >> 1), y, 17, 0);
        y += ApplicationData.getFontByID(0).getFontHeight();

        Utils.drawString(csText2, (ApplicationData.screenWidth >> 1), y, 17, 0);
        y += ApplicationData.getFontByID(0).getFontHeight();

        this.infoBox.draw();
	}
	
	public boolean actionSoftButton(int id, boolean bTouch) 
	{
		if(super.actionSoftButton(id, bTouch))
		{
			return true;
		}
		
		// Arrows act only on release, after the base screen declines the event and all buttons are
		// deselected.
		if(!bTouch)
		{
			unselectAllButtons();

			if(id == LEFT_ARROW_ID)
			{
				onLeftAction();
				return true;
			}
			else if(id == RIGHT_ARROW_ID)
			{
				onRightAction();
				return true;
			}
			
		}

		return false;
	}

	public boolean onLeftAction()
	{
		selectedAchiev--;
		
		// Wraps so that stepping back from 0 reaches 5, the last of the six achievements.
		if(selectedAchiev < 0)
		{
			selectedAchiev = 5;
		}
		
		updateAchievementInfo();
		
		return true;
	}

	public boolean onRightAction()
	{
		selectedAchiev++;
		
		// Wraps so that stepping forward from 5 returns to 0.
		if(selectedAchiev >= 6)
		{
			selectedAchiev = 0;
		}
		
		updateAchievementInfo();
		
		return true;
	}
	
	public boolean leftSoftButton()
	{
		// back to the trophy menu
		BackGroundDrawer.getInstance().setNextLevel(1);
		UIScreen.SetCurrentScreen(new TrophyMenuScreen());

		return true;
	}
	
	public boolean rightSoftButton()
	{
		return false;
	}
	
	public boolean selectLeftAction()
	{
		boolean rv = false;
		UIButton pb = findByID(LEFT_ARROW_ID);

		if(pb != null)
		{
			pb.setSelect(true);

			rv = true;
		}

		return rv;
	}
	
	public boolean onFireAction()
	{
		return leftSoftButton();
	}

	public boolean selectRightAction()
	{
		boolean rv = false;
		UIButton pb = findByID(RIGHT_ARROW_ID);

		if(pb != null)
		{
			pb.setSelect(true);

			rv = true;
		}
		return rv;
	}

	/**
	 * Empty body: the positions computed in the constructor are not recomputed here.
	 */
	public void autoSize()
	{
		
	}
}
