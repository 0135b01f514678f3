package com.mitevik.championshipracing2013;

/**
 * The events that drive the wrapper, each with the state it leads to.
 */
public enum WrapperEvent {
    CREATE_WRAPPER,
    RECREATE_WRAPPER,
    START_WRAPPER,
    RESTART_WRAPPER,
    RESUME_WRAPPER,
    PAUSE_WRAPPER,
    STOP_WRAPPER,
    DESTROY_WRAPPER,
    SAVE_WRAPPER_STATE,
    RESTORE_WRAPPER_STATE,
    CONFIG_CHANGED,
    KEY_PRESSED,
    WRAPPEE_ACTIVITY_CREATED,
    WRAPPEE_ACTIVITY_RESUMED,
    START_FREE_TRIAL,
    START_PURCHASED_GAME,
    FREE_TRIAL_EXPIRY,
    IN_GAME_EXIT,
    EXIT;

    // Once the game runs, the launcher's own lifecycle no longer changes the state.
    private static boolean inSession(AppState state) {
        return state == AppState.FREE_TRIAL_RUNNING || state == AppState.FREE_TRIAL_EXPIRED
                || state == AppState.GAME_STARTED;
    }

    /**
     * Returns the state that this event leads to from the given one, or null where the event is not allowed there.
     */
    public AppState getNextState(AppState state) {
        switch (this) {
        case CREATE_WRAPPER:
        case RECREATE_WRAPPER:
            return state == AppState.FREE_TRIAL_EXPIRED ? state : AppState.INITIALIZED;
        case START_WRAPPER:
            return inSession(state) ? state : AppState.STARTED;
        case RESTART_WRAPPER:
            return inSession(state) ? state : AppState.RESTARTED;
        case RESUME_WRAPPER:
            return inSession(state) ? state : AppState.RESUMED;
        case PAUSE_WRAPPER:
            return inSession(state) ? state : AppState.PAUSED;
        case STOP_WRAPPER:
            return inSession(state) ? state : AppState.STOPPED;
        case WRAPPEE_ACTIVITY_CREATED:
        case WRAPPEE_ACTIVITY_RESUMED:
            return state == AppState.UNINITIALIZED ? null : state;
        case START_FREE_TRIAL:
            return AppState.FREE_TRIAL_RUNNING;
        case START_PURCHASED_GAME:
            return AppState.GAME_STARTED;
        case FREE_TRIAL_EXPIRY:
            return state == AppState.FREE_TRIAL_RUNNING ? AppState.FREE_TRIAL_EXPIRED : state;
        case IN_GAME_EXIT:
            return state == AppState.FREE_TRIAL_EXPIRED ? state : AppState.GAME_EXITED;
        case EXIT:
            return AppState.UNINITIALIZED;
        default:
            return state;
        }
    }
}
