package com.mitevik.championshipracing2013;

import java.util.Map;

public interface ActionParams {

    final static String ACTION_ID_KEY = "actionid";

    public void setParams(Map params);

    public Map getParams();

}
