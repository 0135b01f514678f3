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
        WebViewHolder itemHolder = (WebViewHolder) this.owner.holders.get(this.key);
        WebViewHolder parentHolder = (WebViewHolder) this.owner.parentHolders.get(this.key);
        this.owner.evict(this.key, itemHolder, parentHolder);
    }
}
