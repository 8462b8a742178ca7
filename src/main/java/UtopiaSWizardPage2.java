/*
 * Builds the "Options" step of a wizard as a stack of option panels and keeps their controls in
 * step with stored private values. The constructor lays the panels out once. onPageDisplayed then
 * reads the stored values each time the page is shown and sets button selections, enabled states
 * and the pipeline panel's visibility from them, while onStateChanged reacts to single value
 * changes afterwards. Parity checking ties two panels together: the discard-on-error panel is
 * enabled only while parity checking is on, and when it is off the panel's hidden button is
 * selected rather than yes or no.
 */
import JWizard.CnxItems.CnxItem;
import JWizard.CnxItems.CnxPrivate;
import JWizard.Panels.WYPanel;
import JWizard.WizardPages.JWizardPage;

import java.awt.Component;

class UtopiaSWizardPage2 extends JWizardPage {
    SphyMphyPanel m_sphyMphyPanel;
    UtopiaBusWidthPanel m_utopiaBusWidthPanel;
    UserBusWidthPanel m_userBusWidthPanel;
    CellSizePanel m_cellSizePanel;
    SlaveAddressPanel m_slaveAddressPanel;
    DiscardOnErrorPanel m_discardOnErrorPanel;
    ParityCheckGenPanel m_parityCheckGenPanel;
	PipelinePanel m_pipelinePanel;
	
	
    private final static String TITLE_STRING = "Options";
    /**
     * Set true when the page is displayed and false when it is hidden.
     */
    boolean pg2Showing = false;
	
	public UtopiaSWizardPage2(String pageID)
	{
		super(pageID);
		
		// Define an inter panel gap
	    final int Y_INTRA_PANEL_PADDING = 13;
	
		WYPanel mainPanel = new WYPanel();
		mainPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		WYPanel optionsPanel = new WYPanel();
		optionsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		optionsPanel.addTitledBorder(TITLE_STRING);
	
	    // Panels are added in a fixed order that is their top-to-bottom order on the page, from
	    // SphyMphyPanel first to PipelinePanel last.
	    m_sphyMphyPanel= new SphyMphyPanel();
	    m_sphyMphyPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
	    	
		optionsPanel.add(m_sphyMphyPanel);
		optionsPanel.addRigidArea(Y_INTRA_PANEL_PADDING);
		
		m_utopiaBusWidthPanel = new UtopiaBusWidthPanel();
		m_utopiaBusWidthPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		optionsPanel.add(m_utopiaBusWidthPanel);
	    optionsPanel.addRigidArea(Y_INTRA_PANEL_PADDING);
			
		m_userBusWidthPanel= new UserBusWidthPanel();
		m_userBusWidthPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		optionsPanel.add(m_userBusWidthPanel);
		optionsPanel.addRigidArea(Y_INTRA_PANEL_PADDING);
		
		m_cellSizePanel = new CellSizePanel();
		m_cellSizePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		optionsPanel.add(m_cellSizePanel);
		optionsPanel.addRigidArea(Y_INTRA_PANEL_PADDING);
	
		m_slaveAddressPanel= new SlaveAddressPanel();
		m_slaveAddressPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			
		optionsPanel.add(m_slaveAddressPanel);
		optionsPanel.addRigidArea(Y_INTRA_PANEL_PADDING);
	    
	    m_parityCheckGenPanel = new ParityCheckGenPanel();
		m_parityCheckGenPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			
		optionsPanel.add(m_parityCheckGenPanel);
		optionsPanel.addRigidArea(Y_INTRA_PANEL_PADDING);
	
		m_discardOnErrorPanel= new DiscardOnErrorPanel();
		m_discardOnErrorPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		optionsPanel.add(m_discardOnErrorPanel);
		optionsPanel.addRigidArea(Y_INTRA_PANEL_PADDING);

		m_pipelinePanel = new PipelinePanel();
		m_pipelinePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		optionsPanel.add(m_pipelinePanel);
		optionsPanel.addRigidArea(Y_INTRA_PANEL_PADDING);

		
		mainPanel.add(optionsPanel);
		mainPanel.addRigidArea(1);
		add(mainPanel);
	}

	/**
	 * Handles one changed value, named by stateName and read as an integer from the CnxPrivate
	 * cast of stateInfo. A stateInfo of another type raises ClassCastException, and a non-numeric
	 * value raises NumberFormatException. Names and values not matched below leave the page
	 * untouched, and the method returns true in every case that does not throw.
	 */
	public synchronized boolean onStateChanged(String stateName,
			CnxItem stateInfo, String cnxItemTypeID) {
		if(stateName.equals("User_Bus_Width"))
        {
            // Only widths 8 and 16 are forwarded to the cell size panel; any other width is
            // ignored and the page is not redrawn.
            if (Integer.parseInt(((CnxPrivate)stateInfo).getValue()) == 8)
            {
                m_cellSizePanel.onUserBusWidthChange(8);
                updatePageDisplay();
            }
            else if (Integer.parseInt(((CnxPrivate)stateInfo).getValue()) == 16)
            {
                m_cellSizePanel.onUserBusWidthChange(16);
                updatePageDisplay();
            }

        }
        else if (stateName.equals("Parity_Check"))
            {
                // Turning parity checking off selects the discard panel's hidden button rather
                // than yes or no, then disables the panel.
                if (Integer.parseInt(((CnxPrivate)stateInfo).getValue()) == 0)
                {
                    m_discardOnErrorPanel.m_invisButton.setSelected(true);
                    m_discardOnErrorPanel.setEnabled(false);
                    updatePageDisplay();
                }
                else if (Integer.parseInt(((CnxPrivate)stateInfo).getValue()) == 1)
                {
                    m_discardOnErrorPanel.setEnabled(true);
                    // When parity checking is turned back on, the discard choice is restored from
                    // the stored Discard_On_Error value: 1 selects yes and any other value selects
                    // no.
                    if (getNumericPrivate("Discard_On_Error") == 1)
                        m_discardOnErrorPanel.m_yesButton.setSelected(true);
                    else
                        m_discardOnErrorPanel.m_noButton.setSelected(true);
                    updatePageDisplay();
                }
            }
            else if (stateName.equals("Sphy_Mphy"))
            {
                // A Sphy_Mphy value of 0 enables the slave address panel and 1 disables it,
                // matching the check in onPageDisplayed.
                if (Integer.parseInt(((CnxPrivate)stateInfo).getValue()) == 0)
                {
					
                    m_slaveAddressPanel.setEnabled(true);
                    updatePageDisplay();
                }
                else if (Integer.parseInt(((CnxPrivate)stateInfo).getValue()) == 1)
                {
                    m_slaveAddressPanel.setEnabled(false);
                    updatePageDisplay();
                }
            }
		return true;
	}

	/**
	 * Refreshes the panels from the stored values on each display, so changes made while the page
	 * was hidden show up here.
	 */
	public boolean onPageDisplayed() {
        pg2Showing = true;
        // A Transmit_Receive value of 1 puts the parity panel in check mode (Check_Generate 1,
        // check hint text) and drives it from Parity_Check. Any other value switches it to
        // generate mode, driven by Parity_Gen, in which the discard panel is always disabled.
        if (getNumericPrivate("Transmit_Receive", 1) == 1)
        {
            m_parityCheckGenPanel.Check_Generate = 1;
            m_parityCheckGenPanel.hintLabel.setText(ParityCheckGenPanel.CHECK_TITLE_STRING);
            if (getNumericPrivate("Parity_Check", 1) == 1)
            {
                m_parityCheckGenPanel.m_yesButton.setSelected(true);
                m_discardOnErrorPanel.setEnabled(true);
                if (getNumericPrivate("Discard_On_Error", 1) == 1)
                {
                    m_discardOnErrorPanel.m_yesButton.setSelected(true);
                }
                else
                {
                    m_discardOnErrorPanel.m_noButton.setSelected(true);
                }
            }
            else
            {
                m_parityCheckGenPanel.m_noButton.setSelected(true);
                m_discardOnErrorPanel.m_invisButton.setSelected(true);
                m_discardOnErrorPanel.setEnabled(false);
            }
        }
        else
        {
		
            m_parityCheckGenPanel.Check_Generate = 0;
            m_parityCheckGenPanel.hintLabel.setText(ParityCheckGenPanel.GENERATE_TITLE_STRING);
			
            if (getNumericPrivate("Parity_Gen", 1) == 1)
            {
                m_parityCheckGenPanel.m_yesButton.setSelected(true);
            }
            else
            {
                m_parityCheckGenPanel.m_noButton.setSelected(true);
            }
            m_discardOnErrorPanel.m_invisButton.setSelected(true);
            m_discardOnErrorPanel.setEnabled(false);
        }

		// The pipeline panel is hidden only when Atlantic equals 1.
		if (getNumericPrivate("Atlantic", 0) == 1)
		{
			m_pipelinePanel.setVisible(false);
		}
		else
	  	{
		  	m_pipelinePanel.setVisible(true);
	  	}

		// Both panels are re-enabled before their selections are set, so each display starts from
		// an enabled state.
		m_userBusWidthPanel.setEnabled(true);
		m_cellSizePanel.setEnabled(true);

		if (getNumericPrivate("User_Bus_Width", 8) == 8)
			m_userBusWidthPanel.m_w8Button.setSelected(true);
		else
			m_userBusWidthPanel.m_w16Button.setSelected(true);

		// Only 52, 53 and 54 select a button; any other stored Cell_Size leaves the previous
		// selection as it was.
		if (getNumericPrivate("Cell_Size", 52) == 52)
			m_cellSizePanel.m_s52Button.setSelected(true);
		else if (getNumericPrivate("Cell_Size", 52) == 53)
			m_cellSizePanel.m_s53Button.setSelected(true);
		else if (getNumericPrivate("Cell_Size", 52) == 54)
			m_cellSizePanel.m_s54Button.setSelected(true);

		// The 53 cell size button is enabled only when User_Bus_Width is 8; for example a stored
		// value of 16 disables it.
		if (getNumericPrivate("User_Bus_Width", 8) == 8)
			m_cellSizePanel.m_s53Button.setEnabled(true);
		else
			m_cellSizePanel.m_s53Button.setEnabled(false);

		if (getNumericPrivate("Sphy_Mphy", 1) == 1)
			m_slaveAddressPanel.setEnabled(false);
		else
			m_slaveAddressPanel.setEnabled(true);

		// A Pipeline value of 1 selects m_pipeButton; any other value selects m_asynButton.
		if (getNumericPrivate("Pipeline", 1) == 1)
			m_pipelinePanel.m_pipeButton.setSelected(true);
		else
			m_pipelinePanel.m_asynButton.setSelected(true);
		
		return true;
	}

	public boolean onPageHide() {
        pg2Showing = false;

		return true;
	}
	
	/**
	 * Returns true without reading any of the panels.
	 */
	public boolean onFinishButtonPressed() {
		return true;
	}
	
	
}
