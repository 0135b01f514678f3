package com.mitevik.championshipracing2013;

public class ReconnectTask extends BaseProtocolMessage {
    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }

    @Override
    public Integer getId() {
        String sessionKey = wrapperEnv.load(ConfigKeys.SESSION_KEY, ResponseMessage.EMPTY).getValue();
        if (sessionKey.length() > 0) {
            ResourceEntry resource = new ResourceEntry(ConfigKeys.RESOURCE_ID, sessionKey, 0);
            resource.setEnabled(true);
            try {
                TransitionConfig config = ServiceFactory.createService()
                        .getInterstitials()
                        .getTracker()
                        .getNotifications()
                        .getConnectivity()
                        .getScreens()
                        .getSessions()
                        .getEvents()
                        .getNames()
                        .getViews()
                        .getDisplayInfo()
                        .getBuilder()
                        .build();
                wrapperHelper.send(new ContainerMessage(config));
                wrapperHelper.send(new ResourcePayload(ConfigKeys.REQUEST_ID, resource));
            } catch (ApiException e) {
                return ConfigKeys.RESULT_ERROR;
            }
        } else {
            wrapperEnv.put(new FlagEntry(ConfigKeys.RECONNECT_FLAG_KEY, Boolean.valueOf(false)));
            try {
                wrapperHelper.send(new ShutdownMessage());
            } catch (ApiException e) {
            }

            return ConfigKeys.RESULT_NO_SESSION;
        }

        return ConfigKeys.RESULT_OK;
    }

    public Integer getDefaultResult() {
        return ConfigKeys.RESULT_DEFAULT;
    }
}
