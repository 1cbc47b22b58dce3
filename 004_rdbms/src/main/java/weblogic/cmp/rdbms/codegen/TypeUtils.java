package weblogic.cmp.rdbms.codegen;

import java.sql.Types;

/**
 * The JDBC side of the Java types of container-managed fields and finder
 * parameters: the java.sql.Types code, and the PreparedStatement setter and
 * ResultSet getter (setXxx, getXxx) that carry a value of the type. Wrapper
 * types use the setter of their primitive type.
 */
public final class TypeUtils {

  private static final Object[][] TYPES = {
    {"boolean", "java.lang.Boolean", "Boolean", new Integer(Types.BIT)},
    {"byte", "java.lang.Byte", "Byte", new Integer(Types.TINYINT)},
    {"short", "java.lang.Short", "Short", new Integer(Types.SMALLINT)},
    {"int", "java.lang.Integer", "Int", new Integer(Types.INTEGER)},
    {"long", "java.lang.Long", "Long", new Integer(Types.BIGINT)},
    {"float", "java.lang.Float", "Float", new Integer(Types.REAL)},
    {"double", "java.lang.Double", "Double", new Integer(Types.DOUBLE)},
    {"char", "java.lang.Character", "String", new Integer(Types.CHAR)},
    {null, "java.lang.String", "String", new Integer(Types.VARCHAR)},
    {null, "java.math.BigDecimal", "BigDecimal", new Integer(Types.NUMERIC)},
    {null, "java.sql.Date", "Date", new Integer(Types.DATE)},
    {null, "java.sql.Time", "Time", new Integer(Types.TIME)},
    {null, "java.sql.Timestamp", "Timestamp", new Integer(Types.TIMESTAMP)},
    {null, "[B", "Bytes", new Integer(Types.VARBINARY)},
  };

  private static Object[] row(Class c) {
    for (int i = 0; i < TYPES.length; i++) {
      if (c.getName().equals(TYPES[i][0]) || c.getName().equals(TYPES[i][1])) return TYPES[i];
    }
    return null;
  }

  public static int getSQLTypeForClass(Class c) {
    Object[] r = row(c);
    return r == null ? Types.JAVA_OBJECT : ((Integer) r[3]).intValue();
  }

  public static String getPreparedStatementMethodPostfix(Class c) {
    Object[] r = row(c);
    return r == null ? "Object" : (String) r[2];
  }

  public static String getResultSetMethodPostfix(Class c) {
    return getPreparedStatementMethodPostfix(c);
  }
}
