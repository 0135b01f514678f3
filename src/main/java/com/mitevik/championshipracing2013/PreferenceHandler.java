package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;

public class PreferenceHandler extends BaseProtocolMessage {

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }

    @Override
    public Integer getId() {
        StatusMessage statusMessage = (StatusMessage) wrapperEnv.lookup(Constants.STATUS_KEY);

        if (statusMessage == null || StringUtil.isEmpty(statusMessage.getValue())) {
            statusMessage = new StatusMessage(Constants.STATUS_KEY, wrapperEnv.get(Constants.DEVICE_KEY, StatusMessage.EMPTY2).getValue());
            wrapperEnv.put(statusMessage);
        }

        try {
            ItemSource itemDefinition = ServiceFactory.createService()
                    .getInterstitials().getTracker().getNotifications().getConnectivity()
                    .getStorage().getRecords().getSlots().getItems().getById(Constants.CHANNEL_KEY);
            Item item = itemDefinition.getDefaultItem();
            TransitionConfig config = item.getConfig();

            wrapperHelper.send(config);
        } catch (ApiException e) {

        }

        try {
            BooleanPacket value = new BooleanPacket(Boolean.valueOf(true));
            wrapperHelper.send(value);
        } catch (ApiException e) {

        }

        return Constants.RESULT_STATUS;
    }

    public Integer getStatus() {
        return Constants.DEFAULT_ITEM_ID;
    }
}
