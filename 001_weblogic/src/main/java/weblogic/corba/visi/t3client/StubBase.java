package weblogic.corba.visi.t3client;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Base of the client stubs: their _invoke form over the ORB's. A user exception in the reply
 * comes back as its repository id in exId (null for a normal reply) with the stream to read it
 * from; a request to send again comes through as the ORB's RemarshalException, on which the stubs
 * retry. System exceptions, TRANSIENT among them, go to the stub's caller.
 */
public abstract class StubBase extends ObjectImpl {
    protected InputStream _invoke(OutputStream out, StringHolder exId) throws RemarshalException {
        try {
            return _invoke(out);
        } catch (ApplicationException e) {
            if (exId == null) throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + e.getId());
            exId.value = e.getId();
            return e.getInputStream();
        }
    }
}
