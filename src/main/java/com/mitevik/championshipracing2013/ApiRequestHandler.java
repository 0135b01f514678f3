package com.mitevik.championshipracing2013;

import java.util.List;

public class ApiRequestHandler extends AbstractRequestHandler {
	private void applyConsumerInfo(Packet request) {
		if (request instanceof SettingsListener) {
			((SettingsListener) request).onSettingsReady(session
					.getSettings());
		}
	}

	private void applyCountryInfo(Packet request) {
		if (request instanceof Persistable) {
			((Persistable) request).onDataReady(session
					.getPersistence().getData());
		}
	}

	private void applyLanguageInfo(Packet request) {
		if (request instanceof EventListener) {
			((EventListener) request).onEvent(session.getEvents()
					.getEventData());
		}
	}

	public List fetchItems(Toggleable request) throws ApiException {
		int requestCount = 0;
		if (request instanceof Countable) {
			requestCount = ((Countable) request).getCount();
		}

		request.setKindPayload( new KindPayloadPair(
				AppVersion.LATEST,
				Platform2.ANDROID ) );

		applyConsumerInfo(request);
		applyCountryInfo(request);
		applyLanguageInfo(request);

		return session.getItemStore().load(request,
				requestCount);

	}

	@Override
	public List execute(Packet request) throws ApiException {
		return fetchItems((Toggleable) request);
	}
}
