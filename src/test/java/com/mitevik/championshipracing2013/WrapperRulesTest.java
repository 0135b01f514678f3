package com.mitevik.championshipracing2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;

/** The rules that the wrapper's jobs rest on: its states, and the pages its steps build. */
public class WrapperRulesTest {

    @Test
    public void theLaunchersLifecycleDoesNotEndAGameSession() {
        assertEquals(AppState.FREE_TRIAL_RUNNING, WrapperEvent.PAUSE_WRAPPER.getNextState(AppState.FREE_TRIAL_RUNNING));
        assertEquals(AppState.GAME_STARTED, WrapperEvent.STOP_WRAPPER.getNextState(AppState.GAME_STARTED));
        assertEquals(AppState.PAUSED, WrapperEvent.PAUSE_WRAPPER.getNextState(AppState.RESUMED));
        assertEquals(AppState.FREE_TRIAL_EXPIRED, WrapperEvent.CREATE_WRAPPER.getNextState(AppState.FREE_TRIAL_EXPIRED));
        assertEquals(AppState.INITIALIZED, WrapperEvent.CREATE_WRAPPER.getNextState(AppState.GAME_EXITED));
    }

    @Test
    public void gameActivitiesAndTrialExpiryNeedTheirStates() {
        assertNull(WrapperEvent.WRAPPEE_ACTIVITY_CREATED.getNextState(AppState.UNINITIALIZED));
        assertEquals(AppState.RESUMED, WrapperEvent.WRAPPEE_ACTIVITY_CREATED.getNextState(AppState.RESUMED));
        assertEquals(AppState.FREE_TRIAL_EXPIRED, WrapperEvent.FREE_TRIAL_EXPIRY.getNextState(AppState.FREE_TRIAL_RUNNING));
        assertEquals(AppState.GAME_STARTED, WrapperEvent.FREE_TRIAL_EXPIRY.getNextState(AppState.GAME_STARTED));
        assertEquals(AppState.UNINITIALIZED, WrapperEvent.EXIT.getNextState(AppState.FREE_TRIAL_RUNNING));
    }

    @Test
    public void startPageHasAPanelTitleAndContent() {
        TransitionConfig page = ServiceFactory.createService()
                .withReload().setDefaultTransition().setDoubleLayout()
                .getPage().getTopPanel().setMenu(true)
                .addContent()
                .getViewSource().getRecords()
                .getById(Constants.TITLE_VIEW).getDefaultItem()
                .getById(Constants.CONTENT_VIEW).getDefaultItem()
                .getSnapshot();
        assertEquals(Constants.LAYOUT_DOUBLE, page.getLayout());
        Map views = page.getViews();
        assertEquals(Constants.LAYOUT_HEADER_MENU, views.get(Constants.VIEW_SLOT_1));
        assertEquals(Constants.TITLE_VIEW, views.get(Constants.VIEW_SLOT_2));
        assertEquals(Constants.CONTENT_VIEW, views.get(Constants.VIEW_SLOT_3));
    }

    @Test(expected = IllegalStateException.class)
    public void aPageMissingContentIsRefused() {
        ServiceFactory.createService().withReload().setDefaultTransition().setTripleLayout()
                .getPage().getMenu().addContent().getViewSource().getRecords().getSnapshot();
    }
}
