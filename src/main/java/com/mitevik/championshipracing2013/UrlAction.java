package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;

/** Step: opens the address kept under URL_KEY. */
public class UrlAction extends BaseProtocolMessage {

    @Override
    public Integer getId() {
        String url = wrapperEnv.get(ConfigKeys.URL_KEY, ResponseMessage.EMPTY).getValue();
        if (StringUtil.isNotEmpty(url)) {
            try {
                wrapperHelper.send(new WebUrlMessage(ConfigKeys.URL_KEY, url));
            } catch (ApiException e) {
            }
        }
        return Constants.STEP_END;
    }

    @Override
    public AppVersion getType() {
        return AppVersion.V3_3_0;
    }
}
