package weblogic.cmp.rdbms;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Properties;

import weblogic.ejb.internal.EJBObjectCollection;
import weblogic.ejb.internal.PSBase;

/**
 * The base of the store that the RDBMS persistence type generates for a
 * bean: the generated subclass runs the bean's SQL on connections of the
 * bean's pool, taken through the transactional (JTS) driver so that they
 * join the caller's transaction.
 */
public abstract class PSRdbms_Base extends PSBase {

  private static final String JTS_DRIVER = "weblogic.jdbc20.jts.Driver";
  private static final String JTS_URL = "jdbc20:weblogic:jts:";

  protected RDBMSBean rdbmsBean;

  public void setRDBMSBean(RDBMSBean bean) {
    rdbmsBean = bean;
  }

  protected Connection getConnection() throws SQLException {
    try {
      Driver d = (Driver) Class.forName(JTS_DRIVER).newInstance();
      Connection c = d.connect(JTS_URL + rdbmsBean.getPoolName(), new Properties());
      if (rdbmsBean.getTransactionIsolation() != null) {
        try {
          c.setTransactionIsolation(rdbmsBean.getTransactionIsolation().intValue());
        } catch (SQLException e) {
          releaseResources(c, null, null);
          throw e;
        }
      }
      return c;
    } catch (SQLException e) {
      throw e;
    } catch (Exception e) {
      throw new SQLException("Could not get a connection of pool " + rdbmsBean.getPoolName() + ": " + e);
    }
  }

  protected void releaseResources(Connection c, PreparedStatement ps, ResultSet rs) {
    try { if (rs != null) rs.close(); } catch (SQLException e) {}
    try { if (ps != null) ps.close(); } catch (SQLException e) {}
    try { if (c != null) c.close(); } catch (SQLException e) {}
  }

  /**
   * Binds SQL NULL to parameter index when value is null, and says whether
   * it did.
   */
  protected boolean setFieldNull(Object value, String fieldName, int index, PreparedStatement ps)
    throws SQLException
  {
    if (value != null) return false;
    ps.setNull(index, Types.NULL);
    return true;
  }

  /**
   * The primary keys a finder found, as the Collection its home method returns.
   */
  protected Collection finderEnumToCollection(Enumeration en) {
    Collection c = new ArrayList();
    while (en.hasMoreElements()) c.add(en.nextElement());
    return c;
  }

  /**
   * The beans a finder found, as an Enumeration of its own that a remote client can be sent.
   */
  protected Enumeration finderEnumToEnum(Enumeration en) {
    EJBObjectCollection v = new EJBObjectCollection();
    while (en.hasMoreElements()) v.addElement(en.nextElement());
    return v;
  }
}
