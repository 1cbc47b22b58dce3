/*
 * Represents a fixed set of 26 error codes as shared singleton objects, each pairing an int
 * constant with one instance built from it. The constructor is private, so the static fields are
 * the only instances and callers can compare them by identity or by value(). from_int turns an
 * integer read off a stream back into the matching instance, and ATMIerrorsHelper.read relies on
 * it for decoding. The codes run without gaps from 0 to 25, the same order as the member-name
 * table in ATMIerrorsHelper.
 */
package com.soldarex.TobjInternal;

public final class ATMIerrors implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * The integer code this instance stands for; set once by the private constructor and never
	 * changed afterwards.
	 */
	private        int _value;
	/**
	 * Each int constant is the code written to the wire, and the object field just below holds the
	 * single instance for that code.
	 */
	public  static final int _TPNOERROR      = 0;
	public  static final ATMIerrors TPNOERROR      = new ATMIerrors(_TPNOERROR);
	public  static final int _TPEABORT       = 1;
	public  static final ATMIerrors TPEABORT       = new ATMIerrors(_TPEABORT);
	public  static final int _TPEBADDESC     = 2;
	public  static final ATMIerrors TPEBADDESC     = new ATMIerrors(_TPEBADDESC);
	public  static final int _TPEBLOCK       = 3;
	public  static final ATMIerrors TPEBLOCK       = new ATMIerrors(_TPEBLOCK);
	public  static final int _TPEINVAL       = 4;
	public  static final ATMIerrors TPEINVAL       = new ATMIerrors(_TPEINVAL);
	public  static final int _TPELIMIT       = 5;
	public  static final ATMIerrors TPELIMIT       = new ATMIerrors(_TPELIMIT);
	public  static final int _TPENOENT       = 6;
	public  static final ATMIerrors TPENOENT       = new ATMIerrors(_TPENOENT);
	public  static final int _TPEOS          = 7;
	public  static final ATMIerrors TPEOS          = new ATMIerrors(_TPEOS);
	public  static final int _TPEPERM        = 8;
	public  static final ATMIerrors TPEPERM        = new ATMIerrors(_TPEPERM);
	public  static final int _TPEPROTO       = 9;
	public  static final ATMIerrors TPEPROTO       = new ATMIerrors(_TPEPROTO);
	public  static final int _TPESVCERR      = 10;
	public  static final ATMIerrors TPESVCERR      = new ATMIerrors(_TPESVCERR);
	public  static final int _TPESVCFAIL     = 11;
	public  static final ATMIerrors TPESVCFAIL     = new ATMIerrors(_TPESVCFAIL);
	public  static final int _TPESYSTEM      = 12;
	public  static final ATMIerrors TPESYSTEM      = new ATMIerrors(_TPESYSTEM);
	public  static final int _TPETIME        = 13;
	public  static final ATMIerrors TPETIME        = new ATMIerrors(_TPETIME);
	public  static final int _TPETRAN        = 14;
	public  static final ATMIerrors TPETRAN        = new ATMIerrors(_TPETRAN);
	public  static final int _TPGOTSIG       = 15;
	public  static final ATMIerrors TPGOTSIG       = new ATMIerrors(_TPGOTSIG);
	public  static final int _TPERMERR       = 16;
	public  static final ATMIerrors TPERMERR       = new ATMIerrors(_TPERMERR);
	public  static final int _TPEITYPE       = 17;
	public  static final ATMIerrors TPEITYPE       = new ATMIerrors(_TPEITYPE);
	public  static final int _TPEOTYPE       = 18;
	public  static final ATMIerrors TPEOTYPE       = new ATMIerrors(_TPEOTYPE);
	public  static final int _TPERELEASE     = 19;
	public  static final ATMIerrors TPERELEASE     = new ATMIerrors(_TPERELEASE);
	public  static final int _TPEHAZARD      = 20;
	public  static final ATMIerrors TPEHAZARD      = new ATMIerrors(_TPEHAZARD);
	public  static final int _TPEHEURISTIC   = 21;
	public  static final ATMIerrors TPEHEURISTIC;
	/**
	 * Assigning the final field in a static block has the same effect as an inline initializer:
	 * static initializers run top to bottom, so the instance exists before later fields or
	 * from_int can reach it.
	 */
	static
	{
	TPEHEURISTIC = new ATMIerrors(_TPEHEURISTIC);
	}
	public  static final int _TPEEVENT       = 22;
	public  static final ATMIerrors TPEEVENT       = new ATMIerrors(_TPEEVENT);
	public  static final int _TPEMATCH       = 23;
	public  static final ATMIerrors TPEMATCH       = new ATMIerrors(_TPEMATCH);
	public  static final int _TPEDIAGNOSTIC  = 24;
	public  static final ATMIerrors TPEDIAGNOSTIC;
	/**
	 * Same pattern as TPEHEURISTIC; the instance is created in textual order before TPEMIB.
	 */
	static
	{
	TPEDIAGNOSTIC = new ATMIerrors(_TPEDIAGNOSTIC);
	}
	public  static final int _TPEMIB         = 25;
	public  static final ATMIerrors TPEMIB         = new ATMIerrors(_TPEMIB);
	/**
	 * Returns the code that ATMIerrorsHelper writes as a long, for example TPETIME.value() is 13.
	 */
	public  int value() {
		return _value;
	}
	/**
	 * Maps a code back to its shared instance by switching on the int constants, so from_int(13)
	 * returns TPETIME and from_int(x).value() equals x for every x from 0 to 25.
	 */
	public  static final ATMIerrors from_int(int value) throws org.omg.CORBA.BAD_PARAM {
		switch (value) {
			case _TPNOERROR:        return TPNOERROR;
			case _TPEABORT:         return TPEABORT;
			case _TPEBADDESC:       return TPEBADDESC;
			case _TPEBLOCK:         return TPEBLOCK;
			case _TPEINVAL:         return TPEINVAL;
			case _TPELIMIT:         return TPELIMIT;
			case _TPENOENT:         return TPENOENT;
			case _TPEOS:            return TPEOS;
			case _TPEPERM:          return TPEPERM;
			case _TPEPROTO:         return TPEPROTO;
			case _TPESVCERR:        return TPESVCERR;
			case _TPESVCFAIL:       return TPESVCFAIL;
			case _TPESYSTEM:        return TPESYSTEM;
			case _TPETIME:          return TPETIME;
			case _TPETRAN:          return TPETRAN;
			case _TPGOTSIG:         return TPGOTSIG;
			case _TPERMERR:         return TPERMERR;
			case _TPEITYPE:         return TPEITYPE;
			case _TPEOTYPE:         return TPEOTYPE;
			case _TPERELEASE:       return TPERELEASE;
			case _TPEHAZARD:        return TPEHAZARD;
			case _TPEHEURISTIC:     return TPEHEURISTIC;
			case _TPEEVENT:         return TPEEVENT;
			case _TPEMATCH:         return TPEMATCH;
			case _TPEDIAGNOSTIC:    return TPEDIAGNOSTIC;
			case _TPEMIB:           return TPEMIB;
			default:
				// Any code outside 0..25, such as -1 or 26, raises BAD_PARAM rather than returning
				// null, so a corrupt or newer code on the stream fails the read.
				throw new org.omg.CORBA.BAD_PARAM();
		}
	}
	/**
	 * Private, so no other code can create instances; this keeps each code mapped to exactly one
	 * object.
	 */
	private  ATMIerrors (int value) { _value = value; }
} // class ATMIerrors
