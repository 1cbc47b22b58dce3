// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA.idl;

import com.soldarex.CORBA.ClientRequest;
import com.soldarex.CORBA.ClientResponse;
import com.soldarex.CORBA.ORB;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.ARG_INOUT;
import org.omg.CORBA.ARG_OUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnknownUserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * A dynamic invocation: the in and inout arguments are written in order, the reply fills the
 * result and the out and inout arguments; a declared user exception is left in env().
 */
class RequestImpl extends org.omg.CORBA.Request {

    private ORB orb;
    private org.omg.CORBA.Object target;
    private GenericCORBAClientSC sc;
    private String operation;
    private NVList arguments;
    private NamedValue result;
    private Environment env;
    private ExceptionList exceptions;
    private ContextList contexts;
    private Context ctx;
    private boolean done;

    RequestImpl(ORB orb, org.omg.CORBA.Object target, GenericCORBAClientSC sc, String operation,
                NVList arguments, NamedValue result, ExceptionList exceptions, Context ctx) {
        this.orb = orb;
        this.target = target;
        this.sc = sc;
        this.operation = operation;
        this.arguments = arguments != null ? arguments : orb.create_list(0);
        this.result = result != null ? result : orb.create_named_value("", orb.create_any(), 0);
        this.exceptions = exceptions != null ? exceptions : orb.create_exception_list();
        this.ctx = ctx;
        env = orb.create_environment();
        contexts = orb.create_context_list();
        this.result.value().type(orb.get_primitive_tc(TCKind.tk_void));
    }

    public org.omg.CORBA.Object target() { return target; }
    public String operation() { return operation; }
    public NVList arguments() { return arguments; }
    public NamedValue result() { return result; }
    public Environment env() { return env; }
    public ExceptionList exceptions() { return exceptions; }
    public ContextList contexts() { return contexts; }
    public Context ctx() { return ctx; }
    public void ctx(Context c) { ctx = c; }
    public Any add_in_arg() { return add_named_in_arg(""); }
    public Any add_named_in_arg(String name) { return arguments.add_value(name, orb.create_any(), ARG_IN.value).value(); }
    public Any add_inout_arg() { return add_named_inout_arg(""); }
    public Any add_named_inout_arg(String name) { return arguments.add_value(name, orb.create_any(), ARG_INOUT.value).value(); }
    public Any add_out_arg() { return add_named_out_arg(""); }
    public Any add_named_out_arg(String name) { return arguments.add_value(name, orb.create_any(), ARG_OUT.value).value(); }
    public void set_return_type(TypeCode tc) { result.value().type(tc); }
    public Any return_value() { return result.value(); }

    private ClientResponse call(boolean oneWay) {
        try {
            while (true) {
                ClientRequest req = sc.createRequest(operation, oneWay);
                for (int i = 0; i < arguments.count(); i++) {
                    NamedValue nv = arguments.item(i);
                    if (nv.flags() != ARG_OUT.value) {
                        nv.value().write_value((OutputStream) req);
                    }
                }
                ClientResponse resp = sc.invoke(req);
                if (resp == null || !resp.isLocationForward()) {
                    return resp;
                }
                sc.unmarshal(resp.getForwardedIOR());
            }
        } catch (org.omg.CORBA.Bounds e) {
            throw new org.omg.CORBA.INTERNAL(e.toString());
        }
    }

    public void invoke() {
        ClientResponse resp = call(false);
        InputStream in = (InputStream) resp;
        try {
            if (resp.isUserException()) {
                String id = ((com.soldarex.CORBA.iiop.IIOPInputStream) in).peek_string();
                for (int i = 0; i < exceptions.count(); i++) {
                    TypeCode tc = exceptions.item(i);
                    if (tc.id().equals(id)) {
                        Any except = orb.create_any();
                        except.read_value(in, tc);
                        env.exception(new UnknownUserException(except));
                        done = true;
                        return;
                    }
                }
                env.exception(new org.omg.CORBA.UNKNOWN(id));
                done = true;
                return;
            }
            if (result.value().type().kind().value() != TCKind._tk_void) {
                result.value().read_value(in, result.value().type());
            }
            for (int i = 0; i < arguments.count(); i++) {
                NamedValue nv = arguments.item(i);
                if (nv.flags() != ARG_IN.value) {
                    nv.value().read_value(in, nv.value().type());
                }
            }
        } catch (org.omg.CORBA.UserException e) {
            throw new org.omg.CORBA.INTERNAL(e.toString());
        }
        done = true;
    }

    public void send_oneway() {
        call(true);
    }

    /** The call is made at once; get_response then finds it done. */
    public void send_deferred() {
        invoke();
    }

    public boolean poll_response() {
        return done;
    }

    public void get_response() {
        if (!done) {
            invoke();
        }
    }
}
