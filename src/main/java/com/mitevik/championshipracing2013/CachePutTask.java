/*
 * Runnable that stores a view container in the item cache under a key: if the container currently
 * cached for that key is a WebViewHolder it goes into webViews, otherwise into views.
 */
package com.mitevik.championshipracing2013;

class CachePutTask implements Runnable {

	final ItemCache cache;
	final Integer key;
	final ViewContainer view;

	CachePutTask(ItemCache itemCache, Integer key, ViewContainer viewContainer) {
		cache = itemCache;
		this.key = key;
		view = viewContainer;
	}

	@Override
	public void run() {
		ViewContainer tmp = cache.getContainer(key);
		if (tmp != null && (tmp instanceof WebViewHolder))
			cache.webViews.put(key, (WebViewHolder) view);
		else
			cache.views.put(key, view);
	}
}
