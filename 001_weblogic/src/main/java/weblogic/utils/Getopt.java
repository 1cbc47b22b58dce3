package weblogic.utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/*
 * Handles the command line arguments for certain cmdline utilities.
 */
public class Getopt {

   /**
    * Arguments that are neither options nor consumed option values, kept in command-line order.
    */
   public String params[];
   /**
    * Maps an option name without its leading '-' to its value. The value is "" for flags, unknown
    * options and value options given no value.
    */
   Hashtable optionlist;
   boolean debug = false;
   private static String nullarray[] = new String[0];

   public Getopt(String args[],
                 String[] flagopts,
                 String[] valopts) throws IllegalArgumentException {
       this(args, flagopts, valopts, false);
   }
  /**
    * This sets up the class.  The String arrays that are passed are
    * what the ctor will look for as "legal" options.<p>
    *
    * The parser looks for arguments of the form '-s'.  Options listed
    * in valopts take the following argument as their value unless it
    * is itself an option; all other non-option arguments become params.
    *
    * @param args String[] the cmdline arguments
    * @param flagopts String[] the valid flag args to look for
    * @param valopts String[] the valid options to look for
    * @param debugparse boolean turns on debug output while parsing
    */
   public Getopt(String args[], String[] flagopts,
                 String[] valopts, boolean debugparse) throws IllegalArgumentException {
      // Unknown options never throw here. They are recorded and only reported when debugparse is
      // set.
      boolean complain = false;
      boolean foundopt;
      String complaintString = "Invalid Commandline argument(s): ";
      Hashtable validflags = new Hashtable();
      Vector nonflaglist = new Vector(1,1);
      optionlist = new Hashtable(1,1.0F);

      for (int i=0; i<flagopts.length; i++) {
          if (debugparse) System.out.println("debug: Looking for arg \"" +
                                             flagopts[i] + "\"");
         validflags.put(flagopts[i], Boolean.FALSE);
      }

      for (int i=0; i<valopts.length; i++) {
          if (debugparse) System.out.println("debug: Looking for arg \"" +
                                             valopts[i] + "\"");
         // TRUE marks an option that takes a value. A name in both lists ends up TRUE because this
         // put runs last.
         validflags.put(valopts[i], Boolean.TRUE);
      }

      for (int i=0; i<args.length;i++) {
         String arg = args[i];
         if (debugparse) System.out.println("debug: Arg \"" +
                                            arg + "\": ");
         foundopt = false;
         // An option is at least two characters starting with '-'. A lone "-" is a param.
         if (this.isOpt(arg)) {
            foundopt = true;
            // Everything after the first '-' is the name. "-abc" is the single option "abc", not
            // three flags, and "--x" looks up "-x".
            String optionString = arg.substring(1);
            if (debugparse) System.out.println("debug:   looking for arg \"" +
                                               optionString + "\"");
            Object wantsanarg = validflags.get(optionString);
            if (wantsanarg == null) {
               // didn't find it
               if (debugparse) System.out.println("debug:   arg \"" +
                                                  optionString + "\" not found :-(");
               complaintString += " " + optionString;
               complain = true;
               // Unknown options are still stored, so hasOption reports them as set.
               optionlist.put(optionString, "");
            } else {
                String optionArg = "";
               // check if an arg follows this
               if (wantsanarg == Boolean.TRUE) {
                  // The next argument becomes the value only if it is not an option itself. "-f
                  // -v" leaves f as "", while "-f -" gives f the value "-". At the end of args the
                  // catch leaves the value "".
                  try {
                     // if the optional arg is not the next arg,
                     // then assume no arg for this opt
                     if (! isOpt(args[i+1])) optionArg = args[++i];
                  } catch (ArrayIndexOutOfBoundsException e) {};
               }
               if (debugparse) System.out.println("debug:   added arg \"" +
                                                  optionString + "\" as <" +
                                                  optionArg + ">");
               // A repeated option keeps its last value.
               optionlist.put(optionString, optionArg);
            }
         }
         if (! foundopt) {
            nonflaglist.addElement(arg);
            if (debugparse) System.out.println("debug:   has param " + arg);
         };
      }

      params = new String[nonflaglist.size()];
      nonflaglist.copyInto(params);

      if (complain && debugparse) // complain if they miss something
          System.out.println("Warning: " + complaintString);
   }



   boolean isOpt(String t) {
      if (t.length() >= 2 && t.charAt(0) == '-') return true;
      return false;
   }

   public boolean hasOption(Character opt) {
      return this.hasOption(opt.toString());
   }

    /**
     * Returns the full option name for a particular option: the option
     * itself if it was set exactly, otherwise the first set option that
     * starts with it, or "" if there is none.
     */
    public String getFullOptionName(String opt) {
        // Prefix matches follow Hashtable key order, which is unspecified. If two set options
        // start with opt, either may be returned. An empty opt matches any set option.
        if (optionlist.containsKey(opt)) // exact opt passed
            return opt;

        // see if we have an opt that starts with this opt
        Enumeration keys = optionlist.keys();
        String key;
        while (keys.hasMoreElements()) {
            key = (String) keys.nextElement();
            if (key.startsWith(opt)) {
                return key;
            }
        }
        return "";
    }

    /**
     * Returns <code>true</code> if a particular option has been
     * set, either exactly or as a set option that starts with it.
     * @param opt option to look for
     * @return boolean option set ?
     */
    public boolean hasOption(String opt) {
        // A prefix counts as set: "v" is true when "verbose" was given.
        if (optionlist.containsKey(opt)) // exact opt passed
            return true;

        // see if we have an opt that starts with this opt
        Enumeration keys = optionlist.keys();
        while (keys.hasMoreElements())
            if (((String) keys.nextElement()).startsWith(opt))
                return true;

        return false;
    }

   public String getOption(Character opt) {
      return this.getOption(opt.toString());
   }

   public String getOption(String opt) {
      // Exact match only, unlike hasOption. The result is null when the option was not given under
      // exactly this name.
      return (String) optionlist.get(opt);
   }

   /**
    * Returns a boolean value with a default
    * @param optname The name of the option
    * @param defaultval The value to return if optname not found
    */
   public boolean getBooleanOption(String optname, boolean defaultval) {
      // Because a set option always yields true, a default of true can never come out false.
      boolean checkResult = this.hasOption(optname);
      if (!checkResult) {
          checkResult = defaultval;
      }
      return checkResult;
   }


   /**
    * Returns an integer value with a default
    * @param optname The name of the option to check
    * @param defaultval The value to return if the field does not exist
    * or is not a number
    */
   public int getIntegerOption(String optname, int defaultval) {
      int retVal;
      try {
         // A missing option (null), an empty value and a non-number all fall back to defaultval.
         retVal = Integer.parseInt(this.getOption(optname));
      }
      catch (Exception e) {
         retVal = defaultval;
      }
      return retVal;
   }


   /**
    * Returns a String value, or the default if it is missing or empty
    */
   public String getStringOption(String optname, String defaultval) {
      String returnoption;
      returnoption = this.getOption(optname);
      // Flags and value options given no value are stored as "", so they also return the default.
      if (returnoption == null || returnoption.equals("")) {
          returnoption = defaultval;
      }
      return returnoption;
   }



   /**
    * Parses args with debug output, then reports each value option followed by each flag.
    */
   public static void test(String args[], String[] validFlags,
                           String[] validOpts) {
      System.out.println("Valid options are: ");
      for (int i=0; i<validOpts.length; i++) // print out valid options
         System.out.println("  " + validOpts[i]);
      System.out.println("Valid flags are: ");
      for (int i=0; i<validFlags.length; i++) // print out valid flags
         System.out.println("  " + validFlags[i]);

      System.out.print("Running with options: ");
      for (int i=0; i<args.length; i++) // print out args passed in
         System.out.print(args[i] + " ");
      System.out.println(" ...");

      try {
         Getopt flags = new Getopt(args, validFlags, validOpts, /* debug */ true);
         // try and get out each one
         for (int i=0; i<(validOpts.length+validFlags.length); i++) {
            String s;
            if (i<validOpts.length)
               s = validOpts[i];
            else
               s = validFlags[i-validOpts.length];
            if (flags.hasOption(s))
               System.out.println("... found option " + s +
                                  " with value <" + flags.getOption(s) + ">");
            else
               System.out.println("... didn't find option " + s);
         }
         System.out.print("... Extra Parameters: ");
         for (int i=0; i<flags.params.length; i++)
            System.out.print(flags.params[i] + " ");
         System.out.println();
      } catch (IllegalArgumentException e) {
         System.out.println("Caught an Invalid command line argument:\n" +
                            e.toString() + "\n");
      }
      System.out.println("Done.");
   }
}
