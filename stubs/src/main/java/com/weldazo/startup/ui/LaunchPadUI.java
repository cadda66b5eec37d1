package com.weldazo.startup.ui;

import javax.swing.JFrame;

/** Stand-in for the launch pad host's UI handle: gives the same main frame as LaunchPad. */
public class LaunchPadUI
{
	private static final LaunchPadUI s_LaunchPadUI = new LaunchPadUI();

	public static LaunchPadUI getLaunchPadUI()
	{
		return s_LaunchPadUI;
	}

	public JFrame getMainFrame()
	{
		return LaunchPad.getLaunchPadFrame();
	}
}
