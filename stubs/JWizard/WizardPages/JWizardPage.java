// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.WizardPages;

import JWizard.CnxItems.CnxItem;
import JWizard.Panels.WYPanel;

/** One page of a wizard; its unique id is its component name. */
public class JWizardPage extends WYPanel
{
	public JWizardPage(String pageID)
	{
		setName(pageID);
	}

	public boolean onPageDisplayed()
	{
		return true;
	}

	public boolean onPageHide()
	{
		return true;
	}

	public boolean onFinishButtonPressed()
	{
		return true;
	}

	// Told of every private that a panel changes
	public boolean onStateChanged(String stateName, CnxItem stateInfo, String cnxItemTypeID)
	{
		return true;
	}
}
