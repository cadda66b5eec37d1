package com.weldazo.plugin.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;

/**
 * This class is responsible for receiving the request 
 * specified by the user and forwaring them for processing.
 */
public class ATServiceProcessor {

	private static ATServiceProcessor processor = null;
	
	/**
	 * @return com.weldazo.plugin.service.ATServiceProcessor
	 */
	public static ATServiceProcessor getProcessor() 
	{
		if(processor == null)
		{
			processor = new ATServiceProcessor();
		}//if ends
		return processor;
	}
	
	/**
	 * @param request
	 */
	public void processRequest(final String request) 
	{
		String commandName = request;
		
		if(commandName.toLowerCase().startsWith("at"))
		{
			// A request of exactly "at" keeps the whole text as its command name.
			if( commandName.length() > 2)
			{
				//Fetched the Command Name
				commandName = commandName.substring(3, commandName.length());
				int nPosition = commandName.indexOf('=');
				
				// An '=' takes priority; '?' is only looked for when there is no '='.
				if (nPosition != -1)
				{
					commandName = commandName.substring( 0, nPosition );
				}//if ends
				else
				{
					nPosition = commandName.indexOf('?');
					if( nPosition != -1 )
					{
						commandName = commandName.substring( 0, nPosition );
					}//if ends
				}//else ends
			}//if ends
		}//if ends
		
		// The name is the registry key and the full text is what gets sent. Codes other than 1, 2
		// and 3 need no handling here.
		int process = ServiceRequestProcessor.createRequestProcessor().processRequest(commandName,request);
		
		
		if(process == 1)
		{
			//The request timed out: report it and remove the command from the command registry.
			ErrorObject errObject = new ErrorObject();
			errObject.setErrorMessage("\r\nRequest Timed out for request string\r\n" + commandName);
			ErrorMessageHolder.getHolder().addErrorObject(errObject);
			ErrorMessageNotifier.getNotifier().notifyActors();
			
			// On timeout the response is cleared, so callers reading the holder afterwards get the
			// reset value, not stale text.
			ResponseHolder.getResponseHolder().resetResponse();
			CommandRegistry.getCommandRegistry().unRegister(commandName);
			// The error object is removed right after the notification, so it only reaches actors
			// that are notified synchronously.
			ErrorMessageHolder.getHolder().removeErrorObject(errObject);
		}//if ends
		else if(process == 2)
		{
			// Reset all commands in the registry and notify about the disconnect
			CommandRegistry.getCommandRegistry().resetCommandRegistry();
			System.err.println("ATServiceProcessor.processRequest() before UT disconnect");
			
			
			DisconnectManager.getDisconnectManager().notifyAllActors();
			ResponseHolder.getResponseHolder().resetResponse();
		}//else if ends
		else if(process == 3)
		{
			// Another request is still being processed; an ErrorObject is created
			// and the Error Message will be displayed.
			ErrorObject errObject = new ErrorObject();
			errObject.setErrorMessage("UT is busy processing a sent request\r\nOnly one request can be processed at a time");
			ErrorMessageHolder.getHolder().addErrorObject(errObject);
			ErrorMessageNotifier.getNotifier().notifyActors();
			ErrorMessageHolder.getHolder().removeErrorObject(errObject);
		}//else ends
	}
}
