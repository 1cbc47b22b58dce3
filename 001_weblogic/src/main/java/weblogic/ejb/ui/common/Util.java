package weblogic.ejb.ui.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.ImageProducer;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.ejbc.QueryExpression;

/**
 * Useful UI, graphics, and string functions.
 *
 */
public class Util 
{
    static final private boolean debug = 
            DebugManager.get("Util.debug");

    /**
     * Longest path shown in full in the mkdirs confirmation text.
     */
    private static int PATH_DISPLAY_THRESHOLD_LEN = 40;

    public Util()
    {
    }

    /**
     * Positions a new in the center of a previous window.
     * @param target The new window to be centered.
     * @param dlgSource The source window for the new window.
     */
    public static void centerWindow(Window target, Window dlgSource) {
        // Get location of parent Window
        Point parentLoc = dlgSource.getLocation();
        // Centers the target on the source window. Only negative coordinates are corrected, by
        // falling back to the source's corner. Example: source at (100,50) sized 400x300 and a
        // 200x100 target give (200,150).
        Point newLoc = new Point();
        // Determine center of source dialog
        Dimension dlgSize = dlgSource.getSize();
        // Determine size of target window
        Dimension targetSize = target.getSize();
        
        // Start target center same as parent center
        newLoc.x = parentLoc.x + dlgSize.width / 2;
        newLoc.y = parentLoc.y + dlgSize.height / 2;
        
        // Offset to target center based on target size
        newLoc.x = newLoc.x - targetSize.width / 2;
        newLoc.y = newLoc.y - targetSize.height / 2;
        if (newLoc.x < 0){
            /* window will be off left edge of screen */
            newLoc.x = parentLoc.x;
        }
        if (newLoc.y < 0){
            /* window will be off top edge of screen */
            newLoc.y = parentLoc.y;
        }
        target.setLocation(newLoc);
    }
    
    /**
     * Place a window in the center of the screen
     * @param target A target window to be centered.
     */
    public static void centerWindow(Window target) {
        // Example: a 1024x768 screen and a 1200x200 target give x = 512 - 600 = -88, which is
        // clamped to 0.
        Point screenLoc = new Point();
        // Determine center of screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Determine size of target window
        Dimension targetSize = target.getSize();
        
        // start target center same as screen center
        screenLoc.x = screenSize.width / 2;
        screenLoc.y = screenSize.height / 2;
        
        // Offset to target center based on target size
        screenLoc.x = screenLoc.x - targetSize.width / 2;
        screenLoc.y = screenLoc.y - targetSize.height / 2;
        if (screenLoc.x < 0){
            screenLoc.x = 0;
        }
        if (screenLoc.y < 0){
            screenLoc.y = 0;
        }
        target.setLocation(screenLoc);
    }

    /**
     * Positions a new window in the center of the screen.
     * @param target The new window to be centered.
     */
    public static void frontAndCenter(Window target) {
        // Position
        centerWindow(target);
    }
    
    /**
     * Positions a new window in the center of a source window.
     * @param target The new window to be centered.
     * @param dlgSource The source window for the new window.
     */
    public static void frontAndCenter(Window target, Window dlgSource) {
        // Position
        centerWindow(target, dlgSource);
    }

    /**
     * Splits a string into an array of substrings, using a delimiter list.
     * The string tokenizer condenses consecutive delimiters, so no empty
     * strings are produced.
     *
     * @param s				String to split.
     * @param tokenList     the list of token characters
     * @param returnBreaks	If true, returns token characters.
     */
    public static String[] splitCompletely(String s, String tokenList, boolean returnBreaks) {
        return splitCompletely(new StringTokenizer(s, tokenList, returnBreaks));
    }
    
    /**
     * Splits a string into an array of substrings, using a break character list.
     * The string tokenizer condenses consecutive delimiters, so no empty
     * strings are produced.
     *
     * @param s				String to split.
     * @param tokenList     the list of token characters
     */
    public static String[] splitCompletely(String s, String tokenList) {
        return splitCompletely(new StringTokenizer(s, tokenList));
    }
    
    /**
     * Alternative string splitting, using whitespace as the token list, which causes the string
     * tokenizer to instead return the set of elements between multiples of
     * whitespace.
     * @param s				String to split.
     */
    public static String[] splitCompletely(String s) {
        return splitCompletely(new StringTokenizer(s));
    }
    
    /**
     * countTokens() is taken before any token is consumed, so the array is sized exactly to the
     * number of nextToken() calls. When breaks are returned, each delimiter counts as its own
     * token. An empty or all-delimiter string gives a zero-length array.
     */
    private static String[] splitCompletely(StringTokenizer sTok) {
        int tCount = sTok.countTokens();
        String[] ret = new String[tCount];
        for (int i = 0; i < tCount; i++)
            ret[i] = sTok.nextToken();
        return ret;
    }
    
    /** 
     * Change the look and feel.  An explicitly named look and feel is tried
     * first; otherwise "motif" is used for Unix and Linux and the system
     * look and feel elsewhere.
     * 'metal': javax.swing.plaf.metal.MetalLookAndFeel
     * 'motif': com.sun.java.swing.plaf.motif.MotifLookAndFeel 
     */
    public static void initLookAndFeel(String laf) {
        
    	// Saved so that a failed switch to the system look and feel can put this one back.
    	LookAndFeel oldLF = UIManager.getLookAndFeel();

		// Launch by enumerating known looks
		if(laf != null)
		{
			try
			{  
				if(laf.equals("java"))
					UIManager.setLookAndFeel("javax.swing.jlf.JLFLookAndFeel");
				else if(laf.equals("basic"))
					UIManager.setLookAndFeel("javax.swing.plaf.basic.BasicLookAndFeel");
				else if(laf.equals("metal"))
					UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
				else if(laf.equals("motif"))
					UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
				else if(laf.startsWith("win"))  // Windows may be of various types
					UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
				else						// Something custom entered
					UIManager.setLookAndFeel(laf);
				// A successful explicit choice returns here and skips the operating system check.
				return;
        	} catch (Exception e) {
				// Clearing laf sends a failed explicit choice on to the platform defaults below.
				laf = null;
			}
		}
		
		// Use Motif on Unix platforms
		try
		{ 
			String OSName = System.getProperty("os.name");
			if(OSName != null)
			{
                OSName = OSName.toLowerCase();
                // The OS name is lowercased and matched by substring. Failures here, including a
                // missing Motif class, are swallowed and the system look and feel is tried next.
                if(OSName.indexOf("digital unix") >= 0 ||
                   OSName.indexOf("linux") >= 0 ||
                   OSName.indexOf("solaris") >= 0)
				{
					UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
					return;
				}
			}
		}
		catch (Exception e) 
		{
		}

        // default to platform default LAF
        if(laf == null)
		{
            try
            {
                UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName());
            }
            catch(Exception e)
            {
                try {UIManager.setLookAndFeel(oldLF);} catch(Exception e2) {}
            }
		}
    }    
    
    /**
     * Loads the named image from within the provided class loader.
     * Useful for loading images from within JAR files.
     * @param name			The name of the image to load.
     */
    public static Image loadImage(ClassLoader loader, String name) {
        // Falls back to the class-relative lookup when the given loader has no such resource. Only
        // IOException is turned into null here.
        URL url = loader.getResource(name);
        if (url == null) {
            // check standard location
            return loadImage(name);
        }
        
        Toolkit kit = Toolkit.getDefaultToolkit();
        try {
            ImageProducer producer = (ImageProducer)url.getContent();
            return kit.createImage(producer);
        } catch (IOException e) {
            return null;
        }
    }
    
    /**
     * Set on first use by the expressions below and reused afterwards.
     */
    static Class utilClass;

    /**
     * Loads the named image using the Java AWT Toolkit.
     * Attempts to allocate and return a valid image.
     * @param name			The path of the image, in resource notation, relative to the
     * top level class.
     */
    public static Image loadImage(String name) {
        // A name without a leading slash resolves relative to this class's package. If nothing is
        // found there, /weblogic/graphics/ is tried. A miss in both places makes getContent() fail
        // on null; that exception, like any other, is caught and the method returns null.
        try {
            URL imgURL = 
                (utilClass != null ? utilClass : 
                 (utilClass = loadClass("weblogic.ejb.ui.common.Util")))
                 .getResource(name);
            if (imgURL == null) {
                imgURL = 
                    (utilClass != null ? utilClass : 
                     (utilClass = loadClass("weblogic.ejb.ui.common.Util")))
                     .getResource("/weblogic/graphics/" + name);
            }
            ImageProducer prod = (ImageProducer) imgURL.getContent();
            Image image = Toolkit.getDefaultToolkit().createImage(prod);
            return image;
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * Given a file name (where we expect the file to be in jar or zip files),
     * return a url...possibly with a '#' section reference for fragment
     * identifiers
     */
    public static URL getResourceURL(String file) {
        URL url = null;
        // Example: "help/page.html#top" looks up "help/page.html" and returns it with "#top"
        // attached. In this branch a missing resource returns null; there is no
        // /weblogic/graphics/ fallback.
        int ix = file.lastIndexOf((int) '#');
        if(ix >= 0) {
            String fragment = file.substring(ix+1);
            String urlpart = file.substring(0,ix);
            url = (utilClass != null ? utilClass : 
                   (utilClass = loadClass("weblogic.ejb.ui.common.Util")))
                   .getResource(urlpart);
            if(url != null) {
                try {
                    // Resolving "#fragment" against the base URL keeps the base and replaces only
                    // its fragment.
                    URL url_new = new URL(url, '#' + fragment);
                    url = url_new;
                } catch (MalformedURLException me) {
                    if (debug)
                        me.printStackTrace();
                }
            } 
        } else {
            url = (utilClass != null ? utilClass : 
                   (utilClass = loadClass("weblogic.ejb.ui.common.Util")))
                   .getResource(file);
            if(url == null) {
                url = (utilClass != null ? utilClass : 
                       (utilClass = loadClass("weblogic.ejb.ui.common.Util")))
                       .getResource("/weblogic/graphics/" + file);
            }
        }
        return url;
    }        

    public static String getResourceString(String name, ResourceBundle stringTable) {
	    // A missing key is printed and returned as a placeholder text instead of throwing.
	    String stringVal = "";
        try {
	        stringVal = stringTable.getString(name);
	    } catch (MissingResourceException ex) {
	        stringVal = "Missing string resource(" + name + ")";
	        System.out.println(stringVal);
	    }
	    return stringVal;
    }
    
    public static char getResourceChar(String name, ResourceBundle stringTable) {
        // A missing key yields the char 0. An empty string value throws from charAt(0).
        char ret = 0;
        try {
            ret = stringTable.getString(name).charAt(0);
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }
        return ret;
    }
    
    public static void setTextFieldEnabled(JTextField tf, boolean enabled) {
        tf.setEnabled(enabled);
        tf.repaint();
    }
    
    public static void setLabelEnabled(JLabel l, boolean enabled) {
        l.setEnabled(enabled);
        l.repaint();
    }
    
    /** iterates through all components of the panel, calls
     * setPanelEnabled on nested panels and enables or disables
     * every component (text fields and labels via their
     * helpers, everything else via setEnabled)
     * @param panel the panel object
     * @param enabled the new enabled state
     */
    public static void setPanelEnabled(JPanel panel, boolean enabled) {
        // A nested JPanel is recursed into and then also falls into the final else, so the panel
        // itself is enabled or disabled too.
        Component[] cmps = panel.getComponents();
        for( int i = 0; i < cmps.length; i++) {
            if (cmps[i] instanceof JPanel) {
                setPanelEnabled((JPanel) cmps[i],enabled);
            }
            
            // is it a text field?
            if (cmps[i] instanceof JTextField) {
                setTextFieldEnabled((JTextField) cmps[i],enabled);
            }
            else if (cmps[i] instanceof JLabel) {
                setLabelEnabled((JLabel)cmps[i],enabled);
            }                
            else {
                cmps[i].setEnabled(enabled); 
                cmps[i].repaint();
            }
        }
    }

    /**
     * Only type codes 9 through 13 count as single-valued, so expressionToString prints them
     * without parentheses.
     */
    public static boolean isExpressionSingleValued(QueryExpression expr)
    {
        boolean isSingle = false;
        switch(expr.type())
        {
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                isSingle = true;
                break;
            default:
        }
        return isSingle;
    }
    
    /**
     * Helper functions for dealing with query expressions
     */
    public static String getExpressionString(QueryExpression expr)
    {
        // A null expression maps to -1 and so to "". Every code without its own case also yields
        // "".
        int type = expr == null ? -1 : expr.type();
        switch(type)
        {
            case 0:
                return "&";
            case 1:
                return "|";
            case 2:
                return "!";
            case 3:
                return "=";
            case 4:
                return "<";
            case 5:
                return ">";
            case 6:
                return "<=";
            case 7:
                return ">=";
            case 8:
                return "like";
            case 9:
                return expr.getSval();
            case 11:
            {
                int ival = expr.getIval();
                return (new Integer(ival)).toString();
            }
            case 12:
                return expr.getSpecialName();
            // The value is prefixed with "$" as is, so a null value yields "$null" and an empty
            // one yields "$".
            case 13:
            {
                String str = expr.getSval();
                if(str == null || str.equals("")) {
                }
                return "$" + expr.getSval();
            }
                
            // A null string value gives "" rather than "'null'".
            case 10:
                {
                    String str = expr.getSval();
                    if (str == null) {
                        return "";
                    } else {
                        return "'" + str + "'";
                    }
                }
            case 14:
                return "isNull";
            case 15:
                return "isNotNull";
            case 16:
                return "orderBy";
            default:
        }

        return "";
    }
    
    /**
     * Convert the query expression back to a string complete with parentheses
     */
    public static String expressionToString(QueryExpression expr)
    {
        // Builds the expression in prefix form: this node's text, then each term, separated by
        // single spaces. The result is wrapped in parentheses unless the node is single-valued.
        // Example: a node of type 3 with terms of type 12 ("x") and type 11 (5) gives "(= x 5)". A
        // null expression gives "()".
        String exprString = getExpressionString(expr);
        if(expr != null)
        {
            int num = expr.numTerms();
            for(int v = 0; v < num; v++)
            {
                QueryExpression term = expr.term(v);
                exprString += " " + expressionToString(term);
            }
        }
        if (expr != null && isExpressionSingleValued(expr)) {
            return exprString;
        }
        else {
            return "(" + exprString + ")";
        }
    }

    /**
     * Returns the nearest JFrame ancestor, or null when there is none.
     */
    static Class frameClass;    
    public static JFrame getComponentFrame(JComponent comp) {
        return (JFrame) SwingUtilities.
            getAncestorOfClass(frameClass != null ? frameClass :
                    (frameClass = loadClass("javax.swing.JFrame")), 
                               comp);
    }

    static Class windowClass;
    public static Window getComponentWindow(JComponent comp) {
        return (Window) SwingUtilities.
            getAncestorOfClass(windowClass != null ? windowClass :
                               (windowClass = loadClass("java.awt.Window")), 
                               comp);
    }

    /**
     * Returns a name suitable for using in Deployment Descriptor tables.
     * For array classes the component type name is followed by one "[]"
     * per dimension (java.lang.Object[][]) instead of the
     * Class.getName() form ([[Ljava.lang.Object;).
     */
    public static String getTypeName(Class cls) {
        // Example: int[][].class gives "int[][]" instead of "[[I". Any failure while walking the
        // component types falls back to getName().
        if (cls.isArray()) {
            try {
                int dim = 0;
                Class base = cls;
                StringBuffer name = new StringBuffer();
                while (base.isArray()) {
                    ++dim;
                    base = base.getComponentType();
                }
                name.append(base.getName());
                for (int i=0; i < dim; i++) {
                    name.append("[]");
                }
                return name.toString();
            } catch (Throwable ex) {
                // fall through
            }
        }
        return cls.getName();
    }

    /**
     * <p>使用指定的模式字符窜（原文）来格式化一组未处理的对象。</p>
     * @param  pattern 模式字符窜
     * @param  array 未处理的对象组
     * @return   格式化结果字符窜
     */
    public static String format(String pattern, Object[] array)
    {
        return MessageFormat.format(pattern, array);
    }

    /**
     * <p>根据路径字符窜返回一个抽象文件名。</p>
     * @param   pathname 路径字符窜
     */
    public static File getFile(String pathname)
    {
        // Falls back to the non-canonical File when canonicalization throws.
        File file = new File(pathname);
        try
        {
            return new File(file.getCanonicalPath());
        }
        catch (IOException ignore)
        {
            return file;
        }
    }

    /**
     * <p>返回一个抽象文件的规范路径或绝对路径。</p>
     * @param   file 抽象文件
     */
    public static String getPath(File file)
    {
        // A null file gives null. If canonicalization fails, the absolute path is returned
        // instead.
        try
        {
            if (file != null) {
                return file.getCanonicalPath();
            }
        }
        catch (Exception ignore)
        {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Children are deleted before the directory, since File.delete() fails on a non-empty
     * directory. The first failure throws, and whatever was not yet deleted stays.
     */
    public static void recursiveDelete(File file) throws IOException {
        if (debug) {
            System.err.println("Util.recursiveDelete");
            System.err.println("  file=" + file.getAbsolutePath());
        }

        if (file.isDirectory()) {
            // recursively delete all directory contents
            String[] files = file.list();
            File f;
            if (files != null) {
                for (int fi = 0; fi < files.length; fi++) {
                    f = new File(file, files[fi]);
                    if (f.isDirectory()) {
                        recursiveDelete(f);
                    } else {
                        if (!f.delete()) {
                            throw new IOException("Unable to remove file:"+
                                    f.getAbsolutePath());
                        }
                    }
                }
            }
        }

        if (!file.delete()) {
            throw new IOException("Unable to remove directory or file:"+
                    file.getAbsolutePath());
        }
    }

    /**
     * Same as recursiveDelete but keeps the top directory. A plain file argument is left
     * untouched.
     */
    public static void recursiveClear(File file) throws IOException {
        if (debug) {
            System.err.println("Util.recursiveClear");
            System.err.println("  file=" + file.getAbsolutePath());
        }

        if (file.isDirectory()) {
            // recursively delete all directory contents
            String[] files = file.list();
            File f;
            if (files != null) {
                for (int fi = 0; fi < files.length; fi++) {
                    f = new File(file, files[fi]);
                    if (f.isDirectory()) {
                        recursiveDelete(f);
                    } else {
                        if (!f.delete()) {
                            throw new IOException("Unable to remove file:"+
                                    f.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }
    
    /** returns the trailing portion of a path
     *
     */
    public static String getPathLeaf(String path)
    {
        // Separators are normalized to '/'. Example: "a/b/c.txt" gives "c.txt". A path with no
        // separator is returned whole.
        if(path.indexOf(File.separatorChar) != -1)
            path = path.replace(File.separatorChar, '/');
        int ix = path.lastIndexOf('/');
        return path.substring(ix+1);
    }


    /** returns the leading portion of a path
     *
     */
    public static String getPathParent(String path)
    {
        // Example: "a/b/c.txt" gives "a/b/", with the trailing slash kept. A path with no
        // separator gives "".
        if(path.indexOf(File.separatorChar) != -1)
            path = path.replace(File.separatorChar, '/');
        int ix = path.lastIndexOf('/');
        return path.substring(0, ix+1);
    }

    /**
     * Create the directory specified by parameter <code>directory</code>
     * if it doesn't exist, after asking the user. This method returns
     * the result of <code>mkdirs()</code> if the user agrees to create it,
     * and <code>true</code> otherwise.
     * @param directory
     * @return false only if the confirmed creation failed.
     */
    public static boolean mkdirs(File directory) {
        // Returns true when the directory already exists or the user declines. Returns false only
        // when the confirmed mkdirs() fails.
        if (directory == null) {
            throw new IllegalArgumentException("null directory file");
        }
        if (!directory.exists()) {
            String pathName = Util.getPath(directory);
            String displayPathName = pathName;
            int pathLen = pathName.length();
            // Shows only the last PATH_DISPLAY_THRESHOLD_LEN characters. Example: a 55-character
            // path is shown as "..." plus its last 40 characters.
            if (pathLen > PATH_DISPLAY_THRESHOLD_LEN) {
                displayPathName = "..." + pathName.substring(pathLen - PATH_DISPLAY_THRESHOLD_LEN);
            }
            StringBuffer message = new StringBuffer();
            message.append("The directory\n")
                    .append(displayPathName)
                    .append("\ndoes not exist. Create it?");
            if (Util.confirm(null, "Create directory?", message.toString())) {
                return directory.mkdirs();
            }
        }
        return true;
    }
    
    // constants to which confirmWithCancel results are equated
    public static final int YES    = 0;
    public static final int NO     = 1;
    public static final int CANCEL = 2;
   
    public static boolean confirm(Component parent, 
                                  String title, String text) {
        
        // "No" is the default button, so pressing Enter declines.
        Object[] options = { "Yes", "No" };
        int choice = JOptionPane.showOptionDialog(
                                  // parent component
                                  parent, 
                                  // text
                                  text,
                                  // title
                                  title,
                                  // option behavior
                                  JOptionPane.YES_NO_OPTION,
                                  // icon
                                  JOptionPane.QUESTION_MESSAGE,
                                  // use default icon
                                  null,
                                  // user buttons...
                                  options,
                                  // default button
                                  options[1]);
        // showOptionDialog returns CLOSED_OPTION when the dialog is dismissed without a button,
        // and that is treated as "No".
        switch (choice) {
            case JOptionPane.YES_OPTION:
                return true;
            case JOptionPane.CLOSED_OPTION:
            case JOptionPane.NO_OPTION:
                return false;
            default:
                throw new Error ("Boolean logic fails us!");
        }
    }

    /**
     * Return YES, NO, or CANCEL depending upon which button the user clicks.
     * @param parent Parent (context) component
     * @param title Title for user dialog created
     * @param text Text to be displayed in the dialog
     */
    public static int confirmWithCancel(Component parent, 
                                        String title, String text) {
                                               
        Object[] options = {"Yes", "No", "Cancel"};
        return JOptionPane.showOptionDialog(
                   parent,                    // parent component
                   text,                      // text
                   title,                     // title
                   JOptionPane.YES_NO_CANCEL_OPTION, // option behavior
                   JOptionPane.QUESTION_MESSAGE,    // icon
                   null,                            // use default icon
                   options,                         // user-defined buttons
                   options[0]);                     // default button
    }

    
    
        /**
         * Copies until read() returns 0 or -1. Both streams are closed here, including the
         * caller's input stream.
         */
        public static void copyFile(InputStream from, File to) 
        throws IOException  {
        byte buffer[] = new byte[1024];
        int read;

        try {
            FileOutputStream fos = new FileOutputStream(to);
            BufferedOutputStream out = new BufferedOutputStream(fos);
            try {
                while ((read = from.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            from.close();
        }
    }
    

      
       /**
        * The buffered stream wrapping fis is closed by the stream overload.
        */
       public static void copyFile(File from, File to) 
        throws IOException  {
        FileInputStream fis = new FileInputStream(from);
        copyFile(new BufferedInputStream(fis), to);
    }
         
    /**
     * Given a File (not a URL), return a properly formed file URL for it.
     * Directories get a trailing slash.
     */
    public static URL toURL(File file) throws MalformedURLException {
        // Example on Windows: "C:\tmp\x" becomes "/C:/tmp/x", giving file:/C:/tmp/x. An existing
        // directory also gets a trailing "/".
        String path = file.getAbsolutePath();
        if (File.separatorChar != '/') {
            path = path.replace(File.separatorChar, '/');
        }
        if (!path.startsWith("/")) {
            path = '/' + path;
        }
        if (!path.endsWith("/") && file.isDirectory()) {
            path = path + '/';
        }
        return new URL("file", "", path);
    }
    
    /**
     * An empty or null display name falls back to the EJB name.
     */
    public static String getBeanName(BeanDescriptor bd) {
        String name = bd.getDisplayName();
        if (name == null || name.length() == 0) {
            name = bd.getEJBName();
        }
        return name;
    }

    public static String getBeanName(BeanDescriptorAdapter bda) {
        return getBeanName(bda.getBeanDescriptor());
    }

    static Class entityBeanClass;
    /**
     * A bean whose class implements javax.ejb.EntityBean is "Entity"; every other bean is
     * "Session". "Unknown" is returned when either class cannot be loaded.
     */
    public static String getBeanType(BeanDescriptor bd) {
        try {
            Class beanClass = bd.getBeanClass();
            if ((entityBeanClass != null ? entityBeanClass : 
                 (entityBeanClass = loadClass("javax.ejb.EntityBean")))
                 .isAssignableFrom(beanClass)) {
                return "Entity";
            } else {
                return "Session";
            }
        } catch (ClassNotFoundException cnfe) {
            if (debug) {
                cnfe.printStackTrace();
            }
        } catch (NoClassDefFoundError ncdfe) {
            if (debug) {
                ncdfe.printStackTrace();
            }
        }
        return "Unknown";
    }

    public static String getBeanType(BeanDescriptorAdapter bda) {
        return getBeanType(bda.getBeanDescriptor());
    }

    /**
     * A null descriptor on either side always gives false.
     */
    public static boolean sameBeanType(BeanDescriptor bd1,
                                       BeanDescriptor bd2) {
        if (bd1 != null && bd2 != null) {
            return getBeanType(bd1).equals(getBeanType(bd2));
        }
        return false;
    }
    
    public static boolean sameBeanType(BeanDescriptorAdapter bda1,
                                       BeanDescriptorAdapter bda2) {
        if (bda1 != null && bda2 != null) {
            return sameBeanType(bda1.getBeanDescriptor(),
                                bda2.getBeanDescriptor());
        }
        return false;
    }    

    public static String getDeploymentUnitName(DeploymentUnit du) {
        // Falls back to the jar file name without its directory and last extension. Example:
        // "/deploy/Account.jar" gives "Account". Only File.separatorChar is treated as a
        // separator.
        String name = du.getDisplayName();
        if (name == null || name.length() == 0) {
            name = du.getJarFileName();
            name = name.substring(name.lastIndexOf(File.separatorChar) + 1);
            int index = name.lastIndexOf('.');
            if (index >= 0) {
                name = name.substring(0, index);
            }
        }
        return name;
    }

    public static String getDeploymentUnitName(DeploymentUnitAdapter dua) {
        return getDeploymentUnitName(dua.getDeploymentUnit());
    }

    /**
     * Only files are added, keyed by File.getPath(); directories are descended into but not
     * stored. A repeated path replaces the earlier entry.
     */
    public static void gatherFiles(File dir, Hashtable table) {
        String[] list = dir.list();
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                File next = new File(dir, list[i]);
                if (next.isDirectory()) {
                    gatherFiles(next, table);
                } else {
                    table.put(next.getPath(), next);
                }
            }
        }
    }

    /**
     * Deletes only direct children and ignores failures, so non-empty subdirectories remain.
     */
    public static void clearFiles(File dir) {
        if (dir != null && dir.isDirectory() && dir.exists()) {
            String[] list = dir.list();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    new File(dir, list[i]).delete();
                }
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the class can be looked up inline
     * in the lazy field expressions without a try block.
     */
    static Class loadClass(String className) {
        try  {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
