/*
 * Declares the persistence operations that a store class must supply on top of the stateful cache
 * it extends. These are one-time setup with the home, bean class, descriptor and environment;
 * create, store and load of bean contexts; and removal and existence checks by primary key.
 */
package weblogic.ejb.internal;

import java.util.Hashtable;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBHome;
import weblogic.ejb.extensions.EJBStore;

public abstract class PSBase extends StatefulEJBCache implements EJBStore
{
    public abstract void setup(EJBHome eJBHome, Class beanClass, BeanDescriptor beanDescriptor, Hashtable environment) throws Exception;

    public abstract EJBContext create(EJBContext ejbCtx) throws Exception;

    public abstract EJBContext store(EJBContext ejbCtx) throws Exception;

    public abstract EJBContext load(EJBContext ejbCtx) throws Exception;

    public abstract void remove(Object pk) throws Exception;

    public abstract boolean exists(Object pk) throws Exception;
}
