/*
 * Node factory that puts replication node types into the base _1153 factory. Delete, update,
 * insert and cursor requests get the Replication subclasses, static method calls become _2292
 * nodes, and call statements become _2245 nodes. It also builds the refresh compiler and the
 * parameter nodes and lists used for target parameters. Each method creates a new object on every
 * call, and the factory holds no state of its own.
 */
package COM.dradevo._172;

import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._9._1045;
import COM.dradevo._9._1153;
import COM.dradevo._9._1158;
import COM.dradevo._9._1159;
import COM.dradevo._9._509;
import COM.dradevo._9._58;
import COM.dradevo._9._627;
import COM.dradevo._9._823;
import COM.dradevo._9._824;
import COM.dradevo._9._827;
import COM.dradevo._9._828;
import COM.dradevo._9._832;
import COM.dradevo._9._841;
import COM.dradevo._9._842;
import COM.dradevo._9._935;
import COM.dradevo._9._942;

import java.util.Properties;

public abstract class ReplicationNodeFactory extends _1153
{

    public Object getRefreshCompiler(_701 cm)
        throws _324
    {
		// The compiler receives this factory and the context manager; the result is returned as
		// Object, so callers must cast it.
		return new _2271(this, cm);
    }
    
    public _824 getDeleteNode(_841 targetTableName,
                                               _935 sourceResultSetNode,
                                               _701 cm)
    {
        // The returned delete node records its key positions and published state in its own bind.
        return new ReplicationDeleteNode(targetTableName, sourceResultSetNode,
                                        cm);
    }

	public _823 getUpdateNode(_841 targetName,
                                               _935 sourceResultSetNode,
                                               _701 cm)
	{
		// Updates also go through a replication node, so their read map marks the primary key.
		return new ReplicationUpdateNode(targetName, sourceResultSetNode, cm);
	}

    public _828 getInsertNode(_841 targetName,
                                               _942 insertColumns,
                                               _935 insertSource,
                                               Properties targetProperties,
                                               _701 cm)
    {
        return new ReplicationInsertNode(targetName, insertColumns, insertSource,
                                        targetProperties, cm);
    }

    /**
     * Static method calls are created as _2292 so that ReplicationCursorNode can later find a
     * work-unit call among them.
     */
    public _627 getStaticMethodCallNode(String methodName,
                                                   String javaClassName,
						   _701 cm)
    {
        _2292 staticMethodCallNode =
            new _2292(methodName, javaClassName);
        // The _2292 constructor takes no context manager, so it is set right after creation.
        staticMethodCallNode.setContextManager(cm);
	    return staticMethodCallNode;
    }

    public _1045 getCallStatementNode(String methodName,
                                                   _842 methodCall,
						   _701 cm)
		throws _324
    {
		return new _2245(methodName, methodCall, cm);
    }

    public _832 getCursorNode(String name,
    	                                       _935 resultSet,
						String statementText,
                                       _827 orderByList,
                                       int updateMode,
                                       _58 tableExpression,
                                       _701 cm)
    {
        // Every cursor becomes a ReplicationCursorNode, which checks for a named work unit during
        // bind.
        return new ReplicationCursorNode(name, resultSet, statementText,
                orderByList, updateMode, tableExpression, cm);
    }

    public _1158 getRepCopyParameterNode(String name,
												_509 parsedLiteral,
												int parameterOrder,
												_701 cm)
			throws _324
	{
		// The context manager is set after construction because the constructor does not take it.
		// ReplicationParameterList.bind calls this with a null literal and order -1.
		ReplicationParameterNode pn = new ReplicationParameterNode(name, parsedLiteral, parameterOrder);
		pn.setContextManager(cm);
		return pn;
	}

	public _1159 getRepCopyParameterList(_701 cm)
			throws _324
	{
		// The list's node-factory field starts null and is looked up from the language connection
		// context on first use.
		ReplicationParameterList pl = new ReplicationParameterList();
		pl.setContextManager(cm);
		return pl;
	}
}
