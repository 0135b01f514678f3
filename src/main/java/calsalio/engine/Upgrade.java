/*
 * Holds one upgrade: its cost, its type (one of the UPGRADE_ constants), its level and the array
 * of values it adds.
 */
package calsalio.engine;

public class Upgrade {
    public static final int UPGRADE_NITRO = 0;

	public static final int UPGRADE_TYRES = 1;

	public static final int UPGRADE_ENGINE = 2;

	public static final int UPGRADE_BRAKES = 3;

	public static final int UPGRADE_SUSPENSION = 4;

	public static final int UPGRADE_BODY = 5;

	public float addValues[];

	public int cost, type, level;

	public Upgrade(int c, float av[], int t, int l) {
	    // Stores the caller's array itself, not a copy.
	    addValues = av;
		cost = c;
		type = t;
		level = l;
	}
}
