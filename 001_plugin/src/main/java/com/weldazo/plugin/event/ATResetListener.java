/*
 * Clears the screen's request text field and puts keyboard focus back on it when the action fires.
 */
package com.weldazo.plugin.event;

import com.weldazo.plugin.ui.ATCommandTestScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ATResetListener implements ActionListener
{
	ATCommandTestScreen atCommandScreen;
	
	public ATResetListener(ATCommandTestScreen screen)
	{
		atCommandScreen = screen;
	}//constructor ends
	
	public void actionPerformed(ActionEvent argReset) 
	{
		// Only the input field is cleared; text already shown in the response area stays.
		atCommandScreen.m_ATSendTextField.setText("");
		atCommandScreen.m_ATSendTextField.grabFocus();
	}
}
