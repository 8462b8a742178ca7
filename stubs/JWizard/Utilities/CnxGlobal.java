// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.Utilities;

import java.awt.Font;

public final class CnxGlobal
{
	public static final Font STD_ARIAL_PLAIN = new Font("Arial", Font.PLAIN, 12);

	private CnxGlobal() {}
}
