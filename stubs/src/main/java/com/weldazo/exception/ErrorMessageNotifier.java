package com.weldazo.exception;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.startup.ui.LaunchPadUI;

import javax.swing.JOptionPane;

/** Stand-in for the launch pad host's notifier: shows the held error messages at once, before it returns. */
public class ErrorMessageNotifier
{
	private static final ErrorMessageNotifier s_Notifier = new ErrorMessageNotifier();

	public static ErrorMessageNotifier getNotifier()
	{
		return s_Notifier;
	}

	public void notifyActors()
	{
		for (ErrorObject errorObject : ErrorMessageHolder.getHolder().m_ErrorObjects)
		{
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), errorObject.getErrorMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
