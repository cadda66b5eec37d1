package com.weldazo.commonlib;

import java.awt.Font;

/** Stand-in for the launch pad host's shared constants. */
public class ConstantClass
{
	public static final Font T3FONT = new Font("Dialog", Font.PLAIN, 12);
}
