package weblogic.t3.services;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import weblogic.common.MonitorException;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.workspace.server.Workspace;

/**
 * The server's configuration. Declared properties are kept by name; their values sit in five
 * level workspaces, each the child of the next, so a read at a level falls through to the levels
 * above it: 0 runtime changes, 1 system properties, 2 per-server file, 3 global and per-cluster
 * files, 4 defaults.
 */
public class Config implements ConfigDef {

    private static final String[] levelNames =
        { "Current", "Command line", "Per-server", "Global", "Default" };
    // only the runtime level can be changed from the console
    private static final boolean[] levelChange = { true, false, false, false, false };

    private Hashtable props = new Hashtable();
    private Vector extras = new Vector();
    private Workspace[] levels = new Workspace[levelNames.length];
    private LogOutputStream log = new LogOutputStream("Config");
    private ConfigMO mo;

    public Config(boolean server) {
        Workspace parent = Workspace.getPrimordial();
        for (int i = levels.length - 1; i >= 0; i--) {
            parent = levels[i] = new Workspace("Config" + (server ? "" : "Client") + i, parent);
        }
    }

    /**
     * The console's view of these properties ("Config": by level and by subsystem), made on first
     * use; the server's EnvConfig folder holds it.
     */
    public synchronized BaseManagedObjectDef getManagedObject() {
        if (mo == null) mo = new ConfigMO(this);
        return mo;
    }

    public static String[] getLevelNames() {
        return levelNames;
    }

    public static boolean[] getLevelChange() {
        return levelChange;
    }

    public String getLevelName(int level) {
        return levelNames[level];
    }

    public Workspace getLevel(int level) {
        return levels[level];
    }

    /**
     * Registers p under its name and writes its default to level 4. A second definition with the
     * same name is rejected.
     */
    public PropertyDef addProperty(PropertyDef p) throws ConfigurationException {
        String pname = p.getName();
        if (props.containsKey(pname))
            throw new ConfigurationException("Property " + pname + " already set.");
        props.put(pname, p);
        if (p instanceof Property)
            ((Property) p).setDefault(this);
        return p;
    }

    public PropertyDef findProperty(String name) {
        return (PropertyDef) props.get(name);
    }

    public Enumeration elements() {
        return props.elements();
    }

    public Enumeration keys() {
        return props.keys();
    }

    /**
     * The declared properties by name.
     */
    public Dictionary configuration() {
        return props;
    }

    /**
     * The value at this level, or else at the nearest level above it.
     */
    public Object getValue(String key, int level) {
        return levels[level].private_get(key);
    }

    /**
     * The value stored at this level alone, or null.
     */
    public Object getLocalValue(String key, int level) {
        try {
            return levels[level].getLocal(key);
        } catch (MonitorException e) {
            return levels[level].private_get(key);
        }
    }

    public void setValue(String key, Object value, int level) {
        if (value == null) {
            levels[level].private_remove(key);
        } else {
            levels[level].private_put(key, value);
        }
        PropertyDef p = findProperty(key);
        if (level == 0 && p instanceof Property)
            ((Property) p).managedPropertyChange();
    }

    public void loadProperties(Properties p) {
        loadProperties(p, 1);
    }

    /**
     * Applies each entry to its property. An unmatched name is retried against ever shorter
     * dotted prefixes and the stripped tail goes along as "tail=value", so a.b.c=v with a
     * registered a.b becomes setStringValue("c=v") on a.b. Returns the names that matched nothing.
     */
    public Vector loadProperties(Properties p, int level) {
        Vector unmatched = new Vector();
        for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            String value = p.getProperty(name);
            String suffix = null;
            String pname = name;
            PropertyDef prop = findProperty(pname);
            int index;
            while (prop == null && (index = pname.lastIndexOf('.')) != -1) {
                pname = pname.substring(0, index);
                prop = findProperty(pname);
            }
            if (prop == null) {
                unmatched.addElement(name);
                continue;
            }
            if (pname.length() < name.length())
                value = name.substring(pname.length() + 1) + "=" + value;
            try {
                prop.setStringValue(value, level);
                if (prop instanceof Property)
                    ((Property) prop).checkDeprecated();
            } catch (ConfigurationException ce) {
                log.error("Error processing key " + name + " with value " + value, ce);
            }
        }
        return unmatched;
    }

    /**
     * Reads a .properties file into the level. A null or missing file throws
     * FileNotFoundException. Names that match no property are kept for extraProps().
     */
    public void loadProperties(File f, int level) throws IOException {
        if (f == null)
            throw new FileNotFoundException("properties file");
        InputStream in = new BufferedInputStream(new FileInputStream(f));
        Properties p = new Properties();
        try {
            p.load(in);
        } finally {
            in.close();
        }
        Vector unmatched = loadProperties(p, level);
        for (int i = 0; i < unmatched.size(); i++) {
            if (!extras.contains(unmatched.elementAt(i)))
                extras.addElement(unmatched.elementAt(i));
        }
    }

    /**
     * Names read from properties files that no declared property takes.
     */
    public Enumeration extraProps() {
        return extras.elements();
    }

    /**
     * Marks every level as unchanged.
     */
    public void snapProperties() {
        for (int i = 0; i < levels.length; i++)
            levels[i].clearContentsChanged();
    }

    public void logProperties() {
        for (Enumeration e = props.elements(); e.hasMoreElements();) {
            PropertyDef p = (PropertyDef) e.nextElement();
            if (!p.isPrivate())
                log.info(p.toString());
        }
    }

    public void logWarning(String msg) {
        log.warning(msg);
    }
}
