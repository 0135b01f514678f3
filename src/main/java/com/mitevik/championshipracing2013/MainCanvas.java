package com.mitevik.championshipracing2013;

import android.graphics.Canvas;

import calsalio.graphic3d.CGCamera;

/**
 * Drawing and event methods here do nothing. Input state lives in the public pressed flags, which
 * the Is...Pressed getters read back.
 */
public class MainCanvas {

	public boolean isForeground;
	private boolean NokiaUIAvailable = false;

	public boolean isLeftPressed = false;
	public boolean isRightPressed = false;
	public boolean isUpPressed = false;
	public boolean isDownPressed = false;
	
	public MainCanvas() {
		isForeground = true;
	}

	public void CheckNokia() {};
	
	// Wrapper for: Graphics (no graphics object here)
	public Canvas GetGraphics() {
		// Always null, so callers must not draw through it.
		return null;
	}

	// Wrapper for: Graphics.FlushGraphics() 
	public void FlushGraphics() {
	}

	// Wrapper for: Width Function
	public int getWidth() {
		// Read on every call, so it follows the current camera viewport size.
		return CGCamera.m_nViewDX;
	}

	// Wrapper for: Height Function
	public int getHeight() {
		return CGCamera.m_nViewDY;
	}

	// Wrapper for: isShown()
	public boolean isShown() {
		return false;
	}

	// Nokia Dependant game methods!
	public void Repaint() {
	}

	public int getGameAction(int n) {
		return 0;
	}

	// Wrapper for: Canvas key and pointer events (subclasses override)
	public void keyPressed(int keyCode) {
	}

	public void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	public boolean IsLeftPressed() {
		return isLeftPressed;
	}

	public boolean IsRightPressed() {
		return isRightPressed;
	}

	public boolean IsUpPressed() {
		return isUpPressed;
	}

	public boolean IsDownPressed() {
		return isDownPressed;
	}
	
}
