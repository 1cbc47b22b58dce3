package weblogic.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;

public class Executable
{
    private static final boolean debug = false;
    private static final boolean verbose = false;

    private Process process;

    /**
     * One thread per child stream. Undrained, a child blocks once its pipe buffer fills, and
     * waitFor never returns.
     */
    private static class Drainer extends Thread
    {
	private Executable owner;
	private OutputStream out;
	private InputStream in;

        Drainer( Executable owner, InputStream in, OutputStream out )
        {
	    this.owner = owner;
            this.in = in;
            this.out = out;
        }

        public void run() {
	    String line;

	    try {
		// ISO 8859-1 maps each byte to one char and back, so the child's bytes pass unchanged.
		BufferedReader din = new BufferedReader(new InputStreamReader(in, "8859_1"));
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(out, "8859_1"));
	        // println rewrites line endings with the platform separator. Flushing each line makes
	        // output appear as it arrives.
	        while ((line=din.readLine()) != null) {
		    pw.println(line);
		    pw.flush();
	        }
	    } catch (IOException e) {
		owner.handleIOException(e);
	    }
	}
    }

    private OutputStream stdout = System.out;
    /**
     * stderr defaults to System.out too, so both child streams interleave there.
     */
    private OutputStream stderr = System.out;
    private InputStream stdin;

    public Executable()
    {
    }

    public Executable( OutputStream stdout )
    {
	this.stdout = stdout;
	this.stderr = stdout;
    }

    public Executable( OutputStream stdout, OutputStream stderr )
    {
	this.stdout = stdout;
	this.stderr = stderr;
    }

    public final void setStdout( OutputStream stdout )
    {
	this.stdout = stdout;
    }

    public final void setStderr( OutputStream stderr )
    {
	this.stderr = stderr;
    }

    public final void setStdin( InputStream stdin )
    {
	this.stdin = stdin;
    }

    /**
     * Synchronized so that one Executable runs one process at a time, since every call overwrites
     * the process field.
     */
    public final synchronized boolean exec( String[] args )
    {
	return( exec( args, null ) );
    }

    public final synchronized boolean exec( String[] args, String[] env )
    {
	try {
	    // We need special logic here to run javac on OpenVMS. The
            // parameters and options are written out to a file and then
            // the vms_javac.com script is invoked.
	    //
	    if(System.getProperty("os.name").compareTo("OpenVMS") == 0 &&
               args[0].equals("javac")) 
            {
		// create a temp file in WEBLOGIC_BIN
		//
                String tmpname = "vmsargs" + Double.toString(Math.random()).substring(2) + ".txt";
		// The random digits make the file name unique per call: Math.random() of 0.4821 gives
		// "vmsargs4821.txt".
		PrintWriter pw = new PrintWriter(new FileOutputStream("WEBLOGIC_BIN/"
                                                                      + tmpname, false));

                // write all the command line parms to the file, skipping the javac
		//
		for (int q=1; q<args.length; q++) {
		    pw.println(args[q]);
		}
                // close the temp file
		//
		pw.close();

		String[] vmsArgs = { "WEBLOGIC_BIN:vms_javac.com", tmpname };
		
		// run the vms_javac.com script, which will execute javac with the given
                // file as an argument
		//
		if (env != null) {
		    process = Runtime.getRuntime().exec(vmsArgs, env);
		}
		else {
		    process = Runtime.getRuntime().exec(vmsArgs);
		}
	    }
            // Do a normal execution if we're not running javac on OpenVMS.
	    //
	    else { 
		if (env != null) {
		    process = Runtime.getRuntime().exec(args, env);
		}
		else {
		    process = Runtime.getRuntime().exec(args);
		}
	    }
	}
	catch (IOException e) {
	    try {
		ByteArrayOutputStream baout = new ByteArrayOutputStream();
		e.printStackTrace(new PrintStream(baout));
		// A launch failure is reported as a stack trace written into stdout, not thrown.
		stdout.write(baout.toByteArray());
	    }
	    catch (IOException e2) {
	    }
	    return false;
	}

        // Asynchronously drain the process output
        //
        Thread std = new Drainer(this, process.getInputStream(), stdout);
        std.start();

        // Asynchronously drain the process error
        //
        Thread err = new Drainer(this, process.getErrorStream(), stderr);
        err.start();

        // Pump text into the running process
	//
	if (stdin != null) {
	    OutputStream out = process.getOutputStream();
	    int readd;
	    try {
		// The drainers are already running, so the child's output keeps flowing while
		// stdin is copied.
		while ((readd=stdin.read()) != -1) {
		    out.write(readd);
		}
		out.flush();
	    } catch (IOException e) {
		handleIOException(e);
	    } finally {
		try {
		    out.close();
		} catch (IOException e) {
		    handleIOException(e);
		}
	    }
        }

        // Wait for the process to finish
	//
	boolean success;
	try {
	    // Success means exit status 0. Joining after waitFor ensures all output is written before
	    // returning.
	    success = (process.waitFor() == 0);
	    std.join();
	    err.join();
	}
	catch (InterruptedException e) {
	    // On interrupt, returns false at once. The drainer threads may still be running.
	    System.out.println(e);
	    success = false;
	}

	return success;
    }

    /**
     * Also called from drainer threads, so an override must tolerate concurrent calls.
     */
    protected void handleIOException(IOException e)
    {
	e.printStackTrace();
    }

}
