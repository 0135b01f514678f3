package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.widget.Toast;

import java.util.List;

/** Shows the message's text to the user. */
public class TextPayloadHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        final String text = ((StringPayload) request).text;
        final Activity activity = session.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            }
        });
        return null;
    }
}
