package com.weldazo.cif.service;

/**
 * Stand-in for the phone (the UT) wired to the PC, a device. On its own thread, after a short
 * delay, it answers text that starts with AT (any case) with the echo of the command and OK; other
 * text gets no answer. Its link is up unless a test takes it down.
 */
public class Phone
{
	private static final int ANSWER_DELAY = 100;
	private static volatile boolean s_LinkUp = true;

	public static boolean isLinkUp()
	{
		return s_LinkUp;
	}

	public static void setLinkUp(boolean linkUp)
	{
		s_LinkUp = linkUp;
	}

	static void send(String command)
	{
		if (!command.toUpperCase().startsWith("AT"))
		{
			return;
		}
		Thread answer = new Thread(() ->
		{
			try
			{
				Thread.sleep(ANSWER_DELAY);
				ResponseProcessor.receive(command + "\nOK\n");
			}
			catch (InterruptedException ie)
			{
			}
		}, "Phone");
		answer.setDaemon(true);
		answer.start();
	}
}
