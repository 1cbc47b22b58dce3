package COM.dradevo._12;

import COM.dradevo._39._1117;
import COM.dradevo._73._324;

/**
 * <p>
 * A ChildDataDictionary is a data dictionary that belongs to a parent data dictionary
 * and keeps row lists that can be written to it.
 * </p>
 */
public interface ChildDataDictionary extends _534
{
    public _534 getParentDataDictionary();

    public _271 getDeleteRowLists();
    public _271 getInsertRowLists();
    public void makeRowLists( _271 deleteLists, _271 insertLists ) throws _324;

    public boolean isIgnoringBuffering();
    public void    ignoreBuffering( boolean onOff );

    /**
     * <p>
     * Get the identifier of this dictionary.
     * </p>
     */
    public String getDictionaryName();

    /**
     * <p>
     * Write the row lists to the parent dictionary.
     * </p>
     *
     *
     * @param tc Transaction whose work is to write to the parent dictionary.
     */
    public void writeRowLists( _1117 tc ) throws _324;
   
}
