package com.mitevik.championshipracing2013;

import android.os.Bundle;

import com.solsalor.wrapper3.WrapperApi;

public class GameActivityController implements PlaybackControl {

	static final String LOG_TAG = "BS_HE";
	private static final int MAX_CACHE_SIZE = 10;

	ValueMap current;
	final BoundedStack cache;
	boolean closed;
	final WrapperApi activityHolder;

	public GameActivityController(WrapperApi ah) {
		cache = new BoundedStack( MAX_CACHE_SIZE );
		closed = false;
		this.activityHolder = ah;
	}

	final boolean hasPendingCurrent() {
		boolean result = false;
		if (current != null && !current.equals( cache.peek() )
				&& !current.hasFlagBit()) {
			result = true;
		}
		return result;
	}

	@Override
	public ValueMap getActive() {
		return ( ValueMap ) new CurrentValueBinding( this,
				activityHolder.getActivity() ).getValue();
	}

	@Override
	public void saveState( Bundle bundle ) {
		activityHolder.getActivity().runOnUiThread(
				new SaveStateTask( this, bundle ) );
	}

	@Override
	public void setCallback(TransitionConfig entry) {
		activityHolder.getActivity().runOnUiThread( new RefreshTask( this, entry ) );
	}

	@Override
	public boolean accepts( ValueMap valueMap ) {
		return ( ( Boolean ) new ItemAvailabilityTask( this,
				activityHolder.getActivity(), valueMap ).getValue() ).booleanValue();
	}

	@Override
	public ValueMap getPrimary() {
		return ( ValueMap ) new ActivityDataLoader( this,
				activityHolder.getActivity() ).getValue();
	}

	@Override
	public void restoreState( Bundle bundle ) {
		activityHolder.getActivity().runOnUiThread(
				new RestoreStateTask( this, bundle ) );
	}

	@Override
	public ValueMap getSecondary() {
		return ( ValueMap ) new LoadCurrentTask( this,
				activityHolder.getActivity() ).getValue();
	}

	@Override
	public void start() {
		activityHolder.getActivity().runOnUiThread(
				new ClearFieldTask( this ) );
	}

	@Override
	public boolean isActive() {
		return ( ( Boolean ) new CachePresenceValue( this,
				activityHolder.getActivity() ).getValue() ).booleanValue();
	}

	@Override
	public void pausePlayback() {
		activityHolder.getActivity().runOnUiThread(
				new DisposeTask( this ) );
	}

	@Override
	public void stopPlayback() {
		activityHolder.getActivity().runOnUiThread(
				new DeferredCloseTask( this ) );
	}
}
