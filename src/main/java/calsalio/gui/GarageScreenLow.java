/*
 * A career garage screen where the player steps through ten kart upgrade items with arrow buttons
 * and buys the item on show. The index currentMenuElement is shared by items, isUpgradesLocked and
 * typesUpgrade, so the three run in parallel by position. Lock flags and a bought counter are
 * loaded from the "upg" store at construction and written back only when the screen is left
 * through leftSoftButton. Pressing the central button on a locked item opens a confirmation
 * screen. buyOutSide then charges through Career.upgradeKart and unlocks the item on success.
 */
package calsalio.gui;

import android.util.Log;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UI2ElementButtonTouch;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.BGStore;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class GarageScreenLow extends MainScreen implements IGarage
{
	private final int LEFT_ARROW_ID = 100;
	private final int RIGHT_ARROW_ID = 101;
	private final int BUTTON_ID = 102;
	/**
	 * Single central button whose caption and lock icon are swapped by updateState whenever the
	 * selection moves, rather than one button per item.
	 */
	ElementButton elementButton;
	/**
	 * Set by buyUpgrade to the localized points text after each purchase attempt.
	 */
	String moneyInfo;
	/**
	 * Index into items, isUpgradesLocked and typesUpgrade; kept in 0..9 by the wrap-around in
	 * updateState.
	 */
	private int currentMenuElement = 0;
	class ItemInfo
	{
		public String nameID;
		public boolean isLocked = true;
	}
	Vector<ItemInfo> items = new Vector<ItemInfo>();

	public final int UPGRADE_TYPE_POWER = 0;
	public final int UPGRADE_TYPE_HANDLING = 1;
	public final int UPGRADE_TYPE_NITRO = 2;
	public final int UPGRADE_TYPE_BOOST_POWER = 0;
	public final int UPGRADE_TYPE_BOOST_TIME = 1;

	/**
	 * Indexed like items; true means the item is not bought yet. Filled from the store by
	 * readUpgradeState.
	 */
	private boolean[] isUpgradesLocked = new boolean[10];
	public static int upgradesBought = 0;
	/**
	 * Upgrade type applied by each garage item
	 */
	private int[] typesUpgrade = new int[10];
	/**
	 * Upgrade type chosen in buy and used later by buyOutSide, so it must not change while the
	 * confirmation screen is open.
	 */
	int outsideUpgrade;
	
	public GarageScreenLow()
	{
		typesUpgrade[0] = UPGRADE_TYPE_POWER;
		typesUpgrade[1] = UPGRADE_TYPE_HANDLING;
		typesUpgrade[2] = UPGRADE_TYPE_HANDLING;
		typesUpgrade[3] = UPGRADE_TYPE_POWER;
		typesUpgrade[4] = UPGRADE_TYPE_HANDLING;
		typesUpgrade[5] = UPGRADE_TYPE_NITRO;
		typesUpgrade[6] = UPGRADE_TYPE_POWER;
		typesUpgrade[7] = UPGRADE_TYPE_NITRO;
		typesUpgrade[8] = UPGRADE_TYPE_NITRO;
		typesUpgrade[9] = UPGRADE_TYPE_POWER;
		
		// These textures are assigned before init() because the ElementButton constructor copies
		// them into its own fields; created later, the button would hold nulls.
		locked1 = TextureManager.CreateAndroidTexture("/locked.png");
		unLocked = TextureManager.CreateAndroidTexture("/unlocked.png");
		
		init();
	}
	
	protected void init()
	{		
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);

        int y = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2  + ObjectsCache.topMenuBar.GetHeight() + ObjectsCache.greyBar[0].GetHeight() / 2 - ObjectsCache.arrowLeft.GetHeight() / 2;
        y = ApplicationData.screenHeight  / 2 - ObjectsCache.arrowLeft.GetHeight() / 2;
        int x = ApplicationData.screenWidth - ObjectsCache.arrowRight.GetHeight();
		
        UIAnimatedButtonH moveRight = new UIAnimatedButtonH(x, y, ObjectsCache.arrowRight, ObjectsCache.arrowRight_a, RIGHT_ARROW_ID);
        moveRight.setScreen(this);
        moveRight.setAnimDir(1);
        addButton(moveRight);

        UIAnimatedButtonH moveLeft = new UIAnimatedButtonH(0, y, ObjectsCache.arrowLeft, ObjectsCache.arrowLeft_a, LEFT_ARROW_ID);
        moveLeft.setScreen(this);
        moveLeft.setAnimDir(-1);
        addButton(moveLeft);
        
        elementButton = new ElementButton("GID_ELECTRONICS", BUTTON_ID);
        elementButton.setScreen(this);
        addButton(elementButton);
		
		// Order matters: updateState indexes items and isUpgradesLocked, so both must be filled by
		// the two calls before it.
		createItemsInfo();
		readUpgradeState();
		updateState();
	}
	protected CGAndroidTexture locked1, unLocked;
	class ElementButton extends UI2ElementButtonTouch
	{ 
		boolean isLocked = true;
		CGAndroidTexture locked, unlocked, current;
		public void draw()
		{
			super.draw();
			
			// The icon is offset from the button's left/top by its own size, so it follows the
			// button wherever it is placed.
			Graphic2D.DrawImage((isLocked) ? locked : unlocked, left + locked.GetWidth() / 2, top + locked.GetHeight() / 4, 20);
			
			if(isLocked)
			{
				// The fixed price line appears only under a locked item; bought items show just
				// the caption and the unlocked icon.
				Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_PRICE") + (ApplicationData.defaultFont.encodeDynamicString(": 250$")), 
						 ApplicationData.screenWidth / 2, 
						 top + 2 * ObjectsCache.menuListItem.GetHeight(), 
						 3, 0);
			}
		}
		
		public ElementButton(String buttonTitle, int action)
		{		
            super(ApplicationData.screenWidth / 2 - ObjectsCache.menuListItem.GetWidth() / 2,
                    ApplicationData.screenHeight / 2 - ObjectsCache.menuListItem.GetHeight() / 2,
                     ObjectsCache.menuListItem, ObjectsCache.menuListItemSelect, ObjectsCache.menuListItem, null, action);
            setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, buttonTitle));
    		locked = locked1;
    		unlocked = unLocked;
		}
		
		public void setLocking(boolean lock)
		{
			isLocked = lock;
		}
		
		public void setText(String text)
		{
			// Unlike the constructor, this writes caption directly, translating the given ID in
			// the current language.
			caption = ApplicationData.lp.getTranslatedString(Options.languageID, text);
		}
	}
	
	protected void createItemsInfo()
	{
		ItemInfo info = new ItemInfo();
		info.nameID = "GID_ELECTRONICS";
		
		ItemInfo info2 = new ItemInfo();
		info2.nameID = "GID_AREODYNAMICS";
		
		ItemInfo info3 = new ItemInfo();
		info3.nameID = "GID_SUSPENSION";
		
		ItemInfo info4 = new ItemInfo();
		info4.nameID = "GID_TRACTION";
		
		ItemInfo info5 = new ItemInfo();
		info5.nameID = "GID_WEIGHT";
		
		ItemInfo info6 = new ItemInfo();
		info6.nameID = "GID_GAERBOX";
		
		ItemInfo info7 = new ItemInfo();
		info7.nameID = "GID_ENGINE";
		
		ItemInfo info8 = new ItemInfo();
		info8.nameID = "ID_TUNING_NITRO";
		
		ItemInfo info9 = new ItemInfo();
		info9.nameID = "GID_TYRES";
		
		ItemInfo info10 = new ItemInfo();
		info10.nameID = "GID_EXHAUST";
		
		items.addElement(info);
		items.addElement(info2);
		items.addElement(info3);
		items.addElement(info4);
		items.addElement(info5);
		items.addElement(info6);
		items.addElement(info7);
		items.addElement(info8);
		items.addElement(info9);
		items.addElement(info10);
	}
	
	/**
	 * Wraps the index at both ends, e.g. 0 minus one gives -1, which becomes 9, and 9 plus one
	 * gives 10, which becomes 0. It then copies the stored lock flag into the item and the button.
	 */
	protected void updateState()
	{
		if(currentMenuElement < 0)
		{
			currentMenuElement = items.size() - 1;
		}
		if(currentMenuElement >= items.size())
		{
			currentMenuElement = 0;
		}
		
		items.elementAt(currentMenuElement).isLocked = isUpgradesLocked[currentMenuElement];
		
		elementButton.setText(items.elementAt(currentMenuElement).nameID);
		elementButton.setLocking(items.elementAt(currentMenuElement).isLocked);
	}
	
	public void draw()
	{
		super.draw();
		
		// Centres the current career points on the soft button row at the bottom of the screen.
		int y = ApplicationData.screenHeight - ObjectsCache.menuSbBACK.GetHeight() / 2;
		int x = ApplicationData.screenWidth / 2;

		String currentMoney = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CAREER_POINTS") + (ApplicationData.defaultFont.encodeDynamicString(Integer.toString(Career.points)));
		Utils.drawString(currentMoney, x, y, 3, 0);
	}
	
	public boolean onLeftAction()
	{
		currentMenuElement--;
		updateState();
		return true;
	}
	
	public boolean onRightAction()
	{
		currentMenuElement++;
		updateState();
		return true;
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
	
	/**
	 * Fire behaves like Back, so it also saves the upgrade state and leaves for the career screen.
	 */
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

	public boolean actionSoftButton(int id, boolean pressed) 
	{
		// The base screen gets the first chance at the event. Arrow and item actions run only on
		// release (pressed false), after every button is deselected.
		if(super.actionSoftButton(id, pressed))
		{
			return true;
		}
		
		if(!pressed)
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
			else if(id == BUTTON_ID)
			{
				// The selected slot picks its upgrade type, e.g. slot 3 maps to UPGRADE_TYPE_POWER
				// and slot 7 to UPGRADE_TYPE_NITRO.
				buy(typesUpgrade[currentMenuElement]);
				return true;
			}
		}
		return false;
	}

	public boolean leftSoftButton()
	{
		// Saving here is the only point where lock flags reach the store, so any other way off
		// this screen drops purchases made on it.
		saveUpgradeState();

		BackGroundDrawer.getInstance().setNextLevel(3);
		UIScreen.SetCurrentScreen(new CareerScreen());
		
		return true;
	}
	
	private final void buy(int upgradeType)
	{
		outsideUpgrade = upgradeType;

		// On an item already bought, nothing is asked and only the display is refreshed.
		if(isUpgradesLocked[currentMenuElement])
		{
			UIScreen.SetCurrentScreen(new AskForBuyUpgrade(this));
		}
		
		updateState();
	}
	
	@Override
	public void buyOutSide()
	{
		// Re-checks the lock flag so the same slot is not charged twice. On failure the item stays
		// locked and buyUpgrade has already pushed an error popup.
		if(isUpgradesLocked[currentMenuElement])
		{
			if(buyUpgrade(outsideUpgrade))
			{
				isUpgradesLocked[currentMenuElement] = false;
				items.elementAt(currentMenuElement).isLocked = false;
			}
			else
			{
				items.elementAt(currentMenuElement).isLocked = true;
			}
		}
		
		updateState();
	}
	
	public void displayShortPopupWindow(String titleID, String informationID)
    {
    	UIScreen.SetCurrentScreen(new NoEnoughMoneyTB(titleID, informationID, this));
    }
	
	public boolean buyUpgrade(int upgradeType)
	{
		boolean isUpgraded = false;
		
		// Career.upgradeKart returns -2 for not enough points, -1 when no upgrade of that type is
		// left, and any other value counts as success.
		int upgraded = Career.upgradeKart(Career.currentKart, upgradeType, false);
		
    	if(upgraded == -2)
    	{
        	displayShortPopupWindow("ID_UPGRADE_INFO", "ID_UPGRADE_NO_ENOUGH_MONEY");
    	} 
    	else
    	if(upgraded == -1)
    	{
        	displayShortPopupWindow("ID_UPGRADE_INFO", "ID_UPGRADE_NO_MORE_UPGRADES");
    	}
    	else
    	{
			TouchGarageScreen.upgradesBought ++;
			isUpgraded = true;
		}
		
		// Built after the purchase so it reflects the points after any charge.
		String currentMoney = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CAREER_POINTS") + (ApplicationData.defaultFont.encodeDynamicString(" " + Career.points));				
		moneyInfo = currentMoney;
		
		return isUpgraded;
	}

	private void readUpgradeState()
	{
		try
		{
			// Store layout is one int counter followed by one boolean per slot in slot order, the
			// same layout that saveUpgradeState and resetUpgradeState write.
			DataInputStream in = BGStore.openStoreToRead("upg").getInStream();

			upgradesBought = in.readInt();
			
			// A counter outside 0..10 is treated as corrupt and reset to 0.
			if(upgradesBought < 0 || upgradesBought >= 11)
			{
				upgradesBought = 0;
			}
			
			for(int i=0;i<isUpgradesLocked.length;i++)
			{
				isUpgradesLocked[i] = in.readBoolean();
			}

			in.close();
		}
		catch (Exception e)
		{
			// Any read failure is only logged; flags not yet read keep the values they already
			// had.
			Log.e("TouchGarageScreen", "Error when reading state");
		}
	}
	
	/**
	 * Writes a fresh record with a counter of 0 and all ten slots locked. It is static, so it can
	 * run without a garage screen.
	 */
	public static void resetUpgradeState()
	{
		try
		{
			DataOutputStream out = BGStore.openStoreToWrite("upg").getOutStream();
			out.writeInt(0);

			// Loops a literal 10 rather than isUpgradesLocked.length, so the count must match the
			// array size used by readUpgradeState.
			for(int i=0;i<10;i++)
			{
				out.writeBoolean(true);
			}
			
			out.close();
		}
		catch (Exception e)
		{
			Log.e("TouchGarageScreen", "Error when reseting state");
		}
	}

	private void saveUpgradeState()
	{
		try
		{
			DataOutputStream out = BGStore.openStoreToWrite("upg").getOutStream();
			out.writeInt(upgradesBought);

			for(boolean locked : isUpgradesLocked)
			{
				out.writeBoolean(locked);
			}

			out.close();
		}
		catch (Exception e)
		{
			Log.e("TouchGarageScreen", "Error when saving state");
		}
	}
}
