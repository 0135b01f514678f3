/*
 * A confirmation text box whose result depends on the reason passed to the constructor. BACK
 * always returns to SelectGameMode. OK resets career data and opens difficulty selection only for
 * REASON_NEW_CHAMPIONSHIPS. REASON_USER_RESET, or any other value, opens Options and resets
 * nothing.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class ResetAplicationDataTB extends MainTextBox {

    private int reason;
    
    public static final int REASON_USER_RESET=0;
    public static final int REASON_NEW_CHAMPIONSHIPS=1;

    public ResetAplicationDataTB(int resetReason) {
        super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2, Platform.DEFAULT_TEXTBOX_H, false);
        reason=resetReason;
        autoSize();
        setText(ApplicationData.lp.getTranslatedString(Options.languageID, "RESET_GAME_DATA"));

        /**
         * softbutton images
         */
       setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, ObjectsCache.menuSbOK, ObjectsCache.menuSbOK);
        setCaption( ApplicationData.lp.getTranslatedString(Options.languageID, "GAME_TYPE_CHAMPIONSHIPS"));
    }

    public boolean leftSoftButton() {
      UIScreen.SetCurrentScreen(new SelectGameMode());
        return true;
    }

    public boolean rightSoftButton() {
      // Only this reason clears points and career state before a new championship starts at
      // difficulty selection.
      if (reason == REASON_NEW_CHAMPIONSHIPS) {
           Career.points = 0;
           Career.reset();
           UIScreen.SetCurrentScreen(new SelectDifficultyLevel());
       } else {
           // Every reason other than REASON_NEW_CHAMPIONSHIPS ends here without changing any data.
           UIScreen.SetCurrentScreen(new Options());
       }

        return true;
    }
}
