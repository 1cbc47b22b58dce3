package COM.dradevo._96;

import COM.dradevo._73._324;

/**
 * Converts raw property values, expected as strings, into a boolean or a bounded int. A null value
 * means the default is used. A non-string value, or a string that cannot be parsed or is out of
 * range, raises a PropertyException through its factories.
 */
abstract public class PropertyParser
{

    static public boolean booleanProperty(String key, Object value, boolean defaultValue)
           throws _324
    {
        boolean val = defaultValue;
        // Null returns the default without any check.
        if ( value != null )
        {
            if ( value instanceof String ) {
                String strVal = (String) value;
                // Matching ignores case, so "TRUE" gives true while "yes" or "1" throws.
                if ( strVal.equalsIgnoreCase("true") )
                    val = true;
                else if ( strVal.equalsIgnoreCase("false") )
                    val = false;
                else
                    throw PropertyException.invalidPropertyValue(key,strVal);

            } else {
                throw PropertyException.propertyValueNotAString(key,value);
            }
        }

        return val;
    }


    static public int intPropertyValue(String key, Object value, int defaultValue, int minimumValue, int maximumValue)
           throws _324
    {
        int val = defaultValue;

        // Null returns the default unchecked, so the default need not lie within the minimum and
        // maximum.
        if ( value != null )
        {
            if ( value instanceof String ) {

                String strVal = (String) value;
                try {
                   // Spaces are not trimmed, so " 5" fails to parse and throws.
                   val = Integer.parseInt(strVal);

                } catch ( NumberFormatException e ) {
                   throw PropertyException.invalidPropertyValue(key,strVal);
                }

                // Both bounds are inclusive: with minimum 1 and maximum 10, "10" passes but "11"
                // throws, reporting the original string.
                if ( val < minimumValue || val > maximumValue )
                   throw PropertyException.invalidPropertyValue(key,strVal);

            } else {
                throw PropertyException.propertyValueNotAString(key,value);
            }
        }

        return val;
    }
}
