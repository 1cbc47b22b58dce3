package COM.dradevo._2;

import COM.dradevo._12._105;
import COM.dradevo._12._115;
import COM.dradevo._12._537;
import COM.dradevo._23._543;
import COM.dradevo._73._324;
import COM.objectspace.jgl.DList;
import COM.objectspace.jgl.DListIterator;

/**
 * A DList of _537 descriptors that also tracks the largest parameter ID added.
 */
public class ParameterDescriptorList extends DList implements _105
{
    int maxParameterID;
    
    public ParameterDescriptorList() 
    {
    }
   
    public ParameterDescriptorList( _537[] fromArray)
    {
        for (int i = 0; i < fromArray.length; i++)
        {
            add( fromArray[ i]);   
        }
    }
   
    /**
     * Constructs a list of Parameter objects from an array of
     * parameter type descriptors
     * @param fromArray an array of {@link _543} objects 
    */
    public ParameterDescriptorList( _543[] fromArray)
    {
        for (int i = 0; i < fromArray.length; i++)
        {
            // Names and IDs are 1-based, so the third type becomes "PARAM3" with ID 3.
            add( new Parameter( "PARAM" + (i + 1), i + 1, fromArray[i], null));   
        }
    }
    
    public void add( _537 desc)
    {
        super.add( desc);
        // Starts at 0, so an empty list reports 0. Dropping a descriptor leaves this value
        // unchanged.
        maxParameterID = Math.max( maxParameterID, desc.getParameterID());
    }
    
    /**
     * This method can be used to find a particular _537 with the given name
     * 
     */
    public _537 getParameterDescriptor( String name)
    {
        _537 returnDescriptor = null;
        
        DListIterator iter = begin();
        
        while ( !iter.atEnd())
        {
            _537 descriptor = (_537) iter.get();
            // The name must not be null. The first match wins, and null is returned when nothing
            // matches.
            if ( name.equals( descriptor.getParameterName()))
            {
                returnDescriptor = descriptor;
                break;
            }// end of if
            iter.advance();
        }// end of while
        
        return returnDescriptor;
    }
    
    /**
     * Delete the descriptor for the named parameter from the list.
     *
     * @exception _324 error do drop descriptor.
     */
    public void dropParameterDescriptor( String parameterName) throws _324
    {
        _537 descriptor = null;
        DListIterator iter = begin();
        
        while ( ! iter.atEnd())
        {
            // Advance only past non-matching entries. After remove the iterator is not reused, so
            // only the first match is dropped. An unknown name changes nothing.
            if ( !parameterName.equals( ((_537) iter.get()).getParameterName()))
            {
                iter.advance();
            }
            else
            {
                remove( iter);
                break;
            }
        }
    }
    
    public String toString()
    {
        int i = 0;
        _537 descriptor = null;
        
        StringBuffer ret = new StringBuffer( super.toString());
        ret.append( "\n");
        for ( DListIterator iter = begin(); ! iter.atEnd(); iter.advance())
        {
            descriptor = (_537) iter.get();
            // Descriptors are numbered from 1 in list order.
            ret.append( "DESCRIPTOR #:" + ++i + "\n" + descriptor.toString());
        }
        
        return new String( ret);
    }
    
    public _115 getIterator() 
    {
        return new ParameterDescriptorIterator( this);
    }
    
    public int getMaxParameterID()
    {
        return maxParameterID;
    }
}
