/*
 * Loads a language pack for one chosen language from a data file. For every entry it reads a
 * string ID, a key and a font ID. Then, for each language, it reads a name, the translations and
 * the font names, keeping these only for the selected language and skipping the rest by their
 * length prefixes. Translations are turned into glyph indices of ApplicationData.defaultFont at
 * load time, so that font must be loaded before create is called. getTranslatedString finds a
 * translation by scanning the keys in order.
 */
package calsalio.core;

import com.mitevik.championshipracing2013.FileManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class LanguagePack {

   private int numLanguages;
   private String[] languageNames;
   private int[] stringIDs = null;
   private int numStringID;
   private Vector stringHashIDs;
   private Vector stringTranslations;
   private Vector stringTranslationsFonts;
   private int[] fontIDs = null;
   private static final int MAX_STRING_LETTERS = 1024;
   /**
    * Static scratch buffers shared by all instances; a translation or key longer than 1024
    * characters, or a language name longer than 1024 characters, overflows them.
    */
   private static char[] charBuffer = new char[1024];
   private static byte[] byteBuffer = new byte[1024];
   private static byte[] byteBuffer2 = new byte[2048];
   public static int currentLanguageID = -1;

   /**
    * Logs and returns null on any failure, leaving currentLanguageID as it was; that field is
    * updated only after a full load.
    */
   public static LanguagePack create(String langPackFileName, int languageID) {
      LanguagePack languagePack = new LanguagePack();

      try {
         InputStream inputStream = FileManager.OpenFile(langPackFileName);
         DataInputStream dataStream = new DataInputStream(inputStream);
         languagePack.deserializeLanguagePack(dataStream, languageID);
         dataStream.close();
         currentLanguageID = languageID;
      } catch (Exception e) {
         Log.DEBUG_LOG(16, "Error when loading lang pack!");
         e.printStackTrace();
         return null;
      }

      return languagePack;
   }

   public static String deSerializeAndDecodeString(DataInputStream stream) throws IOException {
      int length = stream.readInt();

      for(int i = 0; i < length; ++i) {
         short code = stream.readShort();
         // Stored codes become glyph indices of ApplicationData.defaultFont, and codes that font
         // lacks become char 0xFFFF.
         charBuffer[i] = (char)ApplicationData.defaultFont.getDecodedCharIndex(code);
      }

      return new String(charBuffer, 0, length);
   }

   public static String deSerializeString(DataInputStream stream) throws IOException {
      int length = stream.readInt();
      stream.read(byteBuffer, 0, length);
      return new String(byteBuffer, 0, length);
   }

   public static String deSerializeString2(DataInputStream stream) throws IOException {
      int length = stream.readInt();
      // Reads length two-byte units and keeps only the second byte of each pair, so the pair 0x00
      // 0x41 keeps 0x41.
      stream.read(byteBuffer2, 0, length * 2);

      for(int i = 0; i < length; ++i) {
         byteBuffer[i] = byteBuffer2[i * 2 + 1];
      }

      return new String(byteBuffer, 0, length);
   }

   private void deserializeLanguagePack(DataInputStream stream, int languageID) throws IOException {
      this.numStringID = stream.readInt();
      Log.DEBUG_LOG(32, "Number of stringIDs = " + this.numStringID);
      this.stringIDs = new int[this.numStringID];
      this.stringHashIDs = new Vector();
      this.fontIDs = new int[this.numStringID];

      // Reads one record per string ID: an int ID, a length-prefixed key and an int font ID; the
      // keys are kept for every language.
      for(int i = 0; i < this.numStringID; ++i) {
         this.stringIDs[i] = stream.readInt();
         this.stringHashIDs.addElement(deSerializeString(stream));
         this.fontIDs[i] = stream.readInt();
         Log.DEBUG_LOG(32, "(StringID, FontID) = " + this.stringIDs[i] + "," + this.fontIDs[i]);
      }

      this.numLanguages = stream.readInt();
      Log.DEBUG_LOG(16, "Number of languages = " + this.numLanguages);
      this.languageNames = new String[this.numLanguages];
      this.stringTranslations = null;
      this.stringTranslationsFonts = null;

      for(int lang = 0; lang < this.numLanguages; ++lang) {
         String languageName = deSerializeString2(stream);
         Log.DEBUG_LOG(16, "Language: " + languageName);
         this.languageNames[lang] = languageName;
         // Other languages are skipped through their length prefixes, which keeps the stream
         // aligned for the next language.
         if(languageID == lang) {
            this.stringTranslations = new Vector();
         }

         for(int index = 0; index < this.numStringID; ++index) {
            Log.DEBUG_LOG(32, "Decoding string: " + (String)this.stringHashIDs.elementAt(index));
            if(languageID == lang) {
               String translation = deSerializeAndDecodeString(stream);
               Log.DEBUG_LOG(32, "String translation: " + translation + "  [langID,index]=" + lang + "," + index);
               this.stringTranslations.addElement(translation);
            } else {
               skipShortsString(stream);
            }
         }

         int numFonts = stream.readInt();
         if(languageID == lang) {
            this.stringTranslationsFonts = new Vector();
         }

         Log.DEBUG_LOG(16, "Num fonts for language: " + numFonts);

         for(int font = 0; font < numFonts; ++font) {
            if(languageID == lang) {
               String fontName = deSerializeString(stream);
               Log.DEBUG_LOG(16, "Font name: " + font + "," + fontName);
               this.stringTranslationsFonts.addElement(fontName);
            } else {
               skipString(stream);
            }
         }
      }

   }

   public static void skipShortsString(DataInputStream stream) throws IOException {
      int length = stream.readInt();
      // Skips length two-byte units, which matches the translation layout.
      stream.skip(length * 2);
   }

   public static void skipString(DataInputStream stream) throws IOException {
      int length = stream.readInt();
      stream.skip(length);
   }

   public int getNumLanguages() {
      return this.numLanguages;
   }

   public String getTranslatedString(int languageID, String key) {
      // The language ID is only clamped and then used in the log; lookup uses the translations
      // loaded at create time.
      if(languageID >= this.numLanguages) {
         languageID = 0;
      }

      int index = 0;

      String result;
      try {
         while(true) {
            // Scans the keys in order and stops at the first exact match. If the pack was loaded
            // with an ID that matched no language, translations are null, and the exception that
            // follows is caught and returns NO_STRING_FOUND.
            if(index >= this.stringHashIDs.size()) {
               result = "NO_STRING_FOUND";
               break;
            }

            if(((String)this.stringHashIDs.elementAt(index)).compareTo(key) == 0) {
               result = (String)this.stringTranslations.elementAt(index);
               break;
            }

            ++index;
         }
      } catch (Exception e) {
         Log.DEBUG_LOG(16, "Exception when taking string: " + languageID + "," + key + "," + index);
         return "NO_STRING_FOUND";
      }

      return result;
   }
}
