/*
 * Holds a career kart's performance stats and six upgrade-level slots. applyUpgrade adds an
 * upgrade's first three values to the stats, and serialize/deSerialize copy the stats and levels
 * to and from a binary stream in one fixed order.
 */
package calsalio.engine;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CareerKart {

  public float power;
  public float handling;
  public float nitro;
  public float boostPower;
  public float boostTime;
  public float momentum;
  public int cost = 0;
  /**
   * Six level slots, each -1 until set. The getters read slot 0 for power, slot 1 for handling and
   * slot 2 for both nitro getters.
   */
  public int[] upgradeLevels = {-1, -1, -1, -1, -1, -1};

  public CareerKart(float _power, float _handling, float _nitro, float _boostPower, float _boostTime) {
    power = _power;
    handling = _handling;
    nitro = _nitro;
    boostPower = _boostPower;
    boostTime = _boostTime;
    momentum = 0.1f;
  }

  /**
   * Adds the increments to the stats only; upgradeLevels is not changed here.
   */
  public void applyUpgrade(Upgrade upgrade) {
    power += upgrade.addValues[0];
    handling += upgrade.addValues[1];
    nitro += upgrade.addValues[2];
  }

  /**
   * Reads five floats, then six ints, in exactly the order serialize writes them. momentum and
   * cost are not in the stream and keep their current values.
   */
  public void deSerialize(DataInputStream dis) throws IOException {
    power = dis.readFloat();
    handling = dis.readFloat();
    nitro = dis.readFloat();
    boostPower = dis.readFloat();
    boostTime = dis.readFloat();
    for (int i = 0; i < this.upgradeLevels.length; i++) {
      this.upgradeLevels[i] = dis.readInt();
    }
  }

  public int getHandlingLevel() {
    return this.upgradeLevels[1];
  }

  public int getNitro2Level() {
    return this.upgradeLevels[2];
  }

  public int getNitroLevel() {
    return this.upgradeLevels[2];
  }

  public int getPowerLevel() {
    return this.upgradeLevels[0];
  }

  public void serialize(DataOutputStream dos) throws IOException {
    dos.writeFloat(power);
    dos.writeFloat(handling);
    dos.writeFloat(nitro);
    dos.writeFloat(boostPower);
    dos.writeFloat(boostTime);
    for (int i = 0; i < this.upgradeLevels.length; i++) {
      dos.writeInt(this.upgradeLevels[i]);
    }
  }
}
