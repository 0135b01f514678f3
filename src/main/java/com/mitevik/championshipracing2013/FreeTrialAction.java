/*
 * Handles a PIN code message. It reads the stored attempt count and checks the PIN against it with
 * CodeEncoder. On a match it resets the count, stores the attempt limit and the accepted PIN, then
 * runs the setup state action. On a mismatch it builds a triple-layout setup page and sends it
 * through the session's dispatcher instead. Either way no packets are returned.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.Collections;
import java.util.List;

public class FreeTrialAction extends AbstractRequestHandler {

    public List<Packet> execute(PinCodeMessage message) throws ApiException {
        WrapperApi wrapperHelper = (WrapperApi) session;
        MapReader wrapperEnv = wrapperHelper.getStore();
        // A missing attempt count falls back to the value of LongConverter.EMPTY.
        long attempts = wrapperEnv.get(Constants.KEY_PIN_ATTEMPTS, LongConverter.EMPTY).getValue();

        if (CodeEncoder.matches(message.pinCode, attempts)) {
            wrapperEnv.put(new LongConverter(Constants.KEY_PIN_ATTEMPTS, 0L));
            wrapperEnv.put(new IntPair(Constants.KEY_MAX_ATTEMPTS, Integer.valueOf(127)));
            wrapperEnv.put(new ResponseMessage(Constants.KEY_RESULT, message.pinCode));
            wrapperHelper.getPurchases().runAction(Constants.SETUP_STATE);
        }
        else {
            final TransitionConfig config = ServiceFactory.createService()
                    .withReload().setDefaultTransition().setTripleLayout()
                    .getPage().getMenu()
                    .addContent()
                    .getViewSource().getRecords()
                    .getById(Constants.SETUP_VIEW)
                    .getDefaultItem()
                    .getSnapshot();

            ((WrapperApi) session).getDispatcher().send(config);
        }
        return Collections.emptyList();
    }

    @Override
    public List<Packet> execute(Packet message) throws ApiException {
        // The generic entry point casts, so a packet that is not a PinCodeMessage fails with
        // ClassCastException.
        return execute((PinCodeMessage) message);
    }

}
