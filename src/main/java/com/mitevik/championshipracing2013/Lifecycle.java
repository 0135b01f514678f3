/*
 * Five lifecycle callbacks; the shown code imposes no order on their calls.
 */
package com.mitevik.championshipracing2013;

public interface Lifecycle {
    void end();

    void pause();

    void resume();

    void dispose();

    void begin();

}
