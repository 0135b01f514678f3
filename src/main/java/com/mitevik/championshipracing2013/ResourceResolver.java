package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

/** Makes the web view of a remote-page node (TimedItem): it shows its loading progress and retries a failed page. */
public class ResourceResolver extends WebViewConfigurator implements PathResolver {
    private final WrapperApi wrapper;

    public ResourceResolver(WrapperApi wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public WebViewHolder resolve(FlagPacket packet) {
        ProgressWebView webView = new ProgressWebView(wrapper.getContext());
        configureWebView(webView);
        webView.setBackgroundColor(wrapper.getSocial().getColor());
        webView.setWebViewClient(new RetryWebViewClient(wrapper));
        webView.setWebChromeClient(new ProgressWebChromeClient());
        return new WebViewHolder(webView);
    }
}
