/*
 * A Vector that sorts its own elements in place with a recursive quicksort, ordered by the Compare
 * given at construction.
 */
package calsalio.core;

import java.util.Vector;

public class SortVector extends Vector {
	private Compare compare;
	
	public SortVector(Compare compare) {
		this.compare = compare;
	}
	
	/**
	 * Uses the element at r as the pivot and moves i up and j down until they cross, then places
	 * the pivot at i. Example [3,1,2]: i stops at 0 and j at 1, giving a swap to [1,3,2]; next i=1
	 * and j=0 cross, and swap(1,2) yields [1,2,3].
	 */
	private void quickSort(int p, int r) {
		if (r > p) {
			Object x = elementAt(r);
			int i = p - 1;
			int j = r;
			while (true) {
				while (compare.lessThan(elementAt(++i), x));
				while (j > 0 && !compare.lessThanOrEqual(elementAt(--j), x));
				if (i < j) swap(i,j); else break;
			}
			swap(i,r);
			quickSort(p,i-1);
			quickSort(i+1,r);
			return;
		}
	}

	private void swap(int a, int b) {
		Object tmp = elementAt(a);
		setElementAt(elementAt(b), a);
		setElementAt(tmp, b);
	}
	
    public void sort() {
		// On an empty vector r is -1, so quickSort does nothing.
		quickSort(0, size() - 1);
    }
}
