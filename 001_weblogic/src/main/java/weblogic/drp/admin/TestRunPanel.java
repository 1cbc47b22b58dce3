/*
 * Builds a dialog panel that runs the ZAC client in a separate JVM against the current package's
 * URL, shows its command line and output, and can then start the downloaded application. The
 * constructor lays out the controls, then init sets the title and prints a preview command. Run
 * calls runnit, which picks a run directory under the local directory and starts the process with
 * two output reader threads. As the readers finish, decrReaders counts them down; at zero it reads
 * the exit status and either starts the application through restartWithAppInfo or re-enables the
 * controls and deletes the run directory.
 */
package weblogic.drp.admin;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

import weblogic.drp.common.DelTree;
import weblogic.gui.ExceptionDialog;
import weblogic.gui.GuiPrintStream;
import weblogic.osd.Pakage;
import weblogic.utils.JavaExec;
import weblogic.utils.StringUtils;

/**
**
** TestRunPanel
** ZAC UI panel to do a test run of the ZAC.
**
** The output from an exec'd ZAC is captured and displayed in this panel. 
**
**/
public class TestRunPanel extends JPanel implements ActionListener {

  /**
   * runnit replaces this with a fresh instance before each run; restartWithAppInfo reads its main
   * class, classpath, system properties and parameters.
   */
  AppInfo appInfo = new AppInfo();

  JTextArea		output;

  JTextField		localDir;

  /**
   * The running child process, or null when there is none; runnit and restartWithAppInfo set it,
   * and Stop, Close and decrReaders clear it.
   */
  Process		proc;

  Pakage		pack;
  String		url;
  HostItem		server;

  JDialog		trd;

  /**
   * Print stream that writes into the output area; init and deleteTmpDir print through it.
   */
  PrintStream 		stdout;

  JCheckBox		verboseCL;
  JCheckBox		verboseZAC;
  JCheckBox		zacProgress;
  JCheckBox		keepTmpDir;

  /**
   * Run directory for the current package; null makes runnit choose a new one, which setPackage
   * forces whenever the package changes.
   */
  private File		tmpDir;

  JButton		run;
  JButton		stop;
  JButton		close;
  JButton		browseDir;

  /**
   * Reader threads still running, guarded by decrLock; it goes up by 2 for each process started.
   */
  int			nreaders;

  /**
   * Returning false keeps keyboard focus traversal off the panel itself, so focus goes to its
   * fields and buttons.
   */
  public boolean isFocusTraversable() {
    return false;
  }

  public TestRunPanel(Pakage pack, String url, JDialog trd) {
    this(pack, url, null, trd);
  }

  public TestRunPanel(Pakage pack, String url, HostItem server,
		  JDialog trd)
  {
    this.trd = trd;

    // The package, URL and server are stored before the UI is built, because init at the end needs
    // both them and the components.
    setPackage(pack);
    setURL(url);
    setServer(server);

    // Rows from top to bottom: local directory with Browse, option check boxes, Run/Stop, the
    // output area, then Close.
    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(10, 5, 5, 5);
    c.fill = GridBagConstraints.NONE;
    c.gridy = 0;
    c.gridx = 0;
    c.gridheight = 1;
    c.gridwidth = 1;
    c.anchor = GridBagConstraints.EAST;
    add(new JLabel("Local directory", JLabel.RIGHT), c);

    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx += 1;
    c.gridwidth = 2;
    c.anchor = GridBagConstraints.WEST;

    localDir = new JTextField(tmpDirForPlatform(), 20);
    add(localDir, c);

    c.gridx += 2;
    c.gridwidth = 1;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.NONE;
    browseDir = new JButton("Browse...");
    browseDir.addActionListener(this);
    add(browseDir, c);

    c.insets = new Insets(5, 5, 5, 5);
    c.gridx = 0;
    c.gridy += 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.CENTER;
    add(makeOptionPanel(), c);

    c.gridy += 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.NONE;
    add(makeButtonPanel(), c);

    c.gridx = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.CENTER;
    c.gridy += 1;
    c.fill = GridBagConstraints.BOTH;
    // Only the output row has weight, so it takes all extra space when the dialog is resized.
    c.weighty = 1;
    c.weightx = 1;
    output = new JTextArea("", 10, 60);
    output.setEditable(false);
    GuiPrintStream gui = new GuiPrintStream(output);
    gui.setMaxChars(100000);
    stdout = new PrintStream(gui);
    JScrollPane sp = new JScrollPane(output,
				     JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    sp.setMinimumSize(new Dimension(0, 0));
    sp.setViewportBorder(new BevelBorder(BevelBorder.LOWERED));
    sp.setBorder(new TitledBorder(new BevelBorder(BevelBorder.LOWERED),
				  "Process output",
				  TitledBorder.LEFT,
				  TitledBorder.TOP));
    add(sp, c);

    c.gridx = 0;
    c.gridy += 1;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.CENTER;
    c.weighty = 0;
    c.weightx = 0;
    close = new JButton("Close");
    close.addActionListener(this);
    add(close, c);

    // Runs last because getExec reads the check boxes and the preview goes into the output area.
    init();
  }

  public void setPackage(Pakage pack) {
    // Packages are compared by reference: a different package discards the remembered run
    // directory, while setting the same one keeps it.
    if (this.pack != pack) {
      this.pack = pack;
      tmpDir = null;
    }
  }

  public void setURL(String url) {
    this.url = url;
  }

  public void setServer(HostItem server) {
    this.server = server;
  }


  /**
   * Sets the dialog title, adding the server when one is set, clears the output and prints the
   * command a run would use. A failure while building that command, such as zac.jar not found or a
   * malformed URL, is swallowed, and then no preview is printed.
   */
  public void init() {

    String title = "Test run for '"+pack.getPackageName()+"'";
    if (server != null) title += " on "+server;
    trd.setTitle(title);

    output.setText("");

    try {
      JavaExec J = getExec();
      stdout.println(J.getCommand());
    } catch (Exception ignore) {
    }
  }


  /**
   * One column of check boxes; getExec and runnit read the three ZAC options, and decrReaders
   * reads keepTmpDir.
   */
  private JPanel makeOptionPanel() {
    JPanel p = new JPanel();
    p.setLayout(new GridLayout(0, 1));

    verboseCL = new JCheckBox("Verbose classloader", false);
    p.add(verboseCL);

    verboseZAC = new JCheckBox("Verbose ZAC", true);
    p.add(verboseZAC);

    zacProgress = new JCheckBox("ZAC progress", true);
    p.add(zacProgress);

    keepTmpDir = new JCheckBox("Keep test run directory contents", false);
    p.add(keepTmpDir);

    return p;
  }

  private JPanel makeButtonPanel() {
    JPanel p = new JPanel();
    p.setLayout(new GridLayout(1, 2, 5, 5));
    run = new JButton("Run");
    run.addActionListener(this);
    p.add(run);
    stop = new JButton("Stop");
    stop.addActionListener(this);
    // Stop starts disabled; runnit enables it after a successful start, and decrReaders disables
    // it again.
    stop.setEnabled(false);
    p.add(stop);

    return p;
  }



  /**
   * Returns C:\TEMP when the os.name property contains "indows" in any letter case, otherwise the
   * separator followed by tmp, for example /tmp.
   */
  static String tmpDirForPlatform() {
    String tmpDir = File.separator+"tmp";
    String ostp = System.getProperty("os.name");
    if ((ostp != null) && (ostp.toLowerCase().indexOf("indows") > -1)) {
      tmpDir = "C:\\TEMP";
    }
    return tmpDir;
  }

  // Called once the download run has exited with the download status:
  // starts the downloaded application using the collected AppInfo
  // (main class, classpath, system properties and parameters).
  private synchronized void restartWithAppInfo() {

    // Nothing starts without both a classpath and a main class; nreaders then stays 0, so
    // decrReaders falls through to its reset steps.
    if ((appInfo.classpath == null) || (appInfo.mainclass == null)) return;


    JavaExec J = new JavaExec(appInfo.mainclass);

      // zac.jar is searched for as in getExec, but a miss throws a RuntimeException here, which
      // decrReaders catches and prints before resetting the controls.
      File [] path = StringUtils.splitPath(System.getProperty("java.class.path"));
      File classesZipChild = null;
      J.addJvmArgs("-noverify");
      for (int i = 0; i < path.length; i++) {
	classesZipChild = new File(path[i], "zac.jar");
        if (classesZipChild.isFile()) break;
        classesZipChild = null;
      }
      if (classesZipChild == null) {
        throw new RuntimeException("Cannot find zac.jar in your CLASSPATH!");
      }
      J.addClassPath(classesZipChild);

	  for (int i = 0; i < appInfo.classpath.length; i++) {
	    J.addClassPath(appInfo.classpath[i]);
	  }
	  // Names and values are paired by index; a pair with either side null is skipped.
	  for (int i = 0; i < appInfo.sysPropNames.size(); i++) {
	    String name = (String) appInfo.sysPropNames.elementAt(i);
	    String value = (String) appInfo.sysPropValues.elementAt(i);
	    if ((name != null) && (value != null)) {
	      J.addSystemProp(name, value);
	    }
	  }
	  for (int i = 0; i < appInfo.params.size(); i++) {
	    J.addArg( (String) appInfo.params.elementAt(i));
	  }


      output.setText(J.getCommand()+":\n");


    try {
      proc = J.getProcess();
      // The count is raised before the readers start, so a reader that ends at once cannot bring
      // it to zero early. This thread already holds decrLock from decrReaders, so the new readers'
      // own decrReaders calls wait until that call returns.
      synchronized (decrLock) { nreaders += 2; }
      new Thread(new ProcRunner(proc.getInputStream(), this),
                 "stdout reader").start();
      new Thread(new ProcRunner(proc.getErrorStream(), this),
                 "stderr reader").start();
    } catch (Exception ex) {
      System.err.println("cannot exec package: "+ex);
      ex.printStackTrace();
      // If the start fails, any process already created is destroyed and cleared.
      if (proc != null) {
	try {
	  proc.destroy();
	} catch (Exception ignore) { }
	proc = null;
      }
      return;
    }
  }

  // Builds the ZAC command line for a test run of the current package.
  protected JavaExec getExec() throws Exception {
      JavaExec J = new JavaExec("weblogic.zac.ZAC");
      // we must invoke ZAC on a JVM whose CLASSPATH contains zac.jar
      File [] path = StringUtils.splitPath(System.getProperty("java.class.path"));
      File classesZipChild = null;
      J.addJvmArgs("-noverify");
      // Each classpath entry is tried as a directory that holds zac.jar; the first entry where it
      // exists as a file is used.
      for (int i = 0; i < path.length; i++) {
	classesZipChild = new File(path[i], "zac.jar");
        if (classesZipChild.isFile()) break;
        classesZipChild = null;
      }
      if (classesZipChild == null) {
        throw new Exception("Cannot find zac.jar in your CLASSPATH!");
      }
      J.addClassPath(classesZipChild);
      if (verboseCL.isSelected()) {
	J.addSystemProp("zac.verboseClassloader", "true");
      } else {
	J.addSystemProp("zac.verboseClassloader", "false");
      }

      // Set on every command built here, including the preview that init prints.
      J.addSystemProp("weblogic.zac.dumpInfoAndExit", "true");

      URL u = new URL(url);
      J.addArg("-host");
      J.addArg(u.getHost());
      J.addArg("-port");
      // URL.getPort gives -1 when the URL names no port, and that value is passed through as it
      // is.
      J.addArg(String.valueOf(u.getPort()));
      J.addArg("-name");
      J.addArg(pack.getEncodedName());

    if (verboseZAC.isSelected()) {
      J.addArg("-verbose");
    }
    if (!zacProgress.isSelected()) {
      J.addArg("-noprogress");
    }

    return J;
  }

  private boolean inDownloadMode = false;

  /**
   * Starts a download run: it marks download mode, clears appInfo, resolves the run directory,
   * adds -dir to getExec's command and starts the process with two readers. Any failure shows an
   * error dialog and closes the dialog; only on success is Run disabled and Stop enabled.
   */
  protected synchronized void runnit() {

    inDownloadMode = true;
    appInfo = new AppInfo();
    try {

      String tmpDirName = localDir.getText();

      if ((tmpDirName == null) || (tmpDirName.length() == 0)) {
        output.setText("Bad local directory - failed");
        return;
      }

      tmpDirName += File.separatorChar + "zac_test_run";

      // The remembered directory is reused only when it is set and the field text equals its
      // parent path exactly; for example, /tmp/ instead of /tmp counts as a change.
      if (tmpDir == null
	  || !localDir.getText().equals(tmpDir.getParent()))
      {
        tmpDir = new File(tmpDirName);
	long ts = System.currentTimeMillis();
	// If zac_test_run already exists, suffixed names are tried counting down from the current time
	// in milliseconds (for example zac_test_run5000, then zac_test_run4999) until one does not
	// exist or the count drops below zero.
	while (tmpDir.exists() && ts >= 0) {
	  tmpDirName = localDir.getText() + File.separatorChar +
				      "zac_test_run" + ts;
          tmpDir = new File(tmpDirName);
	  ts--;
        }
      }

      JavaExec J = getExec();

      J.addArg("-dir"); J.addArg(tmpDir.getPath());

      if (verboseCL.isSelected()) {
	J.addSystemProp("zac.verbose", "true");
      }

      output.setText(J.getCommand()+":\n");

      proc = J.getProcess();
      synchronized (decrLock) { nreaders += 2; }
      new Thread(new ProcRunner(proc.getInputStream(), this),
                 "stdout reader").start();
      new Thread(new ProcRunner(proc.getErrorStream(), this),
                 "stderr reader").start();
      // The field stays locked while a process runs; decrReaders unlocks it.
      localDir.setEditable(false);
    } catch (Exception ex) {
      new ExceptionDialog(JOptionPane.getFrameForComponent(trd),
                          "error in exec()", ex).show();
      stdout = null;
      quit();
      return;
    }

    run.setEnabled(false);
    stop.setEnabled(true);
   }


  public synchronized void actionPerformed(ActionEvent e) {
    Object o = e.getSource();
    // Stop only destroys the process; the buttons and directory field are reset by decrReaders,
    // not here.
    if (o == stop) {
      if (proc != null) {
	proc.destroy();
        proc = null;
      }
    } else if (o == run) {
      runnit();
    } else if (o == close) {
      if (proc != null) {
        proc.destroy();
        proc = null;
      }
      quit();
    } else if (o == browseDir) {
      browseDirectory();
    }
  }

  private Object decrLock = new Object();

  /**
   * The call that brings the count to zero decides what follows the process: starting the
   * application, or reporting the exit value and resetting the controls.
   */
  void decrReaders() {
    synchronized (decrLock) {
      nreaders--;
      if (nreaders == 0) {

	try {
	  int i = 0;
	  int cnt = 0;
          // Two attempts 200 ms apart: the first failure sleeps and sets cnt to 1, and the second
          // sleeps and breaks at cnt 2, leaving i at 0 if the process still has not exited.
          while (true) {
            try {
              i = proc.exitValue();	// process may not have exited yet, so retry once
	      break;
            } catch (Exception ignore) {
	      Thread.sleep(200);
	      cnt++;
	      if (cnt > 1) break;
	    }
          }

          proc = null;

	  // exit status 81: the download run finished, start the application
	  if (inDownloadMode && i == 81) {

	    // Cleared first so that the application's own exit is reported, not treated as another
	    // download.
	    inDownloadMode = false;
	    restartWithAppInfo();
	    // When the application started, returning here leaves the buttons, directory field and
	    // run directory as they are.
	    // Readers started by restartWithAppInfo come back here when the application ends.
	    if (nreaders > 0) return;
	  } else {

            output.append("Process exited with value: "+i+"\n");
           }

        } catch (Throwable jt) {
	  jt.printStackTrace();
	}


	// Reached after an ordinary exit, after a download whose restart started nothing, or after a
	// caught error.
	run.setEnabled(true);
        stop.setEnabled(false);
	if (!keepTmpDir.isSelected()) {
	  deleteTmpDir();
        }

        localDir.setEditable(true);		// allow for another test run if they want

      }
    }
  }

// ------------------------------------------------------------
// Execute a delete of run directory (used as temp storage for ZAC)
// ------------------------------------------------------------

  void deleteTmpDir() {
    try {
      // Nothing is deleted or printed when no run directory was chosen or it is already gone.
      if ((tmpDir == null) || !tmpDir.exists()) return;

      output.append("Deleting tree below "+tmpDir.getPath()+"...");

      DelTree dt = new DelTree(tmpDir);
      dt.run();
    } catch (Exception ex) {
      // On failure the trace goes to the output area and "Done." is not printed.
      stdout.println("\nError deleting tree:");
      ex.printStackTrace(stdout);
      return;
    } catch (Error er) {
      stdout.println("\nError deleting tree:");
      er.printStackTrace(stdout);
      return;
    }
    output.append("Done.");
  }

// ------------------------------------------------------------
// Choose the local directory into which the ZAC tests occur
// ------------------------------------------------------------

  private void browseDirectory() {

    File startHint = new File(localDir.getText());

    JFileChooser chooser = new JFileChooser();			// default = JFileChooser.FILES_ONLY
    // The filter accepts only directories in the listing; the chooser's selection mode is left
    // unchanged.
    chooser.addChoosableFileFilter(new FileFilter() {
      public boolean accept(File f) {
        if (f.isDirectory()) return true;
        return false;
      }
      public String getDescription() {
        return "Directory";
      }
    });
    chooser.setDialogTitle("Temporary directory for ZAC test files");
    chooser.setCurrentDirectory(startHint);
    if (chooser.showSaveDialog(trd) != JFileChooser.APPROVE_OPTION) return;

    File target = chooser.getSelectedFile();
    // With no selection, the directory being browsed is used instead.
    if (target == null) target = chooser.getCurrentDirectory();
    localDir.setText(target.getPath());
  }

  /**
   * Hides and disposes the dialog without stopping a running process; Close destroys the process
   * before calling this.
   */
  synchronized void quit() {
    trd.setVisible(false);
    trd.dispose();
  }

}
