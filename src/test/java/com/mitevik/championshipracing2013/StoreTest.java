package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher shows the store server's page in a WebView, and its action:// links run their actions. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void storePageFromTheServerRunsItsLinks() throws Exception {
        StoreRun run = new StoreRun(60);
        // the PIN's seed, as the server sends it
        StoreRun.putInAppStore(new LongConverter(Constants.KEY_PIN_ATTEMPTS, Long.valueOf(1234567L)));
        run.launch();
        assertEquals(StoreServer.REFRESH_TOKEN, ((ProductItem) run.server.getReceived().get(0)).token);
        String page = StoreRun.html(Constants.VIEW_MAIN);
        assertTrue(page.contains("action://" + Constants.ACTION_SAVED_RECORD));
        assertTrue(page.contains("action://" + Constants.ACTION_FREE_TRIAL + "$pinCode="));
        // its style sheet is the asset that the wrapper installed in the app's files
        java.io.File style = new java.io.File(run.app.getFilesDir(), "alw.res");
        assertTrue(style.exists() && page.contains("file://" + style.getAbsolutePath()));

        // a PIN that is not the seed's code is refused: the PIN form comes back
        StoreRun.follow("action://" + Constants.ACTION_FREE_TRIAL + "$pinCode=1234568");
        StoreRun.until(() -> StoreRun.html(Constants.VIEW_SLOT_2) != null
                && StoreRun.html(Constants.VIEW_SLOT_2).contains("The PIN is not right"));

        // a link of several actions runs each: here the choice of an offer, as MenuController writes its links
        StoreRun.follow("action://" + Constants.ACTION_SET_VALUE + "$id=285147138&value=2,"
                + Constants.ACTION_SET_VALUE + "$id=" + Constants.PREF_CHOICE_NAME + "&value=Full game");
        assertEquals(2, StoreRun.store().get(Integer.valueOf(285147138), IntPairRecord.EMPTY).getValue().intValue());
        assertEquals("Full game", StoreRun.store().get(Constants.PREF_CHOICE_NAME, ResponseMessage.EMPTY).getValue());
        run.stop();
    }
}
