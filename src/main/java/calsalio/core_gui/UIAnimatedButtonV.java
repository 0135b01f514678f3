package calsalio.core_gui;

import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

/**
 * Vertical shifting Animated Button.
 *
 */
public class UIAnimatedButtonV extends UIButton
{
   /**
    * Make range of Animation.
    */
   private int animRange = 3;
   /**
    * If 1 then button moves to bottom first, if -1 then to top first. 
    */
   private float animDir = 1.0f;

   public UIAnimatedButtonV()
   {
   }

   /**
    * Constructor. Creates new menu button without image.
    *
    * @param left coordinate of button's topX.
    * @param top  coordinate of button's topY.
    * @param myId ID of button.
    */
   public UIAnimatedButtonV(int left, int top, int right, int bottom, int myId)
   {
      // Bounds are widened by animRange at top and bottom; top 50 with range 3 is stored as 47.
      this.top = top-animRange;
      this.left = left;
      this.bottom = bottom+animRange;
      this.right = right;
      buttonID = myId;
      isSelected = false;
      this.isChecked = false;
      isVisible = true;
      isActive = true;
   }


   public UIAnimatedButtonV(int left, int top,
                             CGAndroidTexture normal,
                             CGAndroidTexture selected,
                             int myId)
   {
      this.buttonID = myId;

      this.top = top-animRange;
      this.left = left;

      if (normal != null && selected != null)
      {
         textures = new CGAndroidTexture[2];

         textures[0] = normal;
         textures[1] = selected;
         this.bottom = this.top + textures[0].GetHeight()+animRange*2;
         this.right = this.left + textures[0].GetWidth();
      }
      else
      {
         // With either texture missing the button is 10 pixels wide and 10 plus both margins tall,
         // and draw shows no image.
         textures = null;
         this.bottom = this.top+10+animRange*2;
         this.right = this.left+10;
      }
      buttonID = myId;
      isSelected = false;
      isVisible = true;
      isActive = true;
   }

   /**
    * Constructor for making menu button that has width equal to width of the normal texture.
    *
    * @param left          coordinate of button's topX.
    * @param top           coordinate of button's topY.
    * @param normal        Name of button's normal texture
    * @param selected      Name of button's selected texture.
    * @param myId          ID of button.
    */
   public UIAnimatedButtonV(int left, int top,
                             String normal, String selected, int myId)
   {
      buttonID = myId;

      textures = new CGAndroidTexture[2];
      // textures[0] must come back non-null; its size is read below.
      textures[0] = TextureManager.CreateAndroidTexture(normal);
      textures[1] = TextureManager.CreateAndroidTexture(selected);

      this.top = top-animRange;
      this.left = left;

      this.bottom = this.top + textures[0].GetHeight()+animRange*2;
      this.right = this.left + textures[0].GetWidth();

      buttonID = myId;
      isSelected = false;
      isChecked = false;
      isVisible = true;
      isActive = true;
   }

	 @Override
	 public void setPosition(int left, int top, int right, int bottom)
	 {
	      // Callers pass the unwidened rectangle; the margins are added here.
	      this.top = top-animRange;
	      this.left = left;
	      this.bottom = bottom+animRange;
	      this.right = right;
	   }


   /**
    * Sets the left edge to the new coordinate preserving the size.
    * @param left new topX coordinate of button.
    */
   @Override
   public void setLeft(int left)
   {
      int width = right-this.left;
      this.left = left;
      right = this.left+width;
   }

   /**
    * Sets the top corner to the new coordinates preserving the size.
    * @param left new topX coordinate of button.
    * @param top new topY coordinate of button.
    */
   @Override
   public void setPosition(int left, int top)
   {
      int width = right-this.left;
      int height = bottom-this.top;

      // The height already includes both margins and is kept; only the new top gets shifted.
      this.top = top-animRange;
      this.left = left;

      bottom = this.top + height;
      right = this.left + width;
   }

   /**
    * Sets the top corner to the new coordinate preserving the size.
    * @param top new topY coordinate of button.
    */
   @Override
   public void setTop(int top)
   {
      int height = bottom-this.top;
      // Unlike the horizontal button, the new top is shifted by the margin here as well.
      this.top=top-animRange;
      bottom = this.top + height;
   }

   /**
    * Sets textures for button
    *
    * @param normal    normal texture
    * @param selected  selected texture.
    */
   public void setTextures(CGAndroidTexture normal, CGAndroidTexture selected)
   {
      textures = new CGAndroidTexture[2];
      textures[0] = normal;
      textures[1] = selected;
      // top is already shifted, so the height gets 2*animRange on top of the texture height.
      bottom = top + textures[0].GetHeight()+animRange*2;
      right = left + textures[0].GetWidth();
   }

   /**
    * Sets textures for button
    *
    * @param normal    normal texture
    * @param selected  selected texture.
    */
   public void setTextures(String normal, String selected)
   {
      textures = new CGAndroidTexture[2];
      textures[0] = TextureManager.CreateAndroidTexture(normal);
      textures[1] = TextureManager.CreateAndroidTexture(selected);
      bottom = top + textures[0].GetHeight()+animRange*2;
      right = left + textures[0].GetWidth();
   }

   /**
    * Sets the animation's direction.
    * If dir = 1.0f then button moves to bottom first, if -1.0f then to top first.
    *
    * @param dir   animation's direction
    */
   public void setAnimDir(float dir)
   {
      // Values other than 1 or -1 scale the swing; keep the size at most 1 to stay inside the
      // widened bounds.
      animDir = dir;
   }

   /**
    * Draws Animated Button on canvas.
    */
   @Override
   public void draw()
   {
      if (isVisible)
      {
         // The offset swings within plus or minus animRange, repeating every 2π/5, about 1.26
         // units of screen life time.
         int animTop = (int)(animDir*animRange*
            Math.sin(5.0f * ownScreen.getLifeTime()));
         // Adding animRange back puts the rest position at the top that was passed in; with top 50
         // and range 3 the image moves over 47..53.
         int innerTop = top+animRange+animTop;

         if (textures != null && !isSelected && textures[0] != null)
         {
            Graphic2D.DrawImage(textures[0], left, innerTop,20);
         }
         else if (textures != null && isSelected && textures[1] != null)
         {

            Graphic2D.DrawImage(textures[1], left , innerTop,20);
         }
         if (caption != null && caption.length() > 0)
         {
            // Vertical midpoint between the moving image top and the fixed bottom, so the caption
            // moves half as far as the image.
            Utils.drawString(caption, (left+right)/2, (bottom+innerTop)/2, 3,this.fontID);
         }
      }
   }
}
