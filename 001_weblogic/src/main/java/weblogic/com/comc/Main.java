/*
 * Generates Java wrapper sources and runs external build tools for each COM object file named on
 * the command line. main builds a Main, whose constructor parses the options, and then calls
 * generateStubs. generateStubs loads the rule texts from the impl.j resource and, for each object,
 * runs the jactivex and jvc rules, then createRemoteClasses, and then, depending on the options,
 * jvc2, rmic once per stub class, and regsvr. createRemoteClasses drains a queue of package
 * directories: analyzePackage writes an Impl source and an interface source for each interface
 * class it finds, and checkMethod can append more packages to that queue. The public String
 * accessors read shared fields for the current object, interface, method and impl, which the loops
 * set before each parse call, so their results depend on where the run is.
 */
package weblogic.com.comc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.utils.Executable;
import weblogic.utils.Getopt;
import weblogic.utils.StringUtils;
import weblogic.utils.classes.CodeGenerator;

/**
 * parse and processProductionRules are inherited from CodeGenerator, and expandArrayClass is
 * overridden at the end of this class.
 */
public class Main extends CodeGenerator {

  /**
   * The exit status is 1 when generateStubs reports a failure and 0 otherwise, so a calling script
   * can test the result.
   */
  public static void main(String[] args) {
    if(!new Main(args).generateStubs()) {
      System.exit(1);
    }
    System.exit(0);
  }

  public String compilerName() { return "comc"; }

  /**
   * The generic setup entry point is refused; generation runs only through generateStubs.
   */
  public void setup(String outputDir) {
    throw new Error("Not a standard compiler");
  }

  /**
   * Holds the cached simple name of the object or package being processed. comobjectname() fills
   * it lazily, and createRemoteClasses and generateStubs overwrite it as they move between
   * packages.
   */
  private String comobjectname;
  private String classTarget;
  private String classPath;
  protected boolean verbose;
  private boolean nothreads;
  private String[] comObjects;
  private boolean register;
  private boolean nojactivex;
  private boolean nobridge;
  private boolean nostubs;
  private boolean nobuild;
  private boolean oldversion;

  /**
   * Returns an empty string when -nothreads is given and a fixed switch string otherwise;
   * oldversion() below follows the same pattern.
   */
  public String threads() { if(nothreads) return ""; else return "/X:m-"; }
  public String oldversion() { if(oldversion) return ""; else return "/x-"; }
  public String classdir() { return classTarget; }
  /**
   * Takes the file name after the last separator, or the whole path if there is none, drops its
   * last four characters (a three-letter extension and its dot) and lowercases it. For example,
   * with '\' as the separator, C:\libs\Excel.tlb gives excel.
   */
  public String comobjectname() {
    if(comobjectname == null) {
      int lastSlash = comobject().lastIndexOf(File.separatorChar);
      comobjectname = comobject().substring(lastSlash == -1 ? 0:lastSlash+1, comobject().length()-4).toLowerCase();
    }
    return comobjectname;
  }
  public String comobject() { return currentComObject; }
  public String classpath() { return "\""+classPath+"\""; }
  public String classtarget() { return classTarget + File.separator + "weblogic" + File.separator + "com" + File.separator + comobjectname() + File.separator + "*.java"; }
  public String remoteclasstarget() { 
    return classTarget + File.separator + "weblogic" + File.separator + "com" + File.separator + "remote" + File.separator + comobjectname() + File.separator + "*.java"; 
  }
  /**
   * Maps each analyzed interface into the remote package with an Impl suffix, separated by single
   * spaces with none at the end. For example, weblogic.com.excel.Range gives
   * weblogic.com.remote.excel.RangeImpl.
   */
  public String remoteclasses() {
    StringBuffer buf = new StringBuffer();
    Enumeration e = remoteClasses.elements();
    while(e.hasMoreElements()) {
      String remote = (String)e.nextElement();
      String impl = "weblogic.com.remote."+remote.substring("weblogic.com.".length());
      buf.append(impl+"Impl" + (e.hasMoreElements()?" ":""));
    }
    return buf.toString();
  }

  /**
   * currentImpl is set from stubClasses by the rmic loop in generateStubs, so this only has a
   * meaning during that loop.
   */
  public String currentimpl() {
    return "weblogic.com.remote."+currentImpl.substring("weblogic.com.".length())+"Impl";
  }

  /**
   * With no arguments, or with -help, the usage text goes to stderr and the VM exits with 0 before
   * any field is set. The output directory defaults to "." and the class path defaults to the
   * java.class.path property.
   */
  private Main(String[] args) {

    String[] bools = new String[]{"nothreads","verbose","register","nobridge","nojactivex","nobuild","nostubs", "oldversion", "help"};
    String[] strs = new String[]{"d", "classpath"};
    Getopt optionArgs = new Getopt(args, bools, strs);

    if (args.length == 0 || optionArgs.hasOption("help")) {
      System.err.println("You must have Microsoft Java SDK 2.01 or higher");
      System.err.println("installed and in your path to use this compiler.");
      System.err.println("Your CLASSPATH must contain com.ms.com.IUnknown.");
      System.err.println();
      System.err.println("jview weblogic.comc [options] [*.tlb, *.olb, *.ocx, *.dll or *.exe]");
      System.err.println(" -help              This information");
      System.err.println(" -verbose           Debugging information while running (false)");
      System.err.println(" -classpath [path]  Classpath for compilers (%CLASSPATH%)");
      System.err.println(" -d [target dir]    Top level target directory for classes (.)");
      System.err.println(" -nothreads         Single threaded COM object");
      System.err.println(" -register          Register the COM object");
      System.err.println(" -nojactivex        Don't run jactivex");
      System.err.println(" -nobridge          Don't build the RMI bridge to COM");
      System.err.println(" -nobuild           Disable compilation of the remote classes");
      System.err.println(" -nostubs           Don't build the RMI stubs");
      System.err.println(" -oldversion        If you are using < SDK 3.1, upgrade!");
      System.err.println(" (c) 1998 WebLogic, Inc.");
      System.exit(0);
    }

    this.classTarget = optionArgs.getStringOption("d", ".");
    this.classPath = optionArgs.getStringOption("classpath", System.getProperty("java.class.path"));
    this.verbose = optionArgs.getBooleanOption("verbose", false);
    this.nothreads = optionArgs.getBooleanOption("nothreads", false);
    this.register = optionArgs.getBooleanOption("register", false);
    this.nojactivex = optionArgs.getBooleanOption("nojactivex", false);
    this.nobridge = optionArgs.getBooleanOption("nobridge", false);
    this.nostubs = optionArgs.getBooleanOption("nostubs", false);
    this.nobuild = optionArgs.getBooleanOption("nobuild", false);
    this.oldversion = optionArgs.getBooleanOption("oldversion", false);
    
    comObjects = optionArgs.params;
  }

  /**
   * Holds the dotted names of the packages already queued, starting with the top-level package, so
   * that checkMethod never queues a package twice.
   */
  private Vector usedpackages = new Vector();
  private String currentComObject;
  /**
   * Holds the qualified name of each analyzed interface, without duplicates. It is the source for
   * remoteclasses, returnwrapper and queryinterface, and it is copied into stubClasses.
   */
  protected Vector remoteClasses = new Vector();
  protected Vector stubClasses;
  private String currentInterface;
  private Hashtable interfaceProdRules;
  private Hashtable implProdRules;
  private Method currentMethod;
  private String currentSource;
  /**
   * Work queue of package directories, consumed from the front by createRemoteClasses.
   */
  private Vector packages = new Vector();

  /**
   * Returns false as soon as the rules cannot be loaded, a tool fails or createRemoteClasses
   * fails. Objects after the failing one are not processed.
   */
  protected boolean generateStubs() {

    int co;
    try {
      implProdRules = new Hashtable();
      // The rules are loaded once and shared by every COM object in the loop below.
      InputStream in = this.getClass().getResourceAsStream("impl.j");

      if(in == null) {
        throw new FileNotFoundException("Production rule file = impl.j");
      }
      BufferedReader r = new BufferedReader(new InputStreamReader(in));
      processProductionRules(r, implProdRules);
      r.close();
    } catch(Exception e) {
      e.printStackTrace();
      return false;
    }

    for(co=0;co<comObjects.length;co++) {
      currentComObject = comObjects[co];
      // The cached names and the package lists are derived from the previous object, so they are
      // cleared before the next object's accessors run.
      comobjectname = null;
      remoteimplutilitiesname = null;
      utilitiespackage = null;
      packages.removeAllElements();
      usedpackages.removeAllElements();
      String out = null;

      String command;

      Executable exec = new Executable();

      if(!nojactivex) {
        command = (String)implProdRules.get("jactivex");
        // Each rule text loses its last character and is trimmed before parse fills it in. The
        // result is split on spaces into the argument array for Executable.
        command = parse(command.substring(0, command.length()-1).trim());
        if(verbose) System.err.println(command);
        if(!exec.exec(StringUtils.splitCompletely(command, " "))) {
          System.err.println("Failed to execute: "+command);
          return false;
        }
  
        command = (String)implProdRules.get("jvc");
        command = parse(command.substring(0, command.length()-1).trim());
        if(verbose) System.err.println(command);
        if(!exec.exec(StringUtils.splitCompletely(command, " "))) {
          System.err.println("Failed to execute: "+command);
          return false;
        }
      }

      // This must run before jvc2 and rmic, because it fills usedpackages and stubClasses.
      if(!createRemoteClasses()) return false;
      
      if(!nobuild) {
        if(!nobridge || !nostubs) {
          // The first used package is the top-level one seeded by createRemoteClasses, so this
          // restores its simple name, for example weblogic.com.excel gives excel. That name may
          // have been left pointing at the last package analyzed.
          comobjectname = (String)usedpackages.elements().nextElement();
          comobjectname = comobjectname.substring(comobjectname.lastIndexOf(".")+1);
          command = (String)implProdRules.get("jvc2");
          command = parse(command.substring(0, command.length()-1).trim());
          if(verbose) System.err.println(command);
          if(!exec.exec(StringUtils.splitCompletely(command, " "))) {
            System.err.println("Failed to execute: "+command);
            return false;
          }
        }
      }

      // stubClasses is assigned only when the bridge was built, and this condition requires the
      // same.
      if(!nostubs && !nobridge) {
        Enumeration stubs = stubClasses.elements();
        while(stubs.hasMoreElements()) {
          // The rmic rule reads currentImpl through currentimpl(), so it is set before each parse
          // call.
          currentImpl = (String)stubs.nextElement();
          command = (String)implProdRules.get("rmic");
          command = parse(command.substring(0, command.length()-1).trim());
          if(verbose) System.err.println(command);
          if(!exec.exec(StringUtils.splitCompletely(command, " "))) {
            System.err.println("Failed to execute: "+command);
            return false;
          }
        }
      }

      if(register) {
        command = (String)implProdRules.get("regsvr");
        command = parse(command.substring(0, command.length()-1).trim());
        if(verbose) System.err.println(command);
        if(!exec.exec(StringUtils.splitCompletely(command, " "))) {
          System.err.println("Failed to execute: "+command);
          return false;
        }
      }
    }

    return true;
  }

  public String packagename() {
    return "weblogic.com.remote."+comobjectname();
  }

  public String remoteinterfacename() {
    return interfacename();
  }

  public String interfacename() {
    return currentInterface;
  }

  public String qualifiedinterfacename() {
    return "weblogic.com."+comobjectname()+"."+interfacename();
  }

  /**
   * Falls back to the qualified interface name when no impl class is registered for it.
   */
  public String qualifiedimplname() {
    String ret = "weblogic.com."+comobjectname()+"."+interfacename();
    String impl = getImplClass(ret);
    if(impl == null) return ret;
    return impl;
  }

  /**
   * Emits the interfacemethod rule once per declared method of the current interface class. A
   * non-interface class yields an empty string. A load failure is printed, and the text built up
   * to that point is returned.
   */
  public String interfacemethods() {
    StringBuffer buf = new StringBuffer();
    try {
      Class cls = Class.forName("weblogic.com."+comobjectname()+"."+interfacename());

      if(!cls.isInterface()) return buf.toString();
  
      Method m[] = cls.getDeclaredMethods();
      for (int i = 0; i < m.length; i++) {
        currentMethod = m[i];
        buf.append(parse((String)implProdRules.get("interfacemethod")));
      }
    } catch(Throwable t) {
      t.printStackTrace();
    }

    return buf.toString();
  }

  private Hashtable interfaceimpls = new Hashtable();
  private Hashtable implsinterface = new Hashtable();
  private Hashtable packageinterfaceimpls = new Hashtable();

  /**
   * Keeps maps in both directions between an interface name and its impl class name, so that
   * lookups in returntype, methodsig and methodcall can replace an impl with its interface. It
   * returns the impl previously mapped to the interface, or null.
   */
  public Object putInterface(String interfaceName, String implName) {
    if(verbose) System.out.println(implName+" implements "+interfaceName);
    Object out = interfaceimpls.put(interfaceName, implName);
    packageinterfaceimpls.put(interfaceName, "weblogic.com.remote."+comobjectname()+"."+implName);
    implsinterface.put(implName, interfaceName);
    return out;
  }

  public String getImplClass(String interfaceName) {
    return (String)interfaceimpls.get(interfaceName);
  }

  public String getInterface(String implName) {
    return (String)implsinterface.get(implName);
  }

  private boolean extended(String ext) {
    if(ext.lastIndexOf(".") == -1) ext = packagename()+"."+ext;
    if(verbose) System.out.println("Checking "+ext+": "+getImplClass(ext));
    if(getImplClass(ext) == null) return false;
    return true;
  }
  private boolean extended;

  public String extension() {
    return "/* COM Interface: " + currentInterface + " */ ";
  }

  private String remoteimplutilitiesname;
  private String remoteimplutilitiesfilename;
  private String utilitiespackage;

  public String remoteimplutilitiesname() {
    // Computed once per COM object and cached; the call at the start of createRemoteClasses fixes it to the
    // top-level object's package before the package loop reassigns comobjectname.
    // utilitiespackage() returns null until this has run.
    if(remoteimplutilitiesname == null) {
      utilitiespackage = "weblogic.com.remote." + comobjectname();
      remoteimplutilitiesname = utilitiespackage + ".Utilities";
    }
    return remoteimplutilitiesname;
  }

  public String remoteimplutilitiesfilename() {
    return "Utilities";
  }

  public String utilitiespackage() {
    return utilitiespackage;
  }

  /**
   * Returns null when no impl class is registered for the current interface.
   */
  public String implname() {
    return getImplClass("weblogic.com."+comobjectname()+"."+interfacename());
  }

  public String remoteimplname() {
    return remoteinterfacename() + "Impl";
  }

  /**
   * The wrapconstructor rule is always emitted. The implconstructor and bind rules are added only
   * when the current interface has a registered impl class.
   */
  public String constructors() {
    StringBuffer buf = new StringBuffer();

    buf.append(parse((String)implProdRules.get("wrapconstructor")));

    try {
      String ret = getImplClass("weblogic.com."+comobjectname()+"."+interfacename());
      if(ret == null) return buf.toString();

      buf.append(parse((String)implProdRules.get("implconstructor")));
      buf.append(parse((String)implProdRules.get("bind")));
    } catch(Exception ex) {
    }
    return buf.toString();
  }

  /**
   * Works like interfacemethods, but only for public methods and with the method rule. It also
   * calls checkMethod, so the packages of return and parameter types get queued.
   */
  public String methods() {
    StringBuffer buf = new StringBuffer();
    try {
      Class cls = Class.forName("weblogic.com."+comobjectname()+"."+interfacename());

      if(!cls.isInterface()) return buf.toString();

      Method m[] = cls.getDeclaredMethods();
      for (int i = 0; i < m.length; i++) {
        currentMethod = m[i];
        if(Modifier.isPublic(currentMethod.getModifiers())) {
          buf.append(parse((String)implProdRules.get("method")));
          checkMethod(currentMethod);
        }
      }
    } catch(Throwable t) {
      t.printStackTrace();
    }

    return buf.toString();
  }

  /**
   * Returns null for java.*, com.ms.com.* and array descriptors. A name without a dot, such as
   * int, makes substring throw, so it also yields null. weblogic.com.excel.Range gives
   * weblogic.com.excel.
   */
  private String getPackage(String clsName) {
    if((clsName.startsWith("java."))
       || (clsName.startsWith("com.ms.com."))
       || (clsName.startsWith("["))) return null;

    try {
      return clsName.substring(0, clsName.lastIndexOf("."));
    } catch(Exception ex) {
      return null;
    }
  }

  /**
   * Each newly seen package is added to usedpackages and, as a directory under classdir, to
   * packages. If this runs while createRemoteClasses is draining that queue, a later pass of its
   * loop handles the new entry.
   */
  private void checkMethod(Method m) {
    String pack = getPackage(m.getReturnType().getName());

    if(pack != null && !usedpackages.contains(pack)) {
      if(verbose) System.out.println("Added package: "+pack);
      packages.addElement(new File(classdir() + File.separator 
                                 + pack.replace('.', File.separatorChar)));
      usedpackages.addElement(pack);
    }

    Class parms[] = m.getParameterTypes();

    for(int i=0;i<parms.length;i++) {
      pack = getPackage(parms[i].getName());

      if(pack != null && !usedpackages.contains(pack)) {
        if(verbose) System.out.println("Added package: "+pack);
        packages.addElement(new File(classdir() + File.separator 
                                   + pack.replace('.', File.separatorChar)));
        usedpackages.addElement(pack);
      }
    }

  }

  private String currentImpl;

  /**
   * After array expansion, an impl class name is replaced by its interface. Then any weblogic.com
   * type other than Variant is moved into the remote package, for example weblogic.com.excel.Range
   * gives weblogic.com.remote.excel.Range.
   */
  public String returntype() {
    String clsName = expandArrayClass(currentMethod.getReturnType().getName());
    String implName = getInterface(clsName);
    if(implName != null) clsName = implName;
    if((clsName.startsWith("weblogic.com.")) && (!clsName.equals("weblogic.com.Variant"))
       && (!clsName.startsWith("weblogic.com.Variant[")) )
      clsName = "weblogic.com.remote." + clsName.substring("weblogic.com.".length());
    // IUnknown is not under weblogic.com, so it reaches this point unchanged and becomes Object.
    // methodbody relies on this to pick wrappedmethodbody.
    if(clsName.equals("com.ms.com.IUnknown")) return "Object";
    return clsName;
  }

  /**
   * Builds a parameter list of the form name(T0 arg0, T1 arg1). The interface lookup uses the
   * element type, with any brackets removed.
   */
  public String methodsig() {
    StringBuffer b = new StringBuffer();
    b.append(currentMethod.getName() +"(");
    Class parms[] = currentMethod.getParameterTypes();
    for (int i = 0; i < parms.length; i++) {
      String clsName = expandArrayClass(parms[i].getName());
      int ix = clsName.indexOf("[");
      String implName = getInterface(clsName.substring(0, ix==-1?clsName.length():ix));
      if(implName != null) clsName = implName;
      // Class.getModifiers reports every array class as final, so array parameters are never moved
      // into the remote package here.
      if((clsName.startsWith("weblogic.com.")) && (!Modifier.isFinal(parms[i].getModifiers())) )
        clsName = "weblogic.com.remote." + clsName.substring("weblogic.com.".length());
      b.append(clsName + " arg" + i);
      if (i != parms.length -1) b.append(", ");
    }
    b.append(")");
    return b.toString();
  }

  /**
   * A COM Variant argument is converted through weblogic.com.Variant.createVariant. A non-final
   * weblogic.com argument is unwrapped from its Impl, for example (weblogic.com.excel.Range)
   * ((weblogic.com.remote.excel.RangeImpl)arg0).getImpl(). Any other argument is passed as it is.
   */
  private void methodcall(StringBuffer b, Class[] parms) {
    b.append("comimpl." + currentMethod.getName() + "(");
    for (int i = 0; i < parms.length; i++) {
      if(parms[i].getName().equals("com.ms.com.Variant")) {
        b.append("(com.ms.com.Variant) weblogic.com.Variant.createVariant(");
      }
      if(parms[i].getName().startsWith("weblogic.com.") && (!Modifier.isFinal(parms[i].getModifiers())) ) {
        String impl = parms[i].getName();
        String impl2 = getInterface(impl);
        if(impl2 != null) impl = impl2;
        b.append("(" + parms[i].getName() + ") " + "((weblogic.com.remote."+impl.substring("weblogic.com.".length())+"Impl)arg" + i + ").getImpl()");
      } else b.append("arg" + i);
      if(parms[i].getName().equals("com.ms.com.Variant")) {
        b.append(")");
      }
      if (i != parms.length -1) b.append(", ");
    }
    b.append(")");
  }

  private void voidmethodbody(StringBuffer b, Class[] parms) {
    methodcall(b, parms);
    b.append(";");
  }

  private void variantmethodbody(StringBuffer b, Class[] parms) {
    b.append("return new weblogic.com.Variant(");
    methodcall(b, parms);
    b.append(");");
  }

  private void wrappedmethodbody(StringBuffer b, Class[] parms) {
    b.append("return " + remoteimplutilitiesname() + ".wrapReturnValue(");
    methodcall(b, parms);
    b.append(");");
  }

  private void commethodbody(StringBuffer b, Class[] parms) {
    String clsName = returntype();
    // The local variable takes the raw return type name rather than the remote one, so that it
    // matches what the COM call returns.
    b.append(currentMethod.getReturnType().getName() + " comReturnObject = ");
    methodcall(b, parms);
    b.append("; if(comReturnObject == null) return null; ");

    // A return type outside the remote package is loaded, and if it is a class, the first
    // interface it implements in this object's package picks the Impl. An unloadable name raises
    // Error, which methods() catches and prints, ending that interface's method list there.
    if(clsName.startsWith("weblogic.com.remote.")) {
      b.append("return new " + clsName + "Impl(");
    } else {
      try {
        Class cls = Class.forName(clsName);
        if(!cls.isInterface()) {
          String nam = cls.getName();
          Class interfaces[] = cls.getInterfaces();
          for(int i=0;i<interfaces.length;i++) {
            String inam = interfaces[i].getName();
            if(inam.startsWith("weblogic.com."+comobjectname()+".")) {
              String cname = "weblogic.com.remote."+inam.substring("weblogic.com.".length());
              clsName = cname;
              break;
            }
          }
        }
        b.append("return new " + clsName + "Impl(");
      } catch(Exception ex) {
        if(clsName.startsWith("weblogic.com.remote.")) b.append("return new " + clsName + "Impl(");
        else throw new Error("This should exist: "+clsName);
      }
    }
    b.append("comReturnObject);");
  }

  /**
   * Variant is tested before the general weblogic.com prefix, because weblogic.com.Variant also
   * starts with that prefix and would otherwise be wrapped as an Impl.
   */
  public String methodbody() {
    StringBuffer b = new StringBuffer();
    Class parms[] = currentMethod.getParameterTypes();
    if(returntype().equals("void")) {
      voidmethodbody(b, parms);
    } else if(returntype().equals("weblogic.com.Variant")) {
      variantmethodbody(b, parms);
    } else if((returntype().equals("com.ms.com.IUnknown")) || (returntype().equals("java.lang.Object"))
              || (returntype().equals("Object"))) {
      wrappedmethodbody(b, parms);
    } else if(returntype().startsWith("weblogic.com.")) {
      commethodbody(b, parms);
    } else {
      b.append("return ");
      methodcall(b, parms);
      b.append(";");
    }
    return b.toString();
  }

  /**
   * Emits one instanceof test per remote class, in the order the classes were registered. An
   * object that implements several of them gets the first matching wrapper.
   */
  public String returnwrapper() {
    StringBuffer buf = new StringBuffer();
    Enumeration e = remoteClasses.elements();
    while(e.hasMoreElements()) {
      String remote = (String)e.nextElement();
      String impl = "weblogic.com.remote."+remote.substring("weblogic.com.".length());
      buf.append("    if(o instanceof "+remote+") return new "+ impl +"Impl( ("+remote+") o);\n");
    }
    return buf.toString();
  }

  /**
   * Matches the requested interface by exact class name equality, in the same order as
   * returnwrapper.
   */
  public String queryinterface() {
    StringBuffer buf = new StringBuffer();
    Enumeration e = remoteClasses.elements();
    while(e.hasMoreElements()) {
      String remote = (String)e.nextElement();
      String impl = "weblogic.com.remote."+remote.substring("weblogic.com.".length());
      buf.append("      if(interfaceType.getName().equals(\""+remote+"\")) return new "+ impl +"Impl( ("+remote+") comObject);\n");
    }
    return buf.toString();
  }

  /**
   * Returns false on any exception, including a failed package scan. A jvc failure for a dependent
   * package also returns false.
   */
  public boolean createRemoteClasses() {
    try {
      PrintWriter out = null;

      File base = new File(classdir() + File.separator + "weblogic" + File.separator + "com");
      File source = new File(base, comobjectname());
      File compileTarget = source;
      File sourceDir = new File(new File(base, "remote"), comobjectname());
      File sourceCompileTarget = sourceDir;

      // Fixes the utilities name to the top-level package before the loop changes comobjectname.
      remoteimplutilitiesname();

      sourceDir.mkdirs();
      String packageName = comobjectname(); 

      // Seeding both lists with the top-level package means checkMethod cannot queue it again.
      packages.addElement(source);
      usedpackages.addElement("weblogic.com."+comobjectname());

      // build impls from package interfaces
      if(!nobridge) {
        int packagens=0;

        while(packages.size() != 0) {
          source = (File)packages.elementAt(0);
          comobjectname = source.getName();
          sourceDir = new File(new File(base, "remote"), comobjectname());
          sourceDir.mkdirs();
          // This is an identity comparison: only the File seeded above is skipped. Dependent
          // packages are compiled with jvc before they are scanned.
          if(source != compileTarget) {
            String command;
            command = (String)implProdRules.get("jvc");
            command = parse(command.trim());
            if(verbose) System.err.println(command);
            // With -nobuild the command is still built and printed when verbose, but it is not
            // run.
            if(!nobuild) {
              Executable exec = new Executable();
              if(!exec.exec(StringUtils.splitCompletely(command, " "))) {
                System.err.println("Failed to execute: "+command);
                return false;
              }
            }
          }
          analyzePackage(source, sourceDir);
          packages.removeElementAt(0);
          packagens++;
        }

        // The copy is taken after every queued package has been analyzed, so rmic covers the
        // interfaces from all of them.
        stubClasses = (Vector)remoteClasses.clone();

        // When more than one package was processed, the top-level package is analyzed again with
        // its own name restored. Its files are then regenerated with the maps and remoteClasses
        // gathered from every package.
        if(packagens > 1) {
          comobjectname = packageName;
          analyzePackage(compileTarget, sourceCompileTarget);
        }

        // The Utilities source is always written into the top-level remote directory, whatever
        // package was processed last.
        String utilname = remoteimplutilitiesfilename();
        String utilfile = sourceCompileTarget + File.separator + utilname + ".java";
        if(verbose) System.err.println("Utilities Class: "+utilfile);

        out = new PrintWriter(new FileWriter(utilfile));
        out.println(parse((String)implProdRules.get("utilities")));
        out.close();
      }
    } catch(Exception e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  /**
   * currentInterface must be set before each parse call, because the rule accessors read it.
   * File.list returns null for a path that is not a directory, and the resulting exception ends
   * createRemoteClasses with false.
   */
  public void analyzePackage(File source, File remoteSourceBase) throws Exception {
    PrintWriter out;
    if(verbose) System.err.println("Searching "+source +" for interfaces");
    String list[] = source.list(new InterfaceFilter(this));
    for(int i=0;i<list.length;i++) {
      // strip the ".class" suffix
      currentInterface = list[i].substring(0, list[i].length()-6);
      if(verbose) System.err.println("Analyzing: "+currentInterface);
      if(!remoteClasses.contains(qualifiedinterfacename())) remoteClasses.addElement(qualifiedinterfacename());

      // Each interface yields two files in the remote directory, Impl.java from the main rule and
      // a same-named .java from the interface rule, overwriting any earlier output.
      out = new PrintWriter(new FileWriter(new File(remoteSourceBase, currentInterface + "Impl.java")));
      out.println(parse((String)implProdRules.get("main")));
      out.close();

      out = new PrintWriter(new FileWriter(new File(remoteSourceBase, currentInterface + ".java")));
      out.println(parse((String)implProdRules.get("interface")));
      out.close();
      extended = false;
    }
  }

  /**
   * After the inherited expansion, a com.ms.com.Variant prefix becomes weblogic.com.Variant and
   * any suffix is kept, for example com.ms.com.Variant[] gives weblogic.com.Variant[].
   */
  public String expandArrayClass(String clsName) {
    clsName = super.expandArrayClass(clsName);
    String beginning = "com.ms.com.Variant";
    String replaceWith = "weblogic.com.Variant";
    if(clsName.startsWith(beginning)) {
      String newname = replaceWith;
      if(clsName.length() != beginning.length()) {
        newname = newname + clsName.substring(beginning.length());
      }
      clsName = newname;
    }
    return clsName;
  }
}
