package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.content.Intent;

import com.solsalor.wrapper3.WrapperApi;

/**
 * Handles intent creation.
 */
public class ActivityLauncher implements IntentLauncher {
	
	private final WrapperApi activityHolder;
	
	public ActivityLauncher(WrapperApi ahProvider) {
		activityHolder = ahProvider;
	}

	/** {@inheritDoc} */
	@Override
    public Intent createIntent(String activityName) {
		Intent intent = null;
		Activity activity = activityHolder.getActivity();
		Class cls = null;
		try {
			cls = Class.forName(activityName);
			intent = new Intent(activity, cls);
		} catch (ClassNotFoundException e) {
			intent = null;
		}
		return intent;
	}

	/** {@inheritDoc} */
	@Override
    public void finishActivity(Activity activity) {
    	if(activity != null) {
    		if(activity.getComponentName() != null) {
    		}
    		activity.finish();
    	}
    }

	/** {@inheritDoc} */
	@Override
    public void start( Intent intent ) {
		if( intent != null ) {
			Activity activity = activityHolder.getActivity();
			if(intent.getComponent() != null) {
			}
			activity.startActivity( intent );
		}
    }
    
}
