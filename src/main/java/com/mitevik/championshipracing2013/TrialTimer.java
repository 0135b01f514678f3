/*
 * Tracks a trial in the persistent store under status, start-time, last-update, remaining-seconds,
 * used, grant and user-token keys. updateTrial() first clears the trial if the session token
 * changed, then advances the trial once per call and saves it, returning whether it is still
 * running. hasActiveTrial() reloads the store and combines the used flag, grant and restore values
 * into one answer.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;
import com.solsalor.wrapper3.WrapperApi;

public class TrialTimer {

    private final WrapperApi wrapper;
    final MapReader store;

    public TrialTimer(WrapperApi wrapper) {
        super();
        this.wrapper = wrapper;
        store = wrapper.getStore();
    }

    public boolean updateTrial() {
        boolean running = true;
        resetIfUserChanged();
        long sessionId = store.get(Constants.KEY_TRIAL_START_TIME, LongConverter.EMPTY).getValue();
        int status = store.get(Constants.KEY_TRIAL_STATUS, IntPair.ZERO).getValue();
        long lastUpdateTime = store.get(Constants.KEY_TRIAL_LAST_UPDATE, LongConverter.EMPTY).getValue();
        long remainingSeconds = store.get(Constants.KEY_TRIAL_REMAINING_SECONDS, LongConverter.EMPTY).getValue();
        // Status 6 returns false at once, without changing or saving anything.
        if (status == 6) {
            running = false;
        } else {
            // When status is positive, the trial runs on the wall clock. It stops if the clock did
            // not move forward past the last update (unless status is 5) or if the deadline has
            // passed. For example, a start of 1,000,000 ms with 60 seconds remaining gives a
            // deadline of 1,060,000 ms.
            if (status > 0) {
                // Running trial: check it against the clock and record the current time
                long currentTime = System.currentTimeMillis();
                if ((currentTime <= lastUpdateTime && status != 5)
                        || sessionId + 1000L * remainingSeconds <= currentTime) {
                    running = false;
                }
                lastUpdateTime = currentTime;
            } else if (remainingSeconds > 0L) {
                --remainingSeconds;
            } else {
                running = false;
            }
            // When the trial stops, status and remaining are reset to 0, so the next call ends up
            // in the branch that returns false.
            if (!running) {
                status = 0;
                remainingSeconds = 0L;
            }
            store.put(new IntPair(Constants.KEY_TRIAL_STATUS, Integer.valueOf(status)));
            store.put(new LongConverter(Constants.KEY_TRIAL_LAST_UPDATE, Long.valueOf(lastUpdateTime)));
            store.put(new LongConverter(Constants.KEY_TRIAL_REMAINING_SECONDS, Long.valueOf(remainingSeconds)));
            try {
                // If saving fails, the EXIT event fires, but the computed running value is still
                // returned.
                store.save();
            } catch (PersistenceException e) {
                wrapper.getEventHandler().execute(WrapperEvent.EXIT);
            }
        }
        return running;
    }

    // Clear trial for new user
    void resetIfUserChanged() {
        String lastToken = store.get(Constants.KEY_USER_TOKEN, ResponseMessage.EMPTY).getValue();
        String currentToken = wrapper.getSession().getToken();
        // When the current token is empty it isn't stored, so later calls compare against the old
        // token and reset again.
        if (!lastToken.equals(currentToken)) {
            store.put(new IntPair(Constants.KEY_TRIAL_STATUS, Integer.valueOf(0)));
            store.put(new LongConverter(Constants.KEY_TRIAL_REMAINING_SECONDS, Long.valueOf(0L)));
            if (StringUtil.isNotEmpty(currentToken)) {
                store.put(new ResponseMessage(Constants.KEY_USER_TOKEN, currentToken));
            }
        }

    }

    public boolean hasActiveTrial() {
        boolean active = false;
        try {
            // The store is reloaded first. Any exception from here on makes the result false.
            store.load();
            boolean hasBeenActive = store.get(Constants.KEY_TRIAL_USED, FlagEntry.FALSE_ENTRY).getValue();
            int purchasesComplete = store.get(Constants.KEY_TRIAL_GRANT, IntPair.ZERO).getValue();
            int restoreComplete = store.get(Constants.KEY_RESTORE_COMPLETE, IntPair.ZERO).getValue();
            // The used flag is recorded only when there is neither a grant nor a restore, and it
            // is set from whether any seconds remain.
            if (!hasBeenActive && purchasesComplete == 0 && restoreComplete == 0) {
                boolean hasRemaining =
                        store.get(Constants.KEY_TRIAL_REMAINING_SECONDS, LongConverter.EMPTY).getValue() > 0L;
                hasBeenActive = hasRemaining;
                store.put(new FlagEntry(Constants.KEY_TRIAL_USED, Boolean.valueOf(hasBeenActive)));
            }
            // A trial counts as active if it was used before, or if a grant or restore value is
            // positive.
            active = hasBeenActive || purchasesComplete > 0 || restoreComplete > 0;
        } catch (Exception e) {}
        return active;
    }
}
