/*
 * Pairs an optional integer id with a raw parameter map, both fixed once constructed.
 */
package com.mitevik.championshipracing2013;

import java.util.Map;

class ActionRequest {
    final Integer id;
    final Map params;

    public ActionRequest(Integer id, Map params) {
        this.id = id;
        this.params = params;
    }
}
