package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._27._1194;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

public class CreateMethodAliasNode extends _36
{
    String            aliasName;
    String            javaClassName;
    String            methodName;
    String            targetClassName;
    String            targetMethodName;

    CreateMethodAliasNode(String aliasName,
                          String javaClassName,
                          String methodName,
                          String targetClassName,
                          String targetMethodName,
                         _701 cm) throws _324
    {
        // The alias name goes to the superclass wrapped in a _841 and is also kept as a plain
        // string for the constant action.
        super(new _841(aliasName), cm);
        this.aliasName        = aliasName;
        this.javaClassName = javaClassName;
        this.methodName = methodName;
        this.targetClassName = targetClassName;
        this.targetMethodName = targetMethodName;
    }

    public String toString()
    {
        // This always returns an empty string; statementToString gives the statement label.
        return "";
    }

    protected String statementToString()
    {
        return "CREATE METHOD ALIAS";
    }

    /**
     * Bind this CreateMethodAliasNode against the current DataDictionary.
     * <p/>
     *
     * @return	The bound query tree
     *
     * @exception StandardException		Thrown on error
     */
    public _1194 bind() throws _324
    {
        _534 dd = getDataDictionary();
        // Binding always uses the current data dictionary.
        return bind(dd);
    }

    /**
     * Same thing as bind phase, but with the DataDictionary given as input.
     * No checks are done; the node itself is returned.
     */
    public _1194 bind(_534 dd)
            throws _324
    {
        // dd is never read, and no class or method name is checked here, so the node comes back
        // unchanged whatever names it holds.
        return this;
    }

    /**
     * Make a constant action that creates a method alias
     *
     * @return	The constant action to create the method alias
     *
     * @exception StandardException		Thrown on failure
     */
    public _402 makeConstantAction() throws _324
    {

        // The first argument is always null, and the five names are passed in the order the
        // constructor received them.
        return	getGenericConstantActionFactory().getCreateMethodAliasConstantAction(
                null,
                aliasName,
                javaClassName,
                methodName,
                targetClassName,
                targetMethodName
        );
    }

}
