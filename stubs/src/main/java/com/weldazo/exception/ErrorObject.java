package com.weldazo.exception;

/** Stand-in for the launch pad host's error message holder object. */
public class ErrorObject
{
	private String m_ErrorMessage;

	public void setErrorMessage(String errorMessage)
	{
		m_ErrorMessage = errorMessage;
	}

	public String getErrorMessage()
	{
		return m_ErrorMessage;
	}
}
