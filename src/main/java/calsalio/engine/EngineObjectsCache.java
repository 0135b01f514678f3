/*
 * Holds the game's shared resources in public static fields, so any class can read or replace them
 * directly. initializeMenuResources is the entry point. On its first call it runs init, which sets
 * up the band control points and loads the kart and wheel meshes. It then creates the default,
 * HUD, lens-flare, map, light, damage, steering and dot textures. Per-level objects sit in three
 * hashtables read through the find methods and swapped for empty ones by clearLevelObjectsCache.
 * loadBackground picks the background texture for a track index from a fixed lookup table.
 */
package calsalio.engine;

import calsalio.core.Log;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.TextureManager;
import calsalio.graphic3d.CGObject;

import java.util.Hashtable;
import java.util.Vector;

public class EngineObjectsCache
{
    // Objects cache
    public static Hashtable levelObjectsLOD = new Hashtable(); // key: UUID, value: CGObject
    public static Hashtable levelObjects    = new Hashtable(); // key: UUID, value: CGObject
    /**
     * Values are read back as Integer by findObjectBandByKey, so anything stored here must be an
     * Integer or that method throws ClassCastException.
     */
    public static Hashtable levelObjectBands = new Hashtable();// key: UUID, value: bandID
    /**
     * Stays null until init runs; init sizes it to 12 but fills only slots 0 to 9, so slots 10 and
     * 11 stay null.
     */
    public static CGObject[]kartsCache = null;
    public static Vector tracksBandsLeft = new Vector();
    public static Vector tracksBandsRight = new Vector();

    // Engine objects cache
    public static EngineObjectsCache.WheelsObjs wheels = new EngineObjectsCache.WheelsObjs();
    /**
     * init calls initialize() on this first, before any mesh is loaded.
     */
    public static BandsControlPoints bandsControlPoints = new BandsControlPoints();
    public static float[] sunPosition = new float[3];

    // General game resources (cache)
    public static CGAndroidTexture bolidMain  = null;
    /**
     * initializeMenuResources fills slots 0, 1 and 2 with the left, straight and right wheel
     * images, in that order.
     */
    public static CGAndroidTexture[] steeringWheel      = new CGAndroidTexture[3];
    public static CGAndroidTexture defaulTexture	      = null;
    /**
     * Slots 0 to 2 get the images numbered 0 to 2; steeringRight and steeringStraight below are
     * filled the same way.
     */
    public static CGAndroidTexture[] steeringLeft       = new CGAndroidTexture[3];
    public static CGAndroidTexture[] steeringRight	      = new CGAndroidTexture[3];
    public static CGAndroidTexture[] steeringStraight   = new CGAndroidTexture[3];

    public static CGAndroidTexture pitStopGameBackGround = null;
    public static CGAndroidTexture pitStopGameMarker = null;

    /**
     * Slots 0 to 2 hold three separate images.
     */
    public static CGAndroidTexture[] damagesBase	      = new CGAndroidTexture[3]; // Back,chassis, burn
    /**
     * Slot 2 is not its own image: initializeMenuResources stores the same texture object as
     * damagesBase[2], so changing one changes both.
     */
    public static CGAndroidTexture[] damagesBaseWhite	  = new CGAndroidTexture[3]; // Back,chassis, burn

    public static CGAndroidTexture greenLights          = null;
    public static CGAndroidTexture redLights            = null;
    public static CGAndroidTexture lockIcon             = null;

    public static CGAndroidTexture checkerFlag          = null;

    // Current background
    public static CGAndroidTexture currentTrackBackground = null;

    // Levels resources cache
	public static int []levelBackgroundColors = 
	{
		 8433758,
		 8433758,
		 0,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
		 8433758,
	};	

    public static boolean[] levelFlares = 
    {
    	true,
    	true,
    	false,
    	false,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,
    	true,   	
    };
    	
    // Resources cache for 2D map and visibility 
    public static CGAndroidTexture map2Dbackground = null;
    /**
     * Four slots but only three images: slot 3 refers to the very same texture as slot 1.
     */
    public static CGAndroidTexture[ ]redDots      = new CGAndroidTexture[4]; 
    public static CGAndroidTexture yellowDot      = null;
    
    /**
     * Guards initializeMenuResources so its loading block runs at most once while this stays true.
     */
    public static boolean isInitialized = false;
    
    /**
     * 19 entries, indexed by loadBackground with the track index, so valid indices are 0 to 18;
     * several tracks share one of three images.
     */
    private static String [] backgroundNames = 
    {
    	"/bg1.png",
    	"/bg1.png",
    	"/bg1.png",
    	"/bg2.png",
    	"/bg2.png",
    	"/bg2.png",
    	"/bg3.png",
    	"/bg3.png",
    	"/bg3.png",
    	"/bg1.png",
    	"/bg1.png",
    	"/bg1.png",
    	"/bg1.png",
    	"/bg1.png",
    	"/bg1.png",
    	"/bg1.png",
    	"/bg1.png",
    	"/bg1.png",
    	"/bg1.png",
    };



    private static String [] backgroundNamesClear= 
    {
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	".png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    	"clear.png",
    };


    private static String [] backgroundNamesCloud= 
    {
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	".png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    	"cloud.png",
    };

    
    private static String [] backgroundNamesRain= 
    {
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    	"rain.png",
    };
 
    
    
    /**
     * Unboxes the Integer stored for the key. A key with no entry makes get return null and
     * intValue throw NullPointerException, and a null key throws as well, so only ask for keys
     * already stored.
     */
    public static int findObjectBandByKey(String key)
    {
    	Log.DEBUG_LOG(16, "Searching band by key=:" + key);
    	return ((Integer)levelObjectBands.get(key)).intValue();
    }

    /**
     * Replaces the tables rather than clearing them, so code still holding an old table keeps its
     * entries while every later read of the static fields sees empty tables.
     */
    public static void clearLevelObjectsCache()
    {
        // Reset caches
        levelObjectsLOD     = new Hashtable();
        levelObjects        = new Hashtable();
        levelObjectBands    = new Hashtable();
    }

    /**
     * Returns null when nothing is stored under the name; a null name throws NullPointerException
     * from Hashtable.get.
     */
    public static CGObject findObjectByKey(String objectName)
    {
        return (CGObject)levelObjects.get(objectName);
    }

    
    /**
     * Same lookup as findObjectByKey but against the LOD table; returns null when no LOD object is
     * stored under the name.
     */
    public static CGObject findObjectLODByKey(String objectName)
    {
        return (CGObject)levelObjectsLOD.get(objectName);
    }

    
    /**
     * Loads the meshes that stay for the whole session. An exception stops loading at the failing
     * step, so later slots and wheel fields stay null, and it is only logged; the method returns
     * true either way, so its result cannot signal failure.
     */
    public static boolean init()
    {
        try
        {
            // Initialize static data
            bandsControlPoints.initialize();
            
            // Load kart meshes
            kartsCache = new CGObject[12];
            // Slots are filled out of file order; each index is tied to one mesh file here, so
            // reordering these lines changes which model an index yields.
            kartsCache[8]=CGObject.CreateObject("AA_BOLID_MARKMANN.G");
            kartsCache[9]=CGObject.CreateObject("AA_BOLID_CANETTO.G");
            kartsCache[2]=CGObject.CreateObject("AA_BOLID_GARTEL.G");
            kartsCache[4]=CGObject.CreateObject("AA_BOLID_HELATEN.G");
            kartsCache[7]=CGObject.CreateObject("AA_BOLID_KAVINR.G");
            kartsCache[5]=CGObject.CreateObject("AA_BOLID_OKOR.G");
            kartsCache[0]=CGObject.CreateObject("AA_BOLID_REDCROW.G");
            kartsCache[3]=CGObject.CreateObject("AA_BOLID_SHARPEYE.G");
            kartsCache[1]=CGObject.CreateObject("AA_BOLID_TISSERO.G");
            kartsCache[6]=CGObject.CreateObject("AA_BOLID_WIROTONI.G");

            // Load wheels
            wheels.rearWheels = CGObject.CreateObject("AA_TYRE_REAR.G");
            // The wheel meshes load only if every kart mesh above loaded without an exception.
            wheels.leftFrontStrightWheel = CGObject.CreateObject("AA_TYRE_LF_ST.G");
            wheels.rightFrontStrightWheel = CGObject.CreateObject("AA_TYRE_RF_ST.G");
        }
        catch (Exception e)
        {
            Log.DEBUG_LOG(16, "Exception when caching level objects!");
            e.printStackTrace();
            System.out.println(e.toString());
            System.out.println(e.getMessage());
        }
        return true;
    }

    /**
     * Returns false only when an exception escapes the loading block on the first call. Later
     * calls skip loading and return true. Failures inside init are caught there and never make
     * this return false.
     */
    public static boolean initializeMenuResources()
    {
        boolean retVal = true;
        if (!isInitialized)
        {
            // Set before loading rather than after success, so a failed attempt is not retried and
            // later calls return true.
            isInitialized = true;
            try
            {
              Log.DEBUG_LOG(16, "Caching levels");
              // init catches its own exceptions, so texture loading below continues even when mesh
              // loading failed.
              init();

              // Create default texture
                defaulTexture  = TextureManager.CreateAndroidTexture("/missing_bitmap.png");

              // Create menu specific resources
              HUD.initializeLargeResources();

              // Create frontend lens flare resources
              LensFlare.init();

              // Loading backgrounds
              Log.DEBUG_LOG(16, "Loading backgrounds");

              // Load background for 2d map. This is common for all tracks
              Log.DEBUG_LOG(16, "Loading map2d background");
              // Loaded with the one-argument form, like the default texture, lights and
              // backgrounds; the damage, cockpit, tyre, wheel and dot textures below pass true as
              // a second argument.
              EngineObjectsCache.map2Dbackground = TextureManager.CreateAndroidTexture("/map2dbackground.png");

              // Load Speedo,finishFlag,lock and start lights
              Log.DEBUG_LOG(16, "Load: Speedo,finishFlag,lock and start lights");
              EngineObjectsCache.checkerFlag = TextureManager.CreateAndroidTexture("/last_lap_ico.png");
              EngineObjectsCache.greenLights = TextureManager.CreateAndroidTexture("/green_lights.png");
              EngineObjectsCache.redLights = TextureManager.CreateAndroidTexture("/red_lights.png");
              EngineObjectsCache.lockIcon = TextureManager.CreateAndroidTexture("/lock.png");


              EngineObjectsCache.pitStopGameBackGround = TextureManager.CreateAndroidTexture("/hud_pitstop.png");
              EngineObjectsCache.pitStopGameMarker = TextureManager.CreateAndroidTexture("/hud_pitstop_arrow.png");


              // HUD damage
              damagesBase[0] = TextureManager.CreateAndroidTexture("/damage_bar.png",true);
              damagesBase[1] = TextureManager.CreateAndroidTexture("/damage_ico_b.png",true);
              damagesBase[2] = TextureManager.CreateAndroidTexture("/damage_ico_r.png",true);
              damagesBaseWhite[0] = TextureManager.CreateAndroidTexture("/damage_barWhite.png",true);
              damagesBaseWhite[1] = TextureManager.CreateAndroidTexture("/damage_ico_bWhite.png",true);
              // Shares the object in damagesBase[2] instead of loading a second image.
              damagesBaseWhite[2] = damagesBase[2]; // The same

             // Loading particle,flare and shadow
              Log.DEBUG_LOG(16, "Loading particle,flare and shadow");
              // Runs between the damage textures and the small HUD resources; an exception here
              // leaves every later texture unset.
              Kart.initializeShadowMesh();

              // Create HUD small resources
      		  HUD.initializeSmallResources();

      		 // Load wheels/steering wheel textures
      		  EngineObjectsCache.bolidMain= TextureManager.CreateAndroidTexture(
          			"/kokpit_fer.png",true);

      		// Each direction array is filled in image order 0, 1, 2, matching the file suffixes.
      		EngineObjectsCache.steeringLeft[0] = TextureManager.CreateAndroidTexture(
        			"/tyre_left_0.png",true);
      		EngineObjectsCache.steeringLeft[1] = TextureManager.CreateAndroidTexture(
      			"/tyre_left_1.png",true);
      		EngineObjectsCache.steeringLeft[2] = TextureManager.CreateAndroidTexture(
      			"/tyre_left_2.png",true);

      		EngineObjectsCache.steeringStraight[0] = TextureManager.CreateAndroidTexture(
      			"/tyre_straight_0.png",true);
      		EngineObjectsCache.steeringStraight[1] = TextureManager.CreateAndroidTexture(
      			"/tyre_straight_1.png",true);
      		EngineObjectsCache.steeringStraight[2] = TextureManager.CreateAndroidTexture(
      			"/tyre_straight_2.png",true);

      		EngineObjectsCache.steeringRight[0] = TextureManager.CreateAndroidTexture(
      			"/tyre_right_0.png",true);
      		EngineObjectsCache.steeringRight[1] = TextureManager.CreateAndroidTexture(
      			"/tyre_right_1.png",true);
      		EngineObjectsCache.steeringRight[2] = TextureManager.CreateAndroidTexture(
      			"/tyre_right_2.png",true);

      		EngineObjectsCache.steeringWheel[0] = TextureManager.CreateAndroidTexture(
      			"/wheel_left.png",true);
      		EngineObjectsCache.steeringWheel[1] = TextureManager.CreateAndroidTexture(
      			"/wheel_straight.png",true);
      		EngineObjectsCache.steeringWheel[2] = TextureManager.CreateAndroidTexture(
      			"/wheel_right.png",true);

              EngineObjectsCache.redDots[0] = TextureManager.CreateAndroidTexture("/redDot_1.png",true);
              EngineObjectsCache.redDots[1] = TextureManager.CreateAndroidTexture("/redDot_2.png",true);
              EngineObjectsCache.redDots[2] = TextureManager.CreateAndroidTexture("/redDot_3.png",true);
              // Slot 3 reuses slot 1's texture, so all four slots are non-null with only three
              // images loaded.
              EngineObjectsCache.redDots[3] = EngineObjectsCache.redDots[1]; // Re-use dot 2
              EngineObjectsCache.yellowDot = TextureManager.CreateAndroidTexture("/yellowDot.png",true);
            }
            catch(Exception e)
            {
              // Textures after the failing step keep their previous values (null on first run),
              // and isInitialized stays true.
              Log.DEBUG_LOG(4, "Caching resources failed!");
              e.printStackTrace();
              retVal = false;
            }
        }
        return retVal;
    }

    /**
     * Creates a new texture on every call and stores it in currentTrackBackground, replacing the
     * previous one; an index outside 0 to 18 throws ArrayIndexOutOfBoundsException.
     */
    public static void loadBackground(int trackIndex, int raceType)
    {
    	// Load background according to level
        String name = backgroundNames[trackIndex];

        EngineObjectsCache.currentTrackBackground = TextureManager.CreateAndroidTexture(name);
    }

    /**
     * Parallel to tracks_common_setNames: entry i is the band ID (0 to 5) for the mesh at index i
     * there, as the trailing comments pair them. Both have 43 entries, so a new mesh must be added
     * to both at the same position.
     */
    private static int []tracks_common_setBandIDs = {
    	0,     //AA_COM_LONG_GRASS
    	0,     //AA_COM_START_GRASS
    	1,     //AA_COM_CU30_GRASS
    	2,     //AA_COM_CU60_GRASS
    	3,     //AA_COM_CU90_GRASS
    	4,     //AA_COM_MEDIUM_GRASS
    	0,     //AA_COM_SHORT_GRASS
    	0,     //AA_COM_PITSTOP_GRASS
    	3,     //AA_COM_CU90_SAND
    	5,     //AA_COM_BEFORE_CU_B
    	5,     //AA_COM_BEFORE_CU_W
    	5,     //AA_COM_BEFORE_CU_R
    	1,     //AA_COM_CU30_SAND
    	2,     //AA_COM_CU60_SAND
    	0,     //AA_COM_LONG_ASPHALT
    	0,     //AA_COM_START_ASPHALT
    	4,     //AA_COM_MEDIUM_AFTER
    	1,     //AA_BRA_CU30_GRASS
    	2,     //AA_BRA_CU60_GRASS
    	3,     //AA_BRA_CU90_GRASS
    	4,     //AA_BRA_MEDIUM_AFTER
    	0,     //AA_BRA_LONG_BLUE
    	5,     //AA_BRA_BEFORE_CU_W
    	1,     //AA_GER_CU30_GRASS
    	2,     //AA_GER_CU60_GRASS
    	3,     //AA_GER_CU90_GRASS
    	5,     //AA_GER_MEDIUM_AFTER
    	4,     //AA_GER_BEFORE_CU_W
    	4,     //AA_EUR_BEFORE_CU_W
    	4,     //AA_EUR_MEDIUM_AFTER
    	3,     //AA_EUR_CU90_GRASS
    	2,     //AA_EUR_CU60_GRASS
    	1,     //AA_EUR_CU30_GRASS
    	0,     //AA_ASF_LONG
    	0,     //AA_ASF_START
    	1,     //AA_ASF_CU30
    	2,     //AA_ASF_CU60
    	3,     //AA_ASF_CU90
    	4,     //AA_ASF_MEDIUM
    	5,     //AA_ASF_SHORT
    	0,     //AA_ASF_PITSTOP
    	5,     //AA_ASF_BEFORE_CU_W
    	4,     //AA_ASF_MEDIUM_AFTER

    };

    /**
     * Each \\\\ in these literals becomes two backslash characters in the string, so every path
     * reads folder, two backslashes, then the file name.
     */
    private static String [] tracks_common_setNames = {
    	"COMMON_TRACK\\\\AA_COM_LONG_GRASS.G", //0
    	"COMMON_TRACK\\\\AA_COM_START_GRASS.G", //1
    	"COMMON_TRACK\\\\AA_COM_CU30_GRASS.G", //2
    	"COMMON_TRACK\\\\AA_COM_CU60_GRASS.G", //3
    	"COMMON_TRACK\\\\AA_COM_CU90_GRASS.G", //4
    	"COMMON_TRACK\\\\AA_COM_MEDIUM_GRASS.G", //5
    	"COMMON_TRACK\\\\AA_COM_SHORT_GRASS.G", //6
    	"COMMON_TRACK\\\\AA_COM_PITSTOP_GRASS.G", //7
    	"COMMON_TRACK\\\\AA_COM_CU90_SAND.G", //8
    	"COMMON_TRACK\\\\AA_COM_BEFORE_CU_B.G", //9
    	"COMMON_TRACK\\\\AA_COM_BEFORE_CU_W.G", //10
    	"COMMON_TRACK\\\\AA_COM_BEFORE_CU_R.G", //11
    	"COMMON_TRACK\\\\AA_COM_CU30_SAND.G", //12
    	"COMMON_TRACK\\\\AA_COM_CU60_SAND.G", //13
    	"COMMON_TRACK\\\\AA_COM_LONG_ASPHALT.G", //14
    	"COMMON_TRACK\\\\AA_COM_START_ASPHALT.G", //15
    	"COMMON_TRACK\\\\AA_COM_MEDIUM_AFTER.G", //16
    	"BRAZIL_TRACK\\\\AA_BRA_CU30_GRASS.G", //17
    	"BRAZIL_TRACK\\\\AA_BRA_CU60_GRASS.G", //18
    	"BRAZIL_TRACK\\\\AA_BRA_CU90_GRASS.G", //19
    	"BRAZIL_TRACK\\\\AA_BRA_MEDIUM_AFTER.G", //20
    	"BRAZIL_TRACK\\\\AA_BRA_LONG_BLUE.G", //21
    	"BRAZIL_TRACK\\\\AA_BRA_BEFORE_CU_W.G", //22
    	"GERMANY_TRACK\\\\AA_GER_CU30_GRASS.G", //23
    	"GERMANY_TRACK\\\\AA_GER_CU60_GRASS.G", //24
    	"GERMANY_TRACK\\\\AA_GER_CU90_GRASS.G", //25
    	"GERMANY_TRACK\\\\AA_GER_MEDIUM_AFTER.G", //26
    	"GERMANY_TRACK\\\\AA_GER_BEFORE_CU_W.G", //27
    	"EUROPE_TRACK\\\\AA_EUR_BEFORE_CU_W.G", //28
    	"EUROPE_TRACK\\\\AA_EUR_MEDIUM_AFTER.G", //29
    	"EUROPE_TRACK\\\\AA_EUR_CU90_GRASS.G", //30
    	"EUROPE_TRACK\\\\AA_EUR_CU60_GRASS.G", //31
    	"EUROPE_TRACK\\\\AA_EUR_CU30_GRASS.G", //32
    	"ASPHALT_TRACK\\\\AA_ASF_LONG.G", //33
    	"ASPHALT_TRACK\\\\AA_ASF_START.G", //34
    	"ASPHALT_TRACK\\\\AA_ASF_CU30.G", //35
    	"ASPHALT_TRACK\\\\AA_ASF_CU60.G", //36
    	"ASPHALT_TRACK\\\\AA_ASF_CU90.G", //37
    	"ASPHALT_TRACK\\\\AA_ASF_MEDIUM.G", //38
    	"ASPHALT_TRACK\\\\AA_ASF_SHORT.G", //39
    	"ASPHALT_TRACK\\\\AA_ASF_PITSTOP.G", //40
    	"ASPHALT_TRACK\\\\AA_ASF_BEFORE_CU_W.G", //41
    	"ASPHALT_TRACK\\\\AA_ASF_MEDIUM_AFTER.G", //42
    };


    /**
     * Filled by init; the class and its fields are package-private, so only code in
     * calsalio.engine can read the meshes.
     */
    static class WheelsObjs 
    {
        CGObject leftFrontStrightWheel;
        CGObject rightFrontStrightWheel;
        CGObject rearWheels;
    }

    private static void createBackground(String name, int textureSlot)
    {
    }
}
