// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.CnxItems;

import JWizard.WizardPages.JWizardPage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The variation's CNX, shared by every panel: privates, modules, ports,
 * connections and constants. The file holds one item a line, its fields
 * separated by tabs: the kind and the name, then the item's values.
 */
public final class Cnx implements CnxItemConsts
{
	private static final Map<String, String> s_items = new LinkedHashMap<>();
	private static final List<JWizardPage> s_pages = new ArrayList<>();

	private Cnx() {}

	// Forget the CNX in memory, read the file where it exists; pages hear of changed privates
	public static void load(File file, Collection<JWizardPage> pages) throws IOException
	{
		s_items.clear();
		s_pages.clear();
		s_pages.addAll(pages);
		if (file.isFile())
			for (String line : Files.readAllLines(file.toPath()))
			{
				String[] fields = line.split("\t", 3);
				if (fields.length > 1)
					s_items.put(fields[0] + "\t" + fields[1], fields.length > 2 ? fields[2] : "");
			}
	}

	public static void save(File file) throws IOException
	{
		List<String> lines = new ArrayList<>();
		for (Map.Entry<String, String> item : s_items.entrySet())
			lines.add(item.getValue().isEmpty() ? item.getKey() : item.getKey() + "\t" + item.getValue());
		Files.write(file.toPath(), lines);
	}

	public static int getNumericPrivate(String name, int defaultValue)
	{
		String value = s_items.get("private\t" + name);
		return value == null ? defaultValue : Integer.parseInt(value);
	}

	public static void setNumericPrivate(String name, int value)
	{
		String text = String.valueOf(value);
		if (text.equals(s_items.put("private\t" + name, text)))
			return;
		for (JWizardPage page : new ArrayList<>(s_pages))
			page.onStateChanged(name, new CnxPrivate(text), CNX_PRIVATE);
	}

	public static void removePrivate(String name)
	{
		s_items.remove("private\t" + name);
	}

	public static void setModule(String name)
	{
		s_items.put("module\t" + name, "");
	}

	// Removing the module also removes the connections to its ports (the '@' names)
	public static void removeModule(String name)
	{
		if (s_items.remove("module\t" + name) != null)
			s_items.entrySet().removeIf(item -> item.getKey().startsWith("connect\t") && (item.getKey() + item.getValue()).contains("@"));
	}

	public static void setPort(String name, String direction, int width, String defaultValue)
	{
		s_items.put("port\t" + name, direction + "\t" + width + (defaultValue == null ? "" : "\t" + defaultValue));
	}

	public static void removePort(String name)
	{
		s_items.remove("port\t" + name);
	}

	public static void setConnect(String to, String from, int width)
	{
		s_items.put("connect\t" + to, from + "\t" + width);
	}

	public static void setNumericConstant(String name, int value)
	{
		s_items.put("constant\t" + name, String.valueOf(value));
	}
}
