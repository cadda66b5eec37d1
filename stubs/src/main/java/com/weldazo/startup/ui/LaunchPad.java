package com.weldazo.startup.ui;

import com.weldazo.commonlib.MenuItemListener;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Stand-in for the launch pad host application: its main frame, with one menu entry for each
 * plugin class named in the arguments. An Action plugin is the entry's action; a MenuItemListener
 * plugin gets init when its entry is chosen.
 */
public class LaunchPad
{
	private static JFrame s_LaunchPadFrame;

	public static void main(String[] args) throws ReflectiveOperationException
	{
		JMenu pluginMenu = new JMenu("Plugins");
		for (String pluginClass : args)
		{
			Object plugin = Class.forName(pluginClass).getDeclaredConstructor().newInstance();
			JMenuItem item = new JMenuItem(pluginClass.substring(pluginClass.lastIndexOf('.') + 1));
			item.addActionListener(plugin instanceof Action ? (Action) plugin : ((MenuItemListener) plugin)::init);
			pluginMenu.add(item);
		}
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(pluginMenu);
		s_LaunchPadFrame = new JFrame("Launch Pad");
		s_LaunchPadFrame.setJMenuBar(menuBar);
		s_LaunchPadFrame.setSize(640, 480);
		s_LaunchPadFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		s_LaunchPadFrame.setVisible(true);
	}

	public static JFrame getLaunchPadFrame()
	{
		return s_LaunchPadFrame;
	}
}
