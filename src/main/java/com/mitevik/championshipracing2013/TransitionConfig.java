/*
 * Screen transition description: a reload flag, a transition id, a layout id and two
 * integer-to-integer maps, views and animations. Instances come from a copy, from string key-value
 * pairs, from explicit values or from a binary stream via readFrom, and writeTo emits the same
 * binary layout. getSummary renders text, choosing by payload version between the query-string
 * form the pair constructor can parse and a shorter action URL. build and toRequest hand back this
 * same object, so callers share one mutable instance.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TransitionConfig extends AbstractAction implements Serializable, ScreenService, BuilderAction {

    /**
     * Used whenever the explicit-value constructor receives a null transition.
     */
    public static final Integer DEFAULT_TRANSITION = Integer.valueOf(-1);
    static final String ANIMATION_KEY = "animation";
    static final String LAYOUT_KEY = "layout";
    static final String RELOAD_KEY = "reload";
    static final String TRANSITION_KEY = "transition";
    static final String VIEW_KEY = "view";
    private static final long serialVersionUID = 1;
    private Map animations;
    private Integer layout;
    private boolean reload;
    private Integer transition;
    private Map views;

    public TransitionConfig() {
    }

    /**
     * Copies the maps into new LinkedHashMaps, so editing this copy's maps leaves the source's
     * untouched; a null transition or layout in the source throws NullPointerException.
     */
    public TransitionConfig(TransitionConfig descriptor) {
        this.reload = descriptor.reload;
        this.transition = new Integer(descriptor.transition.intValue());
        this.layout = new Integer(descriptor.layout.intValue());
        this.views = new LinkedHashMap(descriptor.getViews());
        this.animations = new LinkedHashMap(descriptor.getAnimations());
    }

    /**
     * Values must be strings. Keys starting with "view" or "animation" hold "key:value" pairs,
     * e.g. view1=3:9 puts 3 -> 9 into views; the number after the prefix is ignored, so duplicate
     * left-hand keys overwrite. A missing reload gives false, while a missing transition or layout
     * throws NumberFormatException.
     */
    public TransitionConfig(Map pairs) {
        String[] tokens;
        this.reload = Boolean.valueOf((String) pairs.get(RELOAD_KEY)).booleanValue();
        this.transition = Integer.valueOf((String) pairs.get(TRANSITION_KEY));
        this.views = new LinkedHashMap();
        this.animations = new LinkedHashMap();
        this.layout = Integer.valueOf((String) pairs.get(LAYOUT_KEY));
        for (String key : (Set<String>) pairs.keySet()) {
            if (key.startsWith(VIEW_KEY)) {
                tokens = ((String) pairs.get(key)).split(":");
                this.views.put(Integer.valueOf(Integer.parseInt(tokens[0])), Integer.valueOf(Integer.parseInt(tokens[1])));
            } else if (key.startsWith(ANIMATION_KEY)) {
                tokens = ((String) pairs.get(key)).split(":");
                this.animations.put(Integer.valueOf(Integer.parseInt(tokens[0])), Integer.valueOf(Integer.parseInt(tokens[1])));
            }
        }
    }

    /**
     * The maps are stored as given, not copied, so the caller's later edits show through.
     */
    public TransitionConfig(boolean reload, Integer transition, Integer layout, Map views, Map animations) {
        this.reload = reload;
        if (transition == null) {
            this.transition = DEFAULT_TRANSITION;
        } else {
            this.transition = transition;
        }
        this.layout = layout;
        this.views = views;
        this.animations = animations;
    }

    /**
     * Builds summary$reload=..&transition=..&layout=.. followed by numbered view and animation
     * entries. For example, reload false, transition -1, layout 7 and views {3:9} give
     * ...$reload=false&transition=-1&layout=7&view1=3:9, the form the pair constructor reads back.
     */
    private String toQueryString() {
        StringBuilder sb = new StringBuilder(super.getSummary());
        sb.append("$");
        sb.append("reload=" + this.reload);
        sb.append("&transition=" + this.transition);
        sb.append("&layout=" + this.layout);
        int i = 1;
        for (Map.Entry entry : (Set<Map.Entry>) this.views.entrySet()) {
            sb.append("&view" + i + "=" + entry.getKey() + ":" + entry.getValue());
            i++;
        }
        int i2 = 1;
        for (Map.Entry entry : (Set<Map.Entry>) this.animations.entrySet()) {
            sb.append("&animation" + i2 + "=" + entry.getKey() + ":" + entry.getValue());
            i2++;
        }
        return sb.toString();
    }

    /**
     * Older form: only layout and views appear, each view as its own comma-separated segment;
     * reload, transition and animations are left out.
     */
    private String toActionUrl() {
        StringBuilder sb = new StringBuilder("action://" + ConfigKeys.ACTION_HOST);
        sb.append("$layoutId=");
        sb.append(this.layout);
        for (Map.Entry entry : (Set<Map.Entry>) this.views.entrySet()) {
            sb.append("," + ConfigKeys.VIEW_CONTAINER_KEY + "$viewContainerId=" + entry.getKey() + "&viewId=" + entry.getValue());
        }
        return sb.toString();
    }

    @Override
    public Integer getId() {
        return ConfigKeys.TRANSITION_ID;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        this.reload = in.readBoolean();
        this.transition = Integer.valueOf(in.readInt());
        if (this.transition == null) {
            this.transition = DEFAULT_TRANSITION;
        }
        this.layout = Integer.valueOf(in.readInt());
        // Each count is one signed byte, so round trips hold only up to 127 entries per map. Maps
        // are rebuilt as HashMap, so view order from a LinkedHashMap may not survive.
        int length = in.readByte();
        this.views = new HashMap(length);
        for (int i = 0; i < length; i++) {
            this.views.put(Integer.valueOf(in.readInt()), Integer.valueOf(in.readInt()));
        }
        int length2 = in.readByte();
        this.animations = new HashMap(length2);
        for (int i2 = 0; i2 < length2; i2++) {
            this.animations.put(Integer.valueOf(in.readInt()), Integer.valueOf(in.readInt()));
        }
    }

    /**
     * Field order must mirror readFrom exactly: flag, transition, layout, then each map as a byte
     * count followed by key-value int pairs.
     */
    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeBoolean(this.reload);
        out.writeInt(this.transition.intValue());
        out.writeInt(this.layout.intValue());
        out.writeByte(this.views.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.views.entrySet()) {
            out.writeInt(((Integer) entry.getKey()).intValue());
            out.writeInt(((Integer) entry.getValue()).intValue());
        }
        out.writeByte(this.animations.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) this.animations.entrySet()) {
            out.writeInt(((Integer) entry2.getKey()).intValue());
            out.writeInt(((Integer) entry2.getValue()).intValue());
        }
    }

    public void setTransition(Integer transition) {
        this.transition = transition;
    }

    public void setAnimations(Map animations) {
        this.animations = animations;
    }

    public void setReload(boolean reload) {
        this.reload = reload;
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_2_0;
    }

    public boolean isReload() {
        return this.reload;
    }

    public Integer getTransition() {
        return this.transition;
    }

    @Override
    public String getSummary() {
        // A null payload, or one at V3_2_0 or later, gets the query string; older payloads get the
        // action URL.
        if (getPayload() == null || getPayload().getId().isAtLeast(AppVersion.V3_2_0)) {
            return toQueryString();
        }
        return toActionUrl();
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map getViews() {
        return this.views;
    }

    public Integer getLayout() {
        return this.layout;
    }

    public Map getAnimations() {
        return this.animations;
    }

    // A built page is sent as it is
    public TransitionConfig build() {
        return this;
    }

    @Override
    public Packet toRequest() {
        return this;
    }
}
