/*
 * Runnable that calls start() on its GameActivityController and only then sets its closed flag.
 */
package com.mitevik.championshipracing2013;

class DeferredCloseTask implements Runnable {
	DeferredCloseTask(GameActivityController target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.start();
		target.closed = true;
	}
	
	final GameActivityController target;
}
