import JWizard.WizardPages.JWizardPage;

/**
 * First wizard page, holding the transmit/receive panel and the Atlantic bus panel in a vertical
 * stack.
 */
class UtopiaSWizardPage1 extends JWizardPage {
    TransRecPanel m_transRecPanel;
    AtlanticBusPanel m_AtlanticPanel;
    /**
     * True only between onPageDisplayed and onPageHide.
     */
    boolean pg1Showing = false;

	/*
	 * CONSTRUCTOR
	 */
	public UtopiaSWizardPage1(String pageID) {
		// All JWizardPage's MUST have their *Unique* ID as an argument,
		// this String is used to identify this Page & MUST BE UNIQUE!
		// (Cannot be null or "", or used on any other Page.)
		super(pageID);

		m_transRecPanel = new TransRecPanel();
		m_transRecPanel.setAlignmentX(LEFT_ALIGNMENT);
		// Fixed gaps: 125 above the first panel and 40 between the two.
		addRigidArea(125);
		add(m_transRecPanel);

		m_AtlanticPanel = new AtlanticBusPanel();
		m_AtlanticPanel.setAlignmentX(LEFT_ALIGNMENT);
		addRigidArea(40);
		add(m_AtlanticPanel);
	}

	/*
	 * Called when the page is hidden.
	 */
	public boolean onPageHide() {
		pg1Showing = false;
		// Returning true never blocks leaving this page.
		return true;
	}
	
	/*
	 * Called immediately before page is displayed. If it returns false, 
	 * the page will not be displayed. 
	 */
	public boolean onPageDisplayed() {
		pg1Showing = true;
		return true;
	}

	/*
	 * Called when user click "Finish" Button on the last page. Method should
	 * return true if it is OK to close this wizard.
	 * NOTE: This method is NOT called if user clicks "Cancel" button.
	 * User may cancel the wizard at the last step!
	 */
	public boolean onFinishButtonPressed() {
		// This page adds no check of its own before the wizard closes.
		return true;
	}

	// ************************************************************
	// END CLIENT-BASED METHOD OVERRIDES...
	// ************************************************************
	
}
