package com.weldazo.exception;

/** Stand-in for the launch pad host's exception of that name; its message is the MMI code. */
public class UTStateErrorException extends Exception
{
	public UTStateErrorException(String code)
	{
		super(code);
	}
}
