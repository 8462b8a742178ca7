// stand-in for Altera's JWizard framework / IP Toolbench flow base
package JWizard.Panels;

import JWizard.CnxItems.Cnx;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A panel laid out along one axis, listening to its own components,
 * and reading and writing the wizard's shared CNX.
 */
public abstract class WBoxPanel extends JPanel implements ActionListener
{
	private final int m_axis;

	protected WBoxPanel(int axis)
	{
		m_axis = axis;
		setLayout(new BoxLayout(this, axis));
	}

	public void actionPerformed(ActionEvent e)
	{
	}

	public boolean onInitialize()
	{
		return true;
	}

	public void addRigidArea(int size)
	{
		add(Box.createRigidArea(m_axis == BoxLayout.X_AXIS ? new Dimension(size, 0) : new Dimension(0, size)));
	}

	public void addGlueArea()
	{
		add(m_axis == BoxLayout.X_AXIS ? Box.createHorizontalGlue() : Box.createVerticalGlue());
	}

	public void addTitledBorder(String title)
	{
		setBorder(BorderFactory.createTitledBorder(title));
	}

	// Greys out (or restores) every component inside the panel too
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		for (Component component : getComponents())
			component.setEnabled(enabled);
	}

	public void updatePageDisplay()
	{
		revalidate();
		repaint();
	}

	public int getNumericPrivate(String name)
	{
		return Cnx.getNumericPrivate(name, 0);
	}

	public int getNumericPrivate(String name, int defaultValue)
	{
		return Cnx.getNumericPrivate(name, defaultValue);
	}

	public void setNumericPrivate(String name, int value)
	{
		Cnx.setNumericPrivate(name, value);
	}

	public void removePrivate(String name)
	{
		Cnx.removePrivate(name);
	}

	public void setModule(String name)
	{
		Cnx.setModule(name);
	}

	public void removeModule(String name)
	{
		Cnx.removeModule(name);
	}

	public void setInputWirePort(String name)
	{
		Cnx.setPort(name, "input", 1, null);
	}

	public void setOutputWirePort(String name)
	{
		Cnx.setPort(name, "output", 1, null);
	}

	public void setInputBusPort(String name, int width)
	{
		Cnx.setPort(name, "input", width, null);
	}

	public void setInputBusPort(String name, int width, String defaultValue)
	{
		Cnx.setPort(name, "input", width, defaultValue);
	}

	public void setOutputBusPort(String name, int width)
	{
		Cnx.setPort(name, "output", width, null);
	}

	public void removePort(String name)
	{
		Cnx.removePort(name);
	}

	public void setWireConnect(String to, String from)
	{
		Cnx.setConnect(to, from, 1);
	}

	public void setBusConnect(String to, String from, int width)
	{
		Cnx.setConnect(to, from, width);
	}

	public void setNumericConstant(String name, int value)
	{
		Cnx.setNumericConstant(name, value);
	}
}
