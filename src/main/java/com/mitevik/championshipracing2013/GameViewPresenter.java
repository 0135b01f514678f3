package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GameViewPresenter implements ScreenController {
    final WebViewLoader resources;
    final ViewCleaner errorHandler;
    boolean isRunning;
    ItemCache view = null;
    final WrapperApi flexion;
    final WebViewStateCache context;

    public GameViewPresenter(WrapperApi flexion, WebViewStateCache context, WebViewLoader resources, ViewCleaner errorHandler) {
        this.flexion = flexion;
        this.context = context;
        this.resources = resources;
        this.errorHandler = errorHandler;
    }

    private WebViewHolder createView(Integer layoutId) {
        FlagPacket settings = view.getPacket(layoutId);
        WebViewHolder webViewHolder = (WebViewHolder) flexion.getInterstitials().create(settings);
        webViewHolder.getWebView().setLayoutParams(
                flexion.getDisplayInfo().createLayoutParams(settings.getContent()));
        view.put(layoutId, webViewHolder);
        return webViewHolder;
    }

    private Map filterValues(Map map) {
        Map result = new LinkedHashMap();
        Set animationsMap = map.entrySet();
        Iterator iterator = animationsMap.iterator();

        while (iterator.hasNext()) {
            Map.Entry animationEntry = (Map.Entry) iterator.next();
            ViewAnimations animations = flexion.getIdentity().getHandler(
                    (Integer) animationEntry.getValue());

            if (animations != null && animations.getExitId() != null) {
                result.put(animationEntry.getKey(), animations.getExitId());
            }
        }

        return result;
    }

    private void sendResponse(TransitionConfig builder) {
        try {
            flexion.getDispatcher().send(builder);
        } catch (ApiException e) {
            // ignore
        }
    }

    final void showView() {
        ViewSwitcher switcher;
        if (isFirstView()) {
            switcher = new ViewSwitcher(flexion.getContext());
            switcher.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            flexion.getActivity().setContentView(switcher);
        } else {
            switcher = (ViewSwitcher) getContentHolder().getChildAt(0);
        }

        if (switcher.getChildCount() == 2) {
            switcher.removeViewAt(0);
        }
        switcher.addView(view.getView());
        view.clear();

        if (!isFirstView()) {
            if (view.getAnimations() != null) {
                if (view.getAnimations().getEnterAnimation() != null) {
                    switcher.setInAnimation(view.getAnimations().getEnterAnimation());
                }
                if (view.getAnimations().getExitAnimation() != null) {
                    switcher.setOutAnimation(view.getAnimations().getExitAnimation());
                }
            } else {
                switcher.setInAnimation(null);
                switcher.setOutAnimation(null);
            }
            switcher.showNext();
        }

        if (view.getAnimations() == null) {
            flexion.getViewManager().end();
        }
    }

    private boolean isFirstView() {
        return getContentHolder().getChildAt(0) == null
                || getContentHolder().getChildAt(0) instanceof ViewSwitcher == false;
    }

    private ViewGroup getContentHolder() {
        return (ViewGroup) flexion.getActivity().getWindow().getDecorView().findViewById(
                android.R.id.content);
    }

    private void showError() {
        String errorMessage = "An error has occurred. You may have been unable to connect. Check settings and restart the App.";
        try {
            errorMessage = flexion.getSettings().get(ConfigKeys.ERROR_KEY).getValue();
        } catch (Exception ignored) {
            // ignore
        }

        new Thread(new ExitDelayRunnable(this)).start();
        Toast.makeText(flexion.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public WebViewHolder createView(Integer productId, ResourceEntry resource,
                                    boolean forceDisplay) {
        ProductLoadTask loadTask = new ProductLoadTask(this, flexion.getActivity(), productId, forceDisplay, resource);
        return (WebViewHolder) loadTask.getValue();
    }

    @Override
    public void show2() {
        flexion.getActivity().runOnUiThread(new ShowViewRunnable(this));
    }

    @Override
    public void bindListener(ValueMap next) {
        flexion.getTracker().start();
        TransitionConfig builder = next.getStore();
        builder.setReload(true);
        builder.setTransition(TransitionConfig.DEFAULT_TRANSITION);
        sendResponse(builder);
    }

    @Override
    public void applyLayout(CompositeRecord viewResponse) {
        flexion.getActivity().runOnUiThread(new ViewSwitchRunnable(this, viewResponse));
    }

    @Override
    public void setVisibility(Integer productId, boolean showError) {
        try {
            TransitionConfig builder = ServiceFactory.createService().getInterstitials().getTracker()
                    .getNotifications().getConnectivity().getLayouts()
                    .getEvents().getNames().getViews().getView(productId).getBuilder().build();
            flexion.getDispatcher().send(builder);
        } catch (ApiException e) {
            if (showError) {
                showError();
            }
        }
    }

    @Override
    public ItemCache getLayout() {
        ActivityStateLoader activityStateLoader = new ActivityStateLoader(this, flexion.getActivity());
        return (ItemCache) activityStateLoader.getValue();
    }

    @Override
    public void hide() {
        if (flexion.getTracker().isActive()) {
            TransitionConfig current = flexion.getTracker().getPrimary().getStore();
            TransitionConfig previous = flexion.getTracker().getActive().getStore();
            flexion.getTracker().start();

            Map animations = filterValues(previous.getAnimations());
            if (animations.isEmpty()) {
                current.setReload(true);
                current.setTransition(TransitionConfig.DEFAULT_TRANSITION);
                current.setAnimations(Collections.emptyMap());
            } else {
                current.setReload(false);
                current.setAnimations(animations);
            }

            sendResponse(current);
        }
    }

    @Override
    public boolean isVisible() {
        ValueMap view = flexion.getTracker().getActive();
        if (view != null && flexion.getTracker().accepts(view)) {
            isRunning = true;
            bindListener(view);
            isRunning = false;
            return true;
        }

        return false;
    }

    @Override
    public void release() {
        flexion.getActivity().runOnUiThread(new ReleaseRunnable(this));
    }

    // Shows the configured text of a status message
    @Override
    public void report(Integer key) {
        final String message = flexion.getSettings().getOrDefault(key, StatusMessage.EMPTY2).getValue();
        flexion.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(flexion.getActivity(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public WebViewStateCache getListener() {
        return context;
    }
}
