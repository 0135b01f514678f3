package calsalio.engine;

import calsalio.core.Log;

import com.mitevik.championshipracing2013.FileManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class GameParamsFile 
{
	//This class is only used for loading.
	GameParamsFile()
	{
	}

	public	void		LoadFrom(String _FileName)
	{
		loadFile(_FileName);
		
		Log.DEBUG_LOG(16,"ParamsFile loadFile OK...");
		
	}
	
	protected	void	loadFile(String path)
	{		
		
		int	c;

		StringBuffer fileData = new StringBuffer();
		InputStream inp = FileManager.OpenFile(path);
		
		try
		{
			// Each byte becomes one char, so multi-byte text is not decoded.
			while ((c = inp.read()) !=-1)
			{
				fileData.append((char)c);
				
			}
		}catch (IOException e)
		{
			e.printStackTrace();
		}
		
		try {
			inp.close();
		} catch (IOException e) {			
			e.printStackTrace();
		}		
		
		//Until here the file data is in the stringBuffer.
		Vector lines = new Vector();
		StringBuffer tmp = new StringBuffer();
		
		int length =fileData.length();
		int i;
		int j;
		
		for (i=0;i<length;i++)
		{
			char character = fileData.charAt(i);
			
			if (character !='\r' && character !='\n')
			{
				//Append the char to the tmp buffer.
				tmp.append(character);
			} else
			{
				//Store the tmp buffer in the vector
				lines.addElement(tmp.toString());
				tmp.delete(0,fileData.length());
				// Also skips the character after the break, consuming the LF of a CR LF pair.
				i++;
			}
		}
		
		//Add the last part
		if (tmp.length()>0)
		{
			lines.addElement(tmp.toString());
			tmp.delete(0,fileData.length());
		}
		//Now process each line
		for (i=0;i<lines.size();i++)
		{
			boolean headerProcessed = false;
			String line = (String)lines.elementAt(i);
			String variable = null;
			
			float value = 0.0f;			
			int lineLength = line.length();
			int posOfData = 0;
						
			// Splits only at the first '='; later '=' characters stay in the value text.
			for (j=0;j<lineLength ;j++)
			{
				char character = line.charAt(j);
				
				if (character !='=')
				{
					tmp.append(character);
				}
				else
				{
					variable = tmp.toString();
					headerProcessed = true;
					
					posOfData = j+1;
					
					tmp.delete(0,tmp.length());					
					break;
				}
			}//for (j=0;j<lineLength ;j++)
			
			
			if (headerProcessed)
			{
				//tmp should be empty start collecting from (last.pos)+1
				for (j=posOfData;j<lineLength;j++)
				{
					tmp.append(line.charAt(j));
				}
				
				// The value text must parse as a float, otherwise NumberFormatException leaves
				// this method. Values are only logged here.
				value = Float.parseFloat(tmp.toString());				
				tmp.delete(0,tmp.length());
				
				Log.DEBUG_LOG(16,variable +" = " + value);
			}
			
		}//for (i=0;i<lines.size();i++)
	}
	
	
}
