package com.weldazo.cif.service;

/** Stand-in for the host communication layer's holder of the last answer. */
public class ResponseHolder
{
	private static final ResponseHolder s_Holder = new ResponseHolder();
	private volatile String m_Response = "";

	public static ResponseHolder getResponseHolder()
	{
		return s_Holder;
	}

	public String getResponse()
	{
		return m_Response;
	}

	void setResponse(String response)
	{
		m_Response = response;
	}

	public void resetResponse()
	{
		m_Response = "";
	}
}
