/*
 * Keeps a transmitter-or-receiver choice in the numeric private "Transmit_Receive" (1 for
 * transmitter, 0 for receiver) and matches the declared port set to that choice. The constructor
 * builds two left-aligned rows, each holding padding, one radio button and glue, and groups the
 * buttons so only one is selected. A click reaches actionPerformed, which stores the choice,
 * removes the other role's ports and declares this role's ports. Bus widths come from
 * "Utopia_Bus_Width" and "User_Bus_Width", and optional ports depend on "Parity_Check",
 * "Parity_Gen", "Sphy_Mphy" and "Atlantic". onInitialize selects the button from the stored value
 * and declares the same ports without removing any.
 */
import JWizard.Panels.WXPanel;
import JWizard.Panels.WYPanel;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * WYPanel class<p>
 * &nbsp;Containing two radio buttons to choose which funciton is<br>
 * needed.
 */
//-----------------------------------------------------------------------
//  TRANSMIT/RECEIVE PANEL
//-----------------------------------------------------------------------
class TransRecPanel extends WYPanel
{
//-----------------------------------------------------------------------
//          CONSTANTS
//-----------------------------------------------------------------------
    // constants for transmit button
    private static final String TRANSMIT_RADIO_ACTION_STRING =
                                                "TRANSMIT";
    private static final String TRANSMIT_RADIO_STRING =
                                                "Transmitter";
    /**
     * AbstractButton.setMnemonic(char) maps a lowercase letter to its uppercase key code, so 't'
     * gives Alt+T.
     */
    private static final char   TRANSMIT_RADIO_HOTKEY = 't';

    // constants for receive button
    private static final String RECEIVE_RADIO_ACTION_STRING =
                                                "RECEIVE";
    private static final String RECEIVE_RADIO_STRING =
                                                "Receiver";
    private static final char   RECEIVE_RADIO_HOTKEY = 'r';

    // constants for the title
    private static final String TITLE_STRING =
                                                "Transmitter or Receiver?";
//-----------------------------------------------------------------------
//          INSTANCE VARIABLES
//-----------------------------------------------------------------------
    // conmponents
    JRadioButton    m_transmitButton;
    /**
     * Both buttons are built in the constructor and read again by onInitialize, so the constructor
     * must run first.
     */
    JRadioButton    m_receiveButton;

//-----------------------------------------------------------------------
//          CONSTRUCTOR
//
//      Initialize the panel
//-----------------------------------------------------------------------
public TransRecPanel()
{
    // The same gap goes before each button so the two rows line up.
    final int X_INTRA_COMP_PADDING = 5;
    WXPanel transPanel, receivePanel;

    // set the title
    addTitledBorder(TITLE_STRING);

    // create transmit pane and add it to the main pane
    transPanel = new WXPanel();
    transPanel.setAlignmentX(LEFT_ALIGNMENT);

    // create the transmit button with text and add to transmit pane
    m_transmitButton = new WRadioButton(TRANSMIT_RADIO_STRING);
    m_transmitButton.setMnemonic(TRANSMIT_RADIO_HOTKEY);
    m_transmitButton.setActionCommand(TRANSMIT_RADIO_ACTION_STRING);
    // Transmitter is selected from the start, matching the default of 1 that onInitialize uses
    // when "Transmit_Receive" is unset.
    m_transmitButton.setSelected(true);

    transPanel.addRigidArea(X_INTRA_COMP_PADDING);
    transPanel.add(m_transmitButton);
    transPanel.addGlueArea();
    add(transPanel);

    // create receive pane and add it to the main pane
    receivePanel = new WXPanel();
    receivePanel.setAlignmentX(LEFT_ALIGNMENT);

    // create the radio button with text and add to receive pane
    m_receiveButton = new WRadioButton(RECEIVE_RADIO_STRING);
    m_receiveButton.setActionCommand(RECEIVE_RADIO_ACTION_STRING);
    m_receiveButton.setMnemonic(RECEIVE_RADIO_HOTKEY);

    receivePanel.addRigidArea(X_INTRA_COMP_PADDING);
    receivePanel.add(m_receiveButton);
    receivePanel.addGlueArea();
    add(receivePanel);

    // make a new ButtonGroup and add buttons together
    // to ensure that one and only one button can be selected at a time
    ButtonGroup posRadioGroup = new ButtonGroup();
    posRadioGroup.add(m_transmitButton);
    posRadioGroup.add(m_receiveButton);

    // add listeners to buttons
    m_transmitButton.addActionListener(this);
    m_receiveButton.addActionListener(this);
}

//-----------------------------------------------------------------------
//          actionPerformed()
//
//      Implement the ActionListener interface, send out
//      messages when actions occur.
//-----------------------------------------------------------------------
@Override
public void actionPerformed( ActionEvent e )
{
    // check if transmit button is selected
    if(e.getActionCommand().equals(TRANSMIT_RADIO_ACTION_STRING))
    {
        // set the private field to 1 which represents transmitter
        setNumericPrivate("Transmit_Receive", 1);

        // get rid of redundant ports
	// removable receiver ports:
	removePort("rx_data");
	removePort("rx_soc");
	removePort("rx_prty");
	removePort("rx_bus_enb");
	removePort("rx_enb");
	removePort("rx_clav");
	removePort("rx_clav_enb");
	removePort("rx_addr");
	removePort("rx_clk");
	// "reset" is removed here and declared again below, so all removals must come before the set
	// calls; otherwise the transmitter would lose its reset port.
	removePort("reset");
	removePort("phy_rx_data");
	removePort("phy_rx_soc");
	removePort("phy_rx_clk");
	removePort("phy_rx_enb");
	// Clearing "tx_addr" drops an address bus left from an earlier "Sphy_Mphy" setting, and the
	// check below adds it back only when that private is 0.
	removePort("tx_addr");
	removePort("phy_rx_valid");
	removePort("phy_rx_dat");
	removePort("phy_rx_sop");
	removePort("phy_rx_eop");
	removePort("phy_rx_err");
	removePort("phy_rx_ena");
	removePort("phy_rx_dav");
	removePort("phy_rx_clav");

        // add food for transmitter
	setInputWirePort("tx_clk");

	setInputWirePort("reset");

	// Any width other than 8 gives 16, so a stored 16 and a stored 12 both produce a 16-bit
	// "tx_data"; an unset private gives 8.
	if (getNumericPrivate("Utopia_Bus_Width", 8) == 8)
	    setInputBusPort("tx_data", 8);
	else
	    setInputBusPort("tx_data", 16);

	setInputWirePort("tx_soc");
	setInputWirePort("tx_enb");
	setOutputWirePort("tx_clav");
	setOutputWirePort("tx_clav_enb");

	// "Parity_Check" defaults to 1, so "tx_prty" exists unless the private holds some other value.
	if (getNumericPrivate("Parity_Check", 1) == 1)
	    setInputWirePort("tx_prty");

        // add address bus when Sphy_Mphy is 0
        if (getNumericPrivate("Sphy_Mphy",1) == 0)
	    setInputBusPort("tx_addr", 5);

	// These four pulse outputs are declared for every transmitter, whatever the other options are.
	setOutputWirePort("tx_prty_pulse");
	setOutputWirePort("tx_cell_pulse");
	setOutputWirePort("tx_cell_err_pulse");
	setOutputWirePort("tx_cell_disc_pulse");
	setInputWirePort("phy_tx_clk");

	// An unset "Atlantic" reads as 0 and selects the Utopia-style phy_tx ports; any other value
	// selects the sop/eop style ports.
	if (getNumericPrivate("Atlantic",0)==0) { // Utopia

	    setOutputWirePort("phy_tx_clav");
	    setInputWirePort("phy_tx_enb");
	    setOutputWirePort("phy_tx_soc");
	    setOutputWirePort("phy_tx_valid");
	    setOutputWirePort("phy_tx_fifo_full");

	    if (getNumericPrivate("User_Bus_Width", 8)==8)
	        setOutputBusPort("phy_tx_data", 8);
	    else
		setOutputBusPort("phy_tx_data", 16);

	}
	else {
	    // This branch passes "User_Bus_Width" straight through, while the Utopia branch forces 8
	    // or 16; a stored 12 gives a 12-bit "phy_tx_dat" here but a 16-bit "phy_tx_data" there.
	    setOutputBusPort("phy_tx_dat", getNumericPrivate("User_Bus_Width",8));
	    setOutputWirePort("phy_tx_sop");
	    setOutputWirePort("phy_tx_eop");
	    setOutputWirePort("phy_tx_err");
	    setInputWirePort("phy_tx_ena");
	    setOutputWirePort("phy_tx_dav");
	    setOutputWirePort("phy_tx_val");
	}

        // Redraws the page once, after both the removals and the declarations are done.
        updatePageDisplay();
    }

    // or receive button is selected
    else if(e.getActionCommand().equals(RECEIVE_RADIO_ACTION_STRING))
    {
        // set the private field to 0 which represents receiver
        setNumericPrivate("Transmit_Receive", 0);

        // get rid of redundant ports
	// removable transmitter ports:
	removePort("tx_clk");
	// As in the transmitter branch, "reset" is removed and declared again later, so this removal
	// must stay ahead of the set calls.
	removePort("reset");
	removePort("tx_data");
	removePort("tx_soc");
	removePort("tx_enb");
	removePort("tx_clav");
	removePort("tx_clav_enb");
	removePort("tx_prty");
	removePort("tx_addr");
	removePort("tx_prty_pulse");
	removePort("tx_cell_pulse");
	removePort("tx_cell_err_pulse");
	removePort("tx_cell_disc_pulse");
	removePort("phy_tx_enb");
	removePort("phy_tx_clk");
	removePort("phy_tx_soc");
	removePort("phy_tx_valid");
	removePort("phy_tx_fifo_full");
	removePort("phy_tx_data");
	// removable transmitter Atlantic signal
	removePort("rx_addr");
	removePort("phy_tx_dat");
	removePort("phy_tx_sop");
	removePort("phy_tx_eop");
	removePort("phy_tx_err");
	removePort("phy_tx_ena");
	removePort("phy_tx_dav");
	removePort("phy_tx_err");
 	removePort("phy_tx_clav");
	removePort("phy_tx_val");

        // add food for receiver
	setInputWirePort("rx_clk");

	setInputWirePort("reset");

	// As on the transmit side, 8 gives an 8-bit "rx_data" and any other stored width gives 16, but
	// here "rx_data" is an output.
	if (getNumericPrivate("Utopia_Bus_Width", 8)==8)
	    setOutputBusPort("rx_data", 8);
	else
	    setOutputBusPort("rx_data", 16);

	setOutputWirePort("rx_soc");

	// "Parity_Gen" controls the receiver's parity output, just as "Parity_Check" controls the
	// transmitter's parity input.
	if (getNumericPrivate("Parity_Gen", 1)==1)
	    setOutputWirePort("rx_prty");

	setOutputWirePort("rx_bus_enb");
	setInputWirePort("rx_enb");
	setOutputWirePort("rx_clav");
	setOutputWirePort("rx_clav_enb");

        // add address bus when Sphy_Mphy is 0
        if (getNumericPrivate("Sphy_Mphy",1) == 0)
	    setInputBusPort("rx_addr", 5);

	// The receive side uses the same "Atlantic" test, so an unset value again chooses the
	// Utopia-style phy_rx ports.
	if (getNumericPrivate("Atlantic", 0)==0) { // Utopia

	    if (getNumericPrivate("User_Bus_Width", 8)==8)
	        setInputBusPort("phy_rx_data", 8);
	    else
		setInputBusPort("phy_rx_data", 16);

	    setInputWirePort("phy_rx_soc");
	    setInputWirePort("phy_rx_clk");
	    setOutputWirePort("phy_rx_enb");
	    setOutputWirePort("phy_rx_clav");
	    setInputWirePort("phy_rx_valid");

	}
	else {
	    setInputWirePort("phy_rx_clk");
	    // The width is passed through unchanged, as in the transmit Atlantic branch, so only this
	    // branch can declare a width other than 8 or 16.
	    setInputBusPort("phy_rx_dat",getNumericPrivate("User_Bus_Width",8));
	    setInputWirePort("phy_rx_sop");
	    setInputWirePort("phy_rx_eop");
	    setInputWirePort("phy_rx_err");
	    setInputWirePort("phy_rx_ena");
	    setOutputWirePort("phy_rx_dav");
	}

        // Refreshes the page after the receiver's port set is complete.
        updatePageDisplay();
    }
}

//----------------------------------------------------------------------
//      onInitialize()
//----------------------------------------------------------------------
public boolean onInitialize()
{
    // An unset private counts as transmitter, and any value other than 1 takes the receiver
    // branch; no removePort calls run here, so ports of the other role that already exist stay.
    if(getNumericPrivate("Transmit_Receive", 1) == 1)
    {
        // setSelected does not fire an ActionEvent, so actionPerformed and its port removal do not
        // run during initialization.
        m_transmitButton.setSelected(true);

	// add food for transmitter
	setInputWirePort("tx_clk");

	setInputWirePort("reset");
	if (getNumericPrivate("Utopia_Bus_Width", 8)==8)
	    setInputBusPort("tx_data", 8);
	else
	    setInputBusPort("tx_data", 16);
	setInputWirePort("tx_soc");
	setInputWirePort("tx_enb");
	setOutputWirePort("tx_clav");
	setOutputWirePort("tx_clav_enb");

	if (getNumericPrivate("Parity_Check", 1) == 1)
	    setInputWirePort("tx_prty");

        // add address bus when Sphy_Mphy is 0
        if (getNumericPrivate("Sphy_Mphy",1) == 0)
	    setInputBusPort("tx_addr", 5);

	setOutputWirePort("tx_prty_pulse");
	setOutputWirePort("tx_cell_pulse");
	setOutputWirePort("tx_cell_err_pulse");
	setOutputWirePort("tx_cell_disc_pulse");
	setInputWirePort("phy_tx_clk");

	if (getNumericPrivate("Atlantic",0)==0) { // Utopia

	    setInputWirePort("phy_tx_enb");
	    setOutputWirePort("phy_tx_soc");
	    setOutputWirePort("phy_tx_valid");
	    setOutputWirePort("phy_tx_fifo_full");

	    setOutputWirePort("phy_tx_clav");

	    if (getNumericPrivate("User_Bus_Width", 8)==8)
	        setOutputBusPort("phy_tx_data", 8);
	    else
		setOutputBusPort("phy_tx_data", 16);
	}
	else {
	    // The Atlantic width is used unchanged here as well, matching the click handler.
	    setOutputBusPort("phy_tx_dat",getNumericPrivate("User_Bus_Width",8));
	    setOutputWirePort("phy_tx_sop");
	    setOutputWirePort("phy_tx_eop");
	    setOutputWirePort("phy_tx_err");
	    setOutputWirePort("phy_tx_dav");
	    setInputWirePort("phy_tx_ena");
	    setOutputWirePort("phy_tx_val");
	}
    }
    else
    {
        // Selects the receiver button to match the stored choice, again without firing
        // actionPerformed.
        m_receiveButton.setSelected(true);
	// add food for receiver
	setInputWirePort("rx_clk");

	setInputWirePort("reset");

	if (getNumericPrivate("Utopia_Bus_Width",8) == 8)
	    setOutputBusPort("rx_data", 8);
	else
	    setOutputBusPort("rx_data", 16);

	setOutputWirePort("rx_soc");

	if (getNumericPrivate("Parity_Gen", 1) == 1)
	    setOutputWirePort("rx_prty");

	setOutputWirePort("rx_bus_enb");
	setInputWirePort("rx_enb");
	setOutputWirePort("rx_clav");
	setOutputWirePort("rx_clav_enb");

        // add address bus when Sphy_Mphy is 0
        if (getNumericPrivate("Sphy_Mphy",1) == 0)
	    setInputBusPort("rx_addr", 5);

	if (getNumericPrivate("Atlantic",0)==0) { // Utopia

	    if (getNumericPrivate("User_Bus_Width",8) == 8)
	        setInputBusPort("phy_rx_data", 8);
	    else
		setInputBusPort("phy_rx_data", 16);

	    setInputWirePort("phy_rx_soc");
	    setInputWirePort("phy_rx_clk");
	    setOutputWirePort("phy_rx_enb");
	    setOutputWirePort("phy_rx_clav");
	    setInputWirePort("phy_rx_valid");
	}
	else {
	    setInputWirePort("phy_rx_clk");
	    setInputBusPort("phy_rx_dat",getNumericPrivate("User_Bus_Width",8));
	    setInputWirePort("phy_rx_sop");
	    setInputWirePort("phy_rx_eop");
	    setInputWirePort("phy_rx_err");
	    setInputWirePort("phy_rx_ena");
	    setOutputWirePort("phy_rx_dav");
	}
    }

    // One refresh covers either branch.
    updatePageDisplay();
    // Every path returns true, so this method never fails initialization.
    return(true);   // indicates successful initialization.
                    // return false to fail initialization
}

}
