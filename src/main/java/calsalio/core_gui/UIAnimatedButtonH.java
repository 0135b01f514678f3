package calsalio.core_gui;

import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

/**
 * Horizontally shifting Animated Button.
 *
 */
public class UIAnimatedButtonH extends UIButton
{
   /**
    * Make range of Animation.
    */
   private int animRange = 5;
   /**
    * If 1 then button moves to right first, if -1 then to left first. 
    */
   private float animDir = 1.0f;

   /**
    * Leaves bounds and textures unset; animRange keeps its default of 5.
    */
   public UIAnimatedButtonH()
   {
   }

   /**
    * Constructor. Creates new menu button without image.
    *
    * @param left coordinate of button's topX.
    * @param top  coordinate of button's topY.
    * @param myId ID of button.
    */
   public UIAnimatedButtonH(int left, int top, int right, int bottom, int myId)
   {
      this.top = top;
      // Bounds are widened by animRange on each side so the swinging image stays inside them; left
      // 100 with range 5 is stored as 95.
      this.left = left-animRange;
      this.bottom = bottom;
      this.right = right+animRange;
      buttonID = myId;
      isSelected = false;
      this.isChecked = false;
      isVisible = true;
      isActive = true;
   }


   public UIAnimatedButtonH(int left, int top,
                             CGAndroidTexture normal,
                             CGAndroidTexture selected,
                             int myId)
   {
      this.buttonID = myId;

      this.top = top;
      // Stored left is animRange short of the image's rest position; right gets the margin on both
      // sides.
      this.left = left-animRange;

      if (normal != null && selected != null)
      {
         textures = new CGAndroidTexture[2];

         textures[0] = normal;
         textures[1] = selected;
         this.bottom = this.top + textures[0].GetHeight();
         this.right = this.left + textures[0].GetWidth()+animRange*2;
      }
      else
      {
         // With either texture missing the button is 10 pixels square plus both margins, and draw
         // shows no image.
         textures = null;
         this.bottom = this.top+10;
         this.right = this.left+10+animRange*2;
      }
      buttonID = myId;
      isSelected = false;
      isVisible = true;
      isActive = true;
   }

   /**
    * Constructor for making menu button.
    *
    * @param left          coordinate of button's topX.
    * @param top           coordinate of button's topY.
    * @param normal        Texture of button in normal state.
    * @param selected      Texture of button in selected state.
    * @param myId          ID of button.
    * @param animRange    Range of animation in pixels.
    */
   public UIAnimatedButtonH(int left, int top,
                             CGAndroidTexture normal,
                             CGAndroidTexture selected,
                             int myId, int animRange)
   {
      this.buttonID = myId;
      // Must be set before left and right are computed, since both read this.animRange.
      this.animRange = animRange;
      this.top = top;
      this.left = left-this.animRange;

      if (normal != null && selected != null)
      {
         textures = new CGAndroidTexture[2];

         textures[0] = normal;
         textures[1] = selected;
         this.bottom = this.top + textures[0].GetHeight();
         this.right = this.left + textures[0].GetWidth()+this.animRange*2;
      }
      else
      {
         textures = null;
         this.bottom = this.top+10;
         this.right = this.left+10+this.animRange*2;
      }
      buttonID = myId;
      isSelected = false;
      isVisible = true;
      isActive = true;
   }

   /**
    * Constructor for making menu button that has width of the normal texture plus the animation range.
    *
    * @param left          coordinate of button's topX.
    * @param top           coordinate of button's topY.
    * @param normal        Name of button's normal texture
    * @param selected      Name of button's selected texture.
    * @param myId          ID of button.
    */
   public UIAnimatedButtonH(int left, int top,
                             String normal, String selected, int myId)
   {
      buttonID = myId;

      textures = new CGAndroidTexture[2];
      // textures[0] must come back non-null; its size is read below.
      textures[0] = TextureManager.CreateAndroidTexture(normal);
      textures[1] = TextureManager.CreateAndroidTexture(selected);

      this.top = top;
      this.left = left-animRange;

      this.bottom = this.top + textures[0].GetHeight();
      this.right = this.left + textures[0].GetWidth()+animRange*2;

      buttonID = myId;
      isSelected = false;
      isChecked = false;
      isVisible = true;
      isActive = true;
   }

	 @Override
	 public void setPosition(int left, int top, int right, int bottom)
	 {
	      this.top = top;
	      // Callers pass the unwidened rectangle; the margins are added here as in the
	      // constructors.
	      this.left = left-animRange;
	      this.bottom = bottom;
	      this.right = right+animRange;
	   }


   /**
    * Sets the left edge to the new coordinate preserving the size.
    * @param left new topX coordinate of button.
    */
   @Override
   public void setLeft(int left)
   {
      // The width already includes both margins and is kept; only the new left gets shifted.
      int width = right-this.left;
      this.left = left-animRange;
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

      this.top = top;
      this.left = left-animRange;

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
      // Vertical moves need no margin in this class.
      int height = bottom-this.top;
      this.top=top;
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
      // left is already shifted, so the width still gets 2*animRange on top of the texture width.
      bottom = top + textures[0].GetHeight();
      right = left + textures[0].GetWidth()+animRange*2;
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
      bottom = top + textures[0].GetHeight();
      right = left + textures[0].GetWidth()+animRange*2;
   }

   /**
    * Sets the animation's direction.
    * If dir = 1.0f then button moves to right first, if -1.0f then to left first.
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
         // The offset swings within plus or minus animRange; the sine repeats every 2π/5, about
         // 1.26 units of screen life time.
         int animLeft = (int)(animDir*animRange*
            Math.sin(5.0f * ownScreen.getLifeTime()));
         // Adding animRange back puts the rest position at the left that was passed in; with left
         // 100 and range 5 the image moves over 95..105.
         int innerleft = left+animRange+animLeft;

         if (!isSelected && textures != null && textures[0] != null)
         {
            Graphic2D.DrawImage(textures[0], innerleft, top,20);
         }
         else if (isSelected && textures != null && textures[1] != null)
         {

            Graphic2D.DrawImage(textures[1], innerleft , top,20);
         }
         if (caption != null && caption.length() > 0)
         {
            // Midpoint between the moving image edge and the fixed right bound, so the caption
            // moves half as far as the image.
            Utils.drawString(caption, (right+innerleft)/2, (top+bottom)/2, 3,this.fontID);
         }
      }
   }
}
