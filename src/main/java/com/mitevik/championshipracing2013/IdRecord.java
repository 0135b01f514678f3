package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IdRecord implements StreamedItem {
   public static final int INVALID_ID = -1;
   public static final int INVALID_INDEX = -2;
   public int height;
   protected Integer id;
   public int width;

   public IdRecord() {
   }

   public IdRecord(int id, int width, int height) {
      this.id = id;
      this.width = width;
      this.height = height;
   }

   public Integer getDefault() {
      return 0;
   }

   @Override
   public Integer getId() {
      return this.id;
   }

   @Override
   public void readFrom(DataInputStream stream) throws IOException {
      this.id = stream.readInt();
      this.width = stream.readInt();
      this.height = stream.readInt();
   }

   @Override
   public void writeTo(DataOutputStream stream) throws IOException {
      stream.writeInt(this.id);
      stream.writeInt(this.width);
      stream.writeInt(this.height);
   }
}
