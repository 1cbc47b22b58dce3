package COM.dradevo._2;

import COM.dradevo._12._105;
import COM.dradevo._12._115;
import COM.dradevo._12._537;
import COM.dradevo._23._543;
import COM.dradevo._73._324;
import COM.objectspace.jgl.DList;
import COM.objectspace.jgl.DListIterator;

public class ParameterDescriptorList extends DList    implements _105
{

	/////////////////////////////////////////////////////////////////////////
	//
	//	CONSTRUCTORS
	//
	/////////////////////////////////////////////////////////////////////////

	public	ParameterDescriptorList() {}

	/**
	  *	Build a list out of an array of ParameterDescriptors.
		*/
	public ParameterDescriptorList( _537[] parameters )
	{
		// Each element goes through add(_537), so maxParameterID is updated for every entry.
		for ( int i = 0; i < parameters.length; i++ )
		{ add( parameters[ i ] ); }
	}
	
	//////////////////////////////////////////////////////
	//
	//	CONSTRUCTOR
	//
	//////////////////////////////////////////////////////

	/**
	 * Build a list with one generated descriptor (PARAM1, PARAM2, ...)
	 * for each entry of the given array.
	 *
	 */
    
  public ParameterDescriptorList( _543[] parms )
  {
		for ( int i = 0; i < parms.length; i++ )
		{
			// Names and ids are one-based: the third entry becomes PARAM3 with id 3.
			add( new _243
                ( "PARAM" + (i + 1), i + 1, parms[ i ], null ) );
		}
  }

    //
    // _105 interface
    //
    
	/**
	  *	Add a ParameterDescriptor to the list.
	  *
	  */
	public void add( _537 parameter )
	{
        super.add( parameter );
        // maxParameterID only grows. It tracks the highest id ever added and is not lowered when a
        // descriptor is dropped.
        maxParameterID = Math.max( maxParameterID, parameter.getParameterID() );
    }
    
	/**
	  *	Find a ParameterDescriptor by name. Return null if not found.
	  *
	  *	@param	parameterName	Name of the desired ParameterDescriptor
	  *
	  *	@return	the named ParameterDescriptor or null if not found
	  */
	public _537 getParameterDescriptor( String parameterName )
	{
		_537   result = null;
		DListIterator	iterator = begin();

		while ( !iterator.atEnd() )
		{
			_537 pd = (_537) iterator.get();
			// A null parameterName throws here rather than matching. When names repeat, the first
			// match wins.
			if ( parameterName.equals( pd.getParameterName() ) )
			{
				result = pd;
				break;
			}
			iterator.advance();
		}

		return result;
	}

	/**
	  *	Remove a ParameterDescriptor by name.
	  *
	  *	@param	parameterName	Name of the desired ParameterDescriptor
	  */
	public void dropParameterDescriptor( String parameterName )
        throws _324
	{
		_537 rd = null;
		DListIterator	iterator = begin();

		while ( !iterator.atEnd() )
		{
			if ( parameterName.equals( ((_537) iterator.get()).getParameterName() ) )
			{
				// Only the first descriptor with this name is removed; an unknown name leaves the
				// list unchanged.
				remove( iterator );
				break;
			}
			iterator.advance();
		}
        
        return;
	}

	/**
	 * Gets a new parameter descriptor iterator
	 *
	 * @return	the iterator
	 */
	public _115 getIterator()
	{
		return new _241( this );
	}

    public int getMaxParameterID() { return maxParameterID; }
    
    //
    // Object interface
    //
    
	/**
	  *	Convert an ParameterDescriptorList to a String.
	  */
	public	String	toString()
	{
		int i = 0;
		DListIterator iterator = null;
		StringBuffer newBuffer = new StringBuffer
			( super.toString() + "\n" );
		iterator = begin();
		while (!iterator.atEnd())
		{
			_537 pd = (_537)iterator.get();
			// Descriptors are numbered from 1 in list order.
			newBuffer.append("DESCRIPTOR #:" + ++i + "\n" + pd.toString());
			iterator.advance();
		}
		return new String( newBuffer );
	}
    
    /**
     * Starts at 0, so an empty list reports 0.
     */
    int	maxParameterID;
    
}
