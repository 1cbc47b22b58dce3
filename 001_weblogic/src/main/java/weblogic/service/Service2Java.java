/*
 * Generates one Java service stub source per named concrete remote class, and writes beside it a
 * serialized deployment descriptor holding the clustering options given on the command line. The
 * constructor registers the options, extractOptionValues copies their parsed values into fields,
 * and outputs builds one Output per class, writing the descriptor file at once. Before the
 * "ServiceStub.j" template is expanded for an Output, prepare stores it in currentOutput, and the
 * template calls back into the public String methods, which read that Output's descriptor.
 * stubMethods and methodSignatureIterator walk the remote methods and set the shared per-method
 * fields (method, methodSigName, the exception flags), so the per-method callbacks see a valid
 * method only during those loops.
 */
package weblogic.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.rmi.extensions.MethodDefinitionException;
import weblogic.rmi.extensions.NonRemoteClassException;
import weblogic.rmi.internal.Utilities;
import weblogic.rmi.rmic.BasicCodegenDescriptor;
import weblogic.utils.Getopt2;
import weblogic.utils.StringUtils;
import weblogic.utils.compiler.BadOutputException;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/**
 * Extension to the standard WebLogic rmi compiler (RMI).
 * <BR>
 * This compiler takes a single regular java class, extracts the
 * remote interfaces that it implements, and generates a service
 * stub class.  The stub implements the same interface(s) as the
 * generated remote class.
 * <BR>
 * The class to pass to this compiler must implement at least
 * one remote interface.
 */
public class Service2Java extends CodeGenerator {
  private static final boolean debug = false;
  /**
   * Constant false, so verbose() always gives the template the text "false".
   */
  private static final boolean verbose = false;
  
  /**
   * Each name serves both as the command-line option registered in the constructor and as the key
   * read back in extractOptionValues.
   */
  public static final String CLUSTERABLE = "clusterable";
  public static final String REPLICATED = "replicated";
  public static final String REPLICA_AWARE = "replicaAware";
  public static final String LOAD_ALGORITHM = "loadAlgorithm";
  public static final String CALL_ROUTER="callRouter";
  public static final String REPLICA_HANDLER = "replicaHandler";
  public static final String NO_FAIL_OVER = "noFailOver";
  public static final String NO_LOAD_BALANCING = "noLoadBalancing";
  public static final String REPLICA_LIST_REFRESH_INTERVAL =
    "replicaListRefreshInterval";
  public static final String STICK_TO_FIRST_SERVER = "stickToFirstServer";
  public static final String METHODS_ARE_IDEMPOTENT = "methodsAreIdempotent";
  public static final String PROPAGATE_ENVIRONMENT= "propagateEnvironment";
  
  /**
   * Loaded by name so that a failed lookup leaves it null instead of failing class loading;
   * stubMethods checks for null before using it.
   */
  public static Class javaRemoteExceptionClass = null;
  static {
    try {
      javaRemoteExceptionClass
        = Class.forName("java.rmi.RemoteException");
    } catch (Exception e) {
      // ignore
    }
  }

  /**
   * Constructor.  Adds service-specific options to the command-line syntax.
   *
   */
  public Service2Java (Getopt2 g)
  {
    super(g);
    // addFlag registers an option without a value, while addOption takes a value whose placeholder
    // is the second argument.
    g.addFlag(CLUSTERABLE,
          "Marks as clusterable.  A clusterable rmi service is one " +
          "that can be hosted by multiple servers in a WebLogic " +
          "cluster.  Each hosting object, or replica, is bound " +
          "into the naming service under a common name.  " +
          "When the service stub is retrieved from the naming service, " +
          "it contains a replica-aware reference that " +
          "maintains the list of replicas and performs load-balancing " +
          "and fail-over between them.");
    // With these aliases, -replicated and -replicaAware mean the same as -clusterable.
    g.addAlias(REPLICATED, CLUSTERABLE);
    g.addAlias(REPLICA_AWARE, CLUSTERABLE);

    g.addOption(LOAD_ALGORITHM, "algorithm",
          "May only be used in conjuction with -clusterable.  " +
          "Specifies a service specific algorithm to use for " +
          "load-balancing and failover.  By default all clustered " +
          "services use the algorithm specified by the " +
          "weblogic.cluster.loadAlgorithm server property.  " +
          "Use this flag to specify a specific algorithm for this " +
          "service.  <algorithm> must be one of the following: " +
          "round-robin, random, or weight-based.");
    g.addOption(CALL_ROUTER, "callRouterClass",
          "May only be used in conjuction with -clusterable.  " +
          "Specifies the class to be used for routing method " + 
          "calls.  This class must implement " +
          weblogic.rmi.extensions.CallRouter.class.getName() + ".  If " +
          "specified, an instance of this class will be called before each " +
          "method call and be given the opportunity to choose a server to " +
          "route to based on the method parameters.  It either returns a " +
          "server name or null indicating that the current load algorithm " +
          "should be used to pick the server.");
     g.addOption(REPLICA_HANDLER, "replicaHandlerClassName",
          "Specifies a custom replica handler class.  This class, " +
          "which must implement " +
          "the weblogic.service.ReplicaHandlerInterface, will be " +
          "used by the stub to handle fail-over and load balancing.");
    g.markPrivate(REPLICA_HANDLER);
    
    g.addFlag(NO_FAIL_OVER,
          "May only be used in conjuction with -clusterable.  " +
          "Disables automatic failover.");
    g.markPrivate(NO_FAIL_OVER);
    
    g.addFlag(NO_LOAD_BALANCING,
          "May only be used in conjuction with -clusterable.  " +
          "Disables automatic load-balancing.");
    g.markPrivate(NO_LOAD_BALANCING);

    g.addFlag(PROPAGATE_ENVIRONMENT,
          "May only be used in conjuction with -clusterable.  " +
          "Enables propagation of JNDI environment to objects returned " +
          "by this object.  This is useful for clusterable " +
          "factories that return clusterable objects (like EJBHome).");
    g.markPrivate(PROPAGATE_ENVIRONMENT);
 
    g.addFlag(STICK_TO_FIRST_SERVER,
          "May only be used in conjuction with -clusterable.  " +
          "Enables 'sticky' load balancing.  The server chosen for " +
          "servicing the first request will be used for all subsequent " +
          "requests.");

    g.addFlag(METHODS_ARE_IDEMPOTENT,
          "May only be used in conjuction with -clusterable.  " +
          "Indicates that the methods on this class are idempotent.  " +
          "This allows the stub to attempt recovery from any communication " +
          "failure, even if it can not ensure that failure occurred before " +
          "the remote method was invoked.  " +
          "By default the stub will only retry on failures that are " +
          "guaranteed to have occurred before the remote method was invoked.");

    g.addOption(REPLICA_LIST_REFRESH_INTERVAL, "seconds",
          "May only be used in conjuction with -clusterable.  " +
          "Specifies the minimum time to wait between attempts to " +
          "refresh the replica list from the cluster.  The default is " +
          "180 seconds (3 minutes).");
  }

  /**
   * The fields set here feed generateDescriptor and the template callbacks; until this runs, the
   * field initializers apply instead.
   */
  protected void extractOptionValues(Getopt2 g)
  {
    // -- Clusterable service options
    replicaHandler = g.getOption(REPLICA_HANDLER);
    noLoadBalancing = g.hasOption(NO_LOAD_BALANCING);
    noFailOver = g.hasOption(NO_FAIL_OVER);
    methodsAreIdempotent = g.hasOption(METHODS_ARE_IDEMPOTENT);
    // When the option is absent, 180 seconds is used, the same as the field's initial value.
    replicaRefreshInterval = g.getIntegerOption(REPLICA_LIST_REFRESH_INTERVAL,
                             180);
    propagateEnvironment = g.hasOption(PROPAGATE_ENVIRONMENT);
    loadAlgorithm = g.getOption(LOAD_ALGORITHM);
    stickToFirstServer = g.hasOption(STICK_TO_FIRST_SERVER);
    callRouter = g.getOption(CALL_ROUTER);
    // The literal "none" clears the router, so generateDescriptor writes no call router class.
    if ("none".equals(callRouter))
      callRouter = null;
  }

  /**
   * Loads the named class and accepts only concrete classes, turning a non-remote class or an
   * IllegalAccessError during loading into a plain Exception whose message names the class.
   */
  private ServiceRuntimeDescriptor getDescriptor (String className)
    throws Exception
  {
    try {
      Class c = Utilities.classForName(className);
      if (c.isInterface())
        throw new Exception(className + " must be a concrete class, not an interface.");
      return new ServiceRuntimeDescriptor(c);
    } catch (NonRemoteClassException e) {
      // The trace is printed before the cause is replaced by the message-only Exception below.
      e.printStackTrace();
      throw new Exception(className + " must implement an interface that extends Remote.");
    } catch (IllegalAccessError e) {
      throw new Exception(className + " or one of it's dependencies has changed in an " +
                          "incompatible way: " + e.getMessage());
    }
  }

  /**
   * objs must be a String[] of class names, or the cast throws. The descriptor file for each class
   * is written here, before any stub source is generated, and a failure on one name stops the
   * loop, leaving earlier descriptor files on disk.
   */
  public Enumeration outputs(Object[] objs)
    throws Exception {
    String[] names = (String[]) objs;
    Hashtable h = new Hashtable();

    for (int i = 0; i < names.length; i++) {
      ServiceRuntimeDescriptor desc;

      desc = getDescriptor(names[i]);

      String packageName = desc.getPackageName();
      // The stub's file name comes from the descriptor, e.g. a stub name "FooStub" gives
      // "FooStub.java".
      String name = desc.getServiceStubName() + ".java";
            

      Output o = new Output(name, "ServiceStub.j", packageName, desc);

      // Each Output is its own key and value, so elements() hands back the Outputs.
      h.put(o, o);

      // Generate the runtime descriptor information that goes with the class
      // into the jarfile
      File dest = targetFile(desc.getServiceDescriptorName(), packageName);
      // Called before generateDescriptor opens the stream on dest.
      ensureDir(dest);
      generateDescriptor(dest);  
                
      if (verboseCodegen)
        dumpPlan(desc);
    }
    return h.elements();
  }

  /**
   * Must run before the template for out is expanded, since every callback reads its descriptor
   * through currentOutput.
   */
  protected void prepare(CodeGenerator.Output out)
    throws BadOutputException
  {
    currentOutput = (Output) out;
  }

  /**
   * The optional strings are copied only when set, while the idempotent, refresh-interval and
   * sticky settings are always written. noFailOver, noLoadBalancing and propagateEnvironment are
   * not stored here; they shape the generated code instead.
   */
  private void generateDescriptor(File f)
    throws IllegalArgumentException, IOException
  {
    ServiceDeploymentDescriptor d = new ServiceDeploymentDescriptor(true);
    if (loadAlgorithm != null) {
      d.setLoadAlgorithm( loadAlgorithm );
    }
    if (replicaHandler != null) {
      d.setReplicaHandlerClassName( replicaHandler );
    }
    if (callRouter != null)
      d.setCallRouterClassName(callRouter);

    d.setMethodsAreIdempotent(methodsAreIdempotent);
    d.setReplicaListRefreshInterval(replicaRefreshInterval);
    d.setStickToFirstServer(stickToFirstServer);

    // The descriptor is stored with Java serialization, so it is read back by deserializing a
    // ServiceDeploymentDescriptor.
    ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f));
    try {
      out.writeObject(d);
      out.flush();
    } finally {
      // Closed in finally so the file handle is released even when writeObject or flush throws.
      out.close();
    }
  }

  /**
   * Lists the remote interfaces and then the remote method signatures on standard output, one per
   * line.
   */
  private void dumpPlan(BasicCodegenDescriptor d)
    throws Exception 
  {
    System.out.println();
    System.out.println("Remote interfaces implemented by "
                       + d.getRemoteClassName() + ":");

    Class[] ifaces = d.getRemoteInterfaces();

    for(int i = 0; i < ifaces.length; ++i)
      System.out.println(ifaces[i]);

    System.out.println("... and signatures for the resulting remote classes:");

    // print out the remote classes signatures
    Method[] methods = d.getRemoteMethods();
    for(int i = 0; i < methods.length; ++i)
      System.out.println(methods[i]);
  }

  /**
   * Carries the runtime descriptor with the file name, template and package, so the callbacks can
   * reach it through currentOutput.
   */
  private static class Output extends CodeGenerator.Output
  {
    private ServiceRuntimeDescriptor desc;

    public ServiceRuntimeDescriptor getDescriptor() { return desc; }
    public void setDescriptor(ServiceRuntimeDescriptor desc) 
    { this.desc = desc; }

    Output(String out, String tmplate, String packageName, ServiceRuntimeDescriptor desc)
    {
      super(out, tmplate, packageName);
      setDescriptor(desc);
    }
  }

  //------------------------ Template methods ----------------------
  Output currentOutput;

  public String author() {
    return "@author";
  }

  public String packageDeclaration() {
    // A null package means the default package, for which no package statement is emitted.
    String p = currentOutput.getDescriptor().getPackageName();
    if (p == null)
      return "";
    return "package " + p + ";";
  }

  // The class name of the service stub.
  public String stubClass() {
    return currentOutput.getDescriptor().getServiceStubName();
  }

  // The class name of the service stub's superclass.
  public String stubSuperClass() {
    // Every generated stub extends this same base class.
    return "weblogic.service.BasicServiceStub";
  }

  // A list of the service's remote interfaces.
  public String stubRemoteInterfaces() {
    Class[] ifaces = currentOutput.getDescriptor().getRemoteInterfaces();
    String[] ifaceNames = new String[ifaces.length];
    for (int i=0; i<ifaces.length; i++)
      ifaceNames[i] = ifaces[i].getName();
    // For interfaces a.B and a.C this yields "a.B, a.C".
    return StringUtils.join(ifaceNames, ", ");
  }

  // The class name of the delegate object's interface.
  public String delegateInterface() {
    Class iface = currentOutput.getDescriptor().getRemoteInterface();
    return iface.getName();
  }

  // Generates the stub code for each remote method of the clustered class.
  public String stubMethods()
    throws CodeGenerationException {
    StringBuffer mString = new StringBuffer();
    Method[] methods = null;
    try {
      methods = currentOutput.getDescriptor().getRemoteMethods();
    } catch (MethodDefinitionException e) {
      throw new CodeGenerationException(e.toString());
    }
    // Reset to zero so names restart on each call; methodSignatureIterator numbers the same way,
    // so both give matching names when getRemoteMethods returns the same order.
    methodCount = 0;
    for (int i = 0; i < methods.length; i++) {
      method = methods[i];
      // The counter keeps overloads apart: methods foo, bar, foo become foo0, bar1, foo2.
      methodSigName = method.getName() + (methodCount++);
      method.getReturnType();
      // does this method use RemoteException?
      declaresRemoteException = false;
      declaresJavaRemoteException = false;
      Class[] exceptions = method.getExceptionTypes();
      // The loop stops at the first declared exception that can hold either RemoteException type,
      // so at most one flag is set. A clause naming java.io.IOException can hold
      // java.rmi.RemoteException, so it sets the java flag whenever the weblogic check fails for
      // it.
      for (int e = 0; e < exceptions.length; e++) {
	if (exceptions[e].isAssignableFrom(weblogic.rmi.RemoteException.class)) {
	  declaresRemoteException = true;
	  break;
	} else if (javaRemoteExceptionClass != null
		   && exceptions[e].isAssignableFrom(javaRemoteExceptionClass)) {
	  declaresJavaRemoteException = true;
	  break;
	}
      }
      String methodProd = "method";
      // With environment propagation on, every method uses the propagating rule.
      if (propagateEnvironment) {
	methodProd = "propagatingMethod";
      }
      mString.append(parse(getProductionRule(methodProd)));
    }
    return mString.toString();
  }

  // State of the method currently being generated.
  private Method method;
  private boolean declaresRemoteException;
  private boolean declaresJavaRemoteException;

  /**
   * Picks the body rule from the flags set in stubMethods; methods declaring neither remote
   * exception get the RuntimeException variant.
   */
  public String methodBody()
    throws CodeGenerationException {
    if (declaresRemoteException)
      return parse(getProductionRule("methodBodyThrowingWLException"));
    else if (declaresJavaRemoteException)
      return parse(getProductionRule("methodBodyThrowingJavaException"));
    else
      return parse(getProductionRule("methodBodyThrowingRuntimeException"));
  }

  public String methodName() {
    return method.getName();
  }

  private String methodSigName;
  private int methodCount;


  public String methodSignatureName() {
    return methodSigName;
  }

  /**
   * Gives one " <type>.class" entry per parameter, separated by ",\n" and ending in "\n", or an
   * empty string when there are no parameters.
   */
  public String methodParameterTypes() {
    StringBuffer params = new StringBuffer();
    Class[] paramTypes = method.getParameterTypes();
    if (paramTypes.length > 0) {
      for (int i = 0; i < paramTypes.length; i++) {
	Class p = paramTypes[i];
	params.append(" ").append(javaCodeForType(p)).append(".class");
	if (i < paramTypes.length-1)
	  params.append(",\n");
      }
      params.append("\n");
    }
    return params.toString();
  }

  /**
   * Primitive arguments are boxed so each can go in an object list: for (int, String) the result
   * is "\n    new Integer(arg0),\n    arg1\n  ". The arg<i> names match those declared by
   * methodParameters.
   */
  public String methodParameterList() {
    StringBuffer params = new StringBuffer();
    Class[] paramTypes = method.getParameterTypes();
    if (paramTypes.length > 0) {
      params.append("\n");
      for (int i = 0; i < paramTypes.length; i++) {
	Class p = paramTypes[i];
	if (p == long.class)
	  params.append("    new Long(arg" + i + ")");
	else if (p == int.class)
	  params.append("    new Integer(arg" + i + ")");
	else if (p == byte.class)
	  params.append("    new Byte(arg" + i + ")");
	else if (p == char.class)
	  params.append("    new java.lang.Character(arg" + i + ")");
	else if (p == double.class)
	  params.append("    new Double(arg" + i + ")");
	else if (p == float.class)
	  params.append("    new Float(arg" + i + ")");
	else if (p == boolean.class)
	  params.append("    new Boolean(arg" + i + ")");
	else if (p == short.class)
	  params.append("    new Short(arg" + i + ")");
	else
	  params.append("    arg" + i);
	if (i < paramTypes.length-1)
	  params.append(",\n");
      }
      params.append("\n  ");
    }
    return params.toString();
  }

  /**
   * For (int, String) this yields "\n    int arg0,\n    java.lang.String arg1\n  ", or "" with no
   * parameters.
   */
  public String methodParameters() {
    StringBuffer params = new StringBuffer();
    Class[] paramTypes = method.getParameterTypes();
    if (paramTypes.length > 0) {
      params.append("\n");
      for (int i = 0; i < paramTypes.length; i++) {
	Class p = paramTypes[i];
	params.append("    ")
          .append(javaCodeForType(p))
          .append(" arg").append(i);
	if (i < paramTypes.length-1)
	  params.append(",\n");
      }
      params.append("\n  ");
    }
    return params.toString();
  }

  public String methodResult() {
    return javaCodeForType(method.getReturnType());
  }

  /**
   * Gives an empty string when nothing is declared; otherwise each exception's getName() follows
   * "throws ", one per line.
   */
  public String methodThrowsClause() {
    StringBuffer excepts = new StringBuffer();
    Class[] exceptions = method.getExceptionTypes();
    if (exceptions.length != 0) {
      excepts.append("throws ");
      for (int i = 0; i < exceptions.length; i++) {
	excepts.append(exceptions[i].getName());
	if (i < exceptions.length - 1)
	  excepts.append(",\n       ");
      }
    }
    return excepts.toString();
  }

  /**
   * Walks the same methods as stubMethods with the same numbering, but expands only the signature
   * definition fragment and leaves the exception flags as they are.
   */
  public String methodSignatureIterator()
    throws CodeGenerationException {
    StringBuffer mString = new StringBuffer();
    Method[] methods = null;
    try {
      methods = currentOutput.getDescriptor().getRemoteMethods();
    } catch (MethodDefinitionException e) {
      throw new CodeGenerationException(e.toString());
    }
    methodCount = 0;
    for (int i = 0; i < methods.length; i++) {
      method = methods[i];
      methodSigName = method.getName() + (methodCount++);
      mString.append(parse(getProductionRule("methodSignatureDefintionFragment")));
    }
    return mString.toString();
  }

  /**
   * Calls the method on delegateObj cast to its declaring interface: int add(int,int) on a.Calc
   * gives "return ((a.Calc)delegateObj).add(arg0, arg1);", and void reset() gives
   * "((a.Calc)delegateObj).reset(); return;".
   */
  public String invokeMethod () {
    StringBuffer invokeBuf = new StringBuffer();
    int numArgs = method.getParameterTypes().length;
    String iface = method.getDeclaringClass().getName();
    boolean returnsVoid = false;
    if (method.getReturnType() == void.class)
      returnsVoid = true;
    if (!returnsVoid)
      invokeBuf.append("return ");
    invokeBuf.append("((").append(iface).append(")delegateObj).")
      .append(methodName()).append("(");
    for (int i=0; i<numArgs; i++) {
      invokeBuf.append("arg").append(i);
      if (i+1 < numArgs)
	invokeBuf.append(", ");
    }
    invokeBuf.append(");");
    if (returnsVoid) {
      invokeBuf.append(" return;");
    }
    return invokeBuf.toString();
  }
  
  /**
   * Produces the environment declaration only when -propagateEnvironment was given, otherwise
   * nothing.
   */
  public String environmentDeclarationIfPropagating()
    throws CodeGenerationException {
    if (propagateEnvironment) {
      return parse(getProductionRule("environmentDeclaration"));
    } else {
      return "";
    }
  }
  
  public String readEnvironmentIfPropagating()
    throws CodeGenerationException {
    if (propagateEnvironment) {
      return parse(getProductionRule("readEnvironmentFragment"));
    } else {
      return "";
    }
  }

  /**
   * With -noLoadBalancing the load-balancing code is left out of the stub entirely.
   */
  public String loadBalanceFragmentIfEnabled()
    throws CodeGenerationException {
    if (noLoadBalancing)
      return "";
    return parse(getProductionRule("loadBalanceFragment"));
  }
  
  /**
   * With failover disabled the caught exception is always rethrown, whatever the method declares;
   * otherwise the fragment matches the remote exception type chosen in stubMethods.
   */
  public String exceptionHandlingFragment() 
    throws CodeGenerationException {
    if (noFailOver) {
      return "throw re;";
    } else if (declaresRemoteException) {
      return parse(getProductionRule("failOverFragment"));
    } else if (declaresJavaRemoteException) {
      return parse(getProductionRule("failOverFragmentForJavaRemoteException"));
    } else {
      return parse(getProductionRule("failOverFragmentForRemoteRuntimeException"));
    }
  }

  /**
   * Names the exception type the generated code uses for the current method, falling back to
   * RemoteRuntimeException when it declares neither RemoteException.
   */
  public String remoteException() {
    if (declaresRemoteException)
      return "weblogic.rmi.RemoteException";
    else if (declaresJavaRemoteException)
      return "java.rmi.RemoteException";
    else
      return "weblogic.rmi.extensions.RemoteRuntimeException";
  }

  public String verbose() {
    return (verbose ? "true" : "false");
  }

  /**
   * Both start true, but extractOptionValues overwrites them with hasOption, which is false when
   * the flag is absent.
   */
  private boolean noLoadBalancing = true;
  private boolean noFailOver = true;
  private String replicaHandler;
  private String loadAlgorithm;
  private String callRouter;
  private int replicaRefreshInterval = 180;
  private boolean methodsAreIdempotent = false;
  private boolean propagateEnvironment = false;
  private boolean stickToFirstServer = false;
  private static boolean accessGranted;
  private static boolean accessChecked;
  /**
   * Caches the outcome: accessChecked is set in finally even when the license check throws, so
   * after a first call that throws, later calls return false without checking again.
   */
  private static boolean checkAccess() throws weblogic.common.LicenseException {
    if (!accessChecked) {
      try {
	weblogic.common.internal.ServerUtil
          .findFile("RmiT3")
          .checkAccess(0, "t3.log");
	accessGranted = true;
      } catch (weblogic.common.LicenseException e) {
	throw e;
      } finally {
	accessChecked = true;
      }
    }
    return accessGranted;
  }

}
