/*
 * Exposes the owning controller's current value to ThreadBoundValue as a ValueMap that is built
 * anew on each compute call.
 */
package com.mitevik.championshipracing2013;

import android.app.Activity;

class CurrentValueBinding extends ThreadBoundValue {
	final GameActivityController owner;

	CurrentValueBinding(GameActivityController gameActivityController,
			Activity activity) {
		super(activity);
		owner = gameActivityController;
	}

	@Override
	public Object compute() {
		return computeValue();
	}

	public ValueMap computeValue() {
		// A null current value yields null rather than an empty map.
		return owner.current != null ? (new ValueMap(owner.current)) : null;
	}
}
