/*
 * Drives the wrapped game's lifecycle as a state machine: execute dispatches each WrapperEvent to
 * a private handler, then moves the shared AppState along the transition that event defines.
 * Handlers persist flags, counters and the device id in the settings store, show ads and
 * notifications, and start or stop the trial timer service. When settings fail to load or save,
 * they end the process through exit. Because the transition is applied only after the handler
 * runs, each handler sees the state from before its event.
 */
package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.solsalor.util.StringUtil;
import com.solsalor.wrapper3.WIntentService;
import com.solsalor.wrapper3.WrapperApi;
import com.solsalor.wrapper3.WrapperContext;
import com.solsalor.wrapper3.interstitial.InterstitialController;

import java.io.IOException;

public class LifecycleWrapper implements CommandRunner {

	static final String INITIAL_STATE_KEY = "initialState";

	private final WrapperApi wrapper;
	private final NavigationControl wrapperEvents;
	private final TrialTimer adHelper;

	private Intent serviceIntent;
	/**
	 * Starts UNINITIALIZED, a state in which onActivityCreated rejects every activity.
	 */
	private AppState state = AppState.UNINITIALIZED;

	private final MapReader settings;
	private final Preparable sessionTimer;
	private final ScreenController gameSession;

	public LifecycleWrapper(WrapperApi wrapper,
			NavigationControl wrapperEvents, TrialTimer adHelper) {
		this.wrapper = wrapper;
		this.wrapperEvents = wrapperEvents;
		this.adHelper = adHelper;
		this.settings = wrapper.getStore();
		this.sessionTimer = wrapper.getDeviceInfo();
		this.gameSession = wrapper.getPayments();
	}

	private void resumeWrapper(Activity activity) {
		WrapperContext wrapperContext = (WrapperContext) wrapper;
		wrapperContext.attach(activity);

		Boolean trialExpired = settings.get(ConfigKeys.TRIAL_EXPIRED_KEY,
				FlagEntry.FALSE_ENTRY).getFlag();

		// An expired trial sends the user to the purchase action instead of resuming play.
		if (trialExpired) {
			wrapper.getPurchases().runAction(ConfigKeys.PURCHASED_GAME_ID.intValue());
		} else {
			ValueMap snapshot = wrapper.getTracker().getActive();

			if (sessionTimer.isReady()) {
				sessionTimer.prepare();
				gameSession.isVisible();
			} else if (gameSession.getLayout() == null && snapshot != null) {
				gameSession.bindListener(snapshot);
			}
		}
	}

	private void createWrapper(Activity activity, String activityClassName) {
		wrapper.setActivity(activity);

		try {
			settings.load();
		} catch (PersistenceException e) {
			exit();
		}
		wrapperEvents.attach(activity);
		wrapperEvents.setTarget(activityClassName);

		ensureDeviceId();

		// state is still the value from before CREATE_WRAPPER's transition, since execute updates
		// it afterwards.
		if (state != AppState.FREE_TRIAL_EXPIRED) {
			try {
				wrapper.getConnectivity().install();
			} catch (IOException e) {
				exit();
			}
			settings.put(new FlagEntry(ConfigKeys.AD_SHOWN_KEY, Boolean.FALSE));
			settings.put(new FlagEntry(ConfigKeys.AD_READY_KEY, Boolean.FALSE));

			ComponentName componentName = activity.getComponentName();
			settings.put(new ResponseMessage(ConfigKeys.ACTIVITY_CLASS_KEY, componentName
					.getClassName()));
		}

		showAd(false);
	}

	private void recreateWrapper(Bundle state) {
		try {
			settings.load();
		} catch (PersistenceException e) {
			exit();
		}
		wrapper.restoreState(state);

		showAd(true);
	}

	/**
	 * Shared tail of create and recreate; updateLicense is false from createWrapper and true from
	 * recreateWrapper, and it reaches the purchases handler only when the trial has not expired.
	 */
	private void showAd(boolean updateLicense) {
		InterstitialController.start(wrapper);
		sessionTimer.prepare();

		Boolean pushEnabled = settings.get(
				ConfigKeys.NOTIFICATIONS_ENABLED_KEY, FlagEntry.FALSE_ENTRY)
				.getFlag();

		if (pushEnabled) {
			wrapper.getNotifications().show();
		}

		if (state == AppState.FREE_TRIAL_EXPIRED) {
			settings.put(new FlagEntry(ConfigKeys.TRIAL_EXPIRED_KEY, Boolean.TRUE));
		} else {
			InterstitialController.initTrialState(wrapper);
			wrapper.getPurchases().onVisibilityChanged(updateLicense);
		}
	}

	private boolean isLongSession(int sessionTimeout) {
		// Timeouts of 3600 or more count as long: 3600 returns true, 3599 false.
		return sessionTimeout >= 3600;
	}

	private boolean updateState(WrapperEvent command) {
		// Returns false when the command defines no next state from the current one; otherwise the
		// state changes only if it differs.
		boolean success = true;
		AppState nextState = command.getNextState(state);
		if (nextState == null) {
			success = false;
		} else if (nextState != state) {
			state = nextState;
		}
		return success;
	}

	private boolean handleKeyPressed(Integer keyCode, KeyEvent event) {
		boolean handled = false;
		// When the clock refuses a permit, the key is reported as handled, so it is swallowed.
		if (!wrapper.getClock().tryAcquire()) {
			handled = true;

		} else {
			Boolean disableBackButton = settings.get(
					ConfigKeys.DISABLE_BACK_KEY, FlagEntry.FALSE_ENTRY)
					.getFlag();

			// Only the first back press acts, not auto-repeats, and only while the back-disable
			// flag is off; other keys stay unhandled.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
					&& !disableBackButton) {

				WebViewHolder holder = getCurrentGame();

				// The game's web view gets the first chance to navigate back; the session is
				// hidden only when there is no web view or it cannot go back.
				if (holder == null || !holder.goBackIfPossible()) {
					gameSession.hide();
				}
				handled = true;
			}
		}
		return handled;
	}

	private void ensureDeviceId() {
		String deviceId = settings.get(ConfigKeys.DEVICE_ID_KEY, StatusMessage.EMPTY2)
				.getValue();

		// The app id is written once; later launches keep it because a non-empty value is left
		// alone.
		if (StringUtil.isEmpty(deviceId)) {

			settings.put(new StatusMessage(ConfigKeys.DEVICE_ID_KEY, wrapper
					.getAppId()));
		}
	}

	private void startIntentService(int sessionTimeout) {
		// The intent is created once and reused, so handleStop in onInGameExit receives the same
		// instance.
		if (serviceIntent == null) {
			serviceIntent = new Intent(wrapper.getContext(),
					WIntentService.class);
		}
		serviceIntent.putExtra("kiss", sessionTimeout);

		wrapper.getLicense().handleStart(serviceIntent);
	}

	private void saveState(Bundle state) {
		wrapper.saveState(state);
	}

	private boolean onActivityCreated(Activity activity) {
		boolean ok;

		if (state == AppState.UNINITIALIZED) {
			ok = false;
		} else {
			wrapper.setActivity(activity);

			String activityClassName = getActivityClassName(activity);
			ShortcodeFilter activityList = wrapper.getAnalytics();

			// An activity passes if the filter allows its class name or a trial is active; the
			// name is null when the activity has no component.
			ok = activityList.isAllowed(activityClassName)
					|| adHelper.hasActiveTrial();
		}
		return ok;
	}

	private String getActivityClassName(Activity activity) {
		String activityClassName = null;
		ComponentName componentName = activity.getComponentName();
		if (componentName != null) {
			activityClassName = componentName.getClassName();
		}
		return activityClassName;
	}

	private void restart() {
		wrapper.getSession().resume();
	}

	private void exit() {
		settings.put(new IntPair(ConfigKeys.CURRENT_SESSION_KEY, 0));

		try {
			settings.save();
		} catch (PersistenceException e) {
			// already exiting, nothing more to do
		}
		// Teardown order: notifications hidden, all activities finished, this activity finished,
		// then the process killed.
		wrapper.getNotifications().hide();
		wrapperEvents.finishAll();
		wrapperEvents.finishActivity();
		wrapperEvents.killProcess();
	}

	private void onActivityResumed(Activity activity) {
		wrapper.setActivity(activity);
		// A new task starts when resuming from STARTED, or from PAUSED unless the pause-ad flag is
		// set.
		if (isStarted() || isPaused()) {
			wrapperEvents.startNewTask();
		}
	}

	private void commitSettings() {
		try {
			settings.save();
		} catch (PersistenceException e) {
			exit();
		}
	}

	private void startPurchasedGame() {
		incrementLaunchCount();

		settings.put(new IntPair(ConfigKeys.CURRENT_SESSION_KEY, 0));
		commitSettings();

		wrapper.getTracker().pausePlayback();

		wrapperEvents.launch();
	}

	private void startFreeTrial() {
		incrementLaunchCount();

		settings.put(new FlagEntry(ConfigKeys.AD_READY_KEY, Boolean.FALSE));
		commitSettings();

		wrapper.getTracker().pausePlayback();

		wrapperEvents.launch();

		// A timeout under 3600, e.g. 1800, starts the intent service with that value; 3600 or more
		// skips the service.
		int sessionTimeout = settings.get(ConfigKeys.FREE_TRIAL_KEY, IntPair.ZERO)
				.getValue();

		if (isLongSession(sessionTimeout)) {
			return;
		}

		startIntentService(sessionTimeout);
	}

	private void incrementLaunchCount() {
		// e.g. a stored count of 4 is saved back as 5.
		int launchCount = settings.get(ConfigKeys.LAUNCH_COUNT_KEY, IntPair.ZERO)
				.getValue();
		launchCount++;

		settings.put(new IntPair(ConfigKeys.LAUNCH_COUNT_KEY, launchCount));
	}

	private void pause() {
		commitSettings();
	}

	private void stop() {
		commitSettings();
		wrapper.getSession().stop();
	}

	private void destroy() {
		commitSettings();
		wrapperEvents.detach();
	}

	private WebViewHolder getCurrentGame() {
		WebViewHolder holder = null;
		if (gameSession.getLayout() != null) {
			holder = gameSession.getLayout().getWebView(ConfigKeys.CURRENT_GAME_KEY);
		}
		return holder;
	}

	private void onConfigChanged() {
		// Re-prepares the timer only when it is ready and the game layout is visible in the
		// RESUMED state.
		if (sessionTimer.isReady() && isInGame()) {
			sessionTimer.prepare();
			gameSession.isVisible();
		}
	}

	private boolean isInGame() {
		return (gameSession.getLayout() != null
				&& gameSession.getLayout().isVisible() && state == AppState.RESUMED);
	}

	private boolean isStarted() {
		return state == AppState.STARTED;
	}

	private boolean isPaused() {
		return state == AppState.PAUSED
				&& !settings.get(ConfigKeys.PAUSE_AD_KEY, FlagEntry.FALSE_ENTRY).getFlag();
	}

	private void onInGameExit() {
		// Only a running free trial clears its timeout and session counter and stops the timer
		// service; every path then kills the process.
		if (state == AppState.FREE_TRIAL_RUNNING) {

			settings.put(new IntPair(ConfigKeys.FREE_TRIAL_KEY, 0));
			settings.put(new IntPair(ConfigKeys.CURRENT_SESSION_KEY, 0));
			commitSettings();

			wrapper.getLicense().handleStop(serviceIntent);
		}
		wrapperEvents.killProcess();
	}
	private void expireFreeTrial() {
		settings.put(new IntPair(ConfigKeys.FREE_TRIAL_KEY, 0));
		commitSettings();
		wrapperEvents.finishAll();
	}

	@Override
	public synchronized AppState getState() {
		return this.state;
	}

	synchronized void setState(AppState state) {
		this.state = state;
	}

	@Override
	public synchronized boolean execute(WrapperEvent command, Object... params) {
		// Returns true only when the handler succeeded and the command has a transition from the
		// current state.
		boolean success = runCommand(command, params);
		return updateState(command) && success;
	}

	private boolean runCommand(WrapperEvent command, Object[] params) {
		boolean handled = false;

		switch (command) {
		case SAVE_WRAPPER_STATE:
			// params are cast by position for each command, so callers must pass matching types,
			// e.g. an Activity then a String for CREATE_WRAPPER.
			saveState((Bundle) params[0]);
			handled = true;
			break;

		case CREATE_WRAPPER:
			createWrapper((Activity) params[0], (String) params[1]);
			handled = true;
			break;
		case WRAPPEE_ACTIVITY_CREATED:
			handled = onActivityCreated((Activity) params[0]);
			break;
		case IN_GAME_EXIT:
			onInGameExit();
			handled = true;
			break;
		case CONFIG_CHANGED:
			onConfigChanged();
			handled = true;
			break;
		case KEY_PRESSED:
			handled = handleKeyPressed((Integer) params[0],
					(KeyEvent) params[1]);
			break;
		case START_FREE_TRIAL:
			startFreeTrial();
			handled = true;
			break;
		case FREE_TRIAL_EXPIRY:
			expireFreeTrial();
			handled = true;
			break;

		case START_PURCHASED_GAME:
			startPurchasedGame();
			handled = true;
			break;
		case PAUSE_WRAPPER:
			pause();
			handled = true;
			break;
		case STOP_WRAPPER:
			stop();
			handled = true;
			break;
		case RECREATE_WRAPPER:
			recreateWrapper((Bundle) params[0]);
			handled = true;
			break;
		case WRAPPEE_ACTIVITY_RESUMED:
			onActivityResumed((Activity) params[0]);
			handled = true;
			break;
		case RESTART_WRAPPER:
			restart();
			handled = true;
			break;
		case RESUME_WRAPPER:
			resumeWrapper((Activity) params[0]);
			handled = true;
			break;
		case DESTROY_WRAPPER:
			destroy();
			handled = true;
			break;
		case EXIT:
			exit();
			handled = true;
			break;
		}

		return handled;
	}
}
