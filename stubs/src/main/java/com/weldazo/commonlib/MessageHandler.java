package com.weldazo.commonlib;

import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.io.FileNotFoundException;

import javax.swing.JOptionPane;

/** Stand-in for the launch pad host's message service: shows the text of an MMI code from MMIMessages.properties. */
public class MessageHandler
{
	public static void displayMessage(String code)
	{
		Object text = code;
		try
		{
			text = ScreenResourceManager.getScreenElements("MMIMessages").getOrDefault(code, code);
		}
		catch (FileNotFoundException fnfe)
		{
		}
		JOptionDialog.showMessageDialog(LaunchPad.getLaunchPadFrame(), text, code, JOptionPane.ERROR_MESSAGE);
	}
}
