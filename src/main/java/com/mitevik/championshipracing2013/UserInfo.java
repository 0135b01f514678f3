package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo extends BaseCountedMessage implements ActionParams, EventListener, SettingsListener {

	private static final String SEPARATOR = ",";

	public static final String KEY_CONSUMER_ID = "consumerId";
	public static final String KEY_IMEI = "imei";
	public static final String KEY_IMSI = "imsi";
	public static final String KEY_ALIAS = "alias";
	public static final String KEY_TERMINAL_ID = "terminalId";
	public static final String KEY_SERIAL = "serial";
	public static final String KEY_MCC = "mcc";
	public static final String KEY_MANUFACTURER_ID = "manufacturerId";
	public static final String KEY_OPERATOR = "operator";
	public static final String KEY_SESSION_ID = "sessionId";
	public static final String KEY_ORIGIN = "origin";
	public static final String KEY_PROMO = "promo";
	public static final String KEY_ORIGIN_CID = "originCid";
	public static final String KEY_PARTNER = "partner";
	public static final String KEY_COUNTRY = "country";
	public static final String KEY_LANGUAGE = "language";
	public static final String KEY_SDKS = "sdks";
	public static final String KEY_ITEM_TYPE = "itemType";
	public static final String KEY_CHANNEL_ID = "channelId";

	public String consumerId;
	public String imei;
	public String imsi;
	public String alias;
	public String terminalId;
	public String serial;
	public String mcc;
	public String manufacturerId;
	public String operator;
	public String sessionId;
	public String origin;
	public String promo;
	public String originCid;
	public String country;
	public String language;
	public List sdks;
	public String itemType;
	public int channelId;

	private int parseInt(String str) {
		return StringUtil.isEmpty(str) ? 0 : Integer.valueOf(str);
	}

	private String toStringValue(Object obj) {
		if (obj instanceof String[]) {
			return ((String[]) obj)[0];
		} else if (obj instanceof String) {
			return (String) obj;
		}
		return "";
	}

	private String join(List list) {
		int len = list.size();
		String result = "";
		for (int i = 0; i < len; i++) {
			String item = (String) list.get(i);
			result += item;
			if (i < (len - 1)) {
				result += SEPARATOR;
			}
		}
		return result;
	}

	private List split(String str) {
		if (StringUtil.isEmpty(str)) {
			return Collections.emptyList();
		}
		String[] strings = str.split(SEPARATOR);
		List result = new ArrayList(strings.length);
		for (String s : strings) {
			result.add(s);
		}
		return result;
	}

	@Override
	public final Integer getId() {
		return ConfigKeys.USER_INFO_ID;
	}

	@Override
	public void onEvent(ScreenEvent deviceEvent) {
		mcc = deviceEvent.getMcc();
		imei = deviceEvent.getImei();
		if (imsi == null) {
			imsi = deviceEvent.getImsi();
		}
		serial = deviceEvent.getSerial();
		language = deviceEvent.getLanguage();
	}

	@Override
	public void onSettingsReady(MapReader map) {
		manufacturerId = "";
		operator = "";
		language = map.get( ConfigKeys.LANGUAGE_KEY, ResponseMessage.EMPTY ).getMessage();
		country = map.get( ConfigKeys.COUNTRY_KEY, ResponseMessage.EMPTY ).getMessage();
		alias = map.get( ConfigKeys.ALIAS_KEY, ResponseMessage.EMPTY ).getMessage();
		terminalId = map.get( ConfigKeys.TERMINAL_ID_KEY, ResponseMessage.EMPTY ).getMessage();

		sessionId = map.get( ConfigKeys.SESSION_ID_KEY, ResponseMessage.EMPTY ).getMessage();
		promo = map.get( ConfigKeys.PROMO_KEY, ResponseMessage.EMPTY ).getMessage();
		origin = map.get( ConfigKeys.ORIGIN_KEY, ResponseMessage.EMPTY ).getMessage();
		originCid = map.get( ConfigKeys.ORIGIN_CID_KEY, ResponseMessage.EMPTY ).getMessage();
		channelId = map.get( ConfigKeys.CHANNEL_ID_KEY, IntPair.ZERO ).getValue();
		String imsi = map.get( ConfigKeys.IMSI_KEY, ResponseMessage.EMPTY ).getMessage();
		if ( !StringUtil.isEmpty( imsi ) ) {
			this.imsi = imsi;
		}
		int sdksCount = map.get( ConfigKeys.ITEM_COUNT_KEY, IntPair.ZERO ).getValue();
		this.sdks = new ArrayList();
		for ( int i = 1; i < sdksCount; i++ ) {
			// select the i-th entry before reading it
			map.put( new IntPairRecord( 285147141, i ) );
			sdks.add( map.getResponseMessage( ConfigKeys.ITEM_KEY ).getMessage() );
		}
	}

	@Override
	public void readFrom(DataInputStream in) throws IOException {
		consumerId = in.readUTF();
		imei = in.readUTF();
		imsi = in.readUTF();
		alias = in.readUTF();
		terminalId = in.readUTF();
		serial = in.readUTF();
		mcc = in.readUTF();
		manufacturerId = in.readUTF();
		operator = in.readUTF();
		sessionId = in.readUTF();
		origin = in.readUTF();
		promo = in.readUTF();
		originCid = in.readUTF();
		country = in.readUTF();
		language = in.readUTF();
		sdks = split(in.readUTF());
		itemType = in.readUTF();
		channelId = in.readInt();
	}

	@Override
	public void writeTo(DataOutputStream out) throws IOException {
		out.writeUTF(StringUtil.coerceToEmptyIfNull(consumerId));
		out.writeUTF(imei);
		out.writeUTF(imsi);
		out.writeUTF(alias);
		out.writeUTF(terminalId);
		out.writeUTF(serial);
		out.writeUTF(StringUtil.coerceToEmptyIfNull(mcc));
		out.writeUTF(manufacturerId);
		out.writeUTF(operator);
		out.writeUTF(sessionId);
		out.writeUTF(origin);
		out.writeUTF(promo);
		out.writeUTF(originCid);
		out.writeUTF(country);
		out.writeUTF(language);
		out.writeUTF(join(sdks));
		out.writeUTF(itemType);
		out.writeInt(channelId);
	}

	@Override
	public void setParams(Map params) {
		consumerId = toStringValue(params.get(KEY_CONSUMER_ID));
		imei = toStringValue(params.get(KEY_IMEI));
		imsi = toStringValue(params.get(KEY_IMSI));
		alias = toStringValue(params.get(KEY_ALIAS));
		terminalId = toStringValue(params.get(KEY_TERMINAL_ID));
		serial = toStringValue(params.get(KEY_SERIAL));
		mcc = toStringValue(params.get(KEY_MCC));
		manufacturerId = toStringValue(params.get(KEY_MANUFACTURER_ID));
		operator = toStringValue(params.get(KEY_OPERATOR));
		sessionId = toStringValue(params.get(KEY_SESSION_ID));
		origin = toStringValue(params.get(KEY_ORIGIN));
		promo = toStringValue(params.get(KEY_PROMO));
		originCid = toStringValue(params.get(KEY_ORIGIN_CID));
		country = toStringValue(params.get(KEY_COUNTRY));
		language = toStringValue(params.get(KEY_LANGUAGE));
		sdks = split(toStringValue(params.get(KEY_SDKS)));
		itemType = toStringValue(params.get(KEY_ITEM_TYPE));
		String channelId = toStringValue(params.get(KEY_CHANNEL_ID));
		this.channelId = parseInt(channelId);
	}

	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_3_3;
	}

	@Override
	public Map getParams() {
		Map result = new HashMap();
		result.put(KEY_CONSUMER_ID, consumerId);
		result.put(KEY_IMEI, imei);
		result.put(KEY_IMSI, imsi);
		result.put(KEY_ALIAS, alias);
		result.put(KEY_TERMINAL_ID, terminalId);
		result.put(KEY_SERIAL, serial);
		result.put(KEY_MCC, mcc);
		result.put(KEY_MANUFACTURER_ID, manufacturerId);
		result.put(KEY_OPERATOR, operator);
		result.put(KEY_SESSION_ID, sessionId);
		result.put(KEY_ORIGIN, origin);
		result.put(KEY_PROMO, promo);
		result.put(KEY_ORIGIN_CID, originCid);
		result.put(KEY_COUNTRY, country);
		result.put(KEY_LANGUAGE, language);
		result.put(KEY_SDKS, join(sdks));
		result.put(KEY_ITEM_TYPE, itemType);
		result.put(KEY_CHANNEL_ID, String.valueOf(channelId));
		return result;
	}
}
