package com.mitevik.championshipracing2013;

import calsalio.core.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class InternalStorage {
    
    // Boolean Function to check if file exists
    public static boolean CheckFile(String filename) {
        String[] fnames = AppActivity.context.fileList();
        for(int i = 0;i < fnames.length;i++){
            // Interning both names makes == compare contents, as equals would; a null filename
            // throws here, and an empty file list returns false.
            if(fnames[i].intern() == filename.intern()){
            	return true;
            }
        }	
	return false;
    }
    
    // Deletes one file, returns true on success
    public static boolean DeleteFile(String filename){
    	return AppActivity.context.deleteFile(filename);    	   	
    }
    
    // return null if file could not be opened, e.g. does not exist    
    public static InputStream ReadFromFile(String filename) {
    	InputStream is = null;
    	    	
    	// Open the file for reading
    	try {
    		is = AppActivity.context.openFileInput(filename);
			Log.DEBUG_LOG(16, "Store opened for read sucessfully:"+filename);
		}
    	catch (Exception e) {
			Log.DEBUG_LOG(4, "Could not open file: "+filename);
			e.printStackTrace();
		}
    	
    	// The caller owns the returned stream and must close it.
    	return(is);
    }

    // return the stream if file could be created and opened, null if not
    public static OutputStream WriteToFile(String filename) {

    	OutputStream os = null;

    	// Open the file for writing
    	try {
    		// Mode 0 is MODE_PRIVATE, so the file is created or its old contents replaced. Any
    		// failure is swallowed unlogged, and callers see only null.
    		os = AppActivity.context.openFileOutput(filename, 0);
			Log.DEBUG_LOG(16, "Store opened for write sucessfully:"+filename);
		}
    	catch (Exception e) {}

    	return(os);
    }

}
