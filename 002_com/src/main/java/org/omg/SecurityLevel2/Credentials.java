package org.omg.SecurityLevel2;

import org.omg.Security.AttributeType;
import org.omg.Security.SecAttribute;
import org.omg.TimeBase.UtcTHolder;

//	File:		org/omg/SecurityLevel2/Credentials.java

public interface Credentials extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
    SecAttribute[] get_attributes(AttributeType[] attributes);
    boolean is_valid(UtcTHolder expiry_time);
}
