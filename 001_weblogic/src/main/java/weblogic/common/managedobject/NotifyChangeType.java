package weblogic.common.managedobject;

import weblogic.utils.EnumValueException;
import weblogic.utils.IntEnum;

/**
 * A class containing constants defining how an observer
 * is notified that a property has changed value.
 */
public class NotifyChangeType extends IntEnum {

	/**
	 * Legal values run from 0 to 3 without gaps, and validate depends on that.
	 */
	public static final int NotifyUnknown = -1;
	public static final int NotifyNone = 0;
	public static final int NotifyOnChange = 1;
	public static final int NotifyAtInterval = 2;
	public static final int NotifyManual = 3;

	private static final String myEnumName = "NotifyChangeType";
	/**
	 * Parallel to myLegalEnum: entry i names the value at index i, so the two arrays must change
	 * together.
	 */
	private static final String [] myLegalStr = {"NotifyNone".intern()
						, "NotifyOnChange".intern()
						, "NotifyAtInterval".intern()
						, "NotifyManual".intern()};
	private static final int [] myLegalEnum =
				{ NotifyNone
				, NotifyOnChange
				, NotifyAtInterval
				, NotifyManual};

	/**
	 * Method to validate that an integer is in range of being
	 * a valid notify change type constant.
	 * @param code Value to validate
	 * @return Value to be assigned to an enum constant
	 * @exception EnumValueException
	 */
	static public int validate(int code) throws EnumValueException {

		// Accepts 0 through myLegalStr.length - 1, that is 0 to 3, so NotifyUnknown is rejected.
		validateRange( myEnumName, code, 0, myLegalStr.length - 1 );
		return code;
	}

	/**
	 * Method to convert text into enum value constant
	 * @param textVal Value to parse
	 * @return Value to be assigned to an enum constant
	 * throws IllegalArgumentException
	 */
	static public int parse( String textVal )
		throws IllegalArgumentException {

		return parse( myEnumName, textVal, myLegalStr, myLegalEnum );
	}

	/**
	 * Method to convert constant value into text suitable for debugging
	 * @param enumVal
	 * @return text representation for that enum value
	 * @exception EnumValueException
	 */
	static public String toString( int enumVal )
		throws EnumValueException {

		return getString( myEnumName, enumVal, myLegalStr, myLegalEnum );
	}
}
