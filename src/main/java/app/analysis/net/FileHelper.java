package app.analysis.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileHelper
{
	public String readFile(String path) {
		File file = new File(path);   
		// 判斷文件是否存在?   
		if (file.exists())
		try {
			FileInputStream fis = new FileInputStream(file);
	
			InputStreamReader isr = new InputStreamReader(fis);
			BufferedReader br = new BufferedReader(isr);
	
			String tmp;
			String result = "";
			try {
				while( (tmp = br.readLine()) != null ) {
					result += tmp;  
				}
			} finally {
				fis.close();
			}
	
		
			if (result.length() == 0)
			{
				return null;
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public boolean writeFile(String str, String path)
	{
		Log.v("test", "writeStringToFile:"+path);
		File file = new File(path);
		try {
			if (!file.exists())
			{       
				file.createNewFile();       
			}
			
			FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter out = new OutputStreamWriter(fos);		
			try {
				out.write(str);
			} finally {
				out.close();
			}
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
}
