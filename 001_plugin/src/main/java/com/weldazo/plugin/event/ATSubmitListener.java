/*
 * Sends the text typed in the screen's request field when the action fires. Empty text shows the
 * screen's invalid-input message. Any other text is handed to the shared sender, which processes
 * the request, reads the response holder and passes the result to setResponse.
 */
package com.weldazo.plugin.event;

import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.plugin.service.ATServiceProcessor;
import com.weldazo.plugin.ui.ATCommandTestScreen;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class ATSubmitListener implements ActionListener 
{
	ATCommandTestScreen atTest;
	
	public ATSubmitListener(ATCommandTestScreen screen)
	{
		atTest=screen;
	}
	
	public void actionPerformed(ActionEvent ae) 
	{
		String text = atTest.m_ATSendTextField.getText();
		
		if(text.equals(""))
		{
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), ATCommandTestScreen.s_strInvalid, "Information",JOptionPane.INFORMATION_MESSAGE);
		}
		else
		{
			// Runs off the event thread, and the sender has a single thread, so requests are
			// processed in the order they are submitted.
			ATCommandTestScreen.s_RequestSender.execute(() ->
			{
				ATServiceProcessor.getProcessor().processRequest(text);
				String response = ResponseHolder.getResponseHolder().getResponse();
				
				ATCommandTestScreen.setResponse(response);
			});
		}
		// Focus returns to the field in both branches, without waiting for the response.
		atTest.m_ATSendTextField.grabFocus();
	}//end of actionPerformed Method
}
