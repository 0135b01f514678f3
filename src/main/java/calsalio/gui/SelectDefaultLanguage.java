/*
 * Lists six languages, whose row index is used directly as Options.languageID. Choosing a row
 * reloads the language pack for any index above 0, stores the id and then asks about the sound
 * master switch. The constructor already applies row 0 this way. Each update runs the base update
 * and then acts on one pending swipe gesture.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.LanguagePack;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class SelectDefaultLanguage extends MainListAnimatedEx {

    public SelectDefaultLanguage() {
         super();
      
        // Labels are translated with the languageID in force when the screen is built, so their
        // order must match the pack indexes that currentItemSelected passes on.
        append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_ENGLISH"), -1);
        append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_FRENCH"), -1);
        append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_GERMAN"), -1);
        append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_ITALIAN"), -1);
        append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_SPANISH"), -1);
        append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_PORTUGUESE"), -1);

         setInitPos();
        
        // Building the screen applies row 0 at once, including the sound prompt, before the user
        // picks anything.
        currentItemSelected(0);

        setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);
    }

    @Override
    public boolean actionSoftButton(int keyCode, boolean fromFire) {
        boolean ret;
        // codes from 1000 up select the item with that offset
        if (keyCode >= 1000) {
            // For example, key code 1003 selects row 3.
            currentItemSelected(keyCode - 1000);
            ret = true;
        } else {
            ret = super.actionSoftButton(keyCode, fromFire);
        }
        return ret;
    }

    @Override
    public void checkGesture() {
        // Gestures 0 to 3 map to left, right, up and down; any other value is ignored.
        switch (Application.gestureType) {
            case 0:
                onLeftAction();
                break;
            case 1:
                onRightAction();
                break;
            case 2:
                onUpAction();
                break;
            case 3:
                onDownAction();
                break;
        }
        // Clearing the gesture makes each one act in a single update only.
        Application.gestureType = -1;

    }

    public void currentItemChanged(int _old, int _new) {
    }

    public void currentItemSelected(int _n) {
        // Index 0 keeps the current pack; any other index loads pack _n from the same text file.
        if (_n != 0) {
            ApplicationData.lp = LanguagePack.create("/gameTexts.EEE", _n);
        }
        Options.languageID = _n;
        ApplicationData.askForSoundMasterSwitch();
    }

    public boolean leftSoftButton() {

        currentItemSelected(currentItem);
        return true;
    }

    public boolean rightSoftButton() {
        return false;
    }

    @Override
    public void onUpdate(float dTime) {
        super.onUpdate(dTime);
        checkGesture();
    }

}
