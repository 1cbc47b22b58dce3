/*
 * Turns a slash-separated wildcard path into the existing paths it matches, and separately expands
 * brace alternatives in a string. The constructor splits the pattern into one FileMatchingFilter
 * per segment. list then walks the directory tree one segment per level and appends the matched
 * paths, joined with '/', to the caller's Vector. expand is static and needs no instance.
 */
package weblogic.ejb.ui.deployer.ftp;

import java.io.File;
import java.util.Vector;

public class FileMatchingPattern
{
    private FileMatchingFilter [] patt;
    private String absolute;

    public FileMatchingPattern(String pv)
    {
        int slash = 0;
        int slash0;
        Vector v = new Vector();

        // A leading '/' anchors the walk at the filesystem root; a drive prefix such as "C:"
        // anchors it at that drive's root and is cut from pv.
        if (pv.startsWith("/"))
        {
            absolute = File.separator;
        }
        else if (pv.length() >= 2 && (pv.charAt(1) == ':'))
        {
            absolute = pv.substring(0,2) + File.separator;
            pv = pv.substring(2);
        }

        if (absolute != null)
        {
            slash ++;
        }

        do
        {
            slash0 = pv.indexOf("/", slash);
            int slash1 = slash0;

            if (slash0 < 0)
            {
                slash1 = pv.length();
            }

            v.addElement(new FileMatchingFilter(pv.substring(slash, slash1)));

            slash=slash0 + 1;
        }
        while (slash0 >= 0);

        patt = new FileMatchingFilter[v.size()];
        v.copyInto(patt);
    }

    public void list(File d, Vector v)
    {
        if (absolute != null)
        {
            list(new File(absolute),
                0,
                v,
                absolute.replace(File.separatorChar, '/'));
        }
        else
        {
            list(d,
                0,
                v,
                "");
        }
    }

    private void list(File d, int mi, Vector v, String prefix)
    {
        String [] l = d.list(patt[mi]);
        // File.list returns null when d cannot be listed as a directory; the segment is then tried
        // as a literal name, and this branch stops if no such entry exists.
        if (l == null)
        {
            String name = new String(patt[mi].patt);
            File el = new File(d, name);
            if (!el.exists())
            {
                return;
            }

            l = new String[]{name}; // exists.
        }

        mi++;

        if (mi == patt.length)
        {
            for (int j=0; j < l.length; j++)
            {
                v.addElement(prefix + l[j]);
            }
        }
        else
        {
            for (int j=0; j < l.length; j++)
            {
                list(new File(d, l[j]),
                    mi,
                    v,
                    prefix + l[j] + "/");
            }
        }
    }

    public static String[] expand(String s)
    {
        if (s.indexOf('{') < 0)
        {
            return new String[]{s};
        }
        Vector v = new Vector();
        expandAcc(s, v);
        String[] t = new String[v.size()];
        v.copyInto(t);
        return t;
    }

    /**
     * Expands the first brace group only: for "a{b,c}d", c is "a", the alternatives are "b" and
     * "c", b is "d", and the results are "abd" and "acd". Any result still holding '{' is expanded
     * again by recursion.
     */
    private static void expandAcc(String s, Vector v)
    {
        String c;
        String b;
        int nesting0 = 0;
        Vector conv = new Vector();

        int brace = s.indexOf('{');
        char [] sc = s.toCharArray();
        c = new String(sc, 0, brace);

        int k;
        int l;

        l = brace + 1;

        for (k = l; k < sc.length && nesting0 >= 0; k++)
        {
            switch (sc[k])
            {
                case ',':
                {
                    if (nesting0 > 0)
                    {
                        continue;
                    }

                    conv.addElement(new String(sc, l, k - l));
                    l = k + 1;
                    break;
                }
                case '{':
                    // only one level of nested braces is tracked
                    if (nesting0 == 0)
                    {
                        nesting0++;
                    }
                    break;
                case '}':
                    nesting0--;
                    if (nesting0 < 0)
                    {
                        conv.addElement(new String(sc, l, k - l));
                        continue;
                    }
                    break;
            }
        }

        // The for loop's k++ also runs after the closing-brace continue, so k already points past
        // the '}' here.
        b = new String(sc, k, sc.length - k);

        for (int i = 0; i < conv.size(); i++)
        {
            String e = c + conv.elementAt(i) + b;
            if (e.indexOf('{') >= 0)
            {
                expandAcc(e, v);
            }
            else
            {
                v.addElement(e);
            }
        }
    }

}
