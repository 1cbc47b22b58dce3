package weblogic.zac.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
   A subclass of the base Program class. An ApplicationProgram
   is run by ZAC by calling public static void main(String s[]).
**/
public class ApplicationProgram extends Program {
    /**
     * String[] class object, looked up on first use and then shared by every instance.
     */
    static Class stringArrayClass;
    
    /**
       Sets up the parameter types of this program
    **/
    public ApplicationProgram() {
	super.setParameterTypes(new Class[] {
	    stringArrayClass!=null?stringArrayClass:(stringArrayClass=classForName("[Ljava.lang.String;"))
	});
    }
    /**
       Always invalid for an Application program.
    **/
    public void setParameterTypes(Object[] p) {
	// The constructor already fixes the parameter types to a single String[], the signature of
	// main.
	throw new IllegalArgumentException("Application programs run using main");
    }
    /**
       @return 1, the application type
    **/
    public int getType() {	return 1;    }

    /**
       @return "Application"
    **/
    public String getTypeAsString() {
	return "Application";
    }
    
    /**
       Set the name of the Java Application to execute. This MUST be a class with a
       main method of the form public static void main(String[] argv).
       @exception IllegalArgumentException Thrown if the supplied Class is not an application or not loadable.
    **/
    public void setClassName(String classname) {
	// call to super may fail, ensure there is still a valid class name in that case...
	String oldclassname = getClassName();
	try{
	    super.setClassName(classname);
	    instantiate();
	    Object newprogramobject = getProgramObject();
	    setProgramObject(null); // in case validation throws!
	    Method mainmeth = ((Class)newprogramobject)
		.getMethod("main",(stringArrayClass!=null?
				   stringArrayClass:(stringArrayClass=classForName("[Ljava.lang.String;"))));
	    
	    // The class is accepted only if main is both public and static, so an instance main does
	    // not qualify.
	    if (Modifier.isStatic(mainmeth.getModifiers()) 
		&& Modifier.isPublic(mainmeth.getModifiers()))
		super.setClassName(classname);
	    else throw new IllegalArgumentException("Class "+classname+" is not an application");
	} catch (Exception e) {
	    e.printStackTrace();
	    // Any failure restores the previous class name, so a rejected name never stays set, and is
	    // rethrown with the cause's text.
	    super.setClassName(oldclassname);
	    throw new IllegalArgumentException("Class "+classname+": "+e.toString());
	}
    }
    
    /**
       Instantiate this Application. Essentially looks up the Class and replaces the programObject.
    **/
    public void instantiate() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
	ClassLoader classLoader = getClassLoader();
	setProgramObject(classLoader.loadClass(getClassName()));
    }
    
    /**
       runs this Application's main method; exits the VM if that fails.
    **/
    public void run() {
	Class theClass = null;
	try {
	    instantiate();
	    theClass = (Class)getProgramObject();
	    Method theMethod = theClass.getMethod("main",(stringArrayClass!=null?
						stringArrayClass:(stringArrayClass=classForName("[Ljava.lang.String;"))));
	    Object[] args=getParameters();
	    // A null parameter list reaches main as an empty array, never as null.
	    if(args==null)
		args=new Object[]{new String[]{}};
	    theMethod.invoke(null,args);
	} catch (Exception e) {
	    e.printStackTrace();
	    // InvocationTargetException means main itself threw; its cause is printed as well.
	    if (e instanceof InvocationTargetException) {
		InvocationTargetException topLevel = (InvocationTargetException) e;
		System.err.println("ZAC: launch of '"
				   +theClass.getName()
				   + ".main(String[] argv)' failed with "
				   + "nested exception: "
				   + topLevel.getTargetException()
				   + " :");
		topLevel.getTargetException().printStackTrace();
	    }
	    System.err.println("exiting with failure.");
	    // Any failure, whether in loading or inside main, ends the VM with status 1.
	    System.exit(1);
	}
    }
    /**
     * The checked exception becomes an unchecked error, so the lookup can be used inline in
     * expressions.
     */
    static Class classForName(String s) {  try { return Class.forName(s); } catch (ClassNotFoundException k) {throw new NoClassDefFoundError(k.getMessage()); }}
}
