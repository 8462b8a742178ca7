// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.CnxSymTypes;

public interface CnxSymConsts
{
	String GND = "GND";
	String VCC = "VCC";
}
