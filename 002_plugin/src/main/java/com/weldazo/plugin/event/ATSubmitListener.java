/*
 * Handles the Submit button of the AT command test dialog. Empty text gets an information message;
 * otherwise the text is wrapped in an InitAT and passed to ATServiceProcessor.processText on the
 * dialog's request thread, so the click returns at once.
 */
package com.weldazo.plugin.event;

import com.weldazo.plugin.bo.InitAT;
import com.weldazo.plugin.service.ATServiceProcessor;
import com.weldazo.plugin.ui.ATCommandTestScreen;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class ATSubmitListener implements ActionListener{
	ATCommandTestScreen  atTest;
	
	public ATSubmitListener(ATCommandTestScreen screen){
		this.atTest=screen;
	}
	

	public void actionPerformed(ActionEvent ae){
		String text=atTest.m_ATSendTextField.getText();
		if(text.equals("")){
			JOptionPane.showMessageDialog(  LaunchPad.getLaunchPadFrame() , ATCommandTestScreen.s_strInvalid ,"Information" , JOptionPane.INFORMATION_MESSAGE);
		}
		else{
			// creating InitAT object ..
			InitAT atinit = new InitAT(text);
			// creating ATServiceProcessor object ..
			ATServiceProcessor atProcessor = new ATServiceProcessor();
			// calling processText() method off the event thread ..
			ATCommandTestScreen.s_RequestSender.execute(()->atProcessor.processText(atinit));
			
		}
		// Focus goes back to the field in both branches, so the next command can be typed straight
		// away.
		atTest.m_ATSendTextField.grabFocus();
	}

}
