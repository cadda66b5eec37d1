package com.weldazo.cif.service.connection;

import com.weldazo.commonlib.MessageHandler;

/** Stand-in for the host communication layer's disconnect manager: tells the user that the phone is disconnected. */
public class DisconnectManager
{
	private static final DisconnectManager s_DisconnectManager = new DisconnectManager();

	public static DisconnectManager getDisconnectManager()
	{
		return s_DisconnectManager;
	}

	public void notifyAllActors()
	{
		MessageHandler.displayMessage("MMI_9004");
	}
}
