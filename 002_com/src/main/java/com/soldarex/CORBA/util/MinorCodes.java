/*
 * Integer minor codes for use by the IIOP classes, kept as named constants in several groups.
 * Values repeat across groups. For example, DSIMETHOD_NOTCALLED, NULL_PARAM and CONNECT_FAILURE
 * are all 1, so a number read back on its own cannot tell these names apart.
 */
package com.soldarex.CORBA.util;

/**
 * Class that will be used to hold various minor codes to be used by iiop
 * classes.
 */

public final class MinorCodes {
	/**
	 * This first group runs from 1 to 6, and its first three names all share the value 1.
	 */
	static public final int DSIMETHOD_NOTCALLED = 0x1;
    static public final int NULL_PARAM = 0x1;
    static public final int CONNECT_FAILURE = 0x1;
    static public final int CONN_CLOSE_REBIND = 0x2;
    static public final int WRITE_ERROR_SEND = 0x3;
    static public final int GET_PROPERTIES_ERROR = 0x4;
    static public final int BOOTSTRAP_SERVER_NOT_AVAIL = 0x5;
    static public final int INVOKE_ERROR = 0x6;
	
    /**
     * This group starts again at 1 and runs to 4.
     */
    static public final int BAD_HEX_DIGIT = 0x1;
    static public final int BAD_STRINGIFIED_IOR_LEN = 0x2;
    static public final int BAD_STRINGIFIED_IOR = 0x3;
    static public final int BAD_MODIFIER = 0x4;

    /**
     * The values here skip 4 and 5, going 3 and then 6 through 0xb, which is 11.
     */
    static public final int BAD_REPLYSTATUS = 0x3;
    static public final int PEEKSTRING_FAILED = 0x6;
    static public final int GET_LOCAL_HOST_FAILED = 0x7;
    static public final int CREATE_LISTENER_FAILED = 0x8;
    static public final int BAD_LOCATE_REQUEST_STATUS = 0x9;
    static public final int STRINGIFY_WRITE_ERROR = 0xa;
    static public final int BAD_GIOP_REQUEST_TYPE = 0xb;

    // Misc
	static public final int ERROR_UNMARSHALING_USEREXC = 0X0000000E;
	/**
	 * These values are written as padded hex: 0x0E is 14, 0x12 is 18 and 0x13 is 19, all above the
	 * small values used in the other groups.
	 */
	static public final int SUBCONTRACTREGISTRY_ERROR = 0X00000012;
	static public final int LOCATIONFORWARD_ERROR = 0X00000013;

	/**
	 * A one-member group at 1.
	 */
	static public final int NO_PROFILE_PRESENT = 0x1;

	static public final int READ_OBJECT_EXCEPTION = 0x4;
	static public final int UNSUPPORTED_IDLTYPE = 0x5;
	static public final int CHARACTER_OUTOFRANGE = 0x6;
    static public final int DSI_RESULT_EXCEPTION = 0x7;
    static public final int IIOPINPUTSTREAM_GROW = 0x8;

	/**
	 * Starts again at 1, and the next group carries on at 3.
	 */
	static public final int DSI_NOT_IMPLEMENTED = 0x1;
    static public final int GETINTERFACE_NOT_IMPLEMENTED = 0x2;

	static public final int SEND_DEFERRED_NOTIMPLEMENTED = 0x3;

    /**
     * Runs from 1 to 4.
     */
    static public final int NO_SERVER_SC_IN_DISPATCH = 0x1;
    static public final int NO_SERVER_SC_IN_LOOKUP = 0x2;
    static public final int NO_SERVER_SC_IN_CREATE_DEFAULT_SERVER = 0x3;
    static public final int ORB_CONNECT_ERROR	= 0x4;

    /**
     * Skips 2, going 1, 3, 4, 5.
     */
    static public final int UNKNOWN_CORBA_EXC = 0x1;
	static public final int RUNTIMEEXCEPTION = 0x3;
	static public final int UNKNOWN_SERVER_ERROR = 0x4;
	static public final int UNKNOWN_DSI_SYSEX = 0x5;

    /**
     * Runs from 1 to 5.
     */
    static public final int LOCATE_UNKNOWN_OBJECT = 0x1;
    static public final int BAD_SERVER_ID = 0x2;
    static public final int BAD_IMPLID = 0x3;
    static public final int BAD_SKELETON = 0x4;
    static public final int SERVANT_NOT_FOUND = 0x5;
}
