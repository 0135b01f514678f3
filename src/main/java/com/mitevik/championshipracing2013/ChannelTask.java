package com.mitevik.championshipracing2013;

import android.os.AsyncTask;

class ChannelTask extends AsyncTask<SmsResultCode, Void, Void> {

    final SessionController controller;

    ChannelTask(SessionController controller) {
        this.controller = controller;
    }

    @Override
    protected Void doInBackground(SmsResultCode[] result) {
        this.controller.channelHandler.handle(result[0], result[1]);
        return null;
    }
}
