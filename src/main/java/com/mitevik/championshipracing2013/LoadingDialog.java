/*
 * Reference-counted full-screen loading dialog: nested begin/end calls share one non-cancelable,
 * untitled Dialog with a transparent background, shown on the first begin and dismissed when the
 * count returns to zero. resume() drops the Dialog so the next show builds a new one, and
 * dispose() shows it again while calls are outstanding.
 */
package com.mitevik.championshipracing2013;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.Window;

public final class LoadingDialog implements Lifecycle {
    public LoadingDialog(ContextProvider contextProvider, DialogViewSource layout) {
        this.context = contextProvider;
        this.layout = layout;
    }
	
	private void createDialog() {
		dialog = new Dialog(context.getActivity(), android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
	}
	
	private synchronized void showDialog() {
		boolean create = dialog == null;
		
		if (create) {
			createDialog();
		}
		
		// createView gets true only when the Dialog was just built, so the view source can tell a
		// new Dialog from a reused one.
		dialog.setContentView(layout.createView(create));
		dialog.show();
	}
	
	private synchronized void dismissDialog() {
		if (dialog != null)
			dialog.dismiss();
	}
	
	@Override
	public synchronized void begin() {
		if (showCount == 0)
			showDialog();
		
		showCount++;
	}

	@Override
	public synchronized void end() {
		// An end() at zero is ignored; begin, begin, end leaves the dialog up, and a second end
		// dismisses it.
		if (showCount != 0) {		
			showCount--;
			
			if (showCount == 0)
				dismissDialog();
		}
	}

	@Override
	public synchronized void pause() {
		// Dismisses and forgets the Dialog, then clears the count so a later dispose() does not
		// show it again.
		resume();
		showCount = 0;
	}

	@Override
	public synchronized void resume() {
		dismissDialog();
		dialog = null;
	}

	@Override
	public synchronized void dispose() {
		if (showCount > 0)
			showDialog();
	}
	
	private final ContextProvider context;
	private final DialogViewSource layout;
	
	private int showCount;
	private Dialog dialog;
}
