package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries all data about the consumer.
 */
public class ConsumerData extends BaseCountedMessage implements ActionParams, Marker, EventListener, SettingsListener {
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
    public static final String KEY_CMS_ID = "cmsId";
    public static final String KEY_MSISDN = "msisdn";
    public static final String KEY_GOOGLE_PLAY_START_ID = "googlePlayStartId";
    public static final String KEY_GOOGLE_PLAY_SIGNATURE = "googlePlaySignature";
    public static final String KEY_GOOGLE_PLAY_DATA = "googlePlayData";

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
    public String partner;
    public String country;
    public String language;
    public String msisdn;
    public String cmsId;
    public String googlePlayStartId;
    public String googlePlaySignature;
    public String googlePlayData;

    @Override
    public final Integer getId() {
        return Constants.CONSUMER_DATA_ID;
    }

    private String firstString(final Object value) {
        String result;
        if (value instanceof String[]) {
            result = ((String[]) value)[0];
        } else if (value instanceof String) {
            result = (String) value;
        } else {
            result = "";
        }

        return result;
    }

    @Override
    public void onEvent(final ScreenEvent e) {
        mcc = e.getMcc();
        imei = e.getImei();

        if (imsi == null) {
            imsi = e.getImsi();
        }

        serial = e.getSerial();
    }

    @Override
    public void onSettingsReady(final MapReader config) {
        manufacturerId = "";
        operator = "";
        language = config.get(Constants.LANGUAGE, ResponseMessage.EMPTY).getMessage();
        cmsId = config.get(Constants.CMS_ID, ResponseMessage.EMPTY).getMessage();
        partner = config.get(Constants.PARTNER, ResponseMessage.EMPTY).getMessage();
        country = config.get(Constants.COUNTRY, ResponseMessage.EMPTY).getMessage();
        alias = config.get(Constants.ALIAS, ResponseMessage.EMPTY).getMessage();
        terminalId = config.get(Constants.TERMINAL_ID, ResponseMessage.EMPTY).getMessage();
        sessionId = config.get(Constants.SESSION_ID, ResponseMessage.EMPTY).getMessage();
        promo = config.get(Constants.PROMO, ResponseMessage.EMPTY).getMessage();
        origin = config.get(Constants.ORIGIN, ResponseMessage.EMPTY).getMessage();
        originCid = config.get(Constants.ORIGIN_CID, ResponseMessage.EMPTY).getMessage();
        googlePlayStartId = config.get(Constants.GOOGLE_PLAY_START_ID, ResponseMessage.EMPTY).getMessage();
        googlePlaySignature = config.get(Constants.GOOGLE_PLAY_SIGNATURE, ResponseMessage.EMPTY).getMessage();
        googlePlayData = config.get(Constants.GOOGLE_PLAY_DATA, ResponseMessage.EMPTY).getMessage();

        final String newImsi = config.get(Constants.IMSI, ResponseMessage.EMPTY).getMessage();
        if (!StringUtil.isEmpty(newImsi)) {
            imsi = newImsi;
        }
    }

    @Override
    public void readFrom(final DataInputStream dis) throws IOException {
        consumerId = dis.readUTF();
        imei = dis.readUTF();
        imsi = dis.readUTF();
        alias = dis.readUTF();
        terminalId = dis.readUTF();
        serial = dis.readUTF();
        mcc = dis.readUTF();
        manufacturerId = dis.readUTF();
        operator = dis.readUTF();
        sessionId = dis.readUTF();
        origin = dis.readUTF();
        promo = dis.readUTF();
        originCid = dis.readUTF();
        partner = dis.readUTF();
        country = dis.readUTF();
        language = dis.readUTF();
        cmsId = dis.readUTF();

        if (!getPayload().getId().isAtLeast(AppVersion.V3_2_0)) {
            msisdn = dis.readUTF();
        }

        if (getPayload().getId().isAtLeast(AppVersion.V3_1_0)) {
            googlePlayStartId = dis.readUTF();
            googlePlaySignature = dis.readUTF();
            googlePlayData = dis.readUTF();
        }
    }

    @Override
    public void writeTo(final DataOutputStream dos) throws IOException {
        dos.writeUTF(StringUtil.coerceToEmptyIfNull(consumerId));
        dos.writeUTF(imei);
        dos.writeUTF(imsi);
        dos.writeUTF(alias);
        dos.writeUTF(terminalId);
        dos.writeUTF(serial);
        dos.writeUTF(StringUtil.coerceToEmptyIfNull(mcc));
        dos.writeUTF(manufacturerId);
        dos.writeUTF(operator);
        dos.writeUTF(sessionId);
        dos.writeUTF(origin);
        dos.writeUTF(promo);
        dos.writeUTF(originCid);
        dos.writeUTF(partner);
        dos.writeUTF(country);
        dos.writeUTF(language);
        dos.writeUTF(cmsId);

        if (!getPayload().getId().isAtLeast(AppVersion.V3_2_0)) {
            dos.writeUTF(StringUtil.coerceToEmptyIfNull(msisdn));
        }

        if (getPayload().getId().isAtLeast(AppVersion.V3_1_0)) {
            dos.writeUTF(googlePlayStartId);
            dos.writeUTF(googlePlaySignature);
            dos.writeUTF(googlePlayData);
        }
    }

    @Override
    public void setParams(final Map map) {
        consumerId = firstString(map.get(KEY_CONSUMER_ID));
        imei = firstString(map.get(KEY_IMEI));
        imsi = firstString(map.get(KEY_IMSI));
        alias = firstString(map.get(KEY_ALIAS));
        terminalId = firstString(map.get(KEY_TERMINAL_ID));
        serial = firstString(map.get(KEY_SERIAL));
        mcc = firstString(map.get(KEY_MCC));
        manufacturerId = firstString(map.get(KEY_MANUFACTURER_ID));
        operator = firstString(map.get(KEY_OPERATOR));
        sessionId = firstString(map.get(KEY_SESSION_ID));
        origin = firstString(map.get(KEY_ORIGIN));
        promo = firstString(map.get(KEY_PROMO));
        originCid = firstString(map.get(KEY_ORIGIN_CID));
        partner = firstString(map.get(KEY_PARTNER));
        country = firstString(map.get(KEY_COUNTRY));
        language = firstString(map.get(KEY_LANGUAGE));
        cmsId = firstString(map.get(KEY_CMS_ID));

        if (!getPayload().getId().isAtLeast(AppVersion.V3_2_0)) {
            msisdn = firstString(map.get(KEY_MSISDN));
        }

        if (getPayload().getId().isAtLeast(AppVersion.V3_1_0)) {
            googlePlayStartId = firstString(map.get(KEY_GOOGLE_PLAY_START_ID));
            googlePlaySignature = firstString(map.get(KEY_GOOGLE_PLAY_SIGNATURE));
            googlePlayData = firstString(map.get(KEY_GOOGLE_PLAY_DATA));
        }
    }

    @Override
    public Map getParams() {
        final Map map = new HashMap();
        map.put(KEY_CONSUMER_ID, consumerId);
        map.put(KEY_IMEI, imei);
        map.put(KEY_IMSI, imsi);
        map.put(KEY_ALIAS, alias);
        map.put(KEY_TERMINAL_ID, terminalId);
        map.put(KEY_SERIAL, serial);
        map.put(KEY_MCC, mcc);
        map.put(KEY_MANUFACTURER_ID, manufacturerId);
        map.put(KEY_OPERATOR, operator);
        map.put(KEY_SESSION_ID, sessionId);
        map.put(KEY_ORIGIN, origin);
        map.put(KEY_PROMO, promo);
        map.put(KEY_ORIGIN_CID, originCid);
        map.put(KEY_PARTNER, partner);
        map.put(KEY_COUNTRY, country);
        map.put(KEY_LANGUAGE, language);
        map.put(KEY_CMS_ID, cmsId);

        if (!getPayload().getId().isAtLeast(AppVersion.V3_2_0)) {
            map.put(KEY_MSISDN, msisdn);
        }

        if (getPayload().getId().isAtLeast(AppVersion.V3_1_0)) {
            map.put(KEY_GOOGLE_PLAY_START_ID, googlePlayStartId);
            map.put(KEY_GOOGLE_PLAY_SIGNATURE, googlePlaySignature);
            map.put(KEY_GOOGLE_PLAY_DATA, googlePlayData);
        }

        return map;
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
