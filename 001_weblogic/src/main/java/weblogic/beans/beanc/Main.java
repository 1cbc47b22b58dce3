package weblogic.beans.beanc;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import weblogic.utils.Executable;
import weblogic.utils.classes.ClassGenerator;

//Use reflection to examine a class and produce the T3 classes necessary
//for it to live in the T3 world.

/**
 *
 * The main class of beanc. 
 * Uses Reflection to look at a bean's help information available with
 * the Bases classes and then expands the grammars that are outlined in
 * in weblogic.beans.beanc.t3main.j .
 *
 */
public class Main extends ClassGenerator {
    static String compiler = "javac" ;
    int	beancflags = 0;

    //Table to hold production rules for the T3 generation
    private Hashtable t3prod = new Hashtable();
    private Hashtable t3msgprod = new Hashtable();
    private Hashtable t3infoprod = new Hashtable();

    //The bean that we are operating on
    private String beanClass;

    private boolean debug = false; //use the debug grammars
    private boolean verbose = false; //list the rule names read
                                    //and display some counts
    
    private BeanInfo beanInfo;
    private EventSetDescriptor esds[];
    private PropertyDescriptor pds[];
    private MethodDescriptor mds[];
    private boolean keepGenerated = false;
    private boolean shared = false;
    private String classes[];

    //values for iterators
    private EventSetDescriptor esd;
    private MethodDescriptor elmd;
    private PropertyDescriptor pd;
    private int propertyIndex;
    private MethodDescriptor md;
    private int methodIndex;
    private int currentCommandNum;

    /**
     *
     * No-op; generation is done by generate(String[]).
     */
    public void generate() {
    }

    /**
     *
     * Main method for beanc.  
     * Compiles all the beans that are passed in on the command-line.
     *
     */
    public static void main(String args[]) {
	Main cg = new Main();

	try {
	    cg.parseArgs(args);
	} catch (IllegalArgumentException e) {
	    System.out.println("Bad command: "+e);
	    System.exit(-1);
	}
	// Pass-through arguments plus one slot for the compiler name. The array gets one more slot, at
	// index k, for the generated source file. For "-keepgenerated -d out a.B": 4 - 1 - 1 + 1 = 3,
	// and the array holds javac, -d, out and the file name.
	int len = args.length - cg.classes.length - cg.beancflags + 1;
	String new_args[] = new String[len + 1];

	/*
	 * For use of things like javac and jcomp, we've got to prune
	 * back the list of classes in the list of arguments to
	 * compilation
	 */
	if(cg.verbose) {
	    System.out.println("arg len to javac = "+len);
	}

	int k=0;
	new_args[k++] = compiler;
	// Bean class names and beanc's own flags are left off the compiler command line.
	for(int i=0; i<args.length; i++) {
	    boolean onlist = false;
	    for(int j=0; j<cg.classes.length; j++) {
		if(args[i].equals(cg.classes[j])) {
		    onlist = true;
		}
		if(args[i].equalsIgnoreCase("-keepgenerated")) {
		    onlist = true;
		}
		if(args[i].equalsIgnoreCase("-verbosecodegen")) {
		    onlist = true;
		}
		if(args[i].equalsIgnoreCase("-shared")) {
		    onlist = true;
		}
		if(args[i].equalsIgnoreCase("-compiler")) {
		    onlist = true;
		    i++;
		}
	    }
	    if(onlist!=true) {
		new_args [ k++ ] = args[i];
	    }
	}

	if(cg.verbose) {
	    System.out.println("actual arg len to javac = "+k);
	    for(int i=0; i<new_args.length; i++) {
		System.out.println("Arg["+i+"]="+new_args[i]);
	    }
	}

	for(int i=0; i<cg.classes.length; i++) {
	    // An exception for one bean is printed and the loop moves on; the process still exits with
	    // 0.
	    try {
		cg.generate(new String[] { cg.classes[i] }); //really generate

		String bn =
		    cg.classes[i].substring(cg.classes[i].lastIndexOf(".") + 1);
		Executable myRun = new Executable();

		// Slot k is reused, so each generated file is compiled by its own run. A failed run exits
		// with status 1 and leaves the later files uncompiled.
		new_args[k] = "T3"+bn+"Msg.java";
		if(!myRun.exec(new_args)) {
		    System.exit(1);
		}

		new_args[k] = "T3"+bn+".java";
		if(!myRun.exec(new_args)) {
		    System.exit(1);
		}

		new_args[k] = "T3"+bn+"BeanInfo.java";
		if(!myRun.exec(new_args)) {
		    System.exit(1);
		}
		// File.delete reports failure by returning false rather than throwing; only a
		// SecurityException is caught.
		if(cg.keepGenerated != true) {
		    File mf = new File("T3"+bn+".java");
		    File mfm  = new File("T3"+bn+"Msg.java");
		    File mfBI = new File("T3"+bn+"BeanInfo.java");
		    try {
			mf.delete();
			mfm.delete();
			mfBI.delete();
		    } catch (SecurityException se) {
			se.printStackTrace();
		    }
		}
	    } catch (Exception e) {
		e.printStackTrace();
	    }
        }
	System.exit(0);
    }

    /**
     *
     * Tell beanc to generate the extensions to the bean.
     *
     */
    public void generate(String classes[]) {
	// Any failure, including a missing class or grammar, is printed and ends generation for the
	// remaining classes.
	try {
	    readConfiguration(debug);
	    for(int i=0; i<classes.length; i++) {
		beanClass = classes[i];

		//Do introspection to get information
		Class ibj = Class.forName(beanClass);
		// Introspection stops at Object, so Object's own members such as getClass are not
		// exported. The Object class is looked up once and cached in objectClass.
		beanInfo = Introspector.getBeanInfo(ibj,
			     (objectClass == null) ? 
				(objectClass = loadClass("java.lang.Object")) :
				objectClass);

		// Kept in fields because the rule-expansion methods below read them, and through them the
		// current esd, pd and md.
		esds = beanInfo.getEventSetDescriptors();
		pds = beanInfo.getPropertyDescriptors();
		mds = beanInfo.getMethodDescriptors();

		if(verbose) {
		    System.out.println("Producing "+pds.length+" properties");
		    System.out.println("Producing "+mds.length+" methods");
		    System.out.println("Producing "+esds.length+" events");
		}

		//Expand the "main" rule of each grammar
		String t3 = (String)t3prod.get("main");
		t3 = parse(t3);
		String t3msg = (String)t3msgprod.get("main");
		t3msg = parse(t3msg);
		String t3info = (String)t3infoprod.get("main");
		t3info = parse(t3info);

		// Output goes to the working directory, named "T3" plus the simple class name; main
		// compiles and deletes the files by the same names.
		PrintWriter pw = new PrintWriter(new FileWriter("T3"+beanClass.substring(beanClass.lastIndexOf(".")+1)+".java"));
		pw.print(t3);
		pw.close();

		PrintWriter m = new PrintWriter(new FileWriter("T3"+beanClass.substring(beanClass.lastIndexOf(".")+1)+"Msg.java"));
		m.print(t3msg);
		m.close();

		PrintWriter mi = new PrintWriter(new FileWriter("T3"+beanClass.substring(beanClass.lastIndexOf(".")+1)+"BeanInfo.java"));
		mi.print(t3info);
		mi.close();

	    }
	} catch (Throwable mce) {
	    mce.printStackTrace();
	    throw new RuntimeException(mce.toString());
	}
    }

    /**
     *
     * Tell beanc to read in the rules that it is to follow when
     * generating code.
     *
     */
    protected void readConfiguration(boolean debug) throws IOException {
        BufferedReader infile;
	String t3main = "t3main.j";
	String t3msg  = "t3msg.j";
	String t3infoname = "t3info.j";

	// Debug swaps only the main and message grammars; the BeanInfo grammar is the same in both
	// modes.
	if(debug) {
	    t3main = "weblogic/beans/beanc/t3maindebug.j";
	    t3msg  = "weblogic/beans/beanc/t3msgdebug.j";
	}

	// A plain resource name is resolved relative to this class's package. A missing resource gives
	// a null stream, which InputStreamReader rejects with a NullPointerException.
	infile = new BufferedReader
		(new InputStreamReader(this.getClass().getResourceAsStream(t3main)));

	processProductionRules(infile, t3prod);
	infile.close();

	infile = new BufferedReader
		(new InputStreamReader(this.getClass().getResourceAsStream(t3msg)));

	processProductionRules(infile, t3msgprod);
	infile.close();

	infile = new BufferedReader
		(new InputStreamReader(this.getClass().getResourceAsStream(t3infoname)));

	processProductionRules(infile, t3infoprod);
	infile.close();
    }

    /**
     *
     * Walk thru the rules and optionally, display them.
     *
     */
    protected void processProductionRules(BufferedReader infile, Hashtable t3prod) throws IOException {
        String line = null;
	String rulename = null;
	StringBuffer rule = null;

	while((line=infile.readLine())!=null) {
	    // The end test runs before the append and the start test after it, so neither marker line
	    // becomes part of a rule body. The stored name comes from the end marker; the start
	    // marker's name only flags that a body is open. An end marker with no open rule
	    // dereferences a null buffer. A repeated rule name replaces the earlier body.
	    if(line.startsWith("@end rule: ")) {
		t3prod.put(getRuleName(line), rule.toString());
		rule = null;
		rulename = null;
	    }
	    if(rulename != null) {
		rule.append(line+"\n");
	    }
	    if(line.startsWith("@start rule: ")) {
		rulename = getRuleName(line);
		rule = new StringBuffer();
	    }
	}
		    
	if(verbose) {
	    System.out.println();
	    for(Enumeration ee = t3prod.keys(); ee.hasMoreElements(); ) {
		String s = (String) ee.nextElement();
		System.out.println(s);
	    }
	}
    }

    /**
     *
     * Get the name of the rule from the line in the configuration
     * file.
     *
     */
     protected String getRuleName(String line) {
	// The rule name is the third space-separated token: "@end rule: main" yields "main". Fewer
	// tokens raise an Error; extra tokens are ignored.
	StringTokenizer st = new StringTokenizer(line, " ");
	String result = null;
	try {
	    st.nextToken();
	    st.nextToken();
	    result = st.nextToken();
	} catch (Exception e) {
	    throw new Error("Invalid configuration file: "+line);
	}
	return result;
     }
     
    /**
     *
     * Package name for the bean -- used to fully qualify classes that
     * are in different classes with the same name (index).
     *
     */
    public String package_name() {
	// The bean must be in a named package. With no dot, substring(0, -1) throws
	// StringIndexOutOfBoundsException.
	return beanClass.substring(0, beanClass.lastIndexOf("."));
    }

    /**
     *
     * The bean name as a T3 bean.
     *
     */
    public String t3_bean_name() {
	return "T3"+bean_name();
    }

    /**
     *
     * The bean name by itself
     *
     */
    public String bean_name() {
	// With no dot, lastIndexOf gives -1 and the whole name is returned.
	return beanClass.substring(beanClass.lastIndexOf(".") + 1);
    }

    /**
     *
     * The wrapper around the T3 implementation of the bean
     *
     */
    public String t3_bean_msg() {
	return t3_bean_name()+"Msg";
    }

    /**
     *
     * Place the code needed to register the commands (properties,
     * methods and events...
     * in fact any command that might need to come across the wire) with
     * with T3.
     *
     */
    public String register_commands() {
	// Numbering rule shared by every generated switch: properties first, then two numbers per
	// method (invoke, then result), then one per listener method of each event set, then one last
	// command. With 2 properties, 1 method and one event set of 3 listener methods, that gives
	// 0-1, 2-3, 4-6 and 7.
	StringBuffer sb = new StringBuffer();
	currentCommandNum = 0;

	for(int i=0; i<pds.length; i++) {
	    pd = pds[i];
	    sb.append("    t3t.register( "+current_command_num()+" );\n");
	}

	for(int i=0; i<mds.length; i++) {
	    md = mds[i];
	    sb.append("    if(implementation) t3t.register( "+current_command_num()+" );\n");
	    sb.append("    if(!implementation) t3t.register( "+current_command_num()+" );\n");
	}

	for(int i=0; i<esds.length; i++) {
	    esd = esds[i];
	    MethodDescriptor elmds[] = esd.getListenerMethodDescriptors();
	    for(int j=0; j<elmds.length; j++) {
		elmd = elmds[j];
		sb.append("    if(!implementation) t3t.register( "+current_command_num()+" );\n");
	    }
	}
	sb.append("    if(!implementation) t3t.register( "+current_command_num()+" );\n");

	return sb.toString();
    }

    /**
     *
     * Inverse of register commands, dereference the commands that
     * the object was using and get rid of them.
     *
     */
    public String unregister_commands() {
	// Must walk the descriptors in the same order as register_commands, so each number is released
	// for the same command it was registered for.
	StringBuffer sb = new StringBuffer();
	currentCommandNum = 0;

	for(int i=0; i<pds.length; i++) {
	    pd = pds[i];
	    sb.append("    t3t.unregister( "+current_command_num()+" );\n");
	}

	for(int i=0; i<mds.length; i++) {
	    md = mds[i];
	    sb.append("    if(implementation) t3t.unregister( "+current_command_num()+" );\n");
	    sb.append("    if(!implementation) t3t.unregister( "+current_command_num()+" );\n");
	}

	for(int i=0; i<esds.length; i++) {
	    esd = esds[i];
	    MethodDescriptor elmds[] = esd.getListenerMethodDescriptors();
	    for(int j=0; j<elmds.length; j++) {
		elmd = elmds[j];
		sb.append("    if(!implementation) t3t.unregister( "+current_command_num()+" );\n");
	    }
	}
	sb.append("    if(!implementation) t3t.unregister( "+current_command_num()+" );\n");

	return sb.toString();
    }

    /**
     *
     * Add the correct listeners to the event so that we can pass along
     * these changes.
     * event, etc...
     *
     */
    public String add_listeners() {
	StringBuffer sb = new StringBuffer();

	for(int i=0; i<esds.length; i++) {
	    String namelong =
		esds[i].getAddListenerMethod().getName();
	    String listenerlong =
		esds[i].getListenerType().getName();
	    String listenerlong2 =
		     listenerlong.substring(listenerlong.lastIndexOf(".")+1);
		

	    // Each event set gets one listener registered through the superclass: an instance of "T3"
	    // plus the listener interface's simple name, built with this and t3t.
	    sb.append("    super."+namelong+"( new T3"+listenerlong2+"(this, t3t));\n");
	}
	return sb.toString();
    }

    /**
     *
     * Generate a list of different events that can occur.  
     *
     */
    public String event_iterator() {
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<esds.length; i++) {
	    esd = esds[i];
	    sb.append(parse((String)t3prod.get("event")));
	}
	return sb.toString();
    }

    /**
     *
     * Generate a T3 implementation for the any events that might occur
     *
     */
    public String event_listener_impl() {
	return "T3"+event_listener();
    }

    /**
     *
     * Generate a traditional interface for events.
     *
     */
    public String event_listener() {
	String longlistener = event_listener_fully_qualified();
        return longlistener.substring(longlistener.lastIndexOf(".") + 1);
    }

    /**
     *
     * Fully qualified name of the interface for listening to the 
     * event.
     *
     */
    public String event_listener_fully_qualified() {
	return esd.getListenerType().getName();
    }

    /**
     *
     * List of event listeners.
     *
     */
    public String event_listeners() {
	return event_listener()+"s";
    }

    public String event_listener_iterator() {
	StringBuffer sb = new StringBuffer();
	MethodDescriptor elmds[] = esd.getListenerMethodDescriptors();
	for(int i=0; i<elmds.length; i++) {
	    elmd = elmds[i];
	    sb.append(parse((String)t3prod.get("event_listener_method")));
	}
	return sb.toString();
    }

    public String event_send_iterator() {
	StringBuffer sb = new StringBuffer();
	MethodDescriptor elmds[] = esd.getListenerMethodDescriptors();
	for(int i=0; i<elmds.length; i++) {
	    elmd = elmds[i];
	    sb.append(parse((String)t3prod.get("event_send_method")));
	}
	return sb.toString();
    }

    /**
     *
     * Send the message on the wire
     *
     */
    public String event_send_name() {
	// For actionPerformed this gives "sendactionPerformedevent".
	return "send"+event_listener_method()+"event";
    }
    /**
     *
     * The event listener for these messages.  (What the ListenerMethodDescriptor
     * fetches from the ClassDescriptor.
     *
     */
    public String event_listener_method() {
	return elmd.getMethod().getName();
    }

    /**
     *
     * Event type.
     *
     */
    public String event_type() {
	// Takes the first parameter type of the first listener method as the type of the whole set.
	// Every set needs at least one listener method with at least one parameter, or an
	// ArrayIndexOutOfBoundsException is thrown.
	return esd.getListenerMethodDescriptors()[0].getMethod().getParameterTypes()[0].getName();
    }

    /**
     *
     * Event message name.  Used to wrap an event in its own profile.
     *
     */
    public String event_msg_name() {
	return event_listener_method()+"Msg";
    }

    /**
     *
     * The name of the event set.
     *
     */
    public String event_name() {
	return esd.getName();
    }

    public String event_add_name() {
	return esd.getAddListenerMethod().getName();
    }

    public String event_remove_name() {
	return esd.getRemoveListenerMethod().getName();
    }

    /**
     *
     * The declarations necessary to reflect the events.
     *
     */
    public String event_declaration_iterator() {
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<esds.length; i++) {
	    esd = esds[i];
	    sb.append("  public "+event_type()+" "+event_name()+";\n");
	}
	return sb.toString();
    }
	    
    /**
     *
     * Properties for the class.  Does not display events in here.
     *
     */
    public String property_iterator() {
	// Resets numbering so the property rules start at 0.
	currentCommandNum = 0;
	StringBuffer sb = new StringBuffer();
	for(propertyIndex=0; propertyIndex<pds.length;  propertyIndex++) {
	    pd = pds[propertyIndex];
	    sb.append(parse((String)t3prod.get("property")));
	}
	return sb.toString();
    }

    public String property_type() {
	return expandArrayClass(pd.getPropertyType().getName());
    }

    /**
     * propertyIndex is only meaningful inside property_iterator's loop.
     */
    public String property_msg_name() {
	return property_name()+"Msg"+propertyIndex;
    }

    /**
     *
     * Returns the current command number and advances it.
     *
     */
    public String current_command_num() {
	// Post-increment: returns the number in use and moves on. current_command reads it without
	// advancing.
	return String.valueOf(currentCommandNum++);
    }


    public String current_command() {
	return String.valueOf(currentCommandNum);
    }
    
    public String property_name() {
	return pd.getName();
    }

    /**
     * Requires a write method, and property_get_name a read method. A read-only or write-only
     * property has null here and throws NullPointerException.
     */
    public String property_set_name() {
	return pd.getWriteMethod().getName();
     }

    public String property_get_name() {
	return pd.getReadMethod().getName();
     }

    public String property_exceptions() {
	return exceptions(pd.getWriteMethod());
     }

    public String property_set_iterator() {
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<pds.length; i++) {
	    pd = pds[i];
	    sb.append("          "+property_set_name()+"( "+property_get_name()+"() );\n");
	}
	return sb.toString();
    }

    public String property_declaration_iterator() {
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<pds.length; i++) {
	    pd = pds[i];
	    sb.append("  public "+property_type()+" "+property_name()+";\n");
	}
	return sb.toString();
    }

    public String write_property_iterator() {
	currentCommandNum = 0;
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<pds.length; i++) {
	    pd = pds[i];
	    sb.append("    case "+current_command_num()+":\n");
	    sb.append("      sos.write"+writeLookup(property_type())+"( ("+property_type()+") "+property_name()+");\n");
	    sb.append("      break;\n");
	}
	return sb.toString();
    }

    /**
     * Does not reset the counter; it continues from write_property_iterator. The property, method
     * and event write iterators must be expanded in that order within one template for the case
     * numbers to match register_commands.
     */
    public String write_method_iterator() {
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<mds.length; i++) {
	    md = mds[i];
	    sb.append("    case "+current_command_num()+":\n");
	    sb.append("      sos.writeInteger(invokeID);\n");
	    Class parms[] = md.getMethod().getParameterTypes();
	    for(int j=0; j<parms.length; j++) {
		String cp = expandType(parms[j].getName());
		String cp2 = baseConversion(cp);
		if(cp2==null) {
		    // Primitive parameters are cast to their wrapper and unwrapped: an int parameter
		    // yields ((Integer) params[0]).intValue(). Other types get a plain cast and no suffix.
		    sb.append("      sos.write"+writeLookup(parms[j].getName())+"( ((" + cp + ") params["+j+"])"+lookupConvert(cp)+");\n");
		} else {
		    sb.append("      sos.write"+writeLookup(parms[j].getName())+"( ((" + cp2 + ") params["+j+"])"+lookupConvert(cp2)+");\n");
		}
	    }
	    sb.append("      break;\n");

	    sb.append("    case "+current_command_num()+":\n");
	    sb.append("      sos.writeInteger(invokeID);\n");
	    sb.append("      sos.writeString(invoker);\n");
	    if(!method_result_type().equals("void")) {
		String cp = expandType(md.getMethod().getReturnType().getName());
		String cp2 = baseConversion(cp);
		if(cp2 != null) {
		    // A primitive result is written unboxed. For double this emits sos.writeDoubler( (
		    // (Double ) result ).doubleValue()).
		    sb.append("      sos.write"+writeLookup(cp)+"( ( (" + cp2 + " ) result ).");
		    sb.append(cp+"Value());\n");
		} else {
		    sb.append("      sos.write"+writeLookup(cp)+"( (" + cp + ") result );\n");
		}
	    }
	    sb.append("      sos.writeObject(exception);");
	    sb.append("      break;\n");
	}
	return sb.toString();
    }

    /**
     * Continues the numbering left by write_method_iterator.
     */
    public String write_event_iterator() {
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<esds.length; i++) {
	    esd = esds[i];
	    MethodDescriptor elmds[] = esd.getListenerMethodDescriptors();
	    for(int j=0; j<elmds.length; j++) {
		elmd = elmds[j];
		sb.append("    case "+current_command_num()+":\n");
		sb.append("      sos.write"+writeLookup(event_type())+"( (" + event_type()+") "+event_name()+");\n");
		sb.append("      break;\n");
	    }
	}
	return sb.toString();
    }

    public String read_property_iterator() {
	currentCommandNum = 0;
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<pds.length; i++) {
	    pd = pds[i];
	    sb.append("    case "+current_command_num()+":\n");
	    sb.append("      "+property_name()+" = (" + property_type() + ") sis.read"+writeLookup(property_type())+"();\n");
	    sb.append("      break;\n");
	}
	return sb.toString();
    }

    /**
     * Does not reset the counter; it continues from read_property_iterator, so the property,
     * method and event read iterators must be expanded in that order.
     */
    public String read_method_iterator() {
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<mds.length; i++) {
	    md = mds[i];
	    sb.append("    case "+current_command_num()+":\n");
	    sb.append("      invokeID = sis.readInteger();\n");
	    Class parms[] = md.getMethod().getParameterTypes();
	    for(int j=0; j<parms.length; j++) {
		sb.append("      params["+j+"] = "+readLookup(parms[j].getName()));
	    }
	    sb.append("      break;\n");

	    sb.append("    case "+current_command_num()+":\n");
	    sb.append("      invokeID = sis.readInteger();\n");
	    sb.append("      invoker  = sis.readString();\n");
	    String cp2 = baseConversion(md.getMethod().getReturnType().getName());
	    if(!method_result_type().equals("void")) {
		if(cp2 != null) {
		    sb.append("      result   = "+readLookup(md.getMethod().getReturnType().getName()));
		} else {
		    sb.append("      result   = "+readLookup(md.getMethod().getReturnType().getName()));
		}
	    }
	    sb.append("      exception = (Exception) sis.readObject();");
	    sb.append("      break;\n");
	}
	return sb.toString();
    }

    public String read_event_iterator() {
	StringBuffer sb = new StringBuffer();
	for(int i=0; i<esds.length; i++) {
	    esd = esds[i];
	    MethodDescriptor elmds[] = esd.getListenerMethodDescriptors();
	    for(int j=0; j<elmds.length; j++) {
		elmd = elmds[j];
		sb.append("    case "+current_command_num()+":\n");
		sb.append("      "+event_name()+" = (" + event_type() + ") "+readLookup(event_type()));
		sb.append("      break;\n");
	    }
	}
	return sb.toString();
    }

    /**
     *
     * Iterate through the methods being exported.
     *
     */
    public String method_iterator() {
	StringBuffer sb = new StringBuffer();
	for(methodIndex=0; methodIndex<mds.length; methodIndex++) {
	    md = mds[methodIndex];
	    sb.append(parse((String)t3prod.get("method")));
	}
	return sb.toString();
    }

    public String method_result_type() {
	return expandArrayClass(md.getMethod().getReturnType().getName());
    }

    public String method_return() {
	String cp = expandArrayClass(md.getMethod().getReturnType().getName());
	String cp2 = baseConversion(cp);
	if(cp2 != null) {
	    // The primitive name plus "Value" is the unboxing method: a long result becomes ((Long)
	    // t3t.getMethodResult(invokeID)).longValue(). baseConversion gives null for "void", so
	    // void is handled in the else branch.
	    return "return ( ( "+cp2+" ) t3t.getMethodResult(invokeID))."+cp+"Value();";
	} else {
	    if(cp.equals("void")) {
		return "t3t.getMethodResult(invokeID);";
	    } else {
		return "return ( "+cp+" ) t3t.getMethodResult(invokeID);";
	    }
	}
    }

    /**
     *
     * The method name
     *
     */
    public String method_name() {
	return md.getMethod().getName();
    }

    /**
     *
     * The T3 message wrapper to initall the method
     *
     */
    public String method_invoke_msg_name() {
	// methodIndex keeps names unique when overloads share a name: two "put" methods at indexes 3
	// and 4 give putInvokeMsg3 and putInvokeMsg4. It is only meaningful while method_iterator or
	// command_iterator is looping.
	return md.getMethod().getName()+"InvokeMsg"+methodIndex;
    }

    /**
     *
     * The T3 message wrapper to plug the result on the wire
     *
     */
    public String method_result_msg_name() {
	return md.getMethod().getName()+"ResultMsg"+methodIndex;
    }

    /**
     *
     * The arguments to the method
     *
     */
    public String method_args_declaration() {
        return parameters(md.getMethod());
    }

    public String method_exceptions() {
        return exceptions(md.getMethod());
    }

    public String method_args() {
	StringBuffer sb = new StringBuffer();
	Class parms[] = md.getMethod().getParameterTypes();
	for(int i=0; i<parms.length; i++) {
	    sb.append("arg"+i);
	    if(i==parms.length -1) {
	    } else {
		sb.append(", ");
	    }
	}
	return sb.toString();
    }

    public String method_set_args() {
	StringBuffer sb = new StringBuffer();
	Class parms[] = md.getMethod().getParameterTypes();
	for(int i=0; i<parms.length; i++) {
	    sb.append("      "+method_invoke_msg_name()+".params["+i+"] = "+argumentLookup(parms[i].getName(),
							      "arg"+i)+";\n");
	}
	return sb.toString();
    }

    /**
     *
     * Find out what kind of paramater is going to be returned
     *
     */
    public String return_code() {
	if(method_result_type().equals("void")) {
	    return "";
	} else {
	    return "return";
	}
    }

    /**
     * The returned text is a prefix ending in "//", which comments out the rest of the generated
     * line. Primitive results first get a default return value: false for boolean, 0 otherwise.
     */
    public String is_it_base() {
	String cp2 = baseConversion(md.getMethod().getReturnType().getName());
	if(method_result_type().equals("void")) {
	    return " //";
	} else {
	    if(cp2 != null) {
		if(cp2.equals("Boolean")) {
		    return "return false; //";
		} else {
		    return "return 0; //";
		}
	    } else {
		return "";
	    }
	}
    }

    /**
     *
     * Find out if the method is void
     *
     */
    public String is_it_void() {
	if(method_result_type().equals("void")) {
	    return " //";
	} else {
	    return "";
	}
    }

    public String method_result() {
	String cp = md.getMethod().getReturnType().getName();
	String cp2 = baseConversion(cp);
	if(cp2 != null) {
	    // Primitive results are boxed so they can be stored in result as an object.
	    return "result = new "+cp2+"( super."+method_name()+"( "+method_command_args()+" ));";
	} else {
	    if(cp.equals("void")) {
		return "super."+method_name()+"( "+method_command_args()+" );";
	    } else {
		return "result = super."+method_name()+"( "+method_command_args()+" );";
	    }
	}
    }

    public String handle_method_exceptions() {
	StringBuffer sb = new StringBuffer();
	Class exceptions[] = md.getMethod().getExceptionTypes();
	if(exceptions.length == 0) {
	    return "";
	}
	// Checks run in declaration order, so the first declared type the thrown value is an instance
	// of wins.
	for(int i=0; i<exceptions.length; i++) {
	    String cp2 = exceptions[i].getName();
	    sb.append("        if(thrown instanceof "+cp2+") throw ("+ cp2 + ") thrown;\n");
	}
	return sb.toString();
    }

    public String command_iterator() {
	currentCommandNum = 0;
	StringBuffer sb = new StringBuffer();

	for(int i=0; i<pds.length; i++) {
	    pd = pds[i];
	    sb.append(parse((String)t3prod.get("property_command")));
	}

	for(methodIndex=0; methodIndex<mds.length; methodIndex++) {
	    md = mds[methodIndex];
	    sb.append(parse((String)t3prod.get("method_command")));
	}

	for(int i=0; i<esds.length; i++) {
	    esd = esds[i];
	    MethodDescriptor elmds[] = esd.getListenerMethodDescriptors();
	    for(int j=0; j<elmds.length; j++) {
		elmd = elmds[j];
		sb.append(parse((String)t3prod.get("event_command")));
	    }
	}
	sb.append(parse((String)t3prod.get("new_command")));
	return sb.toString();
    }

    /**
     *
     * Arguments to the method
     *
     */
    public String method_command_args() {
	StringBuffer sb = new StringBuffer();
	Class parms[] = md.getMethod().getParameterTypes();
	for(int i=0; i<parms.length; i++) {
	    String cp = expandType(parms[i].getName());
	    String cp2 = baseConversion(cp);
	    if(cp2 == null) {
		sb.append("((" + cp + ") jm.params["+i+"])"+lookupConvert(cp));
	    } else {
		sb.append("((" + cp2 + ") jm.params["+i+"])"+lookupConvert(cp2));
	    }
	    if(i==parms.length -1) {
	    } else {
		sb.append(", ");
	    }
	}
	return sb.toString();
    }

    /**
     * Primitives and java.lang.String pass through unchanged because classLookup maps them to
     * another name. Any other type, including JVM array names, goes through expandArrayClass: "[I"
     * becomes "int[]", while "int" stays "int" so baseConversion can box it.
     */
    public String expandType(String input) {
	if(classLookup(input).equals(input)) {
	    return expandArrayClass(input);
	} else {
	    return input;
	}
    }

    /**
     *
     * Name of the message that instantiates a new T3 version
     * of the bean on the other side.
     *
     */
    public String new_msg_name() {
	return "newMsg";
    }

    /**
     *
     * The number of methods that are being exported.  This is *not*
     * the same as the number of commands (command iterator) since 
     * each method has two commands (command iterator) associated with
     * it.
     *
     */
    public String num_methods() {
	return String.valueOf(mds.length);
    }

    public String t3_bean_info_name() {
	return t3_bean_name()+"BeanInfo";
    }
	
    public String bean_info_name() {
	return bean_name()+"BeanInfo";
    }

    /**
     *
     * The number of commands being exported.  Not necessarily the
     * same as methods, since methods have two commands associated with
     * them.
     *
     */
    public String num_commands() {
	// Excludes the final command that register_commands and command_iterator add after the events.
	// In the example there, this returns 7, which is also that last command's number.
	int nc = 0;

	//all properties
	nc = nc + pds.length;

	//all methods, two commands each
	nc = nc + (2 * mds.length);

	//all events
	for(int i=0; i<esds.length; i++) {
	    // Side effect: leaves esd at the last event set.
	    esd = esds[i];
	    MethodDescriptor elmds[] = esd.getListenerMethodDescriptors();
	    nc = nc + elmds.length;
	}
	return String.valueOf(nc);
    }

    /**
     *
     * Builds the throws clause for the exceptions that a method
     * declares.
     *
     */
    public String exceptions(Method method) {
	StringBuffer sb = new StringBuffer();
	Class exceptions[] = method.getExceptionTypes();
	if(exceptions.length == 0) {
	    return "";
	}
	// Produces the form "throws A, B"; the empty return above covers a method that declares
	// nothing.
	sb.append("throws");
	for(int j=0; j<exceptions.length; j++) {
	    sb.append(" "+exceptions[j].getName());
	    if(j==exceptions.length -1) {
	    } else {
		sb.append(",");
	    }
	}
	return sb.toString();
    }

    /**
     *
     * This method creates base java classes so that normal 
     * Java integers, etc can move through the system that
     * they are usually passed.
     *
     */
    public String readLookup(String longarg) {
	String cp = baseConversion(longarg);
	StringBuffer retur = new StringBuffer();
	if(cp != null) {
	    // Primitives are read unboxed and rewrapped, e.g. "new Integer ( sis.readInteger() );".
	    // The text ends in a semicolon, so callers use it as a whole statement.
	    retur.append("new "+cp+" ( sis.read"+writeLookup(longarg)+"() );");
	} else {
	    retur.append("sis.read"+writeLookup(longarg)+"();");
	}
	return retur.toString();
    }

    /**
     *
     * Method to create Java arguments fron wrapped values.
     *
     */
    public String argumentLookup(String parameter, String arg) {
	String cp = baseConversion(parameter);
	// Primitive arguments are boxed so they fit the params object array: "int" with "arg0" gives
	// "new Integer ( arg0 )".
	if(cp != null) {
	    return "new "+cp+" ( "+arg+" )";
	} else {
	    return arg;
	}
    }
	
    /**
     *
     * Lookup the value to be used for that particular need.
     *
     */
    public String lookupConvert(String longarg) {
	if(longarg.equals("Boolean")) {
	    return ".booleanValue()";
	}
	if(longarg.equals("Integer")) {
	    return ".intValue()";
	}
	if(longarg.equals("Float")) {
	    return ".floatValue()";
	}
	if(longarg.equals("Double")) {
	    return ".doubleValue()";
	}
	if(longarg.equals("Long")) {
	    return ".longValue()";
	}
	if(longarg.equals("Short")) {
	    return ".shortValue()";
	}
	if(longarg.equals("Character")) {
	    return ".charValue()";
	}
	if(longarg.equals("Byte")) {
	    return ".byteValue()";
	}
	return "";
    }

    public String classLookup(String longarg) {
	if(longarg.equals("java.lang.String")) {
	    return "String";
	}
	if(longarg.equals("boolean")) {
	    return "Boolean";
	}
	if(longarg.equals("int")) {
	    return "Integer";
	}
	if(longarg.equals("short")) {
	    return "Short";
	}
	if(longarg.equals("long")) {
	    return "Long";
	}
	if(longarg.equals("double")) {
	    return "Double";
	}
	if(longarg.equals("float")) {
	    return "Float";
	}
	if(longarg.equals("char")) {
	    return "Character";
	}
	if(longarg.equals("byte")) {
	    return "Byte";
	}
	return longarg;
    }

    /**
     *
     * Suffix of the stream read/write method for a type.
     *
     */
    public String writeLookup(String longarg) {
	// Several suffixes differ from classLookup (short gives "Shorter" here, "Short" there), so the
	// two tables are not interchangeable. Any type not listed, arrays included, uses Object.
	if(longarg.equals("java.lang.String")) {
	    return "String";
	}
	if(longarg.equals("boolean")) {
	    return "Boolean";
	}
	if(longarg.equals("int")) {
	    return "Integer";
	}
	if(longarg.equals("short")) {
	    return "Shorter";
	}
	if(longarg.equals("long")) {
	    return "Longer";
	}
	if(longarg.equals("double")) {
	    return "Doubler";
	}
	if(longarg.equals("float")) {
	    return "Floater";
	}
	if(longarg.equals("char")) {
	    return "Char";
	}
	if(longarg.equals("byte")) {
	    return "Byte";
	}
	return "Object";
    }

    /**
     * Produces " int arg0, java.lang.String arg1". The argN names match those of method_args and
     * method_set_args.
     */
    public String parameters(Method method) {
	StringBuffer sb = new StringBuffer();
	Class parms[] = method.getParameterTypes();
	if(parms.length == 0) {
	    return "";
	}
	for(int j=0; j<parms.length; j++) {
	    String myReturn = expandArrayClass(parms[j].getName());
	    sb.append(" "+myReturn);
	    sb.append(" arg"+j);
	    if(j==parms.length -1) {
	    } else {
		sb.append(",");
	    }
	}
	return sb.toString();
    }

    /**
     *
     * Turns a JVM array class name such as "[[I" or "[Ljava.lang.String;"
     * into its source form ("int[][]", "java.lang.String[]").
     *
     */
    public String expandArrayClass(String longarg) {
	if(!longarg.startsWith("[")) {
	    return longarg;
	}
	StringBuffer newReturn = new StringBuffer();

	if(longarg.endsWith(";")) { //regular object
 	    // The +2 skips the last '[' and the 'L' before the class name; length()-1 drops the
 	    // trailing ';'.
 	    newReturn.append
		(longarg.substring(longarg.lastIndexOf("[") + 2,
				   longarg.length() - 1));
	} else if(longarg.endsWith("B")) {
	    newReturn.append("byte");
	} else if(longarg.endsWith("I")) {
	    newReturn.append("int");
	} else if(longarg.endsWith("S")) {
	    newReturn.append("short");
	} else if(longarg.endsWith("J")) {
	    newReturn.append("long");
	} else if(longarg.endsWith("Z")) {
	    newReturn.append("boolean");
	} else if(longarg.endsWith("D")) {
	    newReturn.append("double");
	} else if(longarg.endsWith("C")) {
	    newReturn.append("char");
	} else if(longarg.endsWith("F")) {
	    newReturn.append("float");
	}

	// All brackets lead the name, so the index of the last '[' plus one is the dimension count. An
	// unlisted element letter yields brackets only.
	for(int i=0; i < (longarg.lastIndexOf("[") + 1); i++) {
	    newReturn.append("[]");
	}
	return newReturn.toString();
    }

    /**
     *
     * Convert java base types to library types.
     *
     */
    public String baseConversion(String par) {
	// Returns null for anything other than the eight primitives, including "void" and array names.
	// Callers take null to mean no boxing.
	String cp = null;
	if(par.equals("boolean")) cp = "Boolean";
	if(par.equals("int")) cp = "Integer";
	if(par.equals("short")) cp = "Short";
	if(par.equals("long")) cp = "Long";
	if(par.equals("double")) cp = "Double";
	if(par.equals("float")) cp = "Float";
	if(par.equals("char")) cp = "Character";
	if(par.equals("byte")) cp = "Byte";
	return cp;
    }

    public static void usage() {
	System.out.println("java weblogic.beans.beanc.Main [-keepgenerated] [-verbosecodegen] [-compiler <javac path>] <class name>");
	System.exit(0);
    }

    public void parseArgs(String rargs[]) throws IllegalArgumentException {
	int numArgs = 0;

	// usage exits with status 0, both here and when no class names are given.
	if(rargs.length == 0) {
	    usage();
	}

	String fileNames[] = new String[rargs.length];

	// Flags match case-insensitively. -classpath and -d skip their value so it is not read as a
	// bean class, but both stay on the compiler's command line.
	for(int i=0; i<rargs.length; i++) {
	    
	    if (rargs[i].toLowerCase().compareTo("-keepgenerated") == 0) {
		keepGenerated = true;
		beancflags++;
	    } else if (rargs[i].toLowerCase().compareTo("-verbosecodegen") == 0) {
		verbose       = true;
		beancflags++;
	    } else if (rargs[i].toLowerCase().compareTo("-compiler") == 0 && (i + 1 < rargs.length)) {
                i++;
		compiler = rargs[i];
		// beancflags counts the tokens beanc keeps for itself, including the compiler path, so
		// main can size the compiler command line. Pass-through switches are not counted.
		beancflags += 2;
	    } else if ((rargs[i].toLowerCase().compareTo("-shared") == 0) ) {
		shared = true;
		beancflags++;
//They are currently ignoring these values for compilation
            } else if ( (rargs[i].toLowerCase().compareTo("-g") == 0) ||
                        (rargs[i].toLowerCase().compareTo("-o") == 0) ||
                        (rargs[i].toLowerCase().compareTo("-debug") == 0) ||
                        (rargs[i].toLowerCase().compareTo("-nowarn") == 0) ||
			    (rargs[i].toLowerCase().compareTo("-verbose") == 0)) {
	      //Compile switches will go thru directly			    
	    } else if ( (rargs[i].toLowerCase().compareTo("-classpath") == 0) ) {
		 //Path to the classes
                i++;
	    } else if ( (rargs[i].toLowerCase().compareTo("-nowrite") == 0) ||
			(rargs[i].toLowerCase().compareTo("-deprecation") == 0)) {
	      //Compile switches will go thru directly			    
	    } else if ( (rargs[i].toLowerCase().compareTo("-d") == 0) ) {
		 //Path to the output of the classes
                i++;
	    } else if ( rargs[i].toLowerCase().startsWith("-j")) {
		 //Path to the output will be passed along from their input
	    } else {
		// An empty argument throws StringIndexOutOfBoundsException here. Anything not starting
		// with '-' is taken as a bean class name.
		if (rargs[i].charAt(0) == '-') {
		    throw new  IllegalArgumentException("Unknown argument: " + rargs[i]);
		} else {
                                String fileStr = new String(rargs[i]);
                                fileNames[numArgs++] = fileStr; //a bean class name
		}
	    }
	} //for loop

	if (numArgs == 0) {
	    usage();
	}

	//Now stuff everything into the appropriate array
	classes = new String[numArgs];
	int j = numArgs;
	for(int i=0; i<j; i++) {
	  classes[i] = fileNames[i];
	}
    }

    /**
     * Turns the checked exception into an unchecked error so the lookup can sit inside an
     * expression.
     */
    static Class loadClass(String classname){
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    //cached java.lang.Object class, the introspection stop class
    static Class objectClass;
}
