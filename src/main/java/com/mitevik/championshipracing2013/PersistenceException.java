package com.mitevik.championshipracing2013;

/** Thrown when the wrapper's store can't be read or written. */
public class PersistenceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
