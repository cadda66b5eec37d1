/*
 * Closes the AT command test dialog when its action fires, by disposing the dialog of the screen
 * given to the constructor.
 */
package com.weldazo.plugin.event;

import com.weldazo.plugin.ui.ATCommandTestScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ATQuitListener implements ActionListener 
{
	ATCommandTestScreen atTestScreen;
	
	public ATQuitListener(ATCommandTestScreen screen)
	{
		atTestScreen = screen;
	}
	
	public void actionPerformed(ActionEvent argQuit) 
	{
		atTestScreen.m_JDialog.dispose();
	}
}
