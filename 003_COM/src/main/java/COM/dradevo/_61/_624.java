package COM.dradevo._61;

import COM.dradevo._21._747;
import COM.dradevo._21._239;
import COM.dradevo._21.ClassTarget;
import COM.dradevo._21.Completable;
import COM.dradevo._21.Parameter;
import COM.dradevo._21._370;
import COM.dradevo._21._400;
import COM.dradevo._32._100;
import COM.dradevo._32._1031;
import COM.dradevo._32._1088;
import COM.objectspace.jgl.Array;

import java.io.IOException;

/**
 * Builds one method into the class file. complete() emits the code once and then drops all build
 * state.
 */
class _624
implements _400, Completable
{
  ClassBuilder cb;

  protected _1088 modClass;

  /** A bitmask containing state about the method's visibility,
    * modifiers, etc.
    */
  protected int modifiers;

  protected Parameter[]		parameters;
  protected Array			thrownExceptions; //array of Strings
  protected _887		methodBody;
  protected _887		currentBlock;
  protected _658		codeAttr;
  protected _100		myEntry;
  protected boolean		complete;

  protected int			currentVarNum;
  protected int			highVarNum;

  private int			maxStackSize;

  _624(ClassTarget cl, String returnType, String methodName,
                int modifiers, Parameter[] params, _892 ctx) {
    this.cb = (ClassBuilder)cl;
    modClass = cb.modify();

    this.modifiers = modifiers;

    if (params != null) {
      parameters = params;
    }
    else
      parameters = NO_PARAMETERS;

    thrownExceptions = new Array();
    methodBody = new _887(this, ctx);
    currentBlock = methodBody;

    // Bit 8 is the static flag. Instance methods reserve slot 0 here, before complete() numbers
    // the parameters, so their parameters start at slot 1.
    if ((modifiers & 8) == 0)
      // instance method: reserve a reference slot for 'this'
      getNextVarNum((short) 7);

    String descriptor = 
	_1001._6486(parameters, ctx.vmType(returnType), ctx);
    myEntry =
	modClass.addMember(methodName, descriptor, modifiers);
    codeAttr = new _658(ctx.getClassUtilities(), modClass, myEntry);
  }

  public String getName() { return myEntry.getName(); }

  // TARGET INTERFACE
  public void addThrownException(String className)
  { thrownExceptions.add(className); }

  public void addStatement(_747 s)
  { getStatementBlock().addStatement(s); }

  public void addVariableDeclaration(_370 vd)
  { getStatementBlock().addVariableDeclaration(vd); }

  public _239 getStatementBlock()
  { return currentBlock; }

  public void setCurrentBlock(_887 block)
  { currentBlock = block; }

  // COMPLETABLE INTERFACE
  public void complete() {
    // Idempotent. After the first run, parameters and the current block are null, so getVariable
    // and the statement methods must be used before this.
    if (complete)
      return;

    // Parameter slots must be assigned before the body generates code, since the body refers to
    // them. Max stack and highVarNum are read only after giveCode, because generation allocates
    // more locals.
    writeExceptions();
    assignParameterNumbers();
    methodBody.giveCode(this, methodBody);
    maxStackSize = methodBody.maxStack();
    codeAttr.complete(maxStackSize, highVarNum);

    thrownExceptions = null;
    parameters = null;
    methodBody = null;
    currentBlock = null;
    codeAttr = null;
    complete = true;
    return;
  }

  public LocalVariable getVariable(String varName)
  {
    for (int i = 0; i < parameters.length; i++) {
      LocalVariable v = (LocalVariable) parameters[i];
      if (varName.equals(v.getName())) return v;
    }
    return null;
  }

  int getCurrentVarNum()
  { return currentVarNum; }

  int getNextVarNum(short type)
  {
    // Returns the current slot and advances by 2 for type ids 5 and 3, otherwise by 1. For
    // example, an instance method with parameters of ids 7 and 5 gets slots 1 and 2, and
    // highVarNum becomes 4.
    int r = currentVarNum;
    // type ids 5 and 3 take two local variable slots
    currentVarNum += ((type != 5 && type != 3) ? 1 : 2);
    if (currentVarNum > highVarNum)
      highVarNum = currentVarNum;
    return r;
  }

  /**
   * Lowering this lets slots be reused. highVarNum keeps the peak for the code attribute.
   */
  void setCurrentVarNum(int v)
  { currentVarNum = v; }

  _658 code()
  { return codeAttr; }

  _1088 constantPool()
  { return modClass; }

  protected void assignParameterNumbers()
  {
    for (int i = 0; i < parameters.length; ++i) {
      LocalVariable p = (LocalVariable) parameters[i];
      p.setVarNum(getNextVarNum(p.vmTypeId()));
    }
  }

  protected void writeExceptions()
  {
    final int count = thrownExceptions.size();
    if (count > 0) {
      try {
	// The layout is a u2 count followed by one u2 class index per exception. For example, 3
	// exceptions take 2 + 2*3 = 8 bytes.
	_1031 data = new _1031(2 + 2 * count);
	data.putU2(count);
	for (int i = 0; i < count; ++i) {
	  String name = (String) thrownExceptions.at(i);
	  int index = modClass.addClassReference(name);
	  data.putU2(index);
	}
	myEntry.addAttribute("Exceptions", data);
      }
      catch (IOException ex) {
	throw CompileException.hadIOException(ex);
      }
    }
  }

  private static final Parameter[] NO_PARAMETERS = new Parameter[0];

  protected final void NOTCOMPLETE() {
  }

} // END OF _624.java
