/*
 * An animated button list drawn in the menu style. Its background fills the menu colour, lets the
 * shared BackGroundDrawer draw the scenery once a menu background is loaded, then adds the title
 * when enabled. The item callbacks are empty, ready for subclasses to override.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIListButtonAnimated;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;

public  class MainListAnimated extends UIListButtonAnimated
{
	/**
	 * Of these three flags, the background pass here reads only drawTitle.
	 */
	protected boolean drawTop = true;
	protected boolean drawBottom = true;
	protected boolean drawTitle = true;

	
	@Override
	public void currentItemChanged(int oldIndex, int currentIndex) {

		
	}

	@Override
	public void currentItemSelected(int index) {
	}

	@Override
	public void drawWindowBackground() {
			Graphic2D.SetColor(0xFF1B191B);
			Graphic2D.FillRect(0, 0, ApplicationData.screenWidth,
					ApplicationData.screenHeight);
			
			// menuBackground is only tested for readiness here; the shared BackGroundDrawer
			// singleton does the actual drawing.
			if (ObjectsCache.menuBackground != null)
				BackGroundDrawer.getInstance().draw();
			
			if(drawTitle && ObjectsCache.menuTitle != null)
				Graphic2D.DrawImage(ObjectsCache.menuTitle, 0, 2, Graphic2D.LEFT | Graphic2D.TOP);
	}

	@Override
	public void drawWindowForeground() {
	}

	public void setDrawBottom(boolean drawBottom) {
		this.drawBottom = drawBottom;
	}

	public void setDrawTitle(boolean drawTitle) {
		this.drawTitle = drawTitle;
	}

	public void setDrawTop(boolean drawTop) {
		this.drawTop = drawTop;
	}
}
