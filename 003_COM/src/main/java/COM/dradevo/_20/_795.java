package COM.dradevo._20;

import COM.dradevo._23._523;
import COM.dradevo._33._107;
import COM.dradevo._33._1140;
import COM.dradevo._33._211;
import COM.dradevo._33._212;
import COM.dradevo._33._213;
import COM.dradevo._33._236;
import COM.dradevo._33._261;
import COM.dradevo._33._300;
import COM.dradevo._33._333;
import COM.dradevo._33._385;
import COM.dradevo._33._541;
import COM.dradevo._33._584;
import COM.dradevo._33._585;
import COM.dradevo._33._737;
import COM.dradevo._33._825;
import COM.dradevo._33._936;
import COM.dradevo._33._991;
import COM.dradevo._53._1020;
import COM.dradevo._53._907;

/**
 * Maps numeric type codes, SQL type names and Java type names to type ids. The built-in ids are
 * created once in the static block, so every lookup returns the same shared instances.
 */
public class _795 implements _1020
{

  public static final _1141 TINYINT_ID;
  public static final _565 SMALLINT_ID;
  public static final _428 INTEGER_ID;
  public static final _810 LONGINT_ID;
  public static final _117 REAL_ID;
  public static final _604 DOUBLE_ID;
  public static final _538 DECIMAL_ID;
  public static final _538 NUMERIC_ID;
  public static final _111 CHAR_ID;
  public static final _64 VARCHAR_ID;
  public static final _203 DATE_ID;
  public static final _724 DATE_V1_ID;
  public static final _203 TIME_ID;
  public static final _724 TIME_V1_ID;
  public static final _203 TIMESTAMP_ID;
  public static final _724 TIMESTAMP_V1_ID;
  public static final _446 BOOLEAN_ID;
  public static final _536 BIT_ID;
  public static final _167 VARBIT_ID;
  public static final _313 REF_ID;
  public static final _571 LONGVARCHAR_ID;
  public static final _316 LONGVARBIT_ID;

  /**
   * Unknown codes return null. Codes 6 and 8 both give DOUBLE_ID. REF_ID and the version-1 ids are
   * never returned here; only the name lookup reaches them.
   */
  public _907 getBuiltInTypeId(int type)
  {
    switch(type)
    {
      default:
        break;

      case 4:
        return INTEGER_ID;

      case -5: 
        return LONGINT_ID;

      case 5:
        return SMALLINT_ID;

      case -6: 
        return TINYINT_ID;

      case 2:
        return NUMERIC_ID;

      case 3:
        return DECIMAL_ID;

      case 1:
        return CHAR_ID;

      case 12:
        return VARCHAR_ID;

      case -7: 
        return BOOLEAN_ID;

      case -2: 
        return BIT_ID;

      case -3: 
        return VARBIT_ID;

      case -1: 
        return LONGVARCHAR_ID;

      case -4: 
        return LONGVARBIT_ID;

      case 91:
        return DATE_ID;

      case 92:
        return TIME_ID;

      case 93:
        return TIMESTAMP_ID;

      case 7:
        return REAL_ID;

      case 6:
      case 8:
        return DOUBLE_ID;
    }
    return null;
  }

  /**
   * Names match exactly and case-sensitively, so "INT" is found but "int" or "INTEGER" returns
   * null. A null name throws NullPointerException.
   */
  public _907 getBuiltInTypeId(String name)
  {
    // typeList and builtInArray are parallel: entry i of one names entry i of the other. Adding,
    // removing or reordering an entry in one array must be done in the other too. "DOUBLE
    // PRECISION" and "FLOAT" both give DOUBLE_ID.
    String typeList[] = {
      "BOOLEAN", "CHAR", "DATE", "DOUBLE PRECISION", "FLOAT", "INT", "LONGINT", "REAL", "REF", "SMALLINT", 
      "TIME", "TIMESTAMP", "VARCHAR", "BIT", "BIT VARYING", "TINYINT", "DECIMAL", "NUMERIC", "LONG VARCHAR", "LONG BIT VARYING", 
      "DATE VERSION 1", "TIME VERSION 1", "TIMESTAMP VERSION 1"
    };
    _907 builtInArray[] = {
      BOOLEAN_ID, CHAR_ID, DATE_ID, DOUBLE_ID, DOUBLE_ID, INTEGER_ID, LONGINT_ID, REAL_ID, REF_ID, SMALLINT_ID, 
      TIME_ID, TIMESTAMP_ID, VARCHAR_ID, BIT_ID, VARBIT_ID, TINYINT_ID, DECIMAL_ID, NUMERIC_ID, LONGVARCHAR_ID, LONGVARBIT_ID, 
      DATE_V1_ID, TIME_V1_ID, TIMESTAMP_V1_ID
    };
    for(int i = 0; i < typeList.length; i++)
      if(name.equals(typeList[i]))
        return builtInArray[i];

    return null;
  }

  public _907 getUserDefinedTypeId(String className)
  {
    return new _203(new _333(className));
  }

  public _907 getUserDefinedV1TypeId(String className)
  {
    return new _724(new _385(className));
  }

  public _907 getSQLTypeForJavaType(String javaType)
  {
    return staticGetSQLTypeForJavaType(javaType);
  }

  /**
   * Any name missing from the built-in list, including a misspelled built-in name, becomes a
   * user-defined type id. This method therefore never returns null.
   */
  public _907 genericToCompilation(_523 genericTI)
  {
    String typeName = genericTI.getSQLTypeName();
    _907 returnType = getBuiltInTypeId(typeName);
    if(returnType == null)
      returnType = getUserDefinedTypeId(typeName);
    return returnType;
  }

  /**
   * Java type names match exactly, with primitive and wrapper spellings listed separately. "char"
   * is the only name that returns null. Every other unmatched name, including array types other
   * than byte[], becomes a user-defined type id. A null javaType throws NullPointerException.
   */
  public static _907 staticGetSQLTypeForJavaType(String javaType)
  {
    if(javaType.equals("java.lang.Boolean") || javaType.equals("boolean"))
      return BOOLEAN_ID;
    if(javaType.equals("byte[]"))
      return VARBIT_ID;
    if(javaType.equals("java.lang.String"))
      return VARCHAR_ID;
    if(javaType.equals("java.lang.Integer") || javaType.equals("int"))
      return INTEGER_ID;
    if(javaType.equals("java.lang.Byte") || javaType.equals("byte"))
      return TINYINT_ID;
    if(javaType.equals("java.lang.Short") || javaType.equals("short"))
      return SMALLINT_ID;
    if(javaType.equals("java.lang.Long") || javaType.equals("long"))
      return LONGINT_ID;
    if(javaType.equals("java.lang.Float") || javaType.equals("float"))
      return REAL_ID;
    if(javaType.equals("java.lang.Double") || javaType.equals("double"))
      return DOUBLE_ID;
    if(javaType.equals("java.math.BigDecimal"))
      return DECIMAL_ID;
    if(javaType.equals("java.sql.Date"))
      return DATE_ID;
    if(javaType.equals("java.sql.Time"))
      return TIME_ID;
    if(javaType.equals("java.sql.Timestamp"))
      return TIMESTAMP_ID;
    if(javaType.equals("char"))
      return null;
    else
      return new _203(new _333(javaType));
  }

  /**
   * The date, time and timestamp ids are built from codes 91, 92 and 93, which match the cases in
   * getBuiltInTypeId(int). DECIMAL_ID and NUMERIC_ID share class _538 but are separate instances
   * with different names.
   */
  static 
  {
    TINYINT_ID = new _1141(new _936("TINYINT"));
    SMALLINT_ID = new _565(new _236("SMALLINT"));
    INTEGER_ID = new _428(new _212("INT"));
    LONGINT_ID = new _810(new _300("LONGINT"));
    REAL_ID = new _117(new _737("REAL"));
    DOUBLE_ID = new _604(new _261("DOUBLE PRECISION"));
    DECIMAL_ID = new _538(new _825("DECIMAL"));
    NUMERIC_ID = new _538(new _825("NUMERIC"));
    CHAR_ID = new _111(new _991("CHAR"));
    VARCHAR_ID = new _64(new _585("VARCHAR"));
    DATE_ID = new _203(new _333(91));
    DATE_V1_ID = new _724(new _385(91));
    TIME_ID = new _203(new _333(92));
    TIME_V1_ID = new _724(new _385(92));
    TIMESTAMP_ID = new _203(new _333(93));
    TIMESTAMP_V1_ID = new _724(new _385(93));
    BOOLEAN_ID = new _446(new _107("BOOLEAN"));
    BIT_ID = new _536(new _213("BIT"));
    VARBIT_ID = new _167(new _1140("BIT VARYING"));
    REF_ID = new _313(new _211("REF"));
    LONGVARCHAR_ID = new _571(new _541("LONG VARCHAR"));
    LONGVARBIT_ID = new _316(new _584("LONG BIT VARYING"));
  }
}
