import JWizard.Main.JWizardClass;

/**
 * The Utopia Level 2 Wizard
 * 
 * This wizard creates a functional Utopia Level 2 slave
 *
 */
public class JUtopiaSWizard extends JWizardClass{
	

	public static final String WIZARD_NAME_STRING = "Utopia Level 2 Slave v2.1";
	
	/**
	 * The pages are static, so every wizard built by main or iptb_main shares these same two page
	 * objects.
	 */
	static UtopiaSWizardPage1 pg1 = new UtopiaSWizardPage1("Page1");
	static UtopiaSWizardPage2 pg2 = new UtopiaSWizardPage2("Page2");
	
	UtopiaCNXWriter writer = new UtopiaCNXWriter();

	/**
	 * Wizard main method
	 * @param argv The System parameters
	 */
	public static void main(String[] argv)
	{
		//The JUtopiaSWizard object
		JUtopiaSWizard w = new JUtopiaSWizard();	
		
		//Add in the pages of the wizard
		w.addWizardPage(pg1);
		w.addWizardPage(pg2);  
		
		//Start the wizard
		try {
			w.startWizard(argv);
			
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}
	
	// IPT Builder entry point
	public static JWizardClass iptb_main(String[] args) throws Exception
	{
		JUtopiaSWizard w = new JUtopiaSWizard();
		
		//Add in the pages of the wizard
		w.addWizardPage(pg1);
		w.addWizardPage(pg2);
		
		//Start the wizard
		try {
			w.startWizard(args);
		} catch (Exception e) {
			e.printStackTrace();
			// A start failure exits the JVM here, so a caller of iptb_main gets no exception back.
			System.exit(1);
		}
		return w;
	}
	
	/**
	 * Constructor for the JUtopiaSWizard 
	 * 
	 */
	public JUtopiaSWizard() {
		super(WIZARD_NAME_STRING);
	
	}
	
	//Required IPT Builder Methods
	public boolean onInitWizard()
	{
		super.onInitWizard();
		// Configuration is read after the base initialisation and written before the base teardown
		// in onEndWizard.
		writer.readCNX();
		return true;
	}
	
	//Required IPT Builder Methods
	public boolean onEndWizard()
	{
		writer.writeCNX();
		super.onEndWizard();		
		return true;
	}
	
	//IPT Builder Method
	protected boolean onFinishButtonPressed ()
	{
		boolean FinishOK1 = true;
		boolean FinishOK2 = true;
		
		// A page that is not showing counts as accepted; Finish succeeds only if every showing
		// page accepts.
		if (pg1.pg1Showing)
		{
			FinishOK1 = pg1.onFinishButtonPressed();
		}
		
		if (pg2.pg2Showing)
		{
			FinishOK2 = pg2.onFinishButtonPressed();
		}
		
		return (FinishOK1 & FinishOK2);
	}
}
