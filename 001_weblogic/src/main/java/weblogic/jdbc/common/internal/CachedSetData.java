package weblogic.jdbc.common.internal;

import java.io.Serializable;

/**
 * A parameter setting of a T3 prepared statement, held by the client and sent with the next
 * execute. type is the setter's method code, as in StatementMsg.
 */
public class CachedSetData implements Serializable
{
  public int type;
  public int column;
  public Object value;
  public int targetSqlType;
  public int scale;

  public CachedSetData(int type, int column, Object value, int targetSqlType, int scale) {
    this.type = type;
    this.column = column;
    this.value = value;
    this.targetSqlType = targetSqlType;
    this.scale = scale;
  }
}
