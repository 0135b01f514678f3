package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game's activity runs only while the game is bought or in a trial; refused, it finishes. */
@RunWith(RobolectricTestRunner.class)
public class GateTest {

    @Test
    public void gameRunsOnlyInTrialOrBought() throws Exception {
        StoreRun run = new StoreRun(60).launch();
        assertTrue(Robolectric.buildActivity(AppActivity.class).create().get().isFinishing());

        StoreRun.putInAppStore(new IntPair(ConfigKeys.FREE_TRIAL_KEY, Integer.valueOf(60)));
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).create();
        assertFalse(game.get().isFinishing());

        StoreRun.wrapper().getEventHandler().execute(WrapperEvent.FREE_TRIAL_EXPIRY);
        assertTrue(game.get().isFinishing());
        assertTrue(Robolectric.buildActivity(AppActivity.class).create().get().isFinishing());
        run.stop();
    }
}
