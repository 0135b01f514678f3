/*
 * Runnable that applies a TransitionConfig to a LayoutHandler: it may save the store and apply the
 * new layout, then reloads each affected view, attaches animation handlers where the request has
 * them, and finally passes the request to the session tracker.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;
import java.util.Map;

class ResourceSyncTask implements Runnable {
	ResourceSyncTask(LayoutHandler manager, TransitionConfig request) {
		this.manager = manager;
		this.request = request;
	}
	
	@Override
	public void run() {
	    // The views and keys are taken from the handler before applyLayout runs below.
	    Map<Integer, Integer> viewToRequest = manager.filterEntries(request);
	    
		if (request.isReload() || manager.needsRefresh(request)) {
			if (manager.getLayoutState() == null || (TransitionConfig.DEFAULT_TRANSITION.equals(request.getTransition()) && manager.getLayoutState().isReady())) {
				((WrapperApi) manager.session).getStore().save();
			}
			
			manager.applyLayout(request.getLayout());
			
			// A non-default transition sets the layout state's content to the identity handler for
			// that transition.
			if (!TransitionConfig.DEFAULT_TRANSITION.equals(request.getTransition())) {
				manager.getLayoutState().setContent(((WrapperApi) manager.session).getIdentity().getHandler(request.getTransition()));
			}
		}
		
		for (Map.Entry<Integer, Integer> entry : viewToRequest.entrySet()) {
			final Integer view = entry.getKey();
			final Integer keyName = entry.getValue();
			
			// A view with an animation entry loads without invalidation, then gets that
			// animation's handler as listener and has its key removed from the layout state; other
			// views are invalidated.
			boolean invalidate = !request.getAnimations().containsKey(view);
			
			final WebViewHolder root = manager.loadLayoutFor(view, keyName, invalidate);
			if (root != null && !invalidate) {
					root.setListener(((WrapperApi) manager.session).getIdentity().getHandler((Integer) request.getAnimations().get(view)));
					manager.getLayoutState().removeKey(view);
			}
		}
		
		((WrapperApi) manager.session).getTracker().setCallback(request);
	}
	
	final LayoutHandler manager;
	final TransitionConfig request;
}
