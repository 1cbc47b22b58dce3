/*
 * Thread started when the splash window opens; it builds the main deployer frame, attaches the
 * tool's listener and shows the frame.
 */
package weblogic.ejb.ui.deployer;

final class DeployerTool$1 extends Thread {

    private final weblogic.ejb.ui.deployer.DeployerTool.SplashListener listener;

    public void run() {
        // Open DeployerWindow
        DeployerFrame w = new DeployerFrame();
        // Added before setVisible so the listener gets windowOpened, which disposes the splash and
        // loads the command-line jar.
        w.addWindowListener(listener.tool.deployerListener);
        w.setVisible(true);
    }

    DeployerTool$1(weblogic.ejb.ui.deployer.DeployerTool.SplashListener splashListener) {
        listener = splashListener;
    }
}
