/*
 * Decodes little-endian values from a DataInputStream by reading single bytes, lowest-order byte
 * first, and shifting each into place; the float and double readers build the bit pattern the same
 * way and then reinterpret it.
 */
package calsalio.core;

import java.io.DataInputStream;
import java.io.IOException;

public class CGDIS {

   public CGDIS() {
   }

   public static byte readByte(DataInputStream dinstream) throws IOException {
      byte b = (byte)dinstream.readByte();
      return b;
   }

   public static char readChar(DataInputStream dinstream) throws IOException {
      int ch1 = dinstream.readByte() & 255;
      int ch2 = dinstream.readByte();
      // The char cast keeps only the low 16 bits, so the sign bits of the unmasked second byte are
      // dropped.
      return (char)(ch2 << 8 | ch1);
   }

   public static double readDouble(DataInputStream dinstream) throws IOException {
      long value = 0L;

      for(int n = 0; n < 64; n += 8) {
         // The value is cast to long before shifting, because an int shift of 32 or more wraps
         // around; bytes 01 00 00 00 00 00 00 00 give 1.
         value |= (long)(dinstream.readByte() & 255) << n;
      }

      return Double.longBitsToDouble(value);
   }

   public static float readFloat(DataInputStream dinstream) throws IOException {
      int value = 0;

      for(int n = 0; n < 32; n += 8) {
         value |= (dinstream.readByte() & 255) << n;
      }

      return Float.intBitsToFloat(value);
   }

   public static int readInt(DataInputStream dinstream) throws IOException {
      int value = 0;

      for(int n = 0; n < 32; n += 8) {
         // Masking with 255 stops a negative byte from sign-extending over the higher bytes; bytes
         // 01 02 03 04 yield 0x04030201.
         value |= (dinstream.readByte() & 255) << n;
      }

      return value;
   }

   public static long readLong(DataInputStream dinstream) throws IOException {
      long value = 0L;

      for(int n = 0; n < 64; n += 8) {
         value |= (long)(dinstream.readByte() & 255) << n;
      }

      return value;
   }

   public static short readShort(DataInputStream dinstream) throws IOException {
      int b1 = dinstream.readByte() & 255;
      int b2 = dinstream.readByte() & 255;
      return (short)(b2 << 8 | b1);
   }
}
