package com.weldazo.cif.exception;

/** Stand-in for the host communication layer's exception for a link that is down; its message is the MMI code. */
public class ConnectionException extends Exception
{
	public ConnectionException(String code)
	{
		super(code);
	}
}
