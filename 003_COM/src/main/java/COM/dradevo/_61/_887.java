package COM.dradevo._61;

import COM.dradevo._21._239;
import COM.dradevo._21._337;
import COM.dradevo._21._370;
import COM.dradevo._21._744;
import COM.dradevo._21._747;
import COM.objectspace.jgl.Array;

/** <p>An implementation of a sequence of statements. The objects are 
      stored in an Array and known by the _890 interface.</p>
  */
class _887 extends _669 implements _888, _239
{
  // imp    _890 methods

  /** <p>Generate the code for the block.</p> */
  public int giveCode(_624 context, _669 block)
  {
    // An empty block returns the current pc.
    int lc = getMyChunk().getPC();
    
    // inv    for all statements lc equals the last added pc.
    
    int memVar = context.getCurrentVarNum();
	
    // Variable numbers taken inside the block are handed back when the block ends, so later code
    // reuses them.
    int last = statements.size() - 1;
    
    for (int i = 0; i <= last; i ++) 
      { _890 statement = (_890) statements.at(i);
	
	// Each statement is emitted into this block, not into the caller's block.
	lc = statement.giveCode(context, this);
    
	// a trailing try block without return is followed by a nop
	if (i == last)
          if (statement instanceof _899 &&
	      !((_899)statement).hasReturn())
	    lc = getMyChunk().addInstr((short)0);
      }
    // Restores the variable counter saved before the statements.
    context.setCurrentVarNum(memVar);

    return lc;
  }

  /** <p>Compute the max stack.</p>
   */
  public int maxStack()
  { int s = 0;

    // Statements run one after another and leave nothing behind, so the block needs only the
    // largest single need. An empty block needs 0.
    for (int i = 0; i < statements.size(); i ++)
      { _890 statement = (_890) statements.at(i);

	int cs = statement.maxStack();
	
	if (cs > s)
	  s = cs;
      };

    return s;
  }

  // imp    _239

  /** <p>Add the statement to list.</p>
   */
  public void addStatement(_747 statement)
  {
      statements.add(statement);
  }

  /**
   * One shared instance serves every void return in every block.
   */
  private static final _625 VOID_RETURN = new _625();

  /** <p>Add a return void statement.</p> 
   */
  public void newReturnStatement()
  {
      addStatement(VOID_RETURN);
      returned = true;
  }

  /** <p>Add a return statement.</p>
   */
  public void newReturnStatement(_744 e)
  { 
      addStatement(new _625((_889)e));
      returned = true;
  }

  /** <p>Add a throw statement.</p>
   */
  public void newThrowStatement(_744 e)
  {
      addStatement(new ThrowStatement((_889)e));
  }

  /** <p>Add an if statement.</p>
   */
  public void newIfStatement(_744 e, _747 ifTrue, _747 ifFalse)
  {
      throw _672.notImplemented();
  }

  /** <p>Add a for statement.</p>
   */
  public void newForStatement(_747 ini, _744 cond, _747 incr, _747 body)
  {
      throw _672.notImplemented();
  }

  /** <p>Add  a while statement.</p>
   */
  public void newWhileStatement(_744 cond, _747 body)
  {
      throw _672.notImplemented();
  }

  /** <p>Add a do while statement.</p>
   */
  public void newDoStatement(_744 cond, _747 body)
  {
      throw _672.notImplemented();
  }

  /** <p>Add a synchronized statement.</p>
   */
  public void newSynchStatement(_744 e, _239 block)
  {
      throw _672.notImplemented();
  }

  /** <p>Add an expression statement.</p>
   */
  public void newStatement(_744 e)
  {
    // e must implement _667. makeStmt makes its result be discarded.
    addStatement(((_667)e).makeStmt());
  }

  /** <p>Add a variable declaration.</p>
   */
  public void addVariableDeclaration(_370 v)
  {
      // Stored among the statements, so its code is emitted in order, and also in declarations.
      _674 var = (_674)v;
    
      statements.add(var);
      declarations.add(var);
    
      var.getInitStatement(this);
  }

  /** <p>Add a statement block.</p>
   */
  public _239 newStatementBlock()
  {
      _887 b = new _887(this, myMethod, factory);
      addStatement(b);
      return b;
  }

  /** <p>Add a try block.</p>
   */
  public _239 newTryBlock()
  {
      // The try becomes the method's current block, so following statements go into it.
      _899 t = new _899(this, factory);
      addStatement(t);
      myMethod.setCurrentBlock(t);
      return t;
  }

  /** <p>Add a catch clause.</p>
   */
  public _239 newCatchBlock(_337 caughtThrowable)
  {
      // Called on the try block. The catch is added to the try's parent, so it follows the try as
      // a sibling, and becomes the current block.
      _882 c = new _882((_674)caughtThrowable, this, factory);
      ((_887)parentBlock).addStatement(c);
      myMethod.setCurrentBlock(c);
      return c;
  }

  /** <p>Add a finally clause.</p>
   */
  public _747 newFinallyBlock()
  {
      throw _672.notImplemented();
  }

  /** <p>Pop block (return the parent block and make it current block
        of the method).</p>
   */
  public _239 popStatementBlock()
  {
    // parentBlock must be a _887, or this cast fails.
    _887 parent = (_887) parentBlock;

    myMethod.setCurrentBlock(parent);
    return parent;
  }

  /** <p>A filled list of statements.</p> 
   */
  private Array statements = new Array();

  /** <p>Return true if the block is not empty.</p>
   */
  boolean notEmpty()
  {
    return statements.size() > 0;
  };

  /** <p>Return true if the block has a return.</p>
   */
  boolean hasReturn()
  { 
      return returned;
  }

  /** <p>True if the block is terminated with a return.</p>
   */
  private boolean returned;

  /** <p>Constructor.</p>
    */
  _887(_624 method, _892 f)
  { 
    super(method, f);
  }

  _887(_887 b, _624 method, _892 f) 
  { 
    super(b, method, f);
  }
}
