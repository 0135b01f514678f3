/*
 * Store callback that hands each element of a successful result list to its ItemLoader in order,
 * and ignores errors reported through onError.
 */
package com.mitevik.championshipracing2013;

import java.util.List;

public class ActionListHandler implements StoreResultCallback {
	
	public ActionListHandler(ItemLoader executor) {
        this.executor = executor;
    }
	
    @Override
	public void onSuccess(List actionList) {
		if (actionList != null) {
			for (Object action : actionList) {
				// An ApiException from one element is caught so later elements still load; an
				// element that is not a Packet throws ClassCastException and ends the loop.
				try {
					executor.load((Packet) action);
				} catch (ApiException e) {}
			}
		}
	}
    
    @Override
    public void onError(ApiException error) {}
	
	public ItemLoader executor;
}
