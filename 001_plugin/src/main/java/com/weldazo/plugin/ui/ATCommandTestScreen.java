/*
 * Builds and shows a modal dialog for sending AT request strings and reading their responses, each
 * time its action fires. The dialog's texts come from a screen resource map, and its parts are
 * laid out at fixed positions. Requests sent with the Enter key or the submit button run in order
 * on one daemon thread. That thread calls the service processor, reads the shared response holder
 * and appends the result to the text area. A response reported through setResponse is kept in a
 * static field and shown again when the dialog is next built.
 */
package com.weldazo.plugin.ui;

import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.plugin.event.ATQuitListener;
import com.weldazo.plugin.event.ATResetListener;
import com.weldazo.plugin.event.ATSubmitListener;
import com.weldazo.plugin.service.ATServiceProcessor;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

//This Class is used to Display the ATCommand Sending Screen.
public class ATCommandTestScreen extends AbstractAction
{
	/**
	 * A new dialog is created on each build; the quit listener disposes it.
	 */
	public JDialog 		m_JDialog;
	private JPanel 		m_JPanel;
	private JLabel 		m_ATSendLabel;
	public JTextField 	m_ATSendTextField;
	/**
	 * Shown when an empty request is submitted; reset from the map's label6 entry on every build.
	 */
	public static String 	s_strInvalid;
	public static JTextField s_ATReceiveTextField;
	private JLabel 		m_ReceiveString;
	private JButton 	m_SubmitButton;
	private JButton 	m_ResetButton;
	private JButton 	m_QuitButton;
	/**
	 * Static, so setResponse and background tasks can append to it; each build replaces it, so
	 * responses from requests still pending land in the newest area.
	 */
	public static JTextArea 		m_textAreaUp;
	public JScrollPane 	m_JScrollPane;
	
	Map mapping= null;
	/**
	 * The last response given to setResponse, appended again into the new text area on each build,
	 * so it survives closing and reopening.
	 */
	static String str_response="";
	/**
	 * Sends the requests one after another off the event thread, so the dialog stays free while
	 * one waits for its response.
	 */
	public static final ExecutorService s_RequestSender = Executors.newSingleThreadExecutor(runnable ->
	{
		Thread thread = new Thread(runnable);
		// Daemon threads do not keep the JVM running when a request is still waiting at exit.
		thread.setDaemon(true);
		return thread;
	});
	
	/**
	 * A missing resource file is only printed, so the action then shows no dialog.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		try
		{
			createGUI();
		}//try ends
		catch(FileNotFoundException fnfe)
		{
			System.out.println(fnfe.toString());
		}//catch ends
	}//ActionPerformed ends

	/* Create the GUI and show it.  */
	public void createGUI()throws FileNotFoundException 
	{
		
	try
	{
		// Supplies the texts looked up below: title1, label1, label3 to label6.
		mapping = ScreenResourceManager.getScreenElements("ATCommandTestScreen");
	}//try ends
	catch(FileNotFoundException fnfe)
	{
		System.out.println(fnfe.toString());
		throw fnfe;
	}//catch ends
	
	// A FileNotFoundException above ends createGUI without a dialog. An empty map yields null
	// labels and a null invalid-input message.
	if(mapping.isEmpty())
		{
			System.out.println("No map entries found");
		}//if ends
	
	s_strInvalid = (String) mapping.get("label6");
	m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
	
	m_JDialog.setTitle((String) mapping.get("title1"));
	m_JDialog.setSize(new Dimension(420,300));
	m_JDialog.setResizable(false);
	// Because the dialog is modal, setVisible at the end of createGUI blocks the caller until the
	// dialog closes.
	m_JDialog.setModal(true);
	// Must follow setSize, since centering uses the dialog's current width and height.
	setLocation(m_JDialog);
	
	JPanel mainPanel = new JPanel();
	// With a null layout, every component is placed only by its own setBounds call.
	mainPanel.setLayout(null);
	mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

	// The text which is needed to be shown in the screen is added here
	// row 1;
	m_textAreaUp = new JTextArea();
	m_JScrollPane = new JScrollPane(m_textAreaUp);
	
	m_ATSendLabel = new JLabel((String) mapping.get("label1"));
	m_ATSendLabel.setBounds(20,170,150,20);
	mainPanel.add(m_ATSendLabel);
		
	m_ATSendTextField = new JTextField();
	m_ATSendTextField.setBounds(200,170,150,20);
	m_ATSendTextField.setVisible(true);
	mainPanel.add(m_ATSendTextField);
	m_ATSendTextField.setFocusable(true);
	m_ATSendTextField.grabFocus();

	// Enter in the field works like the submit button. It appends the response directly, not
	// through setResponse, so that response is not kept for the next build.
	m_ATSendTextField.addKeyListener(new KeyAdapter()
	{
		String text;
		public void keyPressed(KeyEvent event)
		{
			int keyCode = event.getKeyCode();
		
			if(keyCode == KeyEvent.VK_ENTER)
			{
				
				text = m_ATSendTextField.getText();
				
				if(text.equals(""))
				{
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), s_strInvalid, "Information",JOptionPane.INFORMATION_MESSAGE);
				}//if ends
				else
				{
					// Copied to a final local because the field text is overwritten by later key
					// presses before the task may run.
					final String request = text;
					s_RequestSender.execute(() ->
					{
						ATServiceProcessor.getProcessor().processRequest(request);
						String response = ResponseHolder.getResponseHolder().getResponse();
						
						m_textAreaUp.append(response);
					});
				}//else ends
			}//if ends
		}//KeyPressed method ends
	});
	
//	row 2;
		m_SubmitButton = new JButton((String) mapping.get("label3"));
		m_SubmitButton.setBounds(20,220,80,25);
		m_SubmitButton.setEnabled(true);
		m_SubmitButton.addActionListener(new ATSubmitListener(this));
		mainPanel.add(m_SubmitButton);
		
		m_ResetButton = new JButton((String) mapping.get("label4"));
		m_ResetButton.setBounds(170,220,80,25);
		m_ResetButton.setEnabled(true);
		m_ResetButton.addActionListener(new ATResetListener(this));
		mainPanel.add(m_ResetButton);

		m_QuitButton = new JButton((String) mapping.get("label5"));
		m_QuitButton.setBounds(320,220,80,25);
		m_QuitButton.setEnabled(true);
		m_QuitButton.addActionListener(new ATQuitListener(this));
		mainPanel.add(m_QuitButton);
		
		// Shows the last response recorded by setResponse in the new area.
		m_textAreaUp.append(str_response);
		
		m_textAreaUp.setEditable(false);
		m_JScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_JScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		m_JScrollPane.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
		// Occupies the top of the dialog from y 20 to 140, above the input row at 170 and the
		// buttons at 220.
		m_JScrollPane.setBounds(20,20,380,120);
		mainPanel.add(m_JScrollPane);
				
		m_JDialog.getContentPane().add(mainPanel);
		m_JDialog.setVisible(true);
	}//createGUI() method ends
	
	/**
	 * Centers m_JDialog on the screen from its current size; for example, on a 1920 by 1080 screen
	 * a 420 by 300 dialog is placed at (750, 390).
	 */
	public void setLocation(JDialog dialog)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		int nScreenHeight = 0;
		int nScreenWidth = 0;
		int nFrameHeight = 0;
		int nFrameWidth = 0;

		// Retrieve toolkit
		toolkit = Toolkit.getDefaultToolkit();

		// Retrieve screen sizes
		dimension = toolkit.getScreenSize();
		nScreenHeight = (int) dimension.getHeight();
		nScreenWidth  = (int) dimension.getWidth();

		// Retrieve frame sizes
		nFrameHeight = m_JDialog.getHeight();
		nFrameWidth  = m_JDialog.getWidth();

		// Compute frame location
		// Set frame location
		m_JDialog.setLocation( (nScreenWidth-nFrameWidth)/2, (nScreenHeight-nFrameHeight)/2);        
	}
	
	/**
	 * Called from the sender thread by the submit listener. It records the response for the next
	 * build, then appends it to the current area.
	 */
	public static void setResponse(String response)
	{
		str_response=response;
		m_textAreaUp.append(str_response);
	}
}//end of the class
