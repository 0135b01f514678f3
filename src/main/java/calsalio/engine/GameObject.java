/*
 * Builds one placed scene object from a binary stream and renders it. The stream gives a
 * length-prefixed name, which is used to load a template from the file "<name>.G", and then 16
 * floats that become that template's matrix. Position queries and rendering all go through that
 * template, and rendering does nothing when it failed to load.
 */
package calsalio.engine;

import calsalio.core.Log;
import calsalio.graphic3d.CGObject;
import calsalio.graphic3d.Graphics3D;
import calsalio.graphic3d.MatrixF44;

import java.io.DataInputStream;
import java.io.IOException;

public class GameObject 
{
	public CGObject  		referenceTemplate;
	
	MatrixF44 		transform = new MatrixF44();
	
	/**
	 * Returns null, not a half-built object, when reading throws an IOException, so callers must
	 * check the result.
	 */
	public	static 	GameObject	createFromStream(DataInputStream _Stream)	
	{		  
		GameObject	l_Object = new GameObject();
		
		try {
			l_Object.deSerialize(_Stream);
		} catch (IOException e) {
			Log.DEBUG_LOG(4,"Track object loading failed");
			e.printStackTrace();
			l_Object = null;
		}

		return l_Object;
	}
			
	/**
	 * The stream must hold an int byte count, that many name bytes, then 16 floats.
	 */
	public 	void	deSerialize(DataInputStream _Stream) throws IOException
	{
	   	 int 	l_Size = _Stream.readInt();
	   	 byte	l_Buffer[] = new byte[l_Size];
	   	 _Stream.read(l_Buffer, 0, l_Size);
	   	 String	l_ObjectName = new String(l_Buffer);
	   	 		   	 		   	 
	   	 Log.DEBUG_LOG(16,"Track object: " + l_ObjectName);
	   	 
	   	 referenceTemplate =   CGObject.CreateObject(l_ObjectName + ".G");
	   	 if (referenceTemplate == null)
	   	 	Log.DEBUG_LOG(16,"Referencing object: " + l_ObjectName + " - FAILED");
	   	 
	   	 // The 16 floats are read even when the template failed to load, so the stream stays
	   	 // positioned at the start of the next record.
	   	 float l_Matrix[] = new float[16];
	   	 for(int i=0;i<16;i++)	   	 
	   		 l_Matrix[i] = _Stream.readFloat();	   	 
	   		   	 
	   	 if (referenceTemplate != null)
	   	 {
	   		referenceTemplate.SetMatrix(l_Matrix);	   		
	   	 }
	}
	
	/**
	 * Needs a loaded template. It copies elements 12, 13 and 14 of the template's global matrix
	 * into _Position[0..2], so the array needs at least three slots.
	 */
	public	void 		getPosition(float _Position[])
	{
		_Position[0] = referenceTemplate.m_GlobalMatrix[12];
		_Position[1] = referenceTemplate.m_GlobalMatrix[13];
		_Position[2] = referenceTemplate.m_GlobalMatrix[14];
		
	}
	
	public		boolean		isFirstPass(){return false;}
	public		boolean		isTransparent(){return false;}
	
	public		void		render(Graphics3D _Graphics)
	{
		if (referenceTemplate != null)
		{
			referenceTemplate.Render();
		}
	}		
	
	
}
