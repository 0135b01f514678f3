/*
 * Holds the frame textures of one animation, loaded in order by init, and returns either the first
 * frame or the frame for a progress value from 0 to 1.
 */
package calsalio.graphic2d;

import java.util.Vector;

public class CGAndroidAnimation {



    protected int textID;

    protected Vector<CGAndroidTexture> texts = new Vector<CGAndroidTexture>();

    protected  final float  MAX = 1.0f;

    protected final float fps = 25.0f; //klatki na sekunde

    protected final float timeForFrame = 1000.0f/fps;


    public CGAndroidTexture getCurrentAnimTex(){

		
    	return texts.elementAt(0);


    }


    /**
     * Truncates (size - 1) * a to a frame index, with a clamped to at most 1. Example: with 5
     * frames and a = 0.6, 4 * 0.6 = 2.4 gives frame 2, and a = 1 gives frame 4.
     */
    public CGAndroidTexture getCurrentAnimTex(float a){


        if(a > MAX) a = MAX;
    	
    	textID = (int)((texts.size() - 1) * a);
    	return texts.elementAt(textID);

    }



	/**
	 * Loads frames named name + i + ext for i from 0 to l-1, so ("fire", ".png", 3) loads
	 * fire0.png, fire1.png and fire2.png; it appends, so a second call lengthens the list.
	 */
	public void init(String name,String ext,int l){

             for(int i=0;i<l;i++){

				    texts.add(TextureManager.CreateAndroidTexture(name+i+ext));
             }
            
    
    
    }



    
	
	
}
