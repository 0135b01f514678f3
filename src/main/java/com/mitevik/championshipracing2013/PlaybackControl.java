/*
 * Playback source with active, primary and secondary snapshots, a transition callback, and start,
 * pause and stop controls.
 */
package com.mitevik.championshipracing2013;

public interface PlaybackControl extends StateCallbacks {

    ValueMap getActive();

    void setCallback(TransitionConfig callback);

    boolean accepts(ValueMap snapshot);

    ValueMap getPrimary();

    ValueMap getSecondary();

    void start();

    boolean isActive();

    void pausePlayback();

    void stopPlayback();
}
