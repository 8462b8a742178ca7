import JWizard.Panels.WXPanel;
import JWizard.Panels.WYPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WNumericComboBox;
import JWizard.WComponents.WRadioButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

/*******************************************************************************
 Class: AddressRangeTransPanel

 Purpose:    A panel to gather Address Range and Translation type information.
*******************************************************************************/
class AddressRangeTransPanel extends WYPanel 
{
    private static final String
        RAM_RADIO_ACTION_STRING = "RAM",
        RAM_RADIO_STRING        = "Ram",

        ROM_RADIO_ACTION_STRING = "ROM",
        ROM_RADIO_STRING        = "Rom",

        NO_RADIO_ACTION_STRING  = "NO",
        NO_RADIO_STRING         = "None",

        SETTABLE_ACTION_STRING  = "SETTABLE",

        RANGE_COMBO_STRING         		 = "Address Range:";
    private static final char
        RANGE_COMBO_HOTKEY        		 = 'a';
    private static final String
        RANGE_COMBO_ACTION_COMMAND 		 = "RANGE",

        TRANS_COMBO_STRING  = "Address translation method:";

    private static final String
        TITLE_STRING  = "Address Range and Translation";

    private static final String
        LINK_BUTTON_STRING         		 = "Link";
    private static final char
        LINK_BUTTON_HOTKEY        		 = 'l';
    private static final String
        LINK_ACTION_STRING				 = "LINK";

	private static final String
		REMOVE_BUTTON_STRING         	 = "Remove";
	private static final char
		REMOVE_BUTTON_HOTKEY        	 = 'v';
	private static final String
		REMOVE_ACTION_STRING			 = "REMOVE";
		
    JRadioButton
        m_ramButton,
        m_romButton,
        m_noButton,
		m_invisButton;
		
	WNumericComboBox
		m_rangeCombo = new WNumericComboBox();
		
	JButton
		m_linkButton,
		m_removeButton,
		m_setTableButton,
		doneButton;
		
	JList physList,
		  logList,
		  linkList;
		
	WLabel physLabel1,
		   physLabel2,
		   logLabel1,
		   logLabel2,
		   linkLabel1,
		   linkLabel2,
		   hint1Label,
		   hint2Label;
		   
	JFrame setTableFrame;
	
	boolean setTableShowing = false;

	int addressRange,
		oldAddressRange,
		addressTrans,
		items[]	 = new int[31];
	
	Vector items_obj = new Vector(),
		   physContents = new Vector(),
		   logContents  = new Vector(),
		   linkContents = new Vector();
		   
	Dimension  standard  = new Dimension(20,24),
			   standard2 = new Dimension(50,150),
			   standard3 = new Dimension(100,150);
			   

/******************************************************************************
 Function: AddressRangeTransPanel()

 Constructor.
******************************************************************************/
    public AddressRangeTransPanel() {

        int X_INTRA_COMP_PADDING = 5;

		// Title border.
		addTitledBorder(TITLE_STRING);
		
		// Panel for gathering Address Range info.
		WXPanel rangePanel = new WXPanel();
		rangePanel.setAlignmentX(LEFT_ALIGNMENT);

		// Add space to center the combo box.
		rangePanel.addRigidArea(40);
		hint1Label = new WLabel(RANGE_COMBO_STRING);
		rangePanel.add(hint1Label);
        rangePanel.addRigidArea(113);

        // Combo box for choosing range.
        m_rangeCombo.setPreferredSize(standard);

		// Fill item array and physical list with integers from 0-30 inclusive.
		for (int x = 0; x <= 30; x++) {
			items[x] = x;
			physContents.add(new Integer(x));
		}
        
		// Set current item to zero-index.
		m_rangeCombo.addItem(items);
        m_rangeCombo.setEditable(true);
		m_rangeCombo.setActionCommand(RANGE_COMBO_ACTION_COMMAND);
		m_rangeCombo.setSelectedIndex(0);
		m_rangeCombo.setAlignmentX(CENTER_ALIGNMENT);
		m_rangeCombo.setAlignmentY(CENTER_ALIGNMENT);
		rangePanel.add(m_rangeCombo);

		rangePanel.addRigidArea(108);
		m_rangeCombo.addActionListener(this);
		
		add(rangePanel);

		addRigidArea(13);

		// Panel for gathering Address Translation method.
		WXPanel transPanel = new WXPanel();
		transPanel.setAlignmentX(LEFT_ALIGNMENT);

		// Add space to center the three radio buttons.
		transPanel.addRigidArea(40);
		hint2Label = new WLabel(TRANS_COMBO_STRING);
		transPanel.add(hint2Label);
		transPanel.addRigidArea(50);
		transPanel.addRigidArea(X_INTRA_COMP_PADDING);

        // Radio buttons for translation method
        m_ramButton = new WRadioButton(RAM_RADIO_STRING);
        m_ramButton.setActionCommand(RAM_RADIO_ACTION_STRING);
        transPanel.add(m_ramButton);

        transPanel.addRigidArea(10); // Add horizontal space.

        m_romButton = new WRadioButton(ROM_RADIO_STRING);
        m_romButton.setActionCommand(ROM_RADIO_ACTION_STRING);
        transPanel.add(m_romButton);

		transPanel.addRigidArea(10); // Add horizontal space.

        m_noButton = new WRadioButton(NO_RADIO_STRING);
        m_noButton.setActionCommand(NO_RADIO_ACTION_STRING);
        transPanel.add(m_noButton);
		
		// This button is added to the button group but never to the panel. Selecting it is how the
		// Sphy_Mphy state clears the visible Ram, Rom and None choices, since a ButtonGroup never
		// lets every member be deselected.
		m_invisButton = new WRadioButton("");

        ButtonGroup posRadioGroup = new ButtonGroup();
        posRadioGroup.add(m_ramButton);
        posRadioGroup.add(m_romButton);
		posRadioGroup.add(m_noButton);
		posRadioGroup.add(m_invisButton);
        
        m_ramButton.addActionListener(this);
        m_romButton.addActionListener(this);
		m_noButton.addActionListener(this);
		
		add(transPanel);
		
		// Panel for the Set Translation Table button.
		WXPanel setButtonPanel = new WXPanel();
		setButtonPanel.setAlignmentX(LEFT_ALIGNMENT);
		
		setButtonPanel.addRigidArea(232);
		
		// Set Translation Table Button
        m_setTableButton = new JButton("Set Translation Table");
		m_setTableButton.setActionCommand(SETTABLE_ACTION_STRING);
		setButtonPanel.add(m_setTableButton);
		m_setTableButton.addActionListener(this);
        
		addRigidArea(13);
		add(setButtonPanel);
		
		addRigidArea(14);
		
		// Pop-up window for setting advanced address translation table
		setTableFrame = new JFrame();
		setTableFrame.setSize(411,300);
		setTableFrame.setTitle("Set Address Translation Table");
		
		// Panel to lay out fields in Table Dialog Box.
		WYPanel advancedPanel = new WYPanel();
		advancedPanel.setAlignmentX(LEFT_ALIGNMENT);
		
		// Labels for addressTrans Dialog Box.
		WXPanel labels1Panel = new WXPanel();
		labels1Panel.setAlignmentX(LEFT_ALIGNMENT);
		
		physLabel1 = new WLabel("Physical");
		physLabel2 = new WLabel("Addresses");
		logLabel1  = new WLabel("Logical");
		logLabel2  = new WLabel("Addresses");
		linkLabel1 = new WLabel("Address Translations");
		linkLabel2 = new WLabel("(Logical - Physical)");
		
		labels1Panel.addRigidArea(8);
		labels1Panel.add(logLabel1);
        labels1Panel.addRigidArea(82);
		labels1Panel.add(physLabel1);
		labels1Panel.addRigidArea(44);
		labels1Panel.add(linkLabel1);
		
		advancedPanel.add(labels1Panel);
		
		WXPanel labels2Panel = new WXPanel();
		labels2Panel.setAlignmentX(LEFT_ALIGNMENT);
		
		labels2Panel.add(logLabel2);
		labels2Panel.addRigidArea(64);
		labels2Panel.add(physLabel2);
		labels2Panel.addRigidArea(41);
		labels2Panel.add(linkLabel2);
		
		advancedPanel.add(labels2Panel);
		
		// Panel for the lists and Link/Remove buttons.
		WXPanel listPanel = new WXPanel();
		listPanel.setAlignmentX(LEFT_ALIGNMENT);
		
		// List of available logical addresses.
		logList   = new JList();
		JScrollPane logPane = new JScrollPane(logList);
		logPane.setPreferredSize(standard2);
		listPanel.add(logPane);
		listPanel.addRigidArea(X_INTRA_COMP_PADDING);
		
		// Link Button.
		m_linkButton = new JButton(LINK_BUTTON_STRING);
		m_linkButton.setMnemonic(LINK_BUTTON_HOTKEY);
		m_linkButton.setActionCommand(LINK_ACTION_STRING);
		listPanel.add(m_linkButton);
		listPanel.addRigidArea(X_INTRA_COMP_PADDING);
		
		// List of available physical addresses.
		physList  = new JList();
		JScrollPane physPane = new JScrollPane(physList);
		physPane.setPreferredSize(standard2);
		physList.setListData(physContents);
		listPanel.add(physPane);

		listPanel.addRigidArea(40);
		
		// Link informative list.
		linkList  = new JList();
		JScrollPane linkPane = new JScrollPane(linkList);
		linkPane.setPreferredSize(standard3);
		listPanel.add(linkPane);
		listPanel.addRigidArea(X_INTRA_COMP_PADDING);
		
		// Remove Button.
		m_removeButton = new JButton(REMOVE_BUTTON_STRING);
		m_removeButton.setMnemonic(REMOVE_BUTTON_HOTKEY);
		m_removeButton.setActionCommand(REMOVE_ACTION_STRING);
		listPanel.add(m_removeButton);
		m_linkButton.addActionListener(this);
		m_removeButton.addActionListener(this);
		
		advancedPanel.add(listPanel);
		
		// Done Button.
		WXPanel donePanel = new WXPanel();
		donePanel.setAlignmentX(LEFT_ALIGNMENT);
		
		doneButton = new JButton("Done");
		doneButton.setActionCommand("DONE");
		donePanel.addRigidArea(331);
		donePanel.add(doneButton);
		
		advancedPanel.addRigidArea(30);
		advancedPanel.add(donePanel);
		
		setTableFrame.getContentPane().add(advancedPanel);
		
		doneButton.addActionListener(this);
    }
	
/******************************************************************************
 Function: void actionPerformed(ActionEvent e) 

 Event Handler for buttons.
******************************************************************************/
    public void actionPerformed(ActionEvent e) 
	{
		if (e.getActionCommand().equals(RAM_RADIO_ACTION_STRING)) {
			setNumericPrivate("Address_Trans", 1);
			addressTrans = 1;
			setPanelState();

			// Remove possible existing ports.
			removePort("tx_tt_en");
			removePort("rx_tt_en");

			// If transmit checked, add tx_tt ports. If no transmit, add rx_tt ports.
			if ((getNumericPrivate("Transmit_Receive",1)) == 1) {
				setInputWirePort("tx_tt_write");
				setInputBusPort("tx_tt_addr",5);
				setInputBusPort("tx_tt_data",5);
			}
			else {
				setInputWirePort("rx_tt_write");
				setInputBusPort("rx_tt_addr",5);
                setInputBusPort("rx_tt_data",5);
			}
			
			// Update page to show that choice has been made.
			updatePageDisplay();
		}
		else if (e.getActionCommand().equals(ROM_RADIO_ACTION_STRING)) {
			setNumericPrivate("Address_Trans", 2);
			addressTrans = 2;
			setPanelState();
			
			// Remove write-related ports from whatever port is needed.
			removePort("tx_tt_en");
			removePort("rx_tt_en");
			removePort("rx_tt_write");
			removePort("rx_tt_addr");
            removePort("rx_tt_data");
			removePort("tx_tt_write");
			removePort("tx_tt_addr");
			removePort("tx_tt_data");
			
			// Update page to show that choice has been made.
			updatePageDisplay();
		}
		else if (e.getActionCommand().equals(NO_RADIO_ACTION_STRING)) {
			setNumericPrivate("Address_Trans", 0);
			addressTrans = 0;
			setPanelState();

			// Remove write-related ports from whatever port is needed.
			removePort("rx_tt_write");
			removePort("rx_tt_addr");
            removePort("rx_tt_data");
			removePort("tx_tt_write");
			removePort("tx_tt_addr");
			removePort("tx_tt_data");
			
			// Add translation enable port to whatever port is needed.
			if ((getNumericPrivate("Transmit_Receive",1)) == 1) {
				setInputWirePort("tx_tt_en");
			}
			else {
				setInputWirePort("rx_tt_en");
			}
			
			// Update page to show that choice has been made.
			updatePageDisplay();
		}
		else if (e.getActionCommand().equals(RANGE_COMBO_ACTION_COMMAND)) {
			
			// Sets address range to desired value
			oldAddressRange = addressRange;
			// The previous range is kept before parsing, so a rejected value can be restored and
			// setLists can work out which addresses were added or dropped.
			addressRange = Integer.parseInt(m_rangeCombo.getSelectedItem().toString());

			// If address range set too high, reset to what it was before.
			if (addressRange > 30) {
				addressRange = oldAddressRange;
				m_rangeCombo.setSelectedItem( (Integer.toString(addressRange)) );
			}
			else {
				setNumericPrivate("Address_Range", addressRange);
				setLists(oldAddressRange, addressRange);
			}
			
			setPanelState();
			updatePageDisplay();
		}
		else if (e.getActionCommand().equals(LINK_ACTION_STRING)) {
			// If link button clicked and both lists have a selection:
			if (	(!(physList.isSelectionEmpty()))
				 && (!(logList.isSelectionEmpty()))	) {
				// Initialize strings.
				String newLink = new String();
				String phys 	 = new String(physList.getSelectedValue().toString());
				String log 	 = new String(logList.getSelectedValue().toString());
				
				// Set numeric private with appropriate name and value.
				setNumericPrivate("L" + log, Integer.parseInt(phys));
				
				// Add new item to link list.
				newLink = log;
				newLink = newLink + " --- ";
				newLink = newLink + phys;
				addToLinkContents(newLink);
				linkList.setListData(linkContents);
				
				// Remove newly paired items from respective lists.
				physContents.remove(physList.getSelectedValue());
				physList.setListData(physContents);
				logContents.remove(logList.getSelectedValue());
				logList.setListData(logContents);
			}
		}
		else if (e.getActionCommand().equals(REMOVE_ACTION_STRING)) {
			// If remove button clicked and its list is not empty:
			if (!(linkList.isSelectionEmpty())) {
				// Initialize resources.
				String currentLink = new String(linkList.getSelectedValue().toString());
				
				// Remove item from link list
				linkContents.remove(currentLink);
				
				// Remove private, add port values back to locations.
				removePrivate("L"+ (currentLink.substring(0,2).trim()));
				// Link entries read "log --- phys", and addresses never exceed 30, so the first
				// two characters hold the logical address and the last two hold the physical one.
				// For example, "7 --- 12" gives "7 " trimmed to 7 and "12", and "5 --- 3" gives "
				// 3" trimmed to 3.
				addInPosition(logContents,(Integer.valueOf(currentLink.substring(0,2).trim())));
				addInPosition(physContents,(Integer.valueOf(currentLink.substring(currentLink.length() - 2).trim())));
				
				// Update display
				physList.setListData(physContents);
				logList.setListData(logContents);
				linkList.setListData(linkContents);
			}
		}
		else if (e.getActionCommand().equals(SETTABLE_ACTION_STRING)) {
			setTableFrame.setVisible(true);
			// Records whether the table pop-up is showing; Done clears it again.
			setTableShowing = true;
		}
		else if (e.getActionCommand().equals("DONE")) {
			setTableFrame.setVisible(false);
			setTableShowing = false;
		}
    }
	
/******************************************************************************
 Function: void setPanelState() 

 Used to set the state of panel objects.
******************************************************************************/
	public void setPanelState() 
	{
		
		if (addressTrans == 1) {
			m_ramButton.setSelected(true);
			addressTrans = 1;
		}
		else if (addressTrans == 2) {
			m_romButton.setSelected(true);
			addressTrans = 2;
		}
		else {
			m_noButton.setSelected(false);
			addressTrans = 0;
		}

		// Checks to see if Sphy_Mphy, disable fields if true.
		if ((getNumericPrivate("Sphy_Mphy",1)) == 1) {
			hint1Label.setEnabled(false);
			hint2Label.setEnabled(false);
			m_invisButton.setSelected(true);
			m_rangeCombo.setEnabled(false);
			m_ramButton.setEnabled(false);
			m_romButton.setEnabled(false);
			m_noButton.setEnabled(false);
            physList.setEnabled(false);
			logList.setEnabled(false);
			linkList.setEnabled(false);
			physLabel1.setEnabled(false);
			logLabel1.setEnabled(false);
			linkLabel1.setEnabled(false);
			physLabel2.setEnabled(false);
			logLabel2.setEnabled(false);
			linkLabel2.setEnabled(false);
			m_linkButton.setEnabled(false);
			m_removeButton.setEnabled(false);
			m_setTableButton.setEnabled(false);
		}
		else {
			
			hint1Label.setEnabled(true);
			m_rangeCombo.setEnabled(true);
			hint2Label.setEnabled(true);
			m_ramButton.setEnabled(true);
			m_romButton.setEnabled(true);
			m_noButton.setEnabled(true);

			// No select case.
			if (addressTrans == 0) {
				m_noButton.setSelected(true);
				physList.setEnabled(false);
				logList.setEnabled(false);
				linkList.setEnabled(false);
				physLabel1.setEnabled(false);
				logLabel1.setEnabled(false);
				linkLabel1.setEnabled(false);
				physLabel2.setEnabled(false);
				logLabel2.setEnabled(false);
				linkLabel2.setEnabled(false);
				m_linkButton.setEnabled(false);
				m_removeButton.setEnabled(false);
				m_setTableButton.setEnabled(false);
			}
			// Rom select case.
			else if (addressTrans == 2) {
				m_romButton.setSelected(true);
				physList.setEnabled(false);
				logList.setEnabled(false);
				linkList.setEnabled(false);
				physLabel1.setEnabled(false);
				logLabel1.setEnabled(false);
				linkLabel1.setEnabled(false);
				physLabel2.setEnabled(false);
				logLabel2.setEnabled(false);
				linkLabel2.setEnabled(false);
				m_linkButton.setEnabled(false);
				m_removeButton.setEnabled(false);
				m_setTableButton.setEnabled(false);
			}
			// Default (RAM) case.
			else {
				m_ramButton.setSelected(true);
				physList.setEnabled(true);
				logList.setEnabled(true);
				linkList.setEnabled(true);
				physLabel1.setEnabled(true);
				logLabel1.setEnabled(true);
	   			linkLabel1.setEnabled(true);
				physLabel2.setEnabled(true);
				logLabel2.setEnabled(true);
				linkLabel2.setEnabled(true);
				m_linkButton.setEnabled(true);
				m_removeButton.setEnabled(true);
				m_setTableButton.setEnabled(true);
			}
		}
	}

/******************************************************************************
 Function: public boolean onInitialize() 

 Called at initialization of the panel.
******************************************************************************/
    public boolean onInitialize()
    {
		// Restore m_rangeCombo selection.
		m_rangeCombo.setSelectedItem(getNumericPrivate("Address_Range",0));
		addressRange = (getNumericPrivate("Address_Range",0));
		
		// Init translation button
		// Default (RAM) case:
		if (getNumericPrivate("Address_Trans", 0) == 1) {
			m_ramButton.setSelected(true);
			addressTrans = 1;
		}
		// No translation case:
		else if (getNumericPrivate("Address_Trans", 0) == 0) {
			m_noButton.setSelected(true);
			addressTrans = 0;
		}
		// ROM case:
		else if (getNumericPrivate("Address_Trans", 0) == 2) {
			m_romButton.setSelected(true);
			addressTrans = 2;
		}

		// This repeats the enabling rules of setPanelState but tests the stored Address_Trans
		// rather than the field, so here both RAM and ROM enable the table controls.
		if ((getNumericPrivate("Sphy_Mphy",1)) == 1) {
			hint1Label.setEnabled(false);
			hint2Label.setEnabled(false);
			m_invisButton.setSelected(true);
			m_rangeCombo.setEnabled(false);
			m_ramButton.setEnabled(false);
			m_romButton.setEnabled(false);
			m_noButton.setEnabled(false);
            physList.setEnabled(false);
			logList.setEnabled(false);
			linkList.setEnabled(false);
			physLabel1.setEnabled(false);
			logLabel1.setEnabled(false);
			linkLabel1.setEnabled(false);
			physLabel2.setEnabled(false);
			logLabel2.setEnabled(false);
			linkLabel2.setEnabled(false);
			m_linkButton.setEnabled(false);
			m_removeButton.setEnabled(false);
			m_setTableButton.setEnabled(false);
		}
		else {
			
			hint1Label.setEnabled(true);
			m_rangeCombo.setEnabled(true);
			hint2Label.setEnabled(true);
			m_ramButton.setEnabled(true);
			m_romButton.setEnabled(true);
			m_noButton.setEnabled(true);
			// No select case:
			if ((getNumericPrivate("Address_Trans", 0) == 0)) {
				physList.setEnabled(false);
				logList.setEnabled(false);
				linkList.setEnabled(false);
				physLabel1.setEnabled(false);
				logLabel1.setEnabled(false);
				linkLabel1.setEnabled(false);
				physLabel2.setEnabled(false);
				logLabel2.setEnabled(false);
				linkLabel2.setEnabled(false);
				m_linkButton.setEnabled(false);
				m_removeButton.setEnabled(false);
				m_setTableButton.setEnabled(false);
			}
			// RAM/ROM select case:
			else {
				physList.setEnabled(true);
				logList.setEnabled(true);
				linkList.setEnabled(true);
				physLabel1.setEnabled(true);
				logLabel1.setEnabled(true);
				linkLabel1.setEnabled(true);
				physLabel2.setEnabled(true);
				logLabel2.setEnabled(true);
				linkLabel2.setEnabled(true);
				m_linkButton.setEnabled(true);
				m_removeButton.setEnabled(true);
				m_setTableButton.setEnabled(true);
			}
		}

		// The lists are rebuilt from the stored privates after the controls are set, so links made
		// in an earlier session reappear.
		initLists();
		updatePageDisplay();
        return true;
    }
	
/******************************************************************************
 Function: public void initLists()

 Used initially to fill list areas.
******************************************************************************/
	public void initLists()
	{		
		// Initialize resources.
		int limit = getNumericPrivate("Address_Range",0);
		String newLink = new String();
		String phys 	 = new String();
		String log	 = new String();
		
		logContents.removeAllElements();
		linkContents.removeAllElements();
		
		// For each possible item, if not linked, add to log and phys lists.
		for (int x = 0; x <= limit; x++) {
			// If item is already paired, place in link list.
			if ( (getNumericPrivate("L"+String.valueOf(x),-1)) != -1) {
				log = String.valueOf(x);
				phys = String.valueOf(getNumericPrivate("L"+String.valueOf(x)));
				newLink = log;
				newLink = newLink + " --- ";
				newLink = newLink + phys;
				// Unlike the logical and link lists, the physical list is not cleared here. It
				// still holds 0 to 30 from the constructor, so linked physical addresses are
				// removed from it and addInPosition skips ones already present.
				physContents.remove(Integer.valueOf(phys));
				addToLinkContents(newLink);
			}
			// Else, add to the logical and unlinked physical lists.
			else {
				addInPosition(physContents,new Integer(x));
				addInPosition(logContents, new Integer(x));
			}
			
			// Update lists.
			physList.setListData(physContents);
			logList.setListData(logContents);
			linkList.setListData(linkContents);
		}
	}

/******************************************************************************
 Function: public void setLists(int oldLimit, int newLimit)

 Adjusts the lists when the address range changes.
******************************************************************************/
	public void setLists(int oldLimit, int newLimit)
	{
		// Initialize resources.
		String currentLink = new String();
		Vector toBeRemoved = new Vector();

		// If higher, add new items and add to list in position.
		if (newLimit > oldLimit) {
			// Growing the range, for example from 4 to 10, adds logical addresses 5 through 10.
			// The physical list is left alone because it already holds every unlinked address from
			// 0 to 30.
			for (int x = oldLimit + 1; x <= newLimit; x++) {
				addInPosition(logContents,new Integer(x));
			}
		}
		// Else if lower, go through logic list & remove those items. If
		//   also in the link list, remove link list components.
		else if (newLimit < oldLimit) {
			// Shrinking the range, for example from 10 to 4, drops logical addresses 5 through 10
			// and undoes any link built on them, so no stored "L" private points past the range.
			for (int y = newLimit + 1; y <= oldLimit; y++) {
				logContents.remove(new Integer(y));
				for (int z = 0; z < linkContents.size(); z++) {
					currentLink = linkContents.get(z).toString();
					if (currentLink.startsWith(String.valueOf(y))) {
						toBeRemoved.add(currentLink);
						removePrivate("L" + (currentLink.substring(0,2).trim()));
						// The logical address goes back into the logical list only if it still
						// falls inside the new range. The physical address always returns to the
						// physical list, which covers 0 to 30 whatever the range.
						if (Integer.parseInt(currentLink.substring(0,2).trim()) <= newLimit) {
							addInPosition(logContents,(Integer.valueOf(currentLink.substring(0,2).trim())));
						}
						addInPosition(physContents,(Integer.valueOf(currentLink.substring(currentLink.length() - 2).trim())));
					} 
				}
			}
			// Links are collected first and removed only after the scan, because removing from
			// linkContents while indexing through it with z would shift later entries and skip
			// them.
			for (int idx = 0; idx < toBeRemoved.size(); idx++) {
				linkContents.remove(toBeRemoved.get(idx).toString());
			}
		}
		physList.setListData(physContents);
		logList.setListData(logContents);
		linkList.setListData(linkContents);
	}

/******************************************************************************
 Function: public void addInPosition(Vector vec, Integer num)

 Inserts num into vec in ascending order, unless already present.
******************************************************************************/
	public void addInPosition(Vector vec, Integer num)
	{
		boolean added = false;
		
		if(!(vec.contains(num))) {
			for (int x = 0; x < vec.size(); x++) {
				if (Integer.valueOf(vec.get(x).toString()).intValue() > num.intValue()) {
					vec.add(x,num);
					added = true;
					break;
				}
			}
			if (!added) { 
				vec.add(num);
			}
		}
	}
	
	
/******************************************************************************
 Function: public void addToLinkContents(String link)

 Inserts a link into the link list, ordered by logical address.
******************************************************************************/
	public void addToLinkContents(String link)
	{
		boolean added = false;
		for (int x = 0; x < linkContents.size(); x++) {
			// Orders entries by the logical address in the first two characters, the same
			// two-digit layout the link strings use elsewhere. Because the comparison is strictly
			// greater-than, an entry whose logical address equals an existing one goes after it.
			if (Integer.valueOf(linkContents.get(x).toString().substring(0,2).trim()).intValue()
			> Integer.valueOf(link.substring(0,2).trim()).intValue() ) {
				linkContents.add(x,link);
				added = true;
				break;
			}
		}
		if (!added) {
			linkContents.add(link);
		}
	}
}
