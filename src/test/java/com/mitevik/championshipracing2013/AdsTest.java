package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertEquals;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A video before the free trial and one after it, their views reported to the store server. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static List<String> adsSeen(StoreRun run) {
        List<String> placements = new ArrayList<String>();
        for (Object received : run.server.getReceived()) {
            if (received instanceof CacheEntryMessage) {
                placements.add(((CacheEntryMessage) received).url);
            }
        }
        return placements;
    }

    @Test
    public void adsBeforeAndAfterTheFreeTrial() throws Exception {
        StoreRun run = new StoreRun(60).launch();
        StoreRun.follow("action://" + Constants.ACTION_SAVED_RECORD + "$offer=trial");
        StoreRun.until(() -> adsSeen(run).size() == 1);
        assertEquals("beforeFreeTrial", adsSeen(run).get(0));
        run.launcher.pause().resume();
        StoreRun.until(() -> StoreRun.wrapper().getEventHandler().getState() == AppState.FREE_TRIAL_RUNNING);

        StoreRun.wrapper().getEventHandler().execute(WrapperEvent.FREE_TRIAL_EXPIRY);
        // the launcher opens again after the trial: the ad after it plays
        Robolectric.buildActivity(FlexionActivity.class).setup();
        StoreRun.until(() -> adsSeen(run).size() == 2);
        assertEquals("afterFreeTrial", adsSeen(run).get(1));
        run.stop();
    }
}
