/*
 * Defines the codes a serialization layer uses and fills a ClassTable with the classes that get
 * fixed position codes. The constants come in three groups: int flag bits, byte sequencing type
 * codes that typeCodeString turns into readable names, and short positional codes 1 to 64 followed
 * by ordinary_type. A caller passes a table to initClassTable. That method first runs
 * initClassCodes so the cached array Class fields are set, then adds each class or class name with
 * its code in ascending order. The core java.lang and java.util classes are loaded through
 * loadClass and cached in static fields, and a final check compares the table's used count with
 * ordinary_type.
 */
package weblogic.common.internal;

/**
 * Holds only static members, so nothing here depends on an instance; all the shared state is in
 * the static Class fields that the two init methods fill.
 */
public class SerializationConstants {

    /**
     * The four flag values are 1, 2, 4 and 8, each a separate bit of an int, so they can be
     * combined with | and tested with & without overlapping.
     */
    public static final int OBJECT_IS_NULL = 0x01;
    public static final int USE_JAVA_SERIALIZATION = 0x02;
    public static final int TOGGLE_STATISTICS = 0x04;
    public static final int ARRAY_IS_CONSISTENT = 0x08;

    // These are the fundamental sequencing types
    public static final byte SERIALIZABLE = 0x01;
    public static final byte EXCEPTION = 0x02;
    public static final byte OBJECT = 0x03;
    public static final byte SRVRMSG = 0x04;
    public static final byte ADDRESS = 0x05;
    public static final byte TIMETRACE = 0x06;
    public static final byte T3USER = 0x07;
    public static final byte ABBREVSTRING = 0x08;
    public static final byte RECORDS = 0x09;
    public static final byte PARAMSET = 0x0A;
    public static final byte DATE = 0x0B;
    public static final byte VECTOR = 0x0C;
    public static final byte BITSET = 0x0D;
    public static final byte HASHTABLE = 0x0E;
    public static final byte TIMESTAMP = 0x0F;
    public static final byte BYTES = 0x10;
    public static final byte BOOLEANARRAY = 0x11;
    public static final byte CHARARRAY = 0x12;
    public static final byte DOUBLEARRAY = 0x13;
    public static final byte FLOATARRAY = 0x14;
    public static final byte INTARRAY = 0x15;
    public static final byte SHORTARRAY = 0x16;
    public static final byte LONGARRAY = 0x17;
    public static final byte PROPERTIES = 0x18;
    public static final byte BIGDECIMAL = 0x19;
    public static final byte OBJECTARRAY = 0x1A;
    public static final byte ASCIISTRING = 0x1B;
    public static final byte STRING = 0x1C;
    public static final byte ARRAYLIST = 0x1D;
    public static final byte BINDING = 0x1E;
    public static final byte SEARCHRESULT = 0x1F;
    public static final byte EXTERNALIZABLE = 0x20;
    public static final byte TIME = 0x21;
    /**
     * At -1 this sits outside the positive range 0x01 to 0x21 of the other sequencing codes, so it
     * cannot clash with them; as a byte its bit pattern is 0xFF.
     */
    public static final byte FORCED_EOF = -1;
 
    // These are the positional types, as entered into the class table
    public static final short NOT_IN_TABLE = 0;
    /**
     * Codes 1 to 64 run without gaps, and initClassTable passes each one to exactly one at.add
     * call, in this same order.
     */
    public static final short bt_Boolean = 1;
    public static final short bt_Byte = 2;
    public static final short bt_Character = 3;
    public static final short bt_Double = 4;
    public static final short bt_Float = 5;
    public static final short bt_Integer = 6;
    public static final short bt_Long = 7;
    public static final short bt_Short = 8;
    public static final short bt_String = 9;
    public static final short bt_StringBuffer = 10;
    public static final short java_util_BitSet = 11;
    public static final short java_util_Date = 12;
    public static final short java_util_Hashtable = 13;
    public static final short java_util_Properties = 14;
    public static final short java_util_Vector = 15;
    public static final short java_sql_Date = 16;
    public static final short java_sql_Time = 17;
    public static final short java_sql_Timestamp = 18;
    public static final short java_math_BigDecimal = 19;
    public static final short boolean_array = 20;
    public static final short byte_array = 21;
    public static final short char_array = 22;
    public static final short double_array = 23;
    public static final short float_array = 24;
    public static final short int_array = 25;
    public static final short long_array = 26;
    public static final short short_array = 27;
    public static final short boolean_object_array = 28;
    public static final short byte_object_array = 29;
    public static final short char_object_array = 30;
    public static final short double_object_array = 31;
    public static final short float_object_array = 32;
    public static final short integer_object_array = 33;
    public static final short long_object_array = 34;
    public static final short object_array = 35;
    public static final short short_object_array = 36;
    public static final short string_array = 37;
    public static final short stringbuffer_array = 38;
    public static final short weblogic_common_ParamSet = 39;
    public static final short weblogic_common_ParamValue = 40;
    public static final short weblogic_common_internal_AdminMsg = 41;
    public static final short weblogic_common_internal_ConfigMsg = 42;
    public static final short weblogic_common_internal_LogMsg = 43;
    public static final short weblogic_common_internal_TimeTrace = 44;
    public static final short weblogic_event_actions_Action = 45;
    public static final short weblogic_event_evaluators_Evaluate = 46;
    public static final short weblogic_event_t3client_EventMessage = 47;
    public static final short weblogic_event_t3client_EventRegistration = 48;
    public static final short weblogic_event_t3client_internal_EventMsg = 49;
    public static final short weblogic_remote_t3client_internal_T3ServletMsg = 50;
    public static final short weblogic_workspace_server_WorkspaceEnumeration = 51;
    public static final short weblogic_workspace_t3client_internal_WorkspaceMsg = 52;
    public static final short weblogic_t3_srvr_Address = 53;
    public static final short weblogic_t3_srvr_SrvrMsg = 54;
    public static final short weblogic_rmi_t3client_internal_RMIRequestMsg = 55;
    public static final short weblogic_rmi_t3client_internal_RemoteObjectReference = 56;
    public static final short weblogic_common_T3User = 57;
    public static final short weblogic_utils_I18nString = 58;
    public static final short weblogic_platform_I18nString11 = 59;
    public static final short weblogic_common_managedobject_ManagedProperty = 60;
    public static final short weblogic_common_managedobject_ManagedPropertyEvent = 61;
    public static final short com_sun_java_util_collections_ArrayList = 62;
    public static final short java_naming_Binding = 63; 
    public static final short java_naming_directory_SearchResult = 64;

    // First code after the table entries; must equal the number of entries + 1
    public static final short ordinary_type = 65;


    // For reporting purposes...
    public static String typeCodeString(byte code) {
	// Each named sequencing constant maps to its own name; FORCED_EOF is matched as -1 because
	// code is a signed byte.
	switch(code) {
	case FORCED_EOF:	return "FORCED_EOF";
	case SERIALIZABLE:	return "SERIALIZABLE";
	case EXCEPTION:		return "EXCEPTION";
	case OBJECT:		return "OBJECT";
	case SRVRMSG:		return "SRVRMSG";
	case ADDRESS:		return "ADDRESS";
	case TIMETRACE:		return "TIMETRACE";
	case T3USER:		return "T3USER";
	case ABBREVSTRING:	return "ABBREVSTRING";
	case RECORDS:		return "RECORDS";
	case PARAMSET:		return "PARAMSET";
	case DATE:		return "DATE";
	case VECTOR:		return "VECTOR";
	case BITSET:		return "BITSET";
	case HASHTABLE:		return "HASHTABLE";
	case TIMESTAMP:		return "TIMESTAMP";
	case BYTES:		return "BYTES";
	case BOOLEANARRAY:	return "BOOLEANARRAY";
	case CHARARRAY:		return "CHARARRAY";
	case DOUBLEARRAY:	return "DOUBLEARRAY";
	case FLOATARRAY:	return "FLOATARRAY";
	case INTARRAY:		return "INTARRAY";
	case SHORTARRAY:	return "SHORTARRAY";
	case LONGARRAY:		return "LONGARRAY";
	case PROPERTIES:	return "PROPERTIES";
	case BIGDECIMAL:	return "BIGDECIMAL";
	case OBJECTARRAY:	return "OBJECTARRAY";
	case ASCIISTRING:	return "ASCIISTRING";
	case STRING:		return "STRING";
	case ARRAYLIST:	        return "ARRAYLIST";
	case BINDING:	        return "BINDING";
	case SEARCHRESULT:      return "SEARCHRESULT";
	case EXTERNALIZABLE:    return "EXTERNALIZABLE";
	case TIME:              return "TIME";
	// An unlisted code is shown as its signed decimal value, for example (byte)0x22 gives "UNKNOWN
	// SEQUENCING TYPECODE (34)" and (byte)0xFE gives "(-2)".
	default:		return "UNKNOWN SEQUENCING TYPECODE ("+code+")";
	}
    }

    /**
     * Cached Class objects for primitive arrays and for arrays of wrapper, Object, String and
     * StringBuffer types; they stay null until initClassCodes runs, and initClassTable reads them.
     */
    private static Class booleanArrayClass,
	byteArrayClass,
	charArrayClass,
	doubleArrayClass,
	floatArrayClass,
	intArrayClass,
	shortArrayClass,
	longArrayClass,
	booleanObjectArrayClass,
	byteObjectArrayClass,
	characterObjectArrayClass,
	doubleObjectArrayClass,
	floatObjectArrayClass,
	integerObjectArrayClass,
	longObjectArrayClass,
	objectObjectArrayClass,
	stringObjectArrayClass,
	shortObjectArrayClass,
	stringBufferObjectArrayClass;

    /**
     * Obtains each array class by building a zero-length array and calling getClass, which needs
     * no class-name lookup and cannot throw ClassNotFoundException.
     */
    public static void initClassCodes() {
        // booleanArrayClass is the first field assigned below, so a non-null value shows this
        // block has already run and later calls return at once; it must stay the first assignment
        // for this test to keep that meaning.
        if (booleanArrayClass == null) {
	  booleanArrayClass = (new boolean[0]).getClass();
	  byteArrayClass = (new byte[0]).getClass();
	  charArrayClass = (new char[0]).getClass();
	  doubleArrayClass = (new double[0]).getClass();
	  floatArrayClass = (new float[0]).getClass();
	  intArrayClass = (new int[0]).getClass();
	  shortArrayClass = (new short[0]).getClass();
	  longArrayClass = (new long[0]).getClass();

	  booleanObjectArrayClass = (new Boolean[0]).getClass();
	  byteObjectArrayClass = (new Byte[0]).getClass();
	  characterObjectArrayClass = (new Character[0]).getClass();
	  doubleObjectArrayClass = (new Double[0]).getClass();
	  floatObjectArrayClass = (new Float[0]).getClass();
	  integerObjectArrayClass = (new Integer[0]).getClass();
	  longObjectArrayClass = (new Long[0]).getClass();
	  objectObjectArrayClass = (new Object[0]).getClass();
	  shortObjectArrayClass = (new Short[0]).getClass();
	  stringObjectArrayClass = (new String[0]).getClass();
	  stringBufferObjectArrayClass = (new StringBuffer[0]).getClass();
	}
    }

    /**
     * Package-private cache for the fifteen core classes that initClassTable loads by name; each
     * stays null until its first initClassTable call and is then reused by later calls.
     */
    static Class booleanClass, byteClass, characterClass, doubleClass,
	floatClass, integerClass, longClass, shortClass, stringClass,
	stringBufferClass, bitSetClass, dateClass, hashtableClass,
	propertiesClass, vectorClass;

    /**
     * The order of calls matters: each at.add pairs a class, or a class name, with its positional
     * code, and the adds run from code 1 up to 64.
     */
    public static void initClassTable(ClassTable at) {
	// This must come first, because the array Class fields it sets are passed straight to at.add
	// further down and would otherwise still be null.
	initClassCodes();

	// Each ternary loads the class through loadClass only while its cached field is null and
	// stores it as it goes, so later calls on another table reuse the same Class objects.
	at.add(booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean")), bt_Boolean);
	at.add(byteClass != null ? byteClass : (byteClass = loadClass("java.lang.Byte")), 	bt_Byte);
	at.add(characterClass != null ? characterClass : (characterClass = loadClass("java.lang.Character")), bt_Character);
	at.add(doubleClass != null ? doubleClass : (doubleClass = loadClass("java.lang.Double")),	bt_Double);
	at.add(floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float")),	bt_Float);
	at.add(integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")),	bt_Integer);
	at.add(longClass != null ? longClass : (longClass = loadClass("java.lang.Long")),		bt_Long);
	at.add(shortClass != null ? shortClass : (shortClass = loadClass("java.lang.Short")),	bt_Short);
	at.add(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),			bt_String);
	at.add(stringBufferClass != null ? stringBufferClass : (stringBufferClass = loadClass("java.lang.StringBuffer")),			bt_StringBuffer);
	at.add(bitSetClass != null ? bitSetClass : (bitSetClass = loadClass("java.util.BitSet")),		java_util_BitSet);
	at.add(dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")),		java_util_Date);
	at.add(hashtableClass != null ? hashtableClass : (hashtableClass = loadClass("java.util.Hashtable")),		java_util_Hashtable);
	at.add(propertiesClass != null ? propertiesClass : (propertiesClass = loadClass("java.util.Properties")),	java_util_Properties);
	at.add(vectorClass != null ? vectorClass : (vectorClass = loadClass("java.util.Vector")),			java_util_Vector);
	// From here on some entries are passed as fully qualified names rather than Class objects;
	// these go through the String overload of at.add.
	at.add("java.sql.Date",			java_sql_Date);
	at.add("java.sql.Time",			java_sql_Time);
	at.add("java.sql.Timestamp",		java_sql_Timestamp);
	at.add("java.math.BigDecimal",	java_math_BigDecimal);
	// The array classes cached by initClassCodes fill codes 20 to 38: primitive arrays first, then
	// the object arrays.
	at.add(booleanArrayClass,			boolean_array);
	at.add(byteArrayClass, 			byte_array);
	at.add(charArrayClass,			char_array);
	at.add(doubleArrayClass, 			double_array);
	at.add(floatArrayClass,			float_array);
	at.add(intArrayClass, 			int_array);
	at.add(longArrayClass, 			long_array);
	at.add(shortArrayClass,			short_array);
	at.add(booleanObjectArrayClass, 	boolean_object_array);
	at.add(byteObjectArrayClass, 		byte_object_array);
	at.add(characterObjectArrayClass, char_object_array);
	at.add(doubleObjectArrayClass, 	double_object_array);
	at.add(floatObjectArrayClass, 	float_object_array);
	at.add(integerObjectArrayClass,	integer_object_array);
	at.add(longObjectArrayClass,		long_object_array);
	at.add(objectObjectArrayClass,	object_array);
	at.add(shortObjectArrayClass, 	short_object_array);
	at.add(stringObjectArrayClass,	string_array);
	at.add(stringBufferObjectArrayClass, stringbuffer_array);
	// The remaining codes, 39 to 64, are given by name, in the same order as their constants.
	at.add("weblogic.common.ParamSet", weblogic_common_ParamSet);
	at.add("weblogic.common.ParamValue",		weblogic_common_ParamValue);
	at.add("weblogic.common.internal.AdminMsg",	weblogic_common_internal_AdminMsg);
	at.add("weblogic.common.internal.ConfigMsg",	weblogic_common_internal_ConfigMsg);
	at.add("weblogic.common.internal.LogMsg",	weblogic_common_internal_LogMsg);
	at.add("weblogic.common.internal.TimeTrace",	weblogic_common_internal_TimeTrace);
	at.add("weblogic.event.actions.Action",weblogic_event_actions_Action);
	at.add("weblogic.event.evaluators.Evaluate",	weblogic_event_evaluators_Evaluate);
	at.add("weblogic.event.t3client.EventMessage",	weblogic_event_t3client_EventMessage);
	at.add("weblogic.event.t3client.EventRegistration",
		    weblogic_event_t3client_EventRegistration);
	at.add("weblogic.event.t3client.internal.EventMsg",
		    weblogic_event_t3client_internal_EventMsg);
	at.add("weblogic.remote.t3client.internal.T3ServletMsg",
		    weblogic_remote_t3client_internal_T3ServletMsg);
	at.add("weblogic.workspace.server.WorkspaceEnumeration",
		    weblogic_workspace_server_WorkspaceEnumeration);
	at.add("weblogic.workspace.t3client.internal.WorkspaceMsg",
		    weblogic_workspace_t3client_internal_WorkspaceMsg);
	at.add("weblogic.t3.srvr.Address",		weblogic_t3_srvr_Address);
	at.add("weblogic.t3.srvr.SrvrMsg",		weblogic_t3_srvr_SrvrMsg);
	at.add("weblogic.rmi.t3client.internal.RMIRequestMsg",
		    weblogic_rmi_t3client_internal_RMIRequestMsg);
	at.add("weblogic.rmi.t3client.internal.RemoteObjectReference",
		    weblogic_rmi_t3client_internal_RemoteObjectReference);
	at.add("weblogic.common.T3User",		weblogic_common_T3User);
	at.add("weblogic.utils.I18nString",		weblogic_utils_I18nString);
	at.add("weblogic.platform.I18nString11",	weblogic_platform_I18nString11);
	at.add("weblogic.common.managedobject.ManagedProperty", weblogic_common_managedobject_ManagedProperty);
	at.add("weblogic.common.managedobject.ManagedPropertyEvent", weblogic_common_managedobject_ManagedPropertyEvent);
	at.add("com.sun.java.util.collections.ArrayList", com_sun_java_util_collections_ArrayList);
        at.add("javax.naming.Binding", java_naming_Binding);
	at.add("javax.naming.directory.SearchResult", java_naming_directory_SearchResult);

        // After the 64 adds, used()+1 must equal ordinary_type (64 + 1 = 65); the message records
        // both numbers so that a mismatch shows how far they are apart.
        weblogic.utils.Debug.assert__2((at.used()+1) == ordinary_type,
                "at.used()="+at.used()+", ordinary_type="+ordinary_type);
    }

    /**
     * Wraps Class.forName so that callers written as expressions, such as the ternaries in
     * initClassTable, need no try/catch of their own.
     */
    static Class loadClass(String name) {
	try {
	    // Class.forName with one argument resolves the name through the class loader of the
	    // calling class.
	    return Class.forName(name);
	}
	catch(ClassNotFoundException cnf) {
	    // The checked ClassNotFoundException is turned into NoClassDefFoundError, an unchecked
	    // Error that keeps the original message, so a missing core class stops initClassTable
	    // instead of leaving a null in the table.
	    throw new NoClassDefFoundError(cnf.getMessage());
	}
    }


}
