/*
 * Runs the setup step. It marks setup completed when the stored setup-done value is zero, clears
 * the pending purchase flag and saves the store. It then sends a single-layout page with one empty
 * view, followed by an empty payload. The next state is returned whether or not the save or the
 * sends succeed.
 */
package com.mitevik.championshipracing2013;

public class SetupAction extends BaseProtocolMessage {

    @Override
    public Integer getId() {
        // A missing setup-done entry falls back to IntPair.ZERO.
        if (wrapperEnv.get(Constants.KEY_SETUP_DONE, IntPair.ZERO).getValue().intValue() == 0) {
            wrapperEnv.put(new FlagEntry(Constants.KEY_SETUP_COMPLETED, Boolean.TRUE));
        }

        // Reset purchase pending flag
        wrapperEnv.put(new FlagEntry(Constants.KEY_PURCHASE_PENDING, Boolean.FALSE));

        // Save the stored values now
        try {
            // A failed save does not stop the page from being sent.
            wrapperEnv.save();
        }
        catch (PersistenceException e) {
            // Ignored
        }

        // Single layout with an empty view
        try {
            TransitionConfig setupPage = ServiceFactory.createService()
                    .withReload().setDefaultTransition().setSingleLayout()
                    .getRecords()
                    .addEmptyView()
                    .getDefaultItem()
                    .getSnapshot();

            // The page goes first and the empty payload second; an ApiException from the first
            // send skips the second.
            wrapperHelper.send(new ContainerMessage(setupPage));

            wrapperHelper.send(new EmptyPayload());
        }
        catch (ApiException e) {
            // Ignored
        }
        return Constants.NEXT_STATE;
    }

    public Integer getSetupState() {
        return Constants.SETUP_STATE;
    }

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }
}
