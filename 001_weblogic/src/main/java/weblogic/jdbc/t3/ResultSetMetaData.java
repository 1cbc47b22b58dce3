/*
 * Loads a result set's column metadata from the server on first use and caches it in info for
 * later calls.
 */
package weblogic.jdbc.t3;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.Msg;
import weblogic.jdbc.common.internal.ResultSetMetaDataInfo;
import weblogic.jdbc.common.internal.ResultSetMetaDataMsg;

public class ResultSetMetaData extends weblogic.jdbcbase.t3.ResultSetMetaData implements java.sql.ResultSetMetaData, Msg {

    public void verifyCache() throws SQLException {
		
		// Once info is filled, no further request is sent.
		if (this.info != null) return;
		ResultSetMetaDataMsg req = this.metadataargs;
        req.verb((short) 301);
        // Verb 301 asks for all column descriptions at once; cachedata holds one entry per column,
        // so 3 columns give info of length 3.
        Object [] metadata = ( (ResultSetMetaDataMsg)this.conn.executeRequest(req) ).cachedata;
	
		int ncols = metadata.length ;
		this.info = new ResultSetMetaDataInfo [ncols] ;
		int i;
		for (i = 0; i < ncols; i++) {
            this.info[i] = (ResultSetMetaDataInfo)metadata[i];
		}
	}
}
