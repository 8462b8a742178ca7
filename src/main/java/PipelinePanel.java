/*
 * Shows a yes/no choice for a pipelined local interface and keeps it in the numeric private
 * "Pipeline", 1 for Yes and 0 for No. onInitialize copies the stored value into the buttons, and
 * both it and actionPerformed refresh the page afterwards.
 */
import JWizard.Panels.WXPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

class PipelinePanel extends WXPanel{
	
	private static final String PIPE_RADIO_ACTION_STRING = "YES";
	private static final String PIPE_RADIO_STRING = "Yes";
	private static final String ASYN_RADIO_ACTION_STRING = "NO";
	private static final String ASYN_RADIO_STRING = "No";
	private static final String TITLE_STRING = "Pipelined local interface?";
	
	//  Define access to the member variables
	JRadioButton m_pipeButton;
	JRadioButton m_asynButton;
		
	public PipelinePanel()
	{
		addRigidArea(43);
		
		WLabel hintLabel = new WLabel(TITLE_STRING);
		add(hintLabel);
		
		addRigidArea(69);

		m_pipeButton = new WRadioButton(PIPE_RADIO_STRING);	
		m_pipeButton.setActionCommand(PIPE_RADIO_ACTION_STRING);
		add(m_pipeButton);
		
		addRigidArea(31);
		
		m_asynButton = new WRadioButton(ASYN_RADIO_STRING);
		m_asynButton.setActionCommand(ASYN_RADIO_ACTION_STRING);
		add(m_asynButton);
		
		// The group keeps Yes and No exclusive; the trailing rigid area pads the row after the No
		// button.
		ButtonGroup posRadioGroup = new ButtonGroup();
		posRadioGroup.add(m_pipeButton);
		posRadioGroup.add(m_asynButton);
		
		addRigidArea(37);
		
		m_pipeButton.addActionListener(this);
		m_asynButton.addActionListener(this);	
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// The command strings only need to be unique within this panel, since this constructor
		// registers the listener on its own two buttons alone.
		if(e.getActionCommand().equals(PIPE_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Pipeline", 1);
		}
		else if(e.getActionCommand().equals(ASYN_RADIO_ACTION_STRING))
		{
			setNumericPrivate("Pipeline", 0);
		}
		
		//  update the page
		updatePageDisplay();
	
	}
	
	//  Page display and initialisation
	public boolean onInitialize()
	{
		// An unset Pipeline counts as 1, so a fresh page shows Yes; any value other than 1, such
		// as 2, selects No.
		if(getNumericPrivate("Pipeline", 1) == 1)
		{
			m_pipeButton.setSelected(true);
		}
		else
		{
			//asynchronous selected, implying no pipelining required
			m_asynButton.setSelected(true);
		}
		
		// Update the page view to reflect the current state after any updating
		updatePageDisplay();
		return true;
	}

}
