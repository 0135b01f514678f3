/*
 * Keeps the most recent pushes in a last-in-first-out list of fixed size and drops the oldest
 * entry once it is full; peek and pop return null instead of throwing when it is empty.
 */
package com.mitevik.championshipracing2013;

import java.io.Serializable;
import java.util.LinkedList;

public class BoundedStack implements Serializable {

	public Serializable peek() {
		return items.isEmpty() ? null : (Serializable) items.getFirst();
	}

	public Serializable pop() {
		return items.isEmpty() ? null : (Serializable) items.removeFirst();
	}

	public void push(Serializable object) {
		// With capacity 2, pushing a, b, c evicts a, leaving c on top and then b.
		if (items.size() == capacity) {
			items.removeLast();
		}
		items.addFirst(object);
	}
	
	public boolean isEmpty() {
		return items.isEmpty();
	}
	
	public void clear() {
		items.clear();
	}
	
	public BoundedStack(int capacity) {
		this.capacity = capacity;
	}
	
	private final LinkedList items = new LinkedList();
	
	private final int capacity;

	private static final long serialVersionUID = 1L;
}
