// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.CnxItems;

public abstract class CnxItem
{
}
