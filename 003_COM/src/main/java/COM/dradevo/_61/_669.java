package COM.dradevo._61;

import COM.dradevo._21._137;
import COM.dradevo._21._221;
import COM.dradevo._21._239;
import COM.dradevo._21._337;
import COM.dradevo._21._370;
import COM.dradevo._21._400;
import COM.dradevo._21._744;
import COM.dradevo._21._749;
import COM.objectspace.jgl.Array;

/**
* A _669 creates the expressions, targets and declarations used inside
* a method and knows the chunk its code goes into.
*/
abstract class _669 extends _682 implements _886, _137{
  /**
   * Shared empty argument list for the overloads that take no parameters.
   */
  private static final _744 [] NO_ARGS = new _744 [0];
  
  /**
   * Shared instances: every call with an equal value gets the same object back.
   */
  private static final _744 TRUE_LITERAL = new _673(true);
  private static final _744 FALSE_LITERAL = new _673(false);
  private static final _666 INT_LITERAL_0 = new _666(0);
  private static final _666 INT_LITERAL_1 = new _666(1);
  private static final _666 INT_LITERAL_2 = new _666(2);
  private static final _666 INT_LITERAL_3 = new _666(3);
  private static final _666 INT_LITERAL_4 = new _666(4);
  private static final _666 INT_LITERAL_5 = new _666(5);
  private static final _666 INT_LITERAL_6 = new _666(6);
  private static final _666 INT_LITERAL_7 = new _666(7);
  private static final _666 INT_LITERAL_8 = new _666(8);
  private static final _666 INT_LITERAL_9 = new _666(9);
  /**
   * Has no type and no factory; newNullLiteral(String) makes a typed one instead.
   */
  private static final _895 NULL_LITERAL = new _895 (null, null);
  
  /**
   * getVariable searches this list; the constructor starts it empty.
   */
  protected Array declarations;   // list of _674's
  
  protected _669 parentBlock;      // the enclosing block of this one.
  protected _624 myMethod;        // the method we're in.
  protected _657 myChunk;          // the chunk we're in
  protected _892 factory;
  
  /** Creates an assignment statement.
  */  
  public _744 newAssignment (_221 leftHandSide, _744 rightExpression) {
    // leftHandSide must be a _622 and rightExpression an _889, or the casts throw
    // ClassCastException.
    return new _620 ((_622)leftHandSide, (_889)rightExpression);
  }
  
  /** Creates a compound assignment statement.  Not implemented.
  */
  public _744 newAssignment (String operator, _221 leftHandSide, _744 rightExpression) {
    throw CompileException.notImplemented();
  }
  
  /**Returns the shared literal for true or false.
  */
  public _744 newBooleanLiteral(boolean value) {
    if (value) {
      return TRUE_LITERAL;
    } else {
      return FALSE_LITERAL;
    }
  }
  
  /**newIntegerLiteral creates an _744 containing the literal
  * value (integers value).  Values 0 to 9 are shared.
  */
  public _744 newIntegerLiteral(int value) {
    // Only 0 through 9 are shared. Other values, including negatives, get a new _666 on each call.
    switch (value) {
      case 0: return INT_LITERAL_0;
      case 1: return INT_LITERAL_1;
      case 2: return INT_LITERAL_2;
      case 3: return INT_LITERAL_3;
      case 4: return INT_LITERAL_4;
      case 5: return INT_LITERAL_5;
      case 6: return INT_LITERAL_6;
      case 7: return INT_LITERAL_7;
      case 8: return INT_LITERAL_8;
      case 9: return INT_LITERAL_9;
      default: return new _666 (value);
    }
  }
  
  
  /**  Creates a string literal
  */
  public _744 newStringLiteral(String value) {
    return new _626 (value);
  }
  
  /**  Creates a long literal
  */	
  public _744 newLongLiteral(long value) {
    return new _893 (value);
  }
  
  /**  Creates a byte literal
  */	
  public _744 newByteLiteral(byte value) {
    return new _885 (value);
  }
  
  /**  Creates a short literal
  */
  public _744 newShortLiteral(short value) {
    return new _896 (value);
  }
  
  /**  Creates a char literal.  Not implemented.
  */
  public _744 newCharLiteral(char value) {
    throw CompileException.notImplemented();
  }	
  
  /**  Creates a float literal
  */
  public _744 newFloatLiteral(float value) {
    return new _891 (value);
  }	
  
  /**  Creates a double literal
  */	
  public _744 newDoubleLiteral(double value) {
    return new _621 (value);
  }
  
  /** Returns a null literal
  */
  public _744 newNullLiteral() {
    return NULL_LITERAL;
  }
  
  /** Returns a null literal of the given type.
  */
  public _744 newNullLiteral(String java_type) {
    return new _895 (java_type, factory);
  }	
  
  /**thisExpression returns the _744 for "this".
  */
  public _744 thisExpression() {
    // The same object as the receiver newSuperCall passes.
    return myMethod.cb._6310;
  }
  
  /**superExpression returns the _744 for "super".
  */
  public _744 superExpression() {
    return myMethod.cb._6311;
  }

  /**
  * newCastExpression creates an _744 casting the operand to the given class.
  */  	
  public _744 newCastExpression(String to_class_name, _744 operand) {
    // a null literal needs no cast
    if (operand instanceof _895) {
      // Returned unchanged, with no cast instruction added.
      return operand;
    } 
    return new _883 (to_class_name, (_889)operand, factory);
  }
  
  /**
  *newUpCastExpression creates an _744 from an operand. 
  * The rule is that
  * in order to call this, you must be casting up or no-op.
  */  	
  public _744 newUpCastExpression(String to_class_name, _744 operand) {
    _889 typedOperand = (_889)operand;
    // An exact string match of the type names skips the wrapper. This code does not check that the
    // cast really goes up; callers must keep that rule.
    if (to_class_name.equals(typedOperand.javaType())) {
      return typedOperand; // nothing to upcast.
    } else {
      return new _2308 (to_class_name, typedOperand, factory);	
    }
    
  }
  
  /**  newNewExpression creates an _744 from some parameters and the fully qualified
  * name of the class.
  */
  public _744 newNewExpression(String fully_qualified_name, _744[] paramters) {
    return new NewExpression (fully_qualified_name, paramters, factory);
  }
  
  /**  newNewExpression creates an _744 from a fully qualified name of the class.
  */
  public _744 newNewExpression(String fully_qualified_name) {
    return newNewExpression (fully_qualified_name, NO_ARGS);
  }	
  
  /**  newNewArrayExpression creates an _744 for a new array of the given
  * class, sized by the given expression.
  */
  public _744 newNewArrayExpression(String className, _744 paramter) {
    return new _684 (className, (_889) paramter, factory);
  }	
  
  
  /**Adds a method call, with parameters and return values.
  * @param receiver - the receiver of the message.
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  * @param parameters - the parameters used for the method call.
  */
  public _744 newMethodCall(_744 receiver, String class_owner, String method_name, String return_type, _744[] parameters) {
    // Uses invokevirtual (182).
    return new MethodCall((_889)receiver, class_owner, method_name, return_type, parameters, (short)182, factory);
  }
  
  
  /**
  * Add the call to this method.  This method creates a method call
  * with 0 parameters
  * @param receiver - the object for which this method is to be called.
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  */
  public _744 newMethodCall(_744 receiver, String class_owner, String method_name, String return_type) {
    return newMethodCall (receiver, class_owner, method_name, return_type, NO_ARGS);
  }
  
  /**
  * Add the call to this method.  This method creates a static method call
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  * @param parameters - the parameters used for the method call.
  */
  public _744 newStaticMethodCall(String class_owner, String method_name, 
    String return_type, _744[] parameters) {
    // With no receiver, MethodCall takes the owner from class_owner, so it must not be null here.
    return new MethodCall(null, class_owner, method_name, return_type, 
      parameters, (short)184, factory);
  }
  
  /**
  * Add the call to this method.  This method creates a static method call
  * with 0 parameters
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  */
  public _744 newStaticMethodCall(String class_owner, String method_name, String return_type) {
    return newStaticMethodCall (class_owner, method_name, return_type, NO_ARGS);
  }

  
  /**
  * Add the call to a static method through an expression.
  * This method creates a static method call with some parameters.
  * The expression is evaluated and its value popped before the call.
  * @param _target_expr - the expression the method is called through
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  * @param parameters - the parameters used for the method call.
  */
  public _744 newStaticMethodCall(_744 _target_expr, String class_owner, String method_name, String return_type, _744[] parameters) {
    // MethodCall emits the target's code, then pops its value before invokestatic (184).
    return new MethodCall((_889)_target_expr, class_owner, method_name, return_type, parameters, (short)184, factory);
  }

  /**
  * Add the call to a static method through an expression.
  * This method creates a static _667 with 0 parameters.
  * @param _target_expr - the expression the method is called through
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  */
  public _744 newStaticMethodCall (_744 _target_expr, String class_owner, String method_name, String return_type) {
    return newStaticMethodCall (_target_expr, class_owner, method_name, return_type, NO_ARGS);
  }
  
  /**
  * Add the call to this interface method.  This method creates an interface method call
  * with some parameters
  * @param receiver - An expression whose object will implement this interface
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  * @param parameters - the parameters used for the method call.
  */
  public _744 newInterfaceMethodCall(_744 receiver, String class_owner, String method_name, String return_type, _744[] parameters) {
    // Argument slot counting for invokeinterface happens in InterfaceMethodCall.
    return new InterfaceMethodCall((_889)receiver, class_owner, method_name, return_type, parameters, factory);
  }
  
  /**
  * Add the call to this interface method.  This method creates an interface method call
  * with 0 parameters
  * @param receiver - An expression whose object will implement this interface
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  */
  public _744 newInterfaceMethodCall(_744 receiver, String class_owner, String method_name, String return_type) {
    return newInterfaceMethodCall(receiver, class_owner, method_name, return_type, NO_ARGS);
  }
  
  /**
  * Add the call to a method with invokespecial.
  * @param _target_expr - the _889 with which it will work
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  * @param parameters - the parameters used for the method call.
  */
  public _744 newSpecialMethodCall(_744 _target_expr, String class_owner, String method_name, String return_type, _744[] parameters) {
    // Uses invokespecial (183), as the javadoc says.
    return new MethodCall((_889)_target_expr, class_owner, method_name, return_type, parameters, (short)183, factory);
  }
  /**
  * Add the call to a method with invokespecial and 0 parameters.
  * @param _target_expr - the _889 with which it will work
  * @param class_owner - the name of the class who owns it
  * @param method_name - the name of the method
  * @param return_type - the return type
  */
  public _744 newSpecialMethodCall(_744 _target_expr, String class_owner, String method_name, String return_type) {
    return newSpecialMethodCall(_target_expr, class_owner, method_name, return_type, NO_ARGS);
  }
  
  /**
   * Calls the superclass no-argument constructor through invokespecial on the same receiver
   * thisExpression returns.
   */
  public _744 newSuperCall() {
    return new MethodCall (myMethod.cb._6310, myMethod.cb.getSuperClassName(), "<init>", 
      "void" , NO_ARGS, (short)183, factory);
  }
  
  /**  newBinaryOperation would create an _744 containing a binary operation.
  * Not implemented.
  * @param operator The operator to use.
  * @param leftHandSide The left hand side of the operation.
  * @param rightHandSide The right hand side of the operation.
  */
  public _744 newBinaryOperation(String operator, _744 leftHandSide, _744 rightHandSide) {
    throw CompileException.notImplemented();
  }
  
  /**  newInstanceofOperation is a high level routine which may be used to create an
  * an _744 containing a instance test operation.
  * for the java equivalent "instanceof"
  * @param leftHandSide The left hand side of instanceof.
  * @param className The name of the class against which the instance check is made.
  */
  public _744 newInstanceofOperation (_744 leftHandSide, String className) {
    return new _681 ((_889)leftHandSide, className);
  }
  
  /**  newUnaryPrefixOperation would create an _744 containing a unary prefix operation.
  * Not implemented.
  * @param operator The operator to use.
  * @param rightHandSide The right hand side of the operation.
  */
  public _744 newUnaryPrefixOperation(String operator, _744 rightHandSide) {
    throw CompileException.notImplemented();
  }
  
  /**  newUnaryPostfixOperation would create an _744 containing a unary postfix operation.
  * Not implemented.
  * @param operator The operator to use.
  * @param leftHandSide The left hand side of the operation.
  */
  public _744 newUnaryPostfixOperation(String operator, _744 leftHandSide) {
    throw CompileException.notImplemented();
  }
  
  /**  newIfExpression creates an if on the given condition.
  * @param condition is the condition to be placed inside the if.
  */
  public _749 newIfExpression(_744 condition) {
    // Both if kinds build the same _671 and differ only in the opcode passed in.
    return new _671 ((_889)condition, this, myMethod, (short)153, factory);
  }
  
  /**  newIfNullExpression creates an if testing the condition against null.
  */
  public _749 newIfNullExpression(_744 condition) {
    return new _671 ((_889)condition, this, myMethod, (short)199, factory);
  }  
  
  /**newVariableAccess creates an _744 which can be used to access the
  * one of these variables in the current scope.
  *@param variable - the variable which may be accessed at this time
  *@param type - the java type  that is used to access the variable.
  */
  public _744 newVariableAccess (_239 variable, String type) {
    return new _742 ((_886)variable, type);
  }
  
  /**newParameterAccess creates an _744 which can be used to access the
  * the given _400;
  *@param parameter - the parameter which may be accessed at this time
  *@param type - the java type  that is used to access the parameter.
  */
  public _744 newParameterAccess (_400 parameter, String type) {
    return new _742 ((_886)parameter, type);  
  }
  
  /**newFieldAccess creates an _744 which can be used to access a
  * field of an object.  It is the callers
  * responsibility to know whether the field is static.
  *@param target - the target object which has a field to be accessed
  *@param classOwner - the name of the class to whom the field accessed belongs.
  *@param name - the field name.
  *@param type - the java type of the field.
  */
  public _744 newFieldAccess (_744 target, String classOwner, String name, String type) {
    // The opcode is fixed here, so this variant does not depend on whether the field is static.
    return new _680 ((_889)target, classOwner, name, type, (short)180, factory);
  }
  
  /**newStaticFieldAccess creates a _744 which can be used to access a
  * static field of the given class.
  *@param classItem - the class whose field is being accessed
  *@param name - the name of the field to be accessed.
  *@param type - the java type of that field.
  */
  public _744 newStaticFieldAccess (String classItem, String name, String type) {
    return new _680 (classItem, name, type, factory);
  }
  
  /** Used to access a static field through an expression.
  */
  public _744 newStaticFieldAccess (_744 className, String classItem, String name, String type) {
    // Unlike the two-argument form, this takes a target expression and passes its own opcode.
    return new _680 ((_889)className, classItem, name, type, (short)178, factory);
  }
  
  public _744 newArrayAccess (_744 id, _744 index) {
    return new _679 ((_889)id, (_889)index, factory);
  }
  
  /**newArrayTarget would create a target for an element of an array.
  * Not implemented.
  *@param id - the id of the array
  *@param index - the index expression.
  */
  public _221 newArrayTarget (_744 id, _744 index) {
    throw CompileException.notImplemented();
  }
  
  /**newVariableTarget creates a _221 which can be used to assign to a
  * declared local variable.  Note that this must be one that is in  the scope.
  *@param variable - the declared variable
  *@param type - the java type that the access is perfomed as.
  */
  public _221 newVariableTarget (_239 variable, String type){
    return new _743 ((_886)variable, type);
  }
  
  /**newParameterTarget creates a _221 which can be used to assign to
  * the given _400;
  *@param param - the parameter which may be accessed at this time
  *@param type - the java type  that is used to access the parameter.
  */
  public _221 newParameterTarget (_400 param, String type){
    return new _743 ((_886)param, type);
  }

  /**newFieldTarget creates a _221 which can be used to assign to a
  * field of an object.  It is the callers
  * responsibility to know whether the field is static.
  *@param target - the target object.
  *@param classItem - the class whose field is being accessed
  *@param name - the name of the field to be accessed.
  *@param type - the java type of that field.
  */
  public _221 newFieldTarget (_744 target, String classItem, 
    String name, String type) {
    return new _683 ((_889)target, classItem, name, type, (short)181, factory);
  }

  /**newStaticFieldTarget creates a _221 which can be used to assign to a
  * static field of the given class.
  *@param classItem - the class whose field is being accessed
  *@param name - the name of the field to be accessed.
  *@param type - the java type of that field.
  */
  public _221 newStaticFieldTarget (String classItem, String name, String type) {
    return new _683 (classItem, name, type, factory);
  }
  
  
  public _221 newStaticFieldTarget (_744 expr, 
    String classItem, 
    String name, String type) {
    return new _683 ((_889)expr, classItem, name, type, (short)179, factory);
  }
  
  /**
  * newVariableDeclaration creates a local variable declaration with
  * an optional initial value.
  */  	
  public _370 newVariableDeclaration(String type, String name, _744 value) {
    // A null value stays null, so the declaration has no initial value.
    _889 _value = (value == null)? null : (_889)value;
    return new _674 (type, name, _value, factory);
  }
  
  public _337 newExceptionDeclaration(String type, String name) {
    return new _674 (type, name, factory);
  }
  
  public LocalVariable getVariable (String name) {
    // Linear scan where the first match wins. Returns null when the name is absent. name must not
    // be null.
    for (int i=0;i< declarations.size();i++) {
      _674 var = (_674)declarations.at(i);
      if (name.equals (var.getName())) { 
	return var;
      }
    }
    return null;
  }
  
  
  /**getMyChunk steps up the hierarchy until it either finds a block with
  * a chunk, or uses the main chunk of the method's code.
  */
  _657 getMyChunk() {
    // The result is cached on first use, so a later change to the parent's chunk is not seen.
    if (myChunk == null) {
      if (parentBlock != null) {
	myChunk = parentBlock.getMyChunk();
      } else {
	// Requires myMethod.code() to exist by the first call.
	myChunk = myMethod.code().mainChunk();
      }
    }
    return myChunk;
  }
  
  
  /**Creates an empty _669.
  */
  _669 (_624 method, _892 factory) {
    this.factory = factory;
    declarations = new Array();
    myMethod = method; 
  }
  
  /**creates a blank container block inside an existing one.
  * parent is the block in which this block may operate.  If there is no parent block, leave parent
  * null and we will look at myMethod.code().mainChunk() to find out where the code should go.
  */
  _669 (_669 parent, _624 method, _892 factory) {
    this (method, factory);
    // Set after this(...) so the shared setup stays in one place. myChunk stays null until
    // getMyChunk resolves it.
    parentBlock = parent;
  }
  
}
