/*
 * Publishes two demo ZAC packages, ZUpdate as an applet and ZSimple as an application. run first
 * resolves the host name and version, then run0 writes each package definition as pretty-printed
 * XML into the publish-save directory. It then registers each package's classes directory in the
 * publish properties and copies the compiled client classes into those directories. HOST and the
 * version fields must be set before the two create methods run, because both embed them in URLs
 * and version data; run sets them first.
 */
package weblogic.release;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.StringTokenizer;

import weblogic.drp.admin.PublishProperties;
import weblogic.osd.CodeBase;
import weblogic.osd.Implementation;
import weblogic.osd.Pakage;
import weblogic.osd.Parameters;
import weblogic.osd.SystemProps;
import weblogic.xml.util.XMLOutputStream;

public class ZACDemoInstaller implements Runnable
{
  File installDir;
  File publishSave;
  File zacDir;
  int majorVersion, minorVersion, microVersion;
  final static String UPDATE_NAME = "ZUpdate";
  final static String UPDATE_CLASS = "examples.zac.update.UpdateApplet";
  final static String SIMPLE_NAME = "ZSimple";
  final static String SIMPLE_CLASS = "examples.zac.simple.ZSimple";

  static void p (String s)
  {
    System.out.println ("ZACDemoInstall: " + s);
  }

  /**
   * Static and shared by all instances; each run overwrites it with the resolved host name, so
   * packages built before run use "localhost".
   */
  static String HOST = "localhost";
  final static char sep = File.separatorChar;
  final static String DOC_URL = "http://docs.example";

  public ZACDemoInstaller (File installDir)
  {
    this.installDir = installDir;
    // Fixed absolute path, independent of installDir.
    publishSave = new File ("C:\\weblogic_publish");
    zacDir = new File(this.installDir, "examples" + sep + "zac");
    // The directory is created eagerly in the constructor, and a failed mkdirs is not reported.
    zacDir.mkdirs();
  }

  /**
   * Any failure, including an unknown local host, falls back to "localhost".
   */
  static String getLocalHostName ()
  {
    try {
      return InetAddress.getLocalHost().getHostName();
    }
    catch (Exception s) { return "localhost"; }
  }

  /**
   * The defaults are 1.0.0. The tokenizer splits on both dots and spaces, so the first three
   * tokens are "5", "1" and "0", which give 5.1.0. A non-numeric token stops parsing and leaves
   * the fields that follow at their defaults.
   */
  public void getWLVersion ()
  {
    majorVersion = 1;
    minorVersion = microVersion = 0;
    String buildId = "5.1.0 04/03/2000 17:13:23 #66825";
    
    try {
      StringTokenizer tk = new StringTokenizer (buildId, ". ");
      if (tk.hasMoreElements()) majorVersion = Integer.parseInt (tk.nextToken());
      if (tk.hasMoreElements()) minorVersion = Integer.parseInt (tk.nextToken());
      if (tk.hasMoreElements()) microVersion = Integer.parseInt (tk.nextToken());
    } catch (NumberFormatException e) {}
  }

  /**
   * ThreadDeath is rethrown so the thread can still be stopped; any other failure is only printed,
   * and the remaining steps are skipped.
   */
  public void run ()
  {
    try {
      HOST = ZACDemoInstaller.getLocalHostName ();
      // Must come before run0, because the package builders read the version fields.
      getWLVersion ();
      run0();
    }
    catch (ThreadDeath td) { throw td; }
    catch (Throwable t) { t.printStackTrace(); }
  }

  void run0 () throws Exception
  {
    publishSave.mkdirs ();

    // saves package definition file in publishSave dir...
    Pakage pkg = createUpdatePackage();
    // The finally block closes the stream even when save throws, and the exception still
    // propagates.
    OutputStream os = new FileOutputStream (new File(publishSave, "ZUpdate.osd"));
    try {
      pkg.save (new XMLOutputStream(os,
                                     XMLOutputStream.PRETTY));
    } finally {
      os.close();
    }

    pkg = createSimplePackage();
    os = new FileOutputStream (new File(publishSave, "ZSimple.osd"));
    try {
      pkg.save (new XMLOutputStream(os,
                                     XMLOutputStream.PRETTY));
    } finally {
      os.close();
    }

    //configures publish properties for zac update examples
    PublishProperties pp = PublishProperties.getProperties();
    // These are the same classes directories that the copyDir calls below fill, so the registered
    // paths hold the copied classes afterwards.
    pp.setPackageDirectory(UPDATE_NAME, 
                    (new File(zacDir, "update" + sep + "classes")).getAbsolutePath());
    pp.setPackageDirectory(SIMPLE_NAME, 
                    (new File(zacDir, "simple" + sep + "classes")).getAbsolutePath());
    pp.saveProperties();


    // Copies the server's client classes into the example tree under a package-shaped path,
    // classes/examples/zac/simple.
    copyDir(new File (installDir, "myserver" + sep + "clientclasses" + sep 
        + "examples"+ sep +"zac"+sep + "simple" ), 
            new File(installDir, "examples"+sep + "zac"+sep + "simple"
        + sep +"classes"+sep+"examples"+ sep +"zac"+sep + "simple"));

    copyDir(new File (installDir, "myserver" + sep + "clientclasses" + sep 
        + "examples"+ sep +"zac"+sep + "update" ), 
            new File(installDir, "examples"+sep + "zac"+sep + "update"
        + sep +"classes"+sep+"examples"+ sep +"zac"+sep + "update"));
  }

  /**
   * Shallow copy: subdirectories are skipped. A missing or unreadable source returns without
   * creating the target. One 2048-byte buffer is reused for every file.
   */
  void copyDir (File from, File to)
       throws IOException
  {
    String files[] = from.list();
    if (files == null) return;  // source directory missing or unreadable

    to.mkdirs ();

    byte buf[] = new byte[2048];
    for (int i = 0; i < files.length; i++) {
      File f0 = new File (from, files[i]);
      if (f0.isDirectory()) continue;
      File f1 = new File (to, files[i]);
      copyFile (f0, f1, buf);
    }
  }

  void copyFile (File f0, File f1, byte buf[])
       throws IOException
  {
    InputStream in = new FileInputStream (f0);
    try {
      OutputStream out = new FileOutputStream (f1);
      try {
        int len;
        // read returns -1 at end of file, which ends the loop.
        while ((len = in.read(buf)) > 0)
          out.write (buf, 0, len);
      } finally {
        // The nested finally blocks close the output before the input, and each stream is closed
        // even when a copy step fails.
        out.close();
      }
    } finally {
      in.close();
    }
  }

  Pakage createUpdatePackage () throws Exception
  {
    Pakage p = new Pakage();
    String packageName = UPDATE_NAME;

    // basic package information
    p.setPackageName (packageName);
    p.setTitle ("ZAC Update Example");
    p.setAbstract ("ZAC example for dynamic updates.\n\n" +
      "  See http://docs.example\n" +
      "for details on running the example.");
    // The package URL and the code base below are built the same way from HOST, port 7001 and the
    // package name.
    p.setURL ("http://" + HOST + ":7001/drp-exports/"+packageName+"/");
    p.setVersion (majorVersion, minorVersion, microVersion);

    CodeBase cb = new CodeBase (p, 20,
                                "http://" + HOST + ":7001/drp-exports/" + packageName + '/',
                                null);
    p.setCodeBase (cb);

    // parameters
    Parameters pr = new Parameters();
    pr.addParameter ("WIDTH", "400");
    pr.addParameter ("HEIGHT", "400");
    pr.addParameter ("weblogic.zac.showAppletMenu", "false");
    pr.addParameter ("image", "tyran.gif");
    pr.addParameter ("label", "Tyrannasaurus Rex!");
    p.setParameters (pr);

    // implementation
    p.setPackageType ("Applet");
    Implementation impl = new Implementation();
    impl.setDiskSize (34);
    impl.setClasspath (".");
    impl.setMainClass (UPDATE_CLASS);
    String ctx = "http://" + HOST + ":7001/classes/";
    impl.setAppletCodeBase (ctx);
    impl.setAppletDocBase (ctx + "index.html");
    // The same CodeBase object is set on the package and attached to the implementation.
    impl.addCodeBase (cb);
    p.addImplementation (impl);

    return p;
  }

  Pakage createSimplePackage () throws Exception
  {
    Pakage p = new Pakage();
    String packageName = SIMPLE_NAME;

    // basic package information
    p.setPackageName (packageName);
    p.setTitle ("Simple ZAC GUI example");
    p.setAbstract ("Basic ZAC example showing how \n" +
      "parameters & system properties are passed.  \n\n" +
      "See http://docs.example\n" +
      "for details on running the example.");
    p.setURL ("http://" + HOST + ":7001/drp-exports/"+packageName+"/");
    p.setVersion (majorVersion, minorVersion, microVersion);

    CodeBase cb = new CodeBase (p, 20,
                                "http://" + HOST + ":7001/drp-exports/" + packageName + '/',
                                null);
    p.setCodeBase (cb);

    // parameters
    Parameters pr = new Parameters();
    // Uses the single-value addParameter form, unlike the name/value pairs in createUpdatePackage;
    // HOST is inserted as the second value.
    pr.addParameter ("hello");
    pr.addParameter (HOST);
    pr.addParameter ("These");
    pr.addParameter ("are");
    pr.addParameter ("arguments");
    pr.addParameter ("to");
    pr.addParameter ("main");
    p.setParameters (pr);

    // implementation
    p.setPackageType ("Application");
    Implementation impl = new Implementation();
    impl.setDiskSize (34);
    impl.setClasspath (".");
    impl.setMainClass (SIMPLE_CLASS);
    String ctx = "http://" + HOST + ":7001/classes/";
    // The applet code base and doc base are set here too, even though the package type is
    // Application.
    impl.setAppletCodeBase (ctx);
    impl.setAppletDocBase (ctx + "index.html");
    impl.addCodeBase (cb);
    p.addImplementation (impl);

    // system properties
    SystemProps sp = new SystemProps();
    // Only the simple package gets system properties.
    sp.addParameter ("ZAC", "Cool!!");
    p.setSystemProps (sp);

    return p;
  }

}
