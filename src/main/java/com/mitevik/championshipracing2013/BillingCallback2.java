package com.mitevik.championshipracing2013;

public interface BillingCallback2 {

	public abstract void notifyResultDetails(
			String notifyId,
			String result,
			ResultObserver observable);

	public abstract void notifyResult(String notifyId, String result);
}
