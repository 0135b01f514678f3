package com.mitevik.championshipracing2013;

import java.lang.reflect.Method;

/** Runs a proxied call that returns nothing on the UI thread. */
class MethodInvoker implements Runnable {
    final UiProxyHandler handler;
    final Method method;
    final Object[] args;

    MethodInvoker(UiProxyHandler handler, Method method, Object[] args) {
        this.handler = handler;
        this.method = method;
        this.args = args;
    }

    @Override
    public void run() {
        handler.invokeTarget(method, args);
    }
}
