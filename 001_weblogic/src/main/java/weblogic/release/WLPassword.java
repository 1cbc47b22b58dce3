/*
 * Shows a frame that asks twice for an administrative password. When both entries match and have
 * at least 8 characters, it saves the password in the background by running the install
 * post-processor over weblogic.properties, weblogic.policy and, when present, setEnv.cmd and a
 * bigtel weblogic.properties. Construction starts a daemon redraw thread for the message canvas
 * and a thread running Installer on the install directory. run lays out the frame, finds
 * weblogic.system.home, waits on this object until saved is set, joins both worker threads and
 * exits the JVM. Messages reach the canvas by pointing it at a row of msgs.
 */
package weblogic.release;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ImageProducer;
import java.io.File;
import java.io.IOException;
import java.net.URL;

public class WLPassword extends Frame
   implements Runnable, ActionListener, WindowListener, KeyListener {
   /**
    * Index into msgs that selects the text the canvas shows; status and DummyCanvas compare rows
    * by reference, not by content.
    */
   static final int INIT = 0;
   static final int ERROR_LEN = 1;
   static final int ERROR_MISMATCH = 2;
   static final int SAVING = 3;
   static final int THANKS = 4;
   static final int ERROR_BADEVAL = 5;
   String installDir;

   static String msgs[][] = {
      { "The WebLogic Server requires an administrative",
        "password in order to run, which you may set",
        "now. The password you supply must be at",
        "least 8 characters in length. Passwords",
        "are case-sensitive." },
      { "The specified password is too short.",
        "It must be at least 8 characters." },
      { "The two passwords do not match.",
        "Please try again." },
      { "Saving Server configuration . . . " },
      { "Finished. Your password is saved",
        "in your weblogic.properties file." }
   }; // msgs

   /**
    * Set on the event thread after the saver starts, and again in the finally block of savePasswd;
    * run re-checks it at least every five seconds.
    */
   boolean saved;
   TextField pw1, pw2;
   Button OK;
   DummyCanvas drawHere;
   File propsFile;
   private Thread asyncRunner;
   private Thread installRunner;

   /**
    * @see java.awt.event.WindowListener#windowOpened(WindowEvent)
    */
   public void windowOpened(WindowEvent e) {
      // status returns at once for INIT, so this call changes nothing on screen.
      status(INIT);
   }

   /**
    * @see java.awt.event.WindowListener#windowActivated(WindowEvent)
    */
   public void windowActivated(WindowEvent e) {
      status(INIT);
   }

   /**
    * @see java.awt.event.WindowListener#windowDeactivated(WindowEvent)
    */
   public void windowDeactivated(WindowEvent e) {
   }

   /**
    * @see java.awt.event.WindowListener#windowDeiconified(WindowEvent)
    */
   public void windowDeiconified(WindowEvent e) {
      status(INIT);
   }

   /**
    * @see java.awt.event.WindowListener#windowClosing(WindowEvent)
    */
   public void windowClosing(WindowEvent e) {
   }

   /**
    * @see java.awt.event.WindowListener#windowClosed(WindowEvent)
    */
   public void windowClosed(WindowEvent e) {
      // Ends the whole JVM with exit code 1 once the frame has been disposed.
      System.exit(1);
   }

   /**
    * @see java.awt.event.WindowListener#windowIconified(WindowEvent)
    */
   public void windowIconified(WindowEvent e) {
   }

   /**
    * Shows the message for the given status and lets the redraw
    * thread restore the initial text afterwards.
    * @param errType
    */
   void status(int errType) {
      if (errType == INIT) return;
      // Example: after the length error shows, a mismatch entered within the next two seconds
      // shows nothing new, until the redraw thread points the canvas back at msgs[INIT].
      if (drawHere.msgs != msgs[INIT])
         return; // could scribble over already-displayed "Save" message
      drawHere.setText(msgs[errType]);
      drawHere.repaint();
      Toolkit.getDefaultToolkit().sync();
      if (errType != INIT) {
         drawHere.putResync(); // wakes the redraw thread
      }
   }

   void clearFields() {
      pw1.setText("");
      pw2.setText("");
   }

   void checkEntries() {
      String firstEntry = pw1.getText();
      String secondEntry = pw2.getText();
      // Fails when either field is null or shorter than 8 characters. For example, "abcdefg" (7
      // characters) shows the length message, clears both fields and puts focus back on the first
      // field.
      if ((firstEntry == null || secondEntry == null)
         || (firstEntry.length() < 8 || secondEntry.length() < 8) ) {
            status(ERROR_LEN);
            clearFields();
            pw1.requestFocus();
            return;
      }
      if (!firstEntry.equals(secondEntry)) {
         status(ERROR_MISMATCH);
         clearFields();
         pw1.requestFocus();
         return;
      }
      // save the files in the background
      final String s1 = firstEntry;
      // status applies SAVING only while the initial prompt is showing, so the setText that
      // follows sets the row in any case. putResync wakes the redraw loop, which leaves the SAVING
      // and THANKS rows in place.
      Runnable tempSaver = new Runnable() {
         public void run() {
            try {
               status(SAVING);
               drawHere.setText(msgs[SAVING]);
               drawHere.putResync();
               WLPassword.this.savePasswd(s1);
               Thread.sleep(1000);
               status(THANKS);
               drawHere.setText(msgs[THANKS]);
               drawHere.putResync();
               Thread.sleep(2000);
            }
            catch(Throwable t) {
               t.printStackTrace();
               // Any failure while saving, including an IOException from the post-processor, ends
               // the JVM with status 1.
               System.exit(1);
            }
         }
      };
      asyncRunner = new Thread(tempSaver, "async saver");
      asyncRunner.start();

      // Set right after the saver starts, so the wait loop in run can end before savePasswd
      // finishes; run then waits by joining asyncRunner for up to 20 seconds.
      saved = true;
      synchronized(this) {
         notify();
      }
   }

   /**
    * Makes savePasswd calls run one at a time, so two quick submissions rewrite the files one
    * after the other.
    */
   private Object saveLock = new Object();

   private void savePasswd(String pw) throws IOException {
      synchronized(saveLock) {
         try {
            File propsFile = this.propsFile;
            // Each file goes through the same swap: generate into .tmp.props, rename the original
            // to .orig, rename the temp file into place, then delete .orig. If generate throws,
            // the original file has not yet been renamed.
            File temp = new File(propsFile.getParent(), ".tmp.props");
            File orig = new File(propsFile.getParent(), "weblogic.properties.orig");
            orig.delete(); // delete any prior .orig

            InstallPostProcessor ipp = new InstallPostProcessor(propsFile, temp, pw, installDir);
            ipp.generate();

            propsFile.renameTo(orig);
            temp.renameTo(propsFile);
            orig.delete();

            // Each new File takes getParent of the previous one, so every sibling file is looked
            // up in the directory of weblogic.properties.
            propsFile = new File(propsFile.getParent(), "weblogic.policy");
            temp = new File(propsFile.getParent(), ".tmp.props");
            orig = new File(propsFile.getParent(), "weblogic.policy.orig");
            orig.delete(); // delete any prior .orig

            ipp = new InstallPostProcessor(propsFile, temp, pw, installDir);
            ipp.generate();

            propsFile.renameTo(orig);
            temp.renameTo(propsFile);
            orig.delete();

            // patch scripts, too
            propsFile = new File(propsFile.getParent(), "setEnv.cmd");
            // could also be setEnv.sh -- but only do this hack for .cmd
            if (propsFile.isFile()) {
               temp = new File(propsFile.getParent(), ".tmp.props");
               orig = new File(propsFile.getParent(), "getEnv.cmd.orig");
               orig.delete(); // delete any prior .orig

               ipp = new InstallPostProcessor(propsFile, temp, pw, installDir, "true");
               ipp.generate();

               propsFile.renameTo(orig);
               temp.renameTo(propsFile);
               orig.delete();
            }
            // look for "bigtel" demo, too
            propsFile = new File(propsFile.getParent()+File.separator+"bigtel", "weblogic.properties");
            if (propsFile.isFile()) {
               temp = new File(propsFile.getParent(), ".tmp.props");
               orig = new File(propsFile.getParent(), "weblogic.properties.orig");

               orig.delete();      // delete any prior .orig
               ipp = new InstallPostProcessor(propsFile, temp, pw, installDir);
               ipp.generate();

               propsFile.renameTo(orig);
               temp.renameTo(propsFile);
               orig.delete();
            } // if
         }
         finally {
            // Runs even when a step throws, so threads waiting on this frame wake whether or not
            // the rewrite succeeded.
            saved = true;
            synchronized(WLPassword.this) {
               notifyAll();
            }
         }
      } // synchronized (saveLock)
   }

   private WLPassword(String installThisPlease, String title) {
      super(title);
      this.drawHere = new DummyCanvas();
      Thread tt = new Thread(drawHere, "async-redraw");
      tt.setDaemon(true); // don't keep the JVM alive
      tt.start();
      // The installer runs at the same time as the dialog. Only Installer gets the path with '/'
      // turned into the platform separator; installDir keeps the raw string for the
      // post-processor.
      installRunner = new Thread(new Installer(new File(installThisPlease.replace('/', File.separatorChar))));
      installRunner.start();

      this.installDir = installThisPlease;
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets= new Insets(5, 5, 5, 5);
      setBackground(Color.lightGray);

      pw1 = new TextField(10);
      pw2 = new TextField(10);
      pw1.setEchoChar('*');
      pw2.setEchoChar('*');
      OK = new Button("OK");
      OK.addActionListener(this);
      OK.addKeyListener(this);
      pw1.addActionListener(this);
      pw2.addActionListener(this);
      drawHere.setForeground(Color.black);
      drawHere.setFont(new Font("Serif", Font.PLAIN, 12));

      Label l1 = new Label("Enter password", Label.RIGHT);
      Label l2 = new Label("Re-enter password", Label.RIGHT);

      // drawHere is special, as it gets a few lines of text, later
      gbc.gridx = 0; gbc.gridy = 0;
      // The canvas spans the whole first row and takes all extra space through its 1.0 weights, so
      // resizing grows the message area; the later rows set their weights back to 0.
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.weighty = 1.0;
      gbc.weightx = 1.0;
      add(drawHere, gbc);
      gbc.gridy ++;

      gbc.gridwidth = 1;
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.weighty = 0.0;
      gbc.weightx = 0.0;
      add(l1, gbc);
      ++gbc.gridx;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      add(pw1, gbc);

      gbc.gridx = 0; ++gbc.gridy;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.fill = GridBagConstraints.NONE;
      add(l2, gbc);
      ++gbc.gridx;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      add(pw2, gbc);

      // OK sits in its own Panel, whose default FlowLayout keeps the button at its natural size
      // and centred while the row stretches.
      Container ll = new Panel();
      ll.add(OK);
      gbc.insets.bottom = 15; gbc.gridx = 0; ++gbc.gridy;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.weightx = 1.0;
      add(ll, gbc);
      addWindowListener(this);
   } // CTOR

   public static WLPassword createWLPassword(String installDir) {
      return new WLPassword(installDir, "\"system\" password required");
   }

   public static void main(String args[]) {
      try {
         // args[0] is the install directory. If construction throws, the finally block still exits
         // with status 0; run normally exits on its own before that.
         WLPassword app = createWLPassword(args[0]);
         app.run();
      }
      finally {
         System.exit(0);
      }
   }

   static void start(String installDir) {
      Runnable r = createWLPassword(installDir);
      // Runs the dialog on a new non-daemon thread instead of the caller's thread.
      Thread t = new Thread(r, "pseudo-main");
      t.start();
   }

   void setIcon(String home) {
      try {
         // The icon is loaded from W.gif next to this class; a missing resource or content that is
         // not an image only prints a stack trace.
         URL inst = getClass().getResource("W.gif");
         ImageProducer ip = (ImageProducer)inst.getContent();
         setIconImage(Toolkit.getDefaultToolkit().createImage(ip));
      }
      catch(Throwable tt) {
         tt.printStackTrace();
      }
   }

    /**
     * Shows the dialog, waits for the password to be saved, then exits.
     */
    public void run() {

        try {
            // pack sizes the frame from the preferred sizes, including the canvas; x and y then
            // centre it. For example, a 400x300 frame on a 1024x768 screen lands at (312, 234).
            pack();
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            int x = (screenSize.width - getSize().width) / 2;
            int y = (screenSize.height - getSize().height) / 2;
            setLocation(new Point(x, y));
            setVisible(true);
            pw1.requestFocus();
            toFront();

            // The frame is already visible when this property is checked, so a missing property or
            // a missing weblogic.properties ends with exit code 1 after the dialog appears.
            String where = System.getProperty("weblogic.system.home");
            if (where == null) {
                throw new Error("Can't find weblogic.system.home directory");
            }
            setIcon(where);
            propsFile = new File(where, "weblogic.properties");
            if (!propsFile.exists()) {
                throw new Error("Can't find: " + propsFile.getAbsolutePath());
            }
            status(INIT);
            while (!saved) {
                synchronized (this) {
                    // The 5-second timeout makes the loop re-check saved even if a notify comes
                    // before this thread starts waiting.
                    wait(5000);
                }
            } // while
            if (this.asyncRunner != null) {
                // Each join waits at most 20 seconds; System.exit(0) below then ends the program
                // even if a worker thread is still running.
                asyncRunner.join(20000); // sanity check
            }
            if (this.installRunner != null) {
                installRunner.join(20000); // sanity check
            }
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

   static void p(String s) {
      System.err.println(s);
   }

   /**
    * @see java.awt.event.KeyListener#keyPressed(KeyEvent)
    */
   public void keyPressed(KeyEvent e) {
      e.getKeyCode();
   }

   /**
    * @see java.awt.event.KeyListener#keyReleased(KeyEvent)
    */
   public synchronized void keyReleased(KeyEvent e) {
      int keyCode = e.getKeyCode();
      // Enter on the focused OK button submits the entries; a mouse click on the button arrives
      // through actionPerformed instead.
      if (e.getSource() == OK && keyCode == KeyEvent.VK_ENTER) {
         checkEntries();
      }
   }

   /**
    * @see java.awt.event.KeyListener#keyTyped(KeyEvent)
    */
   public void keyTyped(KeyEvent e) {
      e.getKeyCode();
   }

   /**
    * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
    */
   public synchronized void actionPerformed(ActionEvent e) {
      // Clicking OK or pressing Enter in the second field submits; Enter in the first field only
      // moves focus to the second.
      if (OK == e.getSource() || pw2 == e.getSource()) {
         checkEntries();
      }
      else if (pw1 == e.getSource()) {
         pw2.requestFocus();
      }
   }

} // WLPassword
