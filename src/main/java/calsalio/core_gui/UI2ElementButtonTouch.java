/*
 * A menu button that slides horizontally from leftstart to its resting left edge before it can be
 * selected, drawing a state texture, an optional overlay texture and a centred caption at the
 * moving currentleft. The isReadyForSelect flag picks the phase: while false, draw slides the
 * button in and paints it; once setReadyForSelected(true) is called, draw paints nothing and
 * drawRemoveButton slides it off to the right. The slide style is one static setting shared by
 * every instance.
 */
package calsalio.core_gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;

public class UI2ElementButtonTouch  extends UIButton
{

    /**
     * Decides whether additionalTexture is painted over the state texture; setDrawClicked changes
     * it on its own, apart from whether a texture is set.
     */
    protected   boolean isAdditionalTexture = false;

    protected   CGAndroidTexture additionalTexture;
    
    /**
     * Label ids used as indexes into ObjectsCache.labelForButton; EMPTY means no label lookup is
     * made.
     */
    public static final int EMPTY = -1;
    public static final int PLAY = 0;
    public static final int OPTIONS = 1;
    public static final int MORE_GAMES = 2;
    public static final int TROPHY = 3;
    public static final int MENU = 4;
    public static final int RIDERS = 5;
    public static final int RESUME = 6;
    public static final int DIFF_ROOKIE = 7;
    public static final int DIFF_SEMIPRO = 8;
    public static final int SINGLE_RACE = 9;
    public static final int STATISTICS = 11;
    public static final int UPGRADES = 12;
    public static final int DIFF_WORLDCLASS = 13;
    public static final int CHAMPIONSHIP = 14;
    public static final int HELP = 15;
    public static final int NEW = 16;
    public static final int CONTINUE = 17;
    public static final int LANGUAGE = 18;
    
    /**
     * Slide styles read by draw; only the first two move the button, the bottom and top styles
     * fall to the default case and leave currentleft unchanged.
     */
    public static final int ANIM_FROM_RIGHT = 0;
    public static final int ANIM_FROM_LEFT = 1;
    public static final int ANIM_FROM_BOTTOM = 2;
    public static final int ANIM_FROM_TOP = 3;
    
    /**
     * Static, so setting it changes the slide for all buttons at once.
     */
    public static int typeOfAnimation = ANIM_FROM_RIGHT;
    

    public UI2ElementButtonTouch(){
    	isAdditionalTexture = false;
    }


    public UI2ElementButtonTouch(int top, int left, int right, int bottom, int buttonID){
    	super(top, left, right, bottom, buttonID);
    	isAdditionalTexture = false;
    }

    /**
     * Creates new button centered at the given point, using one texture for all states.
     */
    public UI2ElementButtonTouch(int topX, int topY, CGAndroidTexture normal, int myId){
    	// Centres the button on the point: a 100-pixel-wide texture at topX 240 gets left 190,
    	// using integer halving.
    	super(topX-normal.GetWidth()/2,topY-normal.GetHeight()/2,
    			normal,
    			normal,
    			normal,
    			myId);
    	isAdditionalTexture = false;
    }

    /**
     * Creates new dynamic button.
     *
     * @param topX  Top X coordinate.
     * @param topY  Top Y coordinate.
     * @param normal Texture of a button in normal state.
     * @param active Texture of a button in active state.
     */
    public UI2ElementButtonTouch(int topX, int topY, CGAndroidTexture normal,
                   CGAndroidTexture active, CGAndroidTexture selected, int labelText, int myId){
    	super(topX, topY, normal, active, selected, myId);
    	isAdditionalTexture = false;
    	if (labelText != EMPTY){
    		// labelText must be a valid index into the label table; the looked-up label becomes
    		// the overlay and is shown.
    		additionalTexture = ObjectsCache.labelForButton[labelText];
    		isAdditionalTexture = true;
    	}
    }

    /**
     * Creates new dynamic button.
     *
     * @param topX  Top X coordinate.
     * @param topY  Top Y coordinate.
     * @param normal Texture of a button in normal state.
     * @param active Texture of a button in active state.
     */
    public UI2ElementButtonTouch(int topX, int topY, CGAndroidTexture normal,
                   CGAndroidTexture active, CGAndroidTexture selected, CGAndroidTexture tex, int myId){
    	super(topX, topY, normal, active, selected, myId);
    	isAdditionalTexture = false;
    	if (tex != null){
    		additionalTexture = tex;
    		isAdditionalTexture = true;
    	}
    }


    /**
     * Creates new dynamic button.
     */
    public UI2ElementButtonTouch(int topX, int topY, String normal,
                   String active, String selected, int myId){
    	super(topX, topY, normal, active, selected, myId);
    	isAdditionalTexture = false; 	 
    }
    
	/**
	 * Only stores the texture; call setDrawClicked(true) for it to be drawn.
	 */
	public void setAdditionalImage(CGAndroidTexture tex){
		additionalTexture = tex;
	}

	public void setDrawClicked(boolean drawClicked){
		isAdditionalTexture = drawClicked;
	}
	
	public boolean getDrawClicked(){
		return isAdditionalTexture;
	}
	
	@Override
	public void setSelect(boolean select){
		isSelected = select;
	}
	
	@Override
	public boolean getSelect(){
		return isSelected;
	}

    public void setReadyForSelected(boolean flag){
    	isReadyForSelect = flag;
    }
    
    @Override
	public void draw(){
		
	
	// All drawing sits inside this test, so a button marked ready for select is painted only by
	// drawRemoveButton.
	if (!isReadyForSelect){
	   switch (typeOfAnimation){
		case ANIM_FROM_RIGHT: {
			// Each frame moves currentleft toward left by stepDeltaTime*3*screenWidth/1000, so
			// speed scales with screen width, and clamps at left to avoid overshoot.
			if ((leftstart > left) && (currentleft > left)){
				currentleft-=ApplicationData.stepDeltaTime*3*ApplicationData.screenWidth/1000;
				if (currentleft < left)
					currentleft = left;
			}
			if ((leftstart < left) && (currentleft < left)){
				currentleft+=ApplicationData.stepDeltaTime*3*ApplicationData.screenWidth/1000;
				if (currentleft > left)
					currentleft = left;
			}
		}break;
		
		// The two branches exclude each other, so this closes the gap the same way ANIM_FROM_RIGHT
		// does.
		case ANIM_FROM_LEFT:
			if ((leftstart < left) && (currentleft < left)){
				currentleft+=ApplicationData.stepDeltaTime*3*ApplicationData.screenWidth/1000;
				if (currentleft > left)
					currentleft = left;
			}
			if ((leftstart > left) && (currentleft > left)){
				currentleft-=ApplicationData.stepDeltaTime*3*ApplicationData.screenWidth/1000;
				if (currentleft < left)
					currentleft = left;
			}
		break;

		default: break;

	   }

        if (isVisible){
           // Inactive buttons use the third texture, active ones the first; the overlay goes on
           // top, but for active buttons only when the first texture exists.
           if (!isActive){
              if (textures[2] != null){
                 Graphic2D.DrawImage(textures[2], currentleft, top,20);
              }
              if ( isAdditionalTexture){
            	  Graphic2D.DrawImage(additionalTexture, currentleft, top,20);
              }


           } else{
              if (textures[0] != null){


            	 Graphic2D.DrawImage(textures[0], currentleft, top,20);
               if ( isAdditionalTexture){
            	   Graphic2D.DrawImage(additionalTexture, currentleft, top,20);
                 }

              }
           }
           if (caption !=null && caption.length() > 0){

               int addTextLenth = 0;
              // The caption shifts right by half the overlay width whenever an overlay texture is
              // set, even if it is not drawn.
              if (additionalTexture != null){
            	  addTextLenth = (additionalTexture.GetWidth()/2);

              }

        	  Utils.drawString(caption, currentleft+(right-left)/2+addTextLenth, (top+bottom)/2, 3, (this.fontID));

           }
        }
     }
  }
    @Override
    public void drawRemoveButton(){
    	 // The base class draws first; this then adds the slide-out.
    	 super.drawRemoveButton();
    	  if (isReadyForSelect){
    	    
    	    // Keeps moving right by the same step until currentleft passes the screen width, then
    	    // stays put.
    	    if(currentleft <=ApplicationData.screenWidth)
    	      currentleft+=ApplicationData.stepDeltaTime*3*ApplicationData.screenWidth/1000;
            
    	  if (textures[1] != null && isVisible){
                Graphic2D.DrawImage(textures[0], currentleft, top,20);
                if ( isAdditionalTexture){
             	   Graphic2D.DrawImage(additionalTexture, currentleft, top,20);
                  }
             }


             if (caption !=null && caption.length() > 0){
                 // Unlike draw, the caption here is not offset by the overlay width.
                 Utils.drawString(caption, currentleft+(right-left)/2, (top+bottom)/2, 3,(this.fontID));
            }
      }

    }

}
