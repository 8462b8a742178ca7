import JWizard.Panels.WXPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Radio pair choosing an 8- or 16-bit bus; the choice is written to Bus_Width and mirrored in
 * busWidth.
 */
class BusWidthPanel extends WXPanel{
	
	private static final String W8_RADIO_ACTION_STRING = "8BIT";
	private static final String W8_RADIO_STRING = "8 bit";
	private static final char W8_RADIO_HOTKEY = '8';
	private static final String W16_RADIO_ACTION_STRING = "16BIT";
	private static final String W16_RADIO_STRING = "16 bit";
	private static final char W16_RADIO_HOTKEY = '6';
	private static final String TITLE_STRING = "Utopia bus width:";
	
	//  Define access to the member variables
	JRadioButton m_w8Button;
	JRadioButton m_w16Button;
	int busWidth;                   //  holds the selected bus width
	
	public BusWidthPanel()
	{
		addRigidArea(40);
		
		WLabel hintLabel = new WLabel(TITLE_STRING);
		add(hintLabel);
		
		addRigidArea(107);
		
		m_w8Button = new WRadioButton(W8_RADIO_STRING);
		m_w8Button.setMnemonic(W8_RADIO_HOTKEY);
		m_w8Button.setActionCommand(W8_RADIO_ACTION_STRING);
		add(m_w8Button);
		
		addRigidArea(31);
		
		m_w16Button = new WRadioButton(W16_RADIO_STRING);
		m_w16Button.setActionCommand(W16_RADIO_ACTION_STRING);
		m_w16Button.setMnemonic(W16_RADIO_HOTKEY);
		add(m_w16Button);
		
		// Grouping makes the buttons mutually exclusive, so only one width can show as selected.
		ButtonGroup posRadioGroup = new ButtonGroup();
		posRadioGroup.add(m_w8Button);
		posRadioGroup.add(m_w16Button);
		
		m_w8Button.addActionListener(this);
		m_w16Button.addActionListener(this);	
	
	}

	
	/*  This method allows the action listener for this object to 
	be attccked to the action (listener) event for it's buttons etc.	*/
	public void actionPerformed(ActionEvent e)
	{
		// Commands are matched by string, so the action constants must stay distinct; any other
		// command changes nothing.
		if(e.getActionCommand().equals(W8_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Bus_Width", 8);
			busWidth = 8;
		}
		else if(e.getActionCommand().equals(W16_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Bus_Width", 16);
			busWidth = 16;
		}
	}
	
	
	//  Page display and initialisation
	public boolean onInitialize()
	{
		// Any stored value other than 8, including an unexpected one, selects 16.
		if(getNumericPrivate("Bus_Width", 8) == 8)
		{
			m_w8Button.setSelected(true);
			busWidth = 8;
		}
		else
		{
			m_w16Button.setSelected(true);
			busWidth = 16;
		}
		
		// Update the page view to reflect the current state after any updating
		updatePageDisplay();
		return true;
	}
}
