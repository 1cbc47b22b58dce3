package weblogic.jndi.toolkit;

import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * Flat names: the whole string is one atom, so a context with this parser has no subcontexts.
 */
public class FlatNameParser implements NameParser
{
    private static final Properties syntax = new Properties();
    static {
        syntax.put("jndi.syntax.direction", "flat");
    }

    public Name parse(String name) throws NamingException
    {
        return new CompoundName(name, syntax);
    }
}
