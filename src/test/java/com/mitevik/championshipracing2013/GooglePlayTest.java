package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.vending.billing.GooglePlayBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Buying through Google Play: unpaid leaves the game locked; paid, the server is polled and the game opens. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayTest {
    static final String BUY = "action://" + Constants.ACTION_WEB_VIEW_CONTAINER + "$viewContainerId=" + Constants.VIEW_MAIN
            + "&url=gplay:" + StoreServer.GOOGLE_PLAY_ITEM + ":" + StoreServer.GOOGLE_PLAY_REQUEST;

    @Test
    public void purchaseUnpaidThenPaid() throws Exception {
        StoreRun run = new StoreRun(60);
        StoreRun.putInAppStore(new TextEntry(ConfigKeys.TIMEOUT_SECONDS, "5"));
        GooglePlayBillingService play = run.bindGooglePlay();
        run.launch();

        // Google Play shows its purchase screen, and answers that the user left it unpaid
        StoreRun.follow(BUY);
        StoreRun.until(() -> shadowOf(run.launcher.get()).getLastIntentSenderRequest() != null);
        ShadowLooper.idleMainLooper();
        assertTrue(Robolectric.buildActivity(AppActivity.class).create().get().isFinishing());

        play.setPaid(true);
        StoreRun.follow(BUY);
        StoreRun.until(() -> {
            for (Object received : run.server.getReceived()) {
                if (received instanceof SyncRecordMessage) {
                    return ((SyncRecordMessage) received).trackId.intValue() == StoreServer.GOOGLE_PLAY_REQUEST;
                }
            }
            return false;
        });
        // never confirmed by the server, the purchase is granted as an hour's trial, after the ad before it
        StoreRun.until(() -> StoreRun.store().get(Constants.KEY_TRIAL_GRANT, IntPair.ZERO).getValue().intValue() == 3600);
        run.launcher.pause().resume();
        StoreRun.until(() -> StoreRun.wrapper().getEventHandler().getState() == AppState.FREE_TRIAL_RUNNING);
        assertFalse(Robolectric.buildActivity(AppActivity.class).create().get().isFinishing());
        run.stop();
    }
}
