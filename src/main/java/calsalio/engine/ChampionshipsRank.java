/*
 * Pairs a player nickname with championship points and stores both in a binary stream as an int
 * followed by a modified-UTF string.
 */
package calsalio.engine;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ChampionshipsRank {

  public int totalPoints;    
  public String playerNick;


  public void deSerialize(DataInputStream dis) throws IOException
  {
    totalPoints = dis.readInt();
     playerNick = dis.readUTF();
  }
  
  public void serialize(DataOutputStream dos) throws IOException
  {
    dos.writeInt(totalPoints);
    dos.writeUTF(playerNick);
  }

}
