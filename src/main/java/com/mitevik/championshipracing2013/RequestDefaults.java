package com.mitevik.championshipracing2013;

/** The billing service's request id when there is none to wait for: an answer given at once, or no answer. */
final class RequestDefaults {
    static final long DEFAULT_REQUEST_ID = -1L;

    private RequestDefaults() {
    }
}
