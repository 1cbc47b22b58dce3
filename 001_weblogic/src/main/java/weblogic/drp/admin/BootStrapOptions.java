/*
 * Holds the bootstrap properties for one operating system and architecture. They are loaded from,
 * and saved to, a boot file located through PublishProperties. Loading adds a "zac." prefix to
 * each key that lacks one, so every key in memory afterwards carries it. save writes the whole set
 * back to the same file, saveNoPrefix writes it to any stream, and the getters return a supplied
 * default for missing keys.
 */
package weblogic.drp.admin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

public class BootStrapOptions
{
   public static final String BOOT    = "boot";

   private String   os;
   private String   arch;
   private String   drpName;
   private File     bootFile;
   private Properties props;

   final static char LF = '\n';

   public String getOS()
     {
	return os;
     }
   public String getArch()
     {
	return arch;
     }

   /**
    * This constructor leaves bootFile unset, so the options start empty and are not tied to any
    * file.
    */
   public BootStrapOptions(String drpName, String os, String arch)
     {
	this.os = os;
	this.arch = arch;
	this.props = new Properties();
     }

   public Properties getProperties()
   {
      return props;
   }

   public BootStrapOptions(String drpName, String os, String arch, PublishProperties pubProps) {
      this.os = os;
      this.arch = arch;
      this.props = new Properties();
      this.bootFile = pubProps.getBootFile(drpName, os, arch);

      // A missing or unreadable boot file gives empty properties rather than an error.
      if (!bootFile.canRead()) {
	 return;
      }

      InputStream is = null;
      try {
	 is = new BufferedInputStream(new FileInputStream(bootFile),
						  256);
	 props.load(is);
	 is.close();

	 // keys with a "zac." prefix are left alone, others get it prepended
	 Properties oldProps = (Properties) props.clone();
	 Enumeration en = oldProps.keys();
	 while (en.hasMoreElements()) {
	    String key = (String) en.nextElement();
	    if (!key.startsWith("zac.")) { // prepend it...
	       String value = (String) props.remove(key);
	       key = "zac." + key;
	       props.put(key, value);
	    }
	 }
      } catch (Exception e) {
	 // Any load failure only prints the trace and keeps whatever was loaded so far, possibly with
	 // some keys still unprefixed.
	 e.printStackTrace();
	 return; // just punt
      } finally {
	 if (is != null) try { is.close(); } catch (IOException e) {}
      }
   }

   /**
    * Writes every key, with its prefix, back to bootFile. Errors are only printed, so the caller
    * gets no sign of a failed save.
    */
   public void save() {
      OutputStream os = null;
      try {
	 os = new BufferedOutputStream(
						    new FileOutputStream(bootFile),
						    256);
	 props.save(os, "Boot data for  " + this.os + " " + this.arch);
	 os.close();
      } catch (Exception e) {
	 e.printStackTrace();
      } finally {
	 if (os != null) try { os.close(); } catch (IOException e) {}
      }
   }

   public String getProperty(String prop, String defaultVal) {
      return props.getProperty(prop, defaultVal);
   }
   /** alias of getProperty */
   public String get(String prop, String defaultVal) {
      return props.getProperty(prop, defaultVal);
   }

   /** alias of getProperty that passes null as the default value */
   public String get(String prop) {
      return props.getProperty(prop);
   }

   public boolean getBool(String prop) {
      return getBool(prop, false);
   }

   public boolean getBool(String prop, boolean defaultVal) {
      // Only "true", in any letter case, reads as true; other stored text such as "yes" reads as
      // false, not as the default.
      String s = props.getProperty(prop);
      if (s == null)
	 return defaultVal;
      else
	 return s.equalsIgnoreCase("true");
   }

   public int getInt(String prop, int defaultVal) {
      String tmp = props.getProperty(prop);
      if ( tmp == null ) {
	 return defaultVal;
      }
      // A non-numeric value also returns the default instead of throwing.
      try {
	 return Integer.parseInt(tmp);
      } catch (Exception e) {
	 return defaultVal;
      }
   }

   public void putBool(String prop, boolean b) {
      put(prop, String.valueOf(b));
   }

   public void putInt(String prop, int value) {
      put(prop, String.valueOf(value));
   }

   public void put(String prop, String value) {
      props.put(prop, value);
   }

   /**
    * Writes the keys exactly as they are held, so after loading they include the "zac." prefix.
    * PrintStream hides write errors, so they are detected through checkError and raised as an
    * IOException.
    */
   public void saveNoPrefix(OutputStream o) throws IOException
     {
	PrintStream pOut = null;
	// A PrintStream passed in is reused; any other stream is wrapped and not closed here, so the
	// caller still closes it.
	if (o instanceof PrintStream)
	  {
	     pOut = (PrintStream) o;
	  }
	else 
	  {
	     pOut = new PrintStream(o);
	  }

	props.save(pOut, "ZAC properties");
	if (pOut.checkError()) {
	    throw new IOException("error on print stream");
	}

     }

}
