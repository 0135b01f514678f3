package com.mitevik.championshipracing2013;

/** Tells which activities may run outside the wrapper's control. */
public interface ShortcodeFilter {
    boolean isActive();

    boolean isAllowed(String activityClassName);

    boolean isBlocked(String activityClassName);
}
