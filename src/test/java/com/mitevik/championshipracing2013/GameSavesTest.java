package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** G8: what one app run saves comes back in the next, through the start command (each run its own process). */
public class GameSavesTest
{
	@Test
	public void g8OptionsCareerAchievementsUpgradesAfterRestart() throws Exception
	{
		String career = GameJobsTest.TO_CAREER + GameJobsTest.CAREER_RACE + GameJobsTest.CAREER_RACE;
		String t = StartApp.play(career + "press 100\npress 666\npress 2\npress 1\npress 1\npress 1\npress 1\nuntil MainMenu 10\n"
				+ "press 1001\npress 1000\npress 1001\npress 1002\npress 1\nback\npress 2\nrestart\nuntil MainMenu 3000\n");
		assertTrue(t, t.contains("app exit: System.exit(0)"));
		Matcher m = Pattern.compile("== money (\\d+), .*?upgrades bought (\\d+), (.*)").matcher(t);
		assertTrue(t, m.find());
		String saved = m.group(1) + " " + m.group(2) + " " + m.group(3);
		assertTrue(saved, saved.matches("\\d+ 1 achievements [1-9], sound off, input tilt, language 1"));
		assertTrue(t, m.find());
		assertEquals(saved, m.group(1) + " " + m.group(2) + " " + m.group(3));
	}
}
