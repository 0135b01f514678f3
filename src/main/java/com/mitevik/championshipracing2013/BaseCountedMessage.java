package com.mitevik.championshipracing2013;

public abstract class BaseCountedMessage extends AbstractAction implements
		Toggleable, Countable {

	protected int count;
	protected boolean enabled;

	public BaseCountedMessage() {
		count = 0;
		enabled = false;
	}

	@Override
	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public void setEnabled(boolean isEnabled) {
		this.enabled = isEnabled;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public boolean isReady() {
		return enabled;
	}
}
