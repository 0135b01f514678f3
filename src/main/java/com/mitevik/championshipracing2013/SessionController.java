package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

/**
 * A premium SMS purchase: sends the operator's message through the SMS sender that FlagHolder picks and hands its
 * result to BillingClient off the main thread (ChannelTask).
 */
public class SessionController implements ResultObserver {
    final BillingClient channelHandler;
    private final WrapperApi wrapper;

    public SessionController(WrapperApi wrapper) {
        this.wrapper = wrapper;
        this.channelHandler = wrapper.getNotifications();
    }

    // The operator's setting is "<number>=<text>" (MenuController keeps the configured one for the phone's operator).
    public void start() {
        String label = wrapper.getStore().get(Constants.PREF_OPERATOR_SETTING, ResponseMessage.EMPTY).getMessage();
        wrapper.getStorage().notifyResultDetails(wrapper.getSession().getToken(), label, this);
    }

    @Override
    public void onStateChanged(SmsResultCode state, SmsResultCode resultCode) {
        new ChannelTask(this).execute(state, resultCode);
    }
}
