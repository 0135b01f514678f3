package com.mitevik.championshipracing2013;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solsalor.wrapper3.WrapperApi;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ActivityFilter implements ShortcodeFilter {

    private static Set VENDOR_PACKAGES;
    private static Set EXEMPT_CLASSES;

    static {
        Set aux = new HashSet();
        aux.add("com.playw.menus.GamePause_240");
        EXEMPT_CLASSES = Collections.unmodifiableSet(aux);
        aux = new HashSet();
        aux.add("com.vungle.sdk");
        aux.add("com.flurry.android");
        VENDOR_PACKAGES = Collections.unmodifiableSet(aux);
    }
    private final WrapperApi host;

    public ActivityFilter(WrapperApi host) {
        this.host = host;
    }

    private boolean isExternalActivity(String name) {
        return !name.contains(".FlexionActivity") && !isBlocked(name);
    }

    @Override
    public boolean isActive() {
        boolean active = true;
        PackageManager pm = host.getContext().getPackageManager();
        if (pm == null) {
            return active;
        }
        try {
            PackageInfo info = pm.getPackageInfo(host.getAppPackage(),
                    PackageManager.GET_ACTIVITIES);
            active = false;
            boolean firstPass = false;
            // true once a second external activity is found
            for (ActivityInfo aInfo : info.activities) {
                String name = aInfo.name;
                if (isExternalActivity(name)) {
                    if (firstPass) {
                        active = true;
                        break;
                    } else {
                        firstPass = true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return active;
    }

    @Override
    public boolean isAllowed(String name) {
        return EXEMPT_CLASSES.contains(name);
    }

    @Override
    public boolean isBlocked(String name) {
        for (String packageName : (Set<String>) VENDOR_PACKAGES) {
            if (name.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }
}
