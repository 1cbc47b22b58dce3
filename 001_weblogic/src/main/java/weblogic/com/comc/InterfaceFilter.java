package weblogic.com.comc;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the class files of a generated COM package that hold interfaces.
 */
public class InterfaceFilter implements FilenameFilter {
  private Main main;

  public InterfaceFilter(Main main) {
    this.main = main;
  }

  public boolean accept(File dir, String name) {
    if(!name.endsWith(".class") || name.indexOf('$') >= 0) return false;
    try {
      return Class.forName("weblogic.com."+main.comobjectname()+"."+name.substring(0, name.length()-6)).isInterface();
    } catch(Throwable t) {
      return false;
    }
  }
}
