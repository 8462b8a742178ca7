// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.CnxItems;

public interface CnxItemConsts
{
	// Type id handed to JWizardPage.onStateChanged for a private
	String CNX_PRIVATE = "PRIVATE";
}
