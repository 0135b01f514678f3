package com.mitevik.championshipracing2013;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The views of one page layout that GameViewPresenter built from a layout node: its view containers by id
 * (the web views that content is loaded into and the nested layouts), the root view and the page's transition.
 */
public class ItemCache {
    final GameViewPresenter presenter;
    final CompositeRecord layout;
    final Map containers = new LinkedHashMap();
    final Map webViews = new HashMap();
    final Map views = new HashMap();
    ViewContainer root;
    private ViewAnimations animations;

    ItemCache(GameViewPresenter presenter, CompositeRecord layout) {
        this.presenter = presenter;
        this.layout = layout;
    }

    // A view can have one parent only: one that a builder added already is taken out first
    static void prepareView(ItemCache cache, ViewContainer container, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    static View resolveView(ItemCache cache, WebView webView) {
        return webView;
    }

    public void put(Integer key, ViewContainer container) {
        containers.put(key, container);
        presenter.flexion.getActivity().runOnUiThread(new CachePutTask(this, key, container));
    }

    public ViewContainer getContainer(Integer key) {
        return (ViewContainer) containers.get(key);
    }

    public WebViewHolder getWebView(Integer key) {
        return (WebViewHolder) webViews.get(key);
    }

    public FlagPacket getPacket(Integer key) {
        return findPacket(layout, key);
    }

    private static FlagPacket findPacket(CompositeRecord node, Integer key) {
        FlagPacket result = null;
        for (Iterator it = node.getChildren().values().iterator(); result == null && it.hasNext();) {
            IdentifiedPayload child = (IdentifiedPayload) it.next();
            if (child instanceof FlagPacket && key.equals(child.getId())) {
                result = (FlagPacket) child;
            } else if (child instanceof CompositeRecord) {
                result = findPacket((CompositeRecord) child, key);
            }
        }
        return result;
    }

    public CompositeRecord getCurrent() {
        return layout;
    }

    public View getView() {
        return root.getView();
    }

    public boolean isVisible() {
        return root != null && root.getView().getParent() != null;
    }

    // Every web view of the page has its content
    public boolean isReady() {
        return ((Boolean) new AllLoadedValue(this, presenter.flexion.getActivity()).getValue()).booleanValue();
    }

    public ViewAnimations getAnimations() {
        return animations;
    }

    public void setContent(ViewAnimations animations) {
        this.animations = animations;
    }

    // The web view comes in with its own animation when its page has loaded; the page does not wait for it
    public void removeKey(Integer key) {
        WebViewHolder holder = getWebView(key);
        if (holder != null) {
            holder.setLocked(true);
        }
    }

    // The page is attached: the containers it was built with are done with (it counts as ready from now on);
    // its web views stay addressable by id
    public void clear() {
        containers.clear();
        views.clear();
    }

    final void evict(Integer key, WebViewHolder holder) {
        containers.remove(key);
        webViews.remove(key);
        if (holder != null) {
            prepareView(this, holder, holder.getWebView());
            presenter.errorHandler.clean(holder.getWebView());
        }
    }
}
