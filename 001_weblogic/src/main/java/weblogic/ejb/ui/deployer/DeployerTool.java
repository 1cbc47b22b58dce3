package weblogic.ejb.ui.deployer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import weblogic.ejb.ui.common.Util;
import weblogic.utils.Getopt2;

/**
 * Application entry point.
 * <p>
 * This class brings up the splash screen. It then creates a listener
 * (<code>DeployerTool.DeployerListener</code>)
 * for a <code>DeployerFrame</code> to open its window.
 */
public class DeployerTool implements DeployerConstants {


    // Constants

    // Command Line Options
    private static final String[][] COMMAND_LINE_OPTS = {
        {COMMAND_LINE_HELP_FLAG, COMMAND_LINE_HELP_FLAG_MESSAGE},
        {COMMAND_LINE_LAF_OPTION, COMMAND_LINE_LAF_OPTION_NAME,
         COMMAND_LINE_LAF_OPTION_MESSAGE}
    };

    // Class variables
    private static Getopt2 options;

    // Instance variables

    private static String splashImageResourceName =
    "/weblogic/graphics/ejbgui/splash.gif";

    /**
     * Cleared by DeployerListener once the main frame has opened.
     */
    private JWindow splash;
    private SplashListener splashListener = new SplashListener(this);
    /**
     * Has package visibility so the thread started from SplashListener can attach it to the new
     * frame.
     */
    DeployerListener deployerListener = new DeployerListener(this);

    /**
     * Constructor for this class.
     * Displays the splash screen (<code>JWindow</code>).
     * A <code>DeployerTool.SplashListener</code> is added to this 
     * window to listen for the opening of the window.
     */
    public DeployerTool() {
        splash = new JWindow();
        // The listener is attached before setVisible so the first windowOpened event is not
        // missed.
        splash.addWindowListener(splashListener);
        URL splashURL = Util.getResourceURL(splashImageResourceName);
        ImageIcon splashIcon = new ImageIcon(splashURL);
        JLabel splashLabel = new JLabel(splashIcon);
        JPanel splashPanel = new JPanel();
        splashPanel.add(splashLabel);
        splashPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        splash.getContentPane().add(splashPanel);
        splash.pack();
        Util.frontAndCenter(splash);
        splash.setVisible(true);
    }

    public static void main(String[] args)
    {

        options = new Getopt2();
        options.addFlagsAndOptions(COMMAND_LINE_OPTS);
        // grok returns the parsed instance, which replaces the one used for setup;
        // DeployerListener later reads its remaining arguments.
        options = options.grok(args);
        if (options.hasOption(COMMAND_LINE_HELP_FLAG)) {
            // Help prints usage and exits before any window is created.
            options.usageAndExit(DeployerTool.class.getName());
        }

        if (options.hasOption(COMMAND_LINE_LAF_OPTION)) {
            Util.initLookAndFeel(options.getOption(COMMAND_LINE_LAF_OPTION, null));
        } else {
            // Try to use the System's native L&F.
            try{
                // If the native look and feel cannot be set, the failure is ignored and Swing
                // keeps its default.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
            catch (Exception e) {}
        }

        // Start
        new DeployerTool();

    }

    /** 
     * This class handles the launching of the main Deployer Tool window. 
     * This window is presented only after the splash window is displayed.
     * <p>
     * During window opening, it creates a <code>DeployerFrame</code>
     * object. It then adds a <code>WindowListener</code> to it and opens 
     * the Frame. This operation is done in a separate thread.
     */
    static class SplashListener extends WindowAdapter {

        DeployerTool tool;

        public void windowOpened(WindowEvent we) {
            // The main frame is built on a new thread, so windowOpened returns at once.
            new DeployerTool$1(this).start();
        }

        /**
         * Constructor for this class
         * <code>tool</code> parent <code>DeployerTool</code>
         */
        SplashListener(DeployerTool tool) {
            this.tool = tool;
            this.tool=tool;
        }
    }

    /* This class handles the post processing required upon the opening 
     * of the Deployer Frame. Post processing involves the following:
     * 1. Destroy the splash screen.
     * 2. Loading the command line-input project
     */
    static class DeployerListener extends WindowAdapter {

        private DeployerTool tool;

        public void windowOpened(WindowEvent we) {

            // Now that DeployerFrame is up, remove the splash
            tool.splash.setVisible(false);
            tool.splash.dispose();
            // The reference is dropped once the splash is hidden, since nothing uses it again.
            tool.splash = null;

            DeployerFrame deployerFrame = (DeployerFrame) we.getSource();


            // Load the first non-option, non-flag command-line
            // argument, if given.
            String[] arguments = options.args();
            // Only the first remaining argument is loaded; any extra ones are ignored.
            if ((arguments != null) && (arguments.length > 0)) {
                deployerFrame.loadProject(new File(arguments[0]));
            }

            // The options are needed only for this first load and are released afterwards.
            options = null;
        }

        /* 
         * Constructor for this class
         *
         * <code>tool</code> parent <code>DeployerTool</code>
         */
        DeployerListener(DeployerTool tool) {
            this.tool = tool;
            this.tool=tool;
        }
    }

}
