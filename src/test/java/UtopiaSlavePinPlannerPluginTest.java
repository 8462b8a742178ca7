/*
 * These tests write a one-line variation CNX holding only the Transmit_Receive private into a
 * temporary project folder. They point the plug-in host at that folder through JVM-wide system
 * properties and run the plug-in by class name. They then check the .ppx and .ppf files it leaves.
 * Because the properties outlive a test, @After clears all three, including the core directory
 * that only one test sets.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import altera.ipbu.flowbase.plugin.PluginHost;

import java.io.File;
import java.nio.file.Files;
import java.util.jar.JarFile;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Pin Planner plug-in, run through its stages as IP Toolbench runs it at generation. */
public class UtopiaSlavePinPlannerPluginTest
{
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	// Writes the variation my_slave.cnx and runs the plug-in on it
	File generate(int transmitReceive) throws Exception
	{
		File project = m_folder.getRoot();
		// 0 asks for the receiver and 1 for the transmitter, as the rx and tx block names in the
		// two tests show.
		Files.write(new File(project, "my_slave.cnx").toPath(), ("private\tTransmit_Receive\t" + transmitReceive + "\n").getBytes());
		System.setProperty("iptb.project.directory", project.getPath());
		System.setProperty("iptb.netlist.top", "my_slave");
		PluginHost.main(new String[] { "UtopiaSlavePinPlannerPlugin" });
		return project;
	}

	@After
	public void clearProperties()
	{
		System.clearProperty("iptb.project.directory");
		System.clearProperty("iptb.netlist.top");
		System.clearProperty("iptb.core.directory");
	}

	static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	public void aReceiverGetsTheCorePpxAndARxPpf() throws Exception
	{
		File project = generate(0);
		byte[] ppx;
		try (JarFile core = new JarFile("target/utopia2_slave.jar"))
		{
			// The core's .ppx is read straight from the built jar, so the copy is compared byte
			// for byte.
			ppx = core.getInputStream(core.getEntry("utopia2_slave.ppx")).readAllBytes();
		}
		assertArrayEquals(ppx, Files.readAllBytes(new File(project, "my_slave.ppx").toPath()));
		// The copy must carry the variation's name, not the core's.
		assertFalse(new File(project, "utopia2_slave.ppx").exists());
		assertTrue(read(new File(project, "my_slave.ppf")).contains("<pinplan blockname=\"utopia2_slave_rx\" fileref=\"./my_slave.ppx\"/>"));
	}

	@Test
	public void withoutTheCoreJarNoPpxIsCopied() throws Exception
	{
		// This folder does not exist, so no core jar is found there and only the .ppf is written.
		System.setProperty("iptb.core.directory", new File(m_folder.getRoot(), "no_core").getPath());
		File project = generate(1);
		assertFalse(new File(project, "my_slave.ppx").exists());
		assertTrue(read(new File(project, "my_slave.ppf")).contains("blockname=\"utopia2_slave_tx\""));
	}
}
