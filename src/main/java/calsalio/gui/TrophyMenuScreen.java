/*
 * Menu list with two entries, statistics and awards, each opening its own screen with background
 * level 2. Soft-button IDs of 1000 or more become item selections at index ID - 1000. The left key
 * returns to the main menu at background level 0, and the right key selects the highlighted item.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class TrophyMenuScreen extends MainListAnimatedEx {

    public static int selectedDiffLevel = 0;
    /**
     * Compared with item indices in the order the entries are appended: statistics is 0 and awards
     * is 1.
     */
    private int UPGRADES_ID = 2;
    private int RIDERS_ID = 1;
    private int STATISTICS_ID = 0;
    private int AWARDS_ID = 1;

    public TrophyMenuScreen() {

        drawBottom = false;
        drawTitle = true;

        append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_STATS"), 11);
        append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_AWARDS"), 3);

        setInitPos();

        setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);

    }

    @Override
    public boolean actionSoftButton(int WhichMenu, boolean HideMenu) {

        boolean handled;

        // When HideMenu is true, the ID goes straight to the parent without the 1000-offset
        // handling.
        if (HideMenu) {
            handled = super.actionSoftButton(WhichMenu, HideMenu);
            return handled;
        }

        // For example, ID 1001 selects item 1, the awards entry.
        if (WhichMenu >= 1000) {
            currentItemSelected(WhichMenu - 1000);
            handled = true;
        } else {
            handled = super.actionSoftButton(WhichMenu, HideMenu);
        }

        return handled;
    }

    @Override
    public void currentItemChanged(int oldItem, int newItem) {
    }

    @Override
    public void currentItemSelected(int item) {

        // The background level is set before the next screen is created.
        BackGroundDrawer.getInstance().setNextLevel(2);

        if (item == UPGRADES_ID) {
            UIScreen.SetCurrentScreen(new TouchGarageScreen());
        }
        if (item == STATISTICS_ID) {
            UIScreen.SetCurrentScreen(new StatisticsList());
        } else if (item == AWARDS_ID) {
            UIScreen.SetCurrentScreen(new GatheredAchievements());
        }
    }

    @Override
    public void drawWindowBackground() {
        super.drawWindowBackground();
    }

    @Override
    public void drawWindowForeground() {
    }

    @Override
    public boolean leftSoftButton() {
        BackGroundDrawer.getInstance().setNextLevel(0);
        UIScreen.SetCurrentScreen(new MainMenu());
        return true;
    }

    @Override
    public boolean rightSoftButton() {
        // Uses currentItem from the parent list, so the highlighted entry opens.
        currentItemSelected(currentItem);
        return true;
    }
}
