package com.weldazo.cif.service;

/** Stand-in for the host communication layer's context: the UT's current state. */
public class UTContext
{
	private static volatile UTState s_State = UTState.IDLE;

	public static UTState requestToSend()
	{
		return s_State;
	}

	public static void notify(String stateName)
	{
		s_State = UTState.valueOf(stateName);
	}
}
