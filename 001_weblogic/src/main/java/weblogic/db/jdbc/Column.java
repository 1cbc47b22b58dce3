package weblogic.db.jdbc;

import java.io.IOException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Describes a single column as reported by a ResultSetMetaData.
 *
 * @see Schema
 * @see DataSet
 * @see Value
 * @see Record
 */

public class Column implements WLSerializable  {
  /**
   * 1-based index of this column in the ResultSetMetaData it came from. It is kept and serialized
   * so the column's position survives a copy.
   */
  private int colnum;
  private String name                  = "";
  private String dbtype                = "";
  /**
   * -1 is the value of Types.LONGVARCHAR. A Column that was never set up or read therefore reports
   * isString() true and javaType() "String".
   */
  private int type                     = -1;
  private int length;
  private int scale,prec;
  private boolean nullok               = false;
  private boolean readonly             = false;
  private boolean autoinc              = false;
  private boolean search               = false;

//=============================================================================
// setup - internal use only
//=============================================================================
  void setup(ResultSetMetaData metadata, int colnum) throws SQLException {
    this.colnum = colnum;

//=============================================================================
// Set fields based on pure ResultSetMetaData
//=============================================================================
    name                    = metadata.getColumnName(colnum);
    dbtype                  = metadata.getColumnTypeName(colnum);
    type                    = metadata.getColumnType(colnum);
    // isNullable returns an int. Only 1 (columnNullable) counts as nullable; columnNoNulls (0) and
    // columnNullableUnknown (2) both give false.
    nullok                  = metadata.isNullable(colnum) == ResultSetMetaData.columnNullable;
    readonly                = metadata.isReadOnly(colnum);
    scale                   = metadata.getScale(colnum);
    prec                    = metadata.getPrecision(colnum);
    // Taken from getColumnDisplaySize, not from the column's storage size.
    length                  = metadata.getColumnDisplaySize(colnum);
    autoinc                 = metadata.isAutoIncrement(colnum);
    // This is the only probe whose failure is tolerated. A driver error here reads as "not
    // searchable" instead of aborting setup.
    try {
      search  = metadata.isSearchable(colnum);
    } catch (SQLException e) {
      search  = false;
    }
  }

//=============================================================================
// getters
//=============================================================================
  /**
   * Get the name of this column.
   * @return a String which is the name of the column.
   */
  public String name       ()              {return name;             }
  /**
   * Get the type name of this column as the database knows it.
   * @return a String which is the database type name of the column.
   */
  public String dbtype     ()              {return dbtype;           }
  /**
   * Get the java.sql.Types code of this column.
   * @return an int which is the column type code.
   */
  public int    typeEnum    ()              {return type;             }
  /**
   * Indicates whether or not NULLs are allowed for the column.
   * @return a boolean - true indicates that NULLs are allowed
   */
  public boolean nullAllowed()              {return nullok;           }

  /**
   * Indicates whether or not autoIncrement is supported for the column.
   * @return a boolean - true indicates that autoIncrement is supported
   */
  public boolean autoIncrement()            {return autoinc;          }

  /**
   * Indicates whether or not the column is marked as readOnly.
   * @return a boolean - true indicates that the column is readOnly
   */
  public boolean readOnly()                 {return readonly;         }

  /**
   * Indicates whether or not the column is designed to be searchable.
   * @return a boolean - true indicates that the column is searchable
   */
  public boolean searchable()               {return search;           }

  /**
   * Get the column scale, in number of digits to the right of the decimal
   * point.
   * @return a int which is the column scale.
   */
  public int    scale       ()              {return scale;            }
  /**
   * Get the column precision -  the "width" or maximum number of digits
   * of the column.
   * @return a int which is the column precision.
   */
  public int    precision   ()              {return prec;             }
  /**
   * Get the displayed length of the column - the width in bytes of the
   * column, as it is to be displayed.
   * @return a int which is the column length.
   */
  public int    length      ()              {return length;           }
  /**
   * Get the STRING name of the bind type for this column.
   * @return a String representing the column type.
   */
  public String type        ()              {
                                             // The predicates do not overlap, so the order only
                                             // affects speed. Types.FLOAT reports "FLOAT" here,
                                             // while javaType() and baseMethod() map it to double.
                                             // Codes not listed, such as Types.OTHER (1111), give
                                             // "UNKNOWN TYPE: 1111".
                                             if (isBoolean())  return "BOOLEAN";
                                        else if (isByte())     return "BYTE";
                                        else if (isShort())    return "SHORT";
                                        else if (isInt())      return "INTEGER";
                                        else if (isLong())     return "LONG";
                                        else if (isFloat())    return "FLOAT";
                                        else if (isDouble())   return "DOUBLE";
                                        else if (isBigDecimal())  return "BIGDECIMAL";
                                        else if (isDate())     return "DATE";
                                        else if (isTime())     return "TIME";
                                        else if (isTimestamp())return "TIMESTAMP";
                                        else if (isString())   return "STRING";
                                        else if (isBinary())    return "BINARY";
                                        else if (isVarBinary()) return "VARBINARY";
                                        else if (isLongVarBinary()) return "LONGVARBINARY";
                                        else
                                          try { return "UNKNOWN TYPE: "+typeEnum();}
                                          catch (Exception e){return "UNKNOWN_TYPE";}
                                             }
  /**
   * Get the Java class type to use for binding to a Java object for
   * this column.
   * @return a String representing the Java column type.
   */
  public String javaType()                  {
                                             // Types.NULL and any unlisted code throw
                                             // java.lang.Error. A caller catching only Exception
                                             // will not stop it. Types.OTHER is the one catch-all
                                             // that maps to "Object".
                                             switch(type) {
                                                 case (Types.NULL):{
                                              throw new Error("Don't know how to process NULL type.");}
                                                 case (Types.BIT):               return "boolean";
                                                 case (Types.TINYINT):           return "byte";
                                                 case (Types.SMALLINT):          return "short";
                                                 case (Types.INTEGER):           return "int";
                                                 case (Types.BIGINT):            return "long";
                                                 case (Types.FLOAT):             return "double";
                                                 case (Types.DOUBLE):            return "double";
                                                 case (Types.REAL):              return "float";
                                                 case (Types.NUMERIC):           return "java.math.BigDecimal";
                                                 case (Types.DECIMAL):           return "java.math.BigDecimal";
                                                 case (Types.CHAR):              return "String";
                                                 case (Types.VARCHAR):           return "String";
                                                 case (Types.LONGVARCHAR):       return "String";
                                                 case (Types.BINARY):            return "byte[]";
                                                 case (Types.VARBINARY):         return "byte[]";
                                                 case (Types.LONGVARBINARY):     return "byte[]";
                                                 case (Types.DATE):              return "java.sql.Date";
                                                 case (Types.TIME):              return "java.sql.Time";
                                                 case (Types.TIMESTAMP):         return "java.sql.Timestamp";
                                                 case (Types.OTHER):             return "Object";
                                                 default: throw new Error("Unkown type "+type);
                                             }
                                             }
  /**
   * Get the Kona Results method name needed to access this column.
   * @return a String which is the name of the Kona Results method required
   *              to access this column.
   */
  public String dbKonaMethod()              {return "as"+baseMethod();}

  /**
   * Get the JDBC ResultSet method needed to access a column of this type
   * @return a String which is the name of the ResultSet method needed to
   *              access this type.
   */
  public final String resultSetMethod()       {return "get"+ baseMethod();}
  /**
   * Get the JDBC PreparedStatement method needed to bind a column of this type
   * @return a String which is the name of the PreparedStatement method needed to
   *              bind this type.
   */
  public final String preparedStatemntBindMethod()  {return "set"+baseMethod();}
  /**
   * Get the base part of the Kona Results, PreparedStatement, and ResultSet
   * access methods.
   * @return a String which is the base of the access methods for this column.
   */
  private final String baseMethod()       {
                                             // This must stay case-for-case in step with
                                             // javaType(). The three accessor names are built from
                                             // it: INTEGER gives asInt, getInt and setInt, and all
                                             // three binary types give getBytes and setBytes.
                                             switch(type) {
                                                 case (Types.NULL):{
                                              throw new Error("Don't know how to process NULL type.");}
                                                 case (Types.BIT):               return "Boolean";
                                                 case (Types.TINYINT):           return "Byte";
                                                 case (Types.SMALLINT):          return "Short";
                                                 case (Types.INTEGER):           return "Int";
                                                 case (Types.BIGINT):            return "Long";
                                                 case (Types.FLOAT):             return "Double";
                                                 case (Types.DOUBLE):            return "Double";
                                                 case (Types.REAL):              return "Float";
                                                 case (Types.NUMERIC):           return "BigDecimal";
                                                 case (Types.DECIMAL):           return "BigDecimal";
                                                 case (Types.CHAR):              return "String";
                                                 case (Types.VARCHAR):           return "String";
                                                 case (Types.LONGVARCHAR):       return "String";
                                                 case (Types.BINARY):            return "Bytes";
                                                 case (Types.VARBINARY):         return "Bytes";
                                                 case (Types.LONGVARBINARY):     return "Bytes";
                                                 case (Types.DATE):              return "Date";
                                                 case (Types.TIME):              return "Time";
                                                 case (Types.TIMESTAMP):         return "Timestamp";
                                                 case (Types.OTHER):             return "Object";
                                                 default: throw new Error("Unkown type "+type);
                                             }
                                             }
  /**
   * Test if this column is of BIT type.
   * @return a boolean value, true if this column is of BIT type.
   */
  public boolean isBoolean()          {try {switch (typeEnum()) {
                                               case Types.BIT: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isByte()             {try {switch (typeEnum()) {
                                               case Types.TINYINT: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isShort()            {try {switch (typeEnum()) {
                                               case Types.SMALLINT: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isInt()              {try {switch (typeEnum()) {
                                               case Types.INTEGER: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isLong()             {try {switch (typeEnum()) {
                                               case Types.BIGINT: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  /**
   * REAL counts as float here as well. Only Types.DOUBLE makes isDouble() true, even though
   * javaType() gives double for FLOAT.
   */
  public boolean isFloat()            {try {switch (typeEnum()) {
                                               case Types.FLOAT: return true;
                                               case Types.REAL: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isDouble()           {try {switch (typeEnum()) {
                                               case Types.DOUBLE: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isBigDecimal()       {try {switch (typeEnum()) {
                                               case Types.NUMERIC: return true;
                                               case Types.DECIMAL: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isDate()             {try {switch (typeEnum()) {
                                               case Types.DATE: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isTime()             {try {switch (typeEnum()) {
                                               case Types.TIME: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isTimestamp()        {try {switch (typeEnum()) {
                                               case Types.TIMESTAMP: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isString()           {try {switch (typeEnum()) {
                                               case Types.CHAR: return true;
                                               case Types.VARCHAR: return true;
                                               case Types.LONGVARCHAR: return true;
                                               default: return false;
                                          }} catch (Exception e) {return false;}}

  /**
   * Test if this column is of any binary type.
   * @return a boolean value, true if this column is BINARY, VARBINARY or LONGVARBINARY.
   */
  public boolean isBytes()            {try {switch (typeEnum()) {
                                             case Types.BINARY: return true;
                                             case Types.VARBINARY: return true;
                                             case Types.LONGVARBINARY: return true;
                                             default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isBinary()            {try {switch (typeEnum()) {
                                             case Types.BINARY: return true;
                                             default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isVarBinary()         {try {switch (typeEnum()) {
                                             case Types.VARBINARY: return true;
                                             default: return false;
                                          }} catch (Exception e) {return false;}}
  public boolean isLongVarBinary()     {try {switch (typeEnum()) {
                                             case Types.LONGVARBINARY: return true;
                                             default: return false;
                                          }} catch (Exception e) {return false;}}

  /**
   * This method is called when a new Column is created.  This allows client
   * code to perform additional initialization.
   */
  public void initialize() {}

  /**
   * This method is called when a Column is destroyed.  This allows client
   * code to perform clean-up if necessary.
   */
  public void destroy() {}
  /**
   * This method is called when a Column is de-serialized.
   *
   * @param in  The stream to read the Column from
   * @exception IOException on read errors
   */
  public void readObject(WLObjectInput in) throws IOException {
    // Reads must follow writeObject's order and types exactly: one int, two strings, four ints,
    // four booleans. Adding a field means changing both methods together.
    colnum  = in.readInt();
    name    = in.readString();
    dbtype  = in.readString();
    type    = in.readInt();
    length  = in.readInt();
    scale   = in.readInt();
    prec    = in.readInt();
    nullok  = in.readBoolean();
    readonly= in.readBoolean();
    autoinc = in.readBoolean();
    search  = in.readBoolean();
  }

  /**
   * This method is called when a Column is serialized.
   *
   * @param out The stream to write the Column to
   * @exception IOException on write errors
   */
  public void writeObject(WLObjectOutput out) throws IOException {
    // The sequence written here is the wire format that readObject expects, field for field.
    out.writeInt(colnum);
    out.writeString(name);
    out.writeString(dbtype);
    out.writeInt(type);
    out.writeInt(length);
    out.writeInt(scale);
    out.writeInt(prec);
    out.writeBoolean(nullok);
    out.writeBoolean(readonly);
    out.writeBoolean(autoinc);
    out.writeBoolean(search);
  }
}
