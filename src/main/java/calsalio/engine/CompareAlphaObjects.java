/*
 * Orders GameObjects by squared distance from the camera in the X–Z plane, ignoring height. The
 * farther object counts as less, so a sort that places lesser items first runs from far to near.
 */
package calsalio.engine;

public class CompareAlphaObjects implements Compare
{
    float x1,x2,z1,z2;
    /**
     * Scratch arrays reused by every comparison; each call overwrites them along with x1, x2, z1
     * and z2.
     */
    float[] lhPos=new float[3],rhPos=new float[3],cPos=new float[3];
    
    public boolean lessThan(Object a,Object b)
    {
        GameObject lh=(GameObject)a;
        GameObject rh=(GameObject)b;
     
        lh.getPosition(lhPos);
        rh.getPosition(rhPos);
        
        CameraManager.getCameraPosition(cPos);
    
        x1=lhPos[0]-cPos[0];
        x2=rhPos[0]-cPos[0];
        
        z1=lhPos[2]-cPos[2];
        z2=rhPos[2]-cPos[2];
        
        // Equal distances give false here and true in lessThanOrEqual.
        return (x1*x1+z1*z1)>(x2*x2+z2*z2);
    }

    public boolean lessThanOrEqual(Object a,Object b)
    {
        GameObject lh=(GameObject)a;
        GameObject rh=(GameObject)b;
        
        lh.getPosition(lhPos);
        rh.getPosition(rhPos);
        
        CameraManager.getCameraPosition(cPos);
        
        x1=lhPos[0]-cPos[0];
        x2=rhPos[0]-cPos[0];
        
        z1=lhPos[2]-cPos[2];
        z2=rhPos[2]-cPos[2];
        
        return (x1*x1+z1*z1)>=(x2*x2+z2*z2);
    }
}
