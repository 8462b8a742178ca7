// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.WComponents;

import JWizard.Utilities.CnxGlobal;

import javax.swing.JRadioButton;

public class WRadioButton extends JRadioButton
{
	public WRadioButton(String text)
	{
		super(text);
		setFont(CnxGlobal.STD_ARIAL_PLAIN);
	}
}
