package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.HumanKart;
import calsalio.engine.PitStopGame;
import calsalio.gui.Career;
import calsalio.gui.SelectTrack;
import calsalio.gui.TouchGarageScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each game job from the start, through the real activities, as the start command runs them (one app process a test). */
@RunWith(StartApp.Fresh.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
public class GameJobsTest
{
	/** First start: the store page's free trial, then the game: English flag, sound on, splash, loading. */
	static final String MAIN_MENU = "link Free trial\nuntil FlagSelectLanguageScreen 600\npress 666\npress 667\nuntil MainMenu 3000\n";
	/** Play, single race, rookie, the first car, the first track. */
	static final String TO_TRACK = MAIN_MENU + "press 1000\npress 1000\npress 1000\npress 102\n";
	/** Play, championship, new career, rookie, the first car: the career hub. */
	static final String TO_CAREER = MAIN_MENU + "press 1000\npress 1001\npress 1000\npress 1000\npress 102\n";
	/** From the career hub: qualification and race, each driven, to the season table and back to the hub. */
	static final String CAREER_RACE = "press 101\nuntil race\ndrive\npress 1\npress 1\nuntil race\ndrive\npress 2\npress 2\n";

	StartApp.Phone phone;
	PrintStream out = System.out, err = System.err;

	@Before
	public void launch() throws Exception
	{
		System.setOut(new PrintStream(new FileOutputStream("target/gamejobs-app.log", true), true)); // the app's own log
		System.setErr(System.out);
		phone = new StartApp.Phone().launch();
	}

	@After
	public void close() throws Exception
	{
		phone.close();
		System.out.close();
		System.setOut(out);
		System.setErr(err);
	}

	String screen()
	{
		return phone.screenName();
	}

	static Object picture(Object screen, String name) throws Exception
	{
		Field field = screen.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(screen);
	}

	@Test
	public void firstStartToMainMenuAndQuit() throws Exception
	{
		phone.play(MAIN_MENU + "back");
		assertEquals("AbortApplicationTB", screen());
		phone.play("press 2");
		assertTrue(phone.ended);
		assertEquals("0", System.getProperty("startapp.exit"));
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Configuration").exists());
	}

	@Test
	public void singleRaceToResultsAndRepeatPrompt() throws Exception
	{
		phone.play(TO_TRACK.replace("press 102\n", "press 100\npress 101\nframes 2\n")); // to the locked last car and back
		Object cars = UIScreen.GetCurrentScreen();
		assertNotSame("the first car shows its picture", picture(cars, "locked"), picture(cars, "carTexture"));
		phone.play("press 102\npress 502");
		assertEquals(6, SelectTrack.selectedLaps);
		phone.play("press 501\npress 103");
		assertEquals("TyreSelectionScreen", screen());
		phone.play("press 501\npress 1\npress 102\nuntil race\ndrive");
		assertEquals("SummaryRaceTable", screen());
		assertEquals(3, Engine.getLocalPlayer().numFinishedLaps);
		phone.play("press 2");
		assertEquals("RepeatRaceScreen", screen());
		phone.play("press 2");
		assertEquals("SelectTrack", screen());
	}

	@Test
	public void careerGarageQualificationRaceSeasonTable() throws Exception
	{
		phone.play(TO_CAREER + "press 100\npress 666");
		assertEquals("AskForBuyUpgrade", screen()); // no money yet: the box has no OK
		phone.play("press 1\npress 1\n" + CAREER_RACE);
		assertEquals("CareerScreen", screen());
		assertEquals(1, Career.raceID);
		assertEquals(Career.positionToMoney[phone.position - 1], Career.points);
		phone.play(CAREER_RACE + "press 100\npress 666");
		int money = Career.points;
		assertTrue("money " + money, money >= 250);
		phone.play("press 2");
		assertEquals("TouchGarageScreen", screen());
		assertEquals(money - 250, Career.points);
		assertEquals(1, TouchGarageScreen.upgradesBought);
	}

	@Test
	public void seasonTableRowChosenGoesOnWithTheSeason() throws Exception
	{
		phone.play(TO_CAREER + CAREER_RACE.replace("press 2\npress 2\n", "press 2\nkey 23"));
		assertEquals("CareerScreen", screen());
		assertEquals(1, Career.raceID);
	}

	@Test
	public void raceSteeringNitroPitStopPause() throws Exception
	{
		phone.play(TO_TRACK + "press 501\npress 102\nuntil race\nframes 450");
		HumanKart car = (HumanKart) Engine.getLocalPlayer();
		float heading = car.getRotation();
		phone.play("tap 69 224 30");
		assertTrue("touch left", car.getRotation() < heading);
		heading = car.getRotation();
		phone.play("key 22 30");
		assertTrue("key right", car.getRotation() > heading);
		phone.play("drive 1200");
		assertEquals(1f, car.getNitroLevel(), 0f);
		phone.play("tap 632 311 5\nframes 30");
		assertTrue("nitro", car.getNitroLevel() < 1f);
		while (Engine.gl.road.getCurrentTrackID() != 1) // the pit lane button shows on tracks 0-8 of the lap
			phone.play("drive 10");
		phone.play("tap 560 120");
		assertTrue("pit stop", Engine.isInPitstop());
		assertEquals("repaired: no damage to slow the car", 0f, car.getBolidDamageSystem().getDamageFactor(), 0f);
		phone.play("frames 1200");
		assertFalse(Engine.isInPitstop());
		assertFalse(PitStopGame.isNotActivatePitStop);
		phone.play("tap 48 448");
		assertEquals("InGameMainMenu", screen());
		phone.play("press 1000\nframes 10\ntap 48 448\npress 1001\nframes 10");
		assertEquals("race", screen());
		assertNotSame(car, Engine.getLocalPlayer());
		phone.play("tap 48 448\npress 1003\npress 2");
		assertEquals("MainMenu", screen());
	}

	@Test
	public void statisticsAchievementsAndPopup() throws Exception
	{
		phone.play(TO_TRACK + "press 501\npress 102\nuntil race");
		while (!ApplicationData.achievements.isAchievementCompleted(5)) // the first finished race
			phone.play("drive 10");
		assertTrue(ApplicationData.newAchievementPopup.isEnabled());
		phone.play("frames 300");
		assertFalse("the popup has been shown and gone", ApplicationData.newAchievementPopup.isEnabled());
		phone.play("until SummaryRaceTable\npress 2\npress 1\npress 1002\npress 1000");
		assertEquals("StatisticsList", screen());
		phone.play("press 1\npress 1001");
		assertEquals("GatheredAchievements", screen());
		phone.play("press 1");
		assertEquals("TrophyMenuScreen", screen());
	}

	@Test
	public void optionsSoundInputLanguageReset() throws Exception
	{
		phone.play(TO_TRACK + "press 501\npress 102\nuntil race\ndrive\npress 2\npress 1\npress 1001\npress 1000\npress 1001\npress 1002");
		assertFalse(ApplicationData.soundEngine.isSoundEnabled());
		assertEquals(Options.ACC_DEVICE, Options.inputDevice);
		assertEquals(1, Options.languageID);
		phone.play("press 1003\npress 2");
		assertEquals("Options", screen());
		assertFalse(ApplicationData.achievements.isAchievementCompleted(5));
		assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Configuration").exists());
	}

	@Test
	public void helpControlsModesCredits() throws Exception
	{
		phone.play(MAIN_MENU + "press 1003\npress 1000");
		assertEquals("MainTextBox", screen());
		phone.play("press 1\npress 1001");
		assertEquals("HelpMenuGameModes", screen());
		phone.play("press 1\npress 1002");
		assertEquals("MainTextBox", screen());
		phone.play("press 1\npress 1");
		assertEquals("MainMenu", screen());
	}
}
