package COM.dradevo._12;

import COM.dradevo._111._900;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;

/**
 * <p>
 * Interface for vetting the addition of a table.
 * </p>
 */
public interface _2273 extends _900
{
    // Module identifier; matches this interface's fully qualified name.
    public static final String MODULE = "COM.dradevo._12._2273";

    /**
     * <p>
     * Vet a table to be added. An exception is thrown if the table
     * may not be added.
     * </p>
     *
     *
     * @param tableDescriptor Descriptor of table that will be added.
     * @param spsDescriptor   flag passed along with the table descriptor.
     * @param transaction     transaction context.
     */
    public void vetTableAdd
        ( _534 tableDescriptor,
         boolean spsDescriptor,
         _1117 transaction
         )
        throws _324;

}
