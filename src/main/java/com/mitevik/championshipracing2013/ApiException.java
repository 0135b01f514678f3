package com.mitevik.championshipracing2013;

public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    public static final Integer ERROR_CODE_FIRST = 0xee0001;
    public static final Integer ERROR_CODE_SECOND = 0xee0002;

    private final Integer code;

    public ApiException(final Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
