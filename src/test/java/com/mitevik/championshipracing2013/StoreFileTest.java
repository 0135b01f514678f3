package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The encrypted store and the shipped config survive a restart. */
@RunWith(RobolectricTestRunner.class)
public class StoreFileTest {

    static PersistentStore store(String device) {
        Application app = RuntimeEnvironment.getApplication();
        return new PersistentStore(new MessageSetCodec(), new AndroidDeviceInfo(app), app.getPackageName(), device);
    }

    @Test
    public void savedValuesAndShippedConfigComeBack() {
        PersistentStore store = store("device");
        store.load();
        store.put(new IntPair(ConfigKeys.LAUNCH_COUNT_KEY, Integer.valueOf(3)));
        store.put(new IntPair(Constants.STATE_PAIR, Integer.valueOf(5)));
        store.save();

        PersistentStore again = store("device");
        again.load();
        assertEquals(3, again.get(ConfigKeys.LAUNCH_COUNT_KEY, IntPair.ZERO).getValue().intValue());
        assertNull(again.lookup(Constants.STATE_PAIR));
        ConfigLookup config = new ConfigLookup(again);
        assertEquals("7777=CR13 BUY", config.getItem(Constants.CONFIG_OPERATOR_SETTING, Integer.valueOf(0)).getValue());
        assertEquals("{0}", config.getText(Constants.CONFIG_CHOICE_GROUPS).getValue());
        assertEquals(4, config.getLayout(Constants.LAYOUT_DOUBLE).getChildren().size());
    }

    @Test
    public void anotherDevicesCopyFallsBackToTheShippedConfig() {
        PersistentStore store = store("device");
        store.load();
        store.put(new IntPair(ConfigKeys.LAUNCH_COUNT_KEY, Integer.valueOf(3)));
        store.save();

        PersistentStore other = store("other device");
        other.load();
        assertNull(other.lookup(ConfigKeys.LAUNCH_COUNT_KEY));
        assertEquals(ShippedConfig.SERVER_URL, other.getResponseMessage(Constants.SERVER_URL).getValue());
    }
}
