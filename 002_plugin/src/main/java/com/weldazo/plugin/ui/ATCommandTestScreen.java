/*
 * Builds and shows a modal dialog for typing AT commands and reading the replies. init keeps the
 * current look and feel, builds the dialog from the screen's resource map, and then sets the old
 * look and feel back. Because the dialog is modal, that happens only once it is closed. Submit and
 * Enter both hand the text to ATServiceProcessor on s_RequestSender, and replies come back through
 * setResponse into a shared static text area. The last reply is kept in str_response and shown
 * again when the dialog is next built.
 */
package com.weldazo.plugin.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.plugin.bo.InitAT;
import com.weldazo.plugin.event.ATQuitListener;
import com.weldazo.plugin.event.ATResetListener;
import com.weldazo.plugin.event.ATSubmitListener;
import com.weldazo.plugin.service.ATServiceProcessor;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class ATCommandTestScreen implements MenuItemListener {
		
	    public JDialog m_JDialog ;
	    private JPanel m_JPanel;
	    private JLabel m_ATSendLabel;
	    public JTextField m_ATSendTextField;
	    /**
	     * This is the message for an empty command, loaded from label6. It is static so
	     * ATSubmitListener and the Enter key handler can both read it.
	     */
	    public static String s_strInvalid;
	    public static JTextField s_ATReceiveTextField;
	    private JLabel m_ReceiveString;
	    private JButton m_SubmitButton;
	    private JButton m_ResetButton;
	    private JButton m_QuitButton;
	    /**
	     * Static so setResponse can append to it without a screen instance; each CreateGUI call
	     * replaces it with a new area.
	     */
	    public static JTextArea m_textAreaUp;
	    public JScrollPane m_JScrollPane;
	    Map mapping=null;
	    /**
	     * Holds the last reply received; CreateGUI appends it to the fresh text area, so it shows
	     * again when the dialog is reopened.
	     */
	    static String str_response="";
	    /**
	     * Sends the requests one after another off the event thread, so the dialog stays free
	     * while one waits for its response.
	     */
	    public static final ExecutorService s_RequestSender=Executors.newSingleThreadExecutor(runnable->{
	    	// A daemon thread, so a request still waiting for its reply does not keep the JVM from
	    	// exiting.
	    	Thread thread=new Thread(runnable);
	    	thread.setDaemon(true);
	    	return thread;
	    });
	/**
	 * 
	 * Screen listener for Menu Item.
	 * 
	 * @param actionEvent params - ActionEvent
	 * 
	 */
		public void init(ActionEvent actionEvent){
			
			LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
			
			try{
		    // Returns only after the modal dialog is closed, so the look and feel is set back
		    // after use.
		    CreateGUI();
			}catch(FileNotFoundException fnfe){
			  	  LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+fnfe.toString());
			}
			
			setLookAndFeel(oldLookAndFeel);
		
		}
		
		

	/**
	 * 
	 * Sets LookAndFeel.
	 * 
	 * @param lookAndFeel - the look and feel to set
	 * 
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel){
		
		try{
			// A failure here is swallowed and the current look and feel stays.
			UIManager.setLookAndFeel(lookAndFeel);
		}catch (Exception e){
		}
	}
	/**
	 * 
	 * Creates GUI.
	 * 
	 */
	
	public void CreateGUI() throws FileNotFoundException{

		try{
	    // The title and all labels are looked up in this map by keys such as title1 and label1.
	    mapping=ScreenResourceManager.getScreenElements("ATCommandTestScreen");
		}catch(FileNotFoundException fnfe){
		  	  LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+fnfe.toString());
		  	  throw fnfe;
		}
		// When the resources fail to load, CreateGUI ends with the exception and shows no dialog;
		// an empty map gives null labels instead.
		if(mapping.isEmpty()){
			//Do Logging.
			LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"No map entries found");
		  }		
		s_strInvalid=(String)mapping.get("label6");
		
		m_JDialog = new JDialog(LaunchPad.getLaunchPadFrame()) ;
		// set the title and size of the dialog.
		m_JDialog.setTitle((String)mapping.get("title1"));
		m_JDialog.setSize(new Dimension(420, 300));
		m_JDialog.setResizable(false);
		// Modal, so setVisible(true) at the end of this method blocks the caller until the dialog
		// closes.
		m_JDialog.setModal(true);
		
		// The size is set first because setLocation centres the dialog using its width and height.
		setLocation(m_JDialog);
		JPanel mainPanel=new JPanel();
		// No layout manager is used, so every component is placed by the setBounds calls below.
		mainPanel.setLayout(null);	
		mainPanel.setBorder(new EmptyBorder(10,10,10,10));
		m_textAreaUp=new JTextArea();
		m_JScrollPane=new JScrollPane(m_textAreaUp);
				
		m_ATSendLabel=new JLabel((String)mapping.get("label1"));
		m_ATSendLabel.setBounds(20, 170, 150, 20);
		m_ATSendLabel.setFont(ConstantClass.T3FONT);
		mainPanel.add(m_ATSendLabel);
		
		m_ATSendTextField=new JTextField();
		m_ATSendTextField.setBounds(200, 170, 150, 20);
		m_ATSendTextField.setVisible(true);
		mainPanel.add(m_ATSendTextField);
		m_ATSendTextField.setFocusable(true);
		m_ATSendTextField.grabFocus();
		m_ATSendTextField.setFont(ConstantClass.T3FONT);
		m_ATSendTextField.addKeyListener(new KeyListener(){
		    	ATServiceProcessor atProcess;
		    	String text;
				public void keyPressed (KeyEvent event) {
					
				    int keyCode = event.getKeyCode();
				    // Enter does the same as Submit: empty text shows s_strInvalid, otherwise the
				    // command runs on s_RequestSender.
				    if (keyCode == KeyEvent.VK_ENTER){
				    	  text=m_ATSendTextField.getText();
				    		if(text.equals("")){
				    			JOptionPane.showMessageDialog(  LaunchPad.getLaunchPadFrame() , s_strInvalid ,"Information" , JOptionPane.INFORMATION_MESSAGE);
				    		}
				    		else{
				    			// creating InitAT object ..
				    			InitAT initAT = new InitAT(text);
				    			// creating ATServiceProcessor object ..
				    			atProcess = new ATServiceProcessor();
				    			// calling processText() method off the event thread ..
				    			s_RequestSender.execute(()->atProcess.processText(initAT));
				    			
				    		}	
				    }
				  }
				 public void keyReleased (KeyEvent arg0) {} 
			     public void keyTyped (KeyEvent arg0) {}
		});
		
		m_SubmitButton=new JButton((String)mapping.get("label3"));
		m_SubmitButton.setFont(ConstantClass.T3FONT);
		m_SubmitButton.setBounds(20, 220, 80, 25);
		m_SubmitButton.setEnabled(true);
		m_SubmitButton.addActionListener(new ATSubmitListener(this));
		mainPanel.add(m_SubmitButton);
		
		m_ResetButton=new JButton((String)mapping.get("label4"));
		m_ResetButton.setFont(ConstantClass.T3FONT);
		m_ResetButton.setBounds(170, 220, 80, 25);
		m_ResetButton.setEnabled(true);
		m_ResetButton.addActionListener(new ATResetListener(this));
		mainPanel.add(m_ResetButton);
		
		m_QuitButton=new JButton((String)mapping.get("label5"));
		m_QuitButton.setFont(ConstantClass.T3FONT);
		m_QuitButton.setBounds(320, 220, 80, 25);
		m_QuitButton.setEnabled(true);

		m_QuitButton.addActionListener(new ATQuitListener(this));		
		mainPanel.add(m_QuitButton);
		
		// Shows the last reply from an earlier use of the dialog, or nothing on first open.
		m_textAreaUp.append(str_response);
		m_textAreaUp.setEditable(false);
		m_JScrollPane.setHorizontalScrollBarPolicy (JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_JScrollPane.setVerticalScrollBarPolicy   (JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		m_JScrollPane.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
		m_JScrollPane.setBounds(20, 20, 380, 120);
		mainPanel.add(m_JScrollPane);
		
		m_JDialog.getContentPane().add(mainPanel);
		
		m_JDialog.setVisible(true);
	}
	
	/** 
	    Sets the location of screen..
	**/
	public void setLocation(JDialog frame) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		int nScreenHeight = 0;
		int nScreenWidth = 0;
		int nFrameHeight = 0;
		int nFrameWidth = 0;
		
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		nScreenHeight = (int)dimension.getHeight();
		nScreenWidth = (int)dimension.getWidth();
		nFrameHeight = m_JDialog.getHeight();
		nFrameWidth = m_JDialog.getWidth();
		// Centres using m_JDialog's own size. For example, a 1920x1080 screen and the 420x300
		// dialog give (750, 390); integer division drops any odd half.
		m_JDialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	}

	/**
	 * Called by ATCommandFunctionHandler when a reply arrives. Replies are appended with no
	 * separator between them, and m_textAreaUp must already have been created by CreateGUI.
	 */
	public static void setResponse(String response){
		str_response=response;
		m_textAreaUp.append(str_response);
	}

}
