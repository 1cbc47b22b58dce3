/*
 * Builds the text of a SQL SELECT through chained calls. Fields are added one by one, while from,
 * where, order, group and having each replace their earlier value. Query-by-example values are
 * kept in two hashtables, created on first use, that map an attribute to a Vector of values.
 * Unquoted values are printed as they are, and quoted ones inside single quotes with any inner
 * quote doubled. getQbeWhere() joins the plain where text with one condition per attribute, using
 * AND. toString() puts the clauses together and leaves out any that are empty.
 */
package weblogic.db.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class SelectStmt
{

    private String fieldstr;
    private String fromstr;
    private String wherestr;
    private String orderstr;
    private String groupstr;
    private String havingstr;
    private boolean uniqueval;
    private Hashtable quotedattribs;
    private Hashtable unquotedattribs;

    public SelectStmt(int i)
    {
        // Every clause starts empty, so toString() leaves it out until it is set.
        fieldstr = "";
        fromstr = "";
        wherestr = "";
        orderstr = "";
        groupstr = "";
        havingstr = "";
        uniqueval = false;
        quotedattribs = null;
        unquotedattribs = null;
    }

    public SelectStmt field(String name)
    {
        // toString() sets fieldstr to "* " when no field was given. A field added after that
        // replaces the "*" rather than being appended to it.
        if(fieldstr.equals("* "))
            fieldstr = "";
        if(fieldstr.length() > 0)
            fieldstr = new StringBuffer(String.valueOf(fieldstr)).append(", ").toString();
        // The fields build up as a list. field("a") and then field("b") give "a , b ".
        fieldstr = new StringBuffer(String.valueOf(fieldstr)).append(name).append(" ").toString();
        return this;
    }

    public SelectStmt field(String name, String label)
    {
        if(fieldstr.equals("* "))
            fieldstr = "";
        if(fieldstr.length() > 0)
            fieldstr = new StringBuffer(String.valueOf(fieldstr)).append(", ").toString();
        // The label goes in double quotes, so field("n", "Name") adds n "Name" to the list.
        fieldstr = new StringBuffer(String.valueOf(fieldstr)).append(name).append(" \"").append(label).append("\" ").toString();
        return this;
    }

    protected String getFields()
    {
        return fieldstr;
    }

    public SelectStmt unique()
    {
        // toString() then writes " unique " after "select".
        uniqueval = true;
        return this;
    }

    public SelectStmt from(String table)
    {
        fromstr = table;
        return this;
    }

    public SelectStmt where(String condition)
    {
        wherestr = condition;
        return this;
    }

    public SelectStmt order(String order)
    {
        orderstr = order;
        return this;
    }

    protected String orderString()
    {
        return orderstr;
    }

    public SelectStmt group(String group)
    {
        groupstr = group;
        return this;
    }

    public SelectStmt having(String condition)
    {
        havingstr = condition;
        return this;
    }

    public SelectStmt setQbe(String attribute, int value)
    {
        // Numbers are printed without quotes. The String overloads quote their value, unless the
        // setUnquotedQbe forms are used.
        return setUnquotedQbeObject(attribute, new Integer(value));
    }

    public SelectStmt setQbe(String attribute, float value)
    {
        return setUnquotedQbeObject(attribute, new Float(value));
    }

    public SelectStmt setQbe(String attribute, String value)
    {
        return setQuotedQbeObject(attribute, value);
    }

    public SelectStmt setUnquotedQbe(String attribute, String value)
    {
        return setUnquotedQbeObject(attribute, value);
    }

    public SelectStmt setQbe(String attribute, int values[])
    {
        // The attribute is cleared first from both tables, so an empty array leaves no condition
        // for it.
        clearQbe(attribute);
        for(int i = 0; i < values.length; i++)
            addUnquotedQbeObject(attribute, new Integer(values[i]));

        return this;
    }

    public SelectStmt setQbe(String attribute, float values[])
    {
        clearQbe(attribute);
        for(int i = 0; i < values.length; i++)
            addUnquotedQbeObject(attribute, new Float(values[i]));

        return this;
    }

    public SelectStmt setQbe(String attribute, String values[])
    {
        clearQbe(attribute);
        for(int i = 0; i < values.length; i++)
            addQuotedQbeObject(attribute, values[i]);

        return this;
    }

    public SelectStmt setUnquotedQbe(String attribute, String values[])
    {
        clearQbe(attribute);
        for(int i = 0; i < values.length; i++)
            addUnquotedQbeObject(attribute, values[i]);

        return this;
    }

    private SelectStmt setQuotedQbeObject(String attribute, Object value)
    {
        // clearQbe removes the attribute from both tables. An attribute that was unquoted and is
        // now set as quoted therefore keeps no old values.
        clearQbe(attribute);
        return addQuotedQbeObject(attribute, value);
    }

    private SelectStmt setUnquotedQbeObject(String attribute, Object value)
    {
        clearQbe(attribute);
        return addUnquotedQbeObject(attribute, value);
    }

    public SelectStmt addQbe(String attribute, int value)
    {
        return addUnquotedQbeObject(attribute, new Integer(value));
    }

    public SelectStmt addQbe(String attribute, float value)
    {
        return addUnquotedQbeObject(attribute, new Float(value));
    }

    public SelectStmt addQbe(String attribute, String value)
    {
        return addQuotedQbeObject(attribute, value);
    }

    public SelectStmt addUnquotedQbe(String attribute, String value)
    {
        return addUnquotedQbeObject(attribute, value);
    }

    /**
     * Adding only appends and never checks for repeats. addQbe("id", 1) called twice gives "id IN
     * (1, 1)".
     */
    private SelectStmt addQuotedQbeObject(String attribute, Object value)
    {
        Vector values;
        if(quotedqbeattribs().containsKey(attribute))
            values = (Vector)quotedqbeattribs().get(attribute);
        else
        {
            values = new Vector();
            quotedqbeattribs().put(attribute, values);
        }
        values.addElement(value);
        return this;
    }

    private SelectStmt addUnquotedQbeObject(String attribute, Object value)
    {
        Vector values;
        if(unquotedqbeattribs().containsKey(attribute))
            values = (Vector)unquotedqbeattribs().get(attribute);
        else
        {
            values = new Vector();
            unquotedqbeattribs().put(attribute, values);
        }
        values.addElement(value);
        return this;
    }

    public SelectStmt clearQbe(String attribute)
    {
        quotedqbeattribs().remove(attribute);
        unquotedqbeattribs().remove(attribute);
        return this;
    }

    public SelectStmt clearQbe()
    {
        quotedqbeattribs().clear();
        unquotedqbeattribs().clear();
        return this;
    }

    public String getQbeWhere()
    {
        // The clause is written through a PrintStream into a byte buffer and turned back into a
        // String at the end.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(buffer);
        // first decides whether " AND " is needed before the next condition. It turns false after
        // the plain where text or after any attribute is printed.
        boolean first = true;
        if(wherestr != null && wherestr.length() > 0)
        {
            out.print(new StringBuffer(" ").append(wherestr).append(" ").toString());
            first = false;
        }
        // All unquoted conditions come before all quoted ones. Within each group, the order is
        // whatever order the Hashtable enumerates, which is not fixed.
        for(Enumeration attributes = unquotedqbeattribs().keys(); attributes.hasMoreElements();)
        {
            String attribute = (String)attributes.nextElement();
            Vector values = (Vector)unquotedqbeattribs().get(attribute);
            if(values.size() > 0)
            {
                if(!first)
                    out.print(" AND ");
                out.print(attribute);
                // One value gives "attr = v" and more than one gives "attr IN (v1, v2) ". With
                // where("x > 0"), two ids 1 and 2, and the name O'Neil, the result is " x > 0  AND
                // id IN (1, 2)  AND name = 'O''Neil'".
                if(values.size() > 1)
                    out.print(" IN (");
                else
                    out.print(" = ");
                for(int i = 0; i < values.size(); i++)
                {
                    if(i > 0)
                        out.print(", ");
                    // Each value is printed as its toString() text, with no quoting.
                    out.print(values.elementAt(i));
                }

                if(values.size() > 1)
                    out.print(") ");
                first = false;
            }
        }

        for(Enumeration attributes = quotedqbeattribs().keys(); attributes.hasMoreElements();)
        {
            String attribute = (String)attributes.nextElement();
            Vector values = (Vector)quotedqbeattribs().get(attribute);
            if(values.size() > 0)
            {
                if(!first)
                    out.print(" AND ");
                out.print(attribute);
                if(values.size() > 1)
                    out.print(" IN (");
                else
                    out.print(" = ");
                for(int j = 0; j < values.size(); j++)
                {
                    if(j > 0)
                        out.print(", ");
                    // embedded single quotes are doubled to keep the literal intact
                    out.print(new StringBuffer("'").append(String.valueOf(values.elementAt(j)).replace("'", "''")).append("'").toString());
                }

                if(values.size() > 1)
                    out.print(") ");
                first = false;
            }
        }

        return buffer.toString();
    }

    public String toString()
    {
        // This changes the object itself: once toString() has run, fieldstr stays "* " until the
        // next field() call replaces it.
        if(fieldstr.length() == 0)
            fieldstr = "* ";
        String qbeWhere = getQbeWhere();
        // Each clause is added only when its text is not empty. from("emp") with setQbe("id", 7)
        // gives "select  *  from emp  where id = 7 ".
        return new StringBuffer("select ").append(uniqueval ? " unique " : " ").append(fieldstr).append(fromstr.length() > 0 ? new StringBuffer(" from ").append(fromstr).append(" ").toString() : "").append(qbeWhere.length() > 0 ? new StringBuffer(" where ").append(qbeWhere).append(" ").toString() : "").append(groupstr.length() > 0 ? new StringBuffer(" group by ").append(groupstr).append(" ").toString() : "").append(havingstr.length() > 0 ? new StringBuffer(" having ").append(havingstr).append(" ").toString() : "").append(orderstr.length() > 0 ? new StringBuffer(" order by ").append(orderstr).append(" ").toString() : "").toString();
    }

    private Hashtable quotedqbeattribs()
    {
        // Creating the table on first use means the set, add and clear methods never find it null.
        if(quotedattribs == null)
            quotedattribs = new Hashtable();
        return quotedattribs;
    }

    private Hashtable unquotedqbeattribs()
    {
        if(unquotedattribs == null)
            unquotedattribs = new Hashtable();
        return unquotedattribs;
    }
}
