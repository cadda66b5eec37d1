package com.weldazo.cif.service;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the host communication layer's registry of the commands still waiting for an answer. */
public class CommandRegistry
{
	private static final CommandRegistry s_Registry = new CommandRegistry();
	private final Set<String> m_Pending = new HashSet<>();

	public static CommandRegistry getCommandRegistry()
	{
		return s_Registry;
	}

	/** Registers the command unless another is still pending; one request at a time. */
	synchronized boolean register(String command)
	{
		return m_Pending.isEmpty() && m_Pending.add(command);
	}

	public synchronized void unRegister(String command)
	{
		m_Pending.remove(command);
	}

	public synchronized void resetCommandRegistry()
	{
		m_Pending.clear();
	}
}
