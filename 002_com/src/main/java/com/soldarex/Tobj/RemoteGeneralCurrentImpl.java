/*
 * Supplies a local, do-nothing implementation of the CORBA Object and Current interfaces, so it
 * can be handed out wherever a Current is expected. Every operation answers with a fixed value:
 * identity and type checks return false, lookups and request builders return null, and it reports
 * itself as local rather than remote.
 */
package com.soldarex.Tobj;

public class RemoteGeneralCurrentImpl implements org.omg.CORBA.Object, org.omg.CORBA.Current
{
    /**
     * Returns false for every repository id, even those of the interfaces it implements.
     */
    public boolean	_is_a(String repositoryId)
    {
        return false;
    }
    public boolean	_is_equivalent(org.omg.CORBA.Object other)
    {
        return false;
    }
    public boolean	_non_existent()
    {
        return false;
    }
    /**
     * Returns maximum itself, the top of the allowed range, so every instance hashes to the same
     * value for a given maximum.
     */
    public int		_hash(int maximum)
    {
        return maximum;
    }
    /**
     * Duplicate and release keep no reference count: the same instance is returned, and release
     * has no effect.
     */
    public org.omg.CORBA.Object _duplicate()
    {
        return this;
    }
    public void		_release()
    {

    }
    public org.omg.CORBA.Request	_request(String operation)
    {
        return null;
    }
    public org.omg.CORBA.Request	_create_request(org.omg.CORBA.Context context, String operation, org.omg.CORBA.NVList arguments, org.omg.CORBA.NamedValue result)
    {
        return null;
    }

    public org.omg.CORBA.Request _create_request(org.omg.CORBA.Context context, String operation, org.omg.CORBA.NVList arguments, org.omg.CORBA.NamedValue result, org.omg.CORBA.ExceptionList exceptions, org.omg.CORBA.ContextList contexts)
    {
        return null;
    }
    public org.omg.CORBA.Object	_get_interface_def()
    {
        return null;
    }
    public String[]		_ids()
    {
        return null;
    }
    public org.omg.CORBA.ORB	_orb()
    {
        return null;
    }
    public String	_object_name()
    {
        return null;
    }
    public String	_repository_id()
    {
        return null;
    }
    public boolean		_is_local()
    {
        return true;
    }
    public boolean		_is_remote()
    {
        return false;
    }
    public boolean		_is_bound()
    {
        return false;
    }
    public boolean		_is_persistent()
    {
        return false;
    }
    public void		_principal(org.omg.CORBA.Principal principal)
    {
    }
    public org.omg.CORBA.Principal	_principal()
    {
        return null;
    }
    public org.omg.CORBA.Object _clone()
    {
        return null;
    }
    public org.omg.CORBA.Policy _get_policy(int policyType)
    {
        return null;
    }
    public org.omg.CORBA.DomainManager[]	_get_domain_managers()
    {
        return null;
    }
    public org.omg.CORBA.Object	_set_policy_override(org.omg.CORBA.Policy [] policies, org.omg.CORBA.SetOverrideType overrideType)
    {
        return null;
    }
    public String toString()
    {
	    return getClass().getName();
    }


} // class RemoteGeneralCurrentImpl
