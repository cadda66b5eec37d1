package com.weldazo.plugin.ui;

import static org.junit.Assert.assertTrue;

import com.weldazo.startup.ui.LaunchPad;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Drives the AT test dialog as a user does: from the launch pad's menu, by typing and clicking. */
public class ATScreenDriver
{
	public final JDialog dialog;

	private ATScreenDriver(JDialog dialog)
	{
		this.dialog = dialog;
	}

	/** Starts the launch pad with the plugin, once for the test run, and chooses its menu entry. */
	public static ATScreenDriver open() throws Exception
	{
		if (LaunchPad.getLaunchPadFrame() == null)
		{
			// The frame is static and is only created once per test run. A second main would add a
			// second frame.
			LaunchPad.main(new String[] {ATCommandTestScreen.class.getName()});
		}
		// Queued with invokeLater, so an action that shows a modal dialog cannot block the test
		// thread.
		SwingUtilities.invokeLater(LaunchPad.getLaunchPadFrame().getJMenuBar().getMenu(0).getItem(0)::doClick);
		// The AT dialog is told apart from message dialogs by its JTextArea.
		return new ATScreenDriver((JDialog) waitForWindow(JTextArea.class));
	}

	public void type(String text) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> field().setText(text));
	}

	/** Clicks the button, which takes the focus as under the mouse, and waits until the click is handled or shows a message. */
	public void click(String button) throws Exception
	{
		AbstractButton clicked = find(dialog, AbstractButton.class, button);
		SwingUtilities.invokeLater(() ->
		{
			clicked.requestFocusInWindow();
			clicked.doClick();
		});
		// Events run in order, so this returns once the click has run. If the click opens a modal
		// message, that dialog's event loop still runs this empty task, so the test goes on to
		// read the message.
		SwingUtilities.invokeAndWait(() -> {});
	}

	public void pressEnter() throws Exception
	{
		JTextField field = field();
		// The key event is dispatched to the field itself rather than through the keyboard focus.
		SwingUtilities.invokeLater(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
		SwingUtilities.invokeAndWait(() -> {});
	}

	public JTextField field()
	{
		return find(dialog, JTextField.class, null);
	}

	public String area()
	{
		return find(dialog, JTextArea.class, null).getText();
	}

	public String label()
	{
		return find(dialog, JLabel.class, null).getText();
	}

	public void waitForArea(String text)
	{
		// The check is contains rather than equals, so earlier answers kept in the area do not
		// fail the wait.
		waitUntil(() -> area().contains(text), "area shows " + text);
	}

	public void waitForFieldFocus()
	{
		waitUntil(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == field(), "focus on the field");
	}

	/** Quits the dialog and waits until it is closed. */
	public void quit() throws Exception
	{
		click("Quit");
		waitUntil(() -> !dialog.isShowing(), "dialog closed");
	}

	/** Waits for a message dialog, reads its message and closes it with OK. */
	public static String closeMessage()
	{
		Window message = waitForWindow(JOptionPane.class);
		JOptionPane pane = find(message, JOptionPane.class, null);
		SwingUtilities.invokeLater(find(pane, AbstractButton.class, "OK")::doClick);
		waitUntil(() -> !message.isShowing(), "message closed");
		// The message is read from the pane after its window has closed.
		return String.valueOf(pane.getMessage());
	}

	private static Window waitForWindow(Class<? extends Component> holding)
	{
		// A one-element array, because the lambda can only capture an effectively final local.
		Window[] found = new Window[1];
		waitUntil(() ->
		{
			for (Window window : Window.getWindows())
			{
				// Closed dialogs stay in Window.getWindows, so only showing ones count.
				if (window instanceof JDialog && window.isShowing() && find(window, holding, null) != null)
				{
					found[0] = window;
					return true;
				}
			}
			return false;
		}, "a dialog with a " + holding.getSimpleName());
		return found[0];
	}

	public static void waitUntil(BooleanSupplier condition, String what)
	{
		// Polls every 20 ms and fails with the description after 5 seconds.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean())
		{
			assertTrue("waited for " + what, System.currentTimeMillis() < end);
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException ie)
			{
				// An interrupt fails the test instead of letting the wait go on.
				throw new AssertionError(ie);
			}
		}
	}

	private static <T> T find(Container root, Class<T> type, String text)
	{
		for (Component component : root.getComponents())
		{
			// The search is depth first and returns the first match in component order. When text
			// is given, the matching type must be an AbstractButton, or the cast fails.
			if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText())))
			{
				return type.cast(component);
			}
			if (component instanceof Container)
			{
				T inner = find((Container) component, type, text);
				if (inner != null)
				{
					return inner;
				}
			}
		}
		return null;
	}
}
