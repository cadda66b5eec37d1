/*
 * Tests plugin 001's AT test dialog by opening it from the launch pad menu with ATScreenDriver.
 * The phone answers text starting with AT, in any case, after 100 ms with its echo and OK, and
 * never answers other text. The link state, UT state and launch pad are static and outlive each
 * test, so @After brings the link back up and closes any dialog left open.
 */
package com.weldazo.plugin.ui;

import static com.weldazo.plugin.ui.ATScreenDriver.closeMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.Phone;
import com.weldazo.cif.service.UTContext;
import com.weldazo.plugin.service.ATServiceProcessor;

import org.junit.After;
import org.junit.Test;

/** Plugin 001: the AT test dialog started as the launch pad's Action. */
public class ATCommandTestScreenActionTest
{
	private ATScreenDriver screen;

	@After
	public void quit() throws Exception
	{
		Phone.setLinkUp(true);
		if (screen != null && screen.dialog.isShowing())
		{
			screen.quit();
		}
	}

	@Test
	public void opensFromTheMenuTitledAndLabelledWithTheLastAnswer() throws Exception
	{
		screen = ATScreenDriver.open();
		assertEquals("AT Command Test", screen.dialog.getTitle());
		assertEquals("AT Command", screen.label());
		screen.type("AT");
		screen.click("Submit");
		screen.waitForArea("AT\nOK\n");
		screen.quit();

		screen = ATScreenDriver.open();
		// The reopened dialog already shows the previous answer, so it fills its area from the
		// last answer on opening.
		assertEquals("AT\nOK\n", screen.area());
	}

	@Test
	public void submitAndEnterSendTheTypedCommand() throws Exception
	{
		screen = ATScreenDriver.open();
		screen.type("at+cgmi");
		screen.click("Submit");
		// The echo keeps the lower case, so this plugin sends the command as typed.
		screen.waitForArea("at+cgmi\nOK\n");
		screen.type("ATI");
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
		// Sending sets the UT busy, so an idle UT shows that nothing was sent.
		assertTrue(UTContext.requestToSend().isIdle());
	}

	@Test
	public void resetClearsTheFieldAndQuitCloses() throws Exception
	{
		screen = ATScreenDriver.open();
		screen.type("AT+CSQ");
		screen.click("Reset");
		// Clicking gave Reset the focus, so waiting for the field's focus checks that Reset moves
		// it back.
		screen.waitForFieldFocus();
		assertEquals("", screen.field().getText());
		screen.quit();
		assertFalse(screen.dialog.isShowing());
	}

	@Test
	public void noAnswerTimesOutWithoutHoldingTheDialogAndTheNextCommandStillGoesThrough() throws Exception
	{
		screen = ATScreenDriver.open();
		screen.type("hello");
		long start = System.currentTimeMillis();
		screen.pressEnter();
		screen.click("Submit");
		// Nothing ever answers hello, so a dialog that waited on the event thread would take far
		// longer than 500 ms.
		assertTrue("the dialog waits for no answer", System.currentTimeMillis() - start < 500);
		assertTrue(closeMessage().contains("Request Timed out for request string\r\nhello"));
		assertTrue(closeMessage().contains("Request Timed out for request string\r\nhello"));
		screen.type("AT+CGSN");
		screen.click("Submit");
		screen.waitForArea("AT+CGSN\nOK\n");
	}

	@Test
	public void linkDownClearsThePendingCommandsAndTellsTheDisconnect() throws Exception
	{
		screen = ATScreenDriver.open();
		Phone.setLinkUp(false);
		screen.type("AT+CBC");
		screen.click("Submit");
		assertTrue(closeMessage().contains("disconnected"));
		Phone.setLinkUp(true);
		// The field still holds AT+CBC, and the registry takes a command only while nothing is
		// pending, so this answer shows the failed command was cleared.
		screen.click("Submit");
		screen.waitForArea("AT+CBC\nOK\n");
	}

	@Test
	public void aRequestWhileAnotherIsPendingGetsTheBusyMessage() throws Exception
	{
		screen = ATScreenDriver.open();
		// Nothing ever answers this request, so it keeps the UT busy until its own time-out.
		Thread pending = new Thread(() -> ATServiceProcessor.getProcessor().processRequest("hello"));
		pending.start();
		ATScreenDriver.waitUntil(() -> UTContext.requestToSend().isBusy(), "a pending request");
		screen.type("AT");
		screen.click("Submit");
		assertTrue(closeMessage().startsWith("UT is busy processing a sent request"));
		// The second message is the pending request's time-out, and join keeps that thread from
		// outliving the test.
		assertTrue(closeMessage().contains("Request Timed out"));
		pending.join();
	}
}
