package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

/** Confirms to Google Play billing the purchase notifications that the store server has taken. */
public class ItemIdsHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        ItemIdsMessage message = (ItemIdsMessage) request;
        BillingService service = ((WrapperApi) session).getNotifications().getService();
        if (service != null) {
            service.confirmNotifications(message.id, (String[]) message.itemIds.toArray(new String[0]));
        }
        return null;
    }
}
