package weblogic.ejb.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.ejb.EJBDebug;

/**
 * Description of Class for creating Home and Remote Classes from 
 * an EJB class.<br><br>
 * This Utility has the following functionality:
 * <ul>
 * <li>Traverses the given EJB class and determines it's public declared methods.
 * Public methods starting
 * with "ejb" but not ejbCreate, ejbFind, or ejbRemove are assumed to belong to
 * the ejbObject interface implemented by all EJB classes. Other public 
 * methods are assume to define the Remote Interface of this EJB class.
 * <li>Public methods in the EJB class defined for the Remote interface are
 * reprinted as Remote interface methods. The body of the method is removed, 
 * and replaced with a ";".
 * <li>Implicit actions for these methods in the Remote Interface is to
 * add in appropriate import definitions, based on the classes listed in the
 * return value, parameter list, and the exception list for the method
 * definitions.
 * <li>Public methods in the EJB class defined for the Home Interface are 
 * printed according to the following rules:
 * <ul>
 * <li>The ejbCreate method is replaced with "create"
 * <li>The ejbRemove method is replaced with "remove"
 * <li>An ejbFind method is replaced with "find" plus the rest of the
 * method name.
 * <li>The body of the method is removed and replaced with a ";"
 * <li>Implicit actions: import definitions will be added to the resulting
 * Home Interface definition, based on the return values, parameter lists, and
 * exception lists of each of the selected public methods.
 * </ul>
 * 
 * <li>Both Remote and Home Ifterfaces will extend EJBObject and EJBHome, 
 * respectively.
 * <li>The interfaces for each of the Home and Remote interfaces are 
 * considered independent instances, with their own set of included methods.
 * </ul>
 * <br>
 * To operate this Utility, do this:
 * <ul>
 * <li>create an instance of this Utility
 * <li>set the job parameters by calling setParameter(...) for the
 * following properties. Note that none of the string values have
 * whitespace. Any whitespace specified in the these strings will be 
 * trimmed by the Utility:
 * <ul>
 * <li>sourceClassName: the name of the EJB class to gather method definitions
 * from (include the package name).
 * <li>targetDirectory: the OS-specific name of the directory to place the
 * resulting Home and Remote interface class definitions
 * <li>targetPackage: the name of the package that the resulting classes
 * will be defined in
 * </ul>
 * <br><br>
 * <li>Once the above parameters are set, call gatherMethods to traverse
 * the source EJB class for potential method candidates.
 * <li>Optionally, exclude any unneeded methods from the Remote or Home
 * Interface by calling excludeMethod(boolean,int)
 * <li>Generate the Home and Remote Interface definitionsby calling 
 * generateRemoteInterface() and generateHomeInterface(). These methods
 * assume that you want to use the following default properties:
 * <ul>
 * <li>targetHomeInterfaceName = source EJB class name + "Home"
 * <li>targetRemoteInterfaceName = source EJB class name + "Remote"
 * </ul>
 * </ul>
 */

public class BeanToInterface
{

	private final static boolean debug = false;

	private final static boolean verbose = false;

	public BeanToInterface ()
	{
		ResetParameters();
	}

	/**
	 * Clears all parameters and gathered methods. The next generate call gathers again.
	 */
	public void ResetParameters()
	{
		properties = new Hashtable ();

		this.methodsProcessed = false;

		this.publicRemoteMethods = null;
		this.publicHomeMethods = null;
		this.includedRemoteMethods = null;
		this.includedHomeMethods = null;
	}

	/**
	 * Splits the public declared methods of sourceClassName into Home and Remote candidates.
	 * Throws ClassNotFoundException if that class cannot be loaded.
	 */
	public void gatherMethods () throws ClassNotFoundException
	{
		Method [] methodList;

		Vector methodVector1 = new Vector ();

		Method method1;

		int length;

		int index1;

		String methodName;

		Vector homeMethodVector = new Vector ();

		Vector remoteMethodVector = new Vector ();

		// getDeclaredMethods lists only methods declared by this class itself, not inherited ones,
		// and in no particular order. That order fixes the indexes later passed to excludeMethod
		// and includeMethod.
		methodList = Class.forName ( 
			this.getParameter ("sourceClassName")
			).getDeclaredMethods ();

		//
		// Strip out any non-public methods from the list.
		//
		for (index1 = 0; index1 < methodList.length; index1++ )
		{
			if (Modifier.isPublic (methodList[index1].getModifiers () ))
			{
				methodVector1.addElement (methodList [index1]);
			}
		}

		//
		// Once we have our list of public methods, then classify 
		// them as either belonging to the Remote or Home interface
		//
		for (index1 = 0; index1 < methodVector1.size (); index1++ )
		{
			method1 = (Method)methodVector1.elementAt (index1);

			methodName = method1.getName ();

			if (methodName.startsWith ("ejb"))
			{
				//
				// All paricipating in the Home interface begin
				// with ejb; any other ejb method belongs to neither interface
				//
				if (	methodName.equals ("ejbCreate") || 
							methodName.equals ("ejbRemove") || 
							methodName.startsWith ("ejbFind")
						)
				{
					//
					// Part of the Home interface
					//
					homeMethodVector.addElement (method1);
				}
			}
			else
			{
				//
				// All other public methods participate in the Remote interface
				//
				remoteMethodVector.addElement (method1);
			}
		}

		//
		// Create the Method[] instances for both Home and Remote
		// methods, and initial all selected booleans to true 
		// for each:
		//
		length = homeMethodVector.size ();

		// Every gather rebuilds both arrays and sets every inclusion flag back to true, so
		// exclusions made before a repeated call are lost.
		this.publicHomeMethods = new Method [length];

		this.includedHomeMethods = new boolean [length];

		for (index1 = 0; index1 < length; index1++ ) 
		{
			this.publicHomeMethods [index1] = 
				(Method)homeMethodVector.elementAt (index1);

			this.includedHomeMethods [index1] = true;
		}

		length = remoteMethodVector.size ();

		this.publicRemoteMethods = new Method [length];

		this.includedRemoteMethods = new boolean [length];

		for (index1 = 0; index1 < length; index1++ ) 
		{
			this.publicRemoteMethods [index1] = 
				(Method)remoteMethodVector.elementAt (index1);

			this.includedRemoteMethods [index1] = true;
		}

		this.methodsProcessed = true;
	}

	public void generateRemoteInterface () throws IOException, ClassNotFoundException
	{
		String 	localStr;

		File 		file1;

		PrintWriter stream;

		Method method1;

		// Gathers lazily so this method can be called on its own. An earlier gather, and any
		// exclusions made after it, are kept.
		if (this.methodsProcessed == false)
		{
			this.gatherMethods ();
		}

		//
		// Make sure we have a target interface name:
		//
		if (this.getParameter ("targetRemoteInterfaceName") == null)
		{
			// The default is the bean class's simple name plus "Remote". For example,
			// "a.b.AccountBean" gives "AccountBeanRemote", written to "AccountBeanRemote.java".
			this.setParameter (
				"targetRemoteInterfaceName",
				simpleName (this.getParameter ("sourceClassName")) + "Remote"
				);
		}

		localStr = this.getParameter ("targetRemoteInterfaceName") + ".java";

		// If targetDirectory is unset, File resolves the name against the current working
		// directory. An existing file of that name is overwritten.
		file1 = new File (
			this.getParameter("targetDirectory"), 
			localStr);

		// Autoflush is on, so each println reaches the file immediately.
		stream = new PrintWriter (new FileOutputStream(file1),true);

		EJBDebug.log ("Created file with generated filename of " + localStr
			+ " in directory " + this.getParameter ("targetDirectory"));
	
		stream.println ("package " + this.getParameter ("targetPackage") + ";");

		stream.println ("");

		//
		// Add in the list of imports:
		//
		this.outputImportClasses (
			stream, 
			this.publicRemoteMethods, 
			this.includedRemoteMethods);
	
		//
		// Output the interface definition
		//
		stream.println ("public interface " + this.getParameter ("targetRemoteInterfaceName"));

		// EJBObject resolves through the javax.ejb.* import that outputImportClasses always
		// writes.
		stream.println ("extends EJBObject");

		stream.println ("{");

		//
		// Now output all the method definitions. Each is terminated with ';'
		//
		for (int index1 = 0; index1 < this.publicRemoteMethods.length; index1++)
		{
			if (this.includedRemoteMethods [index1])
			{
				//
				// Only output methods marked for inclusion
				//
				method1 = this.publicRemoteMethods [index1];

 				stream.print ('\t');

 				this.outputModifiers (stream, method1.getModifiers () );

 				this.printClassIndicator (stream, method1.getReturnType() );

				stream.print (" " + method1.getName ());
				
				this.outputParameterList (stream, method1.getParameterTypes () );

				this.outputExceptionList (stream, method1.getExceptionTypes () );

				stream.println (";");
			}
		}
		
		stream.println ("}");
		
		stream.println ("");
		
		stream.flush ();
		
		stream.close ();
	}

	public void generateHomeInterface () throws IOException, ClassNotFoundException
	{
		File 		file1;

		PrintWriter stream;

		String	 	localStr;

		Method 	method1;

		EJBDebug.assert_ ( (this.getParameter ("sourceClassName") != null), "sourceClassName not correctly set");

		if (this.methodsProcessed == false)
		{
			this.gatherMethods ();
		}

		//
		// Make sure we have a Home interface name:
		//
		if (this.getParameter ("targetHomeInterfaceName") == null)
		{
			// The default is the bean class's simple name plus "Home". For example,
			// "a.b.AccountBean" gives "AccountBeanHome".
			this.setParameter (
				"targetHomeInterfaceName",
				simpleName (this.getParameter ("sourceClassName")) + "Home"
				);
		}

		//
		// Now make sure that we also have a Remote interface name:
		//
		if (this.getParameter ("targetRemoteInterfaceName") == null)
		{
			this.setParameter (
				"targetRemoteInterfaceName",
				simpleName (this.getParameter ("sourceClassName")) + "Remote"
				);
		}

		localStr = this.getParameter ("targetHomeInterfaceName") + ".java";
		
		file1 = new File(this.getParameter("targetDirectory"),localStr);
		
		stream = new PrintWriter (new FileOutputStream(file1),true);
		
		stream.println ("package " + this.getParameter ("targetPackage") + ";");
		
		stream.println ("");

		//
		// Add in the Import definitions:
		//
		this.outputImportClasses (
			stream, 
			this.publicHomeMethods, 
			this.includedHomeMethods
			);

		stream.println ("public interface " + this.getParameter ("targetHomeInterfaceName"));
		
		stream.println ("extends EJBHome");
		
		stream.println ("{");
		
		for ( int index1 = 0; index1 < this.publicHomeMethods.length; index1++)
		{
			if (this.includedHomeMethods [index1])
			{
				method1 = this.publicHomeMethods [index1];

					stream.print('\t');

					this.outputModifiers (stream, method1.getModifiers () );
		
					if (method1.getName ().equals ("ejbCreate") || (method1.getName ().startsWith ("ejbFind")
						&& !Enumeration.class.isAssignableFrom (method1.getReturnType ())
						&& !java.util.Collection.class.isAssignableFrom (method1.getReturnType ())))
					{
						// create and single-object finders return the remote interface
						stream.print (this.getParameter ("targetRemoteInterfaceName"));
					}
					else
					{
						this.printClassIndicator (stream, method1.getReturnType() );
					}
		
					localStr = method1.getName ();
		
					// Home names are derived from the bean's. "ejbCreate" becomes "create". For
					// finders the first four characters "ejbF" are dropped and "f" is put back, so
					// "ejbFindByKey" becomes "findByKey". Any other name passes through unchanged.
					if (localStr.equals ("ejbCreate"))
					{
						localStr = "create";
					}
					else if (localStr.startsWith ("ejbFind"))
					{
						// "ejbFindX" becomes "findX"
						localStr = "f" + localStr.substring (4);
					}
					else if (localStr.startsWith ("ejbRemove"))
					{
						localStr = "remove";					
					}

					stream.print (" " + localStr);
					
					this.outputParameterList (stream, method1.getParameterTypes () );
		
					this.outputExceptionList (stream, method1.getExceptionTypes () );
		
					stream.println (";");
			}
		}
		
		stream.println ("}");
		
		stream.println ("");
		
		stream.flush ();

		stream.close ();
	}

	/// 0 based index
	public void excludeMethod (boolean isHomeInterfaceMethod, int index1)
	{
		this.includeMethod (isHomeInterfaceMethod, index1, false);
	}

	/**
	 * index1 is a 0-based position in getPotentialHomeMethods() or getPotentialRemoteMethods().
	 * gatherMethods must run first, because the arrays are null before it. An index outside them
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void includeMethod (boolean isHomeInterfaceMethod, int index1, boolean includeState)
	{
		if (isHomeInterfaceMethod)
		{
			this.includedHomeMethods [index1] = includeState;
		}
		else
		{
			this.includedRemoteMethods [index1] = includeState;
		}
	}

	public boolean isMethodIncluded (boolean isHomeInterfaceMethod, int index1)
	{
		if (isHomeInterfaceMethod)
		{
			return this.includedHomeMethods [index1];
		}
		else
		{
			return this.includedRemoteMethods [index1];
		}
	}

	/**
	 * Name and value must not be null, since both are trimmed. Returns the value previously stored
	 * under the same normalised name, or null.
	 */
	public String setParameter (String name1, String value1)
	{
		// keys are stored trimmed and lower-cased
		name1 = name1.trim ().toLowerCase ();

		String oldValue = (String)(this.properties.get (name1));

		value1 = value1.trim ();

		this.properties.put (name1, value1);

		return oldValue;
	}

	// set once gatherMethods() has run
	private boolean methodsProcessed = false;

	private Hashtable properties;;

	private Method [] publicHomeMethods;

	private Method [] publicRemoteMethods;

	private boolean [] includedHomeMethods;

	private boolean [] includedRemoteMethods;

	/**
	 * Normalises the name the same way setParameter does, so lookups ignore case and surrounding
	 * blanks. An unset name gives null.
	 */
	public String getParameter (String name)
	{
		name = name.trim ().toLowerCase ();

		return (String)(this.properties.get (name));
	}

	private void outputImportClasses (PrintWriter stream,
			Method methodList [], boolean selectionList []) throws IOException
	{
		int index1;

		// Imports are kept as Hashtable keys, so a class used by several methods is imported once.
		// Key order is unspecified, so import order may vary.
		Hashtable importClassesContainer = new Hashtable ();

		Enumeration enum1;

		// These two imports are written for every interface. javax.ejb.* supplies the EJBObject
		// and EJBHome named after extends.
		importClassesContainer.put ("java.rmi.RemoteException","");

		importClassesContainer.put ("javax.ejb.*","");

		//
		// Gather the extra imports
		//
		this.packImportClasses (importClassesContainer, methodList, selectionList);

		//
		// Now output all the imports
		//
		enum1 = importClassesContainer.keys ();

		while (enum1.hasMoreElements())
		{
			stream.println ("import " + (String)enum1.nextElement () + ";");
		}

		stream.println ("");
	}

	private void outputParameterList (PrintWriter stream,
			Class classList []) throws IOException
	{
		stream.print ("(");
		
		for (int index1 = 0; index1 < classList.length; index1++ )
		{
			this.printClassIndicator (stream, classList[index1] );
		
			// Parameters are named by position. For example, (int, String) prints as "(int p0 ,
			// java.lang.String p1)".
			stream.print (" p"+index1);
		
			if ((index1 + 1) < classList.length)
			{
				stream.print (" , ");
			}
		}
		
		stream.print (")");
	}

	private void outputExceptionList (PrintWriter stream, Class classList []) throws IOException
	{
		// With no exceptions nothing is printed. Otherwise "throws" starts a new line indented by
		// two tabs.
		if (classList.length > 0)
		{
			stream.println ("");
			stream.print ("\t\t");
			stream.print ("throws ");
		}

		for (int index1 = 0; index1 < classList.length; index1 ++)
		{
			this.printClassIndicator (stream, classList[index1]);
			
			if ((index1 + 1) < classList.length)
			{
				stream.print (" , ");
			}
		}
	}
	
	private void packImportClasses (Hashtable importClasses, 
			Method methodList [], boolean selectionList [])
	{
		Method method1;

		Class requiredClasses [];

		for (int index1 = 0; index1 < methodList.length; index1++ )
		{
			if (selectionList [index1])
			{
				method1 = methodList [index1];

				requiredClasses = null;

				//
				// Gather the extra imports
				//
				this.packClassName (importClasses,method1.getReturnType());

				for (int index2 = 0; index2 < method1.getParameterTypes().length; index2++)
				{
					this.packClassName (importClasses, method1.getParameterTypes()[index2]);
				}

				for (int index2 = 0; index2 < method1.getExceptionTypes().length; index2++ )
				{
					this.packClassName (importClasses,method1.getExceptionTypes()[index2]);
				}
			}
		}
	}

	private void packClassName (Hashtable importClasses,Class cls)
	{
		String className;

		// Strips one array level so the element type is what gets imported. For example, Account[]
		// imports Account.
		if (cls.isArray())
		{
			cls = cls.getComponentType ();
		}

		className = cls.getName ();

		// Primitive types, void among them, and java.lang types, get no import.
		if (cls.isPrimitive ())
		{
			return;
		}
		else if (className.equals ("int"))
		{
			return;
		}
		else if (className.equals ("boolean"))
		{
			return;
		}
		else if (className.equals ("float"))
		{
			return;
		}
		else if (className.equals ("long"))
		{
			return;
		}
		else if (className.equals ("double"))
		{
			return;
		}
		else if (className.startsWith ("java.lang"))
		{
			return;
		}

		//
		// If we make it this far, then the className represents a valid classname for an import statement
		//
		importClasses.put (cls.getName (),"");
	}

	private void outputModifiers (PrintWriter stream, int modifier) 
	{
		// Copies the source method's modifiers, except final and static, into the generated
		// declaration, so a public bean method stays "public ".
		modifier &= ~(Modifier.FINAL | Modifier.STATIC);

		if (Modifier.isPublic (modifier))
		{
			stream.print ("public ");
		}

		if (Modifier.isProtected (modifier))
		{
			stream.print ("protected ");
		} 

		if (Modifier.isFinal (modifier))
		{
			stream.print ("final ");
		}

		if (Modifier.isNative (modifier))
		{
			stream.print ("native ");
		}

		if (Modifier.isStatic (modifier))
		{
			stream.print ("static ");
		}

		if (Modifier.isTransient (modifier))
		{
			stream.print ("transient ");
		}

		if (Modifier.isVolatile (modifier))
		{
			stream.print ("volatile ");
		}
	}

	private void printClassIndicator (PrintWriter stream, Class cls)
	{
		String array_indicator = "";

		// Each array level adds "[]", and the element's fully qualified name is printed. For
		// example, String[][] becomes "java.lang.String[][]".
		while (cls.isArray())
		{
			array_indicator += "[]";

			cls = cls.getComponentType ();
		}

		stream.print (cls.getName () + array_indicator);
	}

	/**
	 * Returns the internal array itself, which is null before gatherMethods. Its order is the
	 * index order used by includeMethod.
	 */
	public Method [] getPotentialHomeMethods ()
	{
		return this.publicHomeMethods;
	}

	public Method [] getPotentialRemoteMethods ()
	{
		return this.publicRemoteMethods;
	}

	public void outputParameters ()
	{
		String key;

		Enumeration enum1;

		System.out.println (
			"Executing weblogic.ejb.utils.BeanToInterface with these parameters"
			);

		// Keys print lower-cased, as setParameter stores them.
		enum1 = this.properties.keys ();

		while (enum1.hasMoreElements ())
		{
			key = (String)enum1.nextElement ();

			System.out.println ("\t" + key + " : " + this.getParameter (key));
		}
	}

	/**
	 * The class name without its package: the default interface names are built on it, since
	 * they name the interfaces declared in targetPackage.
	 */
	private static String simpleName (String className)
	{
		return className.substring (className.lastIndexOf ('.') + 1);
	}

	public static void main (String args[]) throws Exception
	{
		BeanToInterface bti = null;
	
		// Expects three to five arguments: the three required parameters, then optional remote and
		// home interface names, in that order.
		if ((args.length < 3) || (args.length > 5) )
		{
			BeanToInterface.outputUsage ();
		}
		else
		{
			bti = new BeanToInterface ();

			bti.setParameter ("sourceClassName",args[0]);

			bti.setParameter ("targetDirectory",args[1]);

			bti.setParameter ("targetPackage",args[2]);
	
			if (args.length > 3)
			{
				bti.setParameter ("targetRemoteInterfaceName",args[3]);
			}

			if (args.length > 4)
			{
				bti.setParameter ("targetHomeInterfaceName",args[4]);
			}

			bti.outputParameters ();

			// One explicit gather serves both generate calls, since each of them gathers only
			// while methodsProcessed is false.
			bti.gatherMethods ();

			bti.generateHomeInterface ();

			bti.generateRemoteInterface ();
		}
	}

	public final static void outputUsage ()
	{
		System.out.println ("Usage for BeanToInterface:");
		System.out.println ("\tjava weblogic.ejb.utils.BeanToInterface \\");
		System.out.println ("\t\tsourceClassName targetDirectory targetPackage \\");
		System.out.println ("\t\t[targetRemoteInterfaceName] [targetHomeInterfaceName]");
		System.out.println ("");
	}

}
