/*
 * Implements all of its stage interfaces in one mutable object. Each step records layout,
 * transition, reload, panel or slot choices and returns this, so the declared return type only
 * steers which step may follow. Slot contents collect in views, keyed by slot id, and viewIndex
 * points at the next free slot. A terminal call (getSnapshot, getConfig, build, configure or
 * query) writes the pending content into the last slot for non-single layouts. It then checks the
 * slot count and yields a TransitionConfig or packets. State is never reset, so earlier steps
 * carry into every later build.
 */
package com.mitevik.championshipracing2013;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a {@link TransitionConfig} in stages.
 */
public class ViewContainerBuilder implements Repository, LayoutProvider, ItemSource, PageProvider, HeaderBuilder,
        ContentBuilder, ViewSource, RecordSource, StoreProvider, LayoutSource, PanelBuilder, ViewBuilder,
        ScreenBuilder, LayoutElement {

    /**
     * Slot ids in fill order. Index 0 holds addContent's resolved layout id, so the multi-slot
     * layout steps start viewIndex at 1. An index past 3 throws IndexOutOfBoundsException.
     */
    private static final List<Integer> VIEW_IDS = Arrays.asList(
            Constants.VIEW_SLOT_1, Constants.VIEW_SLOT_2, Constants.VIEW_SLOT_3, Constants.VIEW_SLOT_4);

    /**
     * Starts false; withReload and the one-view page steps set it to true.
     */
    private boolean reload;
    /**
     * Null until setTransition or setDefaultTransition is called.
     */
    private Integer transition;
    /**
     * Null until a layout step. With null the pending content is still put while expectedViewCount
     * gives 0, so building without a layout always throws.
     */
    private Integer layout;
    /**
     * Set by addContent and written into the slot at viewIndex when a non-single layout is built.
     */
    private Integer content;
    /**
     * Panel, menu and home-button flags, read only by resolveLayoutId.
     */
    private boolean hasTopPanel;
    private boolean hasBottomPanel;
    private boolean hasLeftPanel;
    private boolean hasMenu;
    private boolean hasHomeButton;
    /**
     * Index into VIEW_IDS of the next slot that getById or addEmptyView fills. It starts at 0, so
     * on a fresh builder setSingleLayout fills the first slot.
     */
    private int viewIndex;
    /**
     * Container id waiting for its content in add; null when the next add starts a new pair.
     */
    private Integer target;

    /**
     * Insertion order lets buildRequests emit ViewAssignments in fill order. Putting an existing
     * key replaces its content without adding an entry or moving its position.
     */
    private final Map<Integer, Integer> views = new LinkedHashMap<Integer, Integer>();
    /**
     * Item ids per slot, recorded by getItem for the slot filled most recently.
     */
    private final Map<Integer, Integer> animations = new LinkedHashMap<Integer, Integer>();

    /**
     * Number of slot entries a layout must hold at build time. It is 1 for single, 3 for triple, 4
     * for double and quad, and 0 for any other id.
     */
    private int expectedViewCount(Integer layoutId) {
        final int viewCount;

        if (Constants.LAYOUT_SINGLE.equals(layoutId)) {
            viewCount = 1;
        }
        else if (Constants.LAYOUT_TRIPLE.equals(layoutId)) {
            viewCount = 3;
        }
        else if (Constants.LAYOUT_DOUBLE.equals(layoutId) || Constants.LAYOUT_QUAD.equals(layoutId)) {
            viewCount = 4;
        }
        else {
            viewCount = 0;
        }
        return viewCount;
    }

    /**
     * The pending content is put before the size check. For example, in a triple layout addContent
     * fills slot 0 and getById fills slot 1 (viewIndex becomes 2). This put then fills slot 2, so
     * the size reaches the 3 that expectedViewCount requires.
     */
    private TransitionConfig buildTransitionConfig() {
        if (!Constants.LAYOUT_SINGLE.equals(layout)) {
            views.put(VIEW_IDS.get(viewIndex), content);
        }
        // A mismatch, such as a double layout with only two slots filled, throws instead of
        // returning a partial config.
        if (views.size() != expectedViewCount(layout)) {
            throw new IllegalStateException("Content must be defined for all of the ViewContainers");
        }
        return new TransitionConfig(this.reload, this.transition, this.layout, this.views, this.animations);
    }

    /**
     * The older-protocol form: a LayoutMessage first, then one ViewAssignment per slot in fill
     * order. Animations are not part of this form, and the slot count is not checked.
     */
    private List<Packet> buildRequests() {
        final List<Packet> requests = new ArrayList<Packet>();

        requests.add(new LayoutMessage(layout));
        if (!Constants.LAYOUT_SINGLE.equals(layout)) {
            views.put(VIEW_IDS.get(viewIndex), content);
        }
        for (Map.Entry<Integer, Integer> e : views.entrySet()) {
            requests.add(new ViewAssignment(e.getKey(), e.getValue()));
        }
        return requests;
    }

    // Picks the first view from the panels, the home button and the menu that were requested
    private Integer resolveLayoutId() {
        // Conditions are tested top to bottom and the first match wins. A left panel with a menu
        // and no home button gives LAYOUT_LEFT_MENU. A top panel with a home button and no menu
        // gives LAYOUT_HEADER. A combination that matches nothing, such as a left panel with a
        // home button, falls through to LAYOUT_DEFAULT.
        return !hasTopPanel && !hasBottomPanel && !hasLeftPanel && !hasHomeButton && !hasMenu
                    ? Constants.LAYOUT_DEFAULT
                    : hasTopPanel && !hasHomeButton && hasMenu
                        ? Constants.LAYOUT_HEADER_MENU
                        : hasLeftPanel && !hasHomeButton && hasMenu
                            ? Constants.LAYOUT_LEFT_MENU
                            : hasLeftPanel && !hasHomeButton && !hasMenu
                                ? Constants.LAYOUT_LEFT
                                : hasTopPanel && hasHomeButton && hasMenu
                                    ? Constants.LAYOUT_HEADER_FULL
                                    : hasLeftPanel && !hasHomeButton && !hasMenu
                                        ? Constants.LAYOUT_LEFT
                                        : hasLeftPanel && !hasHomeButton && !hasMenu
                                            ? Constants.LAYOUT_LEFT
                                            : hasTopPanel && hasHomeButton && !hasMenu
                                                ? Constants.LAYOUT_HEADER
                                                : hasTopPanel && !hasHomeButton && !hasMenu
                                                    ? Constants.LAYOUT_HEADER
                                                    : hasBottomPanel && !hasHomeButton && !hasMenu
                                                        ? Constants.LAYOUT_CENTER
                                                        : !hasTopPanel && !hasBottomPanel && !hasHomeButton && hasMenu
                                                            ? Constants.LAYOUT_MENU
                                                            : Constants.LAYOUT_DEFAULT;
    }

    @Override
    public ContentBuilder setMenu(boolean setMenu) {
        // The last call among setMenu, withMenu and withoutMenu wins, and it counts only if made
        // before addContent.
        hasMenu = setMenu;
        return this;
    }

    @Override
    public TransitionConfig getSnapshot() {
        return buildTransitionConfig();
    }

    @Override
    public RecordSource getItem(Integer itemId) {
        // Targets the most recently filled slot. After a multi-slot layout step with no getById
        // yet, this is slot 0. At viewIndex 0 it throws IndexOutOfBoundsException.
        final Integer viewId = VIEW_IDS.get(viewIndex - 1);

        animations.put(viewId, itemId);
        return this;
    }

    @Override
    public List<Packet> query(ActionDescriptor toVersion) {

        // Send the whole transition config unless the target version is older
        if (toVersion == null || toVersion.getId().isAtLeast(AppVersion.V3_2_0)) {
            return Arrays.<Packet>asList(buildTransitionConfig());
        }
        else {

            // Older versions get the layout and the views as separate messages
            return buildRequests();
        }
    }

    @Override
    public RecordSource getDefaultItem() {
        // Records nothing; getItem is the step that records an item.
        return this;
    }

    @Override
    public StoreProvider setTransition(Integer transition) {
        // A later setDefaultTransition, or a tracker or transition step, overwrites this value.
        this.transition = transition;
        return this;
    }

    @Override
    public ItemSource getById(Integer contentId) {
        // Post-increment fills the slot at viewIndex and then advances, so successive calls fill
        // successive slots. A fifth slot throws IndexOutOfBoundsException.
        views.put(VIEW_IDS.get(viewIndex++), contentId);
        return this;
    }

    @Override
    public RecordSource getRecords() {
        return this;
    }

    @Override
    public ViewSource getViewSource() {
        return this;
    }

    @Override
    public PanelBuilder addContent() {
        // The layout id is resolved here, so panel, menu and home-button steps must come before
        // addContent. Later changes never reach slot 0.
        views.put(VIEW_IDS.get(0), resolveLayoutId());
        // buildTransitionConfig writes this default into the last slot at build time.
        content = Constants.CONTENT_VIEW_DEFAULT;
        return this;
    }

    @Override
    public HeaderBuilder getTopPanel() {
        hasTopPanel = true;
        return this;
    }

    @Override
    public HeaderBuilder getBottomPanel() {
        hasBottomPanel = true;
        return this;
    }

    @Override
    public HeaderBuilder getLeftPanel() {
        hasLeftPanel = true;
        return this;
    }

    @Override
    public HeaderBuilder getRightPanel() {
        // Records no flag, so a right panel does not affect resolveLayoutId.
        return this;
    }

    @Override
    public ContentBuilder getMenu() {
        // Sets no flag; only withMenu or setMenu(true) turns the menu on.
        return this;
    }

    @Override
    public ContentBuilder withCenter() {
        // Records nothing; the layout id does not depend on this step.
        return this;
    }

    @Override
    public HeaderBuilder addHomeButton() {
        // A second call on the same builder throws instead of repeating silently.
        if (!hasHomeButton) {
            hasHomeButton = true;
        }
        else {
            throw new IllegalStateException("Home button is already added to header");
        }
        return this;
    }

    @Override
    public ContentBuilder withMenu() {
        hasMenu = true;
        return this;
    }

    @Override
    public ContentBuilder withoutMenu() {
        hasMenu = false;
        return this;
    }

    @Override
    public LayoutProvider getPage() {
        return this;
    }

    @Override
    public ViewSource setSingleLayout() {
        // Leaves viewIndex as it is, so after a multi-slot layout step the next slot is counted
        // from there.
        layout = Constants.LAYOUT_SINGLE;
        return this;
    }

    @Override
    public PageProvider setTripleLayout() {
        layout = Constants.LAYOUT_TRIPLE;
        // Index 0 is left for addContent's layout id.
        viewIndex = 1;
        return this;
    }

    @Override
    public PageProvider setDoubleLayout() {
        layout = Constants.LAYOUT_DOUBLE;
        viewIndex = 1;
        return this;
    }

    @Override
    public PageProvider setQuadLayout() {
        layout = Constants.LAYOUT_QUAD;
        viewIndex = 1;
        return this;
    }

    @Override
    public StoreProvider setDefaultTransition() {
        // Overwrites any earlier setTransition value.
        transition = TransitionConfig.DEFAULT_TRANSITION;
        return this;
    }

    @Override
    public StoreProvider withoutReload() {
        reload = false;
        return this;
    }

    @Override
    public LayoutSource withReload() {
        reload = true;
        return this;
    }

    @Override
    public ItemSource addEmptyView() {
        // Takes a slot the same way getById does, with EMPTY_VIEW as its content.
        views.put(VIEW_IDS.get(viewIndex++), Constants.EMPTY_VIEW);
        return this;
    }

    @Override
    public LayoutElement getRootLayout() {
        // Has the same effect as setSingleLayout, and viewIndex stays unchanged.
        setSingleLayout();
        return this;
    }

    @Override
    public LayoutElement getLayoutById(Integer id) {
        layout = id;
        // Unlike the set*Layout steps, this resets the slot index: 0 for single and 1 for every
        // other id, including unknown ones, which expect 0 slots.
        viewIndex = Constants.LAYOUT_SINGLE.equals(id) ? 0 : 1;
        return this;
    }

    @Override
    public ItemSource getPrimary() {
        // Fills the next slot with CONTENT_VIEW.
        return getById(Constants.CONTENT_VIEW);
    }

    @Override
    public TransitionConfig getConfig() {
        return buildTransitionConfig();
    }

    @Override
    public RecordSource getSlots() { return this; }
    @Override
    public RecordSource getItems() { return this; }

    // The one-view pages (ViewBuilder, and ScreenBuilder's with* steps)
    @Override
    public ViewBuilder getInterstitials() {
        // Turns reload on; a later setReady or withoutReload can override it.
        withReload();
        return this;
    }

    @Override
    public ViewBuilder withHeader() {
        withReload();
        return this;
    }

    @Override
    public ViewBuilder withBackground() {
        withReload();
        return this;
    }

    @Override
    public ScreenBuilder withInterstitials() {
        withReload();
        return this;
    }

    @Override
    public ViewBuilder setReady(boolean reload) {
        // Sets reload directly, overriding an earlier withReload or withoutReload.
        this.reload = reload;
        return this;
    }

    @Override
    public ViewBuilder getTracker() {
        // Has the same effect as setDefaultTransition.
        setDefaultTransition();
        return this;
    }

    @Override
    public ScreenBuilder withTracker() {
        setDefaultTransition();
        return this;
    }

    @Override
    public ViewBuilder newTransition() {
        setDefaultTransition();
        return this;
    }

    @Override
    public ViewBuilder withTransition() {
        setDefaultTransition();
        return this;
    }

    @Override
    public ViewBuilder getConnectivity() {
        setSingleLayout();
        return this;
    }

    @Override
    public ScreenBuilder withConnectivity() {
        setSingleLayout();
        return this;
    }

    @Override
    public ViewBuilder getStorage() {
        setSingleLayout();
        return this;
    }

    @Override
    public ViewBuilder asChoicePage() {
        setSingleLayout();
        return this;
    }

    @Override
    public ViewBuilder asErrorPage() {
        setSingleLayout();
        return this;
    }

    @Override
    public ViewBuilder setScreen(Integer contentId) {
        // Forces a single layout before filling the slot, so the build expects exactly one entry.
        // On a fresh builder, contentId goes into slot 0 and expectedViewCount is 1.
        setSingleLayout();
        getById(contentId);
        return this;
    }

    @Override
    public ViewBuilder getView(Integer contentId) {
        getById(contentId);
        return this;
    }

    @Override
    public ViewBuilder getCatalogItem(Integer contentId) {
        getById(contentId);
        return this;
    }

    @Override
    public ViewBuilder withPage(Integer contentId) {
        getById(contentId);
        return this;
    }

    @Override
    public ScreenBuilder withSetting(Integer contentId) {
        getById(contentId);
        return this;
    }

    @Override
    public ViewBuilder getDisplayInfo() {
        getById(Constants.CONTENT_VIEW);
        return this;
    }

    // A view container, then its content
    @Override
    public ViewBuilder add(Integer id) {
        // Calls pair up. The first add names a container id, and the second puts content into it
        // and clears target, so a third add starts a new pair. Unlike getById, this keys views by
        // the given id rather than by VIEW_IDS, and it leaves viewIndex unchanged.
        if (target == null) {
            target = id;
        }
        else {
            views.put(target, id);
            target = null;
        }
        return this;
    }

    @Override
    public TransitionConfig build() {
        return buildTransitionConfig();
    }

    @Override
    public TransitionConfig configure() {
        return buildTransitionConfig();
    }

    // Steps that only lead on to the next stage
    @Override
    public ViewBuilder getNotifications() { return this; }
    @Override
    public ViewBuilder getLayouts() { return this; }
    @Override
    public ViewBuilder getEvents() { return this; }
    @Override
    public ViewBuilder getNames() { return this; }
    @Override
    public ViewBuilder getViews() { return this; }
    @Override
    public ViewBuilder getBuilder() { return this; }
    @Override
    public ViewBuilder getPromotions() { return this; }
    @Override
    public ViewBuilder getRewards() { return this; }
    @Override
    public ViewBuilder getAppId() { return this; }
    @Override
    public ViewBuilder getCatalog() { return this; }
    @Override
    public ViewBuilder getOptions() { return this; }
    @Override
    public ViewBuilder getScreens() { return this; }
    @Override
    public ViewBuilder getSessions() { return this; }
    @Override
    public ViewBuilder getDeviceInfo() { return this; }
    @Override
    public ViewBuilder getEventHandler() { return this; }
    @Override
    public ViewBuilder getBilling() { return this; }
    @Override
    public ViewBuilder endOptions() { return this; }
    @Override
    public ViewBuilder endTarget() { return this; }
    @Override
    public ViewBuilder params() { return this; }
    @Override
    public ViewBuilder end() { return this; }
    @Override
    public ViewBuilder current() { return this; }
    @Override
    public ViewBuilder withTitle() { return this; }
    @Override
    public ViewBuilder withText() { return this; }
    @Override
    public ViewBuilder withButtons() { return this; }
    @Override
    public ViewBuilder withBackKey() { return this; }
    @Override
    public ViewBuilder withCloseKey() { return this; }
    @Override
    public ViewBuilder withScroll() { return this; }
    @Override
    public ViewBuilder withStyles() { return this; }
    @Override
    public ViewBuilder withCloseButton() { return this; }
    @Override
    public ViewBuilder withBackButton() { return this; }
    @Override
    public ViewBuilder withErrorText() { return this; }
    @Override
    public ViewBuilder withProgress() { return this; }
    @Override
    public ViewBuilder withContent() { return this; }
    @Override
    public ViewBuilder withFooter() { return this; }
    @Override
    public ViewBuilder withAnimation() { return this; }
    @Override
    public ViewBuilder done() { return this; }
    @Override
    public ScreenBuilder withNotifications() { return this; }
    @Override
    public ScreenBuilder withAppId() { return this; }
    @Override
    public ScreenBuilder withClock() { return this; }
    @Override
    public ScreenBuilder withEventHandler() { return this; }
    @Override
    public ScreenBuilder withDeviceInfo() { return this; }
    @Override
    public ScreenBuilder withDefaults() { return this; }
}
