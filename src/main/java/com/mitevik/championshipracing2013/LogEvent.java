package com.mitevik.championshipracing2013;

/** A logging event passed to {@link LogFacade}. */
public interface LogEvent {
}
