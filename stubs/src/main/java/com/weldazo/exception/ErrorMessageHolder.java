package com.weldazo.exception;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the launch pad host's store of the error messages waiting to be shown. */
public class ErrorMessageHolder
{
	private static final ErrorMessageHolder s_Holder = new ErrorMessageHolder();
	final List<ErrorObject> m_ErrorObjects = new CopyOnWriteArrayList<>();

	public static ErrorMessageHolder getHolder()
	{
		return s_Holder;
	}

	public void addErrorObject(ErrorObject errorObject)
	{
		m_ErrorObjects.add(errorObject);
	}

	public void removeErrorObject(ErrorObject errorObject)
	{
		m_ErrorObjects.remove(errorObject);
	}
}
