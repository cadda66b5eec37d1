package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;

/** Stand-in for the host communication layer's states of the UT, the phone wired to the PC. */
public enum UTState
{
	IDLE, BUSY, ASLEEP, ERROR, FATAL;

	public boolean isIdle()
	{
		return this == IDLE;
	}

	public boolean isBusy()
	{
		return this == BUSY;
	}

	public boolean isAsleep()
	{
		return this == ASLEEP;
	}

	public boolean isError()
	{
		return this == ERROR;
	}

	public boolean isFatal()
	{
		return this == FATAL;
	}

	/** Sends the data to the phone; the UT is busy until the phone answers. */
	public void sendData(String data) throws ConnectionException
	{
		if (!Phone.isLinkUp())
		{
			throw new ConnectionException("MMI_9004");
		}
		UTContext.notify(BUSY.name());
		Phone.send(data);
	}
}
