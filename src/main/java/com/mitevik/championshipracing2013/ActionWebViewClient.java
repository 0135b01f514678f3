package com.mitevik.championshipracing2013;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solsalor.wrapper3.WrapperApi;

import java.util.HashMap;
import java.util.Map;

/**
 * The client of the store's web views. A link action://id$k=v&k=v,id$k=v runs its actions: each is the message
 * registered for the id, made with the parameters (or with none) and sent through the dispatcher; an ogp:// link
 * goes to the store server. It reports the pages that have loaded to the listener.
 */
public class ActionWebViewClient extends WebViewClient {
    private static final String ACTION_SCHEME = "action://";
    private static final String SERVER_SCHEME = "ogp://";

    final Integer actionId;
    final WebViewStateCache listener;
    protected final WrapperApi gameContext;
    private WebView webView;

    public ActionWebViewClient(WrapperApi gameContext) {
        this(null, gameContext.getPayments().getListener(), gameContext);
    }

    public ActionWebViewClient(Integer actionId, WebViewStateCache listener, WrapperApi gameContext) {
        this.actionId = actionId;
        this.listener = listener;
        this.gameContext = gameContext;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        webView = view;
        boolean handled = true;
        if (url.startsWith(ACTION_SCHEME)) {
            String[] actions = url.substring(ACTION_SCHEME.length()).split(",");
            for (int i = 0; i < actions.length; i++) {
                send(createMessage(actions[i]));
            }
        } else if (url.startsWith(SERVER_SCHEME)) {
            send(new ProductItem(url));
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView = view;
        if (listener != null) {
            listener.pageLoaded(actionId, view);
        }
    }

    private void send(Packet message) {
        try {
            gameContext.getDispatcher().send(message);
        } catch (ApiException e) {
            // the action did not run; the page stays
        }
    }

    final Packet createMessage(String action) {
        int paramsAt = action.indexOf('$');
        Integer id = Integer.valueOf(paramsAt < 0 ? action : action.substring(0, paramsAt));
        Map params = new HashMap();
        if (paramsAt >= 0) {
            String[] pairs = action.substring(paramsAt + 1).split("&");
            for (int i = 0; i < pairs.length; i++) {
                int eq = pairs[i].indexOf('=');
                params.put(Uri.decode(pairs[i].substring(0, eq)), Uri.decode(pairs[i].substring(eq + 1)));
            }
        }
        Class type = gameContext.getRegistry().findClass(id);
        if (type == null) {
            throw new IllegalArgumentException("No action registered for " + id);
        }
        try {
            try {
                return (Packet) type.getConstructor(Map.class).newInstance(params);
            } catch (NoSuchMethodException e) {
                return (Packet) type.newInstance();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot make action " + id, e);
        }
    }

    // Runs a script or loads a URL in the view (ScriptTask posts it)
    void executeAction(String script) {
        webView.loadUrl(script);
    }
}
