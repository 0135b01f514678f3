/*
 * A pair of hooks that save state into a Bundle and restore it from one.
 */
package com.mitevik.championshipracing2013;

import android.os.Bundle;

public interface StateCallbacks {

    void saveState(Bundle parameters);

    void restoreState(Bundle parameters);

}
