package com.mitevik.championshipracing2013;

/**
 * Keys of the wrapper's store and ids of its messages, steps and views.
 * Store keys: bit 28 transient (not saved), bits 16-23 the record type slot
 * (0x01 ResourceEntry, 0x02 FlagPacket, 0x03 layout, 0x04 FlagEntry, 0x05 IntPair, 0x06 LongConverter, 0x07 TextEntry,
 * 0x08 ScreenMessage, 0x09 StatusMessage, 0x0A ResponseMessage, 0xFF IntPairRecord), bits 8-15 an index, bits 0-7 a number.
 * Other ids: 0x01xxxxxx messages, 0x02xxxxxx steps, 0x03xxxxxx views and animations.
 */
public final class ConfigKeys {

    public static final Integer ACCENT_COLOR_KEY = Integer.valueOf(0x00050001);
    public static final Integer ACTION_HOST = Integer.valueOf(0x0100002C); // = Constants.LAYOUT_ACTION_ID
    public static final Integer ACTIVITY_CLASS_KEY = Integer.valueOf(0x000A0001);
    public static final Integer AD_READY_KEY = Integer.valueOf(0x00040001);
    public static final Integer AD_SHOWN_KEY = Integer.valueOf(0x00040002);
    public static final Integer AFTER_TRIAL_SHOWN = Integer.valueOf(0x00040003);
    public static final Integer ALIAS_KEY = Integer.valueOf(0x000A0002);
    public static final Integer ALLOW_FLAG = Integer.valueOf(0x00040004);
    public static final Integer ANIMATION_DEFAULT = Integer.valueOf(0x03000001);
    public static final Integer ANIMATION_FADE = Integer.valueOf(0x03000002);
    public static final Integer ANIMATION_SLIDE = Integer.valueOf(0x03000005); // = Constants.SLIDE_TRANSITION_ID
    public static final Integer ANIMATION_SLIDE_PAIR = Integer.valueOf(0x03000003);
    public static final Integer AUTO_REFRESH_FLAG = Integer.valueOf(0x00040005);
    public static final Integer AVATAR_URL_KEY = Integer.valueOf(0x000A0003);
    public static final Integer BEFORE_TRIAL_ACTIVE = Integer.valueOf(0x00040006);
    public static final Integer BEGIN_TRIAL_PENDING = Integer.valueOf(0x00040007);
    public static final Integer BILLING_RESPONSE_TYPE = Integer.valueOf(0x01000001);
    public static final Integer BOOLEAN_PACKET_ID = Integer.valueOf(0x01000029); // = Constants.ACTION_VALUE
    public static final Integer CACHE_ENTRY_ID = Integer.valueOf(0x01000008); // = Constants.ACTION_CACHE_ENTRY
    public static final Integer CANCEL_CODE = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer CHANNEL_ID_KEY = Integer.valueOf(0x00050002);
    public static final Integer CODE_KEY = Integer.valueOf(0x000A0004);
    public static final Integer COUNTRY_KEY = Integer.valueOf(0x000A0005);
    public static final Integer CURRENT_GAME_KEY = Integer.valueOf(0x03000006); // = Constants.VIEW_MAIN
    public static final Integer CURRENT_SESSION_KEY = Integer.valueOf(0x00050003);
    public static final Integer DEFAULT_STATE = Integer.valueOf(0x0200000A); // = Constants.STEP_REFRESH
    public static final Integer DEVICE_ID_KEY = Integer.valueOf(0x00090001);
    public static final Integer DISABLE_BACK_KEY = Integer.valueOf(0x00040008);
    public static final Integer EMAIL_KEY = Integer.valueOf(0x000A0006);
    public static final Integer EMPTY_MESSAGE_ID = Integer.valueOf(0x01000021); // = Constants.ACTION_SHUTDOWN
    public static final Integer EMPTY_PACKET_ID = Integer.valueOf(0x0100000B); // = Constants.ACTION_EMPTY_PACKET
    public static final Integer EMPTY_PAYLOAD_ID = Integer.valueOf(0x0100000E); // = Constants.ACTION_FLAG_UPDATE
    public static final Integer ENTER_ID = Integer.valueOf(0x03000003); // = ANIMATION_SLIDE_PAIR
    public static final Integer ERROR_KEY = Integer.valueOf(0x00090002);
    public static final Integer EXIT_ID = Integer.valueOf(0x03000005); // = ANIMATION_SLIDE
    public static final Integer FALLBACK_KEY = Integer.valueOf(0x00010001);
    public static final Integer FALLBACK_STATUS = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer FREE_TRIAL_KEY = Integer.valueOf(0x0005001E); // = Constants.KEY_TRIAL_GRANT
    public static final Integer ID = Integer.valueOf(0x0100001B); // = Constants.ACTION_SAVED_RECORD
    public static final Integer IMSI_KEY = Integer.valueOf(0x000A0007);
    public static final Integer INTERSTITIAL_APP_ID = Integer.valueOf(0x000A0408);
    public static final Integer INTERSTITIAL_CLASS_NAME = Integer.valueOf(0x000A0409);
    public static final Integer INTERSTITIAL_COUNT = Integer.valueOf(0x00050004);
    public static final Integer INTERSTITIAL_PLACEMENT_ID = Integer.valueOf(0x000A040A);
    public static final Integer ITEM_COUNT_KEY = Integer.valueOf(0x00050005);
    public static final Integer ITEM_IDS_TYPE = Integer.valueOf(0x01000011); // = Constants.ACTION_ITEM_IDS
    public static final Integer ITEM_KEY = Integer.valueOf(0x000A050B);
    public static final Integer LABEL = Integer.valueOf(0x000A000C);
    public static final Integer LABEL_KEY = Integer.valueOf(0x00090003);
    public static final Integer LANGUAGE_KEY = Integer.valueOf(0x000A000D);
    public static final Integer LAST_RESPONSE = Integer.valueOf(0x000A000E);
    public static final Integer LAST_SEEN_KEY = Integer.valueOf(0x00060001);
    public static final Integer LAUNCH_COUNT_KEY = Integer.valueOf(0x00050006);
    public static final Integer LAYOUT_CONFIG = Integer.valueOf(0x00010006); // = Constants.LAYOUT_DEFAULT
    public static final Integer LEVEL = Integer.valueOf(0x00050007);
    public static final Integer LEVEL_KEY = Integer.valueOf(0x00050008);
    public static final Integer LOCALE_KEY = Integer.valueOf(0x000A000F);
    public static final Integer MESSAGE_KEY = Integer.valueOf(0x00090004);
    public static final Integer NAMED_PAYLOAD_TYPE = Integer.valueOf(0x0100001D); // = Constants.ACTION_SEND
    public static final Integer NAME_KEY = Integer.valueOf(0x000A0010);
    public static final Integer NAME_MESSAGE_ID = Integer.valueOf(0x01000002);
    public static final Integer NICKNAME_KEY = Integer.valueOf(0x000A0011);
    public static final Integer NOTIFICATIONS_ENABLED_KEY = Integer.valueOf(0x00040009);
    public static final Integer OBJECT_LIST_ID = Integer.valueOf(0x01000003); // = OBJECT_LIST_TYPE
    public static final Integer OBJECT_LIST_TYPE = Integer.valueOf(0x01000003);
    public static final Integer ORIGIN_CID_KEY = Integer.valueOf(0x000A0012);
    public static final Integer ORIGIN_KEY = Integer.valueOf(0x000A0013);
    public static final Integer PAUSE_AD_KEY = Integer.valueOf(0x0004000A);
    public static final Integer PENDING_FLAG = Integer.valueOf(0x0004000B);
    public static final Integer PENDING_REQUEST = Integer.valueOf(0x00050009);
    public static final Integer PLAYER_ID = Integer.valueOf(0x01000019); // = Constants.ACTION_PLAYER_RECORD
    public static final Integer PREF_VALUE_KEY = Integer.valueOf(0x000A0014);
    public static final Integer PRIMARY_COLOR_KEY = Integer.valueOf(0x0005000A);
    public static final Integer PRIMARY_KEY = Integer.valueOf(0x00010002);
    public static final Integer PRIMARY_NAME_KEY = Integer.valueOf(0x00080001);
    public static final Integer PROMO_KEY = Integer.valueOf(0x000A0015);
    public static final Integer PURCHASED_GAME_ID = Integer.valueOf(0x0200000A); // = Constants.STEP_REFRESH
    public static final Integer PURCHASE_CONFIG_KEY = Integer.valueOf(0x00010003); // = Constants.CONTENT_VIEW
    public static final Integer PURCHASE_KEY = Integer.valueOf(0x00090005);
    public static final Integer RANK_KEY = Integer.valueOf(0x0005000B);
    public static final Integer RECONNECT_FLAG_KEY = Integer.valueOf(0x0004000C);
    public static final Integer REFRESH_FLAG = Integer.valueOf(0x0004000D);
    public static final Integer REGION_KEY = Integer.valueOf(0x000A0016);
    public static final Integer REPORT_RETRIES = Integer.valueOf(0x0005000C);
    public static final Integer REQUEST_ID = Integer.valueOf(0x03000006); // = Constants.VIEW_MAIN
    public static final Integer RESOURCE_ID = Integer.valueOf(0x00010003); // = Constants.CONTENT_VIEW
    public static final Integer RESULT_CODE_KEY = Integer.valueOf(0x0005000D);
    public static final Integer RESULT_CONTINUE = Integer.valueOf(0x0200000E); // = Constants.STEP_START_PAGE
    public static final Integer RESULT_DEFAULT = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer RESULT_DONE = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer RESULT_ERROR = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer RESULT_FLAG = Integer.valueOf(0x0004000E);
    public static final Integer RESULT_NO_SESSION = Integer.valueOf(0x0200000A); // = Constants.STEP_REFRESH
    public static final Integer RESULT_OK = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer RESULT_PENDING = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer RESULT_SUCCESS = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer SAVED_TRIAL_COUNT = Integer.valueOf(0x0005000E);
    public static final Integer SCORE_KEY = Integer.valueOf(0x0005000F);
    public static final Integer SECONDARY_COLOR_KEY = Integer.valueOf(0x00050010);
    public static final Integer SECONDARY_NAME_KEY = Integer.valueOf(0x00080002);
    public static final Integer SEQUENCE_ID = Integer.valueOf(0x02000009); // = Constants.STEP_RECONNECT
    public static final Integer SESSION_FLAG_KEY = Integer.valueOf(0x0004000F);
    public static final Integer SESSION_ID_KEY = Integer.valueOf(0x000A0017);
    public static final Integer SESSION_KEY = Integer.valueOf(0x000A0018);
    public static final Integer SETTINGS_ID = Integer.valueOf(0x01000004);
    public static final Integer SLOT = Integer.valueOf(0x00050011);
    public static final Integer STATUS_DONE = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer STATUS_ERROR_CODE = Integer.valueOf(0x00090006);
    public static final Integer STATUS_ID = Integer.valueOf(0x01000005);
    public static final Integer STATUS_RETRY = Integer.valueOf(0x02000003); // = Constants.STEP_END
    public static final Integer STOP_FLAG = Integer.valueOf(0x00040010);
    public static final Integer SUBSCRIPTION_FLAG = Integer.valueOf(0x00040011);
    public static final Integer SYNC_RECORD_ID = Integer.valueOf(0x01000025); // = Constants.ACTION_SYNC_RECORD
    public static final Integer TAG_KEY = Integer.valueOf(0x000A0019);
    public static final Integer TERMINAL_ID_KEY = Integer.valueOf(0x000A001A);
    public static final Integer TEXT_LIST_ID = Integer.valueOf(0x0100001E); // = Constants.ACTION_SEND_MESSAGE
    public static final Integer TEXT_PAYLOAD_ID = Integer.valueOf(0x01000026); // = Constants.ACTION_TEXT_PAYLOAD
    public static final Integer TIMEOUT_SECONDS = Integer.valueOf(0x00070001);
    public static final Integer TIMESTAMP = Integer.valueOf(0x00060002);
    public static final Integer TOKEN_KEY = Integer.valueOf(0x000A001B);
    public static final Integer TRANSITION_ID = Integer.valueOf(0x01000012); // = Constants.ACTION_LAYOUT
    public static final Integer TRIALS_REMAINING = Integer.valueOf(0x00050012);
    public static final Integer TRIALS_TOTAL = Integer.valueOf(0x00050013);
    public static final Integer TRIAL_AVAILABLE = Integer.valueOf(0x00040012);
    public static final Integer TRIAL_COUNT = Integer.valueOf(0x00050014);
    public static final Integer TRIAL_EXPIRED_KEY = Integer.valueOf(0x00040013);
    public static final Integer TRIAL_LIMIT = Integer.valueOf(0x00050015);
    public static final Integer TRIAL_PURCHASE_COUNT = Integer.valueOf(0x00050016);
    public static final Integer TRIAL_TOKEN = Integer.valueOf(0x000A001C);
    public static final Integer URL_KEY = Integer.valueOf(0x000A001D);
    public static final Integer USER_INFO_ID = Integer.valueOf(0x01000006);
    public static final Integer VERSION_KEY = Integer.valueOf(0x00050017);
    public static final Integer VIEW_CONTAINER_KEY = Integer.valueOf(0x01000007);
    public static final Integer VIEW_ID_KEY = Integer.valueOf(0x03000006); // = Constants.VIEW_MAIN
    public static final Integer WAIT_RETRIES = Integer.valueOf(0x00050018);
    public static final Integer WAIT_SECONDS = Integer.valueOf(0x00050019);
    public static final Integer WEB_URL_MESSAGE_ID = Integer.valueOf(0x0100002A); // = Constants.ACTION_WEB_URL
    public static final Integer WEB_VIEW_CONTAINER_TYPE = Integer.valueOf(0x0100002B); // = Constants.ACTION_WEB_VIEW_CONTAINER
    public static final Integer WRAPPER_ACTION_ID = Integer.valueOf(0x0100002E); // = Constants.WRAPPER_ACTION_ID

    private ConfigKeys() {
    }
}
