/*
 * Starts the publish tool from the command line. It parses the options, sets the look and feel,
 * and then either opens an interactive PublishFrame or, with -publish name, starts a thread
 * running this object's run method, which prints the name in verbose mode.
 */
package weblogic.drp.admin;

import weblogic.gui.AWTUtils;
import weblogic.net.http.Handler;
import weblogic.utils.Getopt2;

public class PublishWizard implements Runnable
{
	/**
	 * Option table for Getopt2; the publish and lf rows carry a "name" entry and are the ones read
	 * later with getOption.
	 */
	private static final String[][] COMMAND_LINE_OPTS =
	{
		{"help", "Prints this help message"},
		{"verbose", "Prints messages to stdout"},
		{"publish", "name", "Publishes a particular package"},
		{"lf", "name", "Uses Swing look-and-feel"}
	};

	private boolean verbose = false;
	private String name;
	/**
	 * Loads the shared settings on construction; this is null if the home directory could not be
	 * made.
	 */
	private PublishProperties pp = PublishProperties.getProperties();
	
	// Runs publish:

	public static void main(String[] args)
	{
		Handler.init();

		Getopt2 opts = new Getopt2();
		opts.addFlagsAndOptions(COMMAND_LINE_OPTS);
		opts.grok(args);

		boolean verbose = opts.hasOption("verbose");

		if (opts.hasOption("help"))
		{
			opts.usageAndExit(Publish.class.getName());
		}

		String defaultLF = null;
		if (opts.hasOption("lf"))
		{
			defaultLF = opts.getOption("lf", null);
		}

		AWTUtils.initLookAndFeel(defaultLF, true);

		if (!opts.hasOption("publish"))
		{
			new PublishWizard(verbose);
		}
		else
		{
			// Command line publish
			PublishWizard pw = new PublishWizard(opts.getOption("publish", ""),
															 verbose);
			
			Thread t = new Thread(pw);
			t.start();
		}
	}

	private PublishWizard()
	{}

	/**
	 * Opens the interactive frame as part of construction.
	 */
	public PublishWizard(boolean verbose)
	{
		this();
		PublishFrame pf = new PublishFrame(verbose);
		pf.setVisible(true);			
	}

	public PublishWizard(String target, boolean verbose)
	{
		this();
		this.name = target;
		this.verbose = verbose;
	}

	public void run()
	{
		if(verbose)
		{
			System.out.println("Publishing: " + name);
		}
	}
}
