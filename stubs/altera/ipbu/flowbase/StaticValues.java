// stand-in for Altera's JWizard framework / IP Toolbench flow base
package altera.ipbu.flowbase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StaticValues
{
	public static final String NL = System.lineSeparator();

	private StaticValues() {}

	// The file name of a jar entry, without its folders
	public static String getFullFileName(String entryName)
	{
		return new File(entryName).getName();
	}

	public static void serializeBuffer(byte[] buffer, String path) throws IOException
	{
		Files.write(Paths.get(path), buffer);
	}
}
