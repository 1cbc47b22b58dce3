package weblogic.common;

/**
 * The type codes of a ParamValue.
 */
public class ParamTypes {

    public static final int BOOLEAN = 1;
    public static final int BYTE    = 2;
    public static final int INTEGER = 3;
    public static final int LONG    = 4;
    public static final int DOUBLE  = 5;
    public static final int FLOAT   = 6;
    public static final int NULL    = 7;
    public static final int STRING  = 8;
    public static final int DATE    = 9;
    public static final int OBJECT  = 16;
    public static final int VECTOR  = 51;

    public static String toString(int type) {
	switch (type) {
	case BOOLEAN: return "boolean";
	case BYTE:    return "byte";
	case INTEGER: return "int";
	case LONG:    return "long";
	case DOUBLE:  return "double";
	case FLOAT:   return "float";
	case NULL:    return "null";
	case STRING:  return "String";
	case DATE:    return "Date";
	case OBJECT:  return "Object";
	case VECTOR:  return "vector";
	default:      return "unknown type " + type;
	}
    }
}
