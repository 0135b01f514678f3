/*
 * A clipped text box that lays text out one line per row, each centred horizontally, optionally
 * over a tiled frame. setText splits the text at a separator and measures it. If the text is
 * taller than the box, it splits again wrapped to the box width and marks the box scrollable.
 * onUpdate shifts scrollOffset with the up and down keys, and draw clips to the box, draws the
 * lines moved by that offset, then restores a full-screen clip.
 */
package calsalio.core_gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;

import java.util.Vector;

public class UIFloatingTextBox 
{
	private int positionX;
	private int positionY;
	private int width;
	private int height;
	
	private Vector textLines = new Vector();
	private int textHeight = 0;
	
	/**
	 * Stays at or near zero or below; a negative value moves the text up to show later lines.
	 */
	private float scrollOffset = 0;
	private boolean scrollable = false;
	
	private final float SCROLL_SPEED = 30.0f;
	
	public boolean hasBackground = false;
	public  int fontID = 0;
	
	public UIFloatingTextBox(boolean bScrollable, int x, int y, int w, int h)
	{
		this.positionX = x;
		this.positionY = y;
		this.width = w;
		this.height = h;
		this.scrollable = bScrollable;
	}
	
	private boolean checkIfScrollsAreNeeded()
	{ 
		// Overwrites the flag given to the constructor, so after setText the text height alone
		// decides scrolling.
		scrollable = (textHeight > height); 
		return scrollable;
	}
	
	private void drawTextBoxBackground( int width,  int height)
	{
		// Integer division drops any remainder: a width of 100 with 32-pixel tiles gives 3 columns
		// covering 96 pixels.
		int elemsX = width/ObjectsCache.backgroundElements[0].GetWidth();
		int elemsY = height/ObjectsCache.backgroundElements[0].GetHeight();
		
		int index = 0;
		for(int i=0; i<elemsX; ++i)
		{
			for(int j=0; j<elemsY; ++j)
			{
				// pick corner, edge or inner tile
				index = 0;
				// Indices 0 to 2 are the top row's left, middle and right tiles, 3 to 5 the bottom
				// row's, 6 and 7 the left and right edges, and 8 the inside.
				if(i==0 && j ==0) index = 0;
				else if(i==(elemsX-1) && j==0) index = 2;
				else if(i>0 && j==0) index = 1;
				else if(i==0 && j==(elemsY-1)) index = 3;
				else if(i==(elemsX-1) && j==(elemsY-1)) index = 5;
				else if(i>0 && j==(elemsY-1)) index = 4;
				else if(i==0) index = 6;
				else if(i==(elemsX-1)) index = 7;
				else index = 8;

				int px = i*ObjectsCache.backgroundElements[0].GetWidth(),
					py = j*ObjectsCache.backgroundElements[0].GetHeight();
				Graphic2D.DrawImage(ObjectsCache.backgroundElements[index], positionX + px, positionY + py, 0);
			}
		}
	}
	
	public void draw()
	{
		int lineHeight = ApplicationData.getFontByID(fontID).getFontHeight();
		int centerShift = 0;
		// Centres the block vertically: a height of 200, 3 lines and a line height of 20 give a
		// shift of 70.
		if(!scrollable)
			centerShift = (height - textLines.size()*lineHeight)/2;
		
		// draw background box
			
		Graphic2D.SetClip(positionX + 0, positionY + 0, width + 0 + 0, height + 0 + 0);
		if(hasBackground) 
		{
			drawTextBoxBackground(width, height);
			Graphic2D.SetClip(positionX + 0, positionY + 0, width + 0 + 0, height + 0 + 0);
		}else{
			Graphic2D.SetClip(positionX, positionY + 0, width, height + 0 + 0);
		}
		
		// draw text
		for(int i=0; i<textLines.size(); ++i)
		{
			
			int ypos = 0;
			ypos = positionY + 0 + i*lineHeight + (int)scrollOffset + centerShift;
			// Skips lines whose top lies outside the screen's height.
			if(ypos >= 0 && ypos <= ApplicationData.screenHeight)
			{
				if(!scrollable)
				{
					System.out.println(">>"+positionX+","+width/2);
					Utils.drawString((String)textLines.elementAt(i), positionX + width/2, ypos, 17, fontID);
				}else{
					Utils.drawString((String)textLines.elementAt(i), positionX + width/2, ypos, 17, fontID);
				}
			}
		}
		// Resets the clip so later drawing is not confined to this box.
		Graphic2D.SetClip(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
	}
	
	public void onUpdate(float deltaTime)
	{
		if(scrollable)
		{
			// Up only moves while the offset is negative, so the first line stops near its
			// starting row, overshooting by at most one step.
			if(ApplicationData.isUpPressed() && (scrollOffset<0) ) 
			{
				scrollOffset += SCROLL_SPEED*deltaTime;
			}
			
			if(ApplicationData.isDownPressed())
			{
				// With a line height of 20, 15 lines and a box height of 200, the limit is -20 *
				// (15 - 10) = -100, which brings the last five lines into view.
				int limit = -ApplicationData.getFontByID(fontID).getFontHeight()*(textLines.size()-height/ApplicationData.getFontByID(fontID).getFontHeight());
				if(scrollOffset > limit)
				{
					scrollOffset -= SCROLL_SPEED*deltaTime;
				}
			}
		}
	}
	public void setPositionY( int py)
	{
		positionY = py;
	}
	
	public void setText(String text)
	{
		setText(text,"+");
	}
	
	public void setText(String text, String separator)
	{
		
		textLines = Utils.splitText(text, separator);
		// Leaves out the spacing after the last line: 3 lines at a height of 20 with spacing 4
		// give 56.
		textHeight = textLines.size()*ApplicationData.getFontByID(fontID).getFontHeight() - ApplicationData.getFontByID(fontID).getFontSpacing();	
		
		if(checkIfScrollsAreNeeded()) 
		{
			// Splits again, wrapping at the box width; this time the height counts full line
			// heights.
			textLines = Utils.splitText(text, separator, width + 0 + 0);
			textHeight = textLines.size()*ApplicationData.getFontByID(fontID).getFontHeight();	
		}
	}
}
