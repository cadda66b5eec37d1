package com.weldazo.cnm.service.utility;

/** Stand-in for the launch pad host's timer settings, in milliseconds: system properties utTimeOut and utSleep. */
public class Timer
{
	public static int getTimeOutPeriod()
	{
		return Integer.getInteger("utTimeOut", 5000);
	}

	public static int getSleepPeriod()
	{
		return Integer.getInteger("utSleep", 100);
	}
}
