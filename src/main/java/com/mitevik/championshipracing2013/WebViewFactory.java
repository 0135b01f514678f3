package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

public class WebViewFactory extends WebViewConfigurator implements PathResolver {
    final WrapperApi wrapper;

    public WebViewFactory(final WrapperApi wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public WebViewHolder resolve(final FlagPacket marker) {
        final android.webkit.WebView webView = new android.webkit.WebView(wrapper.getContext());
        configureWebView(webView);

        final android.webkit.WebSettings wvs = webView.getSettings();
        webView.setBackgroundColor(wrapper.getSocial().getColor());
        wvs.setLoadWithOverviewMode(true);
        wvs.setSupportZoom(false);
        wvs.setUseWideViewPort(false);
        wvs.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);

        wvs.setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(new ActionWebViewClient(marker.getActionId(), wrapper.getPayments().getListener(), wrapper));

        return new WebViewHolder(webView);
    }
}
