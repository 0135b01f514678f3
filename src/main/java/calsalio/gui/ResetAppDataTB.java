/*
 * Asks the user to confirm a full reset of application data. Cancel returns to Options and leaves
 * everything as it is. OK clears career points, garage upgrades and career state, deletes four
 * named stores and resets Options, then opens a new Options screen. The reset is done before that
 * screen is built.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.BGStore;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class ResetAppDataTB extends MainTextBox {

    public ResetAppDataTB() {
        super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2, Platform.DEFAULT_TEXTBOX_H, false);

        autoSize();
        setCaption( ApplicationData.lp.getTranslatedString(Options.languageID, "OPTIONS_RESETAPP_DATA"));
        setText(ApplicationData.lp.getTranslatedString(Options.languageID, "RESET_APPLICATION_TB"));
        setSoftButtonImage(ObjectsCache.menuSbCANCEL, ObjectsCache.menuSbCANCEL_a, ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a);
    }

    /**
     * Deletes a store by name, so each name used here must match the name a store was saved under,
     * or that store is kept.
     */
    private void deleteStore(String storeName) {
        BGStore.delete(storeName);
    }

    private void resetAppData() {

        Career.points = 0;
        TouchGarageScreen.resetUpgradeState();
        // The upgrade counter is zeroed separately from resetUpgradeState().
        TouchGarageScreen.upgradesBought = 0;
        Career.reset();
        deleteStore("Configuration");
        deleteStore("Replays");
        deleteStore("GameState");
        deleteStore("upg");
        // Options are reset after the stores are deleted, and rightSoftButton builds the new
        // Options screen only after this returns.
        Options.reset();
    }

    public boolean leftSoftButton() {
      UIScreen.SetCurrentScreen(new Options());
        return true;
    }

    public boolean rightSoftButton() {
       resetAppData();
       UIScreen.SetCurrentScreen(new Options());
       return true;
    }
}
