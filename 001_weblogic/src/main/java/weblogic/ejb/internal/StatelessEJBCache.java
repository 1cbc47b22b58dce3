package weblogic.ejb.internal;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.extensions.EJBCache;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBHome;
import weblogic.ejb.extensions.EJBObject;

/**
* <P>
* The purpose of this class is to provide a stateless cache for 
* Stateless SessionBeans.  Because we have no persistent state
* what-so-ever, bind() merely allocates a context from the home and
* unbind() releases it back to the home.
*/
public final class StatelessEJBCache 
implements EJBCache
{
    private static final boolean debug = false;
    
    private final EJBHomeImpl ejbHome;


    public StatelessEJBCache(EJBHome home)
    {
        this.ejbHome = (EJBHomeImpl)home;
    }

    public void setup(EJBHome home, BeanDescriptor bdd, boolean isEntityBean)
    {
    }

    /**
     * -1 for size and capacity because this cache holds nothing; setCapacity is ignored.
     */
    public int getSize() { return -1; }

    public int getCapacity() { return -1; }

    public void setCapacity(int num) { }


    /**
     * Stateless EJBs never need to store state between bind/unbind
     * so the context returned is simply allocated from the home.
     * @see EJBCache
     */
    public EJBContext bind(EJBObject o, EJBContext ctx, 
            Object existingOwner, int bindTimeout)
    {
	// The given context, owner and timeout are all ignored. Every bind takes a context from the
	// home, and unbind gives it back.
	BaseEJBContext thisc = (BaseEJBContext)
	    ejbHome.allocateEJBContext();
	return thisc;
    }

    /**
     * Releases the context back to the home.
     */
    public void unbind(EJBObject eo, EJBContext ctx, Object currentOwner)
    {
	BaseEJBContext thisc = (BaseEJBContext)ctx;
	ejbHome.releaseEJBContext(thisc);
    }

    /**
     * Not implemented for stateless beans.
     * <P>
     * @see EJBCache
     */
    public EJBObject findByPrimaryKey(Object primaryKey)
    {
	// Both lookups by primary key always throw AssertionError.
	throw new weblogic.utils.AssertionError("NYI");
    }

    /**
     * Stateless SessionBeans should not ever hit this method.
     * <P>
     * 
     * @see EJBCache
     */
    public Iterator findByPrimaryKey(List pkArray)
    {
	throw new weblogic.utils.AssertionError("NYI");
    }


}
