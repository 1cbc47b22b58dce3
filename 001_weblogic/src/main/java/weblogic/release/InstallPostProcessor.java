/*
 * Reads a whole template file, runs its text through the inherited parse with a command-script
 * flag, and writes whatever that returns to an output file. The password and install directory are
 * exposed through public accessor methods. The path helpers normalise the install directory: they
 * trim it, drop trailing separators, blanks and quotes, collapse repeated slashes and can replace
 * each separator. Calling generate directly lets an IOException reach the caller; calling run
 * prints it instead.
 */
package weblogic.release;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import weblogic.utils.classes.CodeGenerationTemplate;

/**
 * Modify the input file and write out the tweaked version.
 */

public class InstallPostProcessor extends CodeGenerationTemplate implements Runnable {
    File inFile, outFile;
    String password, installDir;
    /**
     * Stays false with the four-argument constructor. The five-argument form parses its string
     * with Boolean's rule, so only "true", in any letter case, gives true and null gives false.
     */
    private Boolean isCmd = new Boolean(false);
    private boolean verbose = false;

    void p(String s) {
        if (verbose) System.err.println("PostProc: "+s);
    }

    public InstallPostProcessor(File infile,
    File outfile,
    String password,
    String installDir,
    String isCmd) {
        this.inFile = infile;
        this.outFile = outfile;
        this.password = password;
        this.installDir = installDir;
        this.isCmd = new Boolean(isCmd);
        p ("isCmd="+this.isCmd.booleanValue());
    }

    public InstallPostProcessor(File infile,
    File outfile,
    String password,
    String installDir) {
        this.inFile = infile;
        this.outFile = outfile;
        this.password = password;
        this.installDir = installDir;
    }

    public void run() {
        try {
            generate();
        }
        catch(IOException tt) {
            tt.printStackTrace();
        }
    }

    public String SYSTEM_PASSWORD() {
        p ("SYSTEM_PASSWORD");
        // A null password, or one shorter than 8 characters, yields the empty string instead of
        // the value.
        if (password != null && password.length() >= 8)
        return password;
        else
        return "";
    }

    /* Install directory with backslash separators. */
    public String WL_HOME() {
        p ("WL_HOME "+installDir);
        return processPath(installDir.replace('/', '\\'), null);
    }

    /* Install directory with forward slash separators. */
    public String WEBLOGIC_HOME() {
        p ("WEBLOGIC_HOME "+installDir);
        return processPath(installDir.replace('\\', '/'), null);
    }

    /* Install directory with "${/}" as separator, ending in a separator. */
    public String WEBLOGIC_HOME_UNIVERSAL() {
        p ("WEBLOGIC_HOME_UNIVERSAL "+installDir);
        return processPath(installDir, "${/}") + "${/}";
    }

    /**
     * Example with replaceWith "${/}": " /opt//wl/ " trims to "/opt//wl/", the trailing slash is
     * cut, the second slash of "//" is skipped and each remaining slash is replaced, giving
     * "${/}opt${/}wl". A mixed pair such as "/\" keeps both characters, because only a repeat of
     * the same character is skipped.
     */
    private String processPath(String s, String replaceWith) {
        StringBuffer result = new StringBuffer();
        char chars[] = s.trim().toCharArray();

        int end = chars.length;
        // Scans from the end so that only trailing characters are cut; end then bounds the copy
        // loop below.
        for (int i = end - 1; i >= 0; i--) {
            if ( (chars[i] != '/') && (chars[i] != '\\')
                && (chars[i] != ' ') && (chars[i] != '\t')
                && (chars[i] != '"') )
                break;
            --end;              // eliminate trailing separators, blanks and quotes
        }
        for (int i = 0; i < end; i++) {
            if ( (chars[i] == '/') || (chars[i] == '\\') ) {
                // skip duplicate slashes
                if ( (i > 0) && (chars[i - 1] == chars[i]))
                    continue;
                if (replaceWith == null)
                    result.append(chars[i]);
                else
                    result.append(replaceWith);
            }
            else
                result.append(chars[i]);
        }

        return result.toString();
    }

    public void generate() throws IOException {
        if (!inFile.exists()) {
            throw new IOException("Bad input file: " + inFile);
        }
        // Reads the whole file in one call, and readFully throws EOFException if fewer bytes
        // arrive than the reported length. The bytes are decoded, and later printed, with the
        // platform default charset.
        byte b[] = new byte[(int)inFile.length()];
        DataInputStream dis = new DataInputStream(new FileInputStream(inFile));
        dis.readFully(b);
        dis.close();
        String contents = new String(b);
        p ("calling parse("+contents+", "+isCmd.booleanValue()+"): strlen="+contents.length());
        String parsed = parse(contents, isCmd.booleanValue());
        PrintStream out = new PrintStream(new FileOutputStream(outFile));
        out.print(parsed);
        out.flush();
        out.close();
        p ("DONE!");
    }

    public static void main(String args[]) {
        // With four arguments isCmd keeps its default of false; a fifth argument is passed through
        // as the isCmd string.
        if (args.length < 4 || args.length > 5) {
            System.err.println("usage: infile outfile passwd installDir [isCmd]");
            return;
        }

        if (args.length == 4) {
            (new InstallPostProcessor(new File(args[0]),
            new File(args[1]),
            args[2],
            args[3])).run();
        }
        if (args.length == 5) {
            (new InstallPostProcessor(new File(args[0]),
            new File(args[1]), args[2], args[3], args[4])).run();
        }
    }

}
