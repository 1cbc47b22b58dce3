package COM.dradevo._48;

import COM.dradevo._21.ClassTarget;
import COM.dradevo._21._137;
import COM.dradevo._21._239;
import COM.dradevo._21._400;
import COM.dradevo._21._744;
import COM.dradevo._24._568;
import COM.dradevo._32.ClassBuilder;
import COM.dradevo._32._1039;
import COM.dradevo._65._709;
import COM.dradevo._89._700;
import COM.dradevo._111._1193;
import COM.dradevo._27._194;
import COM.dradevo._27._2342;
import COM.dradevo._34._108;
import COM.dradevo._7._55;
import COM.dradevo._73._324;

/**
 * Base of the builders that generate a class for a compiled statement or
 * constraint. Subclasses name the package and base class of the generated
 * class and build its execute method; this class keeps the class target,
 * its constructor and the fields it declares.
 */
public abstract class _330 implements _2342
{
	private static int classCount;

	protected _194 myCompCtx;
	protected String superClassName;
	protected String myName;
	protected ClassTarget cb;
	protected _400 constructor;
	protected _400 executeMethod;
	private int fieldCount;

	/**
	 * @param superClass	the class the generated class extends; null for getBaseClassName()
	 * @param className	the name of the generated class; null for a new name in getPackageName()
	 */
	public _330(String superClass, String className, _194 cc) throws _324
	{
		myCompCtx = cc;
		superClassName = (superClass == null) ? getBaseClassName() : superClass;
		if (className == null) {
			synchronized (_330.class) { className = getPackageName() + "gc" + (++classCount); }
		}
		myName = className;
	}

	public abstract String getPackageName();

	public abstract String getBaseClassName();

	public abstract int getRowCount() throws _324;

	public abstract void setNumSubqueries() throws _324;

	public abstract _400 beginExecuteMethod() throws _324;

	public abstract void finishExecuteMethod(_744 what, boolean parameterized) throws _324;

	public abstract _744 getParameterReference(String parameterLabel, int reuseLevel,
		_55 parmNode, _137 cb) throws _324;

	/**
	 * The class target, or null while no method or field has started it.
	 */
	public ClassTarget java()
	{
		return cb;
	}

	/**
	 * A class target from the class builder module, loading through the class factory of the
	 * current language connection.
	 */
	protected ClassTarget newClassTarget(String name, String superClass) throws _324
	{
		Object cu = _1193.findSystemModule(ClassBuilder.MODULE);
		if (cu == null)
			cu = _1193.startSystemModule(ClassBuilder.MODULE);
		_709 lcc = (_709) _700.getContextOrNull("LanguageConnectionContext");
		return new COM.dradevo._61.ClassBuilder(name, superClass, (_1039) cu,
			lcc.getLanguageConnectionFactory().getClassFactory());
	}

	public ClassTarget getClassBuilder() throws _324
	{
		if (cb == null)
			cb = newClassTarget(myName, superClassName);
		return cb;
	}

	public _400 getConstructor() throws _324
	{
		if (constructor == null) {
			constructor = getClassBuilder().newMethodBuilder(1, "void", "<init>");
			_239 block = constructor.getStatementBlock();
			block.newStatement(block.newSuperCall());
		}
		return constructor;
	}

	public void finishConstructor() throws _324
	{
		_400 c = getConstructor();
		c.getStatementBlock().newReturnStatement();
		c.complete();
	}

	public _400 getExecuteMethod() throws _324
	{
		if (executeMethod == null)
			executeMethod = beginExecuteMethod();
		return executeMethod;
	}

	/**
	 * Declares a field under a new name and returns that name.
	 */
	public String newFieldDeclaration(int modifiers, String type) throws _324
	{
		return newFieldDeclaration(modifiers, type, "e" + (fieldCount++));
	}

	public String newFieldDeclaration(int modifiers, String type, String name) throws _324
	{
		getClassBuilder().newFieldDeclaration(modifiers, type, name);
		return name;
	}

	/**
	 * The data value factory, as the generated class gets it from its base class.
	 */
	public _744 getDataValueFactory(_137 mb)
	{
		return mb.newMethodCall(mb.thisExpression(), getBaseClassName(),
			"getDataValueFactory", "COM.dradevo._7._46");
	}

	/**
	 * A reference to a generated method, looked up by name on the generated class.
	 */
	public _744 getMethodReference(_239 block, _400 method)
	{
		return block.newMethodCall(block.thisExpression(), getBaseClassName(), "getMethod",
			"COM.dradevo._34._113", exprArray(block.newStringLiteral(method.getName())));
	}

	public void complete() throws _324
	{
		getClassBuilder().complete();
	}

	public _108 getGeneratedClass(_568 savedBytes) throws _324
	{
		return getClassBuilder().getGeneratedClass(savedBytes);
	}

	public static _744[] exprArray(_744... e)
	{
		return e;
	}
}
