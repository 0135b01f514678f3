/*
 * Career-mode garage screen: the player cycles through karts with two arrow buttons, picks one of
 * six upgrade slots with check buttons, and buys an upgrade with the OK soft key or a locked kart
 * with a buy button. All game state lives in static fields of Career (currentKart, points,
 * availability, upgrades), which this screen reads every frame and changes on purchase. Button
 * presses arrive through actionSoftButton, which either records the chosen upgrade slot or sends
 * the press to the arrow and buy handlers. Those handlers end in updateIconShown, which swaps the
 * car image and shows or hides buttons for the new kart. The constructor must add the six upgrade
 * buttons before CheckCurrentMenuElement runs, because that method looks them up by ID.
 */
package calsalio.gui;

import android.util.Log;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UICheckButton;
import calsalio.core_gui.UIScreen;
import calsalio.engine.CareerKart;
import calsalio.engine.KartUpgrades;
import calsalio.engine.Upgrade;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class GarageScreen extends MainScreen
{
	public static int NUM_MENU_ELEMENTS = 3;
	
	/**
	 * Arrow and buy IDs are all below BUTTON_FIRST_ID, so the "id >= BUTTON_FIRST_ID" test in
	 * actionSoftButton picks out the six upgrade buttons (IDs 110 to 115).
	 */
	private final int LEFT_ARROW_ID    = 100;
	private final int RIGHT_ARROW_ID   = 101;
	private final int BUTTON_BUYCAR_ID = 105;
	private final int BUTTON_FIRST_ID  = 110;
	
	/**
	 * Index of the selected upgrade slot, 0 to 5; it picks both the checked button and the upgrade
	 * previewed in drawStatistics and bought in buyUpgrade.
	 */
	private int currentMenuElement = 0;
	private String moneyInfo;
	
	private String unlockKartInfoUnsplit;
	private Vector unlockKartInfo;
	private CGAndroidTexture upgradeIcon;
	
	public static float kartOffset = 0.f;
	
	static private int SCROLL_SPEED = 40;
	/**
	 * Static, so the count of successful purchases carries over between garage visits.
	 */
	public static int upgradesBought = 0;
	
	/**
	 * Only onUpdate reads these; with scrollXMax at 0, scrollX runs down from screen width and
	 * jumps back to it once it goes negative.
	 */
	int scrollX = 0;
	int scrollXMax = 0;
	boolean m_bBlocked = false;
	
	CGAndroidTexture carTexture = null;
	
	CGAndroidTexture [] diodsTextures = new CGAndroidTexture[5];
	CGAndroidTexture    plusTexture = null;
	
	CGAndroidTexture [] iconTextures	= new CGAndroidTexture[6];
	CGAndroidTexture [] iconSelTextures = new CGAndroidTexture[6];
	
	CGAndroidTexture    trackImage = null;
	CGAndroidTexture		locked = null;
	CGAndroidTexture [] carBuy = new CGAndroidTexture[2];
	
	/**
	 * Prices are centred over each icon (m_nPricesX), while the buttons and level lights use the
	 * icon's left edge (m_nButtonsX).
	 */
	private int [] m_nPricesX  = new int[6];
	private int [] m_nButtonsX = new int[6];
	private int m_nPricesY, m_nButtonsY;
	
	private String menuElements [] = { "ID_TUNING_MENU_TYRES",
									   "ID_TUNING_MENU_ENGINE",
									   "ID_TUNING_MENU_BRAKES",
									   "ID_TUNING_MENU_NITRO" };
	
	String kartNames [] = { "ID_KART1_NAME",
							"ID_KART2_NAME",
							"ID_KART3_NAME",
							"ID_KART4_NAME" };
	
	public GarageScreen() 
	{
		// A failure to load is only logged, and construction then goes on to the layout code.
		try
		{
			locked = TextureManager.CreateAndroidTexture("/blocked.png");
			
			plusTexture = TextureManager.CreateAndroidTexture("/g_upgrade.png");
			
			diodsTextures[0] = TextureManager.CreateAndroidTexture("/g_level0.png");
			diodsTextures[1] = TextureManager.CreateAndroidTexture("/g_level1.png");
			diodsTextures[2] = TextureManager.CreateAndroidTexture("/g_level2.png");
			diodsTextures[3] = TextureManager.CreateAndroidTexture("/g_level3.png");
			diodsTextures[4] = TextureManager.CreateAndroidTexture("/g_level4.png");

			carBuy[0] = TextureManager.CreateAndroidTexture("/car_buy.png");
			carBuy[1] = TextureManager.CreateAndroidTexture("/car_buy.png");
			
			iconTextures[0] = TextureManager.CreateAndroidTexture("/g_bkit.png");
			iconTextures[1] = TextureManager.CreateAndroidTexture("/g_boost.png");
			iconTextures[2] = TextureManager.CreateAndroidTexture("/g_brake.png");
			iconTextures[3] = TextureManager.CreateAndroidTexture("/g_engine.png");
			iconTextures[4] = TextureManager.CreateAndroidTexture("/g_susp.png");
			iconTextures[5] = TextureManager.CreateAndroidTexture("/g_tire.png");
			
			iconSelTextures[0] = TextureManager.CreateAndroidTexture("/g_bkit_s.png");
			iconSelTextures[1] = TextureManager.CreateAndroidTexture("/g_boost_s.png");
			iconSelTextures[2] = TextureManager.CreateAndroidTexture("/g_brake_s.png");
			iconSelTextures[3] = TextureManager.CreateAndroidTexture("/g_engine_s.png");
			iconSelTextures[4] = TextureManager.CreateAndroidTexture("/g_susp_s.png");
			iconSelTextures[5] = TextureManager.CreateAndroidTexture("/g_tire_s.png");
			
			trackImage = TextureManager.CreateAndroidTexture("/credits_ico.png");
			carTexture = TextureManager.CreateAndroidTexture("/carico_" + (Career.currentKart+1) + ".png");
		}
		catch(Exception e)
		{
			Log.i("","GarageScreen Error when loading image = " + e.getMessage());
			e.printStackTrace();
		}
		
		moneyInfo = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CAREER_POINTS") + ApplicationData.defaultFont.encodeDynamicString(" " + Career.points);
		
		// equal gaps around the six upgrade icons
		int bnSpace = (ApplicationData.screenWidth - iconTextures[0].GetWidth()*6) / 7;
		// With a screen width of 800 and 100-pixel icons, bnSpace = (800 - 600) / 7 = 28, so the
		// icons start at x = 28, 156, 284 and so on, 128 apart.
		int bnPoxX = bnSpace;
		// Starts from the bottom edge of the centred background, moves up by half the top bar and
		// one grey bar, then centres the icon on that grey bar; the next line lifts it one font
		// line to make room for the price text.
		int startPoxY  = ApplicationData.screenHeight/2 + Platform.BASE_BACKGROUND_HEIGHT/2 - ObjectsCache.topMenuBar.GetHeight()/2 - ObjectsCache.greyBar[0].GetHeight() + ObjectsCache.greyBar[0].GetHeight()/2 - iconTextures[0].GetHeight()/2;
		startPoxY -= ApplicationData.defaultFont.getFontHeight();
		
		// The car is drawn at y = 1.5 font heights in draw, so this centres the arrows on the car
		// image; buyPoxY below does the same for the buy button.
		int arrowPoxY = ApplicationData.defaultFont.getFontHeight()/2 + ApplicationData.defaultFont.getFontHeight() + carTexture.GetHeight()/2 - ObjectsCache.arrowRight.GetHeight()/2;
		
		m_nPricesY = startPoxY;
		m_nButtonsY = startPoxY + ApplicationData.defaultFont.getFontHeight();
		
		for (int i=0; i<6; ++i) {
			
			m_nPricesX[i] = bnPoxX + iconTextures[i].GetWidth()/2;
			m_nButtonsX[i] = bnPoxX;
			
			
			UICheckButton btn = new UICheckButton (m_nButtonsX[i], m_nButtonsY, 
							iconTextures[i], iconSelTextures[i], iconTextures[i], BUTTON_FIRST_ID + i);
			btn.setScreen (this);
			addButton(btn);
			
			bnPoxX += iconTextures[0].GetWidth() + bnSpace; 
		}
		
		currentMenuElement = 0;
		// Must come after the loop, since it calls findByID on all six upgrade buttons.
		CheckCurrentMenuElement();
		
		m_bBlocked = false;
		
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_GARAGE_SCREEN_HEADER"));
		setSoftButtonImage( ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a,
							ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
		
		setDrawTitle(false);
		
		//RIGHT
		
	    UIAnimatedButtonH btAnim = new UIAnimatedButtonH(ApplicationData.screenWidth/2 +  Platform.BASE_BACKGROUND_WIDTH/2 - ObjectsCache.menuSbOK.GetWidth()*2 - ObjectsCache.arrowLeft.GetWidth()/2,
                arrowPoxY,
                ObjectsCache.arrowRight,
                ObjectsCache.arrowRight_a,
                RIGHT_ARROW_ID);
		btAnim.setScreen(this);
		btAnim.setAnimDir(1.f);
		addButton(btAnim);
		
		//LEFT
	    btAnim = new UIAnimatedButtonH(ApplicationData.screenWidth/2 - Platform.BASE_BACKGROUND_WIDTH/2 + ObjectsCache.menuSbOK.GetWidth()*2 - ObjectsCache.arrowLeft.GetWidth()/2, 
		                               arrowPoxY, 
		                               ObjectsCache.arrowLeft, 
		                               ObjectsCache.arrowLeft_a, 
		                               LEFT_ARROW_ID);
		btAnim.setScreen(this);
		btAnim.setAnimDir(-1.f);
		addButton(btAnim);
		
		//Car buy button
		int buyPoxY = ApplicationData.defaultFont.getFontHeight()/2 + ApplicationData.defaultFont.getFontHeight() + carTexture.GetHeight()/2 - carBuy[0].GetHeight()/2;
		UIButton btn = new UIButton (ApplicationData.screenWidth/2 - carBuy[0].GetWidth()/2,
										buyPoxY,
										carBuy[0], carBuy[0], carBuy[0], BUTTON_BUYCAR_ID);
		btn.setScreen(this);
		addButton(btn);
		// Hidden at first; updateIconShown shows it only when the current kart is locked.
		btn.setVisible(false);
	}
	
	/**
	 * Does nothing, so the positions set up in the constructor stay as they are.
	 */
	public void autoSize()
	{
		return;
	}
	
	

	// grey background, blue bar up to the value after the next upgrade, red bar up to the current value
	private void drawStat(int x, int y, float mainV, float currV) 
	{
		// Clip widths scale the bar image, so a value of 1 fills it; with wr = 200, currV = 0.6
		// and mainV = 0.5, the blue clip is 120 pixels and the red one 100.
		int wr = ObjectsCache.tuningStatsGrey.GetWidth();
		int hr = ObjectsCache.tuningStatsGrey.GetHeight();
		
		Graphic2D.DrawImage(ObjectsCache.tuningStatsGrey, x, y, 20);
		Graphic2D.SetClip(x, y, (int)(wr*currV), hr);
		Graphic2D.DrawImage(ObjectsCache.tuningStatsBlue, x, y, 20);
		Graphic2D.SetClip(x, y, (int)(wr*mainV), hr);
		Graphic2D.DrawImage(ObjectsCache.tuningStatsRed, x, y, 20);
		// Resets the clip to the full screen so later drawing is not cut to the last bar.
		Graphic2D.SetClip(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
	}
	
	private void drawStatistics(int poxX, int poxY)
	{
		// Row pitch is the bar height plus a fifth; a 20-pixel bar gives rows 24 pixels apart.
		int stepY = ObjectsCache.tuningStatsGrey.GetHeight() + ObjectsCache.tuningStatsGrey.GetHeight()/5;
		
		CareerKart playerKart = Career.getKart(Career.currentKart);
		Upgrade upgrade    	  = Career.getNextUpgrade(Career.currentKart, currentMenuElement);
		// Slots 0, 1 and 2 of addValues are read as power, handling and nitro gains of the next
		// upgrade in the selected slot; with no upgrade left, each gain is 0 and the bars show no
		// preview.
		float addPower 		  = upgrade == null ? 0		: upgrade.addValues[0];
		float addHandling 	  = upgrade == null ? 0   	: upgrade.addValues[1];
		float addNitro 		  = upgrade == null ? 0 	: upgrade.addValues[2];

		// Locked karts show only their current stats, with no upgrade preview.
		if(!Career.isKartAvailable(Career.currentKart))
		{
			addPower 	 = 0;
			addHandling  = 0;
			addNitro 	 = 0;
		}
		
		drawStat(ApplicationData.screenWidth/2 - ObjectsCache.tuningStatsGrey.GetWidth()/2, poxY, playerKart.power, playerKart.power + addPower);
		drawStat(ApplicationData.screenWidth/2 - ObjectsCache.tuningStatsGrey.GetWidth()/2, poxY + stepY, playerKart.handling, playerKart.handling + addHandling);
		drawStat(ApplicationData.screenWidth/2 - ObjectsCache.tuningStatsGrey.GetWidth()/2, poxY + stepY*2, playerKart.nitro, playerKart.nitro + addNitro);
		
		// Moves the labels down half a bar so they line up with the bars' middles; they sit to the
		// right of the bars, a tenth of a bar width past their end.
		poxY += ObjectsCache.tuningStatsGrey.GetHeight()/2;
		Utils.drawString(	ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TUNING_POWER"), 
							ApplicationData.screenWidth/2 +  ObjectsCache.tuningStatsGrey.GetWidth()/2 + ObjectsCache.tuningStatsGrey.GetWidth()/10, 
							poxY, 
							6, 
							0);
		Utils.drawString(	ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TUNING_HANDLING"), 
							ApplicationData.screenWidth/2 +  ObjectsCache.tuningStatsGrey.GetWidth()/2 + ObjectsCache.tuningStatsGrey.GetWidth()/10, 
							poxY + stepY, 
							6, 
							0);
		Utils.drawString(	ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TUNING_NITRO"), 
							ApplicationData.screenWidth/2 +  ObjectsCache.tuningStatsGrey.GetWidth()/2 + ObjectsCache.tuningStatsGrey.GetWidth()/10, 
							poxY + stepY*2, 
							6, 
							0);
	}
	
	private void updateIconShown()
	{
		// Runs on every kart change, so the icon always matches Career.currentKart.
		carTexture = TextureManager.CreateAndroidTexture("/carico_" + (Career.currentKart+1) + ".png");
		
		// Hide first, then show again only for a locked kart, so the button never stays visible
		// after moving to an owned kart.
		findByID (BUTTON_BUYCAR_ID).setVisible(false);
		
		if (!Career.isKartAvailable (Career.currentKart))
		{
			DisableButtons();
			findByID (BUTTON_BUYCAR_ID).setVisible(true);
		}
		else
		{
			EnableButtons();
			CheckCurrentMenuElement();
		}
	}
	
	/**
	 * Marks all six buttons active and unchecked, then checks the one for currentMenuElement; that
	 * index must be 0 to 5, or findByID gets an ID no button has.
	 */
	protected void CheckCurrentMenuElement()
	{
		//Clear
		for (int i=0; i<6; ++i)
		{
			findByID (BUTTON_FIRST_ID + i).setActive (true);
			findByID (BUTTON_FIRST_ID + i).setCheck(false);
		}
		findByID (BUTTON_FIRST_ID + currentMenuElement).setCheck(true);
	}
	
	protected void DisableButtons ()
	{
		for (int i=0; i<6; ++i)
			findByID (BUTTON_FIRST_ID + i).setActive (false);
	}
	
	protected void EnableButtons()
	{
		for (int i=0; i<6; ++i)
			findByID (BUTTON_FIRST_ID + i).setActive (false);
	}
	
	public void buyUpgrade()
	{
		// -2 means not enough points and -1 means no upgrade is left; any other value counts as a
		// purchase.
		int response   = Career.upgradeKart(Career.currentKart, currentMenuElement, false);
		
		if (response == -2)
			displayShortPopupWindow ("ID_UPGRADE_INFO", "ID_UPGRADE_NO_ENOUGH_MONEY");
		else if (response == -1)
			displayShortPopupWindow ("ID_UPGRADE_INFO", "ID_UPGRADE_NO_MORE_UPGRADES");
		else
		{
			upgradesBought++;
			displayShortPopupWindow ("ID_UPGRADE_INFO", "ID_UPGRADE_BOUGHT_NITRO");
		}
		
		// Rebuilt after every attempt, so the points shown match Career.points whether or not the
		// purchase went through.
		moneyInfo = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CAREER_POINTS") 
			      + ApplicationData.defaultFont.encodeDynamicString(" " + Career.points);
	}

	protected void onBuyCar()
	{
		// The buy button is visible only for a locked kart (see updateIconShown), so this also
		// stops a second purchase of the same kart.
		if (findByID (BUTTON_BUYCAR_ID).getVisible())
		{
			if (Career.points >= Career.kartCosts [Career.currentKart])
			{
				// The cost is taken off and the kart marked as owned in one step, then the upgrade
				// buttons are refreshed for it.
				Career.points -= Career.kartCosts [Career.currentKart];
				Career.isKartAvailable [Career.currentKart] = true;
				
				findByID (BUTTON_BUYCAR_ID).setVisible (false);
				EnableButtons();
				CheckCurrentMenuElement();
			}
			else
				displayShortPopupWindow ("ID_UPGRADE_INFO", "ID_UPGRADE_NO_ENOUGH_MONEY");
		}
	}
	
	public void displayShortPopupWindow(String title, String message)
	{
		// Every message on this screen, not just the money one, opens this popup, and this screen
		// is passed to it.
		UIScreen.SetCurrentScreen(new NoEnoughMoneyTB(title, message, this));
	}


    public void draw()
    {
        final int CAR_POX_Y = ApplicationData.defaultFont.getFontHeight();
        
        int cy = ApplicationData.defaultFont.getFontHeight ();
        
        
        if (!Career.isKartAvailable (Career.currentKart))
        {
        	// Locked karts show their price after the name, for example a name followed by " -
        	// $500".
        	String text = ApplicationData.lp.getTranslatedString(Options.languageID, kartNames[Career.currentKart]) 
        				+ ApplicationData.defaultFont.encodeDynamicString(" - $" + Career.kartCosts [Career.currentKart]);
        	Utils.drawString (text, 
        							ApplicationData.screenWidth >> 1,
        							cy,
        							17,
        							0);
        }
        else
        	Utils.drawString (ApplicationData.lp.getTranslatedString(Options.languageID, kartNames[Career.currentKart]), 
        							ApplicationData.screenWidth >> 1,
        							cy,
        							17,
        							0);
		
    	
        
        // cy = 1.5 font heights; with a 20-pixel font the car is drawn at y = 30, the same height
        // the arrow and buy buttons were centred on.
        cy = CAR_POX_Y + ApplicationData.defaultFont.getFontHeight()/2;
        
		Graphic2D.DrawImage(carTexture, ApplicationData.screenWidth >> 1, cy, 17);
 		
		if (!Career.isKartAvailable (Career.currentKart))
		{
			// x = (car width / 2 + screen width) / 2: on an 800-pixel screen with a 200-pixel car
			// that is 450, a quarter of the car's width right of centre, and two thirds of the way
			// down the car.
			Graphic2D.DrawImage (locked, 
								(carTexture.GetWidth()/2 + ApplicationData.screenWidth) >> 1,
								cy + carTexture.GetHeight()*2/3,
								3);
		}
 		
		Graphic2D.DrawImage(trackImage, 
				ApplicationData.screenWidth*44/100,
				ApplicationData.screenHeight, 
				40);
		
		// On screens under 300 pixels high, the points text moves beside the icon at a third of
		// the height instead of sitting at the bottom centre.
		if(ApplicationData.screenHeight < 300)
		{
			Utils.drawString(moneyInfo, 
								+trackImage.GetWidth()/2+trackImage.GetWidth()+2, 
								ApplicationData.screenHeight/3, 
								6, 
								0);
		}
		else
		{
			Utils.drawString(moneyInfo, 
								ApplicationData.screenWidth/2, 
								ApplicationData.screenHeight, 
								33, 
								0);
		}
		
		// The stat bars start one car height below the car's y, so they come after the image.
		drawStatistics((ApplicationData.screenWidth-ObjectsCache.menuRedLine.GetWidth())>>1, carTexture.GetHeight()+cy);
    }
    
    public void drawWindowForeground()
    {
    	Upgrade nextUpgrade;
    	KartUpgrades levelsPerUpgrade;
    	
    	// Loops over the six upgrade slots; a slot with no next upgrade shows only the full level
    	// lights (index 4).
    	for (int i=0; i<6; ++i)
    	{
    		nextUpgrade = Career.getNextUpgrade(Career.currentKart, i);
    		
    		if (nextUpgrade != null)
    		{
    			String text = "" + nextUpgrade.cost;
    			Utils.drawString (ApplicationData.defaultFont.encodeDynamicString (text), 
    								m_nPricesX[i],
    								m_nPricesY,
    								3,
    								0);
    			// The plus mark appears only when the player can afford that slot's next upgrade.
    			if (Career.points >= nextUpgrade.cost)
    				Graphic2D.DrawImage (plusTexture, m_nButtonsX[i] + iconTextures[0].GetWidth(), m_nButtonsY, 3);
    			
    			int nLevel      = nextUpgrade.level + 1;
    			levelsPerUpgrade = Career.kartUpgrades [Career.currentKart];
    			
    			// This overwrites the value just computed from nextUpgrade.level; diodsTextures
    			// has five entries, so upgradeLevels[i] + 1 must lie between 0 and 4.
    			nLevel = Career.playerKarts[Career.currentKart].upgradeLevels[i] + 1;
    			
    			Graphic2D.DrawImage (diodsTextures[nLevel], m_nButtonsX[i], m_nButtonsY, 20);
    		}
    		else
    		{
    			Graphic2D.DrawImage (diodsTextures[4], m_nButtonsX[i], m_nButtonsY, 20);
    		}
    	}
    }

	@Override
	public boolean leftSoftButton() {
		// Purchases happen only for an owned kart; the key is reported as handled either way.
		if (Career.isKartAvailable(Career.currentKart))
		{
			buyUpgrade();
			updateIconShown();
		}
		return true;
	}

	public void onUpdate (float dt)
	{
		lifeTime += dt;
		
		// A negative offset halves each frame, for example -8, -4, -2, and so moves toward zero;
		// positive offsets stay as they are.
		if(kartOffset < 0)
			kartOffset /= 2;
		
		// The cast drops fractions: at 40 pixels per second, dt = 0.1 moves 4 pixels, but any dt
		// under 0.025 moves nothing.
		scrollX -= (int)(SCROLL_SPEED * dt);
		if(scrollX < scrollXMax)
			scrollX = ApplicationData.screenWidth;
	}

	@Override
	public boolean rightSoftButton()
	{
		SetCurrentScreen(new CareerScreen());
		return true;
	}
	
	@Override
	public boolean actionSoftButton(int id, boolean is_defaultAction) 
	{
		boolean result = true;
		
		// If the base class handles the press and the ID is an upgrade button, that slot becomes
		// the selection; arrow and buy IDs fall below BUTTON_FIRST_ID and skip that branch.
		if (super.actionSoftButton(id, is_defaultAction) == true)
		{	
			if (id >= BUTTON_FIRST_ID)
			{
				currentMenuElement = id - BUTTON_FIRST_ID;
				CheckCurrentMenuElement();
			}
		}
		else
		{
			// Arrow and buy handling runs only for non-default actions; anything else returns
			// false so the caller can handle it.
			if(!is_defaultAction)
			{
				unselectAllButtons();
				
				if (id == LEFT_ARROW_ID)
				{
					onLeftAction();
				}
				else if (id == RIGHT_ARROW_ID)
				{
					onRightAction();
				}
				else if (id == BUTTON_BUYCAR_ID)
				{
					onBuyCar();
				}
				else
					result = false;
			}
			else
				result = false;
		}
		
		return result;
	}

	@Override
	public boolean onRightAction() 
	{
		Career.currentKart++;
		
		// Wraps at NUM_MENU_ELEMENTS (3): 0, 1, 2, then back to 0; onLeftAction wraps the other
		// way, so 0 goes to 2.
		if(Career.currentKart == NUM_MENU_ELEMENTS)
			Career.currentKart = 0;
		
		updateIconShown();
		
    	return true;
	}

	@Override
	public boolean onLeftAction() 
	{
		Career.currentKart--;
		
		if(Career.currentKart < 0)
			Career.currentKart = NUM_MENU_ELEMENTS-1;
		
		updateIconShown();
		
    	return true;
	}

	@Override
	public boolean onFireAction() 
	{
		// Fire acts the same as the OK soft key, so it buys an upgrade for an owned kart.
		return leftSoftButton();
	}
	
	@Override
	public boolean selectRightAction() 
	{
		boolean result = true;
		
		// Only highlights the arrow; false means no button with that ID exists.
		UIButton button = findByID(RIGHT_ARROW_ID);
		
		if(button != null)
		{
			button.setSelect (true);
		}
		else
			result = false;
			
		return result;
	}

	@Override
	public boolean selectLeftAction() 
	{
		boolean result = true;
		
		UIButton button = findByID(LEFT_ARROW_ID);
		
		if(button != null)
		{
			button.setSelect (true);
		}
		else
			result = false;
			
		return result;
	}

	public void smsSentFailed(Object o)
	{
	}

}
