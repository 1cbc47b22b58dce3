package weblogic.utils;

/**
 * Provides utility methods for enumerations in Weblogic. An enum
 * value is represented by an int, with a corresponding string name
 * used for parsing and printing.
 */
public abstract class IntEnum {

    private static final String BAD_VALUE_KEY = "BadEnumValue";
    private static final String BAD_VALUE_STR =
        "Invalid value for enum of type {0}, value={1}";

    /**
     * Both bounds are inclusive: min 1 and max 3 accept 1, 2 and 3.
     */
    public static void validateRange(String enumName, int value, int min, int max)
        throws EnumValueException
    {
        if (value < min || value > max) {
            // The value is passed as a String so MessageFormat does not group digits; 12345 would
            // otherwise print as "12,345".
            Object[] strParams = new Object[] {enumName, Integer.toString(value)};
            throw new EnumValueException(BAD_VALUE_KEY, BAD_VALUE_STR, strParams);
        }
    }

    /**
     * Converts a string to an enum value.
     *
     * @param enumName the name of the enum for error messages
     * @param valueName the string representation of the enum
     * @param names the legal names for the enum
     * @param values the enums values corresponding to the names
     * @return the int value for the enum
     * @throws EnumValueException the string representation is not a legal enum
     */
    public static int parse(String enumName, String valueName, String[] names, int[] values)
        throws EnumValueException
    {
        // names and values are parallel arrays, and values must be at least as long as names.
        // Matching is case-sensitive, the first duplicate name wins, and a null valueName matches
        // nothing and throws.
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(valueName)) {
                return values[i];
            }
        }
        Object[] strParams = new Object[] {enumName, valueName};
        throw new EnumValueException(BAD_VALUE_KEY, BAD_VALUE_STR, strParams);
    }

    /**
     * Converts an enum value to a string, useful for printing the enum value.
     *
     * @param enumName the name of the enum for error messages
     * @param value the int value for the enum
     * @param names the legal names for the enum
     * @param values the enums values corresponding to the names
     * @return the string value for the enum
     * @throws EnumValueException int value for the enum is not legal enum value
     */
    public static String getString(String enumName, int value, String[] names, int[] values)
        throws EnumValueException
    {
        // If values repeat, the name at the first matching index is returned.
        for (int i = 0; i < names.length; i++) {
            if (value == values[i]) {
                return names[i];
            }
        }
        Object[] params = new Object[] {enumName, Integer.toString(value)};
        throw new EnumValueException(BAD_VALUE_KEY, BAD_VALUE_STR, params);
    }
}
