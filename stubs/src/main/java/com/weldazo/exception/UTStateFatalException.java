package com.weldazo.exception;

/** Stand-in for the launch pad host's exception of that name; its message is the MMI code. */
public class UTStateFatalException extends Exception
{
	public UTStateFatalException(String code)
	{
		super(code);
	}
}
