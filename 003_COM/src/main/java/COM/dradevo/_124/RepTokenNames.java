package COM.dradevo._124;

/**
 * This class is used for converting from a token code to the token name.
*/
abstract class RepTokenNames
{
    /**
     * The table of names for the token types.
     */
    private static final String[] TOKEN_TYPE_NAMES =
    {
        "REP_BEGIN_XACT",				// 0
        "REP_DML_STATEMENT",			// 1
        "REP_DDL_STATEMENT",			// 2
        "REP_ROW",						// 3
        "REP_UPDATE_ROW",				// 4
        "REP_DELETE_ROW",				// 5
        "REP_ROW_SIGNATURE",			// 6
        "REP_UPDATE_ROW_SIGNATURE",		// 7
        "REP_DELETE_ROW_SIGNATURE",		// 8
        "REP_END_ROW_CONTEXT",			// 9
        "REP_END_STATEMENT_CONTEXT",	// 10
        "REP_END_XACT",					// 11
        "REP_MARKER",					// 12
        "REP_STAGE_CONTROL"				// 13
    };

    /**
     * Convert from a token code to the token name.
     *
     * @param tokenType the token code.
     */
    protected static String getTokenTypeName(int tokenType)
    {
        // Every code yields a name, so tracing an unknown token type never throws.
        String retval = null;

        // Codes outside the table, for example 20, come back as "REP_???_TOKEN_TYPE(20)" instead
        // of failing.
        if (tokenType >= 0 &&
            tokenType < TOKEN_TYPE_NAMES.length)
            retval = TOKEN_TYPE_NAMES[tokenType];
        else
            retval = new StringBuffer("REP_???_TOKEN_TYPE(").append(tokenType).append(")").toString();

        return retval;
    }
}
