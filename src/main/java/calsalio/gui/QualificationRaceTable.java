/*
 * Shows qualification results as a three-column list of place, nick and total time, with one row
 * per kart in Engine.players. The constructor first works out the track id, loads that track's
 * country flag and splits the translated track name into lines, then sizes the window; init()
 * builds the columns and fills the rows. updateList() also writes each kart's driver id into
 * Career.qualificationPos in row order. Confirming the list clears the track and moves on to
 * loading the race.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIListColumn;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.HUD;
import calsalio.engine.Kart;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

import java.util.Vector;

public class QualificationRaceTable extends MainList {

    public QualificationRaceTable() {
        super(0, false, 1);
        init();
        // flag of the country the track belongs to
        int trackid = SelectTrack.selectedTrack;
        // In game mode 1 the track comes from Career.raceID, not from the track picked on
        // SelectTrack.
        if (SelectGameMode.selectedGameMode == 1) {
            trackid = Career.raceID;
        }
        // Field initializers run before this constructor body, so the flagTexture = null
        // initializer below does not overwrite the texture loaded here.
        flagTexture = TextureManager.CreateAndroidTexture(Career.countryImageNames[trackid]);

        if (SelectGameMode.selectedGameMode == 1) {
            // Translation keys are numbered from 1, so raceID 0 reads "ID_TRACKSEL_NAME1"; the
            // text is split at "+" and wrapped to the screen width less 4.
            textLines = Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TRACKSEL_NAME" + (Career.raceID + 1)), "+", ApplicationData.screenWidth - 4);
        } else {
            textLines =Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TRACKSEL_NAME" + (SelectTrack.selectedTrack + 1)), "+", ApplicationData.screenWidth - 4);
        }

        positionY = ApplicationData.screenHeight / 6;
        // The window is made twelve lines of font 0 tall.
        height = (ApplicationData.getFontByID(0).getFontHeight()) * 12;
    }
    private Vector textLines = new Vector();

    private void Sort() {
    }

    private void init() {

        columns = new Vector();
        // Column widths are fractions of the list width: 10% for the place and 40% each for nick
        // and time.
        columns.addElement(new UIListColumn(0.10f, 4));
        columns.addElement(new UIListColumn(0.40f, 1));
        columns.addElement(new UIListColumn(0.40f, 1));
        headers.addElement(ApplicationData.defaultFont.encodeDynamicString(""));
        headers.addElement(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RESULTS_NICK"));
        headers.addElement(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RESULTS_TIME"));
        showHeaders = false;
        showScrollbars = false;
        setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RESULTS_TABLE"));

        // The rows are filled here, once, while the screen is built.
        updateList();
        setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);

    }

    public void currentItemChanged(int _old, int _new) {
    }

    /**
     * Selecting any row does the same as the OK soft button.
     */
    public void currentItemSelected(int _n) {
       leftSoftButton();
    }

    public boolean leftSoftButton() {
        // The track is cleaned and the qualification flag cleared before LoadingLevelScreen is
        // created, so the next load starts a normal race.
        Engine.m_Engine.CleanTrack();
        UIScreen.SetCurrentScreen(null);
        Career.isQualificationRound = false;
        UIScreen.SetCurrentScreen(new LoadingLevelScreen());

        return true;
    }

    public boolean rightSoftButton() {
        return false;
    }

    public void updateList() {
        // Clearing first stops repeated calls from stacking duplicate rows.
        clearList();

        int i;

        // Places follow the order of Engine.players as it stands, so element 0 is shown as "1. ".
        for (i = 0; i < Engine.players.size(); i++) {
            Kart player = (Kart) Engine.players.elementAt(i);
            append(ApplicationData.defaultFont.encodeDynamicString((i + 1) + ". "), 0);
            append(player.getNick(), 1);
            append(ApplicationData.defaultFont.encodeDynamicString(HUD.formatTimeAsc(player.totalTime)), 2);

            long gapTime = player.totalTime;

            // Career.qualificationPos needs at least as many slots as there are players; otherwise
            // this store throws ArrayIndexOutOfBoundsException.
            Career.qualificationPos[i] = player.getDriverID();
        }
    }
    private CGAndroidTexture flagTexture = null;
}
