package weblogic.db.jdbc;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

/**
 * The value of one column of a Record. valobj holds the data as the Java object of the
 * column's JDBC type (Integer for INTEGER, String for VARCHAR, ...), or null for NULL.
 *
 * @see Record
 * @see Column
 */
public class Value
{
  Object valobj;
  private int type;
  private int index;

  /**
   * A NULL value of the given type for column col.
   */
  public Value(DataSet dataset, int col, int type) throws DataSetException, SQLException {
    this.index = col;
    this.type  = type;
  }

  /**
   * Reads column col of the current row of rs.
   */
  public Value(ResultSet rs, int col, int type) throws DataSetException, SQLException {
    this((DataSet) null, col, type);
    switch (type) {
      case Types.BIT:           valobj = new Boolean(rs.getBoolean(col));  break;
      case Types.TINYINT:       valobj = new Byte(rs.getByte(col));        break;
      case Types.SMALLINT:      valobj = new Short(rs.getShort(col));      break;
      case Types.INTEGER:       valobj = new Integer(rs.getInt(col));      break;
      case Types.BIGINT:        valobj = new Long(rs.getLong(col));        break;
      case Types.REAL:          valobj = new Float(rs.getFloat(col));      break;
      case Types.FLOAT:
      case Types.DOUBLE:        valobj = new Double(rs.getDouble(col));    break;
      case Types.NUMERIC:
      case Types.DECIMAL:       valobj = rs.getBigDecimal(col);            break;
      case Types.CHAR:
      case Types.VARCHAR:
      case Types.LONGVARCHAR:   valobj = rs.getString(col);                break;
      case Types.BINARY:
      case Types.VARBINARY:
      case Types.LONGVARBINARY: valobj = rs.getBytes(col);                 break;
      case Types.DATE:          valobj = rs.getDate(col);                  break;
      case Types.TIME:          valobj = rs.getTime(col);                  break;
      case Types.TIMESTAMP:     valobj = rs.getTimestamp(col);             break;
      default:                  valobj = rs.getObject(col);                break;
    }
    if (rs.wasNull()) valobj = null;
  }

  public int type()  {return type;}

  public int index() {return index;}

  public boolean isNull() {return valobj == null;}

  public boolean isBoolean()    {return type == Types.BIT;}
  public boolean isByte()       {return type == Types.TINYINT;}
  public boolean isShort()      {return type == Types.SMALLINT;}
  public boolean isInt()        {return type == Types.INTEGER;}
  public boolean isLong()       {return type == Types.BIGINT;}
  public boolean isFloat()      {return type == Types.FLOAT || type == Types.REAL;}
  public boolean isDouble()     {return type == Types.DOUBLE;}
  public boolean isBigDecimal() {return type == Types.NUMERIC || type == Types.DECIMAL;}
  public boolean isDate()       {return type == Types.DATE;}
  public boolean isTime()       {return type == Types.TIME;}
  public boolean isTimestamp()  {return type == Types.TIMESTAMP;}
  public boolean isString()     {return type == Types.CHAR || type == Types.VARCHAR || type == Types.LONGVARCHAR;}
  public boolean isBytes()      {return type == Types.BINARY || type == Types.VARBINARY || type == Types.LONGVARBINARY;}

  private Number number() throws DataSetException {
    if (valobj instanceof Number) return (Number) valobj;
    if (valobj instanceof Boolean) return new Integer(((Boolean) valobj).booleanValue() ? 1 : 0);
    try {
      return new BigDecimal(String.valueOf(valobj).trim());
    } catch (NumberFormatException e) {
      throw new DataSetException("Value " + valobj + " is not a number");
    }
  }

  public String asString() {
    if (valobj == null) return null;
    if (valobj instanceof byte[]) return new String((byte[]) valobj);
    return valobj.toString();
  }

  public boolean asBoolean() throws DataSetException {
    if (valobj instanceof Boolean) return ((Boolean) valobj).booleanValue();
    return valobj != null && number().intValue() != 0;
  }

  public byte   asByte()   throws DataSetException {return valobj == null ? 0 : number().byteValue();}
  public short  asShort()  throws DataSetException {return valobj == null ? 0 : number().shortValue();}
  public int    asInt()    throws DataSetException {return valobj == null ? 0 : number().intValue();}
  public long   asLong()   throws DataSetException {return valobj == null ? 0 : number().longValue();}
  public float  asFloat()  throws DataSetException {return valobj == null ? 0 : number().floatValue();}
  public double asDouble() throws DataSetException {return valobj == null ? 0 : number().doubleValue();}

  public BigDecimal asBigDecimal() throws DataSetException {
    if (valobj == null || valobj instanceof BigDecimal) return (BigDecimal) valobj;
    return new BigDecimal(number().toString());
  }

  public byte[] asBytes() throws DataSetException {
    if (valobj == null || valobj instanceof byte[]) return (byte[]) valobj;
    return asString().getBytes();
  }

  private long millis() throws DataSetException {
    if (valobj instanceof Date) return ((Date) valobj).getTime();
    try {
      return Timestamp.valueOf(asString().trim()).getTime();
    } catch (IllegalArgumentException e) {
      throw new InvalidDateException("Value " + valobj + " is not a date");
    }
  }

  public java.sql.Date asDate() throws DataSetException {
    if (valobj == null || valobj instanceof java.sql.Date) return (java.sql.Date) valobj;
    return new java.sql.Date(millis());
  }

  public Time asTime() throws DataSetException {
    if (valobj == null || valobj instanceof Time) return (Time) valobj;
    return new Time(millis());
  }

  public Timestamp asTimestamp() throws DataSetException {
    if (valobj == null || valobj instanceof Timestamp) return (Timestamp) valobj;
    return new Timestamp(millis());
  }

  public Object asObject() {return valobj;}

  /**
   * A java.util.Date is kept as the date, time or timestamp that the column's type asks for.
   */
  public void setValue(Date value) throws DataSetException {
    if (value == null) { valobj = null; return; }
    switch (type) {
      case Types.DATE: valobj = new java.sql.Date(value.getTime()); break;
      case Types.TIME: valobj = new Time(value.getTime());          break;
      default:         valobj = new Timestamp(value.getTime());     break;
    }
  }

  public void setValue(java.sql.Date value) throws DataSetException {valobj = value;}
  public void setValue(Time value)          throws DataSetException {valobj = value;}
  public void setValue(Timestamp value)     throws DataSetException {valobj = value;}
  public void setValue(String value)        throws DataSetException {valobj = value;}
  public void setValue(byte[] value)        throws DataSetException {valobj = value;}
  public void setValue(BigDecimal value)    throws DataSetException {valobj = value;}
  public void setValue(boolean value)       throws DataSetException {valobj = new Boolean(value);}
  public void setValue(int value)           throws DataSetException {valobj = new Integer(value);}
  public void setValue(long value)          throws DataSetException {valobj = new Long(value);}
  public void setValue(float value)         throws DataSetException {valobj = new Float(value);}
  public void setValue(double value)        throws DataSetException {valobj = new Double(value);}

  /**
   * Binds this value to parameter i of the statement; NULL is bound with the column's type.
   */
  public void bindToParam(int i, PreparedStatement ps) throws SQLException {
    if (valobj == null) ps.setNull(i, type);
    else ps.setObject(i, valobj);
  }

  public String toString() {
    return valobj == null ? "NULL" : asString();
  }
}
