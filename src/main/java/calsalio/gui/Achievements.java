/*
 * Keeps one completion flag per achievement ID below MAX_NUM_OTHER_ACHIEVEMENTS and persists them
 * in the store named "Achievements" as a bare sequence of booleans. completeAchievment sets a flag
 * once and notifies the popup. Reading and writing must agree on count and order, because the
 * stored data has no header or length.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Log;

import com.mitevik.championshipracing2013.BGStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Achievements {

	public static final  int	ACHIEVEMENTS_ID_GAIN_50_POINTS = 0;	
	public static final  int	ACHIEVEMENTS_ID_GAIN_25_POINTS = 1;		
	public static final  int	ACHIEVEMENTS_ID_GAIN_FIRST_POINTS = 2;
	public static final  int	ACHIEVEMENTS_ID_CAREER_MASTER = 3;
	public static final  int	ACHIEVEMENTS_ID_WON_RACE = 4;
	public static final  int	ACHIEVEMENTS_ID_NEWBY = 5;
	public static final  int	ACHIEVEMENTS_ID_STOP_AND_GO = 6;
	
	public static final  int	ACHIEVEMENTS_TIERS_UP = 7;
	
	/**
	 * Indexed by ID. Both string tables hold 23 entries, more than the 8 completion flags.
	 */
	public static final String[] OpenFeintAchIDs={
			"0","1","2",
			"3","4","5",
			"6","7","8",
			"9","10","11",
			"12","13","14",
			"15","16","17",
			"18","19","20",
			"21","22"};
	
	/**
	 * AfterRaceScreen indexes this table with UserData.currentTrack.
	 */
	public static final String[] OpenFeintLBIDs={
		"0","1","2",
		"3","4","5",
		"6","7","8",
		"9","10","11",
		"12","13","14",
		"15","16","17",
		"18","19","20",
		"21","22"};
	
	
	public final static int MAX_NUM_OTHER_ACHIEVEMENTS = 8;
	
	/**
	 * All flags start false and become true once completed. reset replaces the array instead of
	 * clearing it.
	 */
	private boolean[] otherAchievements;
	
	public Achievements(){
		this.otherAchievements = new boolean[Achievements.MAX_NUM_OTHER_ACHIEVEMENTS];
	}
	
	/**
	 * Reads exactly MAX_NUM_OTHER_ACHIEVEMENTS booleans in index order. A shorter stream makes
	 * readBoolean throw an IOException partway through.
	 */
	private void deSerialize(DataInputStream is) throws IOException
	{
		for(int i = 0; i < Achievements.MAX_NUM_OTHER_ACHIEVEMENTS; i++)
		{
			otherAchievements[i] = is.readBoolean();
		}
	}
	
	private void serialize(DataOutputStream os) throws IOException
	{
		for(int i = 0; i < Achievements.MAX_NUM_OTHER_ACHIEVEMENTS; i++)
		{
			os.writeBoolean(otherAchievements[i]);
		}
	}
	
	/**
	 * 
	 * Complete achievement
	 * 
	 * Check if achievement is already completed, do nothing - if completed (do not generate false achievement events) 
	 * 
	 * 
	 * return =0 if Achievements exists completed
	 * return =1 If achievement is working properly and completed 
	 * 
	 */
	public int completeAchievment(int achievementId)
	{
		// Nothing is recorded while TutorialScreen.tutorialStatus is non-zero. A flag that is
		// already set returns 0 with no second popup. For example, completing ID 4 twice outside
		// the tutorial returns 1 and then 0.
		if (!isAchievementCompleted(achievementId) && TutorialScreen.tutorialStatus == 0)
		{
			otherAchievements[achievementId] = true;
			
			if(ApplicationData.newAchievementPopup != null)
				ApplicationData.newAchievementPopup.NewAchievementInfo(achievementId);
			
			return 1; //Working properly - completed Achievements
		}
		else
		{
			return 0; //Achievements Exist Completed 
		}
	}
	
	public boolean isAchievementCompleted(int achievementId)
	{
		// IDs of 8 or more report false instead of indexing past the array.
		if (achievementId >= Achievements.MAX_NUM_OTHER_ACHIEVEMENTS)
			return false;
		
		return otherAchievements[achievementId];
	}
	
	public boolean readFromStore()
	{
		BGStore store = BGStore.openStoreToRead("Achievements");
		if(store == null) return false;
		try
		{
			DataInputStream is = store.getInStream();
			// An empty stream leaves the current flags untouched. The method returns true whenever
			// the store opened, even when reading failed and was only logged.
			if(is != null && is.available() > 0) deSerialize(is);
			store.close();
		}
		catch(IOException e)
		{
			Log.DEBUG_LOG(4,"Serialization of Achievements failed!");
			e.printStackTrace();
		}
		
		return true;
	}
	
	public void reset(boolean resetStore)
	{
		// Only the in-memory flags start over as all false; the store keeps its contents until
		// writeToStore runs.
		otherAchievements = new boolean[Achievements.MAX_NUM_OTHER_ACHIEVEMENTS];
	}
	
	public void writeToStore()
	{
		BGStore store = BGStore.openStoreToWrite("Achievements");
		if(store != null)
		{
			try
			{
				// Writes the same count and order that deSerialize reads back.
				serialize(store.getOutStream());
				store.close();
			}
			catch(IOException e)
			{
				Log.DEBUG_LOG(4,"Serialization of Achievements failed!");
				e.printStackTrace();
			}
		}
	}
		
}
