package com.mitevik.championshipracing2013;

import java.util.List;

/** The game's activities that the wrapper let run. */
public interface ServiceApi {
    boolean isSessionActive();

    List getActivities();
}
