/*
 * Offers a three-way radio choice of local cell size and stores it as the numeric private
 * "Cell_Size" (52, 53 or 54). onInitialize loads the stored size into the buttons and uses
 * "User_Bus_Width" to decide whether 53 may be picked. onUserBusWidthChange applies the same rule
 * when the width changes later, moving a 53 selection to 52 before disabling it. Each handler ends
 * with updatePageDisplay.
 */
import JWizard.CnxItems.CnxItemConsts;
import JWizard.Panels.WXPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

class CellSizePanel extends WXPanel implements CnxItemConsts{
	
	private static final String S52_RADIO_ACTION_STRING = "52BYTES";
	private static final String S52_RADIO_STRING = "52 bytes";
	private static final char S52_RADIO_HOTKEY = '2';
	/**
	 * The action strings are what actionPerformed compares against, so any change must match the
	 * command set on the button.
	 */
	public static final String S53_RADIO_ACTION_STRING = "53BYTES";
	public static final String S53_RADIO_STRING = "53 bytes";
	public static final char S53_RADIO_HOTKEY = '3';
	public static final String S54_RADIO_ACTION_STRING = "54BYTES";
	public static final String S54_RADIO_STRING = "54 bytes";
	public static final char S54_RADIO_HOTKEY = '4';
	private static final String TITLE_STRING = "Local cell size:";
	
	
	
	//  Define access to the member variables
	JRadioButton m_s52Button;
	JRadioButton m_s53Button;
	JRadioButton m_s54Button;
	
	
	public CellSizePanel()
	{
		addRigidArea(40);
		
		WLabel hintLabel = new WLabel(TITLE_STRING);
		add(hintLabel);
	
		addRigidArea(120);
		
		m_s52Button = new WRadioButton(S52_RADIO_STRING);
		m_s52Button.setMnemonic(S52_RADIO_HOTKEY);
		m_s52Button.setActionCommand(S52_RADIO_ACTION_STRING);
		
		add(m_s52Button);
		
		addRigidArea(9);
		
		m_s53Button = new WRadioButton(S53_RADIO_STRING);
		m_s53Button.setMnemonic(S53_RADIO_HOTKEY);
		m_s53Button.setActionCommand(S53_RADIO_ACTION_STRING);
		
		add(m_s53Button);
		
		addRigidArea(9);
		
		m_s54Button = new WRadioButton(S54_RADIO_STRING);
		m_s54Button.setMnemonic(S54_RADIO_HOTKEY);
		m_s54Button.setActionCommand(S54_RADIO_ACTION_STRING);
		
		add(m_s54Button);
		
		// Grouping makes the three buttons mutually exclusive, so a setSelected call on one clears
		// the others without extra code.
		ButtonGroup posRadioGroup = new ButtonGroup();
		posRadioGroup.add(m_s52Button);
		posRadioGroup.add(m_s53Button);
		posRadioGroup.add(m_s54Button);
		
		m_s52Button.addActionListener(this);
		m_s53Button.addActionListener(this);
		m_s54Button.addActionListener(this);	
		
		
	}
	
	/*  This method allows the action listener for this object to 
	be attccked to the action (listener) event for it's buttons etc.	*/
	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equals(S52_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Cell_Size", 52);
		}
		else if(e.getActionCommand().equals(S53_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Cell_Size", 53);
		}
		else if(e.getActionCommand().equals(S54_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Cell_Size", 54);
		}
		
		//  update the view and exit
		updatePageDisplay();
	}
	
	
	//  Page display and initialisation
	public boolean onInitialize()
	{
		// Cell_Size counts as 52 when unset; a stored value other than 52, 53 or 54 leaves every
		// button as it was.
		if(getNumericPrivate("Cell_Size", 52) == 52)
		{
			m_s52Button.setSelected(true);
		} 
		else if(getNumericPrivate("Cell_Size", 52) == 53)
		{
			m_s53Button.setSelected(true);
		}
		else if(getNumericPrivate("Cell_Size", 52) == 54)
		{
			m_s54Button.setSelected(true);
		}
		
		// 53-byte cells are offered only with an 8-bit user bus; any other stored width, 16
		// included, greys the 53 button out.
		if(getNumericPrivate("User_Bus_Width", 8) == 8)
		{
			m_s53Button.setEnabled(true);
		}
		else
		{
			m_s53Button.setEnabled(false);
		}
		
		// Update the page view to reflect the current state after any updating
		updatePageDisplay();
		return true;
	}
	
	//  User bus width changed, enable/disable 53 byte cells as required
	public void onUserBusWidthChange(int newWidth)
	{
		// Example: switching to 16 while 53 is selected selects 52, stores Cell_Size 52 and
		// disables 53; switching back to 8 re-enables 53 but leaves 52 selected. Widths other than
		// 8 or 16 change nothing but the display.
		if(newWidth == 16)
		{
			if (m_s53Button.isSelected())
			{
				// set the cell size to 52 bytes
				m_s52Button.setSelected(true);
				setNumericPrivate("Cell_Size", 52);
			}
			m_s53Button.setEnabled(false);
		}
		else if(newWidth == 8)
		{
			m_s53Button.setEnabled(true);
		}
		
		updatePageDisplay();
	}
	
	
}
