/*
 * Wraps a two-dimensional upgrade table; getUpgradesByType returns the row at that index.
 */
package calsalio.engine;

public class KartUpgrades
{
	public KartUpgrades(Upgrade[][] upgrades){
		this.upgrades = upgrades;
	}
	public Upgrade[][] upgrades;
	public Upgrade[] getUpgradesByType(final int type){
		return upgrades[type];
	}
}
