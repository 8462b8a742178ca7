/*
 * Lets the user pick or type a slave address from 0 to 30 in an editable numeric combo box and
 * stores it as the numeric private "Slave_Address". Entries outside that range are refused and the
 * combo is set back to the stored address.
 */
import JWizard.Panels.WXPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WNumericComboBox;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

class SlaveAddressPanel extends WXPanel {
	
	private static final String ADDRESS_COMBO_STRING = "Address of Utopia slave:";
	private static final char ADDRESS_COMBO_HOTKEY = 'a';
	private static final String ADDRESS_COMBO_ACTION_COMMAND = "ADDRESS";
	
	public SlaveAddressPanel()
	{
		WLabel hintLabel = new WLabel(ADDRESS_COMBO_STRING);
		addRigidArea(40);
		add(hintLabel);
    	addRigidArea(71);
		
		//Combo box used to select the address of the slave
		
		m_addressCombo.setPreferredSize(standard);
    	
    	//  fill out the itemList		
    	for (int x = 0; x <= 30; x++) {
    		// The field initialisers run before this constructor body, so the combo, the 31-slot
    		// array and the size already exist here; the loop fills slots 0 through 30.
    		items[x] = x;
    	}
    	
    	m_addressCombo.addItem(items);
    	
    	m_addressCombo.setEditable(true);
    	m_addressCombo.setActionCommand(ADDRESS_COMBO_ACTION_COMMAND);
    	m_addressCombo.setSelectedIndex(0);
    	m_addressCombo.setAlignmentX(CENTER_ALIGNMENT);
    	m_addressCombo.setAlignmentY(CENTER_ALIGNMENT);
    	
    	add(m_addressCombo);
    	addRigidArea(155);
    	
    	m_addressCombo.addActionListener(this);		
		
	}
	//  Define access to the member Variables
	WNumericComboBox m_addressCombo = new WNumericComboBox();
	int oldSlaveAddress;
	int[] items = new int[31];
	Dimension standard = new Dimension(20, 24);  
	
	
	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equals(ADDRESS_COMBO_ACTION_COMMAND))
		{
			// The stored address is read before parsing so a refused entry can be undone; with 5
			// stored, typing 31 sets the combo back to "5" and leaves Slave_Address at 5.
			oldSlaveAddress = getNumericPrivate("Slave_Address");
				
			// Typed text that is not an integer makes Integer.parseInt throw
			// NumberFormatException.
			int slaveAddress = Integer.parseInt(m_addressCombo.getSelectedItem().toString());
					
			//if they have tried to enter an address outside 0..30, then do not allow it
			if (slaveAddress > 30 || slaveAddress < 0)
			{
				slaveAddress = oldSlaveAddress;
				m_addressCombo.setSelectedItem(Integer.toString(slaveAddress));
			} 
			else
			{
				setNumericPrivate("Slave_Address", slaveAddress);
			}
		
			updatePageDisplay();
		}
	}
	 
	public boolean onInitialize()
	{
		m_addressCombo.setSelectedItem(getNumericPrivate("Slave_Address", 0));
		updatePageDisplay();
		return true;	
	}


}
