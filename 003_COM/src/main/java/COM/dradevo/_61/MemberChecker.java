/*
 * Checks at build time that the members named by emitted method calls and field accesses exist and
 * are public, using the ClassInspector from the builder's ClassFactory. The static entry points
 * skip the check when the class name or ClassFactory is missing, then get a checker from
 * forContext and run the instance check. Each checker keeps its own tables of keys that already
 * passed, so a repeated signature is looked up only once. Any failure is reported through
 * Asserts.THROWASSERT rather than a return value.
 */
package COM.dradevo._61;

import COM.dradevo._106.Asserts;
import COM.dradevo._21.Typed;
import COM.dradevo._34.ClassFactory;
import COM.dradevo._34.ClassInspector;
import COM.dradevo._73.StoreException;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.Hashtable;

// This is a debugging aid; it helps make sure, at build time,
// that the method calls that are emitted are valid.

class MemberChecker {
  /**
   * Names for the boolean passed as interfaceCall, so call sites read as INTERFACE or CLASS.
   */
  private static final boolean INTERFACE = true, CLASS = false;
  private final ClassFactory clf;
  /**
   * Keys from describe for methods that were found; the value is only a marker.
   */
  private Hashtable /*String -> Integer*/ methodsChecked =
    new Hashtable(200);
  /**
   * Keys "Class.field" for fields that were found, each mapped to itself.
   */
  private Hashtable /*String -> String*/ fieldsChecked =
    new Hashtable(100);

  MemberChecker(ClassFactory clf) { 
    this.clf = clf; 
  }

  static void checkInterfaceCall(GenContext ctx,
				ClassBuilder cb, MethodCall call) {
    checkCall(ctx, cb, call, INTERFACE);
  }

  static void checkCall(GenContext ctx, ClassBuilder cb, MethodCall call) {
    checkCall(ctx, cb, call, CLASS);
  }

  private static void
  checkCall(GenContext ctx, ClassBuilder cb, 
			MethodCall call, boolean interfaceCall) {

    if (call.className == null)
      return; // we can't check this..

    if (isExempt(ctx, call.className))
      return; // we can't check us...

    ClassFactory clf = cb.getClassFactory();
    if (clf == null)
      return; // can't get a ClassFactory so nothing to check.

    // The checker reuses or creates one per ClassFactory, so earlier passes of the same signature
    // are skipped.
    forContext(ctx, clf).checkMethod(call, interfaceCall);
  }

  private void checkMethod(MethodCall call, boolean interfaceCall) {
    String key = describe(call);

    if (methodsChecked.get(key) != null)
      return; // already checked this one.

    ClassInspector ci = clf.getClassInspector();
    Member m = null;
    // A null args array is treated as a call with no arguments.
    int length = (call.args != null ? call.args.length : 0);
    String[] argTypes = new String[length];
    for (int i = 0; i < length; i++) {
      argTypes[i] = ((BaseExpression)call.args[i]).javaType();
      Asserts.ASSERT(argTypes[i] != null, "param number "+i+" is null");
    }
    try {
      // "<init>" marks a constructor call, which is looked up as a public constructor and is not
      // valid on an interface.
      if (call.name.equals("<init>")) {
        // ctor
        Asserts.ASSERT(interfaceCall != INTERFACE,
		       "Calling a constructor on an interface");

        m = ci.findPublicConstructor(call.className, argTypes);
      }
      else {
        // regular method; 184 is invokestatic
        boolean isStaticCall =
             call.opcode == 184;
        m = ci.findPublicMethod(call.className,  call.name, argTypes, isStaticCall);
        // For an interface call the method must be declared by the named interface itself; if it
        // is inherited from a superclass, the assertion fails.
        if (null != m && INTERFACE == interfaceCall) {
          // check that the method is really declared on the interface and not on SuperObject.
	  String declaringClass = ci.getDeclaringClass(m);
          Asserts.ASSERT(declaringClass.equals(call.className),
			 "method "+call.name+"() is declared on the superclass: "+declaringClass+"\n"+
			 "not the class that was passed in: "+call.className+"\n"+
			 "All interface method calls MUST be on the declaring interface!");
        }
      }
    }
    catch(StoreException ex) {
      Asserts.THROWASSERT("Unexpected error checking method "+key+
				"Error was " + ex);
    }
    catch(ClassNotFoundException ex) {
      Asserts.THROWASSERT("Method signature "+key+"not found, "+
			"looks like a problem "+
			"finding the class. Error was " + ex);
    }

    if (m == null) {
      Asserts.THROWASSERT("Method signature "+key+"not found.  "+
			"If you think it exists, please verify "+
			"that it is declared as PUBLIC.");
    }
    else {
      // Only found methods are cached, so a failed lookup is checked again on the next call.
      methodsChecked.put(key, new Integer(0));
    }
  }

  /**
   * Builds the cache key and error text: for class a.B, method f and args int and String it gives
   * "a.B.f(\n\t\tint,\n\t\tString)".
   */
  private static String describe(MethodCall call) {
    StringBuffer strB = new StringBuffer(400);
    
    Typed[] args = call.args;
    strB.append(call.className).append(".").append(call.name).append("(");
    int num = args != null ? args.length : 0;
    for (int i = 0; i < num; ++i) {
	String jtype = ((BaseExpression)args[i]).javaType();
	if (i != 0)
	  strB.append(",");
	strB.append("\n\t\t").append(jtype);
    }
    strB.append(")");

    return strB.toString();
  }

  
  static void checkField(GenContext ctx, ClassBuilder cb, _680 fa) {
    if (isExempt(ctx, fa.className))
      return;

    ClassFactory clf = cb.getClassFactory();
    if (clf == null)
      return; // can't get a ClassFactory so nothing to check.

    forContext(ctx, clf).checkField(fa);
  }

  private void checkField(_680 fa) {
    String key = new StringBuffer(100)
	  .append(fa.className).append(".").append(fa.fieldName).toString();
    if (fieldsChecked.get(key) != null)
      return; // already checked.

    ClassInspector ci = clf.getClassInspector();
    Member m = null;
    try {
      // 178 is getstatic
      m = ci.findField(fa.className, fa.fieldName,
		       fa.opcode == 178 ? Modifier.STATIC : 0);
    }
    catch(ClassNotFoundException ex) {
      Asserts.THROWASSERT("Field access "+fa.className+"."+fa.fieldName+
			" not found. Error was " + ex);
    }
    if (m == null) {
      Asserts.THROWASSERT("Field access "+fa.className+"."+fa.fieldName+
			" not found.");
    }
    else {
      fieldsChecked.put(key, key);
    }
  }

  /**
   * Nothing is cached here, so each call asks the inspector again whether the expression's Java
   * type can be assigned to the target type.
   */
  static void checkAssignable(GenContext ctx,
				ClassBuilder cb, String to, Expression from) {
      
    String fromName = from.javaType();
    if (isExempt(ctx, fromName))
      return;

    if (cb.getClassFactory() == null)
      return;
    ClassInspector ci = cb.getClassFactory().getClassInspector();
    if (!ci.assignableTo(fromName,  to)) {
      Asserts.THROWASSERT("Type "+fromName+" can not be set to type "+to+
			" expression class "+from.getClass().getName());
    }
  }

  private static boolean isExempt(GenContext ctx, String fqName) {
    return false;
  }

  private static MemberChecker 
  forContext(GenContext ctx, ClassFactory defaultClf) {
    // A checker is reused only if debugStuff already holds one for this ClassFactory; a newly
    // created one is not stored, so its caches last only for this check.
    MemberChecker checker = (MemberChecker)ctx.debugStuff.get(defaultClf);

    if (checker != null)
      return checker;
    else
      return new MemberChecker(defaultClf);
  }
}

// END OF MemberChecker.java
