/*
 * Converts between parameter descriptors and SYSCOLUMNS rows by going through a column descriptor.
 * When writing, the parameter name, ID, type and default become the column name, position, type
 * and default. When reading, the parent decodes the row into a column descriptor, those fields are
 * mapped back into a parameter descriptor, and the result is appended to a shared list.
 * getParameterDescriptors then copies that list out as an array.
 */
package COM.dradevo._175;

import COM.telvarel.types.UUID;
import COM.dradevo._12._105;
import COM.dradevo._12._115;
import COM.dradevo._12._260;
import COM.dradevo._12._367;
import COM.dradevo._12._534;
import COM.dradevo._12._537;
import COM.dradevo._2._161;
import COM.dradevo._23._543;
import COM.dradevo._49._183;
import COM.dradevo._53._736;
import COM.dradevo._7._46;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

public class ParameterRowBuilder extends _161
{
    /**
     * Filled by buildDescriptor and read by getParameterDescriptors. It is null after the
     * no-argument constructor, so both methods need the one-argument constructor.
     */
    _105 parameterDescriptorList;

    public ParameterRowBuilder() throws _324
    {
        super();
    }
    public ParameterRowBuilder(_105 x) throws _324
    {
        super();
        parameterDescriptorList = x;
    }

    /**
     * @see _161#makeSYSCOLUMNSrow
     *
     */

    public _183 makeSYSCOLUMNSrow(   boolean               td,
                    _534               dd,
                    UUID    tableID,
                    _537 parmd,
                    _46             dvf) throws _324
    {
        _260         cd = null;
        _183                  row = null;

        // When td is true, no column descriptor is built, and the parent receives null for it.
        if (!td)
        {

            String      columnName = parmd.getParameterName();
            int         columnNum = parmd.getParameterID();
            _543          columnType = parmd.getType();
            // The default value is cast to the column default type that the column descriptor
            // expects.
            _989  columnDefault = (_989) parmd.getDefaultValue();

            cd =
                dd.getDataDescriptorGenerator().newColumnDescriptor
                    (
                        columnName,
                        columnNum,
                        columnType,
                        columnDefault,
                        (UUID) null
                    );
        }

        // The parent builds the actual row from the table ID and the column descriptor.
        row = super.makeSYSCOLUMNSrow
                     (   td,
                         tableID,
                         cd,
                         dvf
                     );

        return row;
    }

    /**
     * @see _161#buildDescriptor
     *
     */
    public _367 buildDescriptor
                    (   _183        row,
                        _736   tf,
                        _367                dd,
                        _534             dgn
                     ) throws _324
    {
        // The parent decodes the row, and its result is cast to the column descriptor type so its
        // fields can be read back.
        _260     cd = (_260) super.buildDescriptor
                                                (   row,
                                                    tf,
                                                    dd,
                                                    dgn
                                                );

        String                      columnName = cd.getColumnName();
        int                         columnNum = cd.getPosition();
        _543                      columnType = cd.getType();
        _989              columnDefault = cd.getDefaultValue();
        _537  parmd = null;

        // Position maps back to the parameter ID, mirroring makeSYSCOLUMNSrow.
        parmd =
            dgn.getDataDescriptorGenerator().newParameterDescriptor
                (
                    columnName,
                    columnNum,
                    columnType,
                    columnDefault
                );

        // Descriptors accumulate in the order rows are decoded. The same descriptor is also
        // returned to the caller.
        parameterDescriptorList.add(parmd);

        return parmd;
    }

    /**
     * Convert the list of parameter descriptors into a array.
     *
     * @return  array of parameter descriptors
     */

    public _537[] getParameterDescriptors()
    {
        _537[]           parmArray;
        _115                en;
        int                                 i = 0;

        // The array is sized from the list, then the iterator fills it in list order. For example,
        // a list of three descriptors fills indices 0 to 2.
        parmArray = new _537 [parameterDescriptorList.size()];

        for (en = parameterDescriptorList.getIterator(); !en.atEnd(); en.advance())
            { parmArray[ i++ ] = (_537) en.get(); }

        return parmArray;
    }
}
