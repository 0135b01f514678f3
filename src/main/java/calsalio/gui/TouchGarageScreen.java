/*
 * Upgrade screen with ten lockable touch buttons placed at fixed fractions of the base display
 * size; each button buys one upgrade for Career.currentKart. Lock state lives in
 * isUpgradesLocked[kart][button] and, together with upgradesBought, is kept in the "upg" store.
 * The constructor marks everything locked and then reads the store, leftSoftButton saves it, and
 * resetUpgradeState writes the all-locked default. Tapping a button records it as a pending
 * purchase and opens AskForBuyUpgrade; buyOutSide later completes that purchase through buyUpgrade
 * and Career.upgradeKart. onUpdate copies the lock flags for the current kart onto the buttons
 * every frame.
 */
package calsalio.gui;

import android.util.Log;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UILockedTouchButton;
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

public class TouchGarageScreen extends MainScreen implements IGarage {

    /**
     * Static count shared by every instance; readUpgradeState replaces a stored value outside
     * 0..10 with 0.
     */
    public static int upgradesBought = 0;
    /**
     * Pending purchase: buy() fills these three fields before opening the confirmation screen, and
     * buyOutSide reads them when that screen calls back.
     */
    UILockedTouchButton outsideButton;
    int outsideButtonID;
    int outsideUpgrade;
    private String control = ApplicationData.defaultFont.encodeDynamicString("No touch!");
    /**
     * Positions are derived from the base display size, not the live screen size; for a base width
     * of 800, 0.3525 gives 282.
     */
    private final int electronicButPosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.3525f);
    private final int electronicButPosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.241666666f);
    private final int areoButPosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.2425f);
    private final int areoButPosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.316666667f);
    private final int suspButPosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.2175f);
    private final int suspButPosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.475f);
    private final int tractionPosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.2f);
    private final int tractionPosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.625f);
    private final int weightPosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.31625f);
    private final int weightPosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.756250f);
    private final int gearboxPosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.7350f);
    private final int gearboxPosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.754166666f);
    private final int enginePosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.74375f);
    private final int enginePosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.635416667f);
    private final int brakesPosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.7975f);
    private final int brakesPosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.529166667f);
    private final int tyresPosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.79875f);
    private final int tyresPosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.410416667f);
    private final int exhaustPosX = (int) (Platform.BASE_DISPLAY_WIDTH * 0.78375f);
    private final int exhaustPosY = (int) (Platform.BASE_DISPLAY_HEIGHT * 0.275f);
    /**
     * The IDs must stay consecutive: subtracting ELECTRONIC_BUT gives the column 0..9 in
     * isUpgradesLocked, and the loops from ELECTRONIC_BUT to EXHAUST_BUT depend on it.
     */
    private final int ELECTRONIC_BUT = 666;
    private final int AREODYNAMICS_BUT = ELECTRONIC_BUT + 1;
    private final int SUSPENSION_BUT = ELECTRONIC_BUT + 2;
    private final int TRACTION_BUT = ELECTRONIC_BUT + 3;
    private final int WEIGHT_BUT = ELECTRONIC_BUT + 4;
    private final int GEARBOX_BUT = ELECTRONIC_BUT + 5;
    private final int ENGINE_BUT = ELECTRONIC_BUT + 6;
    private final int BRAKES_BUT = ELECTRONIC_BUT + 7;
    private final int TYRES_BUT = ELECTRONIC_BUT + 8;
    private final int EXHAUST_BUT = ELECTRONIC_BUT + 9;
    public final int UPGRADE_TYPE_POWER = 0;
    public final int UPGRADE_TYPE_HANDLING = 1;
    public final int UPGRADE_TYPE_NITRO = 2;
    public final int UPGRADE_TYPE_BOOST_POWER = 0;
    public final int UPGRADE_TYPE_BOOST_TIME = 1;
    /**
     * Indexed [kart][button], where true means locked; Career.currentKart is used as the first
     * index, so it must be below 10.
     */
    private boolean[][] isUpgradesLocked = new boolean[10][10];
    private CGAndroidTexture tex;
    private CGAndroidTexture texLines;
    private CGAndroidTexture locked;
    private CGAndroidTexture unlocked;
    private CGAndroidTexture buttTex;
    UILockedTouchButton electornicsBut;
    UILockedTouchButton areoBut;
    UILockedTouchButton suspBut;
    UILockedTouchButton tractionBut;
    UILockedTouchButton weightBut;
    UILockedTouchButton gearboxBut;
    UILockedTouchButton engineBut;
    UILockedTouchButton brakesBut;
    UILockedTouchButton tyresBut;
    UILockedTouchButton exhaustBut;
    private String moneyInfo;

    public TouchGarageScreen() {
        Log.v("", "TouchGarageScreen");
        tex = TextureManager.CreateAndroidTexture("/upgrade_bike.png");
        texLines = TextureManager.CreateAndroidTexture("/upgrade_lines.png");
        locked = TextureManager.CreateAndroidTexture("/locked.png");
        unlocked = TextureManager.CreateAndroidTexture("/unlocked.png");
        buttTex = TextureManager.CreateAndroidTexture("/upgrade_button.png");

        setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_UPGRADES"));

        // Every button is built the same way: base position, unlocked, locked and background
        // textures, its ID, a translated caption, this screen, and a price of 250.
        electornicsBut = new UILockedTouchButton(electronicButPosX, electronicButPosY, unlocked, locked, buttTex, ELECTRONIC_BUT);
        electornicsBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "GID_ELECTRONICS"));
        electornicsBut.setScreen(this);
        electornicsBut.setPrice(250);
        this.addButton(electornicsBut);
        areoBut = new UILockedTouchButton(areoButPosX, areoButPosY, unlocked, locked, buttTex, AREODYNAMICS_BUT);
        areoBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "GID_AREODYNAMICS"));
        areoBut.setScreen(this);
        areoBut.setPrice(250);
        this.addButton(areoBut);
        suspBut = new UILockedTouchButton(suspButPosX, suspButPosY, unlocked, locked, buttTex, SUSPENSION_BUT);
        suspBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "GID_SUSPENSION"));
        suspBut.setScreen(this);
        suspBut.setPrice(250);
        this.addButton(suspBut);
        tractionBut = new UILockedTouchButton(tractionPosX, tractionPosY, unlocked, locked, buttTex, TRACTION_BUT);
        tractionBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "GID_TRACTION"));
        tractionBut.setScreen(this);
        tractionBut.setPrice(250);
        this.addButton(tractionBut);
        weightBut = new UILockedTouchButton(weightPosX, weightPosY, unlocked, locked, buttTex, WEIGHT_BUT);
        weightBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "GID_WEIGHT"));
        weightBut.setScreen(this);
        weightBut.setPrice(250);
        this.addButton(weightBut);
        gearboxBut = new UILockedTouchButton(gearboxPosX, gearboxPosY, unlocked, locked, buttTex, GEARBOX_BUT);
        gearboxBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "GID_GAERBOX"));
        gearboxBut.setScreen(this);
        gearboxBut.setPrice(250);
        this.addButton(gearboxBut);
        engineBut = new UILockedTouchButton(enginePosX, enginePosY, unlocked, locked, buttTex, ENGINE_BUT);
        engineBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "GID_ENGINE"));
        engineBut.setScreen(this);
        engineBut.setPrice(250);
        this.addButton(engineBut);
        brakesBut = new UILockedTouchButton(brakesPosX, brakesPosY, unlocked, locked, buttTex, BRAKES_BUT);
        brakesBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TUNING_NITRO"));
        brakesBut.setScreen(this);
        brakesBut.setPrice(250);
        this.addButton(brakesBut);
        tyresBut = new UILockedTouchButton(tyresPosX, tyresPosY, unlocked, locked, buttTex, TYRES_BUT);
        tyresBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "GID_TYRES"));
        tyresBut.setScreen(this);
        tyresBut.setPrice(250);
        this.addButton(tyresBut);
        exhaustBut = new UILockedTouchButton(exhaustPosX, exhaustPosY, unlocked, locked, buttTex, EXHAUST_BUT);
        exhaustBut.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "GID_EXHAUST"));
        exhaustBut.setScreen(this);
        exhaustBut.setPrice(250);
        this.addButton(exhaustBut);

        moneyInfo = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CAREER_POINTS") + ApplicationData.defaultFont.encodeDynamicString(" " + Career.points);

        setSoftButtonImage(
                ObjectsCache.menuSbBACK,
                ObjectsCache.menuSbBACK_a,
                null,
                null);

        // Everything is locked before reading, so if the read fails, entries not yet read stay
        // locked.
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < isUpgradesLocked.length; j++) {
                isUpgradesLocked[i][j] = true;
            }
        }

        readUpgradeState();
    }

    /**
     * Nothing is bought here. The purchase happens only if the confirmation screen later calls
     * buyOutSide.
     */
    private final void buy(int butId, UILockedTouchButton but, int upgrade) {

        outsideButtonID = butId;
        outsideButton = but;
        outsideUpgrade = upgrade;

        UIScreen.SetCurrentScreen(new AskForBuyUpgrade(this));
    }

    /**
     * Layout: one int count, then 100 booleans row by row. It must match saveUpgradeState and
     * resetUpgradeState. Any exception is only logged, and values already read are kept.
     */
    private void readUpgradeState() {
        try {
            BGStore store = BGStore.openStoreToRead("upg");
            DataInputStream in = store.getInStream();
            upgradesBought = in.readInt();
            if (upgradesBought < 0 || upgradesBought >= 10 + 1) {
                upgradesBought = 0;
            }
            for (int i = 0; i < 10; i++) {
                for (int j = 0; j < isUpgradesLocked[0].length; j++) {
                    isUpgradesLocked[i][j] = in.readBoolean();
                }
            }
            in.close();
        } catch (Exception e) {
            Log.e("TouchGarageScreen", "Error when reading state " + e.getMessage());
        }
    }

    /**
     * Static, so the default state can be written without opening the screen; it writes a count of
     * 0 and all 100 flags as locked.
     */
    public static void resetUpgradeState() {
        try {
            BGStore store = BGStore.openStoreToWrite("upg");
            DataOutputStream out = store.getOutStream();
            out.writeInt(0);
            for (int i = 0; i < 10; i++) {
                for (int j = 0; j < 10; j++) {
                    out.writeBoolean(true);
                }
            }
            out.close();
        } catch (Exception e) {
            Log.e("TouchGarageScreen", "Error when reseting state");
        }
    }

    /**
     * Writes the same layout that readUpgradeState expects; failures are only logged.
     */
    private void saveUpgradeState() {
        try {
            BGStore store = BGStore.openStoreToWrite("upg");
            DataOutputStream out = store.getOutStream();
            out.writeInt(upgradesBought);
            for (int i = 0; i < 10; i++) {
                for (int j = 0; j < isUpgradesLocked[0].length; j++) {
                    out.writeBoolean(isUpgradesLocked[i][j]);
                }
            }
            out.close();
        } catch (Exception e) {
            Log.e("TouchGarageScreen", "Error when saving state");
        }
    }

    private void setControlString(String newStringtrue) {
        this.control = ApplicationData.defaultFont.encodeDynamicString(newStringtrue);
    }

    /**
     * Resets all ten upgrade buttons to active and unchecked.
     */
    protected void CheckCurrentMenuElement() {

        for (int i = ELECTRONIC_BUT; i <= EXHAUST_BUT; i++) {
            findByID(i).setActive(true);
            findByID(i).setCheck(false);
        }
    }

    @Override
    public boolean actionSoftButton(int id, boolean bReversedOrder) {

        boolean handled = true;

        // If the parent handles the ID, only the upgrade buttons are reset. Otherwise, in normal
        // order, the ID chooses which button and upgrade type go to buy().
        if (super.actionSoftButton(id, bReversedOrder)) {
            if (id >= ELECTRONIC_BUT) {
                CheckCurrentMenuElement();
            }

        } else {
            if (bReversedOrder == false) {
                unselectAllButtons();

                if (id == ELECTRONIC_BUT) {
                    buy(ELECTRONIC_BUT, electornicsBut, UPGRADE_TYPE_POWER);
                } else if (id == AREODYNAMICS_BUT) {
                    buy(AREODYNAMICS_BUT, areoBut, UPGRADE_TYPE_HANDLING);
                } else if (id == SUSPENSION_BUT) {
                    buy(SUSPENSION_BUT, suspBut, UPGRADE_TYPE_HANDLING);
                } else if (id == TRACTION_BUT) {
                    buy(TRACTION_BUT, tractionBut, UPGRADE_TYPE_POWER);
                } else if (id == WEIGHT_BUT) {
                    buy(WEIGHT_BUT, weightBut, UPGRADE_TYPE_HANDLING);
                } else if (id == GEARBOX_BUT) {
                    buy(GEARBOX_BUT, gearboxBut, UPGRADE_TYPE_NITRO);
                } else if (id == ENGINE_BUT) {
                    buy(ENGINE_BUT, engineBut, UPGRADE_TYPE_POWER);
                } else if (id == BRAKES_BUT) {
                    buy(BRAKES_BUT, brakesBut, UPGRADE_TYPE_NITRO);
                } else if (id == TYRES_BUT) {
                    buy(TYRES_BUT, tyresBut, UPGRADE_TYPE_NITRO);
                } else if (id == EXHAUST_BUT) {
                    buy(EXHAUST_BUT, exhaustBut, UPGRADE_TYPE_POWER);
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
        }

        return handled;
    }

    @Override
    public void buyOutSide() {

        // An already unlocked slot returns at once, so confirming twice cannot charge twice.
        if (isUpgradesLocked[Career.currentKart][outsideButtonID - ELECTRONIC_BUT] == false) {
            return;
        }

        // On success, both the array and the button are unlocked. On failure, the button is locked
        // again and the array is left unchanged.
        if (buyUpgrade(outsideUpgrade)) {
            isUpgradesLocked[Career.currentKart][outsideButtonID - ELECTRONIC_BUT] = false;
            outsideButton.setLock(false);
        } else {
            outsideButton.setLock(true);
        }
    }

    public boolean buyUpgrade(int upgradeType) {

        boolean bought = false;
        // A result of -2 shows the not-enough-money popup and -1 the no-more-upgrades popup; any
        // other value counts as a purchase. upgradesBought is not capped here, only when it is
        // read back.
        int upgradeKart = Career.upgradeKart(Career.currentKart, upgradeType, false);
        if (upgradeKart == -2) {
            displayShortPopupWindow("ID_UPGRADE_INFO", "ID_UPGRADE_NO_ENOUGH_MONEY");
        } else if (upgradeKart == -1) {
            displayShortPopupWindow("ID_UPGRADE_INFO", "ID_UPGRADE_NO_MORE_UPGRADES");
        } else {
            bought = true;
            upgradesBought++;
        }

        // Refreshed whether or not the purchase succeeded, because Career.upgradeKart may have
        // changed the points.
        moneyInfo = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CAREER_POINTS") + ApplicationData.defaultFont.encodeDynamicString(" " + Career.points);

        return bought;
    }

    public void displayShortPopupWindow(String msgCaptionID, String msgID) {
        // The popup replaces this screen and receives it as its owner.
        UIScreen.SetCurrentScreen(new NoEnoughMoneyTB(msgCaptionID, msgID, this));
    }

    @Override
    public void draw() {
        // anchor 3: centered horizontally and vertically
        Graphic2D.DrawImage(tex,
                ApplicationData.screenWidth / 2,
                ApplicationData.screenHeight / 2,
                3);

        // Layout for the lines texture: centred at half the base height for 1280 width, stretched
        // between button positions for 320, 480 and 960 widths, and centred on screen otherwise.
        if (ApplicationData.screenWidth == 1280) {
            Graphic2D.DrawImage(texLines, ApplicationData.screenWidth / 2,
                    Platform.BASE_DISPLAY_HEIGHT / 2,
                    3);
        } else if (ApplicationData.screenWidth == 320 || ApplicationData.screenWidth == 480 || ApplicationData.screenWidth == 960) {
            // The rectangle corners come from the base-display button positions: half the traction
            // x and the electronics y, then the brakes x and the gearbox y.
            Graphic2D.DrawImage(texLines, tractionPosX / 2, electronicButPosY, brakesPosX, gearboxPosY);
        } else {
            Graphic2D.DrawImage(texLines, ApplicationData.screenWidth / 2, ApplicationData.screenHeight / 2,
                    3);
        }

        // Built from Career.points on every frame, so it shows the current balance; it is centred
        // half a soft-button height above the bottom edge.
        Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CAREER_POINTS") + ApplicationData.defaultFont.encodeDynamicString(Integer.toString(Career.points)),
                (ApplicationData.screenWidth / 2),
                (ApplicationData.screenHeight - ObjectsCache.menuSbBACK.GetHeight() / 2),
                3,
                0);

    }

    @Override
    public boolean leftSoftButton() {
        // The state is saved here, so unlocks bought on this screen are written when leaving by
        // the left key or the fire action.
        saveUpgradeState();
        BackGroundDrawer.getInstance().setNextLevel(3);
        UIScreen.SetCurrentScreen(new CareerScreen());
        return true;
    }

    @Override
    public boolean onFireAction() {
        return leftSoftButton();
    }

    @Override
    public void onUpdate(float deltaTime) {
        // Lock flags are pushed every frame, so a change of Career.currentKart or a purchase shows
        // at once; IDs that findByID does not resolve are skipped.
        super.onUpdate(deltaTime);

        UILockedTouchButton upg;
        for (int i = ELECTRONIC_BUT; i <= EXHAUST_BUT; i++) {
            upg = (UILockedTouchButton) findByID(i);
            if (upg != null) {
                upg.setLock(isUpgradesLocked[Career.currentKart][i - ELECTRONIC_BUT]);
            }
        }
    }
}
