package com.solsalor.wrapper3.interstitial;

import android.content.Context;

import com.solsalor.wrapper3.WrapperApi;
import com.mitevik.championshipracing2013.MapReader;
import com.mitevik.championshipracing2013.ConfigKeys;
import com.mitevik.championshipracing2013.IntPair;
import com.mitevik.championshipracing2013.IntPairRecord;
import com.mitevik.championshipracing2013.ResponseMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An advertising service facade that actually fronts a bunch of advertising services.
 */
public class AlternateInterstitialService implements InterstitialService {
    private static final String TAG = InterstitialService.class.getSimpleName();

    private final WrapperApi wrapperContext;
    private List services;
    private InterstitialService activeService;

    public AlternateInterstitialService(WrapperApi wrapperContext) {
        services = new ArrayList();
        activeService = null;

        this.wrapperContext = wrapperContext;
    }

    private void loadService(AdEventSender wrapperContext) {
        MapReader config = this.wrapperContext.getStore();
        String clazzName = config.get(ConfigKeys.INTERSTITIAL_CLASS_NAME, ResponseMessage.EMPTY).getMessage();
        String appId = config.get(ConfigKeys.INTERSTITIAL_APP_ID, ResponseMessage.EMPTY).getMessage();
        String placementId = config.get(ConfigKeys.INTERSTITIAL_PLACEMENT_ID, ResponseMessage.EMPTY).getMessage();
        Object advertService = null;
        try {
            advertService = Class.forName(clazzName).newInstance();
        } catch (Exception e) {
            // a service class that cannot be instantiated is skipped
        }

        if (advertService != null) {
          InterstitialService service = (InterstitialService) advertService;
          service.configure(this.wrapperContext.getContext(), appId,placementId, wrapperContext);
          services.add(service);
        }
    }

    @Override
    public void initialize() {
        Iterator it = services.iterator();
        while (it.hasNext()) {
            InterstitialService service = (InterstitialService)it.next();
            service.initialize();
        }
    }

    @Override
    public void configure(Context context, String appData, String groupData, AdEventSender wrapperContext) {
        destroy();
    }

    @Override
    public boolean isAdAvailable(String placementId) {
        Iterator it = services.iterator();
        while (it.hasNext()) {
            InterstitialService service = (InterstitialService)it.next();
            if (service.isAdAvailable(placementId)) {
                this.activeService = service;
                return true;
            }
        }

        this.activeService = null;
        return false;
    }

    @Override
    public void pause() {
        Iterator it = services.iterator();
        while (it.hasNext()) {
            InterstitialService service = (InterstitialService)it.next();
            service.pause();
        }
    }

    @Override
    public void showAd(String placementId) {
        if (activeService != null) {
            activeService.showAd(placementId);
        }
    }

    @Override
    public void resume() {
        Iterator it = services.iterator();
        while (it.hasNext()) {
            InterstitialService service = (InterstitialService)it.next();
            service.resume();
        }
    }

    @Override
    public boolean isAdvertClass(String activityClass) {
        boolean result = false;
        Iterator it = services.iterator();
        while (it.hasNext()) {
            InterstitialService service = (InterstitialService)it.next();
                if (service.isAdvertClass(activityClass)) {
                    result = true;
                }
        }
        return result;
    }

    @Override
    public void destroy() {
        MapReader config = wrapperContext.getStore();
        int numAds = config.get(ConfigKeys.INTERSTITIAL_COUNT, IntPair.ZERO).getValue();
        services = new ArrayList();

        AdEventSender serviceContext = new AdEventSender(wrapperContext);
        for (int i = 0; i < numAds; i++) {
            // select the configuration entry of the i-th service before loading it
            config.put(new IntPairRecord(Integer.valueOf(285147140),
                    Integer.valueOf(i)));
            loadService(serviceContext);
        }
    }
}
