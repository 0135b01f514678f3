/*
 * Holds the game's global state and runs its frame loop. Start performs one-time setup: fonts,
 * options, sound, language selection, upsell settings, the Game object, and the first screen. Step
 * is called each frame. It either shows a countdown while the app is blocked, or a no-landscape
 * message in landscape, or it times the frame and updates and paints the current UIScreen and, in
 * mode 4, the game itself. After that it drains the key and touch queues that AppCanvas filled,
 * and then pops the current screen to its parent if the screen asks to close. The pause, resume
 * and quit hooks share the incomingCall and gameRunning flags with Step.
 */
package calsalio.core;

import calsalio.core_gui.Interface2D;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.graphic2d.Graphic2D;
import calsalio.gui.Achievements;
import calsalio.gui.AskForSoundScreen;
import calsalio.gui.BackGroundDrawer;
import calsalio.gui.Career;
import calsalio.gui.EditChampionshipsUserName;
import calsalio.gui.FlagSelectLanguageScreen;
import calsalio.gui.Game;
import calsalio.gui.InGameMainMenu;
import calsalio.gui.LoadingLevelScreen;
import calsalio.gui.LoadingScreen;
import calsalio.gui.MenuType;
import calsalio.gui.NewAchievementPopup;
import calsalio.gui.ShowTrialExpired;
import calsalio.gui.SplashScreens;

import com.mitevik.championshipracing2013.AppActivity;
import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.CSSoundEngine;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;
import com.mitevik.championshipracing2013.SoundEngine;

import java.util.Random;
import java.util.Vector;

public class ApplicationData {
    /**
     * previousTime is the wall-clock time of the last frame in milliseconds. m_deltaTime is the
     * last frame's length in milliseconds, and stepDeltaTime is the same value as an int.
     * timeAccumulator only collects deltas and is reset on pauses.
     */
    private static long previousTime;
    private static long timeAccumulator;
    public static long m_deltaTime;
    public static int stepDeltaTime;
    
    public static int screenWidth;
    public static int screenHeight;
    
    /** Touch related constants. */
    public static boolean isTouchScreen = false;
    
    /** Billing related constants. */
    public static boolean smsPremiumEnabled = true; 
    
    public static boolean isMultiTouch = true;
    
    public static CustomFont defaultFont = null;
    public static CustomFont smallRedFont = null;
    public static CustomFont smallGreyFont = null;
    public static CustomFont digitsFont = null;
    public static CustomFont hudFont = null;
    
    public static LanguagePack lp = null;
    
    public static SoundEngine soundEngine = new SoundEngine();
    
    public static boolean Enable_Multilang = false;
    public static boolean Enable_Flares = true;
    public static boolean Enable_Shadows = true;
    public static boolean Enable_Smokes = false;    
    
    public static final long STAMP_SIZE_MILLI = 150;
    
    /**
     * Key codes that AppCanvas puts in the message queue for the directions and fire.
     */
    public static final int		UP	= 1;
    public static final int		LEFT	= 2;
    public static final int		RIGHT	= 5;
    public static final int		DOWN	= 6;
    public static final int		FIRE	= 8;

    /**
     * One bit per key code, so several keys can be held in one int: UP_PRESSED is 1 << 1 = 2,
     * DOWN_PRESSED is 1 << 6 = 64, FIRE_PRESSED is 1 << 8 = 256, and GAME_A_PRESSED is 1 << 9 =
     * 512.
     */
    public static final int		UP_PRESSED	= 1 << UP;
    public static final int		LEFT_PRESSED	= 1 << LEFT;
    public static final int		RIGHT_PRESSED	= 1 << RIGHT;
    public static final int		DOWN_PRESSED	= 1 << DOWN;

    public static final int		FIRE_PRESSED	= 1 << FIRE;

    public static final int 		GAME_A		= 9;
    public static final int 		GAME_B		= 10;
    public static final int 		GAME_C		= 11;
    public static final int 		GAME_D		= 12;

    public static final int 		GAME_A_PRESSED	= 1 << GAME_A;
    public static final int 		GAME_B_PRESSED	= 1 << GAME_B;
    public static final int 		GAME_C_PRESSED	= 1 << GAME_C;
    public static final int 		GAME_D_PRESSED	= 1 << GAME_D;

    public static final int 		KEY_NUM0	= '0';
    public static final int 		KEY_NUM1	= '1';
    public static final int 		KEY_NUM2	= '2';
    public static final int 		KEY_NUM3	= '3';
    public static final int 		KEY_NUM4	= '4';
    public static final int 		KEY_NUM5	= '5';
    public static final int 		KEY_NUM6	= '6';
    public static final int 		KEY_NUM7	= '7';
    public static final int 		KEY_NUM8	= '8';
    public static final int 		KEY_NUM9	= '9';

    public static final int 		KEY_POUND	= '#';
    public static final int 		KEY_STAR	= '*';
    
    /**
     * Default soft-button key codes. AppCanvas compares incoming key codes against these before it
     * checks the letter tables.
     */
    public static int SoftButton1_Code = -6;
    public static int SoftButton2_Code = -7;
    
    /**
     * While true, Step shows a six-second countdown instead of the game, measured from
     * m_nAppBlockedStartTime in milliseconds.
     */
    public static boolean m_bAppBlocked = false;
    public static long m_nAppBlockedStartTime = 0;
    
    /** UpSell related. */
    public static boolean upSellEnabled = false;
    public static String upSellURL = null;
    
    public static boolean demoEnabled = false;
    public static boolean demoExpired = false;
    public static boolean demoTimeLimited = false;
    public static boolean demoLevelLimited = false;
    public static String demoURL = null;
    /**
     * -1 until set. demoTimeLeft counts down in milliseconds in checkDemoExpired. demoLevelsLeft
     * is only read there, and it marks the demo expired once it reaches zero.
     */
    public static int demoTimeLeft = -1;
    public static int demoLevelsLeft = -1;
    
    ////////////////// HINT SYSTEM //////////////////
    private static int NUM_LOADING_HINTS = 3;
    //////////////// END HINT SYSTEM ////////////////
    
    public static boolean needDefaultlanguage = false;
    public static boolean gameIsContinued = false;
    
    /**
     * Makes the setup block in Start run only once. Later calls to Start only clear incomingCall.
     */
    private static boolean firstTimeInit = true;
    
    public static boolean incomingCall = false;
    
    public static Random rnd = new Random();
    
    public static int currentLoadingHint = 0;

    public static boolean modeFirstFrame = true;
    
    /**
     * Draws each line of vText one font height below the previous one, starting at (ox, oy) and
     * centred on ox.
     */
    private static void DrawInfoText(Vector vText,int ox, int oy)
    {
        int h = defaultFont.getFontHeight();
        
        for (int i = 0;i<vText.size();i++)
        {              
            // anchor: top | horizontal center
            Utils.drawString((String) vText.elementAt(i),ox,oy + h*i,
                           17,0);
            
        }
    }	

    public static Game game;
    
    /**
     * Loads the fonts named by the platform; hudFont is left as it was. The fixed seed makes rnd
     * give the same sequence, including the loading-hint choice, on every run.
     */
    public static void Init()
    {
        defaultFont = CustomFont.getFont(Platform.defaultFont);
        smallRedFont = CustomFont.getFont(Platform.smallRedFont);
        smallGreyFont = CustomFont.getFont(Platform.smallGreyFont);        
        digitsFont = CustomFont.getFont(Platform.digitsFont);        
        
        rnd.setSeed(10000000);
    }

    public static boolean gameRunning = false;
    public static boolean m_bDestroyApp = false;

    
    public static Achievements achievements = new Achievements();
    
    public static NewAchievementPopup newAchievementPopup = null;
    
    public static boolean freezeNetworkGame = false;
    
	
    /**
     * Starts the game, then resets the career before reloading it from storage, and loads
     * achievements.
     */
    public static void InitGame() {
        game.startGame(); 
        Career.reset();
        Career.readFromStore();
        
        if (achievements != null) {
            achievements.readFromStore();
        }        
    }
    
    /**
     * Options are loaded before the language pack, because the locale branch may overwrite
     * Options.languageID before the pack is created.
     */
    public static void Start() {
        Log.DEBUG_LOG(2,"Application.startApp");
        
        if (firstTimeInit) {
            Init();
            
            //read first default config  
            Options.readDefaults();
            Options.readConfigurationFromStore();
        
            soundEngine.initialize();

            // When the property is missing, the "NULL" default is returned, and the player is
            // later asked to pick a language. Otherwise the locale code picks the language index.
            String localeLanguage = Application.getApplication().checkStringProperty("Glu-Locale", "NULL");
            if (localeLanguage.compareTo("NULL") == 0) {
                Enable_Multilang = true;
                needDefaultlanguage = true;
            }
            else {
                Enable_Multilang = false;
                needDefaultlanguage = false;
                Options.languageID = 0;

                // Codes en, fr, de, it, es, pt map to 0 to 5. Any other code keeps index 0, which
                // was set just above.
                if (localeLanguage.compareTo("en") == 0) {
                    Options.languageID = 0;
                }
                if (localeLanguage.compareTo("fr") == 0) {
                    Options.languageID = 1;
                }
                if (localeLanguage.compareTo("de") == 0) {
                    Options.languageID = 2;
                }
                if (localeLanguage.compareTo("it") == 0) {
                    Options.languageID = 3;
                }
                if (localeLanguage.compareTo("es") == 0) {
                    Options.languageID = 4;
                }
                if (localeLanguage.compareTo("pt") == 0) {
                    Options.languageID = 5;
                }                            
            }
            
            lp = LanguagePack.create("/gameTexts.EEE", Options.languageID);
            
            /** Read if upSell is enabled. */
            upSellEnabled = Application.getApplication().checkBooleanProperty("Glu-Upsell-Enabled", false);
            // Upsell stays on only if a URL could also be read.
            if (upSellEnabled) { /** Read upSell URL. */
                upSellURL = Application.getApplication().checkStringProperty("Glu-Upsell-URL", null);
                
                /** If cannot read URL, the disable upSell. */
                if (upSellURL==null) {
                    upSellEnabled = false;
                }
            }
            
            /** Load Menu resources */
            ObjectsCache.initializeMenuResources();

            game = new Game();
            // Mode 3 is the value goToMainMenu sets. Step runs gameplay logic only in mode 4.
            game.generalGameMode = 3;
            
            newAchievementPopup = new NewAchievementPopup();
            
            Career.initializePlayerKarts();
            
            // A nickname not set by stored data gets the translated default name.
            if (EditChampionshipsUserName.playerNick == null) {
                EditChampionshipsUserName.playerNick = lp.getTranslatedString(Options.languageID, "EDIT_PLAYERS_DEFAULT_PLAYER");
            }
            
            // Starts the frame clock here, so Step has a previousTime before its first frame.
            StartTimer();
                
            firstTimeInit = false;
            
            // On the very first launch the player is asked for a language, or else for sound if
            // the language came from the locale property. Later launches go straight to the splash
            // screens.
            if (Options.firstStartup)
            {
                Options.firstStartup = false;
                if (needDefaultlanguage) {
                    // Select default language
                    askForDefaultLanguage();
                } else {
                    // Switch on sound
                    askForSoundMasterSwitch();
                }
                
            }
            else
            {
                UIScreen.SetCurrentScreen(new SplashScreens());
            }
        }
        
        incomingCall = false;
    }

    /**
     * Resets frame timing and marks the game as running.
     */
    public static void StartTimer() {

        previousTime = System.currentTimeMillis();
        timeAccumulator = 0;
        gameRunning = true;
    }

    /**
     * Screen size is read from the canvas every frame, so rotation and resizing take effect at
     * once. Queued input is handled only in the normal branch. The blocked and landscape branches
     * clear the queues instead, so no input is kept for later.
     */
    public static void Step() {
        ApplicationData.screenWidth = Application.getApplication().gameCanvas.getWidth();
        ApplicationData.screenHeight = Application.getApplication().gameCanvas.getHeight();

        if (m_bAppBlocked)
        {
            // Once more than 6000 ms have passed since the block started, gameRunning is cleared.
            if ((System.currentTimeMillis() - m_nAppBlockedStartTime) > 6*1000)
            {
                gameRunning = false;
            }
            // Seconds shown on the countdown. For 2500 ms elapsed this is 6 - 2 = 4, and the value
            // is held at 1 once the block runs past its end.
            long nSecLeft = 6 - (System.currentTimeMillis() - m_nAppBlockedStartTime)/1000;
            if (nSecLeft < 1)
                nSecLeft = 1;

            MsgManager.clearKeyCommands();
            MsgManager.clearTouchCommands();

            if (Interface2D.checkIsLandscape())
            {                
                ApplicationData.screenWidth = Application.getApplication().gameCanvas.getWidth();
                ApplicationData.screenHeight = Application.getApplication().gameCanvas.getHeight();

                // XOR swap of width and height. A 480x320 landscape canvas becomes screenWidth 320
                // and screenHeight 480, so the fill and the text below use screenHeight as the
                // real horizontal extent.
                ApplicationData.screenWidth ^= ApplicationData.screenHeight;
                ApplicationData.screenHeight ^= ApplicationData.screenWidth;
                ApplicationData.screenWidth ^= ApplicationData.screenHeight;      

                Graphic2D.SetColor(0);
                Graphic2D.SetClip(0, 0, ApplicationData.screenHeight, ApplicationData.screenWidth);
                Graphic2D.FillRect(0, 0, ApplicationData.screenHeight, ApplicationData.screenWidth);    

                landscapeLinedText = Utils.splitText(lp.getTranslatedString(Options.languageID, "ID_NO_LANDSCAPE"), 
                                defaultFont.encodeDynamicString("+"), ApplicationData.screenHeight,0);
                DrawInfoText(landscapeLinedText, ApplicationData.screenHeight/2, (ApplicationData.screenWidth/2));    

                // Puts the countdown two lines below the last text line. For example, with a
                // 320-pixel vertical extent, 3 lines and a 16-pixel font, the result is 160 + 5*16
                // = 240.
                int yShift = (ApplicationData.screenWidth/2) + (landscapeLinedText.size()+2)*defaultFont.getFontHeight();
                // anchor: horizontal center | vertical center
                Utils.drawString(defaultFont.encodeDynamicString("" + (int) nSecLeft), (ApplicationData.screenHeight/2), yShift, 3, 0);

                Graphic2D.FlushGraphics();
            }
            else
            {
                Graphic2D.SetColor(0);
                Graphic2D.SetClip(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
                Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);    

                landscapeLinedText = Utils.splitText(lp.getTranslatedString(Options.languageID, "ID_NO_LANDSCAPE"), 
                                defaultFont.encodeDynamicString("+"), ApplicationData.screenWidth,0);
                DrawInfoText(landscapeLinedText, ApplicationData.screenWidth/2, (ApplicationData.screenHeight/2));    

                int yShift = (ApplicationData.screenHeight/2) + (landscapeLinedText.size()+2)*defaultFont.getFontHeight();
                Utils.drawString(defaultFont.encodeDynamicString("" + (int) nSecLeft), (ApplicationData.screenWidth/2), yShift, 3, 0);

                Graphic2D.FlushGraphics();
            }
        }
        else
        {        
            // Landscape without a block: an active game with no screen open asks to abort to the
            // main menu, and the no-landscape text is drawn without a countdown.
            if (Interface2D.checkIsLandscape())
            {
                MsgManager.clearKeyCommands();
                MsgManager.clearTouchCommands();

                ApplicationData.screenWidth = Application.getApplication().gameCanvas.getWidth();
                ApplicationData.screenHeight = Application.getApplication().gameCanvas.getHeight();

                ApplicationData.screenWidth ^= ApplicationData.screenHeight;
                ApplicationData.screenHeight ^= ApplicationData.screenWidth;
                ApplicationData.screenWidth ^= ApplicationData.screenHeight;

                if ((getGame().generalGameMode != 3) && (UIScreen.GetCurrentScreen() == null)) {
                    getGame().askAbortToMainMenu();
                }

                Graphic2D.SetColor(0);
                Graphic2D.SetClip(0, 0, ApplicationData.screenHeight, ApplicationData.screenWidth);
                Graphic2D.FillRect(0, 0, ApplicationData.screenHeight, ApplicationData.screenWidth);    

                landscapeLinedText = Utils.splitText(lp.getTranslatedString(Options.languageID, "ID_NO_LANDSCAPE"), 
                                defaultFont.encodeDynamicString("+"), ApplicationData.screenHeight,0);
                DrawInfoText(landscapeLinedText, ApplicationData.screenHeight/2, (ApplicationData.screenWidth/2));    

                Graphic2D.FlushGraphics();
            }
            else
            {
                long currentTime;

                // The first frame after modeFirstFrame is set gets a delta of 0, because
                // previousTime is set to the current time before the difference is taken.
                if (modeFirstFrame)
                { // to prevent from having a huge delta time on first frame
                	modeFirstFrame = false;
                    timeAccumulator = 0;              
                    // Get current time
                    currentTime = System.currentTimeMillis();
                    // what is the delta/segment
                    previousTime = currentTime;
                    m_deltaTime = currentTime - previousTime;
                }
                else
                {
                    // Get current time
                    currentTime = System.currentTimeMillis();
                    // what is the delta/segment
                    m_deltaTime = currentTime - previousTime;
                }

                // stepDeltaTime is an int copy of the frame length in milliseconds.
                stepDeltaTime = (int) m_deltaTime;

                // accumulate
                timeAccumulator += m_deltaTime;

                previousTime = currentTime;

                // During a pause hook only the clock is reset, so the frame after resuming does
                // not see the whole interruption as one delta.
                if (!incomingCall)
                {  
                	if (!game.isGamePaused())
                	{                      
                        if (UIScreen.GetCurrentScreen() != null)
                        {
                            UIScreen.GetCurrentScreen().updateSize();
                            UIScreen.GetCurrentScreen().autoSize();
                            // Screens and game logic receive the frame time in seconds; 150 ms
                            // becomes 0.15f.
                            UIScreen.GetCurrentScreen().onUpdate((m_deltaTime)/1000.0f);
                        }
                        
                		// Gameplay is updated and drawn only in mode 4, after the screen update
                		// and before the screen paints, so an open screen is drawn over the game.
                		if (game.generalGameMode == 4)
                		{
                            game.updateLogic(m_deltaTime/1000.0f);
                            game.drawGamePlay();
                		}                	
                        if (UIScreen.GetCurrentScreen() != null)
                        {
                        	UIScreen.GetCurrentScreen().paint();
                        }
                        
                        if (newAchievementPopup != null) {
                        	newAchievementPopup.Step();
                        }
                        
                        Graphic2D.FlushGraphics();
                	}
                	else
                	{
                        // While the game is paused, the clock is restarted each frame, so no
                        // paused time builds up for the first unpaused frame. Screens still update
                        // and paint.
                        previousTime = System.currentTimeMillis();
                        timeAccumulator = 0;                

                        if (UIScreen.GetCurrentScreen() != null)
                        {
                            UIScreen.GetCurrentScreen().updateSize();
                            UIScreen.GetCurrentScreen().autoSize();
                            UIScreen.GetCurrentScreen().onUpdate((m_deltaTime)/1000.0f);
                        }

                        if (UIScreen.GetCurrentScreen() != null)
                        {
                                UIScreen.GetCurrentScreen().paint();
                        }

                        if (newAchievementPopup != null) {
                        	newAchievementPopup.Step();
                        }
                        
                        Graphic2D.FlushGraphics();
                	}
                }
                else
                {
                        previousTime = System.currentTimeMillis();
                        timeAccumulator = 0;
                }
                
                // Runs every non-landscape frame, including paused and interrupted ones, so demo
                // time keeps counting down.
                checkDemoExpired(m_deltaTime);
                
                // Input is processed after drawing, so its effects show on the next frame.
                processKeyCommands();                 
                processTouchCommands(); 

                if (UIScreen.GetCurrentScreen() != null)
                {
                    //check for ready to close after all process
                    if (UIScreen.GetCurrentScreen().isReadyForClose())
                    {
                        // A closing screen is replaced by its parent, and the parent is told it
                        // has focus back. A null parent leaves no screen open, and touches then go
                        // to the game.
                        UIScreen nUI = UIScreen.GetCurrentScreen().getParent();
                        UIScreen.SetCurrentScreen(nUI);
                        if (nUI != null)
                        {
                            nUI.onFocusBack();
                        }
                    }
                }
            }
        }
    }
    
    public static void askForDefaultLanguage() {
        UIScreen.SetCurrentScreen(new FlagSelectLanguageScreen());
    }
    
    public static void askForSoundMasterSwitch() {
        Log.DEBUG_LOG(16, "Application.askForSoundMasterSwitch");
        
        BackGroundDrawer.getInstance().setNextLevel(1);
        UIScreen.SetCurrentScreen(new AskForSoundScreen());
    }    
    
    /** Decrements time elapsed for check of demo expired. */
    private static void checkDemoExpired(long deltaTime) {      
        // Only time-limited demos lose time here. A level-limited demo is checked against its
        // remaining count. Once demoExpired is set, neither check runs again.
        if (demoEnabled && !demoExpired) {
            if (demoTimeLimited) {
                // For example, 100 ms left minus a 150 ms frame gives -50. That is clamped to 0
                // and the demo is marked expired.
                demoTimeLeft -= deltaTime; 
                
                if (demoTimeLeft<=0) {
                    demoTimeLeft = 0;
                    demoExpired = true;
                }
            }
            
            if (demoLevelLimited) {
                if (demoLevelsLeft<=0) {
                    demoLevelsLeft = 0;
                    demoExpired = true;
                }
            }
        }
    }

    /** Application is closed. */
    public static void destroyApp(boolean arg0) {	  	   
        // Options, career and achievements are saved and all sounds stopped before the activity
        // finishes.
        Options.writeConfigurationToStore();
        Career.writeToStore();
        
        if (achievements != null) {
            achievements.writeToStore();
        }      
        if (soundEngine != null) {
            soundEngine.stopAllSounds();
        }
        
        AppActivity.instance.finish();
    }

    public static long getAppTime() {
        return System.currentTimeMillis();
    }

    public static String getCurrentHint() {
        // The hint text is found by key, with the index chosen in goToMainMenu appended, such as
        // ID_LOADING_HINT_2.
        return lp.getTranslatedString(Options.languageID,"ID_LOADING_HINT_" + currentLoadingHint);
    }

    /**
     * IDs 0 to 3 return the default, small red, small grey and HUD fonts. Any other ID returns
     * null.
     */
    public static CustomFont getFontByID(int fontID) {
        CustomFont font;
        switch (fontID) {
            case 0:
                font = defaultFont;
                break;
            case 1:
                font = smallRedFont;
                break;
            case 2:
                font = smallGreyFont;
                break;
            case 3:
                font = hudFont;
                break;
            default:
                font = null;
                break;
        }
        return font;
    }

    public static Game getGame() {
        return ApplicationData.game;
    }

    public static void goToMainMenu() {
        Log.DEBUG_LOG(2,"Application.goToMainMenu");
                     
        BackGroundDrawer.getInstance().setNextLevel(0);
        // Picks a hint index from 0 to 2 for the next loading screen.
        currentLoadingHint = rnd.nextInt(NUM_LOADING_HINTS);
        Game.netGameRuning = false;
        Engine.stopAndGo = false;
        
        // An expired demo shows the trial-expired screen instead of the main menu. Either way the
        // mode is set back to 3.
        if (ApplicationData.demoEnabled) {
            if (!ApplicationData.demoExpired) {
                UIScreen.SetCurrentScreen(MenuType.getMainMenu());
            } else {
                UIScreen.SetCurrentScreen(new ShowTrialExpired());
            }
        } else{
            UIScreen.SetCurrentScreen(MenuType.getMainMenu());
        }
        game.generalGameMode = 3;
    }

    public static void hintGC() {
        Log.DEBUG_LOG(2,"Application.hintGC");
        Runtime.getRuntime().gc();
        Log.DEBUG_LOG(16,"Free mem:"+Runtime.getRuntime().freeMemory());
    }

    
    /**
     *  @return Returns whether the DOWN key is currently pressed
     */
    public static boolean isDownPressed() {
        // True if either the keyboard flag that AppCanvas sets or the on-screen touch key is down.
        // The three helpers below work the same way.
        return Application.getApplication().gameCanvas.IsDownPressed() || Game.downTouchKeyPressed;
    }

    public static boolean isInGame() {
        return ApplicationData.gameRunning;
    }

    /**
     *  @return Returns whether the LEFT key is currently pressed
     */
    public static boolean isLeftPressed() {
        return Application.getApplication().gameCanvas.IsLeftPressed() || Game.leftTouchKeyPressed;
    }

    /**
     *  @return Returns whether the RIGHT key is currently pressed
     */
    public static boolean isRightPressed() {
        return Application.getApplication().gameCanvas.IsRightPressed() || Game.rightTouchKeyPressed;
    }

    /**
     *  @return Returns whether the UP key is currently pressed
     */
    public static boolean isUpPressed() {
        return Application.getApplication().gameCanvas.IsUpPressed() || Game.upTouchKeyPressed;
    }

    /**
     * The pause hook: stops music and sound and sets incomingCall so that Step stops updating. If
     * a game is running with no screen open, the in-game menu is opened, so the player returns to
     * a paused menu.
     */
    public static void pauseApp() {
        ApplicationData.soundEngine.pauseMID();
        CSSoundEngine.getInstance().stop();
        
        incomingCall = true;
        
        try{
            if ((getGame().generalGameMode != 3) && (UIScreen.GetCurrentScreen() == null))
            {
                UIScreen.SetCurrentScreen(new InGameMainMenu());
            }       
        }catch(Exception e)
        {
        }
    }

    public static void processKeyCommands() {
        // Process key commands
        KeyCommand key;
        // Each queued key is offered to the current screen first. The game gets it only if there
        // is no screen or the screen does not consume it.
        while ((key = MsgManager.getKeyCommand(false)) != null)
        {
            boolean isKeyProcessed = false;

            if (UIScreen.GetCurrentScreen() != null)
            {
                isKeyProcessed = UIScreen.GetCurrentScreen().keyEvent(key);
            }
            if (!isKeyProcessed)
            {
                game.processKeyCommand(key);
            }

            MsgManager.removeKeyCommand();
        }

        // The queue is cleared after the loop is done.
        MsgManager.clearKeyCommands();
    }

    public static void processTouchCommands() {
        TouchCommand tc;

        // Process touch commands
        while ((tc = MsgManager.getTouchCommand(false)) != null)
        {
            // Touches go only to the open screen when there is one; the game receives them only
            // when no screen is shown.
            if (UIScreen.GetCurrentScreen() != null)
            {
                UIScreen.GetCurrentScreen().keyTouchEvent(tc);
            }
            else
            {
                game.processTouchCommand(tc);
            }

            MsgManager.removeTouchCommand();
        }
        MsgManager.clearTouchCommands();
    }
    
    /**
     * Clears gameRunning and sets the destroy flag before saving and finishing in destroyApp.
     * Sounds are stopped here and again in destroyApp.
     */
    public static void quitApp() {

        gameRunning = false;
        
        if (soundEngine != null) {
            soundEngine.stopAllSounds();
        }        
        
        m_bDestroyApp = true;
        
        destroyApp(true);
    }
    
    /**
     * Clears incomingCall so Step updates again. The music is resumed only when withPause is true.
     */
    public static void resumeApp(boolean withPause) {
        incomingCall = false;
        
        if (withPause) {
            ApplicationData.soundEngine.resumeMID();
        }
    }
    
    public static void showLoadingSplash()
    {    	
    	UIScreen.SetCurrentScreen(new LoadingScreen());    	
    }
    
    /**
     * Opens the level loading screen for a new, not continued, game and clears the touch pause
     * key.
     */
    public static void startGame() {
        gameIsContinued = false;
        
    	UIScreen.SetCurrentScreen(new LoadingLevelScreen());
        Game.pauseTouchKeyPressed = false;
    }
    
    /**
     * Holds the wrapped no-landscape message lines. Each frame in Step replaces it.
     */
    private static Vector landscapeLinedText = new Vector();
}
