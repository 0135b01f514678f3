package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** What one app run saves comes back in the next, through the start command (each run its own process). */
public class GameSavesTest
{
	@Test
	public void optionsCareerAchievementsUpgradesAfterRestart() throws Exception
	{
		// run 1: a career of two races, the garage's first upgrade bought, then sound off, tilt, French; quit
		String career = GameJobsTest.TO_CAREER + GameJobsTest.CAREER_RACE + GameJobsTest.CAREER_RACE;
		String options = "press 1001\npress 1000\npress 1001\npress 1002\npress 1\n";
		// run 2: the free trial is once, so the game comes back bought (Google Play made to pay by this test),
		// then the career goes on at its garage
		String again = "link Buy with Google Play\nuntil MainMenu 6000\npress 1000\npress 1001\npress 1000\npress 100\n";
		String t = StartApp.play(career + "press 100\npress 666\npress 2\npress 1\npress 1\npress 1\npress 1\n" + options
				+ "back\npress 2\nrestart\n" + again, true);
		String[] runs = t.split("== app run 2");
		assertTrue(t, runs[0].contains("app exit: System.exit(0)"));
		Matcher m = Pattern.compile("== money (\\d+), .*?upgrades bought (\\d+), (.*)").matcher(t);
		assertTrue(t, m.find());
		String saved = m.group(1) + " " + m.group(2) + " " + m.group(3);
		assertTrue(saved, saved.matches("\\d+ 1 achievements [1-9], sound off, input tilt, language 1"));
		assertTrue(t, m.find());
		assertEquals(saved, m.group(1) + " " + m.group(2) + " " + m.group(3));
		assertTrue(t, runs[1].matches("(?s).*screen TouchGarageScreen.*\n  button 666 [^\n]* unlocked\n.*"));
	}
}
