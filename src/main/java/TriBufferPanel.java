import JWizard.Panels.WXPanel;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WRadioButton;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * WXPanel class<p>
 * &nbsp;Containing two radio buttons to choose whether tristate buffer<br>
 * should be generated.<br>
 * &nbsp;Default value is NO.
 */

class TriBufferPanel extends WXPanel
{
//-----------------------------------------------------------------------
//          CONSTANTS
//-----------------------------------------------------------------------
    private static final String YES_RADIO_ACTION_STRING =
                                                "YES";
    private static final String YES_RADIO_STRING =
                                                "Yes";
    private static final String NO_RADIO_ACTION_STRING =
                                                "NO";
    private static final String NO_RADIO_STRING =
                                                "No";
    private static final String TITLE_STRING =
                                                "Generate tristate buffer?";

//-----------------------------------------------------------------------
//          INSTANCE VARIABLES
//-----------------------------------------------------------------------
    // components
    JRadioButton    m_yesButton;
    JRadioButton    m_noButton;
    /**
     * Holds the same value as the "Tri_Buffer" private and is updated in both handlers and in
     * onInitialize.
     */
    int triBuffer;

//-----------------------------------------------------------------------
//          CONSTRUCTOR
//
//      Initialize the panel
//-----------------------------------------------------------------------
public TriBufferPanel()
{
    // The fixed gaps around the label and buttons set their spacing along the row. The order is
    // 40, label, 70, Yes, 23, No, 37.
    addRigidArea(40);

    WLabel hintLabel = new WLabel(TITLE_STRING);

    add(hintLabel);
    addRigidArea(70);

    // create the Yes radio button with text and add to the panel
    m_yesButton = new WRadioButton(YES_RADIO_STRING);
    m_yesButton.setActionCommand(YES_RADIO_ACTION_STRING);

    add(m_yesButton);
    addRigidArea(23);

    // create the No radio button with text and add to the panel
    m_noButton = new WRadioButton(NO_RADIO_STRING);
    m_noButton.setActionCommand(NO_RADIO_ACTION_STRING);

    add(m_noButton);
    // make a new ButtonGroup and add buttons together
    // to ensure that one and only one button can be selected at a time
    ButtonGroup posRadioGroup = new ButtonGroup();
    // The group allows only Yes or No to be selected at once.
    posRadioGroup.add(m_yesButton);
    posRadioGroup.add(m_noButton);

    addRigidArea(37);

    // add listeners to buttons
    m_yesButton.addActionListener(this);
    m_noButton.addActionListener(this);
}

//-----------------------------------------------------------------------
//          actionPerformed()
//
//      Implement the ActionListener interface, send out
//      messages when actions occur.
//-----------------------------------------------------------------------
@Override
public void actionPerformed( ActionEvent e )
{
    // check if Yes button is selected
    if(e.getActionCommand().equals(YES_RADIO_ACTION_STRING))
    {
        // set the private field to 1 which represents using
	// tristate buffer.
        setNumericPrivate("Tri_Buffer", 1);
	// Kept equal to the private value just written.
	triBuffer = 1;
    }

    // or No button is selected
    else if(e.getActionCommand().equals(NO_RADIO_ACTION_STRING))
    {
        // set the private field to 0 which represents not usint
	// tristate buffer.
        setNumericPrivate("Tri_Buffer", 0);
	triBuffer = 0;
    }

    // The page is refreshed even when the command matches neither button.
    updatePageDisplay();
}

//----------------------------------------------------------------------
//      onInitialize()
//----------------------------------------------------------------------
public boolean onInitialize()
{
    // An unset value counts as 0, which means No. A stored value other than 0 or 1 selects neither
    // button and leaves triBuffer unchanged.
    if(getNumericPrivate("Tri_Buffer", 0) == 1)
    {
        m_yesButton.setSelected(true);
	triBuffer = 1;
    }
    else if(getNumericPrivate("Tri_Buffer", 0) == 0)
    {
        // setSelected fires no action event, so the private value is not written again here.
        m_noButton.setSelected(true);
	triBuffer = 0;
    }
    updatePageDisplay();
    return(true);   // indicates successful initialization.
                    // return false to fail initialization
}

}
