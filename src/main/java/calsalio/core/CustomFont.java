/*
 * Loads a bitmap font from a data file and draws text and numbers with it. Loading reads a texture
 * name, the texture size the layout was built for, a grid division count, and one record per grid
 * cell with a code, a position and a width; positions and widths are scaled to the loaded texture.
 * Drawing treats each char as a glyph index into a square grid of equal cells and moves x forward
 * by that glyph's scaled width. Text must first be turned from char codes into glyph indices with
 * encodeDynamicString, because drawing does no mapping; decodeString reverses this. The numeric
 * helpers split values into digit glyph indices held in the shared characters buffer.
 */
package calsalio.core;

import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.FileManager;
import com.mitevik.championshipracing2013.Platform;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CustomFont {

   private CGAndroidTexture image;
   /**
    * Per-glyph tables indexed by grid cell and allocated in createFontFromStream; they stay null
    * until then, so measuring or drawing before a load throws.
    */
   private short[] charCodes = (short[])null;
   private int[] posXOnBMP = (int[])null;
   private int[] posYOnBMP = (int[])null;
   private int[] charWidths = (int[])null;
   private int size;
   private int style;
   private int baseline;
   private int width;
   private int height;
   /**
    * Number of grid columns; rows are set to the same value, so the grid is square and holds
    * NUM_COLUMNS squared glyphs.
    */
   private int NUM_COLUMNS;
   private int NUM_ROWS;
   private int textureSize;
   public static final int STYLE_PLAIN = 0;
   public static final int STYLE_BOLD = 1;
   public static final int STYLE_ITALIC = 2;
   public static final int STYLE_UNDERLINED = 4;
   /**
    * Scratch buffer that the numeric draw helpers fill; each call overwrites it, so its contents
    * are only valid during that call.
    */
   char[] characters = new char[8];


   /**
    * Treats c as a glyph index in the square grid. With 16 columns, index 35 lies in row 2, column
    * 3, so the source region starts at (3*width, 2*height). The whole cell is drawn; charWidths
    * only sets how far callers move x.
    */
   private void drawCharInternal(char c, int x, int y, int anchor) {
      int ptrY = c / NUM_COLUMNS;
      int ptrX = c - NUM_COLUMNS * ptrY;
      int counter = 0;
      if(y < 40) {
         ++counter;
      }

      Graphic2D.DrawRegion(this.image, width * ptrX, height * ptrY, width, height, 0, x, y, anchor);
   }

   /**
    * Opens the named file and fills a new font from it. If anything throws, for example an
    * ArithmeticException from a zero column count, it logs the error and returns null.
    */
   public static CustomFont getFont(String fontName) {
      CustomFont customFont = new CustomFont();
      Log.DEBUG_LOG(16, "Creating custom font: " + fontName);

      try {
         InputStream inputStream = FileManager.OpenFile(fontName);
         DataInputStream dataStream = new DataInputStream(inputStream);
         customFont.createFontFromStream(dataStream);
         dataStream.close();
      } catch (Exception e) {
         Log.DEBUG_LOG(16, "Error when loading font! Font name: " + fontName);
         e.printStackTrace();
         return null;
      }

      Log.DEBUG_LOG(16, "Font created sucessfully. Font name: " + fontName);
      return customFont;
   }

   public int charWidth(char character) {
      // Widths are indexed by glyph index; an index past the table returns 0 instead of throwing.
      return character >= charWidths.length?0:charWidths[character];
   }

   /**
    * Get the width of the specified characters.
    * @param str the string of characters
    * @param start the beginning of the target substring within str
    * @param end the number of characters of the target substring
    * @return the pixel width of the specified characters
    */
   public int charsWidth(String str, int start, int end) {
        // The end parameter is a count, so start 2 with end 3 adds up the glyphs at 2, 3 and 4.
        // Each char is used as its own glyph index, so the string must already be encoded.
        int width = 0;
        for(int i=start;i<(start+end);i++)
        {
           width+=this.charWidth((char)this.getCharOnBMPIndex(str.charAt(i)));
        }
        return width;
   }


  /**
   * Adds up widths the same way as the String overload, but reads from a StringBuffer.
   */
  public int charsWidth(StringBuffer str, int start, int end) {
        int width = 0;
        for(int i=start;i<(start+end);i++)
        {
           width+=this.charWidth((char)this.getCharOnBMPIndex(str.charAt(i)));
        }
        return width;
  }



   /**
    * Reads big-endian fields through DataInputStream's own readers, not through CGDIS. Positions
    * and widths are stored for a reference texture size and scaled to the loaded one: a stored
    * size of 512 with an actual width of 256 gives a scale of 0.5, so a stored x of 100 becomes
    * 50.
    */
   public CustomFont createFontFromStream(DataInputStream fontDatastream) throws IOException {
      //read the name of the bitmap
      String bitmapName = deSerializeString(fontDatastream);
      Log.DEBUG_LOG(16, "Bitmap name = " + bitmapName);
      image = TextureManager.CreateAndroidTexture("/" + bitmapName);
      //read width of the texture
      int storedTextureSize = fontDatastream.readInt();
      int actualTextureSize = image.GetWidth();
      float scale = (float)actualTextureSize / storedTextureSize;
      Log.DEBUG_LOG(16, "Texture size = " + actualTextureSize);
      //read number of columns and rows
      NUM_COLUMNS = fontDatastream.readInt();
      NUM_ROWS=NUM_COLUMNS;
      Log.DEBUG_LOG(16, "Number of divisions = " + NUM_COLUMNS);
      // Cells are square and sized from the real texture, so 256 pixels over 16 divisions gives
      // 16-pixel cells.
      width = height =actualTextureSize / NUM_COLUMNS;
      NUM_ROWS = NUM_COLUMNS;
      int numLetters = NUM_COLUMNS * NUM_ROWS;
      Log.DEBUG_LOG(16, "Number of letters = " + numLetters);
      charCodes = new short[numLetters];
      this.posXOnBMP = new int[numLetters];
      this.posYOnBMP = new int[numLetters];
      this.charWidths = new int[numLetters];

      // Reads one record per cell in grid order: a code short, then x, y and width ints. If the
      // file holds fewer records than cells, the read ends in an EOFException.
      for(int i = 0; i < numLetters; ++i) {
         this.charCodes[i] = fontDatastream.readShort();
         this.posXOnBMP[i] = (int)((float)fontDatastream.readInt() * scale);
         this.posYOnBMP[i] = (int)((float)fontDatastream.readInt() * scale);
         this.charWidths[i] = (int)((float)fontDatastream.readInt() * scale);
         Log.DEBUG_LOG(32, "Letter,x,y,w: " + this.charCodes[i] + "," + this.posXOnBMP[i] + "," + this.posYOnBMP[i] + "," + this.charWidths[i]);
         if(this.charCodes[i] > 0) {
            System.out.println("Letter,x,y,w: " + this.charCodes[i] + "," + this.posXOnBMP[i] + "," + this.posYOnBMP[i] + "," + this.charWidths[i]);
         }
      }

      return null;
   }

   public String deSerializeString(DataInputStream stream) throws IOException {
      // Reads a length prefix and then that many bytes, decoded with the platform default charset;
      // a negative length throws.
      int stringLength = stream.readInt();
      byte[] stringData = new byte[stringLength];
      stream.read(stringData, 0, stringLength);
      return new String(stringData);
   }

   /**
    * Reverses encodeDynamicString by mapping each glyph index back to its stored char code; an
    * index outside the grid throws.
    */
   public String decodeString(String str) {
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < str.length(); ++i) {
         int code = this.getCharFromIndex(str.charAt(i));
         buffer.append((char)code);
      }

      return buffer.toString();
   }

   public void drawChar(char c, int x, int y, int anchor) {
      this.drawCharInternal(c, x, y, anchor);
   }

   public void drawChars(String str, int offset, int length, int x, int y, int anchor) {
      // Horizontal anchoring: bit 8 moves x left by the full run width, and otherwise bit 1 moves
      // it left by half. A 60-pixel run with bit 1 starts 30 pixels left of x.
      if((anchor & 8) != 0) {
         x -= this.charsWidth(str, offset, length);
      } else if((anchor & 1) != 0) {
         x -= this.charsWidth(str, offset, length) / 2;
      }

      // Vertical anchoring uses the cell height, not getFontHeight.
      if((anchor & 32) != 0) {
         y -= height;
      } else if((anchor & 2) != 0) {
         y -= height / 2;
      }

      for(int i = 0; i < length; ++i) {
         char c = str.charAt(offset + i);
         // Each glyph is drawn with the fixed anchor value 20, and x then moves forward by that
         // glyph's scaled width.
         this.drawCharInternal((char)this.getCharOnBMPIndex(c), x, y, 20);
         x += this.charWidth((char)this.getCharOnBMPIndex(c));
      }

   }
   
    /**
     * Works like the String drawChars, with the same anchoring, but reads from a StringBuffer.
     */
    public void drawChars(StringBuffer str, int offset, int length, int x, int y, int anchor) {
        if((anchor & 8) != 0) {
            x -= this.charsWidth(str, offset, length);
        } else if((anchor & 1) != 0) {
            x -= this.charsWidth(str, offset, length) / 2;
        }

        if((anchor & 32) != 0) {
            y -= height;
        } else if((anchor & 2) != 0) {
            y -= height / 2;
        }

        for(int i = 0; i < length; ++i) {
            char c = str.charAt(offset + i);
            this.drawCharInternal((char)this.getCharOnBMPIndex(c), x, y, 20);
            x += this.charWidth((char)this.getCharOnBMPIndex(c));
        }

    }


   /**
    * Draws up to 3 digit chars of a combo value
    */
   public void drawComboChars(long n, int x, int y, int anchor) {
      long ptrX;
      // Negative values are clamped to 0. Digits are raw glyph indices 0 to 9, not char codes, and
      // the anchor argument is not used. Leading zeros are skipped: 7 draws one glyph and 45 draws
      // 4 and 5. For 105 it draws 1, 0 and 5, because the tens digit is kept when the hundreds
      // digit is nonzero. For 1234 the first slot gets n/100, so it draws glyphs 12, 3 and 4.
      if(n >= 0L) {
         ptrX = n / 100L;
      } else {
         n = 0L;
         ptrX = 0L;
      }

      long ptrY = (n - 100L * ptrX) / 10L;
      this.characters[0] = (char)(int)ptrX;
      this.characters[1] = (char)(int)ptrY;
      this.characters[2] = (char)(int)(n - 100L * ptrX - 10L * ptrY);

      for(int i = 0; i < 3; ++i) {
         char c = this.characters[i];
         if(c > 0 || i == 2 || (i == 1 && this.characters[0] > 0)) {
            this.drawCharInternal(c, x, y, 20);
            x += this.charWidth((char)this.getCharOnBMPIndex(c));
         }
      }

   }

   /**
    * Draws 4 digit chars of a points value
    */
   public void drawPointsChars(long n, int x, int y, int anchor) {
      long ptrX;
      // Always draws four glyphs, leading zeros included, so 42 draws 0, 0, 4 and 2. Negative
      // values become 0, and above 9999 the first slot gets n/1000. The anchor argument is not
      // applied.
      if(n >= 0L) {
         ptrX = n / 1000L;
      } else {
         n = 0L;
         ptrX = 0L;
      }

      long ptrY = (n - 1000L * ptrX) / 100L;
      long tens = (n - 1000L * ptrX - 100L * ptrY) / 10L;
      this.characters[0] = (char)(int)ptrX;
      this.characters[1] = (char)(int)ptrY;
      this.characters[2] = (char)(int)tens;
      this.characters[3] = (char)(int)(n - 1000L * ptrX - 100L * ptrY - 10L * tens);

      for(int i = 0; i < 4; ++i) {
         char c = this.characters[i];
         this.drawCharInternal(c, x, y, 20);
         x += this.charWidth((char)this.getCharOnBMPIndex(c));
      }

   }

   /**
    * Draw points String
    */
   public void drawPointsString(long n, int x, int y, int anchor) {
      this.drawPointsChars(n, x, y, anchor);
   }

   /**
    * Draws up to 2 digit chars of a position
    */
   public void drawPosChars(int n, int x, int y, int anchor) {
      int ptrX;
      // A single-digit value draws one glyph, and 12 draws 1 then 2. At 100 or more the first slot
      // gets n/10, so 123 draws glyph 12 then 3.
      if(n >= 0) {
         ptrX = n / 10;
      } else {
         n = 0;
         ptrX = 0;
      }

      this.characters[0] = (char)ptrX;
      this.characters[1] = (char)(n - 10 * ptrX);
      if(ptrX == 0) {
         this.drawCharInternal(this.characters[1], x, y, 20);
      } else {
         for(int ptrY = 0; ptrY < 2; ++ptrY) {
            char c = this.characters[ptrY];
            this.drawCharInternal(c, x, y, 20);
            x += this.charWidth((char)this.getCharOnBMPIndex(c));
         }
      }

   }

   /**
    * Draws pos String
    */
   public void drawPosString(int n, int x, int y, int anchor) {
      this.drawPosChars(n, x, y, anchor);
   }

   /**
    * Draws 3 digit chars of a speed value
    */
   public void drawSpeedChars(long n, int x, int y, int anchor) {
      long ptrX;
      // Always draws three glyphs with leading zeros, so 7 draws 0, 0 and 7. Negative values
      // become 0, and the anchor argument is not used.
      if(n >= 0L) {
         ptrX = n / 100L;
      } else {
         n = 0L;
         ptrX = 0L;
      }

      long ptrY = (n - 100L * ptrX) / 10L;
      this.characters[0] = (char)(int)ptrX;
      this.characters[1] = (char)(int)ptrY;
      this.characters[2] = (char)(int)(n - 100L * ptrX - 10L * ptrY);

      for(int i = 0; i < 3; ++i) {
         char c = this.characters[i];
         this.drawCharInternal(c, x, y, 20);
         x += this.charWidth((char)this.getCharOnBMPIndex(c));
      }

   }

   /**
    * Draw speed String
    */
   public void drawSpeedString(long n, int x, int y, int anchor) {
      this.drawSpeedChars(n, x, y, anchor);
   }

   public void drawString(String str, int x, int y, int anchor) {
      this.drawChars(str, 0, str.length(), x, y, anchor);
   }

    public void drawString(StringBuffer str, int x, int y, int anchor) {
        this.drawChars(str, 0, str.length(), x, y, anchor);
    }


   /**
    * Draws a time value as mm:ss:hh chars
    */
   public void drawTimeChars(long n, int offset, int x, int y, int anchor) {
      // n is in milliseconds: 83456 gives 1 minute, 23 seconds and 45 hundredths, since the
      // remainder 456 is divided by 10 and truncated.
      long seconds = n / 1000L;
      long minutes = seconds / 60L;
      seconds %= 60L;
      n %= 1000L;
      n /= 10L;

      int ptrX;
      char ptrY;
      char ptrZ;
      char[] chars;
      // Builds eight glyph indices, where digit d becomes 16 + d and both separators use glyph 26,
      // so 1:23.45 gives 16, 17, 26, 18, 19, 26, 20, 21. At 100 minutes or more the first entry
      // goes past the digit glyphs.
      for(ptrX = 0; ptrX < 8; ++ptrX) {
         switch(ptrX) {
         case 0:
            chars = this.characters;
            ptrZ = 0;
            ptrY = 1;
            chars[ptrZ] = (char)(int)(16L + minutes / 10L);
            break;
         case 1:
            chars = this.characters;
            ptrZ = 1;
            ptrY = 2;
            chars[ptrZ] = (char)(int)(16L + minutes % 10L);
            break;
         case 2:
            chars = this.characters;
            ptrZ = 2;
            ptrY = 3;
            chars[ptrZ] = 26;
            break;
         case 3:
            chars = this.characters;
            ptrZ = 3;
            ptrY = 4;
            chars[ptrZ] = (char)(int)(16L + seconds / 10L);
            break;
         case 4:
            chars = this.characters;
            ptrZ = 4;
            ptrY = 5;
            chars[ptrZ] = (char)(int)(16L + seconds % 10L);
            break;
         case 5:
            chars = this.characters;
            ptrZ = 5;
            ptrY = 6;
            chars[ptrZ] = 26;
            break;
         case 6:
            chars = this.characters;
            ptrZ = 6;
            ptrY = 7;
            chars[ptrZ] = (char)(int)(16L + n / 10L);
            break;
         case 7:
            chars = this.characters;
            ptrZ = 7;
            ptrY = 0;
            chars[ptrZ] = (char)(int)(16L + n % 10L);
         }
      }

      ptrX = 0;

      // The total width is added up first so that anchor bits 8 and 1 can shift x. The vertical
      // bits are not applied here, and offset is not used.
      for(ptrY = 0; ptrY < 8; ++ptrY) {
         ptrX += this.charWidth((char)this.getCharOnBMPIndex(this.characters[ptrY]));
      }

      if((anchor & 8) != 0) {
         x -= ptrX;
      } else if((anchor & 1) != 0) {
         x -= ptrX / 2;
      }

      for(int ptrZA = 0; ptrZA < 8; ++ptrZA) {
         char c = this.characters[ptrZA];
         this.drawCharInternal((char)this.getCharOnBMPIndex(c), x, y, 20);
         x += this.charWidth((char)this.getCharOnBMPIndex(this.characters[ptrZA]));
      }
   }

   /**
    * Draws time String
    */
   public void drawTimeString(long n, int x, int y, int anchor) {
      this.drawTimeChars(n, 0, x, y, anchor);
   }

   /**
    * Draws Value
    */
   public void drawValue(long value, int x, int y, int anchor) {
      // Truncates the value to 16 bits, draws it as one glyph index at x, y, and ignores the
      // anchor.
      this.drawCharInternal((char)((int)value), x, y, 20);
   }

   public String encodeDynamicString(String str) {
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < str.length(); ++i) {
         // Uses a linear search to map a char code to its glyph index. A char the font lacks
         // becomes (char)-1, which charWidth treats as zero width.
         int index = this.getDecodedCharIndex((short)str.charAt(i));
         buffer.append((char)index);
      }

      return buffer.toString();
   }
  
   // Encodes the buffer in place
   public void encodeDynamicStringBuffer(StringBuffer buffer) {
      
      // Uses the same mapping as encodeDynamicString but writes the result back, so the caller's
      // text is replaced by glyph indices.
      for(int i = 0; i < buffer.length(); ++i) {
         int index = this.getDecodedCharIndex((short)buffer.charAt(i));
         buffer.setCharAt(i,(char)index);
      }
   }
   

   public int getBaselinePosition() {
      return this.baseline;
   }

   public short getCharFromIndex(int index) {
      // Throws for an index outside the grid.
      return this.charCodes[index];
   }

   /**
    * Get the index of the specified character in this Font's character map. The index returned by this function can be used
    * with the methods defined in this class.
    * @param ch the character being referenced
    * @return the index of the specified character within this font
    */
   public int getCharOnBMPIndex(char ch) {
      // Identity mapping that every drawing and width method calls, so the strings they get must
      // already hold glyph indices from encodeDynamicString.
      return ch;
   }

   public int getDecodedCharIndex(short code) {
      // Returns the first cell whose code matches, so duplicate codes resolve to the lowest index;
      // returns -1 when nothing matches.
      int i = 0;

      while(true) {
         int result;
         if(i >= this.charCodes.length) {
            result = -1;
            return result;
         }

         if(code == this.charCodes[i]) {
            result = i;
            return result;
         }

         ++i;
      }
   }

   /**
    * Gets the height of the characters in pixels.
    * @return the height of a character
    */
   public int getFontHeight() {
      // Comes from the platform setting, not from the loaded cell height that drawChars uses for
      // vertical anchoring.
      return Platform.defaultFontHeight;
   }

   public int getFontSpacing(){
       return 2;
   }

   /**
    * Get the size of this Font
    * @return the size of the Font
    */
   public int getSize() {
      return this.size;
   }

   /**
    * Get the style of this Font
    * @return the style value of this Font
    */
   public int getStyle() {
      return this.style;
   }

   /**
    * Get if this Font is bold.
    * @return true if the Font is bold
    */
   public boolean isBold() {
      return (this.style & 1) != 0;
   }

   /**
    * Get if this Font is italic
    * @return true if the Font is italic
    */
   public boolean isItalic() {
      return (this.style & 2) != 0;
   }

   /**
    * Get if this Font is the plain style
    * @return true if the Font is the plain style
    */
   public boolean isPlain() {
      return this.style == 0;
   }

   /**
    * Get if this Font is underlined
    * @return true if the Font is underlined
    */
   public boolean isUnderlined() {
      return (this.style & 4) != 0;
   }

   public int stringWidth(String str) {
      // Returns the width of the whole string, or 0 when it is empty; like charsWidth, it expects
      // glyph indices.
      return this.charsWidth(str, 0, str.length());
   }
}
