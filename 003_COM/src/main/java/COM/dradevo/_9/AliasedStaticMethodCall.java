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

public class AliasedStaticMethodCall 
	extends _1104
{
	public String	javaClassName;
	_522	mad;

	/**
	 * A non-null sqljName skips the alias lookup in bindExpression, and mad then stays null.
	 */
	public AliasedStaticMethodCall(String methodName, String sqljName) {
		super(methodName);
		javaClassName = sqljName;
	}

	public void bindExpression(_534 dataDictionary, 
							_736 fromList, _858 subqueryList,
							_512 aggregateVector,
							_960 providerList)
    		throws _324
	{
		// we lookup the method alias if we don't have the java name handy

		if (javaClassName == null)
		{
			/* Find the alias descriptor */
			mad =
					dataDictionary.getMethodAliasDescriptorByAlias(methodName);

			// An unknown alias fails here, before any dependency or work-unit setting is recorded.
			if (mad == null)
				throw _634.noSuchMethodAlias(methodName);

			_194 sqlAuthorizer = getCompilerContext();

			sqlAuthorizer.createDependency(mad);

			/* Check to see if this is a WorkUnit */
			applyWorkUnitSettings(mad, sqlAuthorizer);

			/* Reset the class and method to that for the alias */
			setClassAndMethodName(mad);
		}

	 	// Runs after the alias has replaced methodName and javaClassName, so binding sees the
	 	// aliased names.
	 	super.bindExpression(dataDictionary, fromList,subqueryList,aggregateVector,providerList);

		_451 classInspector = getClassFactory().getClassInspector();
		// Accessibility is checked first. A primitive type name is then rejected, since a static
		// call needs a class.
		if (!classInspector.accessible(javaClassName))
      			throw _634.typeDoesntExist2(javaClassName, null);

		if (classInspector.primitiveType(javaClassName))
      		throw _634.typeDoesntExist3(javaClassName, null);

   		
		// setting the type of the method.
		resolveMethodCall(javaClassName, true);
	}

	
	private void applyWorkUnitSettings(_522 aliasDescriptor, 
									   _194 authorizer) 
		throws _324
	{
				if (aliasDescriptor.isWorkUnit())
				{
					authorizer.markWorkUnit(aliasDescriptor.getAliasName());
				}
				// Runs whether or not the alias is a work unit.
				authorizer.allowWorkUnit(false);
	}

	/**
	 * Reset the class and method name to that for the alias
	 */

	public void setClassAndMethodName(_522 aliasDescriptor)
							throws _324
	{
		// Overwrites the name given to the constructor; later steps use only the alias's names.
		methodName = aliasDescriptor.getMethodName();
		javaClassName = aliasDescriptor.getJavaClassName();
	}

	public boolean categorize(_540 referencedTabled) 
		throws _324
	{
   		boolean retval = true;
		
   		retval &= super.categorize(referencedTabled);
		return retval;
	}
	
	public String toString()
	{
		return "";
	}
	
    public _744 generateExpression(
							_330 acb, 
							_137 mb)
		throws _324
	{
	   
	   	// The call targets the class that declares the resolved method, which need not be
	   	// javaClassName.
	   	return mb.newStaticMethodCall(method.getDeclaringClass().getName(), methodName, getJavaTypeName(), generateParameters(acb,mb)); 
	}
	
	/* get method alias descriptor if there is one
	 */
	public _522 getMethodAliasDescriptor() {
		return mad;
	}
	
}
