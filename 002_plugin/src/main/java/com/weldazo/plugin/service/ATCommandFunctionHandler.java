/*
 * Sends one AT command to the phone and polls for its reply. processRequest first derives, from
 * the typed text, the key it registers with ResponseProcessor. It then loops on
 * UTContext.requestToSend until the line is idle and sends the full command. Next it polls
 * ResponseProcessor until a response arrives, which is appended to ATCommandTestScreen and
 * returned. Both loops draw on one m_nTimeOut budget, read from Timer when the handler is built
 * and never reset.
 */
package com.weldazo.plugin.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.cnm.service.utility.Timer;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.plugin.bo.InitAT;
import com.weldazo.plugin.ui.ATCommandTestScreen;

/*
    This class is responsible to communicate with the phone: it sends the AT command request
    to hardware, gets the response from hardware and returns the response.
*/

public class ATCommandFunctionHandler implements FunctionHandler{
	/**
	 * This is the remaining wait, in the same milliseconds as the sleep period. Each poll that
	 * finds nothing subtracts m_nSleepPeriod; for example, a timeout of 3000 and a sleep of 500
	 * allow six polls across both loops.
	 */
	private int  m_nTimeOut=Timer.getTimeOutPeriod();
	private int  m_nSleepPeriod=Timer.getSleepPeriod();
	InitAT atInit;
	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException{
        // The caller must pass an InitAT; any other object fails here with ClassCastException.
        atInit=(InitAT)info;
        boolean dataSent=false,responseArrived=false;
        String receivedData="";
   	    String ATCommandtext=atInit.getATCommand();
   	    // sendATCommand keeps the text exactly as typed; only ATCommandtext is cut down to the
   	    // registered key.
   	    String sendATCommand=ATCommandtext;
	    // The prefix check ignores case, so "at+csq?" is trimmed too; text without the prefix is
	    // registered unchanged.
	    if(ATCommandtext.toLowerCase().startsWith("at")){
	    	if(ATCommandtext.length()==2)
	    		LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"the command sent is only AT is :"+ATCommandtext);
	    	else
	    	{
		    	// Drops the two prefix letters and keeps the rest, e.g. "AT+CGMI=?" becomes
		    	// "+CGMI=?".
		    	ATCommandtext=ATCommandtext.substring(2,ATCommandtext.length());
		    	LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"The length of the string is:"+ATCommandtext.length()+"and the value of String AT is :"+ATCommandtext);
	    		int nPosition=ATCommandtext.indexOf('=');
	    		if(nPosition!=-1){
	    			LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"Test command is"+ATCommandtext);
	    			// Cuts at the first '=', so "+CGMI=?" (position 5) and "+CGMI=1" both register
	    			// as "+CGMI".
	    			ATCommandtext=ATCommandtext.substring(0,nPosition);
	    			LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"Test command is"+ATCommandtext);
	    		}
	    		else{
	    			LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"read command is"+ATCommandtext);
	    			// With no '=', a '?' is looked for instead: "+CSQ?" cuts at position 4 to
	    			// "+CSQ", while a command with neither, like "D123", is kept whole.
	    			nPosition=ATCommandtext.indexOf('?');
	    			if(nPosition!=-1){
	    			   ATCommandtext=ATCommandtext.substring(0,nPosition);
	    			   LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"read command is"+ATCommandtext);
	    			}
	    		 }
	    	}
	    }
	    LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"the registerd command is :"+ATCommandtext);
	    while(m_nTimeOut > 0){
	    	UTState state=UTContext.requestToSend();
	    	// Only an idle state lets the command go out; each other state either throws or costs
	    	// part of the budget.
	    	if(!state.isIdle()){
	    	   /* if UTState is busy sleep for m_nSleepPeriod milliseconds */
	    		if(state.isBusy())
		    		try{
		    			Thread.sleep(m_nSleepPeriod);
		    		}catch(InterruptedException ie){
		    			ie.printStackTrace();
		    		}
		    	/* if UTState is asleep throw UTStateErrorException */
	    		if(state.isAsleep())
		    		throw new UTStateErrorException("MMI_9020");
	    		/* if UTState is error throw UTStateErrorException */
		    	if(state.isError())
		    		throw new UTStateErrorException("MMI_9010");
		    	/* if UTState is fatal throw UTStateFatalException */
		        if(state.isFatal())
		    		throw new UTStateFatalException("MMI_9011");
		    	// A busy state sleeps before retrying; a non-idle state that matches none of the
		    	// checks retries at once. Both subtract one sleep period.
		    	m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
		    	continue;
	    	}
	    	/* register "at" command */ 
	    	ResponseProcessor.register(ATCommandtext);
	    	LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"the sent command is"+sendATCommand);
	    	/* send AT command */
	    	state.sendData(sendATCommand);
	    	// Marks that the command went out, so the check below can tell a send from a loop that
	    	// ran out of time.
	    	dataSent=true;
		    break;
	    }
	    // Also reached when the timeout is zero or less from the start, since then no pass runs.
	    if(!dataSent)
	    	throw new TimeOutException("MMI_9012");
	    /* waiting for response to arrive */
	    while(m_nTimeOut > 0){
	    	 // The budget carries over from the send loop, so time spent waiting for an idle line
	    	 // shortens the wait for the reply.
	    	 boolean hasResponseCome=ResponseProcessor.hasResponseCome();
	    	 if(!hasResponseCome){
	    		 try{
	    			 Thread.sleep(m_nSleepPeriod);
	    		 }catch(InterruptedException ie){
	    			 ie.printStackTrace();
	    		 }
	    	 }
	    	 if(hasResponseCome){
	    	     receivedData=ResponseProcessor.getResponse();
	    	     LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"The Response is"+receivedData);
	    	     responseArrived=true;
	    	     // The reply is shown in the test dialog here, before it is returned.
	    	     ATCommandTestScreen.setResponse(receivedData);
	    	     break;
	    	 }
	    	 m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
	    }
	    if(!responseArrived){
	    	// On timeout the state is set back to IDLE and ResponseProcessor is told the response
	    	// timed out, then the exception goes up.
	    	UTContext.notify("IDLE");
	    	ResponseProcessor.responseTimedOut(true);
	    	throw new TimeOutException("MMI_9012");
	    }
		 return new UTResponse(receivedData,null);
        }
		
}
