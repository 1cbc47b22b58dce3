package org.omg.SecurityLevel1;

import org.omg.Security.AttributeType;
import org.omg.Security.SecAttribute;

//	File:		org/omg/SecurityLevel1/Current.java

public interface Current extends org.omg.CORBA.Current {
    SecAttribute[] get_attributes(AttributeType[] attributes);
}
