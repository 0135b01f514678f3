package com.mitevik.championshipracing2013;

import android.os.Looper;
import android.os.SystemClock;

import com.solsalor.wrapper3.WrapperApi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LayoutHandler extends AbstractRequestHandler {

    private static final long LAYOUT_TIMEOUT_MS = 3000;
    private static final long POLL_INTERVAL_MS = 200;

    private int maskLayoutFlags(int flags) {
        // Clear bits 8-15 from the number
        flags &= ~0xff00;
        return flags;
    }

    final WebViewHolder loadLayoutFor(Integer key, Integer layoutId, boolean emulate) {
        WebViewHolder holder = null;
        ResourceEntry resourceEntry = ((WrapperApi) session).getSettings().getEntry(layoutId);
        if (resourceEntry != null) {
            holder = ((WrapperApi) session).getPayments().createView(key, resourceEntry, emulate);
        } else {
            submitLayoutRequest(key, layoutId);
        }
        return holder;
    }

    final ItemCache getLayoutState() {
        return ((WrapperApi) session).getPayments().getLayout();
    }

    final void applyLayout(Integer key) {
        CompositeRecord node = ((WrapperApi) session).getSettings().getLayout(key);
        if (node != null) {
            ((WrapperApi) session).getPayments().applyLayout(node);
        } else {
            throw new IllegalStateException("Layout is NULL for layout Id: " + key);
        }
    }

    private boolean isLayoutChanged(Integer key, Integer layoutId) {
        Integer otherLayoutId = getLayoutState().getWebView(key).getCacheFlags();
        return getLayoutState() == null
                || maskLayoutFlags(layoutId) != maskLayoutFlags(otherLayoutId);
    }

    final Map filterEntries(TransitionConfig transitionConfig) {
        Map map;
        if (transitionConfig.isReload()) {
            map = transitionConfig.getViews();
        } else {
            map = new HashMap();
            for (Iterator it = transitionConfig.getViews().entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                Integer key = (Integer) entry.getKey();
                final Integer layoutId = (Integer) entry.getValue();
                if (transitionConfig.isReload() || isLayoutChanged(key, layoutId)) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return map;
    }

    private void submitLayoutRequest(Integer key, Integer layoutId) {
        IntPair retries = ((WrapperApi) session).getStore().get(
                Constants.INT_KEY, IntPair.ZERO);
        String s = ((WrapperApi) session).getStore()
                .get(Constants.STRING_KEY, ResponseMessage.EMPTY)
                .getMessage();
        int numRetries = retries.getValue();
        StoredItem item = new StoredItem(layoutId, key,
                ((WrapperApi) session).getDeviceInfo().getSettings(),
                numRetries, s);
        ((WrapperApi) session).getItemStore().store(
                item, new FlagResetCallback(this, ((WrapperApi) session).getHandler()));
    }

    private boolean waitForReady() {
        boolean done;
        if (isOnMainThread()) {
            done = true;
        } else {
            done = false;
            long stopAt = SystemClock.uptimeMillis() + LAYOUT_TIMEOUT_MS;
            while (SystemClock.uptimeMillis() < stopAt) {
                ItemCache state = getLayoutState();
                if (state == null) {
                    done = true;
                    break;
                }
                if (state.isReady()) {
                    done = true;
                    break;
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    //We don't care if we did not sleep appropriately.
                }
            }
        }
        return done;
    }

    private boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    final boolean needsRefresh(TransitionConfig transitionConfig) {
        return getLayoutState() == null
                || maskLayoutFlags(transitionConfig.getLayout())
                != maskLayoutFlags(getLayoutState().getCurrent().getId());
    }

    public List postLayoutUpdate(TransitionConfig transitionConfig) {
        // Wait until the layout state is ready or the timeout passes
        waitForReady();
        ((WrapperApi) session).getActivity().runOnUiThread(
                new ResourceSyncTask(this, transitionConfig));
        return null;
    }

    @Override
    public List execute(Packet obj) {
        return postLayoutUpdate((TransitionConfig) obj);
    }
}
