/*
 * Generates Java source for the serialize and deserialize bodies of each class named on the
 * command line. generate loads the template rules from utils/wlser.j on the classpath into wlser
 * once. Then, for each class, it stores the declared fields in the shared fields array, passes the
 * rule named main to the inherited parse method and writes the result to a .j file. read_object
 * and write_object walk that fields array, using expandArrayClass and writeLookup to choose each
 * wloi read or wloo write call, so they only work after fields is set.
 */
package utils;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import weblogic.common.WLSerializable;
import weblogic.utils.classes.ClassGenerator;

/**
* The serialize class generates the serialize and deserialize methods for a class.
* The serialize tool writes the generated code to a file named after the class, with a .j extension.
*/

public class serializec extends ClassGenerator {
	
	/**
	* implementation of the abstract method, this is not called when calling from the
	* command line. 
	**/
	public void generate() {
		
	}

	public static void main(String[] args) {
		serializec gen = new serializec();
		gen.generate(args);
		System.exit(gen.failed ? 1 : 0);
	}
	
	/**
	 * Maps each rule name from the template resource to the text between its markers; a later rule
	 * with the same name replaces an earlier one.
	 */
	protected Hashtable wlser = new Hashtable();
	private   String    className;
	private   boolean   debug   = false;
	private   boolean   verbose = false;
	boolean   failed  = false;
	
	/**
	 * Declared fields of the class currently being processed; replaced on each loop pass and read
	 * by read_object and write_object.
	 */
	protected Field[] fields;
	
	public void generate(String [] args) {
		
		try {
			readConfiguration(debug);
			
			for (int i=0;i < args.length;i++) {
				className = args[i];
				
				// getDeclaredFields returns only fields declared in this class, private ones
				// included, and no inherited fields; a class missing from the classpath throws
				// here.
				fields = Class.forName(className).getDeclaredFields();
			
				String putcode = parse((String)wlser.get("main"));
			
				// The output name is the text after the last dot plus .j, so a.b.Foo writes Foo.j
				// in the working directory; a name without a dot gives -1 + 1 = 0 and keeps the
				// whole name.
				PrintWriter wr = new PrintWriter(new FileWriter(className.substring(className.lastIndexOf(".")+1)+".j"));
				
				wr.print(putcode);
				
				wr.close();
			}
		} catch (Throwable t) {
			// One catch covers the whole loop, so the first failing class stops all later ones
			// from being generated.
			t.printStackTrace ();
			failed = true;
		}			
	}
	
	protected void readConfiguration(boolean x) throws IOException {
		String fileName = "utils/wlser.j";
		// If the resource is not found the stream is null, building the reader throws, and
		// generate's catch reports the failure.
		BufferedReader aFile = new BufferedReader(new InputStreamReader(getClass().getClassLoader().getSystemResourceAsStream(fileName)));
		processProductionRules(aFile, wlser);
		aFile.close();
	}
	
	/**
	* Reads a text file, looks for @start rule and @end rule directives
	* and inserts them in the hashtable
	*/
	protected void processProductionRules(BufferedReader aFile, Hashtable target) throws IOException {
		String line = null;
		String rule = null;
		StringBuffer aBuffer = null;
		// Check order matters: the end test runs before appending and the start test after, so
		// neither marker line is stored. For '@start rule: main', 'x', '@end rule: main' the table
		// maps main to 'x\n'. Lines outside a rule are ignored.
		while ((line = aFile.readLine())!=null) {
			if (line.startsWith("@end rule: ")) {
				// The body is stored under the name on the end line; it is not compared with the
				// name on the start line.
				target.put(getRuleName(line), aBuffer.toString());
				aBuffer = null;
				rule = null;
			}
			if (rule!=null) {
				aBuffer.append(line+"\n");
			}
			if (line.startsWith("@start rule: ")) {
				rule = getRuleName(line);
				aBuffer = new StringBuffer();
			}
		}
		if (verbose) {
			System.out.println();
			Enumeration keys = target.keys();
			while (keys.hasMoreElements()) {
				String aString = (String)keys.nextElement();
				System.out.println(aString);
			}
		}
	}

	/**
	* given a line with the format @start rule: rule
	* return the rule name
	*/
	protected String getRuleName(String line)  {
		// Returns the third space-separated token, so '@start rule: main' yields main. Extra
		// tokens are ignored. Fewer than three tokens raise an Error, which generate still catches
		// because it catches Throwable.
		StringTokenizer parse = new StringTokenizer(line, " ");
		String rule = null;
		try {
			parse.nextToken(); // @start
			parse.nextToken(); // rule:
			rule = parse.nextToken();
		} catch (Exception t) {
			throw new Error("Invalid configuration file: "+line);
		}
		return rule;
	}
	
	// 
	// Helper Functions for writing the deserialize method
	// Not to be used directly, used by the parser to generate 
	// the serialized and deserialized code
	//
	public String read_object() {
		// Iterates the same fields array as write_object and skips the same modifiers. Both emit a
		// stream call exactly where an instance was built, the type is an array or the type is an
		// interface, so reads line up with writes.
		StringBuffer code = new StringBuffer();
		for (int i = 0; i< fields.length;i++) {
			String fieldName = fields[i].getName();
			if (Modifier.isTransient(fields[i].getModifiers()) || Modifier.isStatic(fields[i].getModifiers()) || Modifier.isFinal(fields[i].getModifiers())) {
				code.append("    // The object "+fieldName+" will not be serialized because it is ");
				if (Modifier.isTransient(fields[i].getModifiers())) {
					code.append("transient\n");
				} else if (Modifier.isStatic(fields[i].getModifiers())) {
					code.append("static\n");
				} else if (Modifier.isFinal(fields[i].getModifiers())) {
					code.append("final\n");				
				}
			} else {
				Class   type    = fields[i].getType();
				String  cname   = type.getName();
				String  actualClassName = expandArrayClass(cname);
				boolean isArray = false;
				if (!type.getName().equals(actualClassName)) {
					isArray = true;
					cname = actualClassName;
				}
				Object newInstance = null;
				
				// Names writeLookup does not recognize fall into this branch, including String[]
				// and multi-dimensional primitive arrays.
				String typeName = writeLookup(cname);
				if (typeName.equals("Object")) {
					try {
						// The probe instance only tests which interfaces the type implements. It
						// runs an accessible no-argument constructor at generation time and leaves
						// null for interfaces, abstract classes and arrays.
						newInstance = type.newInstance();
					} catch (Throwable t) {
						// this is allowable					
					}
					if (newInstance!=null && newInstance instanceof WLSerializable) {
						code.append("    // This object implements weblogic.common.WLSerializable\n");
						code.append("    "+fieldName+" = ("+newInstance.getClass().getName()+") wloi.readObject();\n");
					} else if (newInstance==null && !type.isInterface() ) {
						if (isArray) {
							code.append("    // Attempting to read an array, you must be using JDK 1.1.X\n");
							code.append("    // in order for this to be successful at runtime\n");
							code.append("    "+fieldName+" = ("+actualClassName+") wloi.readObject();\n");
						} else {						
							code.append("    // The object "+fieldName+" could not be serialized because\n");
							code.append("    // the class "+cname+" does not have a public default\n");
							code.append("    // constructor\n");
						}
					} else if (newInstance instanceof Serializable) { 
						code.append("    // This object implements java.io.Serializable, use WebLogic\n");
						code.append("    // Serialization for higher performance and more control\n");
						code.append("    "+fieldName+" = ("+actualClassName+") wloi.readObject();\n");
					} else {
						code.append("    // The object "+fieldName+" may not be serializable because\n");
						code.append("    // the class "+cname+" does not implement either\n");
						code.append("    // java.io.Serializable, weblogic.common.WLSerializable, or\n");
						code.append("    // weblogic.common.internal.Serializable.  You may experience\n");
						code.append("    // runtime exceptions if objects in this field are not serializable\n");
						code.append("    "+fieldName+" = ("+actualClassName+") wloi.readObject();\n");
					} 
				} else {
					// these objects are constructed 
					code.append("    // This object has been recognized as a special type handled\n");
					code.append("    // explicitly by WebLogic serialization\n");
					// For example a String field name becomes 'name = wloi.readString();' and an
					// int field becomes readInteger.
					code.append("    "+fieldName+" = wloi.read"+typeName+"();\n");
				}
			} 
			code.append("\n");
		}
		return code.toString();
	} // end read_object
	
	// 
	// Helper Functions for writing the serialize method
	// Not to be used directly, used by the parser to generate 
	// the serialized and deserialized code
	//
	public String write_object() {
		StringBuffer code = new StringBuffer();
		for (int i = 0; i< fields.length;i++) {
			if (Modifier.isTransient(fields[i].getModifiers()) || Modifier.isStatic(fields[i].getModifiers()) || Modifier.isFinal(fields[i].getModifiers())) {
				continue;
			}
			String fieldName = fields[i].getName();
			Class   type     = fields[i].getType();
			String  cname    = type.getName();
			String actualClassName = expandArrayClass(cname);
			
			boolean isArray = false;
			if (!type.getName().equals(actualClassName)) {
				isArray = true;
				cname = actualClassName;
			}
			
			Object newInstance = null;
			
			String typeName = writeLookup(cname);
			if (typeName.equals("Object")) {
				try {
					newInstance = type.newInstance();
				} catch (Throwable t) {
					// this is allowable
				}
				// Same condition under which read_object emits a read, so a concrete class without
				// a usable default constructor is neither written nor read.
				if (newInstance!=null || isArray || type.isInterface()) {
					code.append("    wloo.writeObject("+fieldName+");\n");
				}
			} else {
				code.append("    wloo.write"+typeName+"("+fieldName+");\n");
			}
		}
		return code.toString();
	} // end write_object
	
	/**
	* lookup method for writing a specified object
	*/
	public String writeLookup(String input) {
		// Matches exact names from Class.getName for non-arrays and from expandArrayClass for
		// arrays, so a raw [B would not match byte[].
		if (input.equals("weblogic.common.ParamSet")) {
			return "ParamSet";
		} else if (input.equals("java.util.Vector")) {
			return "Vector";
		} else if (input.equals("java.util.BitSet")) {
			return "BitSet";
		} else if (input.equals("java.util.Hashtable")) {
			return "Hashtable";
		} else if (input.equals("byte[]")) {
			return "Bytes";
		} else if (input.equals("boolean[]")) {
			return "BooleanArray";
		} else if (input.equals("char[]")) {
			return "CharArray";
		} else if (input.equals("double[]")) {
			return "DoubleArray";
		} else if (input.equals("float[]")) {
			return "FloatArray";
		} else if (input.equals("int[]")) {
			return "IntArray";
		} else if (input.equals("short[]")) {
			return "ShortArray";
		} else if (input.equals("long[]")) {
			return "LongArray";
		} else if (input.equals("java.util.Properties")) { 
			return "Properties";
		} else if (input.equals("java.lang.Object[]")) {
			return "ArrayOfObjects";
		} else if (input.equals("java.lang.String")) {
			return "String";
		} else if (input.equals("boolean")) {
			return "Boolean";
		} else if (input.equals("int")) {
			return "Integer";
		} else if (input.equals("short")) {
			return "Shorter";
		} else if (input.equals("long")) {
			return "Longer";
		} else if (input.equals("double")) {
			return "Doubler";
		} else if (input.equals("float")) {
			return "Floater";
		} else if (input.equals("char")) {
			return "Char";
		} else if (input.equals("byte")) {
			return "Byte";
		} else {
			return "Object";
		}
	} // end writeLookup
	
	/**
	* Given a JVM array class name such as [B or [Ljava.lang.String;
	* return the source form of the type, such as byte[]
	*/
	public String expandArrayClass(String input) {
		if (!input.startsWith("[")) {
			return input;
		}
	
		StringBuffer sb = new StringBuffer();

		// element type
		if (input.endsWith(";")) {
			// Keeps the text between the L after the last '[' and the closing ';':
			// '[[Ljava.lang.String;' has its last '[' at 1, so substring(3, length-1) gives
			// java.lang.String.
			sb.append(input.substring(input.lastIndexOf("[")+2, input.length()-1));
		} else if (input.endsWith("B")) {
			sb.append("byte");
		} else if (input.endsWith("I")) {
			sb.append("int");
		} else if (input.endsWith("S")) {
			sb.append("short");
		} else if (input.endsWith("J")) {
			sb.append("long");
		} else if (input.endsWith("Z")) {
			sb.append("boolean");
		} else if (input.endsWith("D")) {
			sb.append("double");
		} else if (input.endsWith("C")) {
			sb.append("char");
		} else if (input.endsWith("F")) {
			sb.append("float");
		}

		for (int p=0;p < (input.lastIndexOf("[")+1);p++) {
			sb.append("[]");
		}
		return sb.toString();
	} // end expandArrayClass
}
