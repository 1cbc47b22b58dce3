/*
 * Filters file names against a comma-separated list of simple patterns. '*x' matches names ending
 * in x, 'x*' matches names starting with x, and anything else matches only the exact name. The
 * constructor sorts the patterns into three arrays once. accept tests a name against them; by
 * default it rejects matches and accepts the rest, and the reverse when ignoreMode is false.
 */
package weblogic.drp.common;

import java.io.File;
import java.io.FilenameFilter;
import java.util.StringTokenizer;
import java.util.Vector;

public class RegexFileFilter implements FilenameFilter
{
    private String[] endsW;
    private String[] startsW;
    private String[] eql;
    private boolean ignoreMode;

    public RegexFileFilter(String str, boolean ignoreMode)
    {
        this.ignoreMode = ignoreMode;
        Vector v1 = new Vector(5); // strings which start with '*'
        Vector v2 = new Vector(5); // strings which end with '*'
        Vector v3 = new Vector(5); // strings which have no wildcard
        StringTokenizer st = new StringTokenizer(str, ",", false);
        while (st.hasMoreTokens())
        {
            String s = st.nextToken().trim();
            // Empty entries, as in 'a,,b', are skipped.
            if (s.length() == 0)
                continue;
            // Only a leading or trailing '*' counts; a '*' in the middle is literal, and '*' alone
            // becomes an empty suffix that matches every name.
            if (s.charAt(0) == '*')
                v1.addElement(s.substring(1));
            else if (s.charAt(s.length() - 1) == '*')
                v2.addElement(s.substring(0, s.length() - 1));
            else
                v3.addElement(s);
        }
        endsW = new String[v1.size()];
        startsW = new String[v2.size()];
        eql = new String[v3.size()];
        v1.copyInto(endsW);
        v2.copyInto(startsW);
        v3.copyInto(eql);
    }// constructor

    public RegexFileFilter(String str)
    {
        this(str, true);
    }

    public static void main(String[] args)
    {
        // Only builds a filter from the first argument; nothing is tested or printed.
        RegexFileFilter rff = new RegexFileFilter(args[0]);
    }// main

    public boolean accept(File dir, String name)
    {
        // XOR: with ignoreMode true, pattern '*.bak' rejects x.bak and accepts x.txt; with false
        // only matching names are accepted.
        return (ignoreMode ^ haveFile(name));
    }// accept

    private boolean haveFile(String nm)
    {
        int i;// nm is filename
        // first check endsw
        for (i = 0; i < endsW.length; i++)
            if (nm.endsWith(endsW[i]))
                return true;
        for (i = 0; i < startsW.length; i++)
            if (nm.startsWith(startsW[i]))
                return true;
        for (i = 0; i < eql.length; i++)
            if (nm.equals(eql[i]))
                return true;
        // if we get here, then we don't have a match
        return false;
    }// haveFile
}// class
