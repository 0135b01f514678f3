/*
 * Hosts the game's OpenGL surface: it is both the GLSurfaceView and its renderer, and it forwards
 * Android key and touch input to MsgManager. onSurfaceCreated sets fixed GL state and installs the
 * shared Application; onSurfaceChanged records the landscape size, picks a Platform preset, runs
 * engine setup once and resets the camera; onDrawFrame clears, optionally draws the track
 * background, sets 3D projection values and advances the game through ApplicationData.Step. Screen
 * size, camera values and the GL handle live in static fields of CGCamera, ApplicationData and
 * this class. Key events also set the direction flags on the game canvas.
 */
package com.mitevik.championshipracing2013;

import android.content.Context;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import calsalio.core.ApplicationData;
import calsalio.core.MsgManager;
import calsalio.core_gui.UIScreen;
import calsalio.engine.CameraManager;
import calsalio.engine.EngineObjectsCache;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.graphic3d.CGBillboard;
import calsalio.graphic3d.CGCamera;
import calsalio.graphic3d.CGMeshManager;
import calsalio.graphic3d.CGShadowPlanar;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class OpenGLRenderer extends GLSurfaceView implements GLSurfaceView.Renderer, View.OnTouchListener 
{
	/**
	 * Cleared after the first landscape onSurfaceChanged runs full engine setup; later surface
	 * changes only re-run TextureManager.Init.
	 */
	public boolean firstTimeInit = true;
	
	/**
	 * Installed as Application.instance every time onSurfaceCreated runs.
	 */
	public Application app = new Application();
	private static float FOV = 25f;
	/**
	 * Set from the GL10 given to onSurfaceCreated, cast to GL11; null until the first surface is
	 * created.
	 */
	public static GL11 GL = null;
	
	private Context context;
	public OpenGLRenderer(Context context) 
	{		
		super(context);
		// Sets the renderer used with this GLSurfaceView.
		setRenderer(this);						
				
		// Focus in touch mode lets onKeyDown and onKeyUp receive keys while the touch listener
		// routes every touch to onTouch.
		requestFocus();
		setFocusableInTouchMode(true);
		setOnTouchListener(this);
		
		this.context = context;
	}
	
	/**
	 * Prints a touch for debugging; the pointer index comes from the pointer-id bits of the
	 * action, and only down and up actions, primary or secondary, print coordinates.
	 */
	private void dumpEvent(MotionEvent event) 
	{
	    StringBuilder sb = new StringBuilder();
	    int action = event.getAction();
	    int actionCode = action & MotionEvent.ACTION_MASK;
	    
	    int index = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
	    
	    sb.append("event");
	    sb.append(",Index:" + index);
	    
	    if((actionCode == MotionEvent.ACTION_POINTER_DOWN) || (actionCode == MotionEvent.ACTION_POINTER_UP))
	    {
	    	sb.append("Coords(" + index + ")" + event.getX(index)  + "," + event.getY(index));
	    	System.out.println(sb.toString());
	    }
	    if((actionCode == MotionEvent.ACTION_DOWN) || (actionCode == MotionEvent.ACTION_UP))
	    {
	    	sb.append("Coords:" + event.getX() + "," + event.getY());
	    	System.out.println(sb.toString());
	    }
	} 
	
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
	}
	
	/**
	 * With a UI screen current the frame is only cleared in 2D; otherwise the track background is
	 * drawn and 3D projection values are set. In both cases ApplicationData.Step then runs the
	 * frame's game logic.
	 */
	public void onDrawFrame(GL10 gl) 
	{		
		if(UIScreen.GetCurrentScreen() != null)		
		{
			Graphic2D.Prepare2DView(CGCamera.m_nViewDX, CGCamera.m_nViewDY);
			
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		}
		else
		{
			if(EngineObjectsCache.currentTrackBackground != null)
			{
				Graphic2D.Prepare2DView(CGCamera.m_nViewDX, CGCamera.m_nViewDY);
				gl.glClearColor(0.4f,0.5f,0.3f,1);
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
				
							// The third and seventh arguments differ by exactly 1, so the
							// background scrolls sideways with the camera: a rotation of 150 gives
							// 1.5 and 2.5.
							float cameraRotation = CameraManager.getCameraRotation() / 100f;
							Graphic2D.Create(0, -CGCamera.m_nViewDY*0.4f , cameraRotation, 0,
									CGCamera.m_nViewDX, CGCamera.m_nViewDY*0.55f, 1 + cameraRotation, 1);
				
				Graphic2D.Render(EngineObjectsCache.currentTrackBackground);
			}
			
			// The near plane here is 0.1, while onSurfaceChanged sets 10; each gameplay frame
			// overrides that setup value.
			CGCamera.SetFOV(FOV);
			CGCamera.SetNearPlane(0.1f);
			CGCamera.SetFarPlane(1000);
			CGCamera.SetAspect(CGCamera.m_nViewDX / CGCamera.m_nViewDY);
		}	
		ApplicationData.Step();	
	}
	
	/**
	 * Calls the base handler first and returns its result, then sends a translated key code to
	 * MsgManager as pressed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = super.onKeyDown(keyCode, event);
		
		int KeyCode = keyCode;
		// Codes 1 and 2 become the soft-button codes; they don't match the chain below, so the
		// mapping survives.
		if(keyCode == 1)
			KeyCode = ApplicationData.SoftButton1_Code;
		if(keyCode == 2)
			KeyCode = ApplicationData.SoftButton2_Code;

		// Only one branch can match; codes 21, 22, 19 and 20 also set a held-direction flag on the
		// game canvas, which onKeyUp clears.
		if(keyCode == 23)
		{
			KeyCode = 8;
		}
		else if(keyCode == 21)
		{
			KeyCode = 2;
			Application.getApplication().gameCanvas.isLeftPressed = true;
		}
		else if(keyCode == 22)
		{
			KeyCode = 5;
			Application.getApplication().gameCanvas.isRightPressed = true;
		}
		else if(keyCode == 19)
		{
			KeyCode = 1;
			Application.getApplication().gameCanvas.isUpPressed = true;				
		}
		else if(keyCode == 20)
		{
			KeyCode = 6;
			Application.getApplication().gameCanvas.isDownPressed = true;				
		}
		
		// Unmatched codes reach MsgManager unchanged.
		MsgManager.onKey(KeyCode, true);		
		return result;
	}

	/**
	 * Mirrors onKeyDown with the same code mapping, but clears the direction flags and reports the
	 * key as released.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean result = super.onKeyUp(keyCode, event);
		
		int KeyCode = keyCode;
		if(keyCode == 1)
			KeyCode = ApplicationData.SoftButton1_Code;
		if(keyCode == 2)
			KeyCode = ApplicationData.SoftButton2_Code;
		
		if(keyCode == 23)
		{
			KeyCode = 8;
		}
		else if(keyCode == 21)
		{
			KeyCode = 2;
			Application.getApplication().gameCanvas.isLeftPressed = false;
		}
		else if(keyCode == 22)
		{
			KeyCode = 5;
			Application.getApplication().gameCanvas.isRightPressed = false;
		}
		else if(keyCode == 19)
		{
			KeyCode = 1;
			Application.getApplication().gameCanvas.isUpPressed = false;				
		}
		else if(keyCode == 20)
		{
			KeyCode = 6;
			Application.getApplication().gameCanvas.isDownPressed = false;				
		}
		
		MsgManager.onKey(KeyCode, false);
		return result;
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height) 
	{
		// Only landscape surfaces are handled
		if(width < height)
		{
			// A portrait size leaves screen size, presets, first-time setup and camera untouched
			// until a landscape change arrives.
			return;
		}
	
		CGCamera.m_nViewDX = width;
		CGCamera.m_nViewDY = height;
		System.out.println("SCREEN CREATED: >>>> " + width + "," + height);
		
			ApplicationData.screenWidth = width;
			ApplicationData.screenHeight = height;							
			
			// Presets go by height, and for 240 also by width: 1280x720 picks Set1280x720, 960x540
			// picks Set960x540; an unlisted size such as 300 high selects no preset.
			if(ApplicationData.screenHeight == 320 || ApplicationData.screenHeight == 360)
				Platform.Set480x320();
			else if(ApplicationData.screenHeight == 480)
				Platform.Set800x480();
			else if(ApplicationData.screenHeight == 240 && ApplicationData.screenWidth == 320)
				Platform.Set320x240();
			else if(ApplicationData.screenHeight == 240 && ApplicationData.screenWidth == 400)
				Platform.SetGalaxy3();
			else if(ApplicationData.screenHeight >= 540 && ApplicationData.screenHeight < 600) 
				Platform.Set960x540();
			else if(ApplicationData.screenHeight >= 600 && ApplicationData.screenHeight < 720)
				Platform.Set1024x600();
			else if(ApplicationData.screenHeight >= 720) 
				Platform.Set1280x720();
			
			
			// On the first pass the texture, mesh, billboard and shadow managers are set up and
			// the current UI screen is restored before ApplicationData.Start.
			if(firstTimeInit)
			{
				TextureManager.Init();
				CGMeshManager.Init();
				if(UIScreen.GetCurrentScreen() !=null)
				{
					UIScreen.GetCurrentScreen().restore();
				}				
				CGBillboard.Init();
				CGShadowPlanar.Init();
				
				ApplicationData.Start();
				firstTimeInit = false;
			}	
			else
			{
				// Later surface changes only re-run texture setup.
				TextureManager.Init();
			}
			
			// Camera is put at height 50, 50 back, looking at the origin, before SetupCamera
			// applies it to this GL context.
			CGCamera.m_fCameraX = 0;
			CGCamera.m_fCameraY = 50;
			CGCamera.m_fCameraZ = 50;
			CGCamera.m_fTargetX = 0;
			CGCamera.m_fTargetY = 0;
			CGCamera.m_fTargetZ = 0;
			
			CGCamera.SetFOV(FOV);
			CGCamera.SetNearPlane(10);
			CGCamera.SetFarPlane(1000);		
			CGCamera.SetupCamera(gl);
		}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{		 
		// Stored statically so other engine code can issue GL11 calls outside the renderer
		// callbacks.
		GL = (GL11) gl;
		
	    gl.glClearColor(0.5f, 0.5f, 0.5f, 0.5f);

	    gl.glShadeModel(GL10.GL_SMOOTH);
	    
	    // Create Nice Perspective Calculations
	    gl.glClearDepthf(1.0f);
	    gl.glEnable(GL10.GL_DEPTH_TEST);
	    gl.glDepthFunc(GL10.GL_LEQUAL);	    
	    gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		   
	    // Use Back-Face Culling with clockwise front faces.
	    gl.glFrontFace(GL11.GL_CW);
	    gl.glEnable(GL11.GL_CULL_FACE);	    
	    gl.glEnable(GL10.GL_TEXTURE_2D);
	    
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);  
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL11.GL_TEXTURE_MIN_FILTER,GL11.GL_LINEAR);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL11.GL_TEXTURE_MAG_FILTER,GL11.GL_LINEAR);    
	    
	    gl.glEnable(GL11.GL_NORMALIZE);
	    gl.glEnable(GL11.GL_RESCALE_NORMAL);
	    
	    // Publishing the shared Application here ties it to surface creation; the sensor is
	    // initialised right after.
	    Application.instance = app;
	    Application.initializeSensor();    
	}

	/**
	 * Consumes every touch (always returns true) and marks the device as touch-capable. Down and
	 * up of the first and later pointers go to MsgManager with a pressed flag; move and other
	 * actions are not forwarded.
	 */
	public boolean onTouch(View pView, MotionEvent pEvent) 
	{
		ApplicationData.isTouchScreen = true;
		int action = pEvent.getAction();
		int actionCode = pEvent.getAction() & MotionEvent.ACTION_MASK;
		    
		int index = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		if((actionCode == MotionEvent.ACTION_POINTER_DOWN) || (actionCode == MotionEvent.ACTION_POINTER_UP))
		{			
			// For a secondary pointer the coordinates of the pointer at the decoded index are
			// used, not the first pointer's.
			MsgManager.onTouch((int)pEvent.getX(index), (int)pEvent.getY(index), actionCode == MotionEvent.ACTION_POINTER_DOWN);
	    }
		else if((actionCode == MotionEvent.ACTION_DOWN) || (actionCode == MotionEvent.ACTION_UP))
		{
			MsgManager.onTouch((int)pEvent.getX(), (int)pEvent.getY(), actionCode == MotionEvent.ACTION_DOWN);
		}	
		return true;
	}	
}
