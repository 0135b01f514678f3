package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Formatter;

public class IntPairRecord implements StreamedItem {
  
  public static final IntPairRecord EMPTY = new IntegerPairMessage(-1, -1);
  
  private Integer id;
  private Integer value;
  
  public IntPairRecord() {
    // used for deserialization
  }
  
  public IntPairRecord(Integer id, Integer value) {
    this.id = id;
    this.value = value;
  }
  
  @Override
  public Integer getId() {
    return id;
  }
  
  @Override
  public void readFrom(DataInputStream inputStream) throws IOException {
    id = Integer.valueOf(inputStream.readInt());
    value = Integer.valueOf(inputStream.readInt());
  }
  
  @Override
  public void writeTo(DataOutputStream outputStream) throws IOException {
    outputStream.writeInt(id.intValue());
    outputStream.writeInt(value.intValue());
  }
  
  public Integer getValue() {
    return value;
  }
  
  @Override
  public String toString() {
    Formatter formatter = new Formatter();
    String hexString = formatter.format(
      "%1$08X", new Object[] { id }).toString();
    return getClass().getSimpleName() +
        "{0x" + hexString + "}=" +
        "'" + value + "'";
  }
}
