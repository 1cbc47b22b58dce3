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

    public SelectStmt field(String s)
    {
        if(fieldstr.equals("* "))
            fieldstr = "";
        if(fieldstr.length() > 0)
            fieldstr = new StringBuffer(String.valueOf(fieldstr)).append(", ").toString();
        fieldstr = new StringBuffer(String.valueOf(fieldstr)).append(s).append(" ").toString();
        return this;
    }

    public SelectStmt field(String s, String s1)
    {
        if(fieldstr.equals("* "))
            fieldstr = "";
        if(fieldstr.length() > 0)
            fieldstr = new StringBuffer(String.valueOf(fieldstr)).append(", ").toString();
        fieldstr = new StringBuffer(String.valueOf(fieldstr)).append(s).append(" \"").append(s1).append("\" ").toString();
        return this;
    }

    protected String getFields()
    {
        return fieldstr;
    }

    public SelectStmt unique()
    {
        uniqueval = true;
        return this;
    }

    public SelectStmt from(String s)
    {
        fromstr = s;
        return this;
    }

    public SelectStmt where(String s)
    {
        wherestr = s;
        return this;
    }

    public SelectStmt order(String s)
    {
        orderstr = s;
        return this;
    }

    protected String orderString()
    {
        return orderstr;
    }

    public SelectStmt group(String s)
    {
        groupstr = s;
        return this;
    }

    public SelectStmt having(String s)
    {
        havingstr = s;
        return this;
    }

    public SelectStmt setQbe(String s, int i)
    {
        return setUnquotedQbeObject(s, new Integer(i));
    }

    public SelectStmt setQbe(String s, float f)
    {
        return setUnquotedQbeObject(s, new Float(f));
    }

    public SelectStmt setQbe(String s, String s1)
    {
        return setQuotedQbeObject(s, s1);
    }

    public SelectStmt setUnquotedQbe(String s, String s1)
    {
        return setUnquotedQbeObject(s, s1);
    }

    public SelectStmt setQbe(String s, int ai[])
    {
        clearQbe(s);
        for(int i = 0; i < ai.length; i++)
            addUnquotedQbeObject(s, new Integer(ai[i]));

        return this;
    }

    public SelectStmt setQbe(String s, float af[])
    {
        clearQbe(s);
        for(int i = 0; i < af.length; i++)
            addUnquotedQbeObject(s, new Float(af[i]));

        return this;
    }

    public SelectStmt setQbe(String s, String as[])
    {
        clearQbe(s);
        for(int i = 0; i < as.length; i++)
            addQuotedQbeObject(s, as[i]);

        return this;
    }

    public SelectStmt setUnquotedQbe(String s, String as[])
    {
        clearQbe(s);
        for(int i = 0; i < as.length; i++)
            addUnquotedQbeObject(s, as[i]);

        return this;
    }

    private SelectStmt setQuotedQbeObject(String s, Object obj)
    {
        clearQbe(s);
        return addQuotedQbeObject(s, obj);
    }

    private SelectStmt setUnquotedQbeObject(String s, Object obj)
    {
        clearQbe(s);
        return addUnquotedQbeObject(s, obj);
    }

    public SelectStmt addQbe(String s, int i)
    {
        return addUnquotedQbeObject(s, new Integer(i));
    }

    public SelectStmt addQbe(String s, float f)
    {
        return addUnquotedQbeObject(s, new Float(f));
    }

    public SelectStmt addQbe(String s, String s1)
    {
        return addQuotedQbeObject(s, s1);
    }

    public SelectStmt addUnquotedQbe(String s, String s1)
    {
        return addUnquotedQbeObject(s, s1);
    }

    private SelectStmt addQuotedQbeObject(String s, Object obj)
    {
        Vector vector;
        if(quotedqbeattribs().containsKey(s))
            vector = (Vector)quotedqbeattribs().get(s);
        else
        {
            vector = new Vector();
            quotedqbeattribs().put(s, vector);
        }
        vector.addElement(obj);
        return this;
    }

    private SelectStmt addUnquotedQbeObject(String s, Object obj)
    {
        Vector vector;
        if(unquotedqbeattribs().containsKey(s))
            vector = (Vector)unquotedqbeattribs().get(s);
        else
        {
            vector = new Vector();
            unquotedqbeattribs().put(s, vector);
        }
        vector.addElement(obj);
        return this;
    }

    public SelectStmt clearQbe(String s)
    {
        quotedqbeattribs().remove(s);
        unquotedqbeattribs().remove(s);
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
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        boolean flag = true;
        if(wherestr != null && wherestr.length() > 0)
        {
            printstream.print(new StringBuffer(" ").append(wherestr).append(" ").toString());
            flag = false;
        }
        for(Enumeration enumeration = unquotedqbeattribs().keys(); enumeration.hasMoreElements();)
        {
            String s = (String)enumeration.nextElement();
            Vector vector = (Vector)unquotedqbeattribs().get(s);
            if(vector.size() > 0)
            {
                if(!flag)
                    printstream.print(" AND ");
                printstream.print(s);
                if(vector.size() > 1)
                    printstream.print(" IN (");
                else
                    printstream.print(" = ");
                for(int i = 0; i < vector.size(); i++)
                {
                    if(i > 0)
                        printstream.print(", ");
                    printstream.print(vector.elementAt(i));
                }

                if(vector.size() > 1)
                    printstream.print(") ");
                flag = false;
            }
        }

        for(Enumeration enumeration1 = quotedqbeattribs().keys(); enumeration1.hasMoreElements();)
        {
            String s1 = (String)enumeration1.nextElement();
            Vector vector1 = (Vector)quotedqbeattribs().get(s1);
            if(vector1.size() > 0)
            {
                if(!flag)
                    printstream.print(" AND ");
                printstream.print(s1);
                if(vector1.size() > 1)
                    printstream.print(" IN (");
                else
                    printstream.print(" = ");
                for(int j = 0; j < vector1.size(); j++)
                {
                    if(j > 0)
                        printstream.print(", ");
                    // embedded single quotes are doubled to keep the literal intact
                    printstream.print(new StringBuffer("'").append(String.valueOf(vector1.elementAt(j)).replace("'", "''")).append("'").toString());
                }

                if(vector1.size() > 1)
                    printstream.print(") ");
                flag = false;
            }
        }

        return bytearrayoutputstream.toString();
    }

    public String toString()
    {
        if(fieldstr.length() == 0)
            fieldstr = "* ";
        String s = getQbeWhere();
        return new StringBuffer("select ").append(uniqueval ? " unique " : " ").append(fieldstr).append(fromstr.length() > 0 ? new StringBuffer(" from ").append(fromstr).append(" ").toString() : "").append(s.length() > 0 ? new StringBuffer(" where ").append(s).append(" ").toString() : "").append(groupstr.length() > 0 ? new StringBuffer(" group by ").append(groupstr).append(" ").toString() : "").append(havingstr.length() > 0 ? new StringBuffer(" having ").append(havingstr).append(" ").toString() : "").append(orderstr.length() > 0 ? new StringBuffer(" order by ").append(orderstr).append(" ").toString() : "").toString();
    }

    private Hashtable quotedqbeattribs()
    {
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
