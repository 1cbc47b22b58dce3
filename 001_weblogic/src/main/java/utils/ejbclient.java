/*
 * Builds a client JAR beside each EJB JAR named on the command line. For each file, EJBJarLoader's
 * exclude set of class names is filtered to drop names ending in stub, skel or wrapper, ignoring
 * case. The remaining names are turned into entry paths. Every entry of the source JAR with such a
 * path is then copied into client_<name> in the same directory.
 */
package utils;

import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Set;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

import weblogic.ejb.internal.EJBJarLoader;
import weblogic.utils.jar.JarFile;
import weblogic.utils.jar.JarOutputStream;

public class ejbclient{
  public static void main(String[] argv) throws IOException{
    // With no arguments, usage exits with status 1 before any file is touched.
    if(argv.length ==  0 ) usage();
    for(int i = 0; i < argv.length; i++){
      createClientJar(argv[i]);
    }
  }
  static void createClientJar(String file) throws IOException{
    File ejbFile = new File(file);
    // The prefix goes before the file name, so beans/a.jar becomes beans/client_a.jar.
    File clientFile = new File(ejbFile.getParentFile(), new StringBuffer().append("client_").append(ejbFile.getName()).toString());
    info(new StringBuffer().append("creating client JAR ").append(clientFile).append(" for ").append(ejbFile).append("...").toString());
    // A missing input is skipped rather than fatal, and this check comes before the output file is
    // created.
    if(!ejbFile.exists()){
      info(new StringBuffer().append(ejbFile).append(" not found. Skipping...").toString());
      return;
    }
    JarFile jf = new JarFile(ejbFile);
    EJBJarLoader ejbJarLoader = 
      new weblogic.ejb.internal.EJBJarLoader(jf);
    Set exclude        = ejbJarLoader.getExclude();
    Set excludeOrig    = new HashSet();    
    Iterator iter      = exclude.iterator();
    BufferedOutputStream bs = new BufferedOutputStream(new FileOutputStream(clientFile));
    JarOutputStream jos = new JarOutputStream(bs);
    while(iter.hasNext()){
      String className = (String) iter.next();
      if(className.toLowerCase().endsWith("stub") || 
         className.toLowerCase().endsWith("skel") ||
         className.toLowerCase().endsWith("wrapper")) continue;
      // Class names become entry paths for matching, e.g. beans.Account becomes
      // beans/Account.class.
      String flatName = className.replace('.','/');
      excludeOrig.add(new StringBuffer().append(flatName).append(".class").toString());
    }
    Enumeration entries = jf.entries();
    while(entries.hasMoreElements()){
      ZipEntry ze = (ZipEntry) entries.nextElement();
      if(excludeOrig.contains(ze.getName())){
        // The source ZipEntry is reused for the new entry, and the bytes are copied in 2 KB
        // chunks.
        jos.putNextEntry(ze);
        InputStream istr = jf.getInputStream(ze);
        int readBytes = -1;
        byte[] buf = new byte[2 * 1024];
        while((readBytes = istr.read(buf)) != -1) jos.write(buf, 0, readBytes);
        info(new StringBuffer().append("  added ").append(ze.getName()).toString());
        jos.closeEntry();
        istr.close();
      }
    }
    // A kept class that has no matching entry in the source JAR is simply absent from the client
    // JAR.
    jos.close(); 
    jf.close();
  }
  static void info(String message){ System.out.println(message);}
  static void usage(){
    System.err.println("usage: java utils.ejbclient [ejb-jar]");
    System.exit(1);
  }
}
