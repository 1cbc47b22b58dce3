package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Represents the type of graphical representation for a particular value.
 * A combination of a display type and a value is all that is needed
 * to construct a visual representation of a data element.
 * <p>
 * Common display types are listed in the class,
 * <code>DisplayTypeDictionary</code>.
 */
public class DisplayType
    implements WLSerializable
{
    
    /**
     * Both fields may be null, either from the no-argument constructor or from readObject.
     */
    private String myCategoryName;
    private String myDefaultDisplayString;
    
    /**
     * Constructs a default instance of the <code>DisplayType</code>
     * with a <code>null</code> category name and default display string.
     */
    public DisplayType()
    {
        myCategoryName = null;
        myDefaultDisplayString = null;
    }

    /**
     * Constructs an instance of the <code>DisplayType</code> class
     * with the specified category name and the specified default
     * display string.
     *
     * @param category the name of the category.
     * @param displayString the default representation of this category to be
     * used by a group of <code>DisplayType</code>s.
     */
    public DisplayType(String category, String displayString)
    {
        // DisplayTypeDictionary recognizes its entries by reference. An instance built with the
        // same category and display string as a standard entry still gets no code.
        myCategoryName = category;
        myDefaultDisplayString = displayString;
    }

    /**
     * Returns the name of the category of the <code>DisplayType</code>
     * object.
     *
     * @return a <code>String</code> representing the name of the
     * category of the <code>DisplayType</code> object.
     */
    public String getCategoryName()
    {
        return myCategoryName;
    }

    /**
     * Returns a <code>String</code> which can be use to represent this
     * <code>DisplayType</code> in a user interface.
     *
     * @return a <code>String</code> which can be use to represent this
     * <code>DisplayType</code> in a user interface.
     */
    public String getDefaultDisplayString()
    {
        return myDefaultDisplayString;
    }

    /**
     * Returns a <code>String</code> describing the category, followed
     * by the default display string for this <code>DisplayType</code>.
     *
     * @return a <code>String</code> description of the category and
     * display string.
     */
    public String toString()
    {
        return "category=" + myCategoryName + ", defaultDisplayString=" +
            myDefaultDisplayString;
    }
    
    
    /**
     * The field order here must match readObject.
     */
    public void writeObject(WLObjectOutput out) throws IOException
    {
        out.writeString(myCategoryName);
        out.writeString(myDefaultDisplayString);
    }
    
    
    public void readObject(WLObjectInput in)
        throws IOException, ClassNotFoundException
    {
        myCategoryName = in.readString();
        myDefaultDisplayString = in.readString();
    }
}
