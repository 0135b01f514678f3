package com.mitevik.championshipracing2013;

import android.app.Activity;

import java.lang.reflect.Method;

/** Runs a proxied call on the UI thread and waits for its result. */
class ResultInvoker extends ThreadBoundValue {
    final UiProxyHandler handler;
    final Method method;
    final Object[] args;

    ResultInvoker(UiProxyHandler handler, Activity activity, Method method, Object[] args) {
        super(activity);
        this.handler = handler;
        this.method = method;
        this.args = args;
    }

    @Override
    public Object compute() {
        return handler.invokeTarget(method, args);
    }

    public Object execute() {
        return getValue();
    }
}
