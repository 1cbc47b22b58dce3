package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * The default input validator for managed properties.
 * <p>
 * For input, any character that is an ISO control character or is
 * undefined is invalid.
 * For result validation, the default validator performs the following
 * translations in the result object:
 * <ul>
 * <li>__Boolean__: Any <code>String</code> value true, yes, on or 1 will
 *     be converted to a <code>Boolean</code> object with the value <code>true</code>.
 *     Any <code>String</code> value false, no, off or 0 will be converted
 *     to a <code>Boolean</code> object with the value <code>false</code>.
 *     Numbers will be converted according to the rule, 0 = true, 1 = false.
 * <li>__Number__: Any <code>Number</code> value is accepted as is.
 *     Numeric <code>String</code> values which can be converted to the
 *     template's Number type will be converted.  For example, a
 *     <code>String</code> value "0x2f" representing an Integer may be
 *     converted back to an <code>Integer</code>.
 * <li>__String__: Any <code>String</code> value containing an invalid
 *     character, will be rejected.
 * </ul>
 *
 * @see weblogic.common.managedobject.InputValidatorDef
 */
public class DefaultPropertyValidator implements
        InputValidatorDef, WLSerializable
{
    private static final boolean debug = false;
    private static InputValidatorDef myDefValidator = null;

    /**
     * Returns one shared instance, created on the first call and reused after that.
     */
    public static InputValidatorDef getDefaultValidator()
    {
        if (myDefValidator == null)
            myDefValidator = new DefaultPropertyValidator();

        return myDefValidator;
    }

    private int foo;

    /**
     * Constructs an instance of the <code>DefaultPropertyValidator</code>.
     */
    public DefaultPropertyValidator()
    {
        super();
        foo = 33;
    }

    /**
     * Tests whether a given character is valid as input from the user.
     * Any input which is an <i>ISO control character</i> or is undefined
     * is invalid.
     *
     * @param property the property object being edited.
     * @param c the character being evaluated.
     * @return <code>true</code> if the character is a valid value
     * for input, <code>false</code> otherwise.
     */
    public boolean isValidInputCharacter(BaseManagedPropertyDef property,
            char c)
    {

        boolean isOK = true;

        // The same character rule is applied to String values in validateValue. Change both
        // together, or a character accepted while typing is rejected at validation.
        if (Character.isISOControl(c))
            isOK = false;
        else if (!Character.isDefined(c))
            isOK = false; // Undefined characters are rejected

        return isOK;
    }

    /**
     * Called to allow the validator to convert certain input to valid input.
     * For instance, if the property's value is a <code>Boolean</code> object,
     * then the input value "t" could be transformed to "true".  "y" could
     * be transformed to "yes", and so on.
     *
     * @param property the property object being edited.
     * @param inputValue the input object that needs to be completed.
     * @return a completed <code>Object</code> which can be validated by
     * validateResult, or <code>null</code> if no completion applies.
     */
    public Object completeInput(BaseManagedPropertyDef property,
            Object inputValue)
    {
        // This applies only when the property's current value is a Boolean and the input is a
        // String, and the property must be non-null. A null result means no completion applies, so
        // the typed input stays as it is. Every completion is a word that validateValue accepts. A
        // lone "o" is not completed because it begins both "on" and "off".
        Object out = null;

        // Boolean conversion

        if ((property.getValue() instanceof Boolean) && (inputValue instanceof String))
        {
            String str = (String)inputValue;

            if (str.equalsIgnoreCase("t"))
                out = "true";
            else if (str.equalsIgnoreCase("y"))
                out = "yes";
            else if (str.equalsIgnoreCase("f"))
                out = "false";
            else if (str.equalsIgnoreCase("n"))
                out = "no";
            else if (str.equalsIgnoreCase("of"))
                out = "off";
        }

        return out;
    }

    /**
     * Validates each value in the array against the matching element of
     * the template's array value, per the rules of
     * <code>validateValue(Object, Object)</code>.
     *
     * @param template the <code>ManagedProperty</code> indicating the intended
     * type for value.
     * @param value an array of values to validate.
     * @return an <code>Object[]</code> with the validated and/or
     * transformed values, or null if any value failed validation.
     */
    public Object validateResult(
        BaseManagedPropertyDef template,
        Object[] value) throws InvalidValueException
    {
        // The template's value must be an Object[], or the cast throws ClassCastException. The
        // value must have at least as many elements as the template, and any extra elements are
        // ignored.
        Object []templArray = (Object[]) template.getValue();

        Object []result = new Object[templArray.length];

        for (int i = 0; i < templArray.length; i++)
        {
            result[i] = validateValue(templArray[i], value[i]);

            // A single failed element discards the whole result, so a caller never gets a partly
            // validated array.
            if (result[i] == null)
            {
                result = null;
                break;
            }
        }

        return result;
    }

    /**
     * Validates the values of an array of properties against the values of
     * the template properties, per the rules of
     * <code>validateValue(Object, Object)</code>.
     *
     * @param templateArray array of properties indicating the intended
     * type for each value.
     * @param value an array of <code>BaseManagedPropertyDef</code> objects
     * whose values are validated.
     * @return an array of new <code>ManagedProperty</code> objects holding the
     * validated and/or transformed values, or null if any value failed
     * validation.
     */
    public Object[] validateManagedObjectDefResult(BaseManagedPropertyDef []templateArray,
        Object[] value) throws InvalidValueException
    {
        // Each element of value must be a BaseManagedPropertyDef. The results are new
        // ManagedProperty objects, not the elements that were passed in.
        BaseManagedPropertyDef []result = new BaseManagedPropertyDef[templateArray.length];

        for (int i = 0; i < templateArray.length; i++)
        {
            Object temp = validateValue(templateArray[i].getValue(), ((BaseManagedPropertyDef)value[i]).getValue());

            if (temp == null)
            {
                result = null;
                break;
            }
            else
                result[i] = new ManagedProperty(null, temp);
        }

        return result;
    }


    /**
     * Validates the input value.  Ensures that input from the user matches
     * the type and class of the default property editor expects.  In the
     * case of <code>Boolean</code>, both <code>String</code> and
     * <code>Number</code> inputs are allowed.  Numbers are converted according
     * to the rule, 0 = true, 1 = false.  Any <code>String</code> value
     * true, yes, on or 1 will be converted to a <code>Boolean</code> object
     * with the value <code>true</code>.  Any <code>String</code> value
     * of false, no, off or 0 will be converted to a <code>Boolean</code> object
     * with the value <code>false</code>.
     * <p>
     * For numeric values, any <code>Number</code> input is accepted as is.
     * Numeric <code>String</code> values which can be converted to the
     * template's Number type will be converted and returned.
     * <p>
     * If the <code>value</code> being validated is a <code>String</code>, and
     * any character in the <code>String</code> is an ISO Control character
     * or undefined, then the method returns null.
     * <p>
     * A return value of <code>null</code> indicates that <code>value</code>
     * did not pass validation.
     *
     * @return an <code>Object</code> which has been validated and/or
     * transformed into the required type.  If no transform was necessary,
     * then the method will simply return the <code>value</code> argument.
     * If <code>value</code> could not be transformed to the same type as
     * the template's value, null will be returned.
     */
    public Object validateResult(
        BaseManagedPropertyDef template, Object value)
        throws InvalidValueException
    {
        return validateValue(template.getValue(), value);
    }


    public Object validateValue(Object templateValue, Object value)
        throws InvalidValueException
    {
        // Null here means rejection. Any template type not matched below, such as a Date, rejects
        // every value.
        Object value2 = null;

        // Property wrappers are compared by their values
        if (templateValue instanceof ManagedPropertyDef)
        {
            // When the template is a wrapper, value must be a ManagedPropertyDef too, or the cast
            // throws ClassCastException.
            templateValue = ((ManagedPropertyDef)templateValue).getValue();
            value = ((ManagedPropertyDef)value).getValue();
        }
        if (templateValue instanceof Boolean)
        {
            if (value instanceof Boolean)
            {
                value2 = value;
            }
            else if (value instanceof String)
            {
                String valStr = (String)value;

                // Matching ignores case, so "YES" and "Off" convert. Short forms such as "t" or
                // "y" must go through completeInput first.
                if (valStr.equalsIgnoreCase("true") ||
                    valStr.equalsIgnoreCase("yes") ||
                    valStr.equalsIgnoreCase("on") ||
                    valStr.equalsIgnoreCase("1"))
                {
                    value2 = new Boolean(true);
                }
                else if (valStr.equalsIgnoreCase("false") ||
                         valStr.equalsIgnoreCase("no") ||
                         valStr.equalsIgnoreCase("off") ||
                         valStr.equalsIgnoreCase("0"))
                {
                    value2 = new Boolean(false);
                }
            }
            else if (value instanceof Number)
            {
                // intValue truncates and wraps before the comparison. For example, Double 0.7
                // gives 0 and so true, and Long 4294967296 also gives 0. Only 0 and 1 convert: 0
                // gives true and 1 gives false, which is the reverse of the strings "1" and "0".
                int intVal = ((Number)value).intValue();

                if (intVal == 0)
                    value2 = new Boolean(true);
                else if (intVal == 1)
                    value2 = new Boolean(false);
            }
        }
        else if (templateValue instanceof String)
        {
            // A non-String value, including null, is returned unchanged, and a returned null reads
            // as rejection. An empty string passes.
            value2 = value;
            if (value2 instanceof String)
            {
                String valStr = (String)value2;
                for (int i = 0; i < valStr.length(); i++)
                {
                    char charAt = valStr.charAt(i);
                    if (Character.isISOControl(charAt))
                    {
                        value2 = null;
                        break;
                    }
                    else if (!Character.isDefined(charAt))
                    {
                        value2 = null;
                        break; // Undefined characters are rejected
                    }
                }
            }
        }
        else if (templateValue instanceof Number)
        {
            if (value instanceof Number)
            {
                // Any Number subclass is accepted without conversion, so a Double passes for an
                // Integer template.
                value2 = value;
            }
            else if (value instanceof String)
            {
                // A Number template of any other class, such as BigInteger, leaves the result
                // null.
                try
                {
                    if (templateValue instanceof Integer)
                    {
                        // decode accepts hex and octal prefixes: "0x2f" gives 47, and "010" gives
                        // 8.
                        value2 = Integer.decode((String) value);
                    }
                    else if (templateValue instanceof Long)
                    {
                        // valueOf accepts only decimal text, so "0x2f" throws here and the value
                        // is rejected.
                        value2 = Long.valueOf((String)value);
                    }
                    else if (templateValue instanceof Short)
                    {
                        // Text outside the type's range, such as "40000", throws
                        // NumberFormatException and is rejected.
                        value2 = Short.decode((String)value);
                    }
                    else if (templateValue instanceof Byte)
                    {
                        value2 = Byte.decode((String)value);
                    }
                    else if (templateValue instanceof Float)
                    {
                        value2 = Float.valueOf((String)value);
                    }
                    else if (templateValue instanceof Double)
                    {
                        value2 = Double.valueOf((String)value);
                    }
                }
                catch(NumberFormatException ex)
                {
                    // Fine, can't convert
                }
            }
        }
        else if (templateValue instanceof Object[])
        {
            // Arrays are not validated
            value2 = value;
        }
        else if (templateValue == null)
        {
            // No template: accept the value as is
            value2 = value;
        }

        return value2;
    }


    /**
     * Nothing is written, so readObject must read nothing. Keep the two methods in step.
     */
    public void writeObject(WLObjectOutput out) throws IOException
    {
    }


    public void readObject(WLObjectInput in)
        throws IOException, ClassNotFoundException
    {
    }
}
