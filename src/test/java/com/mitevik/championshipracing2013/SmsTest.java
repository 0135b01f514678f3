package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

/** Buying by SMS sends the configured text to the configured number; the test sender posts it to the server. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    static int refreshes(StoreRun run) {
        int count = 0;
        for (Object received : run.server.getReceived()) {
            count += received instanceof ProductItem ? 1 : 0;
        }
        return count;
    }

    @Test
    public void smsPurchaseAndTestSender() throws Exception {
        StoreRun run = new StoreRun(60).launch();
        StoreRun.follow("action://" + Constants.ACTION_SEND_MESSAGE);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("7777", sms.getDestinationAddress());
        assertEquals("CR13 BUY", sms.getText());
        // the result reaches the observer: once sent, the store asks the server again
        StoreRun.until(() -> refreshes(run) == 2);

        FlagHolder.setEnabled(true);
        StoreRun.follow("action://" + Constants.ACTION_SEND_MESSAGE);
        String token = StoreRun.store().get(ConfigKeys.TOKEN_KEY, ResponseMessage.EMPTY).getValue();
        StoreRun.until(() -> run.server.getReceived().get(run.server.getReceived().size() - 1) instanceof String[]);
        assertArrayEquals(new String[] {"7777", "CR13 BUY", token},
                (String[]) run.server.getReceived().get(run.server.getReceived().size() - 1));
        StoreRun.until(() -> refreshes(run) == 3);
        run.stop();
    }
}
