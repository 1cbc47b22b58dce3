/*
 * Gathers diagnostic output into one report. main reads the flags, may send both System.out and
 * System.err to writeLicense.txt in the working directory, then prints headed sections by calling
 * the main methods of system, myip, showLicenses (plainly, then with -a) and version, with a
 * license-file search in between. The search tries a WebLogicLicense class on the classpath, then
 * WebLogicLicense.xml under weblogic.system.home or the current directory, and only if that fails,
 * the XML on the classpath. Each hit is printed with its modification time through fileDate and
 * getSimpleFormatDate.
 */
package utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import weblogic.boot.ClasspathClassFinder;

/**
 * This class writes the following WebLogic system information to writeLicense.txt:
 * <ul>
 * <li>system properties</li>
 * <li>location of WebLogic license files</li>
 * <li>TCP/IP address</li>
 * <li>valid licenses</li>
 * <li>WebLogic version</li>
 * </ul>
 * <p>Options: <code>-nowrite</code> prints to the console instead of the file; <code>-h</code> or <code>-help</code> prints the usage.
 */
public class writeLicense {
    /**
     * Set only by parseArgs when -nowrite is given; while false, main sends all output to the file
     * instead of the console.
     */
    private static boolean dontWrite = false;
    private static String usage = "java utils.writeLicense\n" + "  This class will write system and license information to a file\n" + "  named writeLicense.txt in the current directory";

    /**
     * Scans every argument: -nowrite and -h match in any case, -help only in lowercase. A help
     * flag prints usage and exits with status 0 at once, so later arguments are not read; unknown
     * arguments are ignored here and passed unchanged to the section printers in main.
     */
    public static void parseArgs(String[] args) {
        for (int i = 0; i < args.length; i++) {
            try {
                if (args[i].equalsIgnoreCase("-nowrite")) {
                    dontWrite = true;
                } else if (args[i].equalsIgnoreCase("-h") || args[i].equals("-help")) {
                    System.out.println(usage);
                    System.exit(0);
                }
            } catch (Exception e) {
                System.out.println(usage);
                e.printStackTrace();
                System.exit(0);
            }

        }
    }

    /**Runs <code>writeLicense.main()</code> to get the weblogic version number, location of weblogic licenses, system properties, and ip address and writes the results to writeLicense.txt
     * @param args command-line arguements*/
    public static void main(String[] args) {
        PrintStream printStream = null;
        String fileName = null;
        File file = null;
        FileOutputStream fileOut = null;

        // Must run before the file branch below, because it alone sets dontWrite.
        parseArgs(args);

        try {
            if (!dontWrite) {
                try {
                    fileName = "writeLicense.txt";
                    file = new File(fileName);
                    // Creates or truncates the file, so each run replaces the previous report.
                    fileOut = new FileOutputStream(file);
                } catch (IOException ioe) {
                    System.out.println("Can't open file: " + fileName);
                    ioe.printStackTrace();

                    System.exit(-1);
                }
                // Printed before the redirect, so this is the only line that still reaches the
                // console.
                System.out.println("Writing : " + file.getAbsolutePath());
                printStream = new PrintStream(fileOut);
                // Redirecting both streams makes the section printers and any printStackTrace
                // calls below write into the file without being handed a stream.
                System.setErr(printStream);
                System.setOut(printStream);
            }

            try {
                //	Print system properties
                System.out.println("\n* * * * * * System properties * * * * * *");
                system.main(args);

                //	Print IP address
                System.out.println("\n* * * * * * IP * * * * * *");
                myip.main(args);

                //  Print the location of license files in use
                System.out.println("\n* * * * * * Location of WebLogic license files * * * * * *");
                boolean notFound = false;
                ClasspathClassFinder ccf = new ClasspathClassFinder();
                try {

                    //	in classpath
                    try {
                        // Loading and instantiating the class is the existence test; a
                        // ClassNotFoundException only sets notFound, while any other failure jumps
                        // to the outer catch and skips the XML search as well.
                        Class.forName("WebLogicLicense").newInstance();
                        String pathClass = ccf.getSource("WebLogicLicense.class").getURL().getFile();
                        System.out.println("Found in the classpath: " + pathClass);
                        fileDate(pathClass);

                    } catch (ClassNotFoundException cnfe) {
                        notFound = true;
                    }

                    if (notFound) {
                        System.out.println("No WebLogicLicense.class found\n");
                    }

                    //	weblogic.system.home or current directory
                    String pathSystemHome = System.getProperty("weblogic.system.home", ".");

                    try {
                        String pathXML = pathSystemHome + File.separatorChar + "WebLogicLicense.xml";

                        File fileXML = new File(pathXML);
                        // opening the file only checks that it exists
                        new FileInputStream(fileXML);
                        System.out.println("Found in weblogic.system.home or current directory:" + pathXML);
                        fileDate(pathXML);

                    } catch (java.io.IOException ioe) {
                        System.out.println("No WebLogicLicense.xml license found in weblogic.system.home or current directory\n");

                        //	classpath

                        String pathXMLClasspath = null;

                        try {
                            // Searched only when the XML in the home directory could not be
                            // opened; any exception here, including one from a missing source,
                            // counts as not found.
                            pathXMLClasspath = ccf.getSource("/WebLogicLicense.xml").getURL().getFile();
                        } catch (Exception e) {
                            pathXMLClasspath = null;
                        }

                        if (pathXMLClasspath != null) {
                            System.out.println("Found in the classpath: " + pathXMLClasspath);
                            fileDate(pathXMLClasspath);
                        } else {
                            System.out.println("No WebLogicLicense.xml license found in the classpath\n");
                        }
                    }

                } catch (Exception e) {
                    System.out.println("Unable to find licensing information");
                    e.printStackTrace();
                }

                System.out.println("\nFor more information, see http://docs.vendor.example/\n");

                //	Print valid licenses
                System.out.println("\n* * * * * * Valid license keys * * * * * *");
                showLicenses.main(args);

                //	Print all licenses
                System.out.println("\n* * * * * * All license keys * * * * * *");
                // The same printer runs a second time with -a as its only argument, so the
                // caller's other arguments are not passed on.
                String[] args2 = new String[1];
                args2[0] = "-a";
                showLicenses.main(args2);

                //	Print WebLogic version
                System.out.println("\n* * * * * * WebLogic version * * * * * *");
                version.main(args);
            } catch (UnknownHostException e3) {
                // System.err is the output file when writing, the console otherwise
                e3.printStackTrace();
            }

            // printStream stays null under -nowrite, so the console is never closed; with a file,
            // this flushes and closes it.
            if (printStream != null) {
                printStream.println();
                printStream.flush();
                printStream.close();
                fileOut.close();
            }
        } catch (Exception e) {
            // Goes to whichever System.err is active, which is the report file once redirection
            // has happened.
            e.printStackTrace();
            return;
        }
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone, and returns
     * month/day/year, the literal word at, then the 12-hour time.
     */
    public static String getSimpleFormatDate(Date date) {
        SimpleDateFormat simpleDateFormat = null;
        // hh gives the 12-hour hour and a the AM/PM marker, so a time of 14:05:09 prints as 02:05:09 PM.
        String dateFormatString = "MM/dd/yyyy 'at' hh:mm:ss a";
        StringBuffer simpleTimeZoneID = new StringBuffer();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        simpleDateFormat = new java.text.SimpleDateFormat(dateFormatString);
        return (simpleDateFormat.format(date));
    }

    public static void fileDate(String path) {

        //	get file modification date
        File myFile = new File(path);

        // lastModified returns 0 for a file that does not exist, which formats as the start of the
        // epoch in the local time zone rather than failing.
        Date mod = new Date(myFile.lastModified());
        String lastModified = getSimpleFormatDate(mod);
        System.out.println("\tLast Modified: " + lastModified + "\n");

    }
}
