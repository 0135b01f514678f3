package com.mitevik.championshipracing2013;

import android.view.View;

/** Makes the view of the loading dialog (anew when asked to). */
public interface DialogViewSource {
    View createView(boolean force);
}
