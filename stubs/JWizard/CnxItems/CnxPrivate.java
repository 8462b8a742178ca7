// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.CnxItems;

public class CnxPrivate extends CnxItem
{
	private final String m_value;

	public CnxPrivate(String value)
	{
		m_value = value;
	}

	public String getValue()
	{
		return m_value;
	}
}
