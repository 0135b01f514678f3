package com.mitevik.championshipracing2013;

/** Step: goes on to the start page when the game is bought, else to the store page's refresh. */
public class StepResolver extends BaseProtocolMessage {

    @Override
    public Integer getId() {
        boolean purchased = wrapperEnv.get(Constants.KEY_PURCHASED, FlagEntry.FALSE_ENTRY).getFlag();
        return purchased ? Constants.STEP_START_PAGE : Constants.STEP_REFRESH;
    }

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }
}
