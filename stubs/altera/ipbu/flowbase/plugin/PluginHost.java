// stand-in for Altera's JWizard framework / IP Toolbench flow base
package altera.ipbu.flowbase.plugin;

import JWizard.CnxItems.Cnx;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * Does IP Toolbench's part at generation: loads the variation's CNX
 * (<project dir>/<top>.cnx), runs the named plug-in's five stages and
 * prints each generated file with its description.
 */
public final class PluginHost
{
	private PluginHost() {}

	public static void main(String[] args) throws Exception
	{
		BasePluginWorkerObject.FlowManager flow = new BasePluginWorkerObject.FlowManager();
		File cnxFile = new File(String.valueOf(flow.getProjectDirectory()), flow.getNetlistTop() + ".cnx");
		if (args.length != 1 || !cnxFile.isFile())
		{
			System.err.println("usage: java -Diptb.project.directory=DIR -Diptb.netlist.top=TOP"
					+ " -cp target/utopia2_slave.jar altera.ipbu.flowbase.plugin.PluginHost PLUGIN_CLASS"
					+ " (DIR/TOP.cnx written by the wizard)");
			System.exit(2);
		}
		Cnx.load(cnxFile, Collections.emptyList());
		BasePluginWorkerObject plugin = (BasePluginWorkerObject) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		plugin.plugin_initialize();
		plugin.plugin_prepare();
		plugin.plugin_start();
		plugin.plugin_stop();
		plugin.plugin_uninitialize();
		for (Map.Entry<String, String> file : plugin.PLUGIN_MANAGER().getGenerateTimeFiles().entrySet())
			System.out.println(file.getKey() + ": " + file.getValue());
	}
}
