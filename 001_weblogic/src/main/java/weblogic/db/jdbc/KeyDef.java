/*
 * Holds the ordered attribute names that make up a table key, with at most 16 names. Names are
 * added with addAttrib until lock() binds the key to a TableDataSet. lock() freezes the list and
 * resolves each name to its column index in the table's schema. containsAttrib(int) reads those
 * indices, so it needs lock() to have run on a non-empty key first.
 */
package weblogic.db.jdbc;

import java.sql.SQLException;

public class KeyDef
{

    /**
     * The limit message below says 16 as fixed text, apart from this value.
     */
    private static int maxvals = 16;
    // attributes are stored 1-based, so slot 0 is unused
    private String[] attribs = new String[maxvals + 1];
    private int numitems;
    private int[] positions;
    private boolean locked;


    public KeyDef()
    {
        locked = false;
    }

    public int size()
    {
        return numitems;
    }

    public KeyDef addAttrib(String attrib)
        throws DataSetException
    {
        if(locked)
            throw new DataSetException("Cannot add an attribute to a key after assigned to a TableDataSet");
        if(size() == maxvals)
            throw new DataSetException("KeyDef cannot contain more than 16 elements.");
        // The pre-increment fills slot 1 first. The first add sets attribs[1] and numitems becomes
        // 1, and the check above keeps the index at most 16.
        attribs[++numitems] = attrib;
        return this;
    }

    public String getAttrib(int i)
    {
        return attribs[i];
    }

    public boolean containsAttrib(String attrib)
    {
        // The match ignores case, so "ID" matches "id".
        for(int i = 1; i <= size(); i++)
            if(attribs[i].equalsIgnoreCase(attrib))
                return true;

        return false;
    }

    boolean containsAttrib(int position)
    {
        for(int j = 1; j <= size(); j++)
            if(positions[j] == position)
                return true;

        return false;
    }

    void lock(TableDataSet tabledataset)
        throws DataSetException, SQLException
    {
        // The key is set as locked before the empty check, so even an empty key can no longer be
        // extended.
        locked = true;
        if(size() == 0)
            return;
        Schema schema = tabledataset.schema();
        positions = new int[size() + 1];
        int i = 1;
        do
        {
            if(i > size())
                break;
            String attrib = "";
            try
            {
                attrib = getAttrib(i);
                positions[i] = schema.index(attrib);
                i++;
            }
            catch(DataSetException dataset)
            {
                // The schema error is rethrown with the table name. locked stays true and
                // positions may be only partly filled.
                throw new DataSetException(new StringBuffer("'").append(attrib).append("' is not a valid attribute in table '").append(tabledataset.tableName()).append("'").toString());
            }
        } while(true);
    }
}
