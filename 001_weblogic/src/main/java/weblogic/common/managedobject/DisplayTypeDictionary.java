/*
 * Holds the shared DisplayType instances and the standard arrays of them, and converts each to a
 * one-byte code and back. Every lookup compares by reference, so only the exact static objects
 * declared here get a code; an equal DisplayType built elsewhere encodes as DT_NOTFOUND. Single
 * types use codes 0 to 13 and arrays use 32 to 42, with -2 for null and -1 for no match. Decoding
 * returns the same shared object or array, so encoding the result gives back the original code.
 */
package weblogic.common.managedobject;

import java.io.Serializable;

/**
 * A dictionary of standard property and operation display types.  All
 * are instances of <code>DisplayType</code>.  Other classes may refer
 * to static entries in this class.
 */
public class DisplayTypeDictionary implements Serializable
{

    public static final DisplayType binaryLabel =
        new DisplayType("BinaryNumber", "Binary number");

    public static final DisplayType commandButton =
        new DisplayType("ButtonMPUIDef", "Command button");

    public static final DisplayType decimalLabel =
        new DisplayType("DecimalNumber", "Decimal number");

    public static final DisplayType entryField =
        new DisplayType("TextFieldMPUIDef", "Text entry field");

    /**
     * fileChoice and directoryChoice have no byte code, so getDisplayTypeCode returns DT_NOTFOUND
     * for them and they cannot be rebuilt from a code.
     */
    public static final DisplayType fileChoice =
        new DisplayType("FileChoice", "File choice");

    public static final DisplayType directoryChoice =
        new DisplayType("DirectoryChoice", "Directory choice");

    public static final DisplayType hexLabel =
        new DisplayType("HexNumber", "Hex number");

    public static final DisplayType label =
        new DisplayType("StringMPUIDef", "Label");

    public static final DisplayType list =
        new DisplayType("ListMPUIDef", "List");

    public static final DisplayType octalLabel =
        new DisplayType("OctalNumber", "Octal number");

    public static final DisplayType password =
        new DisplayType("Password", "Password");

    /**
     * This has the same display string as stripChart, so code that tells the two apart must use
     * the category name or the object reference, not the display string.
     */
    public static final DisplayType percentStripChart =
        new DisplayType("PercentStripChart", "Strip chart");

    public static final DisplayType radioButton =
        new DisplayType("TwoStateMPUIDef", "On / off radio button");

    public static final DisplayType stripChart =
        new DisplayType("StripChart", "Strip chart");

    public static final DisplayType unsignedLabel =
        new DisplayType("UnsignedNumber", "Unsigned number");

    public static final DisplayType textBlob =
        new DisplayType("TextBlob", "Text");

    //
    // Byte codes for the single display types and the standard
    // display type arrays.
    //


    private static final byte DT_NULL              = -2;
    /**
     * This is the only code that is not private, so code elsewhere in the package can test the
     * result of either encoding method against it; both return -1 when nothing matches.
     */
    static final byte DT_NOTFOUND          = -1;
    private static final byte DT_LABEL              = 0;
    private static final byte DT_STRIP_CHART        = 1;
    private static final byte DT_PERCENT_STRIP_CHART= 2;
    private static final byte DT_RADIO_BUTTON       = 3;
    private static final byte DT_DECIMAL_LABEL      = 4;
    private static final byte DT_HEX_LABEL          = 5;
    private static final byte DT_UNSIGNED_LABEL     = 6;
    private static final byte DT_BINARY_LABEL       = 7;
    private static final byte DT_OCTAL_LABEL        = 8;
    private static final byte DT_ENTRYFIELD         = 9;
    private static final byte DT_COMMAND_BUTTON     = 10;
    private static final byte DT_PASSWORD           = 11;
    private static final byte DT_LIST               = 12;
    private static final byte DT_TEXT_BLOB          = 13;


    /**
     * Array codes start at 32, well above the single-type range of 0 to 13, so one byte shows
     * which table it belongs to and the two decoders never return a result for each other's codes.
     */
    private static final byte DTA_NON_SETTABLE_STRING         = 32;
    private static final byte DTA_NON_SETTABLE_NUMBER         = 33;
    private static final byte DTA_NON_SETTABLE_PERCENT_NUMBER = 34;
    private static final byte DTA_NON_SETTABLE_BOOLEAN        = 35;
    private static final byte DTA_SETTABLE_STRING             = 36;
    private static final byte DTA_SETTABLE_NUMBER             = 37;
    private static final byte DTA_SETTABLE_PERCENT_NUMBER     = 38;
    private static final byte DTA_SETTABLE_BOOLEAN            = 39;
    private static final byte DTA_COMMAND                     = 40;
    private static final byte DTA_SETTABLE_PASSWORD           = 41;
    private static final byte DTA_NON_SETTABLE_TEXT_BLOB      = 42;


    /**
     * Maps a single DisplayType to its byte by reference equality, checking null first. For
     * example, hexLabel returns 5, while new DisplayType("HexNumber", "Hex number") returns -1
     * even though its fields match.
     */
    public static final byte getDisplayTypeCode(DisplayType type)
    {
        if (type == null) return DT_NULL;
        if (type == label) return DT_LABEL;
        if (type == list) return DT_LIST;
        if (type == decimalLabel) return DT_DECIMAL_LABEL;
        if (type == percentStripChart) return DT_PERCENT_STRIP_CHART;
        if (type == stripChart) return DT_STRIP_CHART;
        if (type == radioButton) return DT_RADIO_BUTTON;
        if (type == hexLabel) return DT_HEX_LABEL;
        if (type == unsignedLabel) return DT_UNSIGNED_LABEL;
        if (type == binaryLabel) return DT_BINARY_LABEL;
        if (type == octalLabel) return DT_OCTAL_LABEL;
        if (type == entryField) return DT_ENTRYFIELD;
        if (type == commandButton) return DT_COMMAND_BUTTON;
        if (type == password) return DT_PASSWORD;
        if (type == textBlob) return DT_TEXT_BLOB;
        return DT_NOTFOUND;

    }

    /**
     * Inverse of getDisplayTypeCode: 5 returns hexLabel. DT_NULL, DT_NOTFOUND, any array code and
     * any other byte fall past the switch and give null, so a null result cannot tell an encoded
     * null apart from an unknown code.
     */
    public static final DisplayType getDisplayType(byte type)
    {
        switch (type) {
        case DT_LABEL:
            return label;
        case DT_LIST:
            return list;
        case DT_PERCENT_STRIP_CHART:
            return percentStripChart;
        case DT_STRIP_CHART:
            return stripChart;
        case DT_RADIO_BUTTON:
            return radioButton;
        case DT_DECIMAL_LABEL:
            return decimalLabel;
        case DT_HEX_LABEL:
            return hexLabel;
        case DT_UNSIGNED_LABEL:
            return unsignedLabel;
        case DT_BINARY_LABEL:
            return binaryLabel;
        case DT_OCTAL_LABEL:
            return octalLabel;
        case DT_ENTRYFIELD:
            return entryField;
        case DT_COMMAND_BUTTON:
            return commandButton;
        case DT_PASSWORD:
            return password;
        case DT_TEXT_BLOB:
            return textBlob;
        }
        return null;
    }

    /**
     * Matches the array reference itself, not its contents. The order of the checks does not
     * matter because every standard array is a separate object.
     */
    public static final byte getDisplayTypeArrayCode(DisplayType[] type)
    {
        if (type == null) return DT_NULL;
        if (type == nonSettableString) return DTA_NON_SETTABLE_STRING;
        if (type == nonSettableNumber) return DTA_NON_SETTABLE_NUMBER;
        if (type == nonSettableBoolean) return DTA_NON_SETTABLE_BOOLEAN;
        if (type == nonSettablePercentNumber) return DTA_NON_SETTABLE_PERCENT_NUMBER;
        // settableString, settableNumber and settablePercentNumber each hold only entryField, but
        // they are three distinct arrays and so get codes 36, 37 and 38. A new array with the same
        // single element matches none of them.
        if (type == settableString) return DTA_SETTABLE_STRING;
        if (type == settableNumber) return DTA_SETTABLE_NUMBER;
        if (type == settablePercentNumber) return DTA_SETTABLE_PERCENT_NUMBER;
        if (type == settableBoolean) return DTA_SETTABLE_BOOLEAN;
        if (type == command) return DTA_COMMAND;
        if (type == settablePassword) return DTA_SETTABLE_PASSWORD;
        if (type == nonSettableText) return DTA_NON_SETTABLE_TEXT_BLOB;
        // Arrays with no code, such as settableList, settableFileName, settableDirectoryName or
        // any array built by a caller, end here and return DT_NOTFOUND.
        return DT_NOTFOUND;
    }

    /**
     * Returns the shared array instance, not a copy, so passing the result back to
     * getDisplayTypeArrayCode gives the same code. For example, 33 returns nonSettableNumber.
     * Single-type codes such as 9 return null.
     */
    public static final DisplayType[] getDisplayTypeArray(byte type)
    {
        switch (type) {
        case DTA_NON_SETTABLE_STRING:
            return nonSettableString;
        case DTA_NON_SETTABLE_NUMBER:
            return nonSettableNumber;
        case DTA_NON_SETTABLE_BOOLEAN:
            return nonSettableBoolean;
        case DTA_NON_SETTABLE_PERCENT_NUMBER:
            return nonSettablePercentNumber;
        case DTA_SETTABLE_STRING:
            return settableString;
        case DTA_SETTABLE_NUMBER:
            return settableNumber;
        case DTA_SETTABLE_PERCENT_NUMBER:
            return settablePercentNumber;
        case DTA_SETTABLE_BOOLEAN:
            return settableBoolean;
        case DTA_COMMAND:
            return command;
        case DTA_SETTABLE_PASSWORD:
            return settablePassword;
        case DTA_NON_SETTABLE_TEXT_BLOB:
            return nonSettableText;
        }
        return null;
    }


    //
    // Standard arrays of display types; the standard ones can be
    // identified by the codes above.
    //

    public static final DisplayType[] command =
    {
        commandButton,
    };

    /**
     * These arrays are built during class initialization in source order, after the single
     * DisplayType fields declared above. Moving an array above the fields it lists would store
     * nulls in it.
     */
    public static final DisplayType[] nonSettableBoolean =
    {
        radioButton,
        label,
    };

    /**
     * The first entry is decimalLabel. If the first element is taken as the preferred type,
     * read-only numbers display in decimal unless another type in the list is chosen.
     */
    public static final DisplayType[] nonSettableNumber =
    {
        decimalLabel,
        hexLabel,
        unsignedLabel,
        octalLabel,
        binaryLabel,
        stripChart,
    };

    /**
     * Starts with percentStripChart and falls back to decimalLabel, the second entry.
     */
    public static final DisplayType[] nonSettablePercentNumber =
    {
        percentStripChart,
        decimalLabel,
    };

    public static final DisplayType[] nonSettableString =
    {
        label,
    };

    public static final DisplayType[] nonSettableText =
    {
        textBlob,
    };

    public static final DisplayType[] settableBoolean =
    {
        radioButton,
    };

    public static final DisplayType[] settableList =
    {
        list,
    };

    public static final DisplayType[] settableFileName =
    {
        fileChoice,
    };

    public static final DisplayType[] settableDirectoryName =
    {
        directoryChoice,
    };

    public static final DisplayType[] settableNumber =
    {
        entryField,
    };

    public static final DisplayType[] settablePassword =
    {
        password,
    };

    public static final DisplayType[] settablePercentNumber =
    {
        entryField,
    };

    public static final DisplayType[] settableString =
    {
        entryField,
    };


    /**
     * Lists each public standard array once, in alphabetical order: thirteen in all, including the
     * three that have no byte code.
     */
    private static final DisplayType[][] standardTypes = new DisplayType[][]
    {
        command,
        nonSettableBoolean,
        nonSettableNumber,
        nonSettablePercentNumber,
        nonSettableString,
        nonSettableText,
        settableBoolean,
        settableList,
        settableFileName,
        settableNumber,
        settablePassword,
        settablePercentNumber,
        settableString,
    };
}
