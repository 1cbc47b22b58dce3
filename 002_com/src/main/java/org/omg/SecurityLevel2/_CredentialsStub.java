package org.omg.SecurityLevel2;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.Security.AttributeListHelper;
import org.omg.Security.AttributeType;
import org.omg.Security.SecAttribute;
import org.omg.TimeBase.UtcTHelper;
import org.omg.TimeBase.UtcTHolder;

//	File:		org/omg/SecurityLevel2/_CredentialsStub.java

public class _CredentialsStub extends org.omg.CORBA.portable.ObjectImpl
    implements Credentials {

    public _CredentialsStub(org.omg.CORBA.portable.Delegate d) {
        this._set_delegate(d);
    }

    private static final String _type_ids[] = {
        CredentialsHelper.id()
    };

    public String[] _ids() {
        return _type_ids.clone();
    }

    public SecAttribute[] get_attributes(AttributeType[] attributes) {
        InputStream _in = null;
        try {
            OutputStream _out = _request("get_attributes", true);
            _out.write_long(attributes.length);
            for (int i = 0; i < attributes.length; i++) {
                _out.write_ushort(attributes[i].attribute_family.family_definer);
                _out.write_ushort(attributes[i].attribute_family.family);
                _out.write_ulong(attributes[i].attribute_type);
            }
            _in = _invoke(_out);
            return AttributeListHelper.read(_in);
        } catch (ApplicationException _ex) {
            throw new org.omg.CORBA.UNKNOWN(_ex.getId());
        } catch (RemarshalException _ex) {
            return get_attributes(attributes);
        } finally {
            _releaseReply(_in);
        }
    }

    public boolean is_valid(UtcTHolder expiry_time) {
        InputStream _in = null;
        try {
            _in = _invoke(_request("is_valid", true));
            boolean _result = _in.read_boolean();
            expiry_time.value = UtcTHelper.read(_in);
            return _result;
        } catch (ApplicationException _ex) {
            throw new org.omg.CORBA.UNKNOWN(_ex.getId());
        } catch (RemarshalException _ex) {
            return is_valid(expiry_time);
        } finally {
            _releaseReply(_in);
        }
    }
}
