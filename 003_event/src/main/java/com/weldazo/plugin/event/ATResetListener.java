package com.weldazo.plugin.event;

import com.weldazo.plugin.ui.ATCommandTestScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * It will erase the upper text area and the AT send field, then put the focus back on the field.
 */

public class ATResetListener implements ActionListener {

    ATCommandTestScreen atCommandScreen;

    public ATResetListener(ATCommandTestScreen atCommandScreen) {
        this.atCommandScreen = atCommandScreen;
    }

    public void actionPerformed(ActionEvent e) {
        // m_textAreaUp is reached through the class, so this clears the one shared upper area
        // whichever screen instance this listener holds.
        ATCommandTestScreen.m_textAreaUp.setText("");
        atCommandScreen.m_ATSendTextField.setText("");
        // Focus is returned only after both fields are cleared, so the user can type the next AT
        // command at once.
        atCommandScreen.m_ATSendTextField.grabFocus();
    }

}
