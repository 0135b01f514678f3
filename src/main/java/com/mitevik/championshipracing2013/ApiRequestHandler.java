package com.mitevik.championshipracing2013;

import java.util.List;

public class ApiRequestHandler extends AbstractRequestHandler {
	private void applyConsumerInfo(Packet request) {
		if (request instanceof SettingsListener) {
			((SettingsListener) request).onSettingsReady(session
					.getStore());
		}
	}

	private void applyCountryInfo(Packet request) {
		if (request instanceof Persistable) {
			((Persistable) request).setState(session
					.getEnvironment().getState2());
		}
	}

	private void applyLanguageInfo(Packet request) {
		if (request instanceof EventListener) {
			((EventListener) request).onEvent(session.getEvents());
		}
	}

	public List fetchItems(Toggleable request) throws ApiException {
		int requestCount = 0;
		if (request instanceof Countable) {
			requestCount = ((Countable) request).getCount();
		}

		request.setPayload( new KindPayloadPair(
				AppVersion.LATEST,
				ClientPlatform.ANDROID ) );

		applyConsumerInfo(request);
		applyCountryInfo(request);
		applyLanguageInfo(request);

		return session.getItemStore().loadWithRetry(request,
				requestCount);

	}

	@Override
	public List execute(Packet request) throws ApiException {
		return fetchItems((Toggleable) request);
	}
}
