// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.WComponents;

import JWizard.Utilities.CnxGlobal;

import javax.swing.JLabel;

public class WLabel extends JLabel
{
	public WLabel(String text)
	{
		super(text);
		setFont(CnxGlobal.STD_ARIAL_PLAIN);
	}
}
