/*
 * Sends the start page. The purchased flag picks either a left-panel or a top-panel double layout.
 * The reload flag decides whether that panel gets a menu. Send failures are ignored, and the next
 * state is returned regardless.
 */
package com.mitevik.championshipracing2013;

public class StartPageAction extends BaseProtocolMessage {

    /**
     * The two branches differ only in the panel. Each fills the first slot with the resolved panel
     * layout (LAYOUT_LEFT_MENU or LAYOUT_LEFT, LAYOUT_HEADER_MENU or LAYOUT_HEADER), then title
     * and content in slots two and three. getSnapshot writes the default content into the fourth,
     * which gives the four entries a double layout needs.
     */
    private TransitionConfig buildConfig(boolean isPurchased, boolean setMenu) {
        return isPurchased
                ? // Layout with left panel
                ServiceFactory.createService()
                        .withReload().setDefaultTransition().setDoubleLayout()
                        .getPage().getLeftPanel().setMenu(setMenu)
                        .addContent()
                        .getViewSource().getRecords()
                        .getById(Constants.TITLE_VIEW).getDefaultItem()
                        .getById(Constants.CONTENT_VIEW).getDefaultItem()
                        .getSnapshot()
                : // Layout with top panel
                ServiceFactory.createService()
                        .withReload().setDefaultTransition().setDoubleLayout()
                        .getPage().getTopPanel().setMenu(setMenu)
                        .addContent()
                        .getViewSource().getRecords()
                        .getById(Constants.TITLE_VIEW).getDefaultItem()
                        .getById(Constants.CONTENT_VIEW).getDefaultItem()
                        .getSnapshot();
    }

    @Override
    public AppVersion getType() {
        return AppVersion.V3_3_2;
    }

    @Override
    public Integer getId() {
        try {
            // Missing entries fall back to FlagEntry.FALSE_ENTRY and FlagEntry.TRUE_ENTRY.
            boolean isPurchased = wrapperEnv.get(Constants.KEY_PURCHASED, FlagEntry.FALSE_ENTRY).getFlag();
            boolean setMenu = wrapperEnv.get(Constants.KEY_RELOAD, FlagEntry.TRUE_ENTRY).getFlag();

            TransitionConfig config = buildConfig(isPurchased, setMenu);

            wrapperHelper.send(config);
        }
        catch (ApiException e) {
            // Ignored
        }

        return Constants.NEXT_STATE;
    }

    public Integer getStartState() {
        return Constants.START_STATE;
    }

}
