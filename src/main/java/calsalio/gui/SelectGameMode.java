/*
 * A start menu that lists a continue entry, present only when Game.isAnyGameStored() is true,
 * followed by a new-career entry. Picking an entry sets the static selectedGameMode, which
 * SelectDriver and SelectLapNo read, and opens the next screen.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Log;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class SelectGameMode extends MainListAnimatedEx
{
	public static final int TOURNAMENT_TYPE_AUTOMATED = 0;
	public static final int TOURNAMENT_TYPE_CHAMPIONSHIPS = 1;
	public static final int TOURNAMENT_TYPE_SINGLE_COMPETITION = 2;
	public static final int TOURNAMENT_TYPE_HOT_SEAT = 3;
	public static final int TOURNAMENT_TYPE_TIMEATTACK = 4;
	public static final int TOURNAMENT_TYPE_BLUETOOTH = 5;

	/**
	 * Shared mode read by later screens; both list entries set it to championships.
	 */
	public static int selectedGameMode=0;

	public SelectGameMode()
	{
	    BackGroundDrawer.getInstance().setNextLevel(2);
		if( Game.isAnyGameStored() ) {
			append( ApplicationData.lp.getTranslatedString( Options.languageID,"ID_CONTINUE" ), 17 );
		}
		append( ApplicationData.lp.getTranslatedString( Options.languageID,"ID_NEW_CAREER" ), 16 );

		setInitPos();

        setSoftButtonImage(ObjectsCache.menuSbBACK,ObjectsCache.menuSbBACK_a,null,null);
		setCaption( ApplicationData.lp.getTranslatedString( Options.languageID,"ID_START" ) );
	}
    /**
     * Presses go to the parent; on release, id minus 1000 is used as the list index, e.g. id 1001
     * selects index 1.
     */
    public boolean actionSoftButton( int id, boolean down )
    {
    	if( down ) return super.actionSoftButton(id, down);
        currentItemSelected( id - 1000 );
        return true;
    }
	/**
	 * Confirms the entry that is currently highlighted.
	 */
	public boolean rightSoftButton() {
	     currentItemSelected(currentItem);
	    return true;
	}
	/**
	 * Goes back to SelectSingleChampMode.
	 */
	public boolean leftSoftButton() {
	    BackGroundDrawer.getInstance().setNextLevel(1);
	    UIScreen.SetCurrentScreen( new SelectSingleChampMode() );
	    return true;

	}

	public void currentItemSelected( int id )
	{
	    BackGroundDrawer.getInstance().setNextLevel(3);
		// without a stored game the "continue" entry is missing, so shift the index
		if(!Game.isAnyGameStored()) id++;
		switch( id )
		{
			case 0:
			{
				selectedGameMode = TOURNAMENT_TYPE_CHAMPIONSHIPS;
				// A failed restore is only logged, and CareerScreen opens either way.
				try
				{
					Game.restoreGame();
				}
				catch (Exception e)
				{
					Log.DEBUG_LOG(4,"Restoring game failed!");
				}
				UIScreen.SetCurrentScreen( new CareerScreen() );
				break;
			}
			case 1:
			{
				selectedGameMode = TOURNAMENT_TYPE_CHAMPIONSHIPS;
				// With a stored game, a new career first goes through ResetAplicationDataTB
				// instead of resetting Career here.
				if(!Game.isAnyGameStored())
				{
					Career.reset();
					UIScreen.SetCurrentScreen( new SelectDifficultyLevel());
				}
				else
				{
					UIScreen.SetCurrentScreen( new ResetAplicationDataTB(TOURNAMENT_TYPE_CHAMPIONSHIPS));
				}
				break;
			}
			case 2:
			{
				UIScreen.SetCurrentScreen( new GatheredAchievements() );
				break;
			}
		}
	}
	public void currentItemChanged( int index, int middleIndex ){}
}
