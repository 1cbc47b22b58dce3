package org.omg.SecurityLevel2;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//	File:		org/omg/SecurityLevel2/CredentialsHolder.java

public final class CredentialsHolder implements Streamable {
    public Credentials value;

    public CredentialsHolder() {}

    public CredentialsHolder(Credentials value) {
        this.value = value;
    }

    public void _read(InputStream _in) {
        value = CredentialsHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        CredentialsHelper.write(_out, value);
    }

    public TypeCode _type() {
        return CredentialsHelper.type();
    }
}
