package com.weldazo.commonlib;

import java.awt.event.ActionEvent;

/** Stand-in for the launch pad host's plugin type: init is called when the plugin's menu entry is chosen. */
public interface MenuItemListener
{
	void init(ActionEvent actionEvent);
}
