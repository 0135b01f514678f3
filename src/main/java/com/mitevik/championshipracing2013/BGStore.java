package com.mitevik.championshipracing2013;

import calsalio.core.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BGStore {
	private DataInputStream 	in 		= null;
	private DataOutputStream	out 	= null;
	private String 				storeName;

	private BGStore(InputStream inStream, OutputStream outStream, String name){
		
		storeName = name;
		
		if( null != inStream )
			in = new DataInputStream(inStream);
		
		if( null != outStream)
			out = new DataOutputStream(outStream);
	}
	
	public static BGStore openStoreToRead(String name){
		
		InputStream stream = InternalStorage.ReadFromFile(name);
		
		if(null != stream){
			return new BGStore(stream, null, name);
		}
		
		return null;
	}
	
	
	public static BGStore openStoreToWrite(String name){
		
		OutputStream stream = InternalStorage.WriteToFile(name);
		
		if(null != stream){
			return new BGStore(null, stream, name);
		}
		
		return null;
	}
	
	public DataInputStream getInStream (){
		
		return in;
	
	}
	
	public DataOutputStream getOutStream (){
		
		return out;
	
	}
	
	public static boolean checkStoreExists(String name){

		return InternalStorage.CheckFile(name);		
	
	}
	
	public static void delete(String name){
		
		InternalStorage.DeleteFile(name);
	
	}
	
	public void close(){
		
		try {
			if(null != in){
				in.close();
				in = null;
			}
			
			if(null != out){
				out.close();
				out = null;
			}
		} catch (IOException e) {
			Log.DEBUG_LOG(4, "Failed to close store + name: " + storeName);
			e.printStackTrace();
		}
	}
}
