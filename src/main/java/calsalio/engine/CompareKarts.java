/*
 * Ranks karts by race position, with a kart that is ahead counting as less. If both karts have
 * completed all laps, total time decides. Otherwise completed laps decide, then currentTrackID,
 * and on a full tie the direction from lh to rh measured against lh's heading. The two methods
 * differ only in how equal total times are treated.
 */
package calsalio.engine;

public class CompareKarts implements Compare {

  int numTracks;
  /**
   * Lap count that marks a finished kart; the constructor replaces the default of 1.
   */
  private int maxNumLaps = 1;

  public CompareKarts(int numLaps, int numTracks) {
    this.numTracks = numTracks;
    maxNumLaps = numLaps;
  }

  /**
   * Dot product of the unit vector from lh to rh with lh's heading in degrees; it is positive when
   * rh lies in front of lh's facing direction. Example: heading 0 with rh 3 units along +X gives
   * 1. Karts at the same spot give a zero distance and a NaN result, which fails the > 0 test.
   */
  private float getKartToKartOrientation(Kart lh, Kart rh) {
    float cosOfLocalPlayerOrientation = (float) Math.cos(Math.toRadians(lh.rotation));
    float sinOfLocalPlayerOrientation = (float) Math.sin(Math.toRadians(lh.rotation));
    float disX = (rh.position[0] - lh.position[0]);
    float disZ = (rh.position[2] - lh.position[2]);
    float dist = (float) Math.sqrt(disX * disX + disZ * disZ);
    disX /= dist;
    disZ /= dist;
    //get dot product
    return (disX * cosOfLocalPlayerOrientation + disZ * sinOfLocalPlayerOrientation);
  }

  public boolean lessThan(Object a, Object b) {
    boolean ret = true;
    Kart lh = (Kart) a;
    Kart rh = (Kart) b;

    // Only an equal or longer time makes this false, so a strictly faster finisher ranks ahead.
    if ( lh.numFinishedLaps == maxNumLaps && rh.numFinishedLaps == maxNumLaps) {
        if (lh.totalTime >= rh.totalTime) {
            ret = false;
        }
    } else {
        if (lh.numFinishedLaps <= rh.numFinishedLaps) {
            if (lh.numFinishedLaps < rh.numFinishedLaps) {
                ret = false;
            } else { // laps are equal
      
                if (lh.currentTrackID <= rh.currentTrackID) {
                    if (lh.currentTrackID < rh.currentTrackID) {
                        ret = false;
                    } else {               
                         // Reached only with equal laps and equal currentTrackID; the result stays
                         // true only when rh lies ahead along lh's heading.
                         if (!(getKartToKartOrientation(lh, rh) > 0)) {
                            ret = false;
                        }               
                    }
                }
            }
        }
    }
    return ret;
}


  
  public boolean lessThanOrEqual(Object a, Object b) {
    boolean ret = true;
    Kart lh = (Kart) a;
    Kart rh = (Kart) b;

    if (lh.numFinishedLaps == maxNumLaps && rh.numFinishedLaps == maxNumLaps) {
      if (lh.totalTime > rh.totalTime) {
        ret = false;
      }
    } else {
        if (lh.numFinishedLaps <= rh.numFinishedLaps) {
            if (lh.numFinishedLaps < rh.numFinishedLaps) {
                ret = false;
            } else { // laps are equal
                if (lh.currentTrackID <= rh.currentTrackID) {
                    if (lh.currentTrackID < rh.currentTrackID) {
                        ret = false;
                    } else {
                        if (!(getKartToKartOrientation(lh, rh) > 0)) {
                            ret = false;
                        }
                    }
                }
            }
        }
    }
    return ret;
  }
}
