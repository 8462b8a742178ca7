/*
 * These tests start the wizard on a CNX file in a temporary folder through WizardDriver, which
 * runs the wizard's entry point on its own thread and waits for its dialog. They then click page
 * buttons and the window's Next, Finish or Cancel on the event thread. Most tests end with Finish,
 * which waits for the entry point to return and gives back the saved file's lines. Those lines are
 * checked as exact tab-joined texts built with item. Tests that open a second driver in the same
 * folder reopen the file the first Finish wrote, so they check that saved choices come back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What the wizard does, each part run through its window and the pages' own buttons. */
public class JUtopiaSWizardTest
{
	/**
	 * Each test gets a new empty folder that is deleted afterwards, so the CNX file is absent when
	 * a test starts unless that test wrote it.
	 */
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	/**
	 * These copies are taken once, when this test class is initialized, so a later reassignment of
	 * JUtopiaSWizard.pg1 or pg2 would not reach them.
	 */
	static final UtopiaSWizardPage1 pg1 = JUtopiaSWizard.pg1;
	static final UtopiaSWizardPage2 pg2 = JUtopiaSWizard.pg2;

	// A test that failed leaves no window behind for the next one
	@After
	public void closeWindows() throws Exception
	{
		// Swing components are touched only on the event thread, and invokeAndWait holds the next
		// test back until every window is disposed.
		SwingUtilities.invokeAndWait(() -> {
			// Window.getWindows also lists windows that are already disposed, and disposing one
			// again does no harm.
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}

	File cnxFile()
	{
		// The same path on every call within a test, so a second WizardDriver reopens what the
		// first one's Finish saved.
		return new File(m_folder.getRoot(), "my_slave.cnx");
	}

	// A CNX line: its fields joined by tabs
	static String item(String... fields)
	{
		// For example, item("port", "tx_data", "") gives "port\ttx_data\t", with a trailing tab.
		return String.join("\t", fields);
	}

	static boolean hasPort(List<String> cnx, String name)
	{
		// The empty last field adds a closing tab to the prefix, so checking "tx_clk" cannot match
		// a port whose name only begins with tx_clk.
		return cnx.stream().anyMatch(line -> line.startsWith(item("port", name, "")));
	}

	// Sets two privates in the CNX file, as a regenerate with changed parameters does
	void setPrivates(String transmitReceive, String atlantic) throws Exception
	{
		List<String> lines = Files.readAllLines(cnxFile().toPath());
		// Lines are matched by prefix and replaced whole, and every other line is kept unchanged;
		// a private that is missing from the file is not added.
		lines.replaceAll(line -> line.startsWith(item("private", "Transmit_Receive", "")) ? item("private", "Transmit_Receive", transmitReceive)
				: line.startsWith(item("private", "Atlantic", "")) ? item("private", "Atlantic", atlantic) : line);
		// Files.write with no options creates or truncates the file, so the result holds only the
		// edited lines.
		Files.write(cnxFile().toPath(), lines);
	}

	@Test
	public void startShowsPageOneThenTheOptionsAndFinishWritesTheCore() throws Exception
	{
		// This test alone starts through iptb_main, while the other tests use main.
		WizardDriver wizard = new WizardDriver(cnxFile(), JUtopiaSWizard::iptb_main);
		assertTrue(pg1.isShowing() && pg1.pg1Showing);
		// On a file that does not exist yet, transmit is the selected choice.
		assertTrue(pg1.m_transRecPanel.m_transmitButton.isSelected());
		wizard.press("Next >");
		assertTrue(pg2.isShowing() && pg2.pg2Showing && !pg1.isShowing());
		assertEquals(ParityCheckGenPanel.CHECK_TITLE_STRING, pg2.m_parityCheckGenPanel.hintLabel.getText());
		assertFalse(pg2.m_slaveAddressPanel.m_addressCombo.isEnabled());
		List<String> cnx = wizard.finish();
		assertTrue(cnx.contains(item("private", "Transmit_Receive", "1")));
		assertTrue(cnx.contains(item("module", "slavetx")));
		// The fifth field, GND, is the port's default value; a port without one has only four
		// fields, as on rx_data below.
		assertTrue(cnx.contains(item("port", "tx_data", "input", "8", "GND")));
		assertTrue(cnx.contains(item("connect", "tx_clav", "@tx_clav", "1")));
		// The expected from value keeps its leading space, so an exact match needs " 0" and not
		// "0".
		assertTrue(cnx.contains(item("connect", "@tx_user_bytes", " 0", "2")));
		// The width constants are one less than the bus width: 8-bit data ports give 7 here, and
		// 16-bit ports give 15 in the bus width test.
		assertTrue(cnx.contains(item("constant", "slave_utopia_width", "7")));
		assertTrue(cnx.contains(item("constant", "slave_user_width", "7")));
	}

	@Test
	public void receiverSwapsTheTransmitterPorts() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		WizardDriver.click(pg1.m_transRecPanel.m_receiveButton);
		List<String> cnx = wizard.finish();
		assertTrue(cnx.contains(item("private", "Transmit_Receive", "0")));
		assertTrue(cnx.contains(item("module", "slaverx")));
		assertTrue(cnx.contains(item("port", "rx_data", "output", "8")));
		assertTrue(cnx.contains(item("connect", "@rx_enb", "rx_enb", "1")));
		// A receiver must drop the transmitter's ports, not just add its own.
		assertFalse(hasPort(cnx, "tx_clk") || hasPort(cnx, "phy_tx_data"));
	}

	@Test
	public void atlanticSwapsThePhyPortsAndHidesThePipeline() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		WizardDriver.click(pg1.m_AtlanticPanel.m_atlanticButton);
		wizard.press("Next >");
		// The pipeline panel must be hidden by the time page two shows.
		assertFalse(pg2.m_pipelinePanel.isVisible());
		List<String> cnx = wizard.finish();
		assertTrue(cnx.contains(item("module", "slavetx_atlantic")));
		assertTrue(cnx.contains(item("port", "phy_tx_dat", "output", "8")));
		assertTrue(cnx.contains(item("port", "phy_tx_ena", "input", "1")));
		assertFalse(hasPort(cnx, "phy_tx_data") || hasPort(cnx, "phy_tx_enb"));
		// No connect line may name the pipeline input once Atlantic is chosen.
		assertFalse(cnx.stream().anyMatch(line -> line.contains("@phy_tx_pipe_mode")));
	}

	@Test
	public void sphyAndMphySwitchTheAddressPortAndTheSlaveAddress() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		wizard.press("Next >");
		// The address combo follows the mode both ways: enabled by MPHY, disabled again by SPHY.
		WizardDriver.click(pg2.m_sphyMphyPanel.m_mphyButton);
		assertTrue(pg2.m_slaveAddressPanel.m_addressCombo.isEnabled());
		WizardDriver.click(pg2.m_sphyMphyPanel.m_sphyButton);
		assertFalse(pg2.m_slaveAddressPanel.m_addressCombo.isEnabled());
		List<String> cnx = wizard.finish();
		// With SPHY the address is not a port; it is tied to a constant five bits wide.
		assertFalse(hasPort(cnx, "tx_addr"));
		assertTrue(cnx.contains(item("connect", "@tx_addr", " 10", "5")));
		assertTrue(cnx.contains(item("connect", "@tx_phy_mode", "VCC", "1")));
	}

	@Test
	public void busWidthsSizeTheDataPortsAndA16BitLocalBusDrops53ByteCells() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		WizardDriver.click(pg1.m_transRecPanel.m_receiveButton);
		wizard.press("Next >");
		WizardDriver.click(pg2.m_sphyMphyPanel.m_mphyButton);
		// The clicks come in this order so that 53 is already selected when the 16-bit user bus is
		// chosen; that choice must move the selection to 52 and disable 53.
		WizardDriver.click(pg2.m_utopiaBusWidthPanel.m_w16Button);
		WizardDriver.click(pg2.m_cellSizePanel.m_s53Button);
		WizardDriver.click(pg2.m_userBusWidthPanel.m_w16Button);
		assertTrue(pg2.m_cellSizePanel.m_s52Button.isSelected());
		assertFalse(pg2.m_cellSizePanel.m_s53Button.isEnabled());
		List<String> cnx = wizard.finish();
		assertTrue(cnx.contains(item("module", "slaverx")));
		// MPHY adds a 5-bit address input on the receiver.
		assertTrue(cnx.contains(item("port", "rx_addr", "input", "5")));
		assertTrue(cnx.contains(item("port", "rx_data", "output", "16")));
		assertTrue(cnx.contains(item("port", "phy_rx_data", "input", "16", "GND")));
		assertTrue(cnx.contains(item("private", "Cell_Size", "52")));
		assertTrue(cnx.contains(item("connect", "@rx_user_bytes", " 0", "2")));
		assertTrue(cnx.contains(item("connect", "@rx_ut_width", "VCC", "1")));
		assertTrue(cnx.contains(item("constant", "slave_utopia_width", "15")));
		assertTrue(cnx.contains(item("constant", "slave_user_width", "15")));
	}

	@Test
	public void cellSizePipelineAndDiscardOnError() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		wizard.press("Next >");
		WizardDriver.click(pg2.m_cellSizePanel.m_s54Button);
		WizardDriver.click(pg2.m_pipelinePanel.m_asynButton);
		WizardDriver.click(pg2.m_discardOnErrorPanel.m_noButton);
		List<String> cnx = wizard.finish();
		// With 54-byte cells the user-bytes connection is " 2", where the default cell size gives
		// " 0".
		assertTrue(cnx.contains(item("connect", "@tx_user_bytes", " 2", "2")));
		assertTrue(cnx.contains(item("connect", "@phy_tx_pipe_mode", "GND", "1")));
		assertTrue(cnx.contains(item("connect", "@tx_discard_on_error", "GND", "1")));
	}

	@Test
	public void aSlaveAddressOutside0To30IsRefused() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		wizard.press("Next >");
		WizardDriver.click(pg2.m_sphyMphyPanel.m_mphyButton);
		WizardDriver.type(pg2.m_slaveAddressPanel.m_addressCombo, "5");
		// 40 is typed after a valid 5, so the combo must keep 5 and not take the refused value.
		WizardDriver.type(pg2.m_slaveAddressPanel.m_addressCombo, "40");
		assertEquals("5", pg2.m_slaveAddressPanel.m_addressCombo.getSelectedItem().toString());
		List<String> cnx = wizard.finish();
		assertTrue(cnx.contains(item("private", "Slave_Address", "5")));
		assertTrue(cnx.contains(item("connect", "@tx_address", " 5", "5")));
	}

	@Test
	public void aTransmitterChecksParityAndDiscardsOnlyWhileChecking() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		wizard.press("Next >");
		assertTrue(pg2.m_discardOnErrorPanel.m_yesButton.isEnabled());
		WizardDriver.click(pg2.m_parityCheckGenPanel.m_noButton);
		// Discard-on-error can only be chosen while parity checking is on.
		assertFalse(pg2.m_discardOnErrorPanel.m_yesButton.isEnabled());
		List<String> cnx = wizard.finish();
		assertFalse(hasPort(cnx, "tx_prty"));
		assertTrue(cnx.contains(item("connect", "@tx_prty", "GND", "1")));
		assertTrue(cnx.contains(item("connect", "@tx_parity_check", "GND", "1")));
	}

	@Test
	public void aReceiverGeneratesParityAfterParityGen() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		WizardDriver.click(pg1.m_transRecPanel.m_receiveButton);
		wizard.press("Next >");
		WizardDriver.click(pg2.m_parityCheckGenPanel.m_noButton);
		List<String> cnx = wizard.finish();
		assertTrue(cnx.contains(item("connect", "@rx_parity_generate", "GND", "1")));
		assertFalse(hasPort(cnx, "rx_prty"));

		// No receive click here: the saved Transmit_Receive private of 0 must bring the receiver
		// back on its own.
		wizard = new WizardDriver(cnxFile());
		wizard.press("Next >");
		WizardDriver.click(pg2.m_parityCheckGenPanel.m_yesButton);
		cnx = wizard.finish();
		assertTrue(cnx.contains(item("connect", "@rx_parity_generate", "VCC", "1")));
		assertTrue(cnx.contains(item("port", "rx_prty", "output", "1")));
	}

	@Test
	public void aStartThatFailsSaysWhyAndExitsWithAnError() throws Exception
	{
		// The built jar runs in a separate headless JVM, where the dialog cannot open; it must
		// exist at target/utopia2_slave.jar, relative to the working directory.
		Process start = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
				"-jar", "target/utopia2_slave.jar", cnxFile().getPath()).redirectErrorStream(true).start();
		// Output is read to the end before waitFor, so the child cannot block on a full pipe;
		// stderr arrives here because it is merged into stdout.
		String output = new String(start.getInputStream().readAllBytes());
		assertEquals(1, start.waitFor());
		// The output is passed as the failure message, so a failing assert shows what the child
		// printed.
		assertTrue(output, output.contains("HeadlessException"));
	}

	@Test
	public void cancelWritesNothing() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		WizardDriver.click(pg1.m_transRecPanel.m_receiveButton);
		wizard.close("Cancel");
		// Cancel saves nothing, and the folder started empty, so no file may exist.
		assertFalse(cnxFile().exists());
	}

	@Test
	public void reopeningShowsTheChoicesAndFinishKeepsThem() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		WizardDriver.click(pg1.m_transRecPanel.m_receiveButton);
		WizardDriver.click(pg1.m_AtlanticPanel.m_atlanticButton);
		wizard.press("Next >");
		WizardDriver.click(pg2.m_utopiaBusWidthPanel.m_w16Button);
		List<String> first = wizard.finish();

		wizard = new WizardDriver(cnxFile());
		assertTrue(pg1.m_transRecPanel.m_receiveButton.isSelected());
		assertTrue(pg1.m_AtlanticPanel.m_atlanticButton.isSelected());
		wizard.press("Next >");
		assertTrue(pg2.m_utopiaBusWidthPanel.m_w16Button.isSelected());
		assertEquals(ParityCheckGenPanel.GENERATE_TITLE_STRING, pg2.m_parityCheckGenPanel.hintLabel.getText());
		List<String> second = wizard.finish();
		assertTrue(second.contains(item("module", "slaverx_atlantic")));
		// Comparing as sets ignores line order but would also hide duplicated lines.
		assertEquals(new HashSet<>(first), new HashSet<>(second));
	}

	@Test
	public void regeneratingWithOtherPrivatesLeavesNoStalePort() throws Exception
	{
		WizardDriver wizard = new WizardDriver(cnxFile());
		WizardDriver.click(pg1.m_AtlanticPanel.m_atlanticButton);
		// An Atlantic transmitter must have the phy_tx_val port before the privates are edited.
		assertTrue(hasPort(wizard.finish(), "phy_tx_val"));
		setPrivates("0", "0");
		// This run makes no clicks, so its ports come only from the edited privates; a stale
		// transmitter port must not survive.
		List<String> cnx = new WizardDriver(cnxFile()).finish();
		assertTrue(cnx.contains(item("module", "slaverx")) && hasPort(cnx, "phy_rx_clav"));
		assertFalse(hasPort(cnx, "phy_tx_val"));
		setPrivates("1", "1");
		cnx = new WizardDriver(cnxFile()).finish();
		assertTrue(cnx.contains(item("module", "slavetx_atlantic")));
		assertFalse(hasPort(cnx, "phy_rx_clav"));
	}
}
