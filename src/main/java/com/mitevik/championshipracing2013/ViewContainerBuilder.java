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
        ContentBuilder, ViewSource, RecordSource, StoreProvider, LayoutSource, PanelBuilder, ViewBuilder {

    private static final List<Integer> VIEW_IDS = Arrays.asList(
            Constants.VIEW_SLOT_1, Constants.VIEW_SLOT_2, Constants.VIEW_SLOT_3, Constants.VIEW_SLOT_4);

    private boolean reload;
    private Integer transition;
    private Integer layout;
    private Integer content;
    private boolean hasTopPanel;
    private boolean hasBottomPanel;
    private boolean hasLeftPanel;
    private boolean hasMenu;
    private boolean hasHomeButton;
    private int viewIndex;

    private final Map<Integer, Integer> views = new LinkedHashMap<Integer, Integer>();
    private final Map<Integer, Integer> animations = new LinkedHashMap<Integer, Integer>();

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

    private TransitionConfig buildTransitionConfig() {
        if (!Constants.LAYOUT_SINGLE.equals(layout)) {
            views.put(VIEW_IDS.get(viewIndex), content);
        }
        if (views.size() != expectedViewCount(layout)) {
            throw new IllegalStateException("Content must be defined for all of the ViewContainers");
        }
        return new TransitionConfig(this.reload, this.transition, this.layout, this.views, this.animations);
    }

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
        hasMenu = setMenu;
        return this;
    }

    @Override
    public TransitionConfig getSnapshot() {
        return buildTransitionConfig();
    }

    @Override
    public RecordSource getItem(Integer itemId) {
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
        return this;
    }

    @Override
    public StoreProvider setTransition(Integer transition) {
        this.transition = transition;
        return this;
    }

    @Override
    public ItemSource getById(Integer contentId) {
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
        views.put(VIEW_IDS.get(0), resolveLayoutId());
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
        return this;
    }

    @Override
    public ContentBuilder getMenu() {
        return this;
    }

    @Override
    public ContentBuilder withCenter() {
        return this;
    }

    @Override
    public HeaderBuilder addHomeButton() {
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
        layout = Constants.LAYOUT_SINGLE;
        return this;
    }

    @Override
    public PageProvider setTripleLayout() {
        layout = Constants.LAYOUT_TRIPLE;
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
        views.put(VIEW_IDS.get(viewIndex++), Constants.EMPTY_VIEW);
        return this;
    }
}
