/*
 * Receives the outcome of an operation: either an ApiException or a raw result list.
 */
package com.mitevik.championshipracing2013;

import java.util.List;

public interface StoreResultCallback {

    void onError(ApiException error);

    void onSuccess(List results);

}
