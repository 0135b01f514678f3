package com.mitevik.championshipracing2013;

/** Step: sends the player's level and score to the store server. */
public class CategoryEntry extends BaseProtocolMessage {

    @Override
    public Integer getId() {
        try {
            wrapperHelper.send(new LevelRecord());
        } catch (ApiException e) {
            // sent again on the next run
        }
        return Constants.STEP_END;
    }

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }
}
