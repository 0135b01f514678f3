package com.mitevik.championshipracing2013;

public enum AppState {
    UNINITIALIZED,
    INITIALIZED,
    RESTARTED,
    STARTED,
    RESUMED,
    FREE_TRIAL_RUNNING,
    FREE_TRIAL_EXPIRED,
    PAUSED,
    STOPPED,
    GAME_STARTED,
    GAME_EXITED;

    public static AppState parse(String string) {
        return Enum.valueOf(AppState.class, string);
    }

    public static AppState[] getAll() {
        return (AppState[]) values().clone();
    }
}
