// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.Panels;

import javax.swing.BoxLayout;

public class WXPanel extends WBoxPanel
{
	public WXPanel()
	{
		super(BoxLayout.X_AXIS);
	}
}
