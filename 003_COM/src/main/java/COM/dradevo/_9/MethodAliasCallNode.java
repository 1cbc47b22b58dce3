package COM.dradevo._9;

import COM.dradevo._12._522;
import COM.dradevo._12._534;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._24._540;
import COM.dradevo._27._194;
import COM.dradevo._34._451;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

public class MethodAliasCallNode extends _1104
{
	// Looks up the method alias at bind time and calls the aliased static method

	_522 methodAliasDescriptor;
	public String javaClassName;	// from the method alias

	public MethodAliasCallNode(String methodName, String javaClassName)
	{
		super(methodName);
		this.javaClassName = javaClassName;
	}

	public void bindExpression(_534 dataDictionary, 
							   _736 factory, 
							   _858 fromList,
							   _512 subquerys,
							   _960 forSBJ) throws _324
	{
		// Only an unqualified call is looked up as an alias. A node built with a class name skips
		// the dictionary lookup, the dependency and the work-unit setup.
		if (javaClassName == null) {
			methodAliasDescriptor =
				dataDictionary.getMethodAliasDescriptorByAlias(methodName);
			if (methodAliasDescriptor == null)
			{
				// An unknown alias fails here, before anything is recorded on the compiler
				// context.
				throw _634.noSuchMethodAlias(methodName);
			}

			_194 compilerContext = getCompilerContext();

			compilerContext.createDependency(methodAliasDescriptor);

			// The alias and work-unit setup happen while methodName still holds the alias name.
			// setClassAndMethodName then replaces it.
			configureWorkUnit(methodAliasDescriptor, compilerContext);
			// get class name and method name from the method alias
			setClassAndMethodName(methodAliasDescriptor);
		}
		// The names must be final before this call, because the checks below read javaClassName.
		super.bindExpression(dataDictionary, factory, fromList, subquerys, forSBJ);

		// check that the class can be used
		_451 cf = getClassFactory().getClassInspector();

		// check for unable to load class (class not found, interface, abstract, class
		// invisible etc.)
		if (!cf.accessible(javaClassName)) {
			throw _634.typeDoesntExist2(javaClassName, null);
		}

		// An accessible class name can still be rejected here if it names a primitive type.
		if (cf.primitiveType(javaClassName))
			throw _634.typeDoesntExist3(javaClassName, null);

		super.resolveMethodCall(javaClassName, true);
	}


	private void configureWorkUnit(_522 methodAliasDescriptor,
								   _194 compilerContext) throws _324
	{
		if (methodAliasDescriptor.isWorkUnit())
		{
			compilerContext.markWorkUnit(methodAliasDescriptor.getAliasName());
		}
		// Work units are disallowed after every alias lookup, whether or not this alias was marked
		// as one.
		compilerContext.allowWorkUnit(false);
	}


	/*
	 *	Takes the java class and method name from the given method alias.
	 */

	public void setClassAndMethodName(_522 method)
		throws _324
	{
		// This overwrites both names. The alias name is no longer held in methodName after this.
		methodName = method.getMethodName();
		javaClassName = method.getJavaClassName();
	}


	public boolean categorize(_540 v)
		 throws _324
	{
		boolean			categorized = false;

		categorized=true;

		return super.categorize(v) && categorized;
	}

	public String toString()
	{
		return "";
	}



	public _744 generateExpression(_330 ecb, _137 mb)
		throws _324
	{
		// The call targets the class that declares the resolved method, not javaClassName.
		return mb.newStaticMethodCall(method.getDeclaringClass().getName(), methodName, getJavaTypeName(),
			generateParameters(ecb, mb));
	}

	/**
	 * This stays null when the node was built with a class name, since no lookup happens then.
	 */
	public _522 getMethodAliasDescriptor() {

		return methodAliasDescriptor;
	}
}
