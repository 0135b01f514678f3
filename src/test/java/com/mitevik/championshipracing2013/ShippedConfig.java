package com.mitevik.championshipracing2013;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes the wrapper's shipped config, the asset src/main/assets/memory that PersistentStore reads first: the values
 * that the code reads, serialized like the store and encrypted with PasswordCipher for the app's package.
 * Run after a build: java -cp target/classes:target/test-classes:<android-all jar>
 * com.mitevik.championshipracing2013.ShippedConfig src/main/assets/memory
 */
public final class ShippedConfig {
    static final String PACKAGE = "com.mitevik.championshipracing2013";
    static final String SERVER_URL = "http://127.0.0.1:18083/asc/a3";
    // the store's style sheet, which AssetInstaller copies from assets/flexion to the app's files
    static final String STYLE = "<link rel=\"stylesheet\" href=\"${PRIVATE_STORAGE_URI}/alw.res\">";

    private final Map map = new HashMap();

    private ShippedConfig() {
    }

    private void put(StreamedItem item) {
        Integer slot = Integer.valueOf(item.getId().intValue() & 0xff0000);
        Map records = (Map) map.get(slot);
        if (records == null) {
            records = new HashMap();
            map.put(slot, records);
        }
        records.put(item.getId(), item);
    }

    private void text(Integer key, String value) {
        put(new ResponseMessage(key, value));
    }

    private void number(Integer key, int value) {
        put(new IntPair(key, Integer.valueOf(value)));
    }

    private void flag(Integer key, boolean value) {
        put(new FlagEntry(key, Boolean.valueOf(value)));
    }

    private void html(Integer key, String body) {
        put(new ResourceEntry(key, "<html><head>" + STYLE + "</head><body>" + body + "</body></html>", 0));
    }

    private static LinkedHashMap children(IdentifiedPayload... nodes) {
        LinkedHashMap children = new LinkedHashMap();
        for (IdentifiedPayload node : nodes) {
            children.put(node.getId(), node);
        }
        return children;
    }

    // A column of web views; each row's height in dip, or 0 with a weight to share the rest.
    private static SlotRecord column(Integer layout, Integer[] views, int[] heights, int[] weights) {
        IdentifiedPayload[] nodes = new IdentifiedPayload[views.length];
        for (int i = 0; i < views.length; i++) {
            nodes[i] = new FlagPacket(views[i], new ScoredRecord(0, -1, heights[i], weights[i]), false);
        }
        return new SlotRecord(layout, new IdRecord(0, -1, -1), 1, children(nodes));
    }

    static Map build() {
        ShippedConfig c = new ShippedConfig();
        // the store server, and what the records sent to it carry
        c.text(Constants.SERVER_URL, SERVER_URL);
        c.number(Constants.INT_KEY, 2);
        c.text(Constants.STRING_KEY, "");
        // the store's flow: the store is active, its actions include buying by SMS
        c.flag(Constants.ACTIVE, true);
        c.flag(Constants.PREF_EXTENDED_ACTIONS, true);
        // the operator list: one entry, the blank code serving every operator; its SMS setting is "<number>=<text>"
        c.number(Constants.PREF_OPERATOR_COUNT, 1);
        c.put(new StatusMessage(Constants.CONFIG_OPERATOR_CODES, 0, "000"));
        c.put(new StatusMessage(Constants.CONFIG_OPERATOR_SETTING, 0, "7777=CR13 BUY"));
        c.put(new TextEntry(Constants.CONFIG_CHOICE_GROUPS, "{0}"));
        c.put(new StatusMessage(Constants.CONFIG_CHOICE_NAME, 0, "Full game"));
        c.put(new StatusMessage(Constants.CONFIG_CHOICE_TEXT, 0, "Championship Racing 2013, full game"));
        // video ads around the free trial: one Vungle adapter, an ad before every trial and after it
        c.number(ConfigKeys.TRIALS_TOTAL, 0);
        c.number(ConfigKeys.TRIALS_REMAINING, 0);
        c.flag(ConfigKeys.BEFORE_TRIAL_ACTIVE, true);
        c.flag(ConfigKeys.TRIAL_AVAILABLE, true);
        c.number(ConfigKeys.WAIT_RETRIES, 3);
        c.number(ConfigKeys.WAIT_SECONDS, 1);
        c.number(ConfigKeys.REPORT_RETRIES, 3);
        c.text(ConfigKeys.LAST_RESPONSE, "");
        c.number(ConfigKeys.INTERSTITIAL_COUNT, 1);
        c.text(ConfigKeys.INTERSTITIAL_CLASS_NAME, "com.solsalor.wrapper3.interstitial.VungleService");
        c.text(ConfigKeys.INTERSTITIAL_APP_ID, PACKAGE);
        c.text(ConfigKeys.INTERSTITIAL_PLACEMENT_ID, "freeTrial");
        // Google Play billing
        c.flag(ConfigKeys.NOTIFICATIONS_ENABLED_KEY, true);
        c.put(new TextEntry(ConfigKeys.TIMEOUT_SECONDS, "30"));
        c.number(ConfigKeys.TRIAL_LIMIT, 3600);
        c.text(ConfigKeys.TRIAL_TOKEN, "");
        c.put(new StatusMessage(Constants.ERROR_BILLING_FAILED, "Google Play billing failed; the game stays locked."));
        c.put(new StatusMessage(Constants.ERROR_PURCHASE_START, "The purchase could not be started."));
        c.put(new StatusMessage(ConfigKeys.MESSAGE_KEY, "The purchase could not be sent to the store."));
        c.put(new StatusMessage(ConfigKeys.ERROR_KEY, "The store could not be reached. Check the connection and start again."));
        // the store's look: colours and the loading text
        c.number(ConfigKeys.PRIMARY_COLOR_KEY, 0xFF202830);
        c.number(ConfigKeys.SECONDARY_COLOR_KEY, 0xFF101418);
        c.number(ConfigKeys.ACCENT_COLOR_KEY, 0xFFFFC000);
        c.put(new StatusMessage(ConfigKeys.LABEL_KEY, "Loading the store..."));
        // the store's layouts
        c.put(column(Constants.LAYOUT_SINGLE, new Integer[] {Constants.VIEW_MAIN}, new int[] {0}, new int[] {1}));
        c.put(column(Constants.LAYOUT_DOUBLE,
                new Integer[] {Constants.VIEW_MAIN, Constants.VIEW_SLOT_2, Constants.VIEW_SLOT_3, Constants.VIEW_SLOT_4},
                new int[] {56, 48, 0, 0}, new int[] {0, 0, 1, 0}));
        c.put(column(Constants.LAYOUT_TRIPLE,
                new Integer[] {Constants.VIEW_MAIN, Constants.VIEW_SLOT_2, Constants.VIEW_SLOT_3},
                new int[] {56, 0, 0}, new int[] {0, 2, 1}));
        // the store's pages: panels, the offline start page, the PIN form and the error pages
        String title = "<h2>Championship Racing 2013</h2>";
        c.html(Constants.LAYOUT_HEADER_MENU, title);
        c.html(Constants.LAYOUT_DEFAULT, title);
        c.html(Constants.TITLE_VIEW, "<p>Race the season: 10 cars, 19 tracks.</p>");
        c.html(Constants.CONTENT_VIEW, "<p>Buy the full game or take the free trial in the store.</p>");
        c.html(Constants.SETUP_VIEW, "<p>The PIN is not right. Enter the PIN that you were given:</p>"
                + "<form onsubmit=\"location.href=&quot;action://" + Constants.ACTION_FREE_TRIAL
                + "$pinCode=&quot;+this.pin.value;return false\"><input name=\"pin\"><input type=\"submit\"></form>");
        c.html(Constants.EMPTY_VIEW, "<p>Thank you. The game starts now.</p>");
        c.html(Constants.PAGE_NO_OPERATOR, "<p>Buying is not offered for this phone's operator.</p>");
        c.html(Constants.SCREEN_NOT_FOUND, "<p>The page was not found.</p>");
        return c.map;
    }

    public static void main(String[] args) throws Exception {
        byte[] bytes = PasswordCipher.encrypt(PasswordCipher.prefixKey(PACKAGE), ItemMapSerializer.serialize(build()));
        OutputStream out = new FileOutputStream(args[0]);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
