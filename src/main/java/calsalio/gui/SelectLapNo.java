/*
 * Lets the user pick a lap count from 1 to 20 with two wrapping arrow buttons and shows it under a
 * grey title bar. The count starts from SelectTrack.selectedLaps and lives in the static
 * selectedLapNo. Confirming passes it to Career.lapNo and opens CareerScreen in championship mode,
 * or opens SelectTrack otherwise, while back returns to SelectDriver with its stored driver.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class SelectLapNo extends MainScreen
{

	public static final int MIN_LAPS = 1;

	final private int LEFT_ARROW_ID = 100;
	final private int RIGHT_ARROW_ID = 101;

	/**
	 * Shared current lap count, kept within MIN_LAPS..20 by the arrow handlers.
	 */
	public static int selectedLapNo = MIN_LAPS;

	public SelectLapNo(int mode)
	{
		drawTitle = true;
		// Each new instance starts again from the track screen's lap setting, replacing any value
		// left from an earlier visit.
		selectedLapNo = SelectTrack.selectedLaps;
		setSoftButtonImage(ObjectsCache.menuSbOK,ObjectsCache.menuSbOK_a,ObjectsCache.menuSbBACK,ObjectsCache.menuSbBACK_a);
		this.setDrawTitle(false);


		// Centres the arrows on the grey bar, which runs from one bar height above screen centre
		// down to the centre.
		int arrowY = ApplicationData.screenHeight / 2 - ObjectsCache.greyBar[0].GetHeight() / 2 - ObjectsCache.arrowLeft.GetHeight()/2;
		int leftArrowX = ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 2 + ObjectsCache.menuSbOK.GetWidth() - ObjectsCache.arrowLeft.GetWidth()/2;
		int rightArrowX = ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH / 2 - ObjectsCache.menuSbOK.GetWidth() - ObjectsCache.arrowLeft.GetWidth()/2;

  		UIAnimatedButtonH button = new UIAnimatedButtonH(rightArrowX,arrowY,ObjectsCache.arrowRight,ObjectsCache.arrowRight_a,RIGHT_ARROW_ID);
  		button.setScreen(this);
  		button.setAnimDir(1);
  		addButton(button);

  		button = new UIAnimatedButtonH(leftArrowX,arrowY,ObjectsCache.arrowLeft,ObjectsCache.arrowLeft_a,LEFT_ARROW_ID);
  		button.setScreen(this);
  		button.setAnimDir(-1);
  		addButton(button);
	}

	/**
	 * Same dispatch as the driver screen: the parent first, then the arrows only on release;
	 * presses and unknown ids return false.
	 */
	public boolean actionSoftButton( int id, boolean down ) {
		boolean resp = true;
		if( super.actionSoftButton( id, down ) == false ) {
			if( !down ) {
				unselectAllButtons();
				if( id == LEFT_ARROW_ID )
					onLeftAction();
				else
				if( id == RIGHT_ARROW_ID )
					onRightAction();
				else
					resp = false;

			}else resp = false;
		}
		return resp;
	}

	public  boolean selectLeftAction()
	{
		UIButton button = findByID( LEFT_ARROW_ID );
		if( button != null ) button.setSelect(true);
		else return false;

		return true;
	}

	public  boolean selectRightAction()
	{
		UIButton button = findByID( RIGHT_ARROW_ID );
		if( button != null ) button.setSelect(true);
		else return false;

		return true;
	}



	public boolean rightSoftButton()
	{
		UIScreen.SetCurrentScreen( new SelectDriver(SelectDriver.driverID));

		return true;
	}

	public boolean leftSoftButton()
	{

		// Only championship mode stores the count in Career and goes to CareerScreen; other modes
		// continue to track selection.
		if( SelectGameMode.selectedGameMode == SelectGameMode.TOURNAMENT_TYPE_CHAMPIONSHIPS )
		{
			Career.lapNo = selectedLapNo;
			UIScreen.SetCurrentScreen( new CareerScreen());
		}else
			UIScreen.SetCurrentScreen( new SelectTrack(0));

		return true;
	}
	public boolean onFireAction() { return leftSoftButton(); }


	public boolean onLeftAction()
	{
		// Wraps downward: from 1 the count goes to 0, which is below MIN_LAPS, and becomes 20.
		selectedLapNo--;
		if( selectedLapNo < MIN_LAPS )
			selectedLapNo = 20;

		return true;
	}

	public boolean onRightAction()
	{
		// Wraps upward: from 20 the count goes to 21, which reaches the bound and resets to 1.
		selectedLapNo++;
		if( selectedLapNo >= 20+MIN_LAPS )
			selectedLapNo = MIN_LAPS;

		return true;
	}

	public void autoSize()
	{

	}

	public void draw()
	{
		// Top of the grey bar, one bar height above screen centre.
		final int menuBarStureY = ApplicationData.screenHeight / 2 - ObjectsCache.greyBar[0].GetHeight();

		for( int x = 0; x < ApplicationData.screenWidth; x += ObjectsCache.greyBar[0].GetWidth() )
		{
			Graphic2D.DrawImage( ObjectsCache.greyBar[0], x, menuBarStureY, 20 );
			Graphic2D.DrawImage( ObjectsCache.greyBar[1], x, menuBarStureY, 36 );
		}

		// Vertical centre of the bar, where the title is drawn.
		int endY = ApplicationData.screenHeight / 2 - ObjectsCache.greyBar[0].GetHeight()/2;
        Utils.drawString(ApplicationData.lp.getTranslatedString( Options.languageID,
                "ID_SELECT_LAP_NO"), ApplicationData.screenWidth / 2, endY,
                3,0);

        // Half a bar below screen centre, so the number appears under the bar.
        endY = ApplicationData.screenHeight / 2 + ObjectsCache.greyBar[0].GetHeight()/2;

		Utils.drawString( ApplicationData.defaultFont.encodeDynamicString(""+selectedLapNo), ApplicationData.screenWidth / 2, endY, 3, 0 );

		return;
	}
}
