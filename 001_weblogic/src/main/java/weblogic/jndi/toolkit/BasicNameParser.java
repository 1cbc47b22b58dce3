package weblogic.jndi.toolkit;

import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * Names in a given syntax; by default hierarchical with atoms separated by dots, left to right:
 * "a.b.c".
 */
public class BasicNameParser implements NameParser
{
    private static final Properties dotted = new Properties();
    static {
        dotted.put("jndi.syntax.direction", "left_to_right");
        dotted.put("jndi.syntax.separator", ".");
    }

    private Properties syntax;

    public BasicNameParser()
    {
        this(dotted);
    }

    /**
     * syntax holds the jndi.syntax properties of CompoundName.
     */
    public BasicNameParser(Properties syntax)
    {
        this.syntax = syntax;
    }

    public Name parse(String name) throws NamingException
    {
        return new CompoundName(name, syntax);
    }
}
