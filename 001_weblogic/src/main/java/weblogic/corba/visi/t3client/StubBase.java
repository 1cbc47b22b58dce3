package weblogic.corba.visi.t3client;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Base of the client stubs: their _invoke form over the ORB's. A user exception in the reply
 * comes back as its repository id in exId (null for a normal reply) with the stream to read it
 * from; a request to send again comes back as TRANSIENT, on which the stubs retry.
 */
public abstract class StubBase extends ObjectImpl {
    protected InputStream _invoke(OutputStream out, StringHolder exId) {
        try {
            return _invoke(out);
        } catch (ApplicationException e) {
            if (exId == null) throw new org.omg.CORBA.MARSHAL("Unexpected User Exception: " + e.getId());
            exId.value = e.getId();
            return e.getInputStream();
        } catch (RemarshalException e) {
            throw new TRANSIENT("remarshal");
        }
    }
}
