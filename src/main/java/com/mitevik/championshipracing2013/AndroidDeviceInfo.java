package com.mitevik.championshipracing2013;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.solsalor.util.StreamUtil;
import com.solsalor.util.StringUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public final class AndroidDeviceInfo implements StorageAccess, ScreenEvent {

    private final Context context;

    private final String device;

    private final String model;

    private final String product;

    private final String osVersion;

    private final int sdkVersion;


    public AndroidDeviceInfo(Context context) {
        this.context = context;
        this.device = Build.DEVICE;
        this.model = Build.MODEL;
        this.product = Build.PRODUCT;
        this.osVersion = new StringBuilder().append(System.getProperty("os.version")).append(" (").append(Build.VERSION.RELEASE).append(")").toString();
        this.sdkVersion = Integer.parseInt(Build.VERSION.SDK);
    }

    @Override
    public String getBasePath() {
        return this.device;
    }

    // Sends a text message to the given destination.
    @Override
    public void putString(String path, String name) {
        SmsManager.getDefault().sendTextMessage(path, null, name, null, null);
    }

    @Override
    public void writeBytes(byte[] bytes, String path) throws IOException {
        FileOutputStream out = null;
        try {
            out = context.openFileOutput(path, 0);
            StreamUtil.writeBytes(bytes, out);
        } finally {
            StreamUtil.close(out);
        }
    }

    @Override
    public boolean exists2(String path) {
        return this.context.getFileStreamPath(path).exists();
    }

    @Override
    public String getCachePath() {
        return this.model;
    }

    @Override
    public byte[] readBytes(String name) throws IOException {
        FileInputStream in = null;
        try {
            in = this.context.openFileInput(name);
            return StreamUtil.readBytes(in);
        } finally {
            StreamUtil.close(in);
        }
    }

    @Override
    public String getTempPath() {
        return this.product;
    }

    @Override
    public byte[] readFile(String path) throws IOException {
        InputStream in = null;
        try {
            in = this.context.getAssets().open(path);
            return StreamUtil.readBytes(in);
        } finally {
            StreamUtil.close(in);
        }
    }

    @Override
    public String getName() {
        return this.osVersion;
    }

    @Override
    public int getVersion() {
        return this.sdkVersion;
    }

    // Network type 1 is Wi-Fi, 0 is mobile.
    @Override
    public NetworkType getState2() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
            return NetworkType.WIFI;
        } else {
            return manager.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ? NetworkType.MOBILE : NetworkType.OTHER;
        }
    }
    private TelephonyManager getTelephony() {
        return (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // Identifiers that the platform keeps from this app read as empty.
    @Override
    public String getImei() {
        try {
            return StringUtil.coerceToEmptyIfNull(getTelephony().getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    @Override
    public String getImsi() {
        try {
            return StringUtil.coerceToEmptyIfNull(getTelephony().getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }

    @Override
    public String getOperatorCode() {
        return StringUtil.coerceToEmptyIfNull(getTelephony().getNetworkOperator());
    }

    @Override
    public String getMcc() {
        String code = getOperatorCode();
        return code.length() >= 3 ? code.substring(0, 3) : "";
    }

    @Override
    public String getOperatorName() {
        return StringUtil.coerceToEmptyIfNull(getTelephony().getNetworkOperatorName());
    }

    @Override
    public String getSerial() {
        return Build.SERIAL;
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
