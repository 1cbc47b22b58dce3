/*
 * Converts the license keys that ServerUtil finds into an XML license document, then prints it or
 * writes it to a file. main first lets parseArgs set the static writeFile and filePath fields. It
 * then needs a class named WebLogicLicense to be loadable, and stops if a WebLogicLicense.xml
 * already exists under weblogic.system.home or on the classpath. Otherwise it builds one
 * XMLLicenseKey per FileInfo and outputs the XML.
 */
package utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import weblogic.common.internal.FileInfo;
import weblogic.common.internal.ServerUtil;
import weblogic.common.internal.XMLLicense;
import weblogic.common.internal.XMLLicenseKey;
import weblogic.boot.ClasspathClassFinder;

/**
 * the purpose of this class
 * is to take a WebLogicLicense.class
 * and write out a valid WebLogicLicense.xml file.
 * THE USER MUST DELETE THE WebLogicLicense.class
 *
 */
public class licenseConverter
{
   private static final String FILE_NAME = "WebLogicLicense.xml";
   /**
    * Set only by parseArgs; filePath stays null unless -w was given.
    */
   private static boolean writeFile;
   private static String filePath;

   private static String rt = "\n\t\t";
   private static String opt = "\n\t\n\t";

   public static String usage  = 
      "java utils.licenseConverter [options]" + 

	opt + "-w <path> "  + 

      	rt + "If this flag is present but no arg is specified" + 
	rt + "will write WebLogicLicense.xml to the current" + 
      	rt + "directory.  If this flag is not present the contents" + 
      	rt + "of xml license are written to standard out." + 

      opt + "-h  " + 

	"	Prints this message";


   public static String note = 
      "Warning. We have located an existing WebLogicLicense.xml\n"  +
      "file in your setup.  Please ensure that you ONLY have\n"     +
      "a WebLogicLicense.class file in your classpath when\n"       +
      "running this utility";
   


   public static String caution =
       "\n\nRemember to remove the WebLogicLicense.class from your\n" +
       "classpath. (We suggest you keep a backup copy).  Class\n" +
       "files are loaded first.  Thus if the WebLogicLicense.class\n" +
       "is present in the classpath its keys will take precendence\n" +
       "over those in the WebLogicLicense.xml file";

   public static void main(String[] args)
   {
       String converting = null;
       parseArgs(args);

       ClasspathClassFinder finder = new ClasspathClassFinder();

       //attempt to instantiate a WeblogicLicense.
       //if none is found exit, there is nothing to convert.
       try
       {
           // Loading the class is the real presence check. If instantiation fails, that exception
           // is swallowed and converting stays null, so no "Converting" line is printed.
           Object obj = 
	   Class.forName("WebLogicLicense").newInstance();
           converting = "Converting WebLogicLicense.class found at: "  +
	     finder.getSource("WebLogicLicense.class").getURL().getFile() +
             "\n";
       }
       catch (ClassNotFoundException cnfe)
       {
           exit ("No WebLogicLicense.class found in classpath");  
       }
       catch (InstantiationException ie) {}
       catch (IllegalAccessException iae){}

	// check if we already have a wl license in the classpath.
	String sysHome = System.getProperty("weblogic.system.home", ".");
	// A successful open always ends in exit, so xmlFile is still null whenever the code goes past
	// this try.
	InputStream xmlFile = null;

	try	{
		xmlFile = 
		new FileInputStream
		(new File(sysHome + File.separatorChar + FILE_NAME ));
			exit ( note + 
				"\n\nFound WebLogicLicense.xml in weblogic.system.home or current directory.\n");
	}
	catch ( IOException ioex )	{}

	if (xmlFile == null)	{
		String path = null;
		try	{
			// If getSource returns null, getURL throws a NullPointerException, which is caught and
			// leaves path null, meaning nothing was found.
			path = finder.getSource("/" + FILE_NAME).getURL().getFile();
		}	
		catch ( NullPointerException e)	{}

		if ( path != null )	{
			exit (note + "\n\nFound : " + path + " in the classpath.\n");
		}
	}


	if (converting != null)
		System.out.println(converting);

	StringBuffer out = new StringBuffer();
	ServerUtil su = new ServerUtil();
	XMLLicense xl = new XMLLicense();

	FileInfo [] fileList = ServerUtil.getFileList ();
   
	// An empty file list still produces an XMLLicense, just with no keys.
	for ( int i=0;i<fileList.length;i++)
	{
		xl.addLicenseKey(new XMLLicenseKey(fileList [i]));
	}

	out.append(xl.toString());

	//check if we should write to a file.
	if (!writeFile)
	{
		System.out.println(out.toString());
	}
	else
	{
		FileOutputStream fo = null;
		try
		{
			// For "-w /opt/bea" this gives "/opt/bea/WebLogicLicense.xml"; with the default "." it
			// gives "./WebLogicLicense.xml".
			filePath += File.separatorChar  + FILE_NAME;
			File file = new File(filePath);
			fo = new FileOutputStream(file);
			System.out.println("Writing : " + file.getAbsolutePath());
			// getBytes() encodes with the platform default charset.
			fo.write(out.toString().getBytes());
			try {fo.flush();fo.close();}
			catch(Exception ex) { }
		}
		catch(IOException io)
		{
		   	// If the file can't be opened or written, the XML is printed to standard out instead,
		   	// so it is not lost.
		   	System.out.println("Cant open file: " 
			+ filePath + " Reason:");
			io.printStackTrace();

			System.out.println("Writing xml license contents to standard out:\n " 
			+ out.toString());
		}

	}
	// The run ends through exit even after a successful conversion, so the status is -1.
	exit (caution);
   }

   private static void parseArgs(String [] args)
   {
	if ((args==null) || args.length==0)
	{
		return;
	}

	for(int i=0;i<args.length;i++)
	{
		if (args[i].equals("-w"))
		{
			writeFile = true;
			try
			{
			// If "-w" is the last argument, args[i] throws and filePath becomes ".". In "-w -h",
			// the "-h" is taken as the path.
			i++;  /* the path follows the flag; skip past it */
		   	filePath = args[i];
			}
			catch (ArrayIndexOutOfBoundsException aioob)
			{
				filePath = ".";
			}

			if (filePath == null)
				filePath = ".";
		}
		else
		{
			// Any argument containing "-h" matches, for example "--help".
			if (args[i].indexOf("-h") != -1) 
			{
				exit(usage);
			}

		}
	}
   }

   /**
    * Prints the message only when it is non-null, and always terminates the JVM with status -1.
    */
   private static void exit (String message)
   {
    	if (message!=null)
           System.out.println(message);
           System.exit(-1);
   }
    
   private static void exit ()
   {
      exit(null);
   }
}

//
// end of class licenseConverter
