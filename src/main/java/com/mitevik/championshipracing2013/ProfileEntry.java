package com.mitevik.championshipracing2013;

/** Step: sends the player's profile to the store server. */
public class ProfileEntry extends BaseProtocolMessage {

    @Override
    public Integer getId() {
        try {
            wrapperHelper.send(new PlayerProfile());
        } catch (ApiException e) {
            // the profile is sent again on the next run
        }
        return Constants.STEP_END;
    }

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }
}
