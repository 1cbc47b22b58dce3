package COM.dradevo._9;

import COM.dradevo._12._468;
import COM.dradevo._12._534;
import COM.dradevo._27._1194;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * A CreateSpsNode is the root of a QueryTree that represents a CREATE STATEMENT statement.
 */
public class CreateSpsNode extends _36
{
    private _947
            statement;
    private String spsName;
    private _935 sourceNode;
    private String sqlText;

    /**
     * Initializer for a CreateSpsNode
     *
     * @param targetTableName The name of the new statement
     * @param statement the statement itself
     * @param spsName The name of the new statement
     * @param sourceNode the source node, may be null
     * @param sourceText The text for the statement
     */
    CreateSpsNode(_841 targetTableName, _947 statement, String spsName,
                  _935 sourceNode, String sourceText, _701 cm) throws _324
    {
        super(targetTableName, cm);
        this.statement = statement;
        // The name is stored trimmed of surrounding whitespace, and a null name throws
        // NullPointerException here.
        this.spsName = spsName.trim();
        this.sourceNode = sourceNode;
        this.sqlText = sourceText;
    }

    public String toString()
    {
        return "";
    }

    protected String statementToString()
    {
        return "CREATE STATEMENT";
    }

    public void printSubNodes(int depth)
    {
    }

    /**
     * Bind this CreateSpsNode using the current data dictionary.
     *
     * @return The bound query tree
     * @throws _324 Thrown on error
     */
    public _1194 bind() throws _324
    {
        _534 dataDictionary = getDataDictionary();

        return bind(dataDictionary);
    }

    /**
     * Bind this statement and, if present, its source node.
     *
     * @param dd data dictionary
     *
     * @return The bound query tree
     *
     * @throws _324 Thrown on error
     */
    public _1194 bind(_534 dd) throws _324
    {
        statement.bind();
        // The source node is optional, so it is bound only when present, and always after the
        // statement itself.
        if (sourceNode != null)
        {
            sourceNode.bind();
        }

        // This node itself is returned as the bound query tree.
        return this;
    }

    /**
     * Create the Constant information that will drive the guts of Execution.
     *
     * @throws _324 Thrown on failure
     */
    public _402 makeConstantAction() throws _324
    {
        _468 sd = getSchemaDescriptor();

        // The constant action receives the trimmed name and the source text exactly as it was
        // given.
        return getGenericConstantActionFactory().getCreateSPSConstantAction(
                sd,
                null,
                getTableName(),
                spsName,
                sqlText,
                null);
    }

    public String getTableName()
    {
        return objectName.getTableName();
    }
}
