package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;

public class PurchaseRequest extends BaseProtocolMessage {

	@Override
	public Integer getId() {
		Integer reply = ConfigKeys.RESULT_ERROR;
		StatusMessage message = wrapperEnv.get(ConfigKeys.PURCHASE_KEY, StatusMessage.EMPTY2);
		if (StringUtil.isNotEmpty(message.getMessage())) {
			reply = ConfigKeys.RESULT_SUCCESS;
			try {
				TransitionConfig config = ServiceFactory.createService().getInterstitials()
						.getTracker().getNotifications().getConnectivity().getPromotions()
						.getRewards().getAppId().getCatalog()
						.getCatalogItem( ConfigKeys.PURCHASE_CONFIG_KEY ).getOptions().getConfig();
				wrapperHelper.send(config);
			} catch (ApiException e) {
				// if action failed - just proceed
			}
		}
		return reply;
	}

	@Override
	public AppVersion getType() {
		return AppVersion.V3_0_0;
	}

	public Integer getFallbackStatus() {
		return ConfigKeys.FALLBACK_STATUS;
	}

}
