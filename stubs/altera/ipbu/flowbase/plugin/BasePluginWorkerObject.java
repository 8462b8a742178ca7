// stand-in for Altera's JWizard framework / IP Toolbench flow base
package altera.ipbu.flowbase.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarFile;

/**
 * An IP Toolbench plug-in, run at generation through its five stages.
 * The flow manager's values come from system properties (iptb.*).
 */
public abstract class BasePluginWorkerObject
{
	private final FlowManager m_flowManager = new FlowManager();
	private final PluginManager m_pluginManager = new PluginManager();

	protected abstract void plugin_initialize() throws Exception;
	protected abstract void plugin_prepare() throws Exception;
	protected abstract void plugin_start() throws Exception;
	protected abstract void plugin_stop() throws Exception;
	protected abstract void plugin_uninitialize() throws Exception;

	protected FlowManager FLOW_MANAGER()
	{
		return m_flowManager;
	}

	protected BasePluginWorkerObject OBJBASE()
	{
		return this;
	}

	public FlowManager getFlowManager()
	{
		return m_flowManager;
	}

	protected ApplicationResourceManager APP_RESOURCE()
	{
		return m_flowManager.getApplicationResourceManager();
	}

	protected PluginManager PLUGIN_MANAGER()
	{
		return m_pluginManager;
	}

	public static class FlowManager
	{
		private final ApplicationResourceManager m_resources = new ApplicationResourceManager();

		public String getProjectDirectory()
		{
			return System.getProperty("iptb.project.directory");
		}

		public String getNetlistTop()
		{
			return System.getProperty("iptb.netlist.top");
		}

		public String getCoreDirectory()
		{
			return System.getProperty("iptb.core.directory", "target");
		}

		public String getCoreName()
		{
			return System.getProperty("iptb.core.name", "utopia2_slave");
		}

		public String getQuartusRootDir()
		{
			return System.getProperty("iptb.quartus.root");
		}

		public ApplicationResourceManager getApplicationResourceManager()
		{
			return m_resources;
		}
	}

	// Reads entries from the jar it last opened
	public static class ApplicationResourceManager
	{
		private JarFile m_jar;

		// null where there is no such jar
		public JarFile getJarFileObject(String path) throws IOException
		{
			m_jar = new File(path).isFile() ? new JarFile(path) : null;
			return m_jar;
		}

		public byte[] getResourceFromJar(String entryName) throws IOException
		{
			try (InputStream in = m_jar.getInputStream(m_jar.getEntry(entryName)))
			{
				return in.readAllBytes();
			}
		}
	}

	public static class PluginManager
	{
		private final Map<String, String> m_generateTimeFiles = new LinkedHashMap<>();

		public void addGenerateTimeFile(String name, String description)
		{
			m_generateTimeFiles.put(name, description);
		}

		public Map<String, String> getGenerateTimeFiles()
		{
			return m_generateTimeFiles;
		}
	}
}
