package weblogic.db.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A DataSet on the rows of one table. Its schema is read from the table when it is made; its
 * records can be changed, added or marked for delete, and save() writes them back, using the
 * KeyDef to find each row.
 */
public class TableDataSet
    extends DataSet
{
  private String tablename;
  private String attributes;
  protected KeyDef keydefval;
  private String optimisticlockingcol = null;
  private boolean refreshonsave = false;

  public TableDataSet(Connection connection, String tableName)
      throws SQLException, DataSetException
  {
    this(connection, tableName, "*", new KeyDef());
  }

  public TableDataSet(Connection connection, String tableName, KeyDef keydefval)
      throws SQLException, DataSetException
  {
    this(connection, tableName, "*", keydefval);
  }

  public TableDataSet(Connection connection, String tableName, String attributes,
                      KeyDef keydefval)
      throws SQLException, DataSetException
  {
    this.tablename  = tableName;
    this.attributes = attributes;
    this.keydefval  = keydefval == null ? new KeyDef() : keydefval;
    internal_connection(connection);
    internal_schema(Schema.schema(connection, tableName, attributes));
    this.keydefval.lock(this);
    resetable = true;
  }

  public String tableName() {return tablename;}

  public KeyDef keydef() {return keydefval;}

  /**
   * The column whose value must still match when a record is updated or deleted; null for none.
   */
  public String optimisticLockingCol() {return optimisticlockingcol;}

  public TableDataSet setOptimisticLockingCol(String colname) {
    optimisticlockingcol = colname;
    return this;
  }

  /**
   * Whether a record is read back from the table after it is saved.
   */
  public boolean refreshOnSave() {return refreshonsave;}

  public TableDataSet setRefreshOnSave(boolean refresh) {
    refreshonsave = refresh;
    return this;
  }

  public String getSelectString() {
    return "select " + attributes + " from " + tablename;
  }

  public ResultSet resultSet() throws SQLException, DataSetException {
    checkIfCached();
    if (resultval == null) {
      if (stmt == null) stmt = connection().createStatement();
      resultval = stmt.executeQuery(getSelectString());
      if (resultval == null) {
        stmt.close();
        stmt = null;
        throw new DataSetException("SQL did not produce a ResultSet");
      }
    }
    return resultval;
  }

  /**
   * Saves every record that has changes, with the connection of this DataSet.
   */
  public TableDataSet save() throws SQLException, DataSetException {
    for (int i = 0; i < size(); i++) {
      Record r = getRecord(i);
      if (r.needsToBeSaved()) r.save();
    }
    return this;
  }
}
