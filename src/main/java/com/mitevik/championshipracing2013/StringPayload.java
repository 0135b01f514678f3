package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** {@link PayloadRecord} containing a text string. */
public class StringPayload extends AbstractAction {

  public String text;

  @Override
  public Integer getId() {
    return ConfigKeys.TEXT_PAYLOAD_ID;
  }
  
  @Override
  public void readFrom(DataInputStream inputStream) throws IOException {
    text = inputStream.readUTF();
  }
  
  @Override
  public void writeTo(DataOutputStream outputStream) throws IOException {
    outputStream.writeUTF(text);
  }
  
  @Override
  public AppVersion getCategory() {
    return AppVersion.V3_0_0;
  }
}
