package weblogic.library.beans;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Displays a login/logout button that when clicked, will open
 * a login dialog so users can interactively enter User/Password
 * Information to be used when making the WebLogic Connection
 */
public class LoginButton extends JButton implements ActionListener,
                                                    Runnable,
                                                    Serializable {

    /**
     * Property constant for the display login behavior. When
     * set to PROMPT_ALWAYS, the login frame will be displayed
     * each time the login button is pressed.
     * @see #PROMPT_NEVER
     * @see #PROMPT_ON_FAILURE
     */
    public static final int PROMPT_ALWAYS = 0;

    /**
     * Property constant for the display login behavior. When
     * set to PROMPT_NEVER, the login frame will never be displayed
     * when the login button is pressed - it is assumed that the
     * application will use default values for the login name and
     * password.
     * @see #PROMPT_ALWAYS
     * @see #PROMPT_ON_FAILURE
     */
    public static final int PROMPT_NEVER = 1;

    /**
     * Property constant for the display login behavior. When
     * set to PROMPT_ON_FAILURE, the login frame will be displayed
     * only if a previous login attempt has failed.
     * @see #PROMPT_ALWAYS
     * @see #PROMPT_NEVER
     */
    public static final int PROMPT_ON_FAILURE = 2;

    /**
     * Defaults to 0, which is PROMPT_ALWAYS. A value outside the three constants connects without
     * a first prompt, and still prompts after a failure.
     */
    private int promptForLogin;


    /**
     * Field initializers such as login run before this body, so login is usable here. A missing
     * icon resource is ignored, and the button shows text only.
     */
    public LoginButton() {
        try {
            setIcon(new ImageIcon(getClass().getResource("/weblogic/graphics/W32x32.gif")));
        } catch (Exception bad) { /* No Images! */ }
        setButtonState();
        addActionListener(this);
        init();
    }

    /**
     * Serialized along with the button; its connection fields are transient.
     */
    private Login login = new Login();
    transient private LoginFrame loginFrame;
    transient private Thread thread;


    private void init () {
        login.init();
    }


    private void setButtonState() {
        if (login.isConnected()) {
            setText("Logout");
            setToolTipText("Logout from the WebLogic Server");
            return;
        }
        setText("Login...");
        setToolTipText("Login to the WebLogic Server");
    }

    /* ---- set/get methods ---- */

    public void setUserName(String u) {
        login.setUserName(u);
    }

    public String getUserName() {
        return login.getUserName();
    }

    public void setPassword(String password) { login.setPassword(password); }
    public String getPassword() { return login.getPassword(); }
    public void setHostname(String host) { login.setHostname(host); }
    public String getHostname() { return login.getHostname(); }
    public void setPort(int port) { login.setPort(port); }
    public int getPort() { return login.getPort(); }
    public void setProtocol(String p) { login.setProtocol(p); }
    public String getProtocol() { return login.getProtocol(); }


    /* ---- prompting ---- */

    /**
     * The login prompting property: one of PROMPT_ALWAYS,
     * PROMPT_NEVER or PROMPT_ON_FAILURE
     */

    public int getPromptForLogin() {
        return promptForLogin;
    }

    public void setPromptForLogin(int b) {
        promptForLogin = b;
    }

    /* ---- connect/disconnect ---- */

    /**
     * starts a login or logout in the background, or shows the
     * login dialog while one is already in progress
     */
    public void actionPerformed(ActionEvent e) {
        // Only one login or logout thread runs at a time. A click while one runs only re-shows the
        // dialog, if it exists.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        } else {
            if (loginFrame != null)
                loginFrame.show();
        }
    }


    /**
     * Runs on the thread started by actionPerformed. Clearing thread at the end lets the next
     * click start a new one.
     */
    public void run() {
        if (login.isConnected())
            doDisconnect();
        else
            doConnect();

        thread = null;
    }


    private void doConnect() {
        // With PROMPT_ALWAYS, a prompt that returns false aborts the login.
        if (promptForLogin == PROMPT_ALWAYS) {
            if (!promptForLogin()) {
                return;
            }
        }

        if (login.connect()) {
            setButtonState();
        } else if (promptForLogin != PROMPT_NEVER) {
            while (promptForLogin()) {
                if (login.connect()) {
                    setButtonState();
                    return;
                }
            }
        }
    }


    private void doDisconnect() {
        try
        {
            // If disconnect fails, the button keeps its Logout text.
            if (!login.disconnect())
                return;

            setButtonState();
        }
        catch (Exception whatIsTheExceptionAnyhow)
        {
            return;
        }
    }

    /* ---- login dialog display ---- */

    public boolean promptForLogin() {
        // The frame is created on first use and reused for later prompts.
        if (loginFrame == null) {
            loginFrame = new LoginFrame(login);
            loginFrame.createDisplayableScreen();
        }
        return loginFrame.promptForLogin();
    }

    /**
     * loginFrame and thread are transient and come back null. init then resets the connection
     * state of the restored login.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        init();
    }

    /**
     * Stand-alone demo that shows the button in a frame.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        Container p = new JPanel();
        p.add(new LoginButton());
        f.getContentPane().add(p);
        f.pack();
        f.show();
    }
}
