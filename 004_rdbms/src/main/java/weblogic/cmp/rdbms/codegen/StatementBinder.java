package weblogic.cmp.rdbms.codegen;

/**
 * Names the PreparedStatement setter (setXxx) for a field of a bean.
 */
public final class StatementBinder {

  public static String getStatementTypeNameForClass(Class c) {
    return TypeUtils.getPreparedStatementMethodPostfix(c);
  }
}
