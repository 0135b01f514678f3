/*
 * Loads a racing level from a binary stream and holds its lighting, string parameters and road,
 * while the track templates sit in static vectors shared by every instance. createFromStream
 * resets those vectors and then deSerialize reads fields in a fixed order: background name, nine
 * lighting floats, key/value parameters, template names and finally the road. The static getters
 * look templates up by byte index once loading is done. Grid start coordinates are computed from a
 * position number, and render hands drawing to the road.
 */
package calsalio.engine;

import calsalio.core.Log;
import calsalio.graphic3d.CGObject;
import calsalio.graphic3d.Graphics3D;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class GameLevel
{
    public static final float LEFT = 0.7f;
    public static final int NUM_KARTS_ALONG_Z_AXIS = 2;
    public static final float RIGHT = 0.3f;
    public static final float START_CELL_X_SIZE = 2.8f;
    public static final float START_CELL_Z_SIZE = 1.5f;
    public static final float START_LINE_OFFSET = -24f;
    public static final float THE_SAME_LINE_OFFSET = -1.4f;

    // Lighting: ambient colour, directional colour and light direction
    public float[] ambientRGB = new float[3] ;
    public float[] directionalRGB = new float[3] ;
    public float[] lightDirection = new float[ 3];

    public String backgroundBitmapName ;

    public Hashtable levelParameters = new Hashtable ();

    public Road road;

    private static Vector levelTracksTemplates = null;

    private static Vector levelTracksTemplatesLOD = null;

    private static Vector levelTracksTemplateNames = null;



    /**
     * Resetting the static vectors first drops the templates of any earlier level; deSerialize
     * alone would append to old lists, or throw NullPointerException if no level was ever created.
     */
    public static GameLevel createFromStream(DataInputStream stream) throws IOException
    {
    	// Initialize track templates structures for this level
    	levelTracksTemplates = new Vector();
    	levelTracksTemplatesLOD = new Vector();
    	levelTracksTemplateNames = new Vector();
    	GameLevel level = new GameLevel();
        level.deSerialize(stream);

        return level;
    }

    /**
     * Reads a big-endian int length, then that many bytes decoded with the platform default
     * charset; a negative length throws NegativeArraySizeException.
     */
    public static String deSerializeString(DataInputStream stream) throws IOException
    {
        int size = stream.readInt();

        byte[]buff = new byte[size];
        stream.read(buff, 0, size);
        String deSerializedString = new String(buff);
        return deSerializedString;
    }

    /**
     * The index is a signed byte, so values above 127 become negative and elementAt throws; an
     * entry may be null when its object failed to load.
     */
    public static CGObject getTemplateTrackReference(byte index)
    {
      return (CGObject)levelTracksTemplates.elementAt(index);
    }

    public static CGObject getTemplateTrackReferenceLOD(byte index)
    {
      return (CGObject)levelTracksTemplatesLOD.elementAt(index);
    }

    public static String getTemplateTrackReferenceName(byte index)
    {
      return (String)levelTracksTemplateNames.elementAt(index);
    }

    /**
     * Returns null on failure after logging, and the caller still stores it so indices stay
     * aligned with the name list.
     */
    private static CGObject initializeTrackTemplate(String trackTemplateName)
    {
    	CGObject object = CGObject.CreateObject(trackTemplateName);
    	if (object==null)
    	{
    		Log.DEBUG_LOG(16, "Initializetion of track template failed: " + trackTemplateName);
    	}
    	return object;
    }

    private static CGObject initializeTrackTemplateLOD(String lodTrackTemplateName)
    {
    	CGObject object = CGObject.CreateObject(lodTrackTemplateName);
    	if (object==null)
    	{
    		Log.DEBUG_LOG(16, "Initializetion of track template LOD failed: " + lodTrackTemplateName);
    	}
    	return object;
    }

    /**
     * road.clean() has no null check, so this must run only after deSerialize has set road, and at
     * most once.
     */
    public void clean(){
        // Memory will be cleaned up by GC
        backgroundBitmapName = null;

        ambientRGB = null;
        directionalRGB = null;
        lightDirection = null;

        road.clean();
        road = null;
    }

    public void  deSerialize(DataInputStream stream) throws IOException{
    	// Read the level properties
        backgroundBitmapName = deSerializeString(stream);
        Log.DEBUG_LOG(16, "Level's background bitmap: " + backgroundBitmapName);

        // Get the lighting properties, ambient, directional and light direction

        for (int i=0; i<3; i++)
        {
            ambientRGB[i] = stream.readFloat();
        }

        for (int i=0; i<3; i++)
        {
            directionalRGB[i] = stream.readFloat();
        }

        for (int i=0; i<3; i++)
        {
            lightDirection[i] = stream.readFloat();
        }
        // Set the level parameters
        int numLevelParameters = stream.readInt();
        for(int i=0; i<numLevelParameters; i++)
        {
            String key = deSerializeString(stream);
            String val = deSerializeString(stream);
            levelParameters.put(key, val);
            Log.DEBUG_LOG(16, "Level's param (key,val): " + key + "=" + val);
        }

        int trackTemplatesCount = stream.readInt();
        for(int i=0; i<trackTemplatesCount; i++)
        {
        	String trackTemplateName = deSerializeString(stream);
            // All three vectors grow together, so one index refers to the same name, template and
            // LOD object; the LOD object is created from the same name as the full one.
            levelTracksTemplateNames.addElement(trackTemplateName);
            levelTracksTemplates.addElement(initializeTrackTemplate(trackTemplateName));
            levelTracksTemplatesLOD.addElement(initializeTrackTemplateLOD(trackTemplateName));
            Log.DEBUG_LOG(16, "Track's template added:" + trackTemplateName);
        }

       // The road data comes after the templates in the stream and must be read last.
       this.road = Road.createFromStream(stream);
    }

    public void getStartingPosition(float[] position, int positionNumber)
    {
    	// Set x axis
    	position[0] = (((positionNumber/2)-1)*START_CELL_X_SIZE) - LEFT + START_LINE_OFFSET;
    	position[1] = -START_CELL_Z_SIZE;
    	position[2] = LEFT;

    	// Even numbers sit slightly further back and on the other side; e.g. number 2 gives x =
    	// -24.7 - 1.4 = -26.1, y = 1.5, z = 0.3.
    	if(positionNumber%2 == 0)
    	{
    		// Set x axis
    		position[0] = (((positionNumber/2)-1) * START_CELL_X_SIZE) - LEFT + START_LINE_OFFSET + THE_SAME_LINE_OFFSET;
    		position[1] = START_CELL_Z_SIZE;
    		position[2] = RIGHT;
    	}
    }

    public void getStartingPositionBT(float[] position, int positionNumber)
    {
        // Only positions 0 and 1 are handled; any other number leaves the array unchanged.
        switch (positionNumber)
        {
            case 0:
                position[0] = -51.5f;
                position[1] = -START_CELL_Z_SIZE;
                position[2] = 0.200f;
                break;
            case 1:
                position[0] = -51.5f;
                position[1] = START_CELL_Z_SIZE;
                position[2] = 0.800f;
                break;
            default:
                break;
        }
    }

    public void render(Graphics3D g3d)
    {
        // road is null after clean, so rendering then would throw.
        road.render(g3d);
    }
}
