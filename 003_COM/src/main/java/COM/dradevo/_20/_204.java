package COM.dradevo._20;

import COM.dradevo._1._1093;
import COM.dradevo._1._2660;
import COM.dradevo._1._292;
import COM.dradevo._10._904;
import COM.dradevo._111._1171;
import COM.dradevo._111._900;
import COM.dradevo._53._1020;
import COM.dradevo._53._708;
import COM.dradevo._53._736;
import COM.dradevo._7._123;
import COM.dradevo._7._2659;
import COM.dradevo._7._55;
import COM.dradevo._73._324;

import java.util.Properties;

/**
 * Module providing the compilation type id factory, the data type
 * services factory and the bit factory.
 */
public class _204 implements _736, _900
{
    /**
     * The three factory fields stay null until boot runs. The getters return whatever boot last
     * stored, so calling them before boot yields null.
     */
    _1020 typeIdFactory;
    _708 dataTypeServicesFactory;
    _123 bitFactory;

    /**
     *
     * This module always supports the given start parameters.
     *
     */
    public boolean canSupport(Properties startParams) {
	return true;
    }

    /**
     * Boot the module: create the factories it hands out.
     */
    public void boot( boolean create, Properties properties )
        throws _1171 {

	// Each call to boot replaces all three factories with new instances. The create flag and the
	// properties do not affect which classes are built.
	typeIdFactory = new _795();

	dataTypeServicesFactory = new _504();

        bitFactory = new _292();
    }

    public void stop() {
    }

    /**
     * Get the compilation type id factory.
     *
     */
	public _1020 getCompilationTypeIdFactory() {
		return typeIdFactory;
	}

    /**
     * Get the DataTypeServices Factory.
     *
     */
	public _708 getDataTypeServicesFactory() {
		return dataTypeServicesFactory;
	}

    /**
     * Get the bit Factory.
     *
     */
    public _123 getBitFactory()
    {
        return bitFactory;
    }
    
	/**
	  * Get a JSQLType from a _55
	  *
	  * @param source 	the source type
	  *
	  * @return	the equivalent JSQLType, or null if source is null
	  *
	  * @exception _324	thrown on error
	  */
	public _2659 getJSQLType(_55 source) throws _324
	{
	    // A null source gives null instead of an exception, so callers can pass an absent type
	    // straight through.
	    if (source == null)
		{
		return null;
		}

	    return new _2660(source);
	}

	/**
	  * Get a JSQLType from a string describing a built-in type.
	  *
	  *	@param	name	name of the built-in type
	  *
	  * @return	the equivalent JSQLType
	  *
	  * @exception _324	thrown on error
	  */
	public _2659 getJSQLType(String name) throws _324
	{
	    return new _2660( name );
	}

	/**
	  * Get a JSQLType from a format id.
	  *
	  *	@param	formatID	format id of the type
	  *
	  * @return	the equivalent JSQLType
	  *
	  * @exception _324	thrown on error
	  */
	public _2659 getJSQLType(byte formatID) throws _324
	{
	    return new _2660( formatID );
	}

	/**
	 * Register the classes of the built-in types with their format numbers.
	 */
		public static void	registerFormatClasses()
		{
			// Each class name must be registered with the same format number that the class
			// reports from getFormatId. Where the class exposes constants, they are used so the
			// pair cannot drift apart. The literal pairs below must be kept in step by hand.
			_904.register( _536.CLASS_NAME, _536.FORMAT_NUMBER );
			_904.register( _446.CLASS_NAME, _446.FORMAT_NUMBER );
			_904.register( "COM.dradevo._20._111", 16628 );
			_904.register( "COM.dradevo._20._604", 16629 );
			_904.register( _428.CLASS_NAME, _428.FORMAT_NUMBER );
			_904.register( "COM.dradevo._20._810", 16634 );
			_904.register( "COM.dradevo._20._117", 16631 );
			_904.register( _313.CLASS_NAME, _313.FORMAT_NUMBER );
			_904.register( "COM.dradevo._20._565", 16633 );
			_904.register( "COM.dradevo._20._1141", 16641 );
			_904.register( _538.CLASS_NAME, _538.FORMAT_NUMBER );
			_904.register( "COM.dradevo._20._724", 16635 );
			_904.register( "COM.dradevo._20._203", 16649 );
			_904.register( "COM.dradevo._20._167", 16642 );
			_904.register( "COM.dradevo._20._64", 16636 );
			_904.register( "COM.dradevo._20._571", 16640 );
			_904.register( _316.CLASS_NAME, _316.FORMAT_NUMBER );

            // After this package's own classes, registration continues with the types that _1093
            // registers.
            _1093.registerFormatClasses();
        }
}
