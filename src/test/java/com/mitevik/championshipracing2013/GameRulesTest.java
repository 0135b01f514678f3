package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import calsalio.gui.Career;
import calsalio.gui.TouchGarageScreen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The career rules the game jobs rest on: money buys upgrades, and the career's save keeps what was won. */
@RunWith(StartApp.Fresh.class)
public class GameRulesTest
{
	@Test
	public void upgradesCostMoneyUntilNoneAreLeft() throws Exception
	{
		Career.initializePlayerKarts();
		Career.points = 600;
		float power = Career.getKart(0).power;
		assertEquals(0, Career.upgradeKart(0, 0, false)); // levels count from -1: none bought
		assertEquals(350, Career.points);
		assertTrue(Career.getKart(0).power > power);
		assertEquals(1, Career.upgradeKart(0, 0, false));
		assertEquals(Career.ERROR_NO_ENOUGH_MONEY, Career.upgradeKart(0, 0, false));
		assertEquals(100, Career.points);
		Career.points = 1000;
		assertEquals(2, Career.upgradeKart(0, 0, false));
		assertEquals(3, Career.upgradeKart(0, 0, false));
		assertEquals(Career.ERROR_NO_MORE_UPGRADES, Career.upgradeKart(0, 0, false));
		assertEquals(500, Career.points);
		assertEquals(3, Career.getUpgradeLevel(0, 0));
	}

	@Test
	public void careerSaveKeepsMoneyUnlocksTimesAndUpgrades() throws Exception
	{
		Career.initializePlayerKarts();
		Career.points = 730;
		Career.raceID = 2;
		Career.racesScore[1][0] = 8;
		Career.isKartAvailable[9] = true; // the end of a career unlocks the last cars
		Career.trackBestTimes[4] = 61234;
		Career.upgradeKart(3, 1, false);
		TouchGarageScreen.upgradesBought = 1;
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		Career.serialize(new DataOutputStream(saved));

		Career.resetAll();
		Career.trackBestTimes[4] = 0;
		TouchGarageScreen.upgradesBought = 0;
		Career.deSerialize(new DataInputStream(new ByteArrayInputStream(saved.toByteArray())));
		assertEquals(480, Career.points);
		assertEquals(8, Career.getSummaryPointsForPlayer(0));
		assertTrue(Career.isKartAvailable(9));
		assertEquals(61234, Career.trackBestTimes[4]);
		assertEquals(0, Career.getUpgradeLevel(3, 1));
		assertEquals(1, TouchGarageScreen.upgradesBought);
	}
}
