package com.mitevik.championshipracing2013;

public class RefreshMessage extends BaseProtocolMessage {
    private static final String REFRESH_URL = "ogp://refresh";

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }

    public Integer getPendingResult() {
        return ConfigKeys.RESULT_PENDING;
    }

    protected final ResourceEntry findAccountRecord() {
        try {
            ProductItem probe = new ProductItem(REFRESH_URL);
            wrapperHelper.send(probe);
        } catch (ApiException ex) {
        }

        // Use the fallback entry when the primary entry has no name.
        ResourceEntry owner = (ResourceEntry) wrapperEnv.lookup(ConfigKeys.PRIMARY_KEY);
        if (owner == null || owner.getName() == null || owner.getName().length() <= 0) {
            owner = (ResourceEntry) wrapperEnv.lookup(ConfigKeys.FALLBACK_KEY);
        }
        return owner;
    }

    private TransitionConfig buildRefreshRequest(ResourceEntry controller,
            boolean controllerId, boolean readyFlag) {

        int baseFlags = controller.getId();
        return controllerId
                ? ServiceFactory.createService().getInterstitials().getTracker().getDeviceInfo().getConnectivity()
                        .newTransition().getBilling().setReady(readyFlag).endOptions().endTarget().params()
                        .add(ConfigKeys.VIEW_ID_KEY).end().add(baseFlags).end().build()
                : ServiceFactory.createService().getInterstitials().getTracker().getEventHandler().getConnectivity()
                        .newTransition().setReady(readyFlag).endOptions().endTarget().params()
                        .add(ConfigKeys.VIEW_ID_KEY).end().add(baseFlags).end().build();
    }

    private void performRefresh(boolean controllerId, boolean includeContainer,
            boolean readyFlag) {
        boolean actionLaunched = false;

        try {
            wrapperHelper.send(new EmptyPacket());

            ResourceEntry owner;
            if (controllerId) {
                owner = (ResourceEntry) wrapperEnv.lookup(ConfigKeys.FALLBACK_KEY);
            } else {
                owner = findAccountRecord();
            }
            if (owner != null) {
                actionLaunched = owner != null;
            }
            if (actionLaunched) {
                final boolean REFRESH = true;
                TransitionConfig code = buildRefreshRequest(owner, 
                        ConfigKeys.PRIMARY_KEY.equals(owner.getId()), readyFlag);

                // Wrap the request in a container message when asked to.
                if (includeContainer) {
                    wrapperHelper.send(new ContainerMessage(code));
                } else {
                    wrapperHelper.send(code);
                }
                actionLaunched = REFRESH;
            }

            wrapperHelper.send(new BooleanPacket());

        } catch (ApiException ex) {
        }

        // Record whether a refresh request was sent.
        wrapperEnv.put(new FlagEntry(ConfigKeys.RESULT_FLAG, actionLaunched));
    }

    private void refreshFallback() {
        try {
            TransitionConfig code = ServiceFactory.createService().getInterstitials().getTracker().getStorage()
                    .current().getDisplayInfo().end().build();
            wrapperHelper.send(new ContainerMessage(code));
            wrapperHelper.send(new EmptyMessage());
        } catch (ApiException ex) {
        }
    }

    @Override
    public Integer getId() {
        StateFlags flags = new StateFlags(wrapperEnv);

        boolean isFallback = 
                wrapperEnv.get(ConfigKeys.REFRESH_FLAG, FlagEntry.FALSE_ENTRY).getFlag();
        boolean hasFallback = 
                wrapperEnv.get(ConfigKeys.PENDING_FLAG, FlagEntry.FALSE_ENTRY).getFlag();
        boolean allowed =
                wrapperEnv.get(ConfigKeys.ALLOW_FLAG,FlagEntry.TRUE_ENTRY).getFlag();

        // Reset the stored flags before handling the request.
        wrapperEnv.put(new FlagEntry(ConfigKeys.REFRESH_FLAG, false));
        wrapperEnv.put(new FlagEntry(ConfigKeys.PENDING_FLAG, false));
        wrapperEnv.put(new FlagEntry(ConfigKeys.RESULT_FLAG, false));

        if (isFallback) {
            if (flags.canStop()) {
                performRefresh(hasFallback, true, allowed);
            }
        } else {
            if (flags.isSkippable()) {
                refreshFallback();
                wrapperEnv.put(new FlagEntry(ConfigKeys.STOP_FLAG, false));
                return ConfigKeys.RESULT_DONE;
            }
            if (flags.canStop()) {
                if (hasFallback || !flags.isFinished()) {
                    performRefresh(hasFallback, false, allowed);
                    return ConfigKeys.RESULT_DONE;
                }
                performRefresh(hasFallback, true, allowed);
            }
        }
        return ConfigKeys.RESULT_CONTINUE;
    }
}
