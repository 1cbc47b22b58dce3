/*
 * Declares the remote operations of a generic factory: checking whether a key of name components
 * is supported, and creating an object from such a key plus NVP criteria.
 */
package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;
import org.omg.CosNaming.NameComponent;

//	File:		org/omg/CosLifeCycle/GenericFactory.java


public interface GenericFactory extends org.omg.CORBA.Object, IDLEntity {
    boolean supports(NameComponent[] k)
            throws NotImplemented;

    // exceptions NoFactory, InvalidCriteria, CannotMeetCriteria, NotImplemented
    org.omg.CORBA.Object create_object(NameComponent[] k, NVP[] the_criteria)
            throws NoFactory, InvalidCriteria, CannotMeetCriteria, NotImplemented;
}
