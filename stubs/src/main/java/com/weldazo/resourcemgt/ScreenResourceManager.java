package com.weldazo.resourcemgt;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;

/** Stand-in for the launch pad host's resource manager: a screen's key=value resource from the class path. */
public class ScreenResourceManager
{
	public static Map<Object, Object> getScreenElements(String screen) throws FileNotFoundException
	{
		InputStream resource = ScreenResourceManager.class.getResourceAsStream("/" + screen + ".properties");
		if (resource == null)
		{
			throw new FileNotFoundException(screen + ".properties");
		}
		Properties elements = new Properties();
		try (InputStream in = resource)
		{
			elements.load(in);
		}
		catch (IOException ioe)
		{
			throw new UncheckedIOException(ioe);
		}
		return elements;
	}
}
