import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Runs the wizard as a user does: JUtopiaSWizard.main (or iptb_main) on a CNX file, its
 * window's buttons and the pages' own buttons clicked on the event thread.
 */
class WizardDriver
{
	private final File m_cnxFile;
	private final Thread m_main;
	private final JDialog m_window;

	interface Entry
	{
		void start(String[] args) throws Exception;
	}

	WizardDriver(File cnxFile) throws Exception
	{
		this(cnxFile, JUtopiaSWizard::main);
	}

	WizardDriver(File cnxFile, Entry entry) throws Exception
	{
		m_cnxFile = cnxFile;
		// main runs on its own thread because the modal wizard returns only when it closes. A
		// Runnable cannot throw checked exceptions, so they are wrapped.
		m_main = new Thread(() -> {
			try
			{
				entry.start(new String[] { cnxFile.getPath() });
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		m_main.start();
		// The constructor returns only once the window is showing.
		m_window = awaitWindow();
	}

	private static JDialog awaitWindow() throws InterruptedException
	{
		// This waits at most 200 × 50 ms = 10 s.
		for (int tries = 0; tries < 200; tries++)
		{
			for (Window window : Window.getWindows())
				if (window.isShowing() && window instanceof JDialog
						&& JUtopiaSWizard.WIZARD_NAME_STRING.equals(((JDialog) window).getTitle()))
					return (JDialog) window;
			Thread.sleep(50);
		}
		throw new AssertionError("the wizard's window did not show");
	}

	static void click(AbstractButton button) throws Exception
	{
		// The click and its listeners finish before the test checks any state.
		SwingUtilities.invokeAndWait(button::doClick);
	}

	// Types the text into an editable combo box and presses Enter
	static void type(JComboBox<?> combo, String text) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			JTextField editor = (JTextField) combo.getEditor().getEditorComponent();
			editor.setText(text);
			// This fires the action as Enter does.
			editor.postActionEvent();
		});
	}

	// Clicks the window's button of that text: Next >, < Back, Finish or Cancel
	void press(String text) throws Exception
	{
		// A text that no button has gives null, and the click then throws.
		click(find(m_window.getContentPane(), text));
	}

	private static AbstractButton find(Container container, String text)
	{
		for (Component component : container.getComponents())
		{
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
				return (AbstractButton) component;
			// The search is depth-first, and the first match wins.
			if (component instanceof Container)
			{
				AbstractButton button = find((Container) component, text);
				if (button != null)
					return button;
			}
		}
		return null;
	}

	// Presses the button that closes the wizard and waits for main to return
	void close(String text) throws Exception
	{
		press(text);
		// This waits at most 10 s.
		m_main.join(10000);
		if (m_main.isAlive())
			throw new AssertionError("the wizard did not close");
	}

	// Finish, then the lines of the CNX file
	List<String> finish() throws Exception
	{
		close("Finish");
		// The file is read only after main has returned, so it has already been written.
		return Files.readAllLines(m_cnxFile.toPath());
	}
}
