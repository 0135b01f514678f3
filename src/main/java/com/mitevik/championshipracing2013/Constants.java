package com.mitevik.championshipracing2013;

/**
 * Keys of the wrapper's store and ids of its messages, steps and views.
 * Store keys: bit 28 transient (not saved), bits 16-23 the record type slot
 * (0x01 ResourceEntry, 0x02 FlagPacket, 0x03 layout, 0x04 FlagEntry, 0x05 IntPair, 0x06 LongConverter, 0x07 TextEntry,
 * 0x08 ScreenMessage, 0x09 StatusMessage, 0x0A ResponseMessage, 0xFF IntPairRecord), bits 8-15 an index, bits 0-7 a number.
 * Other ids: 0x01xxxxxx messages, 0x02xxxxxx steps, 0x03xxxxxx views and animations.
 */
public final class Constants {

    public static final Integer ACTION_CACHE_ENTRY = Integer.valueOf(0x01000008);
    public static final Integer ACTION_CONSUMER_DATA = Integer.valueOf(0x01000009);
    public static final Integer ACTION_DESTINATION_PREFIX = Integer.valueOf(0x0100000A);
    public static final Integer ACTION_EMPTY_PACKET = Integer.valueOf(0x0100000B);
    public static final Integer ACTION_EXIT = Integer.valueOf(0x0100000C);
    public static final Integer ACTION_EXTENDED_RECORD = Integer.valueOf(0x0100000D);
    public static final Integer ACTION_FLAG_UPDATE = Integer.valueOf(0x0100000E);
    public static final Integer ACTION_FREE_TRIAL = Integer.valueOf(0x0100000F);
    public static final Integer ACTION_INTERSTITIAL = Integer.valueOf(0x01000010);
    public static final Integer ACTION_ITEM_IDS = Integer.valueOf(0x01000011);
    public static final Integer ACTION_LAYOUT = Integer.valueOf(0x01000012);
    public static final Integer ACTION_LEVEL_RECORD = Integer.valueOf(0x01000013);
    public static final Integer ACTION_LIST_RECORD = Integer.valueOf(0x01000014);
    public static final Integer ACTION_LOAD_HTML = Integer.valueOf(0x01000015);
    public static final Integer ACTION_LOAD_ITEMS = Integer.valueOf(0x01000016);
    public static final Integer ACTION_NULL_PAYLOAD = Integer.valueOf(0x01000017);
    public static final Integer ACTION_PLAYER_PROFILE = Integer.valueOf(0x01000018);
    public static final Integer ACTION_PLAYER_RECORD = Integer.valueOf(0x01000019);
    public static final Integer ACTION_PRODUCT_ITEM = Integer.valueOf(0x0100001A);
    public static final Integer ACTION_SAVED_RECORD = Integer.valueOf(0x0100001B);
    public static final Integer ACTION_SCREEN = Integer.valueOf(0x0100001C);
    public static final Integer ACTION_SEND = Integer.valueOf(0x0100001D);
    public static final Integer ACTION_SEND_MESSAGE = Integer.valueOf(0x0100001E);
    public static final Integer ACTION_SEQUENCE_ID = Integer.valueOf(0x0100001F);
    public static final Integer ACTION_SERVICE_REQUEST = Integer.valueOf(0x01000020);
    public static final Integer ACTION_SET_VALUE = Integer.valueOf(0x0100002E); // = WRAPPER_ACTION_ID
    public static final Integer ACTION_SHUTDOWN = Integer.valueOf(0x01000021);
    public static final Integer ACTION_SIMPLE_RECORD = Integer.valueOf(0x01000022);
    public static final Integer ACTION_STORED_ITEM = Integer.valueOf(0x01000023);
    public static final Integer ACTION_SUBSCRIBE = Integer.valueOf(0x01000024);
    public static final Integer ACTION_SYNC_RECORD = Integer.valueOf(0x01000025);
    public static final Integer ACTION_TEXT_PAYLOAD = Integer.valueOf(0x01000026);
    public static final Integer ACTION_TRIAL_PURCHASE = Integer.valueOf(0x01000027);
    public static final Integer ACTION_TRIAL_PURCHASE_REQUEST = Integer.valueOf(0x01000028);
    public static final Integer ACTION_VALUE = Integer.valueOf(0x01000029);
    public static final Integer ACTION_WEB_URL = Integer.valueOf(0x0100002A);
    public static final Integer ACTION_WEB_VIEW_CONTAINER = Integer.valueOf(0x0100002B);
    public static final Integer ACTIVE = Integer.valueOf(0x00040014);
    public static final Integer ALIAS = Integer.valueOf(0x000A001E);
    public static final Integer ALLOWED = Integer.valueOf(0x00040015);
    public static final Integer CHANNEL_KEY = Integer.valueOf(0x00010003); // = CONTENT_VIEW
    public static final Integer CMS_ID = Integer.valueOf(0x000A001F);
    public static final Integer CONFIG_CHOICE_GROUPS = Integer.valueOf(0x00070002);
    public static final Integer CONFIG_CHOICE_ITEM_TEMPLATE = Integer.valueOf(0x00070003);
    public static final Integer CONFIG_CHOICE_LIST = Integer.valueOf(0x00090007);
    public static final Integer CONFIG_CHOICE_NAME = Integer.valueOf(0x00090008);
    public static final Integer CONFIG_CHOICE_PAGE_TEMPLATE = Integer.valueOf(0x00070004);
    public static final Integer CONFIG_CHOICE_TEXT = Integer.valueOf(0x00090009);
    public static final Integer CONFIG_OPERATOR_CODES = Integer.valueOf(0x0009000A);
    public static final Integer CONFIG_OPERATOR_SETTING = Integer.valueOf(0x0009000B);
    public static final Integer CONFIG_PRICE_LIST = Integer.valueOf(0x0009000C);
    public static final Integer CONFIG_TITLE_LIST = Integer.valueOf(0x0009000D);
    public static final Integer CONSUMER_DATA_ID = Integer.valueOf(0x01000009); // = ACTION_CONSUMER_DATA
    public static final Integer CONTENT_VIEW = Integer.valueOf(0x00010003);
    public static final Integer CONTENT_VIEW_DEFAULT = Integer.valueOf(0x00010003); // = CONTENT_VIEW
    public static final Integer COUNTRY = Integer.valueOf(0x000A0020);
    public static final Integer DEFAULT_ITEM_ID = Integer.valueOf(0x02000003); // = STEP_END
    public static final Integer DEVICE_KEY = Integer.valueOf(0x0009000E);
    public static final Integer EMPTY_ACTION_ID = Integer.valueOf(0x01000010); // = ACTION_INTERSTITIAL
    public static final Integer EMPTY_MESSAGE_ID = Integer.valueOf(0x01000028); // = ACTION_TRIAL_PURCHASE_REQUEST
    public static final Integer EMPTY_PAYLOAD_ID = Integer.valueOf(0x01000027); // = ACTION_TRIAL_PURCHASE
    public static final Integer EMPTY_VIEW = Integer.valueOf(0x00010004);
    public static final Integer ERROR_BILLING_FAILED = Integer.valueOf(0x0009000F);
    public static final Integer ERROR_PURCHASE_START = Integer.valueOf(0x00090010);
    public static final Integer GOOGLE_PLAY_DATA = Integer.valueOf(0x000A0021);
    public static final Integer GOOGLE_PLAY_SIGNATURE = Integer.valueOf(0x000A0022);
    public static final Integer GOOGLE_PLAY_START_ID = Integer.valueOf(0x000A0023);
    public static final Integer IMSI = Integer.valueOf(0x000A0024);
    public static final Integer INT_KEY = Integer.valueOf(0x0005001A);
    public static final Integer KEY_MAX_ATTEMPTS = Integer.valueOf(0x0005001B); // = KEY_RESTORE_COMPLETE
    public static final Integer KEY_PIN_ATTEMPTS = Integer.valueOf(0x00060003);
    public static final Integer KEY_PURCHASED = Integer.valueOf(0x00040016);
    public static final Integer KEY_PURCHASE_PENDING = Integer.valueOf(0x00040017);
    public static final Integer KEY_RELOAD = Integer.valueOf(0x00040018);
    public static final Integer KEY_RESTORE_COMPLETE = Integer.valueOf(0x0005001B);
    public static final Integer KEY_RESULT = Integer.valueOf(0x000A0025);
    public static final Integer KEY_SETUP_COMPLETED = Integer.valueOf(0x00040019);
    public static final Integer KEY_SETUP_DONE = Integer.valueOf(0x0005001C);
    public static final Integer KEY_SYNC_CONFIRMED = Integer.valueOf(0x0005001D);
    public static final Integer KEY_TRIAL_GRANT = Integer.valueOf(0x0005001E);
    public static final Integer KEY_TRIAL_LAST_UPDATE = Integer.valueOf(0x00060004);
    public static final Integer KEY_TRIAL_REMAINING_SECONDS = Integer.valueOf(0x00060005);
    public static final Integer KEY_TRIAL_START_TIME = Integer.valueOf(0x00060006);
    public static final Integer KEY_TRIAL_STATUS = Integer.valueOf(0x0005001F);
    public static final Integer KEY_TRIAL_USED = Integer.valueOf(0x0004001A);
    public static final Integer KEY_USER_TOKEN = Integer.valueOf(0x000A0026);
    public static final Integer LANGUAGE = Integer.valueOf(0x000A0027);
    public static final Integer LAYOUT_ACTION_ID = Integer.valueOf(0x0100002C);
    public static final Integer LAYOUT_CENTER = Integer.valueOf(0x00010005);
    public static final Integer LAYOUT_DEFAULT = Integer.valueOf(0x00010006);
    public static final Integer LAYOUT_DOUBLE = Integer.valueOf(0x00030001);
    public static final Integer LAYOUT_HEADER = Integer.valueOf(0x00010007);
    public static final Integer LAYOUT_HEADER_FULL = Integer.valueOf(0x00010008);
    public static final Integer LAYOUT_HEADER_MENU = Integer.valueOf(0x00010009);
    public static final Integer LAYOUT_LEFT = Integer.valueOf(0x0001000A);
    public static final Integer LAYOUT_LEFT_MENU = Integer.valueOf(0x0001000B);
    public static final Integer LAYOUT_MENU = Integer.valueOf(0x0001000C);
    public static final Integer LAYOUT_QUAD = Integer.valueOf(0x00030002);
    public static final Integer LAYOUT_SINGLE = Integer.valueOf(0x00030003);
    public static final Integer LAYOUT_TRIPLE = Integer.valueOf(0x00030004);
    public static final Integer MEMORY_CREATED = Integer.valueOf(0x0004001B);
    public static final Integer MSG_RECORD_DATA = Integer.valueOf(0x0100002D);
    public static final Integer NEXT_STATE = Integer.valueOf(0x02000003); // = STEP_END
    public static final Integer ORIGIN = Integer.valueOf(0x000A0028);
    public static final Integer ORIGIN_CID = Integer.valueOf(0x000A0029);
    public static final Integer PAGE_CHOICES = Integer.valueOf(0x0001000D);
    public static final Integer PAGE_NO_OPERATOR = Integer.valueOf(0x0001000E);
    public static final Integer PAIR_KEY = Integer.valueOf(0x00050020);
    public static final Integer PARTNER = Integer.valueOf(0x000A002A);
    public static final Integer PAUSED = Integer.valueOf(0x0004001C);
    public static final Integer PENDING = Integer.valueOf(0x0004001D);
    public static final Integer PIN_CODE_TYPE = Integer.valueOf(0x0100000F); // = ACTION_FREE_TRIAL
    public static final Integer PREF_CHOICE_COUNT = Integer.valueOf(0x00050021);
    public static final Integer PREF_CHOICE_NAME = Integer.valueOf(0x000A002B);
    public static final Integer PREF_EXTENDED_ACTIONS = Integer.valueOf(0x0004001E);
    public static final Integer PREF_FLOW_STARTED = Integer.valueOf(0x0004001F);
    public static final Integer PREF_HAS_ACCESS = Integer.valueOf(0x00040020);
    public static final Integer PREF_OPERATOR_COUNT = Integer.valueOf(0x00050022);
    public static final Integer PREF_OPERATOR_INDEX = Integer.valueOf(0x00050023);
    public static final Integer PREF_OPERATOR_SETTING = Integer.valueOf(0x000A002C);
    public static final Integer PREF_SKIP_CHOICES = Integer.valueOf(0x00040021);
    public static final Integer PREF_SUBCHOICE_COUNT = Integer.valueOf(0x00050024);
    public static final Integer PREF_WRAPPER_VISIBLE = Integer.valueOf(0x00040022);
    public static final Integer PRODUCT_ITEM_ID = Integer.valueOf(0x0100001A); // = ACTION_PRODUCT_ITEM
    public static final Integer PROMO = Integer.valueOf(0x000A002D);
    public static final Integer RESOURCE_PAYLOAD_ID = Integer.valueOf(0x01000015); // = ACTION_LOAD_HTML
    public static final Integer RESOURCE_TYPE_HTML = Integer.valueOf(0x03000004);
    public static final Integer RESULT_STATUS = Integer.valueOf(0x02000003); // = STEP_END
    public static final Integer SCREEN_NOT_FOUND = Integer.valueOf(0x0001000F);
    public static final Integer SCREEN_WEB_CONTENT = Integer.valueOf(0x00010010);
    public static final Integer SEQUENCE_ID_TYPE = Integer.valueOf(0x0100001F); // = ACTION_SEQUENCE_ID
    public static final Integer SERVER_URL = Integer.valueOf(0x000A002E);
    public static final Integer SESSION_ID = Integer.valueOf(0x000A002F);
    public static final Integer SETUP_STATE = Integer.valueOf(0x0200000D); // = STEP_SETUP
    public static final Integer SETUP_VIEW = Integer.valueOf(0x00010011);
    public static final Integer SLIDE_TRANSITION_ID = Integer.valueOf(0x03000005);
    public static final Integer START_STATE = Integer.valueOf(0x0200000E); // = STEP_START_PAGE
    public static final Integer STATE_FLAG = Integer.valueOf(0x10040023);
    public static final Integer STATE_FLAG_SECOND = Integer.valueOf(0x10040024);
    public static final Integer STATE_FLAG_THIRD = Integer.valueOf(0x10040025);
    public static final Integer STATE_MESSAGE = Integer.valueOf(0x100A0030);
    public static final Integer STATE_PAIR = Integer.valueOf(0x10050025);
    public static final Integer STATE_PAIR_SECOND = Integer.valueOf(0x10050026);
    public static final Integer STATE_PAIR_THIRD = Integer.valueOf(0x10050027);
    public static final Integer STATUS_KEY = Integer.valueOf(0x00090011);
    public static final Integer STEP_CATEGORY = Integer.valueOf(0x02000001);
    public static final Integer STEP_CONNECTION_STATE = Integer.valueOf(0x02000002);
    public static final Integer STEP_END = Integer.valueOf(0x02000003);
    public static final Integer STEP_PLACEHOLDER = Integer.valueOf(0x02000004);
    public static final Integer STEP_PREFERENCE = Integer.valueOf(0x02000005);
    public static final Integer STEP_PROFILE = Integer.valueOf(0x02000006);
    public static final Integer STEP_PURCHASE = Integer.valueOf(0x02000007);
    public static final Integer STEP_PURCHASE_REQUEST = Integer.valueOf(0x02000008);
    public static final Integer STEP_RECONNECT = Integer.valueOf(0x02000009);
    public static final Integer STEP_REFRESH = Integer.valueOf(0x0200000A);
    public static final Integer STEP_RESOLVE = Integer.valueOf(0x0200000B);
    public static final Integer STEP_SERVICE_INIT = Integer.valueOf(0x0200000C);
    public static final Integer STEP_SETUP = Integer.valueOf(0x0200000D);
    public static final Integer STEP_START_PAGE = Integer.valueOf(0x0200000E);
    public static final Integer STEP_TOGGLE = Integer.valueOf(0x0200000F);
    public static final Integer STEP_URL = Integer.valueOf(0x02000010);
    public static final Integer STRING_KEY = Integer.valueOf(0x000A0031);
    public static final Integer TERMINAL_ID = Integer.valueOf(0x000A0032);
    public static final Integer TITLE_VIEW = Integer.valueOf(0x00010012);
    public static final Integer TOGGLE_DEFAULT_ID = Integer.valueOf(0x02000003); // = STEP_END
    public static final Integer TOGGLE_KEY = Integer.valueOf(0x00040026);
    public static final Integer TOGGLE_OFF_ID = Integer.valueOf(0x02000003); // = STEP_END
    public static final Integer TOGGLE_ON_ID = Integer.valueOf(0x02000007); // = STEP_PURCHASE
    public static final Integer TRIAL_STATE_KEY = Integer.valueOf(0x0005001E); // = KEY_TRIAL_GRANT
    public static final Integer VIEW_MAIN = Integer.valueOf(0x03000006);
    public static final Integer VIEW_SLOT_1 = Integer.valueOf(0x03000006); // = VIEW_MAIN
    public static final Integer VIEW_SLOT_2 = Integer.valueOf(0x03000007);
    public static final Integer VIEW_SLOT_3 = Integer.valueOf(0x03000008);
    public static final Integer VIEW_SLOT_4 = Integer.valueOf(0x03000009);
    public static final Integer WRAPPER_ACTION_ID = Integer.valueOf(0x0100002E);

    private Constants() {
    }
}
