/*
 * Stores each bean as a Java-serialized file named from its primary key's toString plus ".db",
 * inside one directory per server and JNDI name. The four-argument setup must run first: it
 * records the JNDI name, then builds and creates the directory that every later call uses. The
 * create and store overloads all write through update. Load only calls refresh, which does
 * nothing, so reads go through retrieve. Retrieve deserializes with the one shared replacer and a
 * resolver built from the home's class loader.
 */
package weblogic.ejb.pstore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.internal.ClassLoaderResolver;
import weblogic.common.internal.ReplacerObjectInputStream;
import weblogic.common.internal.ReplacerObjectOutputStream;
import weblogic.common.internal.Resolver;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBHome;
import weblogic.ejb.internal.PSBase;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.FileUtils;

/*
 * Persistence store implementation that keeps each bean in a file of its
 * own in a directory, in a non-transacted environment.
 */

public class nonTxPSFile extends PSBase implements ExtendedPersistentStore
{

    private static final boolean verbose = false;
    private static final boolean debug = false;

    private static final String DEFAULT_PDIR_ROOT = "./pstore";


    private final EJBReplacer replacer = new EJBReplacer();
    private Resolver resolver;
    private File persistDir;
    protected Class objClass;
    
    private String jndiName;


    /*
     * setup() also makes a persistence directory on the disk
     * for this home/bean.
     */

    public void setup(EJBHome home, Class bc, BeanDescriptor bdd, 
                      Hashtable options)
        throws Exception
    {

        super.setup(home, bdd, false);

        Field[] fields = null;
        if (bdd instanceof EntityBeanDescriptor) {
          fields =  ((EntityBeanDescriptor)bdd).getContainerManagedFields();
        }

        // Assigned before the three-argument setup below, because initializePersistDir reads
        // jndiName to build the directory path.
        jndiName = bdd.getJNDIName();

        setup(bc, fields, options);
        // Assigned only on this path, after the directory exists; retrieve hands it to the input
        // stream to resolve classes with the home's class loader.
        resolver = new ClassLoaderResolver(home.getClass().getClassLoader());
    }
    
    public void setup(Class objClass, Field[] fields, Hashtable options)
            throws Exception {
        this.objClass = objClass;

        initializePersistDir(options);
    }
    
    public void refresh(Object pk, Object obj) throws Exception {
        // do nothing
    }

    /**
     * Creates or overwrites persistDir/<key>.db; for example, key 42 writes 42.db. Keys whose
     * toString give the same text share one file. Both streams are flushed before the close, which
     * runs in finally even when writeObject throws.
     */
    public synchronized void update(Object pk, Object obj) throws Exception {
        String fName = pk.toString() + ".db";
        FileOutputStream fOut = new FileOutputStream (new File (persistDir, fName));
        try {
          ObjectOutputStream oStr = new ReplacerObjectOutputStream(fOut, replacer);
          oStr.writeObject (obj);

          oStr.flush();
          fOut.flush();
        } finally {
          fOut.close();
        }
    }

    public EJBContext create(EJBContext ctx) throws Exception {
        create(ctx.getPrimaryKey(), ctx.getBean());
        return ctx;
    }

    public void create(Object key, Object bean) throws Exception {
        update(key, bean);
    }
    
    /**
     * Because refresh does nothing, load returns the context with its bean left exactly as it was.
     */
    public EJBContext load(EJBContext ctx) throws Exception {
        refresh(ctx.getPrimaryKey(), ctx.getBean());
        return ctx;
    }
    
    public EJBContext store(EJBContext ctx)
        throws Exception
    {
        update(ctx.getPrimaryKey(), ctx.getBean());
        return ctx;
    }

    /**
     * A key with no file raises no error, since the boolean result of delete is not checked.
     */
    public synchronized void remove(Object pk) throws Exception {
        String fName = pk.toString() + ".db";
        File file = new File (persistDir, fName);
        file.delete();
    }

    public void store(Object key, Object bean) throws Exception {
        update(key, bean);
    }

    public Object retrieve(Object key) throws Exception {
        return retrieve(key, null);
    }

    /**
     * A missing file makes the FileInputStream constructor throw FileNotFoundException before the
     * replacer is touched. The context is set on the shared replacer before reading, and the
     * method is synchronized so concurrent reads can't swap that context mid-stream. The
     * one-argument overload passes a null context.
     */
    public synchronized Object retrieve(Object key, javax.ejb.EJBContext ctx)
             throws Exception {
        String fName = key.toString() + ".db";
        FileInputStream fIn =
                new FileInputStream (new File (persistDir, fName));

        try {
          replacer.setContext(ctx);
          ObjectInputStream oStr =  
            new ReplacerObjectInputStream(fIn, replacer, resolver);
          Object obj = oStr.readObject();
          oStr.close();
          return obj;
        } finally {
          fIn.close();
        }
    }

    public void purge() throws Exception {
        // The list call returns null when the path is not a readable directory, and then purge
        // does nothing; only names ending in ".db" are deleted, so other files stay.
        String fNames[] = persistDir.list();
        if (fNames != null) {
          for (int i = 0; i < fNames.length; ++i) {
             if (fNames[i].endsWith(".db")) {
                File file = new File(persistDir, fNames[i]);
                file.delete();
             }
          }
        }
        return;
    }

    public synchronized boolean exists(Object pk) throws Exception {
        String fName = pk.toString() + ".db";
        File file = new File (persistDir, fName);
        return file.exists();
    }

    public Enumeration keys() throws Exception {
        return null;
    }
    
    public void close() throws Exception {}

    public void flush() throws Exception {}

    public Method getQueryMethod(String queryName) {
        // There are no finders in a nonTx persistence store
        return null;
    }

    public Enumeration invokeQuery(String queryName, Object[] args)
            throws Exception {
        // Every query fails, matching getQueryMethod returning null for any name.
        throw new Exception("Query " + queryName + " not implemented");
    }

    /**
     * This method makes the directory for storing persistent beans
     * for this home on disk.  The directory name is
     * <pstore root>/<server name>/<jndi name>
     */
    public void initializePersistDir(Hashtable options) 
            throws Exception {

        String serverName = T3Srvr.getT3Srvr().serverName();

        String pDirName = getPersistDirName(jndiName, serverName, options);

        // If the directory already exists it is reused; mkdirs also creates missing parent
        // directories, and its failure becomes an IOException naming the canonical path.
        persistDir = new File(FileUtils.normalizeFileName(pDirName));
        if (!persistDir.exists() && !persistDir.mkdirs())
            throw new IOException("Could not make directory "
                    + persistDir.getCanonicalPath());
    }


    /**
     * Returns the directory that this persistence delegate uses.
     *
     */
    public File getPersistDir() {
        return persistDir;
    }

     // get pdir name
    public static String  getPersistDirName(String jndiName, String serverName,
                                              Hashtable options)  {
    
        // The root comes from the "persistentDirectoryRoot" option, or "./pstore" when options is
        // null or lacks that key.
        String rootDir = null;
        if (options != null) {
            rootDir = (String)options.get("persistentDirectoryRoot");
            if (rootDir == null)
                rootDir = DEFAULT_PDIR_ROOT;
        }
        else rootDir = DEFAULT_PDIR_ROOT;

        // For server "myserver" and JNDI name "AccountHome", the default root gives
        // "./pstore/myserver/AccountHome" before normalization; a null JNDI name gives
        // "./pstore/myserver".
        String dirName = serverName + (jndiName == null ? "" : "/" + jndiName);

        return FileUtils.normalizeFileName(rootDir + "/" + dirName);
    }
}
