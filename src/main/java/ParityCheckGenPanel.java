/*
 * Shows a yes/no choice that turns a single parity wire on or off. Check_Generate picks which
 * wire: at 1 a Yes adds the input port "tx_prty" and sets "Parity_Check"; otherwise it adds the
 * output port "rx_prty" and sets "Parity_Gen". No removes the same port and stores 0. The label
 * starts with the generate wording.
 */
import JWizard.Panels.WXPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

class ParityCheckGenPanel extends WXPanel{
	
	private static final String YES_RADIO_ACTION_STRING = "YES";
	private static final String YES_RADIO_STRING = "Yes";
	private static final char YES_RADIO_HOTKEY = 'y';
	private static final String NO_RADIO_ACTION_STRING = "NO";
	private static final String NO_RADIO_STRING = "No";
	private static final char NO_RADIO_HOTKEY = 'n';
	public static final String CHECK_TITLE_STRING = "Check Utopia bus parity?     ";
	public static final String GENERATE_TITLE_STRING = "Generate Utopia bus parity?";
	

	//  Define access to the member variables
	WLabel hintLabel;
	JRadioButton m_yesButton;
	JRadioButton m_noButton;
	/**
	 * 1 selects the transmit-side check; any other value, including the int default 0, selects the
	 * receive-side generate path.
	 */
	int Check_Generate;
		

	public ParityCheckGenPanel()
	{
		addRigidArea(40);
		
		hintLabel = new WLabel(GENERATE_TITLE_STRING);
		add(hintLabel);
		
		addRigidArea(56);
		
		m_yesButton = new WRadioButton(YES_RADIO_STRING);
		m_yesButton.setMnemonic(YES_RADIO_HOTKEY);
		m_yesButton.setActionCommand(YES_RADIO_ACTION_STRING);
		add(m_yesButton);
		
		addRigidArea(31);
		
		m_noButton = new WRadioButton(NO_RADIO_STRING);
		m_noButton.setActionCommand(NO_RADIO_ACTION_STRING);
		m_noButton.setMnemonic(NO_RADIO_HOTKEY);
		add(m_noButton);
		
		ButtonGroup posRadioGroup = new ButtonGroup();
		posRadioGroup.add(m_yesButton);
		posRadioGroup.add(m_noButton);
		
		m_yesButton.addActionListener(this);
		m_noButton.addActionListener(this);	
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equals(YES_RADIO_ACTION_STRING))
		{
			// The port is created in the same step that stores the flag, so the port list and the
			// stored setting change together on each click.
			if (Check_Generate == 1)
			{
				//Tx, Check
				setInputWirePort("tx_prty");
				setNumericPrivate("Parity_Check", 1);
				
			}
			else
			{
				//Rx, Gen
				setOutputWirePort("rx_prty");
				setNumericPrivate("Parity_Gen", 1);
			}
		}
		else if(e.getActionCommand().equals(NO_RADIO_ACTION_STRING))
		{
			// Removal mirrors the Yes branch, so choosing Yes and then No leaves no parity port
			// behind.
			if (Check_Generate == 1)
			{
				//Tx, Check
				removePort("tx_prty");
				setNumericPrivate("Parity_Check", 0);
				
			}
			else
			{
				//Rx, Gen
				removePort("rx_prty"); 
				setNumericPrivate("Parity_Gen", 0);
			}
		}
		//  update the page
		updatePageDisplay();
	}
	
  
}
