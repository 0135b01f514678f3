package com.mitevik.championshipracing2013;

class CachedItemRemover implements Runnable {

    final ItemCache owner;

    final Integer key;

    CachedItemRemover(ItemCache owner, Integer key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        WebViewHolder itemHolder = this.owner.getWebView(this.key);
        this.owner.evict(this.key, itemHolder);
    }
}
