/*
 * Congratulation screen at the end of a career season. It shows a translated message with the
 * season position and grants achievement 3 when created. Its OK button resets the career while
 * keeping the points, opens every track, and unlocks the next difficulty tier with its cars. It
 * then shows the unlocked cars, or returns to the main menu if none were unlocked.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Log;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

import java.util.ArrayList;
import java.util.Vector;

public class EndOfCareerScreen extends MainScreen {
	
	private static Vector landscapeLinedText = new Vector();
	
	private int seasonPos = -1;
	private String message;
	
	private static void DrawInfoText(Vector vector, int x, int y)
    {
        int fontHeight = ApplicationData.defaultFont.getFontHeight();
        // Lines are stacked one font height apart, starting at the given y.
        for(int i = 0; i < vector.size(); i++)
            Utils.drawString((String)vector.elementAt(i), x, y + i * fontHeight, 17, 0x000000);
    }

	public EndOfCareerScreen(int seasonPos) {		
		Log.DEBUG_LOG(16, "--->>> EndOf CareerScreen Called");		
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);		
		
		setDrawTitle(false);
		this.seasonPos = seasonPos;		
		
		message = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CONGRATULATIONS");
		message += ApplicationData.defaultFont.encodeDynamicString("" + this.seasonPos);
		
		// The message is broken at '+' marks and wrapped to the screen width.
		landscapeLinedText = Utils.splitText(message, "+", ApplicationData.screenWidth, 0);
		
		Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(3);
	}
	
	public void draw() {
		DrawInfoText(landscapeLinedText, ApplicationData.screenWidth / 2, ApplicationData.screenHeight / 2);
	}
	
	public void drawWindowBackground(){
		super.drawWindowBackground();
	}

	public boolean leftSoftButton() {		
		// Points survive Career.reset by being saved first and written back afterwards.
		int tmpPoints = Career.points;
		Career.reset();
		Career.points = tmpPoints;
		
		for (int i = 0; i < Career.isTrackAvailable.length; i++) {
			Career.isTrackAvailable[i] = true;			
		}
		
			
		ArrayList<Integer> carsToUnlock = new ArrayList<Integer>();
		
		// Finishing on difficulty 0 opens level 1 with cars 3-5, and finishing on difficulty 1
		// opens level 2 with cars 6-9. If that level is already open, no cars are listed.
		if (SelectDifficultyLevel.selectedDiffLevel == 0 && Career.dificultyLevelAvailable < 1){
			Career.dificultyLevelAvailable = 1;	
			Career.unlockCars(1);
			
			android.util.Log.i("", "UUU showing");
			
			carsToUnlock.add(3);
			carsToUnlock.add(4);
			carsToUnlock.add(5);
			
		}
		else if(SelectDifficultyLevel.selectedDiffLevel == 1 && Career.dificultyLevelAvailable < 2){
			Career.dificultyLevelAvailable = 2;
			Career.unlockCars(2);
			
			android.util.Log.i("", "UUU showing");
			
			carsToUnlock.add(6);
			carsToUnlock.add(7);
			carsToUnlock.add(8);
			carsToUnlock.add(9);
			
			
		}
		
		ApplicationData.soundEngine.onGameEvent(0, null);
		
		if (!carsToUnlock.isEmpty())
			UIScreen.SetCurrentScreen(new UnlockCarInfoScreen(this, carsToUnlock));				
		else 
			ApplicationData.goToMainMenu();
		
		return true;
	}

	public boolean rightSoftButton() {
		return false;
	}	
}
