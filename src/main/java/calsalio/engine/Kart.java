/*
 * Abstract base for a race vehicle. It holds position, yaw, speed, drift and lap timing, and
 * leaves movement, visibility and per-track behaviour to subclasses through the abstract methods
 * and the onUpdate hook. Each frame, update decays drift and calls onUpdate, and render poses a
 * shared cached body mesh, then draws its wheels, planar shadow and optional smoke. Lap counting
 * runs through setCurrentTrack, which calls restartLapTimer on entry to track 0.
 * initializeShadowMesh must run before render, since the shadow texture is static, and
 * serializeBase and deSerializeBase must keep the same field order.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.TextureManager;
import calsalio.graphic3d.CGMesh;
import calsalio.graphic3d.CGObject;
import calsalio.graphic3d.CGShadowPlanar;
import calsalio.graphic3d.Graphics3D;
import calsalio.graphic3d.MatrixF44;
import calsalio.gui.Career;

import com.mitevik.championshipracing2013.Options;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Kart {

	//skin ID is used in tuning only 0-9 only!
	public int skinID = 0;
	/**
	 * Stays -1 until set; it is saved and restored with the base fields.
	 */
	public int startID = -1;
	public float leftRightFactor = 0.5f;
	private static float DeltaTime;
	public final static int INITIAL_NAVI_POINT = 6;
	private int driverID;
	protected float stopAfterCollision = 0;
	MatrixF44 compositeTransform = new MatrixF44();
	float driftRotation = 0.0f;
	float tiltAngle = 0;
	protected float tiltFactor = 0;
	float rotation = 0;
	public float speed = 0;
	float[] position = new float[3];
	float maxSpeed = 0;
	private static final float LOD2_DISTANCE = 320;
	float acceleration = 0;
	public int numFinishedLaps = 0;
	long lapTime;
	public long totalTime;
	public int totalPoints;
	/**
	 * Starts at 600000, so the first completed lap shorter than that becomes the best lap in
	 * restartLapTimer.
	 */
	public long bestLapTime = 60*1000*10;
	public int currentTrackID = 0;
	public int currentNaviPoint = INITIAL_NAVI_POINT;
	/**
	 * Holds a squared distance, written by updateDistanceToNextTrack.
	 */
	public float distanceToNextTrack = 0;
	protected int tyreDurability = 100;
	private String nick = "";
	private Smoke smoke = null;
	protected boolean wingUsageAllowed = true;
	private float[] cameraPosition = new float[3];
	
	/**
	 * Loads the static shadow texture and builds the shared planar shadow quad; render relies on
	 * both.
	 */
	public static void initializeShadowMesh()
	{
		shadowImage = TextureManager.CreateAndroidTexture("/bike_shadow2.png", true);
		CGShadowPlanar.Init();
		CGShadowPlanar.Create(0.666f, 1.5f);
	}
	/**
	 * Smoke is only created when smokes are enabled, otherwise it stays null; render and update
	 * touch it only behind the same flag.
	 */
	public Kart() {
		if (ApplicationData.Enable_Smokes) {
		smoke = new Smoke("smoke_particle.png", 10);
		}
	}
    float humanTiltAngle;
    
    float wheelRot;
    protected CGMesh rearSlot;
    
    /**
     * Sets the front-wheel steer angle. For a human kart on accelerometer input, a tilt within ±1
     * gives 0, and a larger tilt gives tilt/12*0.25 with the sign flipped, so tilt 6 gives -0.125.
     * Otherwise it compares rotation with the value seen on the previous call: a rise of 1.5 or
     * more gives -164.08, a fall of 1.5 or more gives 164.08, anything else gives 0.
     */
    protected final void calcWheelRot(){
    	
    	if(this instanceof HumanKart && Options.inputDevice == Options.ACC_DEVICE)
    	{
    		
    		if (humanTiltAngle <= 1 && humanTiltAngle >= -1)
    		{
    			wheelRot = 0;
    		}
    		else if (humanTiltAngle < -1)
    		{
    			wheelRot = ((-humanTiltAngle/12)*0.25f) ;
    		}
    		else if (humanTiltAngle > 1)
    		{
    			wheelRot = -((humanTiltAngle/12)*0.25f) ;
    		}
    		else
    		{
    			wheelRot = 0 ;
    		}
    		
    	}
    	else
    	{
    		// lastRot is updated only on this path, so the delta is measured since the last
    		// non-accelerometer call; drawWheels makes that call once per frame.
    		float delta = rotation - lastRot;
    		lastRot = rotation;
    		
    		if (delta >= 1.5f)
    		{
    			wheelRot = -164.08f ;
    		}
    		else if (delta <= -1.5f)
    		{
    			wheelRot = 164.08f ;
    		}
    		else
    		{
    			wheelRot = 0 ;
    		}
    	}
    }

	/**
	 * Re-enabled on every restartLapTimer.
	 */
	public boolean canUseWing()
	{
		return wingUsageAllowed;
	}
    
    public abstract void deSerialize(DataInputStream inputStream)throws IOException;

	/**
	 * Reads float, UTF, then three ints, in exactly the order serializeBase writes them, and ends
	 * with setSkin so that subclass overrides of it run.
	 */
	public void deSerializeBase(DataInputStream inputStream)throws IOException
	{
		maxSpeed  = inputStream.readFloat();
		nick = inputStream.readUTF();
		totalPoints = inputStream.readInt();
		startID = inputStream.readInt();
		skinID = inputStream.readInt();
		setSkin(skinID);
	}
	
	float[] shadowArr = new float[16];
	
	static private CGAndroidTexture shadowImage ;
	
	/**
	 * Copies the model matrix, shrinks x and z to 0.8 while leaving y alone, and draws the shared
	 * shadow quad with it.
	 */
	public void drawShadow(float [] modelMatrix)   
	{
		shadowMatrix.setIdentity();
		
		shadowMatrix.set(modelMatrix)  ;
		
		shadowMatrix.postScale(0.8f, 1, 0.8f);
		
		CGShadowPlanar.Render(shadowImage, shadowMatrix.get());
	}
	
	private static final float LOD_DISTANCE = 60;
	/**
	 * Set by AnimateManager.update to 0 or 1.
	 */
	int tIdx = 1;
	float lastRot = 0;
	
	/**
	 * Scratch matrix reused for all three wheels in drawWheels.
	 */
	MatrixF44 wheelMatrix = new MatrixF44(); 
	
	float angle = 0;
	MatrixF44 shadowMatrix = new MatrixF44();
	protected CGObject renderObject = new CGObject();

	/**
	 * For each of three named tyre slots in the body mesh, it copies the body's global matrix,
	 * applies spin about X and, for the front pair, steer about Y. It then drops the offset held
	 * in elements 12–14 and post-translates to the slot's reported position before rendering the
	 * cached wheel mesh.
	 */
	public void drawWheels(CGObject renderMesh){
		calcWheelRot();
		
		rearSlot = renderMesh.GetMesh().GetMainMesh().FindInsideByName("AA_L_TYRE_R", 0);
		// Grows by 0.3*speed on every call, so the spin rate follows the frame rate; at speed 10
		// it grows by 3 per frame.
		angle += 0.3f * speed;
		wheelMatrix.set(renderMesh.m_GlobalMatrix);
		wheelMatrix.preRotateX((angle));
		wheelMatrix.elements[12] = 0;
		wheelMatrix.elements[13] = 0;
		wheelMatrix.elements[14] = 0;
		wheelMatrix.postTranslate(rearSlot.getXPosition(), rearSlot.getYPosition(), rearSlot.getZPosition());
		EngineObjectsCache.wheels.rearWheels.SetMatrix(wheelMatrix.elements);
		EngineObjectsCache.wheels.rearWheels.Render();
		
		rearSlot =  renderMesh.GetMesh().GetMainMesh().FindInsideByName("AA_L_TYRE_RF_ST", 0);
		wheelMatrix.set(renderMesh.m_GlobalMatrix);
		// Steer goes on before spin, so each front wheel turns first and then rolls about its own
		// turned axis.
		wheelMatrix.preRotateY((wheelRot));
		wheelMatrix.preRotateX((angle));
		wheelMatrix.elements[12] = 0;
		wheelMatrix.elements[13] = 0;
		wheelMatrix.elements[14] = 0;
		wheelMatrix.postTranslate(rearSlot.getXPosition(), rearSlot.getYPosition(), rearSlot.getZPosition());
		EngineObjectsCache.wheels.rightFrontStrightWheel.SetMatrix(wheelMatrix.elements);
		EngineObjectsCache.wheels.rightFrontStrightWheel.Render();
		
		rearSlot =  renderMesh.GetMesh().GetMainMesh().FindInsideByName("AA_L_TYRE_LF_ST", 0);
		wheelMatrix.set(renderMesh.m_GlobalMatrix);
		wheelMatrix.preRotateY((wheelRot));
		wheelMatrix.preRotateX((angle));
		wheelMatrix.elements[12] = 0;
		wheelMatrix.elements[13] = 0;
		wheelMatrix.elements[14] = 0;
		wheelMatrix.postTranslate(rearSlot.getXPosition(), rearSlot.getYPosition(), rearSlot.getZPosition());
		EngineObjectsCache.wheels.leftFrontStrightWheel.SetMatrix(wheelMatrix.elements);
		EngineObjectsCache.wheels.leftFrontStrightWheel.Render();

	}
	
	/**
	 * Time of all completed laps plus the running lap.
	 */
	public long getAbsoluteLapTime() {
		return totalTime + lapTime;
	}
	
	public long getBestLapTime() {
		return bestLapTime;
	}
	
	public long getCurrentLapTime() {
		return lapTime;
	}
	
	public int getDriverID() {
		return driverID;
	}
	
	public float getLRFactor() {
		return leftRightFactor;
	}

	public String getNick() {
		return nick;
	}

	/**
	 * Returns the live array, so any write through it moves the kart; getPosition copies the
	 * values into a caller array of at least three elements instead.
	 */
	public float[] getPos() {
		return position;
	}

	public void getPosition(float p[]) {
		p[0] = position[0];
		p[1] = position[1];
		p[2] = position[2];
	}
	
	public float getRotation() {
		return rotation;
	}
	
	public Smoke getSmoke() {
		return smoke;
	}

	public int getTyreDurability() {
		return tyreDurability;
	}
	public void increaseLapTime(long step) {
		lapTime += step;
	}

	public abstract boolean isVisible();
	
	public abstract void onNextTrack(int trackID);
	/**
	 * Lets the inner AnimateManager check the outer kart's type.
	 */
	protected Kart self = this;
	COLLISION_TYPE colType = COLLISION_TYPE.NO;
	public boolean isColision = false;
	public void onUpdate(float dt) {
		
	}
	
	/**
	 * numFinishedLaps is raised by every restartLapTimer and lowered by reversed crossings.
	 */
	public boolean passedFinishLine() {
		return numFinishedLaps >= Engine.maxNumLaps;
	}
	
	public void passedStartLine() {
		if(this instanceof HumanKart)
		{
			PitStop.isNotActivatePitStop = true;
		}
		 restartLapTimer();
	}
	
	/**
	 * Only the lap count is undone; totalTime and bestLapTime keep what restartLapTimer added.
	 */
	public void passedStartLineReversed() {
		numFinishedLaps--;
	}
	
	/**
	 * Picks tIdx from tiltAngle with a ±7 threshold: tilt 10 gives 0, while tilt -10 or 3 gives 1.
	 * Every branch selects kartsCache[0] as the render object.
	 */
	protected class AnimateManager 
	{
		public final float ANGLE_THRESHOLD = 7; 
		public final float BRAKE_SPEED_THRESHOLD = 0.25f;
		public final float ANIM_TIME = 0.25f;

		public CGObject currentRenderObject = null;
		private float accum = 0;

		public AnimateManager() {
			currentRenderObject = EngineObjectsCache.kartsCache[0];
		}

		public void update()
		{
			if(tiltAngle < ANGLE_THRESHOLD && tiltAngle>-ANGLE_THRESHOLD)
			{
				tIdx = 1;
				currentRenderObject = EngineObjectsCache.kartsCache[0];
			}
			else if(tiltAngle >= ANGLE_THRESHOLD)
			{

				tIdx = 0;
				currentRenderObject = EngineObjectsCache.kartsCache[0];

			}
			else if(tiltAngle <= -ANGLE_THRESHOLD)
			{

				tIdx = 1;
				currentRenderObject = EngineObjectsCache.kartsCache[0];

			}

			if(ApplicationData.isDownPressed()&&self instanceof HumanKart)
			{
				currentRenderObject = EngineObjectsCache.kartsCache[0];
			}
			else
			{
				accum=0;
			}
			
			if(currentRenderObject==null)
			{
				tIdx =1;
				currentRenderObject = EngineObjectsCache.kartsCache[0];
			}

		}
	}

	protected AnimateManager animateManager = new AnimateManager();
	
	/**
	 * Cached meshes are shared between karts, so each call sets angle, scale and position before
	 * Render. A human kart uses the Career.currentKart entry, and any other kart uses skinID % 10,
	 * so skin 13 maps to entry 3. After the body and wheels, the mesh is rescaled to 0.45 and its
	 * global matrix drives the shadow. An exception is printed and the frame goes on.
	 */
	public void render(Graphics3D graphics) {
		if (!isVisible()) {
			return;
		}

		try {
			CameraManager.getCameraPosition(cameraPosition);
			float dx = position[0] - cameraPosition[0];
			float dz = position[2] - cameraPosition[2];
			
			if (this instanceof HumanKart) {
				renderObject = EngineObjectsCache.kartsCache[Career.currentKart];
			} else {
				renderObject = EngineObjectsCache.kartsCache[skinID % 10];
			}
			// Yaw is 450 minus rotation, so rotation 90 gives 360.
			renderObject.SetAngleAxisY(-rotation + 270 + 180);
			renderObject.SetScale(0.85f);
			renderObject.SetPosition(position[0], position[1], position[2]);
			renderObject.Render();
			drawWheels(renderObject);
			renderObject.SetScale(0.45f);
			renderObject.SetAngleAxisZ(0);
			CGShadowPlanar.Render(shadowImage, renderObject.m_GlobalMatrix);
			if ((UserData.gfxOnOff) && ApplicationData.Enable_Smokes) {
			smoke.draw();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Restores one point per call, capped at 100.
	 */
	public void repairTyreDurabilityOne() {
		if(tyreDurability < 100)
			tyreDurability++;
	}

	public void resetDamages() {
		
	}

	/**
	 * onNextTrack sees the lap count from before the increment. Best lap is only recorded while
	 * numFinishedLaps is not negative, so laps driven below zero by reversed crossings are
	 * ignored. lapTime is added to totalTime before it is cleared.
	 */
	public void restartLapTimer() {
		onNextTrack(numFinishedLaps);
		totalTime += lapTime;
		if (lapTime < bestLapTime && numFinishedLaps >= 0) {
			bestLapTime = lapTime;
		}
		lapTime = 0;
		numFinishedLaps++;
		wingUsageAllowed = true;
	}
	public abstract void serialize(DataOutputStream outputStream)throws IOException;
	
	/**
	 * Must stay in step with deSerializeBase: float, UTF, then startID and skinID after the
	 * points.
	 */
	public void serializeBase(DataOutputStream outputStream)throws IOException
	{
		outputStream.writeFloat(maxSpeed);
		outputStream.writeUTF(nick);
		outputStream.writeInt(totalPoints);
		outputStream.writeInt(startID);
		outputStream.writeInt(skinID);
	}

	public void setAcceleration(float acceleration)
	{
		this.acceleration = acceleration;
	}

	/**
	 * Restarts the lap timer only on a change into track 0, so repeated calls on track 0 count one
	 * lap.
	 */
	public void setCurrentTrack(int currentTrackID) 
	{
		if(this.currentTrackID != currentTrackID)
		{
			Engine.gl.road.tracks.size();
			if(currentTrackID == 0)
			{
				restartLapTimer();
			}
		}
		this.currentTrackID = currentTrackID;
	}
	
	public void setDriverID(int driverID) {
		this.driverID = driverID;
	}

	public void setMaxSpeed(float s) {
		maxSpeed = s;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setPosition(float x, float y, float z) {
		position[0] = x;
		position[1] = y;
		position[2] = z;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	/**
	 * set skin id
	 * @param skinID
	 */
	public void setSkin(int skinID) {
		this.skinID = skinID;
	}
	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/**
	 * Clears only the times; the lap count and best lap stay as they were.
	 */
	public void startLapTimer() {
		totalTime = 0;
		lapTime = 0;
	}
	/**
	 * Drift decays by driftRotation*5*dt each frame, so 10 with dt 0.02 becomes 9.0, and onUpdate
	 * runs afterwards with the same dt.
	 */
	public void update(float dt) {
		DeltaTime = dt;
		if ((UserData.gfxOnOff)&&ApplicationData.Enable_Smokes) {
			smoke.update(dt, compositeTransform);
		}


		if(driftRotation>0){

			driftRotation -= (driftRotation/2)*10*dt;
		}else if(driftRotation<0){
			driftRotation += (-driftRotation/2)*10*dt;
		}
		onUpdate(dt);
	}
	/**
	 * Squared xz distance to the first navigation point of the next track; no square root is
	 * taken.
	 */
	public void updateDistanceToNextTrack() {
		Track next = Engine.gl.road.getNextTrack(currentTrackID);
		NavigationPoint navi =  Engine.gl.road.getNavigationPoint(next.firstNPIndex);
		float dx = position[0] - navi.position[0];
		float dz = position[2] - navi.position[2];
		distanceToNextTrack = dx*dx + dz*dz;
	}

	/**
	 * colType starts as NO.
	 */
	public enum COLLISION_TYPE {
		FALL,
		OSCILL,
		NO
	}
}
