/*
 * Generates Pin Planner support files for the slave core into the project directory.
 * plugin_prepare registers a .ppx and a .ppf file, each named after the netlist top. plugin_start
 * then extracts the packaged utopia2_slave.ppx from the core's jar, renames it after the netlist
 * top and writes a small .ppf XML file that points at it, with a block name reflecting the
 * transmit or receive direction. getQuartusBin builds an OS-specific directory path under the
 * Quartus root.
 */
import altera.ipbu.flowbase.StaticValues;
import altera.ipbu.flowbase.plugin.BasePluginWorkerObject;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class UtopiaSlavePinPlannerPlugin extends BasePluginWorkerObject {
	protected void plugin_start() throws Exception {
		// The wizard is constructed first because the direction is then read from its static pg1
		// page.
		new JUtopiaSWizard();
		File projectDir;
		
		projectDir = new File(FLOW_MANAGER().getProjectDirectory());
		
		// For example a Transmit_Receive value of 1 gives the block name "utopia2_slave_tx"; any
		// other value gives "utopia2_slave_rx".
		String sTxRx = JUtopiaSWizard.pg1.getNumericPrivate("Transmit_Receive") == 1 ? "tx" : "rx";
		String sInterfaceType = "utopia2_slave";
		String sBlockName = sInterfaceType + "_" + sTxRx;
	
		// The jar is looked up at <core directory>/<core name>.jar. If it cannot be obtained,
		// extraction is skipped, but the rename and the .ppf writing still run.
		JarFile jarFile = OBJBASE().getFlowManager().getApplicationResourceManager()
								.getJarFileObject(OBJBASE().getFlowManager().getCoreDirectory() +
									 "/" + OBJBASE().getFlowManager().getCoreName() + ".jar");
			String szFilename = "utopia2_slave.ppx";
		if(jarFile != null)
			{
				Enumeration myenum = jarFile.entries();
				while (myenum.hasMoreElements())
				{
					JarEntry jarEntry = (JarEntry)myenum.nextElement();
					// Entries are matched by prefix, so every entry whose name begins with
					// utopia2_slave.ppx is extracted, each under the file name
					// StaticValues.getFullFileName returns. Entries for which that name is null or
					// blank are skipped.
					if( jarEntry.getName().startsWith(szFilename) )
					{
						String sFileName;
						
						sFileName = StaticValues.getFullFileName(jarEntry.getName());
						
						if( (sFileName != null) && (sFileName.trim().length() > 0) )
						{
							byte[] filedata = APP_RESOURCE().getResourceFromJar(jarEntry.getName());
							
							StaticValues.serializeBuffer(filedata,projectDir.getAbsolutePath()+"/"+sFileName);		
						}
					}
				}
			}
  		    // Rename new file
	        File source = new File(projectDir, "utopia2_slave.ppx");
	        File destination = new File(projectDir, FLOW_MANAGER().getNetlistTop() + ".ppx");
	        // The move is skipped when no file was extracted, and REPLACE_EXISTING overwrites a
	        // .ppx left from an earlier run.
	        if (source.exists())
	        	Files.move(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
			// Write the .ppf file that refers to the .ppx file
			FileWriter lineWriter = new FileWriter(new File(projectDir.getAbsolutePath(),FLOW_MANAGER().getNetlistTop() + ".ppf"), false);
			lineWriter.write("<?xml version=\"1.0\"?>" + StaticValues.NL);
			lineWriter.write("<pinplan blockname=\""+sBlockName +
				"\" fileref=\"./" + FLOW_MANAGER().getNetlistTop() + ".ppx" + "\"/>" +
				StaticValues.NL);
			lineWriter.flush();
			lineWriter.close();
		
		
	}

	protected void plugin_initialize() throws Exception {

	}

	protected void plugin_prepare() throws Exception {
	
	// Registers both generated files with their descriptions; the names built here must match the
	// ones plugin_start writes.
	PLUGIN_MANAGER().addGenerateTimeFile(FLOW_MANAGER().getNetlistTop() +	".ppx",
				"This XML file is a Pin Planner support file that Pin Planner automatically uses. This file must remain in the same directory as the " +
				FLOW_MANAGER().getNetlistTop() + ".ppf file.");
		PLUGIN_MANAGER().addGenerateTimeFile(FLOW_MANAGER().getNetlistTop() +
				".ppf",
				"This XML file describes the MegaCore pin attributes to the Quartus II Pin Planner. MegaCore pin attributes include pin direction, location, I/O standard assignments, and drive strength. If you launch the MegaWizard outside of the Pin Planner application, you must explicitly load this file to use Pin Planner.");
	
	

	}

	protected void plugin_stop() {
	}

	protected void plugin_uninitialize() throws Exception {
	}
	private String getQuartusBin() {
		final String SOL_DIRECTORY_STRING = "solaris";

		final String LIN_DIRECTORY_STRING = "linux";

		final String WIN_DIRECTORY_STRING = "bin";
		String path = null;
		String os = System.getProperty("os.name").toLowerCase();
		try {

			path = FLOW_MANAGER().getQuartusRootDir() + File.separator;

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Windows names match by prefix, while linux and sunos must match exactly. Any other OS
		// returns the root directory with its trailing separator and nothing appended.
		if (os.startsWith("windows")) {
			path += WIN_DIRECTORY_STRING;
		} else if (os.equals("linux"))
			path += LIN_DIRECTORY_STRING;
		else if (os.equals("sunos"))
			path += SOL_DIRECTORY_STRING;
		return path;
	}

}
