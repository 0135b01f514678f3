package com.mitevik.championshipracing2013;

class RefreshTask implements Runnable {

	final GameActivityController controller;
	final TransitionConfig type;

	RefreshTask(GameActivityController gameActivityController, TransitionConfig transitionConfig) {
		controller = gameActivityController;
		type = transitionConfig;
	}

	@Override
	public void run() {
		// hand the pending current value over to the transition list
		if (controller.hasPendingCurrent()) {
			controller.cache.push(new ValueMap(controller.current));
		}
		// after a close, start again from the primary value
		if (controller.closed) {
			controller.current = controller.getPrimary();
			controller.closed = false;
		} else {
			controller.current = new ValueMap(type);
		}
	}
}
