package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A record that can be serialized to or deserialized from a stream. */
public interface StreamedItem extends KeyedItem {

  /** Reads from the input stream. */
  void readFrom(DataInputStream inputStream)
      throws IOException, IllegalAccessException, InstantiationException;

  /** Writes to the output stream. */
  void writeTo(DataOutputStream outputStream)
    throws IOException;
}
