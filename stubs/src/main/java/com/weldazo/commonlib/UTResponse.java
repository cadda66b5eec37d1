package com.weldazo.commonlib;

/** Stand-in for the launch pad host's holder of a UT's answer and its data. */
public class UTResponse
{
	private final String m_Response;
	private final Object m_Data;

	public UTResponse(String response, Object data)
	{
		m_Response = response;
		m_Data = data;
	}
}
