// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.idl;

import com.soldarex.CORBA.ClientSubcontract;
import com.soldarex.CORBA.IOR;

import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.Request;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * The org.omg.CORBA.ORB side of this ORB: references are this ORB's IORs and subcontracts, its
 * streams are its own; TypeCodes, Anys and the DII lists are handed on to the served ORB.
 */
public abstract class ORB extends com.soldarex.CORBA.ORB {

    static {
        // Lets the served ORB build its management beans on this JVM instead of failing.
        if (System.getProperty("org.glassfish.gmbal.no.multipleUpperBoundsException") == null) {
            System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        }
    }

    protected Properties props = new Properties();
    private org.omg.CORBA.ORB served;
    private Vector deferred = new Vector();

    protected synchronized org.omg.CORBA.ORB served() {
        if (served == null) {
            served = org.omg.CORBA.ORB.init();
        }
        return served;
    }

    /** "-ORBInitialPort 900" and the like set org.omg.CORBA.ORBInitialPort. */
    protected void set_parameters(String[] args, Properties p) {
        if (p != null) {
            props.putAll(p);
        }
        for (int i = 0; args != null && i + 1 < args.length; i++) {
            if (args[i].startsWith("-ORB")) {
                props.put("org.omg.CORBA." + args[i].substring(1), args[++i]);
            }
        }
    }

    protected void set_parameters(java.applet.Applet app, Properties p) {
        set_parameters((String[]) null, p);
    }

    public String getORBInitialHost() {
        return props.getProperty("org.omg.CORBA.ORBInitialHost", "localhost");
    }

    public int getORBInitialPort() {
        return Integer.parseInt(props.getProperty("org.omg.CORBA.ORBInitialPort", "900"));
    }

    public String getORBServerHost() {
        return props.getProperty("org.omg.CORBA.ORBServerHost", "localhost");
    }

    public int getORBServerPort() {
        return Integer.parseInt(props.getProperty("org.omg.CORBA.ORBServerPort", "0"));
    }

    /** The reference an IOR names, through the client subcontract its object key selects. */
    public org.omg.CORBA.Object makeObject(IOR ior) {
        ClientSubcontract sc = getSubcontractRegistry().getClientSubcontract(ior.getProfile().getObjectKey());
        sc.setOrb(this);
        sc.unmarshal(ior);
        final String[] ids = { ior.getTypeId() };
        ObjectImpl obj = new ObjectImpl() {
            public String[] _ids() {
                return ids;
            }
        };
        obj._set_delegate((Delegate) sc);
        return obj;
    }

    public String object_to_string(org.omg.CORBA.Object obj) {
        if (!(obj instanceof ObjectImpl) || !(((ObjectImpl) obj)._get_delegate() instanceof GenericCORBAClientSC)) {
            throw new BAD_PARAM("not a reference of this ORB");
        }
        return ((GenericCORBAClientSC) ((ObjectImpl) obj)._get_delegate()).getIOR().stringify();
    }

    public org.omg.CORBA.Object string_to_object(String str) {
        IOR ior = IOR.destringify(this, str);
        return ior.isNil() ? null : makeObject(ior);
    }

    /** The bootstrap object ("INIT" key) at the initial host and port. */
    private org.omg.CORBA.Object bootstrap() {
        return makeObject(new IOR(this, "", getORBInitialHost(), getORBInitialPort(), "INIT".getBytes()));
    }

    public String[] list_initial_services() {
        ObjectImpl init = (ObjectImpl) bootstrap();
        org.omg.CORBA.portable.InputStream in = null;
        try {
            in = init._invoke(init._request("list", true));
            String[] names = new String[in.read_long()];
            for (int i = 0; i < names.length; i++) {
                names[i] = in.read_string();
            }
            return names;
        } catch (org.omg.CORBA.portable.ApplicationException e) {
            throw new org.omg.CORBA.UNKNOWN(e.getId());
        } catch (org.omg.CORBA.portable.RemarshalException e) {
            return list_initial_services();
        } finally {
            init._releaseReply(in);
        }
    }

    public org.omg.CORBA.Object resolve_initial_references(String name)
        throws org.omg.CORBA.ORBPackage.InvalidName {
        ObjectImpl init = (ObjectImpl) bootstrap();
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = init._request("get", true);
            out.write_string(name);
            in = init._invoke(out);
            org.omg.CORBA.Object obj = in.read_Object();
            if (obj == null) {
                throw new org.omg.CORBA.ORBPackage.InvalidName(name);
            }
            return obj;
        } catch (org.omg.CORBA.portable.ApplicationException e) {
            throw new org.omg.CORBA.ORBPackage.InvalidName(name);
        } catch (org.omg.CORBA.portable.RemarshalException e) {
            return resolve_initial_references(name);
        } finally {
            init._releaseReply(in);
        }
    }

    public org.omg.CORBA.portable.OutputStream create_output_stream() {
        return (org.omg.CORBA.portable.OutputStream) newOutputStream();
    }

    public org.omg.CORBA.NVList create_list(int count) { return served().create_list(count); }
    public org.omg.CORBA.NamedValue create_named_value(String s, Any any, int flags) { return served().create_named_value(s, any, flags); }
    public org.omg.CORBA.ExceptionList create_exception_list() { return served().create_exception_list(); }
    public org.omg.CORBA.ContextList create_context_list() { return served().create_context_list(); }
    public org.omg.CORBA.Context get_default_context() { return served().get_default_context(); }
    public org.omg.CORBA.Environment create_environment() { return served().create_environment(); }
    public Any create_any() { return served().create_any(); }
    public TypeCode get_primitive_tc(org.omg.CORBA.TCKind kind) { return served().get_primitive_tc(kind); }
    public TypeCode create_struct_tc(String id, String name, org.omg.CORBA.StructMember[] members) { return served().create_struct_tc(id, name, members); }
    public TypeCode create_union_tc(String id, String name, TypeCode d, org.omg.CORBA.UnionMember[] members) { return served().create_union_tc(id, name, d, members); }
    public TypeCode create_enum_tc(String id, String name, String[] members) { return served().create_enum_tc(id, name, members); }
    public TypeCode create_alias_tc(String id, String name, TypeCode type) { return served().create_alias_tc(id, name, type); }
    public TypeCode create_exception_tc(String id, String name, org.omg.CORBA.StructMember[] members) { return served().create_exception_tc(id, name, members); }
    public TypeCode create_interface_tc(String id, String name) { return served().create_interface_tc(id, name); }
    public TypeCode create_string_tc(int bound) { return served().create_string_tc(bound); }
    public TypeCode create_wstring_tc(int bound) { return served().create_wstring_tc(bound); }
    public TypeCode create_sequence_tc(int bound, TypeCode type) { return served().create_sequence_tc(bound, type); }
    public TypeCode create_recursive_sequence_tc(int bound, int offset) { return served().create_recursive_sequence_tc(bound, offset); }
    public TypeCode create_array_tc(int length, TypeCode type) { return served().create_array_tc(length, type); }

    public void send_multiple_requests_oneway(Request[] req) {
        for (int i = 0; i < req.length; i++) {
            req[i].send_oneway();
        }
    }

    public void send_multiple_requests_deferred(Request[] req) {
        for (int i = 0; i < req.length; i++) {
            req[i].send_deferred();
            deferred.addElement(req[i]);
        }
    }

    public boolean poll_next_response() {
        for (int i = 0; i < deferred.size(); i++) {
            if (((Request) deferred.elementAt(i)).poll_response()) {
                return true;
            }
        }
        return false;
    }

    public Request get_next_response() throws org.omg.CORBA.WrongTransaction {
        if (deferred.isEmpty()) {
            throw new org.omg.CORBA.BAD_INV_ORDER("no deferred request");
        }
        Request r = (Request) deferred.elementAt(0);
        deferred.removeElementAt(0);
        r.get_response();
        return r;
    }
}
