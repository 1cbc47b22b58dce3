/*
 * Presents one connection consumer as a node in the management tree, with three informational
 * properties: the destination's JNDI name, the message selector, and the name of the server
 * session pool. getManagedProperties pairs each entry of knownProps with a value from
 * getManagedPropertyValue. That method matches the requested id against the interned constants by
 * reference. The pool name needs a JNDI lookup of the session pool manager through a fresh initial
 * context, which is closed after every lookup. The node has no children.
 */
package weblogic.jms.server;

import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.T3Exception;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.jndi.Environment;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.I18nString;

final class JMSConnConsumerMO extends ManagedObject
{
    BaseManagedObjectDef[] managedObjects;
    JMSConnectionConsumer cc;
    String name;
    /**
     * The ids are interned so that getManagedPropertyValue can compare them with == once the
     * incoming id has been interned too.
     */
    private static final String iDestination = "Destination".intern();
    private static final String iSelector = "Selector".intern();
    private static final String iServerSessionPool = "ServerSessionPool".intern();

    private ManagedPropertyInfo destinationInfo
        = new ManagedPropertyInfo(iDestination,
            "Destination", "Destination",
            NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone,
            null, null);
    private ManagedPropertyInfo selectorInfo
        = new ManagedPropertyInfo(iSelector,
            "Selector", "Selector",
            NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone,
            null, null);
    private ManagedPropertyInfo sspInfo
        = new ManagedPropertyInfo(iServerSessionPool,
            "ServerSessionPool", "ServerSessionPool name",
            NotifyChangeType.NotifyAtInterval, ModifyType.ModifyNone,
            null, null);
    /**
     * The order matters: getManagedProperties reads indexes 0, 1 and 2 and pairs each with the id
     * of the same position.
     */
    private ManagedPropertyInfoDef[] knownProps = {
        destinationInfo, selectorInfo, sspInfo
    };

    public JMSConnConsumerMO(String name, JMSConnectionConsumer cc)
    {
        this.cc = cc;
        this.name = name;
    }

    protected MetaData getManagedObjectMetaData()
    {
        return new MetaData(I18nString.create(name, name),
            "/weblogic/admin/images/event.gif", null);
    }

    public Object getParentRelativeId()
    {
        return name;
    }

    public BaseManagedPropertyDef[] getManagedProperties()
    {
        // The array is sized from knownProps, but its three slots are filled by fixed index, so
        // adding a property means adding a line here as well.
        BaseManagedPropertyDef[] mo = new BaseManagedPropertyDef[
          knownProps.length];

        mo[0] = new InfoManagedProperty(knownProps[0],
            getManagedPropertyValue(iDestination));
        mo[1] = new InfoManagedProperty(knownProps[1],
            getManagedPropertyValue(iSelector));
        mo[2] = new InfoManagedProperty(knownProps[2],
            getManagedPropertyValue(iServerSessionPool));

        return mo;
    }

    public Object getManagedPropertyValue(Object id)
    {
        // A non-String id fails here with a ClassCastException. An id of equal text but a
        // different instance still matches, because intern returns the canonical copy.
        String sid = ((String)id).intern();

        if(sid == iDestination)
        {
            return this.cc.getDestination().getJndiName();
        }
        else if(sid == iServerSessionPool)
        {
            try
            {
                Context ctx = getContext();
                try
                {
                    // The manager is looked up by name on each call, so the value reflects
                    // whatever is bound at that moment.
                    JMSSessionPoolManager spm = (JMSSessionPoolManager)
                      ctx.lookup("weblogic.jms.SessionPoolManager");

                    return spm.getJndiName(
                      (JMSServerSessionPool)this.cc.getServerSessionPool());
                }
                finally
                {
                    // The close runs in finally so the context is released even when the lookup
                    // fails. A failure while closing is swallowed so that it cannot replace the
                    // result or the original error.
                    try
                    {
                        ctx.close();
                    }
                    catch(NamingException ce)
                    {
                    }
                }
            }
            catch(javax.naming.NamingException ne)
            {
                // For example, after the consumer is closed its pool is null, getServerSessionPool
                // throws JMSException, and the property shows "N/A" instead of failing the whole
                // node.
                return "N/A";
            }
            catch(javax.jms.JMSException je)
            {
                return "N/A";
            }
        }
        else if(sid == iSelector)
        {
            return this.cc.getSelector();
        }

        // Any id other than the three known ones gets null.
        return null;
    }

    public synchronized BaseManagedObjectDef[] getManagedSubObjects()
    {
        return null;
    }

    private ManagedPropertyInfoDef getPropInfo(Object id)
    {
        return null;
    }

    /**
     * Builds an initial context that may create intermediate contexts. On failure it logs the
     * error to the server log and rethrows it, so callers still see the NamingException.
     */
    private Context getContext() throws NamingException
    {
        Environment env;

        try
        {
            env = new Environment();
            env.setCreateIntermediateContexts(true);

            return env.getInitialContext();
        }
        catch(javax.naming.NamingException ne)
        {
            try
            {
                // If the server log itself is unavailable, that T3Exception is ignored, so the
                // original NamingException is still the one thrown.
                T3Srvr.getT3Srvr().getT3Services().log().error(ne);
            }
            catch(T3Exception te)
            {
            }
            throw ne;
        }
    }
}
