package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

/** Runs the store's flow from the step that the message names. */
public class SequenceIdHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        ((WrapperApi) session).getPurchases().runAction(((SequenceIdMessage) request).sequenceId.intValue());
        return null;
    }
}
