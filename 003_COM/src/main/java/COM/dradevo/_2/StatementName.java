package COM.dradevo._2;

import COM.telvarel.types.UUID;

/**
 *
 * Identifies a statement
 */
public class StatementName extends _689 {

    public StatementName(String statementName) {
		super(statementName);
    }

    /**
     * Create a statement name.
     *
     * @param schemaName The name of the schema that holds the named statement.
     * @param statementName The name of the statement. 
     */
    public StatementName(String schemaName, String statementName) {
		super(schemaName, statementName);
    }
    
    /**
     * Create a statement name.
     *
     * @param schemaId The UUID of the schema that holds the named statement.
     * @param statementName The name of the statement.
     */
    public StatementName(UUID schemaId, String statementName) {
		super(schemaId, statementName);
    }

    public String toString() {
        StringBuffer rbuf = new StringBuffer();
        // schemaId and tableName are inherited from _689. The statement name is printed from
        // tableName, and a null field prints as "null".
        rbuf.append("schemaId: ").append((schemaId != null) ? schemaId : "null").append("\n");
        rbuf.append("statementName: ").append((tableName != null) ? tableName : "null");
		return new String(rbuf.toString());
    }
}
