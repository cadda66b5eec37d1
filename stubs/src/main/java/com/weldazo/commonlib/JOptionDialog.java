package com.weldazo.commonlib;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Stand-in for the launch pad host's message dialog; the JDK's JOptionPane does the work. */
public class JOptionDialog
{
	public static void showMessageDialog(Component parent, Object message, String title, int messageType)
	{
		JOptionPane.showMessageDialog(parent, message, title, messageType);
	}
}
