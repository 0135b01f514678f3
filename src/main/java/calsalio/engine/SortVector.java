/*
 * Sorts the Vector in place with the Compare object given at construction, by a recursive
 * quicksort that takes the last element of each range as pivot.
 */
package calsalio.engine;

import java.util.Vector;

public class SortVector extends Vector
{
	private Compare compare;
	
	public SortVector(Compare compare)
	{
		this.compare = compare;
	}
	
	private void quickSort(int lef, int rig)
	{		
		if (rig > lef)
		{
			Object p = elementAt(rig);
			int i = lef - 1;
			int j = rig;
			
			while (true)
			{
				while (compare.lessThan(elementAt(++i), p));

				while (j > 0)
					if (compare.lessThanOrEqual(elementAt(--j), p))
						break;
				
				if (i >= j)
					break;
				
				swap(i, j);
			}
			
			// Puts the pivot at index i, its final place, so both recursive calls leave it out.
			swap(i, rig);
			quickSort(lef, i - 1);
			quickSort(i + 1, rig);
		}
	}
	
	private void swap(int i, int j)
	{
		Object t = elementAt(i);
		setElementAt(elementAt(j), i);
		setElementAt(t, j);
	}

	public void sort()
	{
		quickSort(0, size() - 1);
	}
}
