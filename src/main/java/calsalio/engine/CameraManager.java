/*
 * Drives the game's 3D camera through static routines. update() picks a view routine by
 * activeCameraID. Each routine reads the local player's kart position from Engine, computes an eye
 * point and a target point, writes them into CGCamera's static fields and then calls
 * CGCamera.SetupCamera with the renderer's GL handle. The views share rotationAngle, which eases
 * toward the kart's heading, and _rotationAngle, which drives the swaying orbit views;
 * setActiveCamera zeroes both, so every switch restarts the motion. calcLookAt and calcLookFromAt
 * are separate helpers that fill a caller's MatrixF44 from an eye, a target and an up vector.
 */
package calsalio.engine;

import calsalio.core.Log;
import calsalio.graphic3d.CGCamera;
import calsalio.graphic3d.MatrixF44;

import com.mitevik.championshipracing2013.OpenGLRenderer;

public class CameraManager {

  public static final int CAMERA_ID_TPP = 0;
  public static final int CAMERA_ID_FPP = 1;
  public static final int CAMERA_ID_ROT = 2;
  public static final int CAMERA_ID_ROTUI = 3;
  public static final int CAMERA_ID_MENU = 4;
  public static final int CAMERA_ID_AFTER_RACE = 5;
  public static final int CAMERA_ID_PITSTOP = 6;

  /**
   * Highest valid camera ID; setActiveCamera clamps larger values to it, and numCameras reports it
   * plus one, giving 7.
   */
  public static final int CAMERA_ID_MAX_CAMERA_ID = 6;
  public static final float CAMERA_NEAR_CLIP = 1f;
  public static final float CAMERA_FAR_CLIP = 57f;
  public static final float CAMERA_FOV = 40f;
  public static final float ROTATION_CAMERA_SPEED = -0.3f;
  public static final float ROTATION_CAMERA_R = 5;
  public static final float ROTATION_CAMERA_H = 0.5f;
  public static final float ROTATION_CAMERA_AT_YOFFSET = 4f;
  public static final float FPP_CAMERA_OFFSET_Y = 0.5f;
  public static final int FPP_CAMERA_OFFSET_Z = 0;
  public static final float FPP_CAMERA_AT_OFFSET_Y = FPP_CAMERA_OFFSET_Y;
  public static final float FPP_CAMERA_OFFSET_X = 0.1f;
  public static final float TPP_CAMERA_OFFSET_Y = 1.2f;
  public static final float TPP_CAMERA_OFFSET_Z = 0.f;
  public static final float TPP_CAMERA_AT_OFFSET_Y = 0.9f;
  public static final float TPP_CAMERA_OFFSET_X = 3.4f;

  /**
   * Starts at 1, the same ID as defaultCameraID, so before any setActiveCamera call update() runs
   * the FPP branch.
   */
  private static int activeCameraID = 1;
  private static int defaultCameraID = CAMERA_ID_FPP;
  /**
   * Heading in degrees used by the chase views; it trails the kart's rotation rather than copying
   * it, which smooths turns.
   */
  private static float rotationAngle = 0;
  private static float[] sm_mtx = new float[16];
  private static MatrixF44 tempTransform = new MatrixF44();
  private static final MatrixF44 tempTrans = new MatrixF44();
  private static float[] tempVector = new float[3];
  /**
   * Normalized view direction and eye position stored by the last calcLookFromAt call.
   */
  public static float dirX = 0f;
  public static float dirY = 0f;
  public static float dirZ = 0f;
  public static float posX = 0f;
  public static float posY = 0f;
  public static float posZ = 0f;
  public static float gameTime = 0;

  public static void initialize() {
  }

  /**
   * Builds a camera-to-world matrix from a position (a_cameraX..Z) and a forward vector
   * (a_atX..Z). The forward vector is used as a direction, not a point, and must already be unit
   * length because only the side vector is normalized.
   */
  public static final void calcLookAt(
          MatrixF44 a_matrix,
          float a_cameraX,
          float a_cameraY,
          float a_cameraZ,
          float a_atX,
          float a_atY,
          float a_atZ,
          float a_upX,
          float a_upY,
          float a_upZ) {

    final float a_cx = a_atX;
    final float a_cy = a_atY;
    final float a_cz = a_atZ;
    // Side vector is forward × up, then normalized. If forward is parallel to up, the length is
    // zero, the scale becomes infinite and the matrix fills with NaN.
    float a_dx = a_cy * a_upZ - a_cz * a_upY;
    float a_dy = a_cz * a_upX - a_cx * a_upZ;
    float a_dz = a_cx * a_upY - a_cy * a_upX;
    final float a_cw = 1f / (float) Math.sqrt(a_dx * a_dx + a_dy * a_dy + a_dz * a_dz);
    a_dx *= a_cw;
    a_dy *= a_cw;
    a_dz *= a_cw;
    final float a_bx = a_dx;
    final float a_by = a_dy;
    final float a_bz = a_dz;
    // True up is side × forward. Example: forward (0,0,-1) and up (0,1,0) give side (1,0,0) and up
    // (0,1,0).
    final float a_ax = a_by * a_cz - a_bz * a_cy;
    final float a_ay = a_bz * a_cx - a_bx * a_cz;
    final float a_az = a_bx * a_cy - a_by * a_cx;



    // Columns hold side, up, negated forward and position, so elements 3, 7 and 11 carry the
    // camera position that getCameraPosition reads back.
    sm_mtx[0 * 4 + 0] = a_bx;
    sm_mtx[0 * 4 + 1] = a_ax;
    sm_mtx[0 * 4 + 2] = -a_cx;
    sm_mtx[0 * 4 + 3] = a_cameraX;
    sm_mtx[1 * 4 + 0] = a_by;
    sm_mtx[1 * 4 + 1] = a_ay;
    sm_mtx[1 * 4 + 2] = -a_cy;
    sm_mtx[1 * 4 + 3] = a_cameraY;
    sm_mtx[2 * 4 + 0] = a_bz;
    sm_mtx[2 * 4 + 1] = a_az;
    sm_mtx[2 * 4 + 2] = -a_cz;
    sm_mtx[2 * 4 + 3] = a_cameraZ;
    sm_mtx[3 * 4 + 0] = 0;
    sm_mtx[3 * 4 + 1] = 0;
    sm_mtx[3* 4 + 2] = 0;
    sm_mtx[3 * 4 + 3] = 1f;


    a_matrix.set(sm_mtx);
  }

  /**
   * Makes a view transform looking from the camera point toward the target point with world Y as
   * up, and records the normalized direction and the eye in the public dir and pos fields.
   */
  public static final void calcLookFromAt(
          MatrixF44 mat,
          float a_cameraX,
          float a_cameraY,
          float a_cameraZ,
          float a_atX,
          float a_atY,
          float a_atZ) {
    dirX = a_atX - a_cameraX;
    dirY = a_atY - a_cameraY;
    dirZ = a_atZ - a_cameraZ;
    posX = a_cameraX;
    posY = a_cameraY;
    posZ = a_cameraZ;

    // If camera and target coincide, the length is zero and the direction becomes NaN. Example:
    // camera (0,0,5) and target (0,0,0) give direction (0,0,-1).
    float len = (float) Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
    dirX = dirX / len;
    dirY = dirY / len;
    dirZ = dirZ / len;


    mat.setIdentity();
    mat.postTranslate(a_cameraX - a_atX, a_cameraY - a_atY, a_cameraZ - a_atZ);
    // Passes the target point as the matrix position and the unit direction as forward, then
    // postMultiplies the result onto the translation by camera minus target.
    calcLookAt(tempTrans, a_atX, a_atY, a_atZ, dirX, dirY, dirZ, 0, 1, 0);
    mat.postMultiply(tempTrans);
  }

  /**
   * Close view: the eye sits 0.1 units from the kart on a circle at angle rotationAngle (degrees)
   * and 0.5 above it, looking at a point 0.5 above the kart.
   */
  private static void fppCamerView() {
    Engine.getLocalPlayer().getPosition(tempVector);
    // Moves the angle a third of the way toward the kart's heading on each call; from 0 toward 90
    // it reads 30, then 50, then about 63.3.
    rotationAngle += (Engine.getLocalPlayer().getRotation() - rotationAngle) / 3;

    CGCamera.m_fCameraX = tempVector[0] + FPP_CAMERA_OFFSET_X * (float) Math.cos(Math.toRadians(rotationAngle));
    CGCamera.m_fCameraY = tempVector[1] + FPP_CAMERA_OFFSET_Y;
    CGCamera.m_fCameraZ = tempVector[2] + FPP_CAMERA_OFFSET_X * (float) Math.sin(Math.toRadians(rotationAngle));

    CGCamera.m_fTargetX = tempVector[0];
    CGCamera.m_fTargetY = tempVector[1] + FPP_CAMERA_AT_OFFSET_Y;
    CGCamera.m_fTargetZ = tempVector[2];

    CGCamera.SetupCamera(OpenGLRenderer.GL);
  }

  /**
   * Chase view built the same way as fppCamerView, but with the eye 3.4 units out and 1.2 up,
   * aimed 0.9 above the kart.
   */
  private static void tppCamerView() {
    Engine.getLocalPlayer().getPosition(tempVector);
    rotationAngle += (Engine.getLocalPlayer().getRotation() - rotationAngle) / 3;

    CGCamera.m_fCameraX = tempVector[0] + TPP_CAMERA_OFFSET_X * (float) Math.cos(Math.toRadians(rotationAngle));
    CGCamera.m_fCameraY = tempVector[1] + TPP_CAMERA_OFFSET_Y;
    CGCamera.m_fCameraZ = tempVector[2] + TPP_CAMERA_OFFSET_X * (float) Math.sin(Math.toRadians(rotationAngle));

    CGCamera.m_fTargetX = tempVector[0];
    CGCamera.m_fTargetY = tempVector[1] + TPP_CAMERA_AT_OFFSET_Y;
    CGCamera.m_fTargetZ = tempVector[2];

    CGCamera.SetupCamera(OpenGLRenderer.GL);
  }

  private static float[] rotPosKart = new float[3];
  static float _rotationAngle = 0;

  /**
   * Orbit view around the kart: the angle in radians, 0.1 + 0.5·cos(_rotationAngle·0.1), sways
   * between -0.4 and 0.6. The eye is at radius 5 and height 1.2, aimed 1 above the kart.
   */
  private static void menuCamera() {

    float ang = 0.1f + 0.5f * (float) Math.cos(_rotationAngle * 0.1f);
    // The eye is placed from rotPosKart before rotPosKart is refreshed, so it uses the position
    // stored by an earlier call while the target uses the current one. On the first call that
    // stored position is all zeros, and after rotationCameraUI it is the fixed point that routine
    // writes.
    tempVector[0] = rotPosKart[0] + ROTATION_CAMERA_R * (float) Math.cos(ang);
    tempVector[1] = rotPosKart[1] + 1.2f;
    tempVector[2] = rotPosKart[2] + ROTATION_CAMERA_R * (float) Math.sin(ang);

    Engine.getLocalPlayer().getPosition(rotPosKart);


    CGCamera.m_fCameraX = tempVector[0];
    CGCamera.m_fCameraY = tempVector[1];
    CGCamera.m_fCameraZ = tempVector[2];
    CGCamera.m_fTargetX = rotPosKart[0];
    CGCamera.m_fTargetY = rotPosKart[1] + 1f;
    CGCamera.m_fTargetZ = rotPosKart[2];
    // With a step of -0.3 per call, the cos argument changes by -0.03 rad, so one full sway takes
    // about 209 calls.
    _rotationAngle += ROTATION_CAMERA_SPEED;
    CGCamera.SetupCamera(OpenGLRenderer.GL);
  }

  /**
   * Like menuCamera but with a narrower sway of 0.25 to 0.75 rad. The kart position is read before
   * the eye is placed, so eye and target come from the same frame.
   */
  private static void pitstopCamera() {
     float ang = 0.5f + 0.25f * (float) Math.cos(_rotationAngle * 0.1f);
     Engine.getLocalPlayer().getPosition(rotPosKart);
    tempVector[0] = rotPosKart[0] + ROTATION_CAMERA_R * (float) Math.cos(ang);
    tempVector[1] = rotPosKart[1] + 1.2f;
    tempVector[2] = rotPosKart[2] + ROTATION_CAMERA_R * (float) Math.sin(ang);



    CGCamera.m_fCameraX = tempVector[0];
    CGCamera.m_fCameraY = tempVector[1];
    CGCamera.m_fCameraZ = tempVector[2];
    CGCamera.m_fTargetX = rotPosKart[0];
    CGCamera.m_fTargetY = rotPosKart[1] + 1f;
    CGCamera.m_fTargetZ = rotPosKart[2];
    _rotationAngle += ROTATION_CAMERA_SPEED;
    CGCamera.SetupCamera(OpenGLRenderer.GL);
  }

  /**
   * The angle is the kart's raw heading plus 0.1 + 0.5·cos(_rotationAngle·0.2) degrees. This
   * routine does not advance _rotationAngle, so after setActiveCamera zeroes it the extra offset
   * stays at 0.6 degrees.
   */
  private static void afterRaceCamera() {
    Engine.getLocalPlayer().getPosition(tempVector);
    float ang = Engine.getLocalPlayer().getRotation() + 0.1f + 0.5f * (float) Math.cos(_rotationAngle * 0.2f);
    CGCamera.m_fCameraX = tempVector[0] + TPP_CAMERA_OFFSET_X * (float) Math.cos(Math.toRadians(ang));
    CGCamera.m_fCameraY = tempVector[1] + TPP_CAMERA_OFFSET_Y;
    CGCamera.m_fCameraZ = tempVector[2] + TPP_CAMERA_OFFSET_X * (float) Math.sin(Math.toRadians(ang));

    CGCamera.m_fTargetX = tempVector[0];
    CGCamera.m_fTargetY = tempVector[1] + TPP_CAMERA_AT_OFFSET_Y;
    CGCamera.m_fTargetZ = tempVector[2];

    CGCamera.SetupCamera(OpenGLRenderer.GL);
  }

  /**
   * Fixed-world view that ignores the kart. The eye moves on an ellipse with half-axes 2.5 in X
   * and 3.2 in Z, at angles of 3.4 to 4.0 rad and heights of 1.5 to 2.5, aimed at (0,1,0).
   */
  private static void rotationCameraUI() {



    float ang = 3.7f + 0.3f * (float) Math.cos(_rotationAngle * 0.2f);
    tempVector[0] = 2.5f * (float) Math.cos(ang);
    tempVector[1] = 2f + (float) Math.cos(_rotationAngle * 0.1f) / 2.f;
    tempVector[2] = 3.2f * (float) Math.sin(ang);

    // Writes the target into rotPosKart, which menuCamera later reads as the previous kart
    // position.
    rotPosKart[0] = 0;
    rotPosKart[1] = 1;
    rotPosKart[2] = 0;


    CGCamera.m_fCameraX = tempVector[0];
    CGCamera.m_fCameraY = tempVector[1];
    CGCamera.m_fCameraZ = tempVector[2];
    CGCamera.m_fTargetX = rotPosKart[0];
    CGCamera.m_fTargetY = rotPosKart[1];
    CGCamera.m_fTargetZ = rotPosKart[2];
    _rotationAngle += ROTATION_CAMERA_SPEED;
    CGCamera.SetupCamera(OpenGLRenderer.GL);
  }

  /**
   * Maps rx to a shake strength: 1 at 0 falling to 0 at 0.3, 0 between 0.3 and 0.7, rising to 1 at
   * 1.0, and 0 whenever Engine reports a pitstop. Example: rx 0.15 and rx 0.85 both give 0.5.
   */
  private static float getShakeFactor(float rx) {
    float aux = 0;
    if (!Engine.isInPitstop()) {

      if (rx < 0.3f) {
        aux = 1.f - rx / 0.3f;
      } else if (rx > 0.7f) {
        aux = (rx - 0.7f) / 0.3f;
      } else { //no shaking
        aux = 0.f;
      }
    } else {
      return 0.f;
    }
    return aux;
  }

  public static int getActiveCamera() {
    return activeCameraID;
  }

  /**
   * Reads translation entries 3, 7 and 11 of tempTransform, the row-major slots where calcLookAt
   * stores position. sm_mtx is left pointing at the array that get() returned.
   */
  public static void getCameraPosition(float[] a_position) {
    sm_mtx = tempTransform.get();
    a_position[0] = sm_mtx[3];
    a_position[1] = sm_mtx[7];
    a_position[2] = sm_mtx[11];
  }

  public static float getCameraRotation() {
    return rotationAngle;
  }

  public static MatrixF44 getCameraTransform() {
    return tempTransform;
  }

  public static void keyPressed(int key) {
  }

  public static int numCameras() {
    return CAMERA_ID_MAX_CAMERA_ID + 1;
  }

  /**
   * IDs above 6 are clamped to 6. Negative IDs are stored as given and match no case in update(),
   * which then leaves CGCamera unchanged.
   */
  public static void setActiveCamera(int a_idx) {
    Log.DEBUG_LOG(16, "Seting camera ID: " + a_idx);
    rotationAngle = 0;
    _rotationAngle = 0;
    if (a_idx > CAMERA_ID_MAX_CAMERA_ID) {
      activeCameraID = CAMERA_ID_MAX_CAMERA_ID;
    } else {
      activeCameraID = a_idx;
    }
  }

  public static void setCameraRotation(float a_rotation) {
    rotationAngle = a_rotation;
  }

  public static void setDefaultCamera() {
    setActiveCamera(defaultCameraID);
  }

  public static void update() {
    // ID FPP runs tppCamerView and ID TPP runs fppCamerView; ROT and MENU both use menuCamera.
    switch (activeCameraID) {
      case CAMERA_ID_ROT:
        menuCamera();
        break;
      case CAMERA_ID_FPP:
        tppCamerView();
        break;
      case CAMERA_ID_TPP:
        fppCamerView();
        break;
      case CAMERA_ID_ROTUI:
        rotationCameraUI();
        break;
      case CAMERA_ID_MENU:
        menuCamera();
        break;
      case CAMERA_ID_PITSTOP:
        pitstopCamera();
        break;
      case CAMERA_ID_AFTER_RACE:
        afterRaceCamera();
        break;
    }

    return;
  }

  public static void update(float dt) {
    gameTime += dt;
    // The after-race view reads the kart's heading directly, so easing is skipped there.
    if (activeCameraID == CAMERA_ID_AFTER_RACE) {
      return;
    }
    // Closes half the gap, scaled by dt/10; with dt 1 that is 5% of the difference per call. This
    // comes on top of the one-third step that the view routines apply.
    rotationAngle += (Engine.getLocalPlayer().getRotation() - rotationAngle) / 2 * (dt / 10);
    return;
  }

}
