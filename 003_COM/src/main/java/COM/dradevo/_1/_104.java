package COM.dradevo._1;

import COM.dradevo._33._1057;
import COM.dradevo._7._55;

/**
 * Base for types whose precision, scale and maximum width are derived
 * from the argument types of a function. By default each of them is taken
 * from the left argument.
 */
public abstract class _104 extends _8
{

    ////////////////////////////////////////////////////////////////
    //
    //    ABSTRACT CONSTRUCTOR
    //
    ////////////////////////////////////////////////////////////////

    /** Default constructor for Formatable machinery */
    public  _104() { super(); }
    
    /**
     * The base type id is held by _8 and is used by the subclasses shown to build new instances.
     */
    public   _104( _1057 baseTypeID ) { super( baseTypeID ); }

    ////////////////////////////////////////////////////////////////
    //
    //    _55 BEHAVIOR
    //
    ////////////////////////////////////////////////////////////////

    /**
     * Calculate the precision of the derived type based on the arguments.
     *
     * @param    functionName    Name of function that is having derived type
     * @param    leftType            The LHS under consideration.
     * @param    rightType           The RHS under consideration.
     *
     * @return    precision of result type
     */
    public    int            getPrecision( String functionName, _55 leftType, _55 rightType )
    {
        // The function name and the right type are ignored here, so a null functionName or
        // rightType is accepted. leftType must not be null.
        return  leftType.getPrecision();
    }

    /**
     * Calculate the scale of the derived type based on the arguments.
     *
     * @param    functionName            Name of function that is having derived type
     * @param    leftType            The LHS under consideration.
     * @param    rightType           The RHS under consideration.
     *
     * @return    scale of result type
     */
    public    int            getScale( String functionName, _55 leftType, _55 rightType )
    {
        // The scale comes from the left type only, for example 2 for a left type of scale 2,
        // whatever the right type's scale.
        return  leftType.getScale();
    }

    /**
     * Calculate the maximum width of the derived type based on the arguments.
     *
     * @param    functionName                    Name of function that is having derived type
     * @param    leftType            The LHS under consideration.
     * @param    rightType           The RHS under consideration.
     *
     * @return    max width of result type
     */
    public    int            getMaximumWidth( String functionName, _55 leftType, _55 rightType )
    {
        // The width also comes from the left side only, so a wider right type does not widen the
        // result.
        return  leftType.getMaximumWidth();
    }

}
