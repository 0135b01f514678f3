package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;

public class PreferenceHandler extends BaseProtocolMessage {

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }

    @Override
    public Integer getId() {
        StatusMessage statusMessage = Preferences2.get(Constants.STATUS_KEY);

        if (statusMessage == null || StringUtil.isEmpty(statusMessage.getValue())) {
            statusMessage = new StatusMessage(Constants.STATUS_KEY, Preferences2.get(Constants.DEVICE_KEY).getValue());
            Preferences.put(statusMessage);
        }

        try {
            ItemSource itemDefinition = ServiceFactory.createService()
                    .getInterstitials().getTracker().getNotifications().getConnectivity()
                    .getStorage().getRecords().getSlots().getItems().getById(Constants.CHANNEL_KEY);
            Item item = itemDefinition.getDefaultItem();
            TransitionConfig config = item.getConfig();

            wrapperHelper.setConfig(config);
        } catch (ApiException e) {

        }

        try {
            ValueRecord value = new ValueRecord(Boolean.valueOf(true));
            wrapperHelper.setRecord(value);
        } catch (ApiException e) {

        }

        return Constants.RESULT_STATUS;
    }

    public Integer getStatus() {
        return Constants.DEFAULT_ITEM_ID;
    }
}
