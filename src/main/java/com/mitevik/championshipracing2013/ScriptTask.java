package com.mitevik.championshipracing2013;

class ScriptTask implements Runnable {

    final ActionWebViewClient bridge;

    final String script;


    ScriptTask(ActionWebViewClient bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }


    @Override
    public void run() {
        bridge.executeAction(script);
    }
}
