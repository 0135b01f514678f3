/*
 * A yes/no dialog for a season race, with top, title and bottom drawn in every constructor form.
 * Its buttons are the reverse of RepeatRaceScreen: left (and fire) opens CareerScreenSZ, and right
 * goes to the main menu with general game mode 3.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

public class RepeatSeasonRace extends YesNoDialogBox {

    public RepeatSeasonRace(String showMessage, String okCode, int keepID) {
        super(showMessage, okCode, keepID);
        drawTop = true;
        drawTitle = true;
        drawBottom = true;
    }

    public RepeatSeasonRace(String showMessage, String okCode, int keepID, String softkeys) {
        super(showMessage, okCode, keepID, softkeys);
        drawTop = true;
        drawTitle = true;
        drawBottom = true;
    }

    public RepeatSeasonRace(String showMessage, String okCode, int keepID, String softkeys, int braucOK_ID, long timeOut) {
        super(showMessage, okCode, keepID, softkeys, braucOK_ID, timeOut);
        drawTop = true;
        drawTitle = true;
        drawBottom = true;
    }

    public boolean leftSoftButton() {
        UIScreen.SetCurrentScreen(new CareerScreenSZ());
        return true;
    }

    public boolean rightSoftButton() {

        UIScreen.SetCurrentScreen(null);
        // The game mode is set before goToMainMenu() so that the menu sees mode 3.
        ApplicationData.getGame().generalGameMode = 3;
        ApplicationData.goToMainMenu();

        return true;
    }

    public boolean onFireAction() {
        return leftSoftButton();
    }

    public boolean selectFireAction() {
        return leftSelectSoftButton();
    }
}
