package com.weldazo.cif.service;

/**
 * Stand-in for the host communication layer's response processor: takes the phone's answer for
 * the registered command and sets the UT idle again; after a time-out a late answer is dropped.
 */
public class ResponseProcessor
{
	private static String s_Command;
	private static String s_Response;
	private static boolean s_ResponseCome;
	private static boolean s_TimedOut;

	public static synchronized void register(String command)
	{
		s_Command = command;
		s_Response = null;
		s_ResponseCome = false;
		s_TimedOut = false;
	}

	/** Called by the phone with its answer. */
	static synchronized void receive(String response)
	{
		if (s_Command == null || s_TimedOut)
		{
			return;
		}
		s_Response = response;
		s_ResponseCome = true;
		UTContext.notify(UTState.IDLE.name());
	}

	public static synchronized boolean hasResponseCome()
	{
		return s_ResponseCome;
	}

	public static synchronized String getResponse()
	{
		return s_Response;
	}

	public static synchronized void responseTimedOut(boolean timedOut)
	{
		s_TimedOut = timedOut;
	}
}
