/*
 * Builds property-validation exceptions only through static factories, since every constructor is
 * private. Each factory passes a fixed message ID, plus the key and offending value combined by
 * _1212.get as the arguments.
 */
package COM.dradevo._96;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;

public class PropertyException
       extends _1011
{

    /**
     * Private constructors keep the message IDs limited to those the factories below use.
     */
    private
    PropertyException(String ID)
    {
        super(ID);
    }

    private
    PropertyException(String ID, Object[] args)
    {
        super(ID,args);
    }

    private
    PropertyException(String ID, Object[] args, Throwable throwable)
    {
        super(ID,args,throwable);
    }

    static
    public
    PropertyException invalidPropertyValue(String key, String value)
    {
        return new PropertyException ( "InvalidPropertyValue",
                                      _1212.get(key,value)  );
    }


    /**
     * Used when the value is present but is not a String, so it is kept as an Object.
     */
    static
    public
    PropertyException propertyValueNotAString(String key, Object value)
    {
        return new PropertyException ( "PropertyValueNotAString",
                                      _1212.get(key,value) );
    }



    static
    public
    PropertyException unsupportedPropertyChange(String key, String strVal)
    {
        return new PropertyException ( "UnsupportedPropertyChange",
                                      _1212.get(key,strVal) );
    }

}
