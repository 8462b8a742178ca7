import JWizard.Panels.WXPanel;
import JWizard.Utilities.CnxGlobal;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;

/**
 * Panel with one checkbox that flips the "Atlantic" private between 0 and 1, and swaps the PHY
 * port set between UTOPIA names and Atlantic names for the current direction.
 */
class AtlanticBusPanel extends WXPanel{
	
	private static final String ATLANTIC_CHECK_ACTION_STRING = "use Atlantic";
	private static final String ATLANTIC_CHECK_STRING = "Atlantic Local Interface";
	private static final String TITLE_STRING = "Atlantic bus:";
	
	//  Define access to the member variables
	JCheckBox m_atlanticButton;
	
	public AtlanticBusPanel()
	{
		addTitledBorder(TITLE_STRING);
		WXPanel checkPanel = new WXPanel();
		checkPanel.setAlignmentX(LEFT_ALIGNMENT);
			m_atlanticButton = new JCheckBox(ATLANTIC_CHECK_STRING);
			m_atlanticButton.setFont(CnxGlobal.STD_ARIAL_PLAIN);
			m_atlanticButton.setAlignmentY(CENTER_ALIGNMENT);
			m_atlanticButton.setAlignmentX(LEFT_ALIGNMENT);
			m_atlanticButton.addActionListener(this);
			m_atlanticButton.setActionCommand(ATLANTIC_CHECK_ACTION_STRING);
			checkPanel.add(m_atlanticButton);
		checkPanel.addGlueArea();
		add(checkPanel);
	}	
	
	/*  This method allows the action listener for this object to 
	be attccked to the action (listener) event for it's buttons etc.	*/
	public void actionPerformed(ActionEvent e)
	{
		// Only the checkbox is handled here; any other source just falls through to the display
		// refresh.
		if(e.getSource() == m_atlanticButton)
		{
			// The stored value is toggled rather than copied from the checkbox, so the two stay
			// matched only because onInitialize sets the checkbox from this same private.
			if (getNumericPrivate("Atlantic") == 0) {
				setNumericPrivate("Atlantic", 1);
			}
			else {
				setNumericPrivate("Atlantic", 0);
				}
				
			//if Atlantic has just been deselected, restore the UTOPIA ports
			if (getNumericPrivate("Atlantic") == 0)
			{
				// Transmit_Receive defaults to 1, which is treated as the transmit side; any other
				// value swaps the rx ports instead.
				if(getNumericPrivate("Transmit_Receive", 1) == 1)
				{
					//'remove' atlantic signals
					removePort("phy_tx_dat");
					removePort("phy_tx_sop");
					removePort("phy_tx_eop");
					removePort("phy_tx_err");
					removePort("phy_tx_ena");
					removePort("phy_tx_dav");
					removePort("phy_tx_err");
					removePort("phy_tx_val");

					
					//"re-add"utopia tx ports
					setOutputBusPort("phy_tx_data", getNumericPrivate("User_Bus_Width", 8));
					setOutputWirePort("phy_tx_soc");
					setOutputWirePort("phy_tx_valid");
					setInputWirePort("phy_tx_enb");
					setOutputWirePort("phy_tx_clav");
					setOutputWirePort("phy_tx_fifo_full");
				}
				else
				{
					//'remove' atlantic signals
					removePort("phy_rx_dat");
					removePort("phy_rx_sop");
					removePort("phy_rx_eop");
					removePort("phy_rx_err");
					removePort("phy_rx_ena");
					removePort("phy_rx_dav");
					
					
					//"re-add"utopia rx ports
					setInputBusPort("phy_rx_data", getNumericPrivate("User_Bus_Width", 8));
					setInputWirePort("phy_rx_soc");
					setInputWirePort("phy_rx_valid");
					setOutputWirePort("phy_rx_enb");
					setOutputWirePort("phy_rx_clav");
					setInputWirePort("phy_rx_clk");
				}
						
			}
			//if Atlantic has just been selected, replace the UTOPIA ports with Atlantic ones
			else
			{
				if(getNumericPrivate("Transmit_Receive", 1) == 1)
			{
				//remove the utopia outputs
				removePort("phy_tx_enb");
				removePort("phy_tx_soc");
				removePort("phy_tx_valid");
				removePort("phy_tx_fifo_full");
				removePort("phy_tx_data");
				removePort("phy_tx_clav");
				
				//"re-add" tx atlantic ports
				
				setOutputBusPort("phy_tx_dat", getNumericPrivate("User_Bus_Width", 8));
				setOutputWirePort("phy_tx_sop");
				setOutputWirePort("phy_tx_eop");
				setOutputWirePort("phy_tx_err");
				setInputWirePort("phy_tx_ena");
				setOutputWirePort("phy_tx_dav");
				setOutputWirePort("phy_tx_val");
				
			}
			
			//remove the utopia inputs
			else
			{
				
				removePort("phy_rx_data");
				removePort("phy_rx_soc");
				removePort("phy_rx_clk");
				removePort("phy_rx_enb");
				removePort("phy_rx_clav");
				removePort("phy_rx_valid");
				
				
				//"re-add"Atlantic rx ports
				setInputWirePort("phy_rx_clk");
				setInputBusPort("phy_rx_dat", getNumericPrivate("User_Bus_Width", 8));
				setInputWirePort("phy_rx_sop");
				setInputWirePort("phy_rx_eop");
				setInputWirePort("phy_rx_err");
				setInputWirePort("phy_rx_ena");
				setOutputWirePort("phy_rx_dav");	
			}
			}	
		}
		
		//  Update the page view to reflect the current state after any action
		updatePageDisplay();
	} // end ActionPerformed
	
	
	//  Page display and initialisation
	public boolean onInitialize()
	{
		// A missing private reads as 0, which leaves the box clear and matches the 0 branch in
		// actionPerformed.
		if (getNumericPrivate("Atlantic", 0) == 0) {
			m_atlanticButton.setSelected(false);
		}
		else {
			m_atlanticButton.setSelected(true);
		}
		
		// Update the page view to reflect the current state after any updating
		updatePageDisplay();
		return true;
	}
	
	
}
