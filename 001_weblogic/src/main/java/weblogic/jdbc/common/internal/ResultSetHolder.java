package weblogic.jdbc.common.internal;

import java.sql.ResultSet;

/**
 * Server-side holder pairing a JDBC ResultSet with its metadata and cached column types.
 */
public class ResultSetHolder
{

    public ResultSet jresultset = null;

    /**
     * Used to determine if the HoldResultSet is useable.
     */
    public boolean closed = false;

    public ResultSetHolder(ResultSet resultset) {
	jresultset = resultset;
    }

    private String [] colnames = null;
    private Object [] records = null;
    private Object [] currentrec = null;
    private int currrow = 0;
    private int numrows = 0;
    private boolean dofetch = true;
    private boolean finished = false;
    private int lastindex = -1;
    
    public int colcnt = -1;

    public boolean exhausted = false;


    /**
     * ResultSetMetaDataProxy dereferences this without a null check, so it must be set before any
     * metadata request.
     */
    public ResultSetMetaDataHolder metadata;

    public short cachedtypes[];
}
