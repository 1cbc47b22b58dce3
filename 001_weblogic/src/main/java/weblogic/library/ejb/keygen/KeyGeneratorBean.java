package weblogic.library.ejb.keygen;

import java.rmi.RemoteException;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public class KeyGeneratorBean implements EntityBean {

    static final boolean verbose = false;

    /*
     * The entity context.
     */
    private transient EntityContext ctx;

    /**
     * The name of the database table this key generator is being for.
     */
    public String tableName;

    /**
     * The last key that was generated
     */
    public int key;

    /*
     * This isDirty field is set to true whenever this entity bean's nextKey method
     * is called. (See below)
     */
    private transient boolean isDirty;
    
    /**
     * Reports whether nextKey has run on this instance. The flag is transient, so it is not
     * carried through serialization.
     */
    public boolean isModified()
    {
       return isDirty;
    }

    /**
     * Builds a label for tracing. It tolerates a missing context and a missing primary key, so it
     * can be called before setEntityContext or after unsetEntityContext.
     */
    public String id() {
        return ""+System.identityHashCode(this) + ", PK = " + 
                (ctx == null ? "nullctx" : 
                 (ctx.getPrimaryKey() == null? "null" : 
                  ctx.getPrimaryKey().toString()));
    }


    public void ejbActivate() throws RemoteException {
    }       

    public void ejbPassivate() throws RemoteException {
    }

    public void setEntityContext(EntityContext ctx) throws RemoteException {
        this.ctx = ctx;
    }

    public void unsetEntityContext() throws RemoteException {
        ctx = null;
    }

    public void ejbLoad() throws RemoteException {
    }

    public void ejbStore() throws RemoteException {
    }

    public void ejbRemove() throws RemoteException {
    }

    public void ejbCreate(String tableName, int key) {
        this.tableName = tableName;
        this.key = key;
    }

    public void ejbPostCreate(String tableName, int key) {
    }

     /**
     * Returns next key and updates the last key that was generated.
     *
     * @return nextKey
     */
    public int nextKey() {
       // Pre-increment: the new value is both stored and returned, so a bean created with key 0
       // hands out 1 first. Past Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
       key++;
       isDirty = true;
       return key;
    }

    /**
     * Returns the last key generated.
     *
     * @return currentKey
     */
    public int currentKey() {
        return key;
    }
}
