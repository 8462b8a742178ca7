import JWizard.Panels.WXPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * WXPanel class<p>
 * &nbsp;Containing two radio buttons to choose the utopia bus width.<br>
 * &nbsp;Default value is 8 bit.
 */

class UtopiaBusWidthPanel extends WXPanel
{
//-----------------------------------------------------------------------
//          CONSTANTS
//-----------------------------------------------------------------------
    private static final String W8_RADIO_ACTION_STRING =
                                                "8BIT";
    private static final String W8_RADIO_STRING =
                                                "8 bit";
    private static final String W16_RADIO_ACTION_STRING =
                                                "16BIT";
    private static final String W16_RADIO_STRING =
                                                "16 bit";
    private static final String TITLE_STRING =
                                                "Utopia bus width:";

//-----------------------------------------------------------------------
//          INSTANCE VARIABLES
//-----------------------------------------------------------------------
    // components
    JRadioButton    m_w8Button;
    JRadioButton    m_w16Button;
    /**
     * Holds the same value as the "Utopia_Bus_Width" private and is set in both handlers and in
     * onInitialize.
     */
    int utopiaBusWidth;

//-----------------------------------------------------------------------
//          CONSTRUCTOR
//
//      Initialize the panel
//-----------------------------------------------------------------------
public UtopiaBusWidthPanel()
{
    addRigidArea(40);

    WLabel hintLabel = new WLabel(TITLE_STRING);

    add(hintLabel);
    addRigidArea(107);

    // create the 8 bit radio button with text and add to the panel
    m_w8Button = new WRadioButton(W8_RADIO_STRING);
    m_w8Button.setActionCommand(W8_RADIO_ACTION_STRING);

    add(m_w8Button);
    addRigidArea(31);

    // create the 16 bit radio button with text and add to the panel
    m_w16Button = new WRadioButton(W16_RADIO_STRING);
    m_w16Button.setActionCommand(W16_RADIO_ACTION_STRING);

    add(m_w16Button);
    // make a new ButtonGroup and add buttons together
    // to ensure that one and only one button can be selected at a time
    ButtonGroup posRadioGroup = new ButtonGroup();
    posRadioGroup.add(m_w8Button);
    posRadioGroup.add(m_w16Button);

    // add listeners to buttons
    m_w8Button.addActionListener(this);
    m_w16Button.addActionListener(this);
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
    // check if W8Bit button is selected
    if(e.getActionCommand().equals(W8_RADIO_ACTION_STRING))
    {
        // set the private field to 8 bit width
        setNumericPrivate("Utopia_Bus_Width", 8);
	utopiaBusWidth = 8;

	// Not gated on Atlantic, because TransRecPanel adds tx_data/rx_data in both bus styles. An
	// unset role counts as 1, which means transmitter.
	if (getNumericPrivate("Transmit_Receive",1)==1) {
	    // The port is removed and then added again so that it is declared with the new width.
	    removePort("tx_data");
	    // tx_data is an input and rx_data is an output, matching TransRecPanel.
	    setInputBusPort("tx_data", 8);
	}
	else {
	    removePort("rx_data");
	    setOutputBusPort("rx_data", 8);
	}

	updatePageDisplay();
    }

    // or W16Bit button is selected
    else if(e.getActionCommand().equals(W16_RADIO_ACTION_STRING))
    {
        // set the private field to 16 bit width
        setNumericPrivate("Utopia_Bus_Width", 16);
	utopiaBusWidth = 16;

	if (getNumericPrivate("Transmit_Receive",1)==1) {
	    removePort("tx_data");
	    setInputBusPort("tx_data", 16);
	}
	else {
	    removePort("rx_data");
	    setOutputBusPort("rx_data", 16);
	}

	updatePageDisplay();
    }
}

//----------------------------------------------------------------------
//      onInitialize()
//----------------------------------------------------------------------
public boolean onInitialize()
{
    // An unset value counts as 8, and any other value selects 16. Unlike the user bus width panel,
    // this panel also rebuilds the port here, because setSelected does not trigger
    // actionPerformed.
    if(getNumericPrivate("Utopia_Bus_Width",8) == 8)
    {
        m_w8Button.setSelected(true);
	utopiaBusWidth = 8;
	if (getNumericPrivate("Transmit_Receive",1)==1) {
	    removePort("tx_data");
	    setInputBusPort("tx_data", 8);
	}
	else {
	    removePort("rx_data");
	    setOutputBusPort("rx_data", 8);
	}
    }
    else
    {
        m_w16Button.setSelected(true);
	utopiaBusWidth = 16;
	if (getNumericPrivate("Transmit_Receive",1)==1) {
	    removePort("tx_data");
	    setInputBusPort("tx_data", 16);
	}
	else {
	    removePort("rx_data");
	    setOutputBusPort("rx_data", 16);
	}
    }
    // A single refresh covers both branches.
    updatePageDisplay();
    return(true);   // indicates successful initialization.
                    // return false to fail initialization
}

}
