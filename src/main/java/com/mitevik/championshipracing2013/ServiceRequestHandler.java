package com.mitevik.championshipracing2013;

import android.content.Intent;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

/** Starts or stops the service that the message names. */
public class ServiceRequestHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        ServiceRequest message = (ServiceRequest) request;
        WrapperApi wrapper = (WrapperApi) session;
        Intent intent = new Intent().setClassName(wrapper.getContext(), message.className);
        if (message.start) {
            wrapper.getLicense().handleStart(intent);
        } else {
            wrapper.getLicense().handleStop(intent);
        }
        return null;
    }
}
