/*
 * A season table with only a BACK button, which returns to CareerScreen.
 */
package calsalio.gui;

import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;

class SeasonTableForCareerScreen extends SummarySeasonTableExSZ {

    public SeasonTableForCareerScreen() {
        super(true);

         setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
    }

    public boolean leftSoftButton() {
       UIScreen.SetCurrentScreen(new CareerScreen());
        return true;
    }
}
