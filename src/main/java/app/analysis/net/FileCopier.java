/*
 * Recursively copies a directory tree. Files are streamed across in 5 KB chunks, subdirectories go
 * through a recursive call, and target directories are created on the way. Any exception ends the
 * copy and is only printed, and files already copied remain.
 */
package app.analysis.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileCopier
{
	public final void copyDirectory(String sourceDir, String targetDir)
	{
		try
		{
			(new File(targetDir)).mkdirs();
			File src = new File(sourceDir);
			String[] files = src.list();
			int fileNum = files.length;
			for (int i = 0; i < fileNum; i++)
			{
				File temp = null;
				// Avoids a doubled separator when sourceDir already ends with one.
				if (sourceDir.endsWith(File.separator))
				{
					temp = new File(sourceDir + files[i]);
				}
				else
				{
					temp = new File(sourceDir + File.separator + files[i]);
				}

				if (temp.isFile())
				{
					FileInputStream fis = new FileInputStream(temp);
					FileOutputStream output = new FileOutputStream(targetDir + "/"
							+ temp.getName());
					byte[] b = new byte[1024 * 5];
					int len;
					try
					{
						while ((len = fis.read(b)) != -1)
						{
							output.write(b, 0, len);
						}
						output.flush();
					}
					finally
					{
						output.close();
						fis.close();
					}
				}
				if (temp.isDirectory())
				{
					copyDirectory(sourceDir + "/" + files[i], targetDir + "/" + files[i]);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
