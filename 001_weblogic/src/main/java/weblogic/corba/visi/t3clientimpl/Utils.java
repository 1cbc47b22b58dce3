/*
 * Converts parameters between the CORBA form, an array of Param each holding a name and an Any,
 * and WebLogic's ParamSet. Inbound, copyParams(Param[]) reads each Any by its TypeCode kind into a
 * named ParamSet entry. Outbound, copyParams(ParamSet) sizes an array from used(), and
 * copyParamVals fills it through copyParam, which picks an Any insert by ParamTypes. Inbound
 * accepts only scalar kinds and the int sequence type, while outbound also produces sequences of
 * other element types. WebLogic ParamSetExceptions are printed and rethrown as the CORBA
 * ParamSetException.
 */
package weblogic.corba.visi.t3clientimpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

import weblogic.common.ParamSet;
import weblogic.common.ParamTypes;
import weblogic.common.ParamValue;
import weblogic.corba.visi.t3client.Param;
import weblogic.corba.visi.t3client.booleanArrayHelper;
import weblogic.corba.visi.t3client.byteArrayHelper;
import weblogic.corba.visi.t3client.doubleArrayHelper;
import weblogic.corba.visi.t3client.floatArrayHelper;
import weblogic.corba.visi.t3client.longArrayHelper;
import weblogic.corba.visi.t3client.stringArrayHelper;

class Utils {

    public static ParamSet copyParams(weblogic.corba.visi.t3client.Param params[]) throws
        weblogic.corba.visi.t3client.ParamSetException {
        ParamSet paramSet = new ParamSet();

        // A null array yields an empty ParamSet and null entries are skipped, so the result can
        // hold fewer entries than params.length.
        if (params == null) {
            return paramSet;
        }

        for (int i = 0; i < params.length; i++) {

            if (params[i] != null) {
                TypeCode typeCode = params[i].value.type();
                // Switching on the kind's int value lets scalar cases use the TCKind constants;
                // every sequence kind falls through to default, where the full TypeCode is
                // compared.
                int kind = typeCode.kind().value();
                String name = params[i].name;
                Any anyValue = params[i].value;
                try {
                    switch (kind) {
                        
                        case (TCKind._tk_boolean):
                            paramSet.setParam(name, anyValue.extract_boolean());
                            break;

                        case (TCKind._tk_short):
                            paramSet.setParam(name, anyValue.extract_short());
                            break;

                        // CORBA long is 32 bits, and extract_long returns a Java int, as does
                        // extract_ulong; unsigned values of 2^31 or more therefore arrive as
                        // negative ints.
                        case (TCKind._tk_long):
                            paramSet.setParam(name, anyValue.extract_long());
                            break;

                        case (TCKind._tk_ushort):
                            paramSet.setParam(name, anyValue.extract_ushort());
                            break;

                        case (TCKind._tk_ulong):
                            paramSet.setParam(name, anyValue.extract_ulong());
                            break;

                        case (TCKind._tk_double):
                            paramSet.setParam(name, anyValue.extract_double());
                            break;

                        case (TCKind._tk_float):
                            paramSet.setParam(name, anyValue.extract_float());
                            break;

                        case (TCKind._tk_octet):
                            paramSet.setParam(name, anyValue.extract_octet());
                            break;

                        case (TCKind._tk_string):
                            paramSet.setParam(name, anyValue.extract_string());
                            break;

                        default: /* int sequences via longArrayHelper */
                            // Only the sequence type of longArrayHelper is accepted; its elements
                            // are stored one by one with setParam(name, j, value), e.g. name "ids"
                            // with {7, 9} gives ("ids",0,7) then ("ids",1,9).
                            if (typeCode.equals(longArrayHelper.type())) {
                                int longArray[] = longArrayHelper.extract(anyValue);
                                for (int j = 0; j < longArray.length; j++) {
                                    paramSet.setParam(name, j, longArray[j]);
                                }
                            } else {
                                // Any other kind is printed to stdout and rejected; since the
                                // exception ends the method, the partly filled ParamSet is never
                                // returned.
                                String errStr = "Unknown param type " + kind + " for name: " + name + " value: " +
                                         anyValue.toString();
                                System.out.println(errStr);
                                throw new weblogic.corba.visi.t3client.
                                    ParamSetException(errStr);
                            }
                            break;
                    }
                } catch (weblogic.common.ParamSetException ex) {
                        // Failures raised by setParam are printed and rethrown with the same
                        // message as the CORBA exception type.
                        ex.printStackTrace();
                        throw new weblogic.corba.visi.t3client.
                            ParamSetException(ex.getMessage());
                    }
                }
            }
        return paramSet;
    }

    public static Param[] copyParams(ParamSet ps) throws
        weblogic.corba.visi.t3client.ParamSetException {

        // Null input is an error here, whereas a null array in the other direction gives an empty
        // result.
        if (ps == null) {
            throw new weblogic.corba.visi.t3client.
                ParamSetException("Null ParamSet passed to copyParams");
        }
        // The array length comes from used(), which must cover every non-null value that
        // copyParamVals places.
        weblogic.corba.visi.t3client.Param params[] = new weblogic.corba.visi.t3client.
            Param[ps.used()];

        copyParamVals(params, ps);

        return params;
    }

    /**
     * Walks all size() slots but advances the output index only for non-null values, packing them
     * in order; e.g. slots [a, null, b] give params [a', b']. params needs a slot for each
     * non-null value, otherwise the assignment throws ArrayIndexOutOfBoundsException; spare slots
     * stay null.
     */
    public static void copyParamVals(weblogic.corba.visi.t3client.Param params[],
                                     ParamSet ps) throws
        SystemException , weblogic.corba.visi.t3client.ParamSetException {
        int len = ps.size();
        // Only counting in loop here in case some are empty
        for (int i = 0, index = 0; i < len; i++) {
            ParamValue val = ps.get(i);
            if (val != null) {
                // This method throws SystemException, ParamSetException
                params[index] = copyParam(val);
                index += 1;
            }
        }
    }

    /**
     * Builds one Param whose Any comes from ORB.init().create_any() and is filled according to the
     * value's ParamType; a NULL value leaves the Any with nothing inserted.
     */
    static weblogic.corba.visi.t3client.Param copyParam(ParamValue val) throws
        SystemException,
        weblogic.corba.visi.t3client.ParamSetException {

        weblogic.corba.visi.t3client.Param param = new weblogic.corba.visi.t3client.
            Param();
        param.name = val.name();
        Any any = ORB.init().create_any();

        try {
            switch (val.paramType()) {

                case ParamTypes.BOOLEAN:
                    any.insert_boolean(val.asBoolean());
                    break;

                case ParamTypes.NULL:
                    break;

                case ParamTypes.FLOAT:
                    any.insert_float(val.asFloat());
                    break;

                case ParamTypes.DOUBLE:
                    any.insert_double(val.asDouble());
                    break;

                // All three integral types are narrowed to the 32-bit CORBA long through asInt.
                case ParamTypes.BYTE:
                case ParamTypes.INTEGER:
                case ParamTypes.LONG:
                    any.insert_long(val.asInt());
                    break;

                case ParamTypes.OBJECT:
                    /* objects are sent back in their string form */
                    Object obj = val.asObject();
                    any.insert_string(val.asString());
                    break;

                case ParamTypes.STRING:
                case ParamTypes.DATE:
                    String str = val.asString();
                    any.insert_string(str);
                    break;

                case ParamTypes.VECTOR:
                    int max = val.size();
                    String name = val.name();
                    boolean boolArray[] = null;

                    byte byteArray[] = null;
                    int intArray[] = null;
                    long longArray[] = null;
                    float floatArray[] = null;
                    double doubleArray[] = null;
                    String strArray[] = null;

                    // The first element decides the array type for the whole vector, and every
                    // element is then read with that type's accessor. An element type not listed
                    // here makes the whole vector fail with a ParamSetException naming the type.
                    ParamValue paramVal = val.elementAt(0);
                    int type = paramVal.paramType();

                    switch (type) {
                        case ParamTypes.BOOLEAN:
                            boolArray = new boolean[max];
                            break;

                        case ParamTypes.BYTE:
                            byteArray = new byte[max];
                            break;

                        case ParamTypes.INTEGER:
                            intArray = new int[max];
                            break;

                        case ParamTypes.LONG:
                            longArray = new long[max];
                            break;

                        case ParamTypes.FLOAT:
                            floatArray = new float[max];

                            break;

                        case ParamTypes.DOUBLE:
                            doubleArray = new double[max];
                            break;

                        case ParamTypes.STRING:
                            strArray = new String[max];
                            break;

                        default:
                            throw new weblogic.corba.visi.t3client.
                                ParamSetException("Cannot handle vector " +
                                                  "ParamValue of type " +
                                                  ParamTypes.toString(type));
                    }
                    
                    /* set up the Param array */
                    for (int i = 0; i < max; i++) {
                        paramVal = val.elementAt(i);
                        
                        switch (type) {
                            case ParamTypes.BOOLEAN:
                                boolArray[i] = paramVal.asBoolean();
                                break;

                            case ParamTypes.BYTE:
                                byteArray[i] = paramVal.asByte();
                                break;
                                
                            case ParamTypes.INTEGER:
                                intArray[i] = paramVal.asInt();
                                break;

                            case ParamTypes.LONG:
                                longArray[i] = paramVal.asLong();
                                break;

                            case ParamTypes.FLOAT:
                                floatArray[i] = paramVal.asFloat();
                                break;

                            case ParamTypes.DOUBLE:
                                doubleArray[i] = paramVal.asDouble();
                                break;

                            case ParamTypes.STRING:
                                strArray[i] = paramVal.asString();
                                break;

                            default:
                                break;
                        }
                    }

                    /* insert the arrays into the Any */
                    switch (type) {
                        case ParamTypes.BOOLEAN:
                            booleanArrayHelper.insert(any, boolArray);
                            break;

                        // Byte vectors keep octet elements through byteArrayHelper, while a single
                        // BYTE value is sent as a CORBA long.
                        case ParamTypes.BYTE:
                            byteArrayHelper.insert(any, byteArray);
                            break;
                            
                        // A Java int matches the CORBA long element, so INTEGER vectors go
                        // straight to longArrayHelper.
                        case ParamTypes.INTEGER:
                            longArrayHelper.insert(any, intArray);
                            break;

                        case ParamTypes.LONG:
                            // Java long elements are cast to int to fit the longArrayHelper
                            // sequence, keeping only the low 32 bits: 4294967297L becomes 1, and
                            // 2147483648L becomes -2147483648.
                            intArray = new int[max];
                            for (int j = 0; j < max; j++) {
                                intArray[j] = (int) longArray[j];
                            }
                            longArrayHelper.insert(any, intArray);
                            break;

                        case ParamTypes.FLOAT:
                            floatArrayHelper.insert(any, floatArray);
                            break;

                        case ParamTypes.DOUBLE:
                            doubleArrayHelper.insert(any, doubleArray);
                            break;
                            
                        case ParamTypes.STRING:
                            stringArrayHelper.insert(any, strArray);
                            break;
                            
                        default:
                            break;
                    }

                    break;

                // Any other ParamType has no conversion and is rejected with its numeric code in
                // the message.
                default:
                    throw new
                        weblogic.corba.visi.t3client.
                        ParamSetException("Sorry, there is no valid " +
                                          "conversion from WebLogic " +
                                          "type " +
                                          val.paramType() + " to Corba " +
                                          "type 'Any'");
            }
        }

        catch (weblogic.common.ParamSetException e) {
                // Conversion failures from the value accessors are printed and rethrown with the
                // same message as the CORBA ParamSetException, so callers see one exception type.
                e.printStackTrace();
                throw new weblogic.corba.visi.t3client.
                    ParamSetException(e.getMessage());
        }
        
        // set Any value into the Param
        param.value = any;
        return param;
    }

    /**
     * Maps null to the empty string and returns any other input unchanged.
     */
    static String fixNull(String in) {
        if (in == null) {
            return "";
        } else {
            return in;
        }
    }
}
