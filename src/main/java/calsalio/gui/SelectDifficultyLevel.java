package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

/**
 * Shows the difficulty levels unlocked by Career.dificultyLevelAvailable and starts car selection
 * for the one chosen. Value 1 adds Semi-pro and value 2 adds Semi-pro and World class; any other
 * value shows Rookie only. Rows are appended in level order, so row index equals level. The choice
 * is kept in the static selectedDiffLevel, so it stays set after this screen is gone.
 */
public class SelectDifficultyLevel  extends MainListAnimatedEx {
    
    /**
     * Static, so screens opened later can read the level chosen here.
     */
    public static int selectedDiffLevel = 0;
    private int ROOKIE_ID = 0;
    private int SEMIPRO_ID = 1;
    private int WORLDCLASS_ID = 2;
    
    public SelectDifficultyLevel() {
          super();
        drawBottom = false;
        drawTitle = true;
        append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_DIFFICULTY_0"), 7);
        // add some of the levels, which are enabled
        if (Career.dificultyLevelAvailable == 1 || Career.dificultyLevelAvailable == 2) {
            append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_DIFFICULTY_1"), 8);
        }
        if (Career.dificultyLevelAvailable == 2) {
            append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_DIFFICULTY_2"), 13);
        }
        setInitPos();
        setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
    }

     @Override
    public boolean actionSoftButton(int keyCode, boolean fromFire) {
    	boolean ret;
		// Fire is always passed to the base class; only non-fire codes of 1000 and above pick a
		// row directly.
		if (fromFire) {
			ret = super.actionSoftButton(keyCode, fromFire);
		} else {
			if (keyCode >= 1000) {
	            this.currentItemSelected(keyCode - 1000);
	            ret = true;
	        } else {
	            ret = super.actionSoftButton(keyCode, fromFire);
	        }
		}
        return ret;
    }
    
    
    @Override
    public void currentItemChanged(int _old, int _new) {
        
    }
    
    /**
     * Chooses the background level before leaving: 4 in game mode 1, 3 otherwise. An _n outside 0
     * to 2 keeps the previous selectedDiffLevel but still opens car selection.
     */
    public void currentItemSelected(int _n) {
        // this is just for the background look
        if(SelectGameMode.selectedGameMode == 1)
           BackGroundDrawer.getInstance().setNextLevel(4);
       else
           BackGroundDrawer.getInstance().setNextLevel(3);
        if (_n == ROOKIE_ID) {
            selectedDiffLevel = 0;
        } else if (_n == SEMIPRO_ID) {
            selectedDiffLevel = 1;
        } else if (_n == WORLDCLASS_ID) {
            selectedDiffLevel = 2;
        }

        // The screen passes itself to CarSelectionScreen.
        UIScreen.SetCurrentScreen(new  CarSelectionScreen(this));
    }
    
    public void drawWindowBackground() {
         super.drawWindowBackground();
    }
    
     /**
      * The body is empty, so this screen draws nothing in the foreground pass.
      */
     public void drawWindowForeground() {

         
     }
    
    public boolean leftSoftButton() {
        // Both branches set background level 1, so the game mode does not change the background
        // here.
        if(SelectGameMode.selectedGameMode == 1)
             BackGroundDrawer.getInstance().setNextLevel(1);
        else
            BackGroundDrawer.getInstance().setNextLevel(1);
        // Back goes to SelectGameMode in mode 1 and to SelectSingleChampMode otherwise.
        if (SelectGameMode.selectedGameMode == 1) {
             UIScreen.SetCurrentScreen(new SelectGameMode());
            
        } else {
            UIScreen.SetCurrentScreen(new SelectSingleChampMode());
        }

        return true;
    }
    
    public boolean rightSoftButton() {
        // The right button confirms the highlighted row, just as selecting it does.
        currentItemSelected(currentItem);
        return true;
    }

   
}
