/*
 * Tests plugin 002's AT test dialog, opened through its init from the launch pad menu with
 * ATScreenDriver, against the same phone: text starting with AT gets its echo and OK after 100 ms,
 * and other text gets no answer. Unlike plugin 001, this dialog upper-cases commands before
 * sending. Its Reset also clears the answer area, it puts the look and feel back on closing, and
 * it reports the UT's sleep and fault states.
 */
package com.weldazo.plugin.ui;

import static com.weldazo.plugin.ui.ATScreenDriver.closeMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.Phone;
import com.weldazo.cif.service.UTContext;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.After;
import org.junit.Test;

/** Plugin 002: the AT test dialog started through the launch pad's init, with 003's Reset. */
public class ATCommandTestScreenMenuTest
{
	private ATScreenDriver screen;

	@After
	public void quit() throws Exception
	{
		Phone.setLinkUp(true);
		// The UT state is static and some tests leave it asleep, failed or busy, so setting it
		// back to IDLE lets the next test send.
		UTContext.notify("IDLE");
		if (screen != null && screen.dialog.isShowing())
		{
			screen.quit();
		}
	}

	@Test
	public void opensFromTheMenuWithTheLastAnswerAndPutsTheLookAndFeelBack() throws Exception
	{
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		screen = ATScreenDriver.open();
		assertEquals("AT Command Test", screen.dialog.getTitle());
		assertEquals("AT Command", screen.label());
		screen.type("at");
		screen.click("Submit");
		// The field holds "at" but the area shows "AT": the phone echoes what it receives, so the
		// dialog sent the command upper-cased.
		screen.waitForArea("AT\nOK\n");
		UIManager.setLookAndFeel(new NimbusLookAndFeel());
		screen.quit();
		// Nimbus was set while the dialog was open, yet the look and feel from before opening
		// returns after Quit. Waiting allows for that to happen after quit returns.
		ATScreenDriver.waitUntil(() -> UIManager.getLookAndFeel() == lookAndFeel, "the look and feel put back");

		screen = ATScreenDriver.open();
		// The reopened dialog shows the last answer, not an empty area.
		assertEquals("AT\nOK\n", screen.area());
	}

	@Test
	public void submitAndEnterSendTheCommandUpperCased() throws Exception
	{
		screen = ATScreenDriver.open();
		screen.type("at+cgmi");
		screen.click("Submit");
		screen.waitForArea("AT+CGMI\nOK\n");
		screen.type("ati");
		screen.pressEnter();
		screen.waitForArea("ATI\nOK\n");
	}

	@Test
	public void anEmptyFieldShowsTheMessageAndSendsNothing() throws Exception
	{
		screen = ATScreenDriver.open();
		String shown = screen.area();
		screen.click("Submit");
		assertEquals("Please enter an AT command.", closeMessage());
		screen.pressEnter();
		assertEquals("Please enter an AT command.", closeMessage());
		assertEquals(shown, screen.area());
		assertTrue(UTContext.requestToSend().isIdle());
	}

	@Test
	public void resetClearsTheAreaAndTheFieldAndQuitCloses() throws Exception
	{
		screen = ATScreenDriver.open();
		screen.type("AT+CSQ");
		screen.click("Submit");
		screen.waitForArea("AT+CSQ\nOK\n");
		screen.click("Reset");
		screen.waitForFieldFocus();
		assertEquals("", screen.area());
		assertEquals("", screen.field().getText());
		screen.quit();
		assertFalse(screen.dialog.isShowing());
	}

	@Test
	public void aSleepingOrFailedUtShowsItsMessage() throws Exception
	{
		screen = ATScreenDriver.open();
		screen.type("AT");
		// Each pair holds a state name for UTContext.notify and a fragment its message must
		// contain. The field keeps AT for every Submit.
		String[][] states = {{"ASLEEP", "asleep"}, {"ERROR", "error state"}, {"FATAL", "fatal state"}};
		for (String[] state : states)
		{
			UTContext.notify(state[0]);
			screen.click("Submit");
			// Using the state name as the assertion message tells which case failed.
			assertTrue(state[0], closeMessage().contains(state[1]));
		}
	}

	@Test
	public void noAnswerTimesOutWithoutHoldingTheDialogAndTheUtIsIdleAgain() throws Exception
	{
		screen = ATScreenDriver.open();
		screen.type("hello");
		long start = System.currentTimeMillis();
		screen.pressEnter();
		screen.click("Submit");
		assertTrue("the dialog waits for no answer", System.currentTimeMillis() - start < 500);
		// There is one time-out message for each send, worded differently from plugin 001's.
		assertTrue(closeMessage().contains("timed out"));
		assertTrue(closeMessage().contains("timed out"));
		// After a time-out the UT is set idle again, so the next command can still be sent.
		assertTrue(UTContext.requestToSend().isIdle());
		screen.type("AT+CGSN");
		screen.click("Submit");
		screen.waitForArea("AT+CGSN\nOK\n");
	}

	@Test
	public void linkDownShowsTheDisconnectMessage() throws Exception
	{
		screen = ATScreenDriver.open();
		Phone.setLinkUp(false);
		screen.type("AT+CBC");
		screen.click("Submit");
		assertTrue(closeMessage().contains("disconnected"));
	}
}
