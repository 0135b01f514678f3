package com.mitevik.championshipracing2013;

import java.io.InputStream;

public class FileManager {

	/**
	 * Opens an InputStream at the given file location.
	 * 
	 * @param filename
	 * @return
	 */
	public static InputStream OpenFile(String filename) {

		String modifiedFilename;

		if (filename.charAt(0) == '/')
			modifiedFilename = filename.substring(1);// ommit slash char;
		else
			modifiedFilename = filename;

		InputStream fis = null;
		int errCount = 0;
		while (fis == null && errCount < 1) {
			try {
				fis = AppActivity.context.getAssets().open(modifiedFilename);
			} catch (Exception e) {
				System.out.println("ERROR: COULD NOT OPEN FILE "
						+ modifiedFilename);
				errCount++;
			}
		}
		return fis;

	}
	
	
	/**
	 * Opens an InputStream at the given file location. Converts filename returned to upper case.
	 *
	 * @param filename
	 * @return
	 */
	public static InputStream OpenFileUpper(String filename) {

		String modifiedFilename;

		if (filename.charAt(0) == '/')
			modifiedFilename = filename.substring(1);// ommit slash char;
		else
			modifiedFilename = filename;
			
		modifiedFilename = modifiedFilename.toUpperCase ();
		
		InputStream fis = null;
		int errCount = 0;
		while (fis == null && errCount < 1) {
			try {
				fis = AppActivity.context.getAssets().open(modifiedFilename);
			} catch (Exception e) {
				System.out.println("ERROR: COULD NOT OPEN FILE "
						+ modifiedFilename);
				errCount++;
			}
		}
		return fis;

	}

	

}
