/*
 * Exposes the current AppState and runs a WrapperEvent with variable arguments, returning a
 * boolean.
 */
package com.mitevik.championshipracing2013;

public interface CommandRunner {
    AppState getState();

    boolean execute(WrapperEvent appAction, Object... args);
}
