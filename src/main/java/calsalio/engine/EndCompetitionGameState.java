/*
 * Game state that runs once a race ends. On entry it stops sound, restores normal time speed in
 * some game modes and, in certain modes, credits wins and achievements. It advances either when
 * accumulated update time passes 4 or when soft button 1 is released: the engine is finished with
 * repeated quick updates and the UI moves to the next screen. progressCompetition picks that
 * screen from tutorial status, game mode and qualification state, and OnLeave counts the finished
 * race.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.gui.Career;
import calsalio.gui.QualificationRaceResultScreen;
import calsalio.gui.SelectGameMode;
import calsalio.gui.SelectTeam;
import calsalio.gui.SummaryRaceTable;
import calsalio.gui.TutorialScreen;

import com.mitevik.championshipracing2013.CSSoundEngine;

public class EndCompetitionGameState implements IGameState
{

    /**
     * Time accumulated by OnUpdate since OnEnter reset it, counted only while the game is not
     * paused.
     */
    private float startTime=0;

    public EndCompetitionGameState()
    {
    }

    private void progressCompetition()
    {
       
        // A running tutorial takes priority: it is ended, and the player goes to team selection
        // when selectedGameMode is 2, otherwise to mode selection.
        if (TutorialScreen.tutorialStatus > 0)
        {
            TutorialScreen.tutorialStatus = 0;

            ApplicationData.getGame().generalGameMode = 3;

            if (SelectGameMode.selectedGameMode == 2)
            {
                UIScreen.SetCurrentScreen(new SelectTeam(0));
            } else
            {
                UIScreen.SetCurrentScreen(new SelectGameMode());
            }
            
        } else if (UserData.currentGameMode == 3  )
        {
            if (Career.isQualificationRound)
            {

                Kart playerKart = (Kart) Engine.players.elementAt(0);
                // Random qualification times are generated between this race's pole-position time
                // and 15000 above it before the qualification results screen is shown.
                long localPlayerTime = Career.getPolepositionTime(Career.raceID);
                Engine.randomQualificationTimes(localPlayerTime, localPlayerTime + 15000);

                ApplicationData.getGame().generalGameMode = 3;
                UIScreen.SetCurrentScreen(new QualificationRaceResultScreen());
            } else
            {
                ApplicationData.getGame().generalGameMode = 3;
                UIScreen.SetCurrentScreen(new SummaryRaceTable());
            }

        } else
        {
            ApplicationData.getGame().generalGameMode = 3;
            UIScreen.SetCurrentScreen(new SummaryRaceTable());
        }
    }

    public void OnDraw()
    {
        ApplicationData.getGame().isGamePaused();
       
    }

    public void OnEnter()
    {
        CSSoundEngine.getInstance().stop();
        // timeMultiplayer is reset to 1 here only in currentGameMode 3 or 2; OnLeave resets it in
        // every mode.
        if(UserData.currentGameMode==3||UserData.currentGameMode==2)
        Engine.timeMultiplayer = 1;

        if (SelectGameMode.selectedGameMode == 1)
        {
            if (!Career.isQualificationRound)
            {
                if (TutorialScreen.tutorialStatus == 0)
                {
                    int id = Career.raceID;
                    Kart k1 = (Kart) Engine.players.elementAt(0);
                    // The driver ID formula assumes two drivers per team, so team 3, driver 1
                    // gives 7. A win is counted only when the kart in slot 0 of Engine.players has
                    // that ID.
                    int driverID = Career.teamID * 2 + Career.driverID;
                    if (k1.getDriverID() == driverID)
                    {
                        // Increments the win count for this race and adds achievement 4's result
                        // to the engine counter.
                        Career.levelWins[Career.raceID]++;
                        
                        
                        
                        Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(4);
                        {
                             if (Career.raceID != 17 )
                             {
                                  if(Engine.isItRaining(Career.raceID))
                                  {
                                  }
                                if(Career.checkSummerAchievement())
                                {
                                }
                             }
                            if(Engine.noCollisions)
                            {
                            }
                        }
                    } else
                    {
                        k1 = (Kart) Engine.players.elementAt(1);
                        if (k1.getDriverID() == driverID)
                        {
                        } else
                        {
                            k1 = (Kart) Engine.players.elementAt(2);
                            if (k1.getDriverID() == driverID)
                            {
                            } else
                            {
                            }
                        }
                    }
                }
            }
        } 
        else if (SelectGameMode.selectedGameMode == 2)
        {
            if (TutorialScreen.tutorialStatus == 0)
            {
                // Outside the tutorial, this game mode credits achievement 5.
                Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(5);
            }
        }




        // Restarts the delay that OnUpdate measures before advancing automatically.
        startTime = 0;
        
    }

    public void OnKeyPressed(int param)
    {
        
    }

    public void OnKeyReleased(int motion)
    {
        
        int softBn = ApplicationData.SoftButton1_Code;

        if (!ApplicationData.getGame().isGamePaused())
        {
            // Releasing soft button 1 skips the wait and advances at once, but not while the game
            // is paused.
            if (motion == softBn)
            {
                    progressCompetition();
            }
        } 

    }

    public void OnLeave()
    {
        
        Engine.timeMultiplayer = 1;
        // Incremented on every exit from this state, whatever the mode or outcome.
        Career.racesFinished ++;
    }

    public void OnUpdate(float fDeltaTime)
    {
        // while the game is not paused
        if (!ApplicationData.getGame().isGamePaused())
        {
            startTime += fDeltaTime;
            // Once more than 4 units of delta time have passed, quickUpdate is called until it
            // returns true, and then the next screen is chosen.
            if (startTime > 4)
            {
                while (!Engine.m_Engine.quickUpdate(fDeltaTime));

                progressCompetition();
            }
        } 
    }
    
    public boolean processTouchCommand( int x, int y)
    {
        // This state never consumes touch input.
        return false; 
    }
};
