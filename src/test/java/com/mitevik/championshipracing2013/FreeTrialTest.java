package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solsalor.wrapper3.WIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The free trial from the store page: the game starts, the countdown service ends it, the game is refused. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialTest {

    @Test
    public void freeTrialStartsCountsDownAndExpires() throws Exception {
        StoreRun run = new StoreRun(60).launch();
        StoreRun.follow("action://" + Constants.ACTION_SAVED_RECORD + "$offer=trial");
        StoreRun.until(() -> run.server.getReceived().size() >= 3);
        // the trial begins when the launcher comes back from the ad before it
        run.launcher.pause().resume();
        StoreRun.until(() -> StoreRun.wrapper().getEventHandler().getState() == AppState.FREE_TRIAL_RUNNING);
        assertEquals(AppActivity.class.getName(), run.nextActivity().getComponent().getClassName());

        Intent countdown = null;
        for (Intent started; (started = shadowOf(run.app).getNextStartedService()) != null;) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(WIntentService.class.getName())) {
                countdown = started;
            }
        }
        assertEquals(60, countdown.getIntExtra(WIntentService.EXTRA_DELAY, 0));
        Robolectric.buildIntentService(WIntentService.class, countdown.putExtra(WIntentService.EXTRA_DELAY, 1))
                .create().startCommand(0, 1);
        StoreRun.until(() -> StoreRun.wrapper().getEventHandler().getState() == AppState.FREE_TRIAL_EXPIRED);
        assertTrue(Robolectric.buildActivity(AppActivity.class).create().get().isFinishing());
        run.stop();
    }
}
