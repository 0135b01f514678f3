package com.mitevik.championshipracing2013;

import android.content.Context;

public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppLabel(Context context) {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }
}
