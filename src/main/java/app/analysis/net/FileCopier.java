package app.analysis.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileCopier
{
	public final void copyDirectory(String sr, String tg)
	{
		try
		{
			(new File(tg)).mkdirs();
			File src = new File(sr);
			String[] files = src.list();
			int fileNum = files.length;
			for (int i = 0; i < fileNum; i++)
			{
				File temp = null;
				if (sr.endsWith(File.separator))
				{
					temp = new File(sr + files[i]);
				}
				else
				{
					temp = new File(sr + File.separator + files[i]);
				}

				if (temp.isFile())
				{
					FileInputStream fis = new FileInputStream(temp);
					FileOutputStream output = new FileOutputStream(tg + "/"
							+ (temp.getName()).toString());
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
					copyDirectory(sr + "/" + files[i], tg + "/" + files[i]);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
