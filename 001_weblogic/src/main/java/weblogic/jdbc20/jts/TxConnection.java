package weblogic.jdbc20.jts;

import weblogic.jts.common.Resource;

/**
 * Exposes a JDBC 2.0 JTS connection as a transaction Resource. All behaviour lives in the base
 * class.
 */
public class TxConnection extends weblogic.jdbcbase.jts.TxConnection implements Resource {

    public TxConnection(weblogic.jdbcbase.jts.Connection conn) {
        this.conn = conn;
    }
}
