package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

/**
 * A step of the store's flow. MenuController creates it by its step id, hands it the wrapper and runs it;
 * getId() does the step's work and returns the id of the next step (STEP_END ends the chain).
 */
public abstract class BaseProtocolMessage implements TypedEntry, ValueCallback {
    protected WrapperApi wrapper;
    protected MapReader wrapperEnv;
    protected ScreenExecutor wrapperHelper;

    @Override
    public void onValue(ContextProvider store) {
        wrapper = (WrapperApi) store;
        wrapperEnv = wrapper.getStore();
        wrapperHelper = wrapper.getDispatcher();
    }
}
