/*
 * Builds and draws a player-centred minimap of the track from the road's navigation points. The
 * constructor records each point's x and z, shifts and scales them into a MAP_WIDTH by MAP_HEIGHT
 * box, and stores them in trackShape. draw() works from the live road instead. It walks 30
 * segments ahead of and 15 behind the local player's current point, chaining half-length segments
 * outward from the fixed centre (48, 48). It rotates them with the car's heading and marks
 * recorded player positions with yellow dots. updatePlayerDot fills playerPositions, and hide/show
 * and Options.MiniMap decide whether anything is drawn.
 */
package calsalio.engine;

import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class LevelMap2D {

	/**
	 * Counts draw() calls; frame/2 % 4 picks the blinking red dot image, changing it every second
	 * call.
	 */
	public int frame = 0;

	public float MAP_WIDTH = 48;
	public float MAP_HEIGHT = 48;
	/**
	 * Row 0 holds x and row 1 holds z for each navigation point, normalised by the constructor.
	 */
	int[][] trackShape = null;
	private boolean showMap = true;
	/**
	 * Navigation point index per player ID; every entry is 0 until updatePlayerDot sets it.
	 */
	int[] playerPositions;

	public LevelMap2D(int numberOfPlayers, Vector naviPoints) {
		playerPositions = new int[numberOfPlayers];
		// Starting limits at ±65535 lets the first point replace them, provided coordinates lie
		// inside that range.
		yMin = 65535;
		xMin = 65535;
		yMax = -65535;
		xMax = -65535;
		// store track data
		numSegments = naviPoints.size();
		trackShape = new int[2][numSegments];
		NavigationPoint p;
		int x, y;
		for (int i = 0; i < numSegments; i++) {
			p = (NavigationPoint) naviPoints.elementAt(i);
			x = (int) p.position[0];
			// World z becomes the map's vertical axis; height (position[1]) is ignored.
			y = (int) p.position[2];
			trackShape[0][i] = x;
			trackShape[1][i] = y;
			if (x < xMin)
				xMin = x;
			if (y < yMin)
				yMin = y;
			if (x > xMax)
				xMax = x;
			if (y > yMax)
				yMax = y;
		}
		// Example: x from -100 to 140 gives offset 100, width 240 and xScale 48/240 = 0.2, so x =
		// 20 maps to (20+100)*0.2 = 24.
		xOffset = -xMin;
		yOffset = -yMin;
		int width = xMax - xMin;
		int height = yMax - yMin;

		xScale = MAP_WIDTH / (float) width;
		yScale = MAP_HEIGHT / (float) height;

		for (int i = 0; i < numSegments; i++) {
			trackShape[0][i] += xOffset;
			trackShape[1][i] += yOffset;
			// The axes scale independently, so the track's aspect ratio is not kept, and the int
			// cast truncates.
			trackShape[0][i] = (int) (trackShape[0][i] * xScale);
			trackShape[1][i] = (int) (trackShape[1][i] * yScale);

		}
	}

	int numSegments;
	int xOffset, yOffset, xMin, yMin, xMax, yMax;
	float xScale, yScale;

	public void draw() {
		if (!showMap)
			return;
		if (!Options.MiniMap)
			return;

		// The current clip is saved here and restored at the end, so drawing after the minimap is
		// unaffected.
		int caWidth = Graphic2D.GetClipWidth(), caHeight = Graphic2D
				.GetClipHeight(), caX = Graphic2D
				.GetClipX(), caY = Graphic2D.GetClipY();

		int Y = Platform.LEVEL2D_MAP_OFF_Y;
		Graphic2D.SetClip(3, Y + 3, 58, 58);

		// The line colour changes on night tracks.
		if (Engine.isItNight(Engine.currentTrackID))
			Graphic2D.SetColor(-1);
		else
			Graphic2D.SetColor(0);
		int currentNaviPoint = Engine.getLocalPlayer().currentNaviPoint;
		float cX = 48, cY = 48, nX, nY, oldnX, oldnY;
		// The heading minus 90 degrees drives the rotation below, so the map turns with the car.
		float x1, x2, y1, y2, angle = Engine.getLocalPlayer().getRotation() - 90.0f, rx1, ry1, rx2, ry2;
		int zoomL = 30, zoomR = 15;
		
		int numberOfNaviPoints = Road.naviPoints.size();
		frame++;
		
		// track ahead of the player
		oldnX = cX;
		oldnY = cY;
		for (int i=currentNaviPoint ; i<currentNaviPoint+zoomL ; ++i) {			
			int index = i;
			if (index < 0)
				index += numberOfNaviPoints;
			 
			NavigationPoint oldPoint = Engine.gl.road.getNavigationPoint(index%numberOfNaviPoints);
			NavigationPoint point = Engine.gl.road.getNavigationPoint((index+1)%numberOfNaviPoints);
			nX = point.position[0] - oldPoint.position[0];
			nY = point.position[2] - oldPoint.position[2];
			// Each world delta is halved and appended to the previous end, so the line starts at
			// the centre. Example: a delta of (10, -4) from (48, 48) ends at (53, 46).
			nX = oldnX + nX * 0.5f;
			nY = oldnY + nY * 0.5f;
			x1 = oldnX - cX;
			y1 = oldnY - cY;
			x2 = nX - cX;
			y2 = nY - cY;
			
			// Standard 2D rotation of the offsets from the centre, shifted back by cX and cY
			// afterwards.
			rx1 = x1*(float)Math.cos(Math.toRadians(angle)) + y1*(float)Math.sin(Math.toRadians(angle));
			ry1 = -x1*(float)Math.sin(Math.toRadians(angle)) + y1*(float)Math.cos(Math.toRadians(angle));
			rx2 = x2*(float)Math.cos(Math.toRadians(angle)) + y2*(float)Math.sin(Math.toRadians(angle));
			ry2 = -x2*(float)Math.sin(Math.toRadians(angle)) + y2*(float)Math.cos(Math.toRadians(angle));
		
			rx1 += cX; ry1 += cY; rx2 += cX; ry2 += cY;
			
			Graphic2D.DrawLine((int)rx1, (int)ry1+Y, (int)rx2, (int)ry2+Y);

			for (int j=0; j<playerPositions.length; ++j) {				
				if (playerPositions[j] == index%numberOfNaviPoints) {
					Graphic2D.DrawImage(EngineObjectsCache.yellowDot, (int)rx1, (int)ry1+Y, 3);
				}
			}
			
			oldnX = nX;
			oldnY = nY;
		}

		// track behind the player
		int i;
		cX = 48; cY = 48;
		oldnX = cX;
		oldnY = cY;
		// Walks backwards, with each segment running from index to index-1; below 0 it wraps to
		// the last point.
		for (i=currentNaviPoint ; i>currentNaviPoint-zoomR ; --i) {
			int index = i;
			if (index < 0)
				index += numberOfNaviPoints;

			NavigationPoint oldPoint = Engine.gl.road.getNavigationPoint(index%numberOfNaviPoints);
			// After this decrement the player check below matches the segment's far point, while
			// the dot is drawn at its near end (rx1).
			if (--index < 0)
				index += numberOfNaviPoints;
			NavigationPoint point = Engine.gl.road.getNavigationPoint(index%numberOfNaviPoints);
			nX = point.position[0] - oldPoint.position[0];
			nY = point.position[2] - oldPoint.position[2];
			nX = oldnX + nX * 0.5f;
			nY = oldnY + nY * 0.5f;
			x1 = oldnX - cX;
			y1 = oldnY - cY;
			x2 = nX - cX;
			y2 = nY - cY;
			rx1 = x1*(float)Math.cos(Math.toRadians(angle)) + y1*(float)Math.sin(Math.toRadians(angle));
			ry1 = -x1*(float)Math.sin(Math.toRadians(angle)) + y1*(float)Math.cos(Math.toRadians(angle));
			rx2 = x2*(float)Math.cos(Math.toRadians(angle)) + y2*(float)Math.sin(Math.toRadians(angle));
			ry2 = -x2*(float)Math.sin(Math.toRadians(angle)) + y2*(float)Math.cos(Math.toRadians(angle));
			
			rx1 += cX; ry1 += cY; rx2 += cX; ry2 += cY;
			
			Graphic2D.DrawLine((int)rx1, (int)ry1+Y, (int)rx2, (int)ry2+Y);
			for (int j=0; j<playerPositions.length; ++j) {				
				if (playerPositions[j] == index%numberOfNaviPoints) {
					Graphic2D.DrawImage(EngineObjectsCache.yellowDot, (int)rx1, (int)ry1+Y, 3);
				}
			}
			
			oldnX = nX;
			oldnY = nY;
		}
		


		// draw local object dot
		Graphic2D.DrawImage(EngineObjectsCache.redDots[(frame/2)%4],  48, 48 +Y, 3);
		
		Graphic2D.SetClip(caX, caY, caWidth, caHeight);
	}

	public void hide() {
		showMap = false;
	}

	public void show() {
		showMap = true;
	}

	public void updatePlayerDot(int playerID, int pos) {
		// IDs at or beyond the array length are ignored; a negative ID throws
		// ArrayIndexOutOfBoundsException.
		if (playerID < playerPositions.length)
			playerPositions[playerID] = pos;
	}
}
