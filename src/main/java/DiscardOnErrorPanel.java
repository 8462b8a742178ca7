import JWizard.Panels.WXPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Yes/No choice stored in Discard_On_Error as 1 or 0.
 */
class DiscardOnErrorPanel extends WXPanel{
	
	private static final String YES_RADIO_ACTION_STRING = "YES";
	private static final String YES_RADIO_STRING = "Yes";
	
	private static final String NO_RADIO_ACTION_STRING = "NO";
	private static final String NO_RADIO_STRING = "No";
	
	private static final String TITLE_STRING = "Discard cells with parity errors?";
	
	//  Define access to the member variables
	JRadioButton m_yesButton;
	JRadioButton m_noButton;
	JRadioButton m_invisButton; //in the button group but never added to the panel
	
	public DiscardOnErrorPanel()
	{
		addRigidArea(40);

		WLabel hintLabel = new WLabel(TITLE_STRING);
		add(hintLabel);
		
		addRigidArea(36);
		
		m_yesButton = new WRadioButton(YES_RADIO_STRING);
		m_yesButton.setActionCommand(YES_RADIO_ACTION_STRING);
		add(m_yesButton);
		
		addRigidArea(31);
		
		m_noButton = new WRadioButton(NO_RADIO_STRING);
		m_noButton.setActionCommand(NO_RADIO_ACTION_STRING);
		add(m_noButton);
		
		// Selecting this hidden group member would clear both visible buttons, since a ButtonGroup
		// keeps one member selected once any has been.
		m_invisButton = new WRadioButton("");
		
		ButtonGroup posRadioGroup = new ButtonGroup();
		posRadioGroup.add(m_yesButton);
		posRadioGroup.add(m_noButton);
		posRadioGroup.add(m_invisButton);
		
		addRigidArea(37);
		
		// Only the visible buttons report actions, so the stored value is only ever set to 1 or 0
		// here.
		m_yesButton.addActionListener(this);
		m_noButton.addActionListener(this);
	}
	
	/*  This method allows the action listener for this object to 
	be attccked to the action (listener) event for it's buttons etc.	*/
	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equals(YES_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Discard_On_Error", 1);
			
		}
		else if(e.getActionCommand().equals(NO_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Discard_On_Error", 0);
		}
		
		//  update the page
		updatePageDisplay();
	}
	
	//  Page display and initialisation
	public boolean onInitialize()
	{
		// Default 1 means an unset private shows Yes; a value other than 0 or 1 selects neither
		// button.
		if(getNumericPrivate("Discard_On_Error", 1) == 1)
		{
			m_yesButton.setSelected(true);
		}
		else if(getNumericPrivate("Discard_On_Error", 1) == 0)
		{
			m_noButton.setSelected(true);
		}
		
		// Update the page view to reflect the current state after any updating
		updatePageDisplay();
		return true;
	}
}
