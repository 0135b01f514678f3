package calsalio.engine;

/**
 * Ordering used by SortVector.
 */
public interface Compare
{
	public boolean lessThan(Object a, Object b);

	public boolean lessThanOrEqual(Object a, Object b);
}
