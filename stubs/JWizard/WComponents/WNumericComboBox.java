// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.WComponents;

import javax.swing.JComboBox;

// A combo box of numbers
public class WNumericComboBox extends JComboBox<Object>
{
	public void addItem(int[] items)
	{
		for (int item : items)
			addItem(Integer.valueOf(item));
	}
}
