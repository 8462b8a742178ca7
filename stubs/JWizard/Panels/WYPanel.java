// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.Panels;

import javax.swing.BoxLayout;

public class WYPanel extends WBoxPanel
{
	public WYPanel()
	{
		super(BoxLayout.Y_AXIS);
	}
}
