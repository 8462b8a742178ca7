/*
 * Offers SPHY or MPHY operation, stored as "Sphy_Mphy" 1 or 0, and adds or removes the address
 * input port to match. SPHY removes both "tx_addr" and "rx_addr"; MPHY adds one 5-bit address
 * input, chosen by "Transmit_Receive". onInitialize restores only the button, not the ports.
 */
import JWizard.Panels.WXPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

class SphyMphyPanel extends WXPanel{
	
	private static final String SPHY_RADIO_ACTION_STRING = "SPHY";
	private static final String SPHY_RADIO_STRING = "SPHY";
	private static final char SPHY_RADIO_HOTKEY = 's';
	private static final String MPHY_RADIO_ACTION_STRING = "MPHY";
	private static final String MPHY_RADIO_STRING = "MPHY";
	private static final char MPHY_RADIO_HOTKEY = 'm';
	private static final String TITLE_STRING = "Sphy or Mphy operation?";
	
	//  Define access to the member variables
	JRadioButton m_sphyButton;
	JRadioButton m_mphyButton;
	
	
	public SphyMphyPanel()
	{
		addRigidArea(40);
		
		WLabel hintLabel = new WLabel(TITLE_STRING);
		add(hintLabel);
		
		addRigidArea(70);
		
		m_sphyButton = new WRadioButton(SPHY_RADIO_STRING);
		m_sphyButton.setMnemonic(SPHY_RADIO_HOTKEY);
		m_sphyButton.setActionCommand(SPHY_RADIO_ACTION_STRING);
		add(m_sphyButton);
		
		addRigidArea(23);
		
		m_mphyButton = new WRadioButton(MPHY_RADIO_STRING);
		m_mphyButton.setActionCommand(MPHY_RADIO_ACTION_STRING);
		m_mphyButton.setMnemonic(MPHY_RADIO_HOTKEY);
		add(m_mphyButton);
		
		ButtonGroup posRadioGroup = new ButtonGroup();
		posRadioGroup.add(m_sphyButton);
		posRadioGroup.add(m_mphyButton);
			
		addRigidArea(37);
		
		m_sphyButton.addActionListener(this);
		m_mphyButton.addActionListener(this);
		
		
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equals(SPHY_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Sphy_Mphy", 1);
			// Both address ports are removed without checking the direction, so this branch covers
			// whichever one the MPHY branch added.
			removePort("rx_addr");
			removePort("tx_addr");
		}
		else if(e.getActionCommand().equals(MPHY_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Sphy_Mphy", 0);
			
			// Transmit_Receive counts as 1 when unset, so an unset direction adds "tx_addr"; a
			// 5-bit bus carries addresses 0 to 31.
			if(getNumericPrivate("Transmit_Receive", 1) == 1)
			{
			 	setInputBusPort("tx_addr", 5);
			}
			else
			{
			 	setInputBusPort("rx_addr", 5);
			}
		}
		
		//  update the page
		updatePageDisplay();
	}
	
	//  Page display and initialisation
	public boolean onInitialize()
	{
		// A stored value other than 0 or 1 selects neither button.
		if(getNumericPrivate("Sphy_Mphy", 1) == 1)
		{
			m_sphyButton.setSelected(true);
		}
		else if(getNumericPrivate("Sphy_Mphy", 1) == 0)
		{
			m_mphyButton.setSelected(true);
		}
		
		// Update the page view to reflect the current state after any updating
		updatePageDisplay();
		return true;
	}	
}
