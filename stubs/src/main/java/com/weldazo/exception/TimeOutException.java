package com.weldazo.exception;

/** Stand-in for the launch pad host's exception of that name; its message is the MMI code. */
public class TimeOutException extends Exception
{
	public TimeOutException(String code)
	{
		super(code);
	}
}
