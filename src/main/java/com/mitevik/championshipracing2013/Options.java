/*
 * Runs the options menu and saves and loads the game settings. refreshList rebuilds the rows from
 * the current static settings: sound, input device, language, plus reset and disable-ads rows when
 * they apply. It also moves the row-index constants for reset and ads to match the rows shown.
 * Selecting a row changes a setting and rebuilds the list. readConfigurationFromStore and
 * writeConfigurationToStore read and write the "Configuration" store in one fixed field order.
 */
package com.mitevik.championshipracing2013;

import calsalio.core.ApplicationData;
import calsalio.core.LanguagePack;
import calsalio.core.Log;
import calsalio.core_gui.UIScreen;
import calsalio.engine.AndroidAccelerometer;
import calsalio.engine.Engine;
import calsalio.engine.HUDNitroNotification;
import calsalio.gui.AboutAds;
import calsalio.gui.BackGroundDrawer;
import calsalio.gui.Career;
import calsalio.gui.InGameMainMenu;
import calsalio.gui.MainListAnimatedEx;
import calsalio.gui.MenuType;
import calsalio.gui.ResetAppDataTB;
import calsalio.gui.TouchGarageScreen;
import calsalio.gui.TutorialScreen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Options extends MainListAnimatedEx
{
	/**
	 * Row indices matched in currentItemSelected; -1 means no such row is shown. OPTION_RESETAPP
	 * and OPTIONS_DISABLE_ADS are rewritten by refreshList.
	 */
	public static int OPTION_MUSIC = 0;
	public static int OPTION_IN_DEV = 1;
	public static int OPTION_VIBRATION = -1;
	public static int OPTION_LANGID = 2;
	public static int OPTION_MINIMAP = -1;
	public static int OPTION_RESETAPP = 3;
	public static int OPTIONS_DISABLE_ADS = -3;
	
	/**
	 * These flags, languageID, firstStartup and inputDevice are saved and loaded by the store
	 * methods.
	 */
	public static boolean adsDisabled = true;
	public static boolean GfxOnOff = true;
	public static boolean Vibration = false;
	public static boolean MiniMap = true;	
	
	public static int languageID = 0;
	
	public static int TOUCH_DEVICE = 0;
	public static int ACC_DEVICE = 1;
	/**
	 * Toggled between the two device values by the input row; refreshList turns the accelerometer
	 * on or off to match.
	 */
	public static int inputDevice = TOUCH_DEVICE;
	
	public static boolean firstStartup = true;
	
	/**
	 * Kept equal to inputDevice by loading and by the input-row toggle.
	 */
	public static int currentDevice;	
	public static String netResultsURL = new String();

	/**
	 * Caption and soft-button images are set after refreshList, so they still use the current
	 * language pack if refreshList reloaded it.
	 */
	public Options()
	{
	
		setCaption(ApplicationData.lp.getTranslatedString(languageID, "ID_OPTIONS"));
		refreshList();
		setSoftButtonImage(ObjectsCache.menuSbBACK,ObjectsCache.menuSbBACK_a, null, null);
		setInitPos();
		
	}
	
	
	/**
	 * Indexed by languageID, which currentItemSelected keeps between 0 and one less than the
	 * pack's language count.
	 */
	private static String[] languageNames = {"ID_LANGUAGE_ENGLISH","ID_LANGUAGE_FRENCH","ID_LANGUAGE_GERMAN","ID_LANGUAGE_ITALIAN","ID_LANGUAGE_SPANISH","ID_LANGUAGE_PORTUGUESE","ID_LANGUAGE_BRASIL"};
	
	/**
	 * Rows are added in a fixed order that matches the index constants: sound 0, input 1, language
	 * 2, then reset and ads rows.
	 */
	private void refreshList()
	{
		clearList();
		
		// A language change reloads the text pack before any row text is fetched, and re-applies
		// the caption and soft buttons in the new language.
		if(languageID != LanguagePack.currentLanguageID)
		{
			ApplicationData.lp = LanguagePack.create("/gameTexts.EEE", languageID);
			
			Engine m_Engine;
			m_Engine = Engine.m_Engine;
			setCaption(ApplicationData.lp.getTranslatedString(languageID, "ID_OPTIONS"));
			setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
		}
		
		
		if(ApplicationData.soundEngine.isSoundEnabled())
			append(ApplicationData.lp.getTranslatedString(languageID, "OPTIONS_SOUND_ON"),0);
		else append(ApplicationData.lp.getTranslatedString(languageID, "OPTIONS_SOUND_OFF"),0);
		
		
		if(inputDevice == TOUCH_DEVICE) 
		{
			append(ApplicationData.lp.getTranslatedString(languageID, "OPTIONS_TOUCH_ON"), 2);
			AndroidAccelerometer.getInstance().deactivate();
		}
		else 
			if( inputDevice == ACC_DEVICE)
			{
				append(ApplicationData.lp.getTranslatedString(languageID, "OPTIONS_GYRO_ON"),2);
				AndroidAccelerometer.getInstance().activate();
			}
		
		append(ApplicationData.lp.getTranslatedString(languageID, languageNames[languageID]),18);
		
		// In mode 4 the reset row is left out, so the ads row moves up from index 4 to 3.
		if(ApplicationData.getGame().generalGameMode != 4)
		{
			append(ApplicationData.lp.getTranslatedString(languageID, "OPTIONS_RESETAPP_DATA"),6);
			OPTION_RESETAPP = 3;
			OPTIONS_DISABLE_ADS = 4;
		}
		else
		{
			OPTION_RESETAPP = -1;
			OPTIONS_DISABLE_ADS = 3;
		}
		
		// The ads row only appears while ads are enabled; its constant is still set either way.
		if(adsDisabled == false)
		{
			append(ApplicationData.lp.getTranslatedString(languageID, "ID_DISABLE_ADS_HEADER"));
		}
		
		
	}
	
	/**
	 * Returns true both after a full load and when the store is empty, which keeps the current
	 * values. It returns false only if reading throws.
	 */
	public static boolean readConfigurationFromStore()
	{
		boolean loadSuccess = false;
		BGStore settingsConfig  =  BGStore.openStoreToRead("Configuration"); 
		try
		{
			DataInputStream dis = settingsConfig.getInStream();			
			// Fields are read in exactly the order writeConfigurationToStore writes them; adding
			// or moving a field in one method needs the same change in the other.
			if(dis != null && dis.available() > 0)
			{
				languageID = dis.readInt();							
				firstStartup=dis.readBoolean();
				
				inputDevice = dis.readInt();
				currentDevice = inputDevice;
				
				adsDisabled = dis.readBoolean();				
				
				GfxOnOff = dis.readBoolean();		
				
				Vibration = dis.readBoolean();
				
				SoundEngine.soundVolume = dis.readInt();
				MiniMap = dis.readBoolean();		
				TutorialScreen.tutorialStatus = dis.readInt();
				ApplicationData.demoTimeLeft = dis.readInt();
				ApplicationData.demoLevelsLeft = dis.readInt();
				
				// The saved sound state is applied straight to the sound engine, not only stored.
				boolean isSoundEnabled =dis.readBoolean();
				if(isSoundEnabled)
					ApplicationData.soundEngine.enableSound();
				else ApplicationData.soundEngine.disableSound();
			}
			settingsConfig.close();
			loadSuccess = true;
		}
		catch(Exception e)
		{
			// On failure the remaining fields keep whatever values were read before the exception.
			Log.DEBUG_LOG(4, "Reading Options settings from RS failed!");
			loadSuccess = false;
			readDefaults();
		}
		return loadSuccess;
	}
	
	
	
	
	
	
	
	public static void readDefaults()
	{
		
	}
	
	/**
	 * Reloads the text pack only if readDefaults changed languageID, then resets achievements, the
	 * nitro hint, upgrade state and career.
	 */
	public static void reset()
	{
		int oldLangID = languageID;
		
		readDefaults();
		
		if(oldLangID != languageID)
		{
			ApplicationData.lp = LanguagePack.create("/gameTexts.EEE", languageID);
		}
		
		
		if(ApplicationData.achievements != null)
			ApplicationData.achievements.reset(true);

		HUDNitroNotification.isToShow = true;
		TouchGarageScreen.resetUpgradeState();
		Career.reset();
	}
	
	
	/**
	 * Writes twelve values in the order readConfigurationFromStore expects; on IOException it only
	 * logs and prints the stack trace.
	 */
	public static void writeConfigurationToStore()
	{
	      BGStore settingsConfig;
	      DataOutputStream dos;	
	      settingsConfig = BGStore.openStoreToWrite("Configuration");			
	      		
	      try
	      {
		      	dos = settingsConfig.getOutStream();		      	
		      	
		      	dos.writeInt(languageID);		      	
		      	dos.writeBoolean(firstStartup);
		      	
		      	dos.writeInt(inputDevice);
		      	
		      	dos.writeBoolean(adsDisabled);
		      	
		      	dos.writeBoolean(GfxOnOff);
		      	
		      	dos.writeBoolean(Vibration);
		      	
		      	dos.writeInt(SoundEngine.soundVolume);
		      	dos.writeBoolean(MiniMap);
		      	dos.writeInt(TutorialScreen.tutorialStatus);
		      	dos.writeInt(ApplicationData.demoTimeLeft);
		      	dos.writeInt(ApplicationData.demoLevelsLeft);
		      	
		      	dos.writeBoolean(ApplicationData.soundEngine.isSoundEnabled());
		      	
		      	settingsConfig.close();
	      }
	      catch(IOException e)
	      {			  
	    	Log.DEBUG_LOG(4, "Serialization of options failed!");
	    	e.printStackTrace();
	      }			
	}
	
	public boolean actionSoftButton(int code, boolean isDefault) 
	{
		if(isDefault)
			return super.actionSoftButton(code, isDefault);
		// Soft-button codes map to rows by subtracting 1000: code 1002 selects row 2, the language
		// row.
		int idx = code - (1000);	
		currentItemSelected(idx);
		return true;
	
	}
	
	
	@Override
	public void currentItemSelected(int itemIdx)
	{
			if(itemIdx == OPTION_MUSIC)
			{
				// The music row sends event 17 to the sound engine; the row text updates through
				// refreshList below.
				ApplicationData.soundEngine.onGameEvent(17,null);
			}
			else if(itemIdx == OPTION_IN_DEV)
			{
				if(inputDevice == TOUCH_DEVICE)
				{
					inputDevice = ACC_DEVICE;
					currentDevice = ACC_DEVICE;
				}
				else
				{
					inputDevice = TOUCH_DEVICE;
					currentDevice = TOUCH_DEVICE;
				}
			}
			else if(itemIdx == OPTION_VIBRATION)
			{
				Vibration = !Vibration;
				if(Vibration == true)
				{
					Application.vibrate(100);
				}
			}
			else if(itemIdx == OPTION_MINIMAP)
			{
				MiniMap =!MiniMap;
			}
			else if(itemIdx == OPTION_RESETAPP)
			{
				UIScreen.SetCurrentScreen(new ResetAppDataTB());
				// Returns before refreshList because the reset screen has already replaced this
				// one.
				return;
			}
			else if(itemIdx == OPTION_LANGID)
			{
				languageID++;
			
			}
			else if(itemIdx == OPTIONS_DISABLE_ADS)
			{
				// Unlike reset, this falls through to refreshList after switching screens.
				UIScreen.SetCurrentScreen(new AboutAds(false, 0, false,this));
			}			
			// Wraps the language index: with 7 languages, pressing on index 6 gives 7, which
			// becomes 0.
			if(languageID < 0) languageID = ApplicationData.lp.getNumLanguages() -1;
			if(languageID >= ApplicationData.lp.getNumLanguages()) languageID = 0;
		refreshList();
	}

	
	
	/**
	 * Returns to the in-game menu unless the game mode is 3, which returns to the main menu; the
	 * background level is reset to 0 first.
	 */
	public boolean leftSoftButton() 
	{
		BackGroundDrawer.getInstance().setNextLevel(0);
		if(ApplicationData.getGame().generalGameMode != 3)
			UIScreen.SetCurrentScreen(new InGameMainMenu());
		else
			UIScreen.SetCurrentScreen(MenuType.getMainMenu());			
		return true;
	}
	
	
	/**
	 * Consumes the right soft button without any action.
	 */
	public boolean rightSoftButton() 
	{		
		return true;
		
	}


	

}
