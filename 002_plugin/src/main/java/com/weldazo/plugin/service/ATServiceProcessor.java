/*
 * Runs one AT request through a fresh ATCommandFunctionHandler, so each request starts with the
 * full timeout, and turns each failure into a message code for MessageHandler.
 */
package com.weldazo.plugin.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class ATServiceProcessor {
	
		/**
	    Sends the given AT command request to the hardware and shows an error
	    message if the request fails.
	    */
	    public void processText(Object info){
	      ATCommandFunctionHandler atHandler	= new ATCommandFunctionHandler();

	      try{
	    	  // The returned UTResponse is not used; the reply reaches the screen through
	    	  // ATCommandTestScreen.setResponse inside the handler.
	    	  atHandler.processRequest(info);
	      }catch(UTStateErrorException e){
	    	  MessageHandler.displayMessage(e.getMessage());
	      }catch(UTStateFatalException e){
	    	  MessageHandler.displayMessage("MMI_9011");
	      }catch(TimeOutException e){
	    	  MessageHandler.displayMessage("MMI_9012");
	      }catch(ConnectionException e){
	      	  MessageHandler.displayMessage("MMI_9004");
	      }
	    }
	    
	}
