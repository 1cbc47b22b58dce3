package weblogic.depend;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * This class computes the closed set of dependencies for a set of classes
 * by reading the constant pools of their class files.  Once we have the
 * dependencies, subclasses can, for example, store them in an archive.
 *
 * in other words, the responsibility of this class is to perform analysis of
 * *.class files
 *
 * NOT SYNCHRONIZED, NOT THREADSAFE, use one instance per
 * thread.

 */
public abstract class ClosedSet implements Runnable {

    protected static final int BIG_CLASS = 2000000;
    protected static boolean verbose    = false;
    protected static void p(String s) {
	System.out.println(s);
    }
    protected static void pe(String s) {
	System.err.println(s);
    }


    // --- these hold class names
    protected Stack refs = new Stack();		// to-lookup classes
    protected Hashtable got = new Hashtable();	// gotten classes

    protected byte []buf = new byte [2048];

    public ClosedSet() {
    }

    /**
     * Constructor
     *
     * @param top		space-separated list of root classes
     */
    public ClosedSet(String top) throws IOException {
	// --- this is a list of top-level root classes to start with:
	StringTokenizer stk = new StringTokenizer(top," ",false);
	while (stk.hasMoreElements()) {
	    String root = stk.nextToken();
	    refs.push(root);
	}
    }

    /**
     * @return true if this should be excluded from analysis
     */
    protected boolean skipClass(String name) {
	String n = name.replace('.', '/');
	return (n.length() == 0 ||
		n.startsWith("java/") ||
		n.startsWith("javax/") || n.startsWith("COM/") ||
		n.startsWith("sun/") || n.startsWith("com/sun/java/swing"));
    }


    /**
     * The run loop.  Reads a root-class from "my" list of things to examine,
     * and processes it.
     */
    public void run() {

	try {
	    do {

		// --- central heartbeat of this class
		String c = (String) refs.pop();

		if (skipClass(c)) {
                    continue;
                }

		if (got.get(c) != null) {
                    continue;
                }

		if (verbose) {
                    p(c);
                }

                // otherwise, if we havent looked at this class yet:

                // ----- open the ".class" file -----
                InputStream is = openClassStream(c);

		if (!is.markSupported()) {
		    is = new BufferedInputStream(is);
		}

		// --- mark so the stream can be read again after
		//     the constant pool has been parsed.
		is.mark(BIG_CLASS);

		String rootName = findConstants(is);

		// --- reset the "mark" so we can get a full
		//    class file istream for every class we actually
		//    care about.
		is.reset();
		is.mark(-1);

		save(is, rootName);

		is.close();
	    } while (refs.size() != 0);
	    closeHook();

	} catch (Throwable t) {
	    t.printStackTrace();
	    exitHook(t);
	}
	p("DONE!");
    }


    // ------------------ pool types -----------
    public final static int CL = 7;   /* class */
    public final static int FR = 9;   /* field ref */
    public final static int MR = 10;  /* method ref */
    public final static int IM = 11;  /* interface method ref */
    public final static int ST = 8;   /* string const */
    public final static int INT = 3;  /* integer const */
    public final static int FL = 4;   /* floating point const */
    public final static int LO = 5;   /* long */
    public final static int DO = 6;   /* double */
    public final static int NT = 12;  /* name/type */

    /**
     * Only class reference entries and UTF8 string entries are kept,
     * as this is ultimately what we care about.
     */
    public final static int UTF = 1;  /* UTF8 string */

    /**
     * Reads a class file's constant pool into a table of class reference
     * entries and a table of UTF8 entries.  Since the class-reference
     * entries are not written out in a group, the class names are resolved
     * in a second pass.  Every referenced class that has not been seen yet
     * is pushed onto the worklist, and each reference is reported to
     * classRefersToClassHook.
     *
     * @param is stream positioned at the start of the class file
     *
     * @return the name of the class read
     */
    String findConstants(InputStream is) throws IOException {

	// --- table of "class" references.  Maps pool indexes to
	// ---    the pool indexes of their names.
	Hashtable clt = new Hashtable();

	// --- table of UTF8 entries.  Maps pool indexes
	// --- to Strings
	Hashtable sst = new Hashtable();

	DataInputStream dis = new DataInputStream(is);

	// --- skip the magic number and the minor/major version
	dis.readLong();

	// --- tag values:
	// CONSTANT_Utf8              1
	// CONSTANT_Integer           3
	// CONSTANT_Float             4
	// CONSTANT_Long              5
	// CONSTANT_Double            6
	// CONSTANT_Class             7
	// CONSTANT_String            8
	// CONSTANT_Fieldref          9
	// CONSTANT_Methodref         10
	// CONSTANT_InterfaceMethodref 11
	// CONSTANT_NameAndType       12

	short sunCount = dis.readShort() ;  // constant pool count

	// --- read the pool entries one at a time:
	for ( int wc = 1; wc < sunCount; wc++ ) {

	    int tagType = dis.read();

	    if (tagType == -1) {
		throw new EOFException();
	    }

	    switch (tagType) {
	    // -- constants we ignore.  those that take up 
            //    two slots are noted.
	    case INT:
	    case NT:
	    case FL:
            case IM:
	    case FR:
	    case MR:
		dis.readInt();
		break;

	    case LO:
	    case DO:
		wc++;
		dis.readLong();
		break;

	    case UTF:
		// -- UTF8 entries hold the class names
		String s = dis.readUTF();
                
		sst.put(new Integer(wc), s);
		break;

	    case CL:
		{
		    // --- store this in hashtable, using an integer 
		    //    key.  Key is the pool index, value is the
		    //    index of the name entry
		    Integer k = new Integer(wc);
		    Integer v = new Integer(dis.readShort());
		    clt.put(k, v);
		    break;
		}

	    case ST:
		// --- string const
		dis.readShort();
		break;

	    // -- kinds that later class files add (method handles and types, dynamic
	    //    constants, modules, packages): read past them, as this build makes them.
	    case 15:
		dis.readByte();
		dis.readShort();
		break;

	    case 16:
	    case 19:
	    case 20:
		dis.readShort();
		break;

	    case 17:
	    case 18:
		dis.readInt();
		break;

	    default:
		throw new Error("unrecognized tag type in constant pool: "+tagType);
	    }
        }

	// --- access flags
	dis.readShort();

	short olddick = dis.readShort() ;   // this class

	Object classIndex  = clt.get(new Integer(olddick));
	if (classIndex == null) {
	    throw new Error("no class String found at off set: "+olddick);
	}

	// --- get "my" actual classname
	String myName      = (String) sst.get(classIndex);
	if (myName == null) {
	    throw new Error("no class String found at off set: "+classIndex);
	}

	// -------------------
	// --- now go through the class references
	// -------------------

	Enumeration e = clt.elements();
	while (e.hasMoreElements()) {

	    // --- i: the index of a class we use.
	    Object i         = e.nextElement();

	    // --- n: the String name of the class we use
	    String n            = (String) sst.get(i);

	    if (n == null) {
		throw new Error("no class String found at off set: "+i);
	    }

	    int nimStyleRefCount = 0;
	    while (n.length() > 0 && n.charAt(0) == '[') {
		n = n.substring(1);
		nimStyleRefCount++;
	    }

            boolean arrayFlag = (nimStyleRefCount > 0);

            if (arrayFlag) {
                // remove the extra "L"
                n = n.substring(1);  // zap the L
            }

            int semi = 0;
		
            // --- take up to the first
            // --- semicolon as the class name:
            if ((semi=n.indexOf(';')) > 0) {
                n = n.substring(0,semi);
            }

            if (skipClass(n)) {

		// --- this is where we skip java.lang.Object
		// --- (for example)

                continue;

	    }

            boolean debug=false;

            if (n.equals(myName)) {
                if (debug) {
                    p("ignoring own class "+n);
                }
            } else if (refs.contains(n)) {
		// -------------------
		// --- have we looked at this class before?
		// --- If so, then we can ignore it
		// ---------------------
		if (debug) {
		    p("ignoring already to-lookup class "+n);
		}
	    } else if (got.get(n) != null) {
		if (debug) {
		    p("ignoring already gotten class "+n);
		}
	    } else {
                if (debug) {
                    p("storing lookup for class \""+n+"\"");
                }
		
                // --- record "myName" references
                refs.push(n);
            }
	    classRefersToClassHook(myName,n);
        } // end while

	// --- consider the reference to self completed.

	refs.removeElement(myName);
	got.put(myName, myName);

	return myName;
    }


    /**
     * Opens a stream on the class file of the named class.
     *
     * @param name the named class to open to get an input stream
     */
    protected abstract InputStream openClassStream(String name) throws IOException;


    /**
     * just override if you care.
     *
     * @param mom		the mother class
     * @param kid		the kid class
     */
    protected void classRefersToClassHook(String mom, String kid) {
    }


    /**
     * just override if you care.
     */
    protected void closeHook() throws IOException {
    }



    /**
     * just override if you care.
     */
    protected void save(InputStream x, String name) throws IOException {
    }



    /**
     * just override if you care.
     */
    protected void exitHook(Throwable t) {
	t.printStackTrace();
	System.exit(1);
    }
}
