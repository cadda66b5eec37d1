/*
 * Holds an AT command string, stored upper-cased when the object is constructed.
 */
package com.weldazo.plugin.bo;

public class InitAT 
{
	private String m_ATString = "";

	public InitAT(String ATtext)
	{
		m_ATString = ATtext.toUpperCase();
	}
	
	public String getATCommand() 
	{
		return m_ATString;
	}
}
