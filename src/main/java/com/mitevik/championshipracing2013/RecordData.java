package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RecordData extends BaseCountedMessage
{
  public String key;
  public int count3;
  public String title;
  public String subtitle;
  public String category;
  public long timestamp;
  public String imageUrl;
  public String linkUrl;
  public String description;
  public String footer;

  @Override
  public Integer getId()
  {
    return Constants.MSG_RECORD_DATA;
  }

  @Override
  public void readFrom(DataInputStream stream)
    throws IOException
  {
    this.key = stream.readUTF();
    this.count3 = stream.readInt();
    this.title = stream.readUTF();
    this.subtitle = stream.readUTF();
    this.category = stream.readUTF();
    this.timestamp = stream.readLong();
    this.imageUrl = stream.readUTF();
    this.linkUrl = stream.readUTF();
    this.description = stream.readUTF();
    this.footer = stream.readUTF();
  }

  @Override
  public void writeTo(DataOutputStream stream)
    throws IOException
  {
    stream.writeUTF(this.key);
    stream.writeInt(this.count3);
    stream.writeUTF(this.title);
    stream.writeUTF(this.subtitle);
    stream.writeUTF(this.category);
    stream.writeLong(this.timestamp);
    stream.writeUTF(this.imageUrl);
    stream.writeUTF(this.linkUrl);
    stream.writeUTF(this.description);
    stream.writeUTF(this.footer);
  }

  @Override
  public AppVersion getCategory()
  {
    return AppVersion.V3_4_0;
  }
}
