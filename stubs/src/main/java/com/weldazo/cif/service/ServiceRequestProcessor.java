package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.utility.Timer;

/**
 * Stand-in for the host communication layer's request processor: sends a request to the phone
 * and waits up to the timer's period. Returns 0 when answered (the answer is then in
 * ResponseHolder), 1 when no answer came in time, 2 when the link is down, 3 when another request
 * is still pending.
 */
public class ServiceRequestProcessor
{
	public static ServiceRequestProcessor createRequestProcessor()
	{
		return new ServiceRequestProcessor();
	}

	public int processRequest(String commandName, String request)
	{
		if (!CommandRegistry.getCommandRegistry().register(commandName))
		{
			return 3;
		}
		ResponseProcessor.register(commandName);
		try
		{
			UTContext.requestToSend().sendData(request);
		}
		catch (ConnectionException ce)
		{
			return 2;
		}
		for (int waited = 0; waited < Timer.getTimeOutPeriod(); waited += Timer.getSleepPeriod())
		{
			if (ResponseProcessor.hasResponseCome())
			{
				ResponseHolder.getResponseHolder().setResponse(ResponseProcessor.getResponse());
				CommandRegistry.getCommandRegistry().unRegister(commandName);
				return 0;
			}
			try
			{
				Thread.sleep(Timer.getSleepPeriod());
			}
			catch (InterruptedException ie)
			{
				Thread.currentThread().interrupt();
				break;
			}
		}
		ResponseProcessor.responseTimedOut(true);
		UTContext.notify(UTState.IDLE.name());
		return 1;
	}
}
