package weblogic.jdbc.common.internal;

import java.sql.ResultSetMetaData;

/**
 * Holds the real ResultSetMetaData
 */
public class ResultSetMetaDataHolder
{

    /**
     * Read directly by ResultSetMetaDataProxy for old-style metadata requests.
     */
    public ResultSetMetaData jmetadata;

}
