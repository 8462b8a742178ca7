// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.Main;

import JWizard.CnxItems.Cnx;
import JWizard.Panels.WBoxPanel;
import JWizard.WizardPages.JWizardPage;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A wizard: its pages shown one at a time in a window with Back, Next,
 * Finish and Cancel; Finish writes the CNX file named by the first argument.
 */
public class JWizardClass
{
	private final String m_title;
	private final List<JWizardPage> m_pages = new ArrayList<>();
	private File m_cnxFile;
	private JDialog m_window;
	private final CardLayout m_cards = new CardLayout();
	private final JPanel m_pageArea = new JPanel(m_cards);
	private final JButton m_backButton = new JButton("< Back");
	private final JButton m_nextButton = new JButton("Next >");
	private int m_current = -1;

	public JWizardClass(String title)
	{
		m_title = title;
	}

	public void addWizardPage(JWizardPage page)
	{
		m_pages.add(page);
	}

	// Returns when the wizard's window closes
	public void startWizard(String[] args) throws Exception
	{
		if (args == null || args.length == 0)
		{
			System.err.println("usage: java -jar utopia2_slave.jar <variation>.cnx");
			return;
		}
		m_cnxFile = new File(args[0]);
		Cnx.load(m_cnxFile, m_pages);
		onInitWizard();
		for (JWizardPage page : m_pages)
			initialize(page);

		m_window = new JDialog((Frame) null, m_title, true);
		m_window.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		for (JWizardPage page : m_pages)
			m_pageArea.add(page, page.getName());
		JButton finishButton = new JButton("Finish");
		JButton cancelButton = new JButton("Cancel");
		m_backButton.addActionListener(e -> showPage(m_current - 1));
		m_nextButton.addActionListener(e -> showPage(m_current + 1));
		finishButton.addActionListener(e -> { if (onFinishButtonPressed()) onEndWizard(); });
		cancelButton.addActionListener(e -> m_window.dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(m_backButton);
		buttons.add(m_nextButton);
		buttons.add(finishButton);
		buttons.add(cancelButton);
		m_window.getContentPane().add(m_pageArea, BorderLayout.CENTER);
		m_window.getContentPane().add(buttons, BorderLayout.SOUTH);
		showPage(0);
		m_window.pack();
		m_window.setLocationRelativeTo(null);
		m_window.setVisible(true);
	}

	private static void initialize(Container container)
	{
		for (Component component : container.getComponents())
		{
			if (component instanceof WBoxPanel)
				((WBoxPanel) component).onInitialize();
			if (component instanceof Container)
				initialize((Container) component);
		}
	}

	private void showPage(int index)
	{
		if (m_current >= 0 && !m_pages.get(m_current).onPageHide())
			return;
		if (!m_pages.get(index).onPageDisplayed())
			return;
		m_current = index;
		m_cards.show(m_pageArea, m_pages.get(index).getName());
		m_backButton.setEnabled(index > 0);
		m_nextButton.setEnabled(index < m_pages.size() - 1);
	}

	public boolean onInitWizard()
	{
		return true;
	}

	protected boolean onFinishButtonPressed()
	{
		return true;
	}

	// Writes the CNX file and closes the wizard
	public boolean onEndWizard()
	{
		try
		{
			Cnx.save(m_cnxFile);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		m_window.dispose();
		return true;
	}
}
