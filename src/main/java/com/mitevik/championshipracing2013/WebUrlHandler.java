package com.mitevik.championshipracing2013;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

/** Opens the message's address outside the wrapper, in the browser or the app that handles it. */
public class WebUrlHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((WebUrlMessage) request).url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        session.getContext().startActivity(intent);
        return null;
    }
}
