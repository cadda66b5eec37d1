package com.weldazo.log.service;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Stand-in for the launch pad host's log service; hands on to java.util.logging. */
public class LogController
{
	private static final LogController s_LogController = new LogController();
	private final Logger m_Logger = Logger.getLogger("com.weldazo");

	public static LogController getLogController()
	{
		return s_LogController;
	}

	public void addLogMsg(String level, String type, String message)
	{
		m_Logger.log("debug".equals(level) ? Level.FINE : Level.INFO, type + ": " + message);
	}
}
