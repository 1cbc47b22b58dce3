package weblogic.utils;

/**
 * This abstract class provides the basic support for typesafe enum
 * pattern.  Typesafe enums privide all of the error checking and
 * none of the overhead/benefits (insert holy-wars here) of int enums.
 * For more detailed information search web for "typesafe-enum".  All
 * sub-classes should also override methods from this class as described
 * below.
 *
 */
public abstract class Enum
{

            //////////////////////////////////////////////////////////
            //                                                      //
            //                PUBLIC API SPEC                       //
            //                                                      //
            // static final Enum ENUM1 = new <subclass>(<params>);  //
            // static final Enum ENUM2 = new <subclass>(<params>);  //
            //                                                      //
            // static final Enum[] enums = { ENUM1, ENUM2 };        //
            // static final String[] strings = { "ENUM1", "ENUM2" };//
            //                                                      //
            // private Enum() {}                                    //
            //                                                      //
            // public static Enum parse( String field               //
            //                                   , String value );  //
            // public int value() throws EnumValueException;        //
            //                                                      //
            // public static void main(String[] args)               //
            //                                                      //
            //////////////////////////////////////////////////////////


    /**
     *  This method parses enum names and returns the corresponding
     *  instance of this enum class, or throws an IllegalArgumentException
     *  if the name is not valid for this class.
     *
     *  <p> Note: <em>names is expected to be a String array (not null)
     *  with <i>unique</i> String instances corresponding to the enum
     *  fields given.
     *
     */

    public static Enum parse( String field
                            , String name
                            , String[] names
                            , Enum[] enums
                            )
                            throws IllegalArgumentException
    {
        // Interning lets names be matched with ==. Every entry in names must also be interned, as
        // literals are. A null name throws NullPointerException.
        name = name.intern();

        for( int i=0; i<names.length; i++ )
        {
            // names and enums are parallel arrays: entry i of one belongs to entry i of the other.
            if( names[i] == name ) return enums[i];
        }
        // For field "mode" and name "foo", the message reads mode: "foo" invalid.
        throw new IllegalArgumentException(field+": \""+name+"\" invalid.");
    }

    /**
     *  The public value() method is a hook that allows textual names to
     *  map to internal "values", typically integers.  This method should
     *  be overridden in all sub-classes to provide correct functionality.
     *  If this class does not support value() concept, then this default
     *  implementation will throw a EnumValueException.
     *
     * @throws  EnumValueException if this class does not support the
     *           concept of values or this instance is invalid.
     */
    public int value() throws EnumValueException
    {
        // Subclasses that support values override this, typically by calling getValue with their
        // own arrays.
        throw new EnumValueException( "EnumValue"
                 , "Class {0} does not allow values to be determined."
                 , new Object[] { getClass().getName() }
                 );
    }

    /**
     *  This protected method provides a useful common implementation
     *  for getting the value associated with an enum instance given a
     *  corresponding enums array and int values array.
     *
     * @throws  EnumValueException if this instance is invalid.
     */
    protected int getValue( Enum[] enums, int[] values )
                            throws EnumValueException
    {
        // Matches by identity. values must be at least as long as enums and in the same order.
        for( int i=0; i<enums.length; i++ )
        {
            if( this == enums[i] ) return values[i];
        }
        // Reached only when this instance is not listed in enums.
        throw new EnumValueException( "EnumValue"
                 , "Invalid instance for enum class {0}."
                 , new Object[] { getClass().getName() }
                 );
    }

    /**
     *  This protected method provides a useful common implementation
     *  for getting the string name associated with an enum instance
     *  given a corresponding String array and enums array.
     *
     * @throws  EnumValueException if this instance is invalid.
     */
    protected String getString( Enum[] enums, String[] names )
                            throws EnumValueException
    {
        // Same identity lookup as getValue, with names parallel to enums.
        for( int i=0; i<enums.length; i++ )
        {
            if( this == enums[i] ) return names[i];
        }
        throw new EnumValueException( "EnumValue"
                 , "Invalid instance for enum class {0}."
                 , new Object[] { getClass().getName() }
                 );
    }


}
