package com.soldarex.Tobj;

import com.soldarex.TobjInternal.Debug;

/** This class implements the SecurityLevel1::Current interface. It holds
    the security attributes set through <TT>_set_attributes ()</TT> and
    hands out copies of them through <TT>get_attributes ()</TT>.
*/
public class RemoteSecurityLevel1CurrentImpl extends RemoteGeneralCurrentImpl
        implements org.omg.SecurityLevel1.Current {

    //org.omg.Security.SecAttribute array which holds the attributes
    protected org.omg.Security.SecAttribute [] attr;

    /** Sets the attributes held by this object. */
    public void _set_attributes (org.omg.Security.SecAttribute [] attr) {
        String methodName=
                "SecurityLevel1::RemoteSecurityLevel1CurrentImpl::_set_attributes";
        Debug.debug (20, "> " + methodName + "(attr " + attr + ")");

        // Stores the caller's array itself, not a copy, so later changes the caller makes to its
        // elements show up in get_attributes.
        this.attr = attr;

        Debug.debug (20, "< " + methodName + "(10) returns");
    }

    /**
     * Builds a copy of one attribute so callers cannot change the held attribute through what they
     * get back. The AttributeType and ExtensibleFamily objects are new, the number fields are
     * copied by value, and defining_authority and value get new byte arrays.
     */
    private org.omg.Security.SecAttribute copy_attr
            (org.omg.Security.SecAttribute sa) {
        String methodName=
                "SecurityLevel1::RemoteSecurityLevel1CurrentImpl::copy_attr";
        Debug.debug (20, "> " + methodName + "(attr " + sa + ")");

        org.omg.Security.SecAttribute tSecAttr =
                new org.omg.Security.SecAttribute ();

        tSecAttr.attribute_type = new org.omg.Security.AttributeType ();
        tSecAttr.attribute_type.attribute_family =
                new org.omg.Security.ExtensibleFamily ();

        tSecAttr.attribute_type.attribute_family.family_definer =
                sa.attribute_type.attribute_family.family_definer;
        tSecAttr.attribute_type.attribute_family.family =
                sa.attribute_type.attribute_family.family;
        tSecAttr.attribute_type.attribute_type =
                sa.attribute_type.attribute_type;

        // A null byte array stays null in the copy and does not become an empty array.
        if (sa.defining_authority != null) {
            tSecAttr.defining_authority = new byte [sa.defining_authority.length];
            System.arraycopy (sa.defining_authority, 0,
                    tSecAttr.defining_authority, 0, sa.defining_authority.length);
        } else {
            tSecAttr.defining_authority = null;
        }

        if (sa.value != null) {
            tSecAttr.value = new byte [sa.value.length];
            System.arraycopy (sa.value, 0, tSecAttr.value, 0, sa.value.length);
        } else {
            tSecAttr.value = null;
        }

        Debug.debug (20, "< " + methodName + "(10) returns " + tSecAttr);
        return tSecAttr;
    }

    /**
     * Two types match only when family_definer, family and attribute_type are all equal.
     */
    private boolean cmp_attr (org.omg.Security.AttributeType t1,
        org.omg.Security.AttributeType t2) {
        String methodName=
                "SecurityLevel1::RemoteSecurityLevel1CurrentImpl::cmp_attr";
        Debug.debug (20, "> " + methodName + "(t1 " + t1 + ", t2 " + t2 + ")");

        if (t1.attribute_family.family_definer !=
                t2.attribute_family.family_definer) {
            Debug.debug (20, "< " + methodName + "(10) returns false");
            return false;
        }
        if (t1.attribute_family.family != t2.attribute_family.family) {
            Debug.debug (20, "< " + methodName + "(20) returns false");
            return false;
        }
        if (t1.attribute_type != t2.attribute_type) {
            Debug.debug (20, "< " + methodName + "(30) returns false");
            return false;
        }

        Debug.debug (20, "< " + methodName + "(40) returns true");
        return true;
    }

    /** Returns a SecAttribute sequence given an AttributeType array. */
    public org.omg.Security.SecAttribute [] get_attributes
            (org.omg.Security.AttributeType [] attributes,
            org.omg.Security.SecAttribute [] _attr) {
        String methodName=
                "SecurityLevel1::RemoteSecurityLevel1CurrentImpl::get_attributes";

        Debug.debug (20, "> " + methodName + "(attributes " + attributes +
                ", _attr " + _attr + ")");

        int t = 0;
        org.omg.Security.SecAttribute [] tArr;

        // With no attributes held, the result is an empty array, never null, whatever types were
        // requested.
        if (_attr == null) {
            tArr = new org.omg.Security.SecAttribute [0];
            Debug.debug (20, "< " + methodName + "(10) returns " + tArr);
            return tArr;
        } else {
            // Check to see if a subset of the attributes have been
            // requested.
            if ((attributes == null) || (attributes.length == 0)) {
                // If no attributes are requested, just return
                // copies of all of the attributes.
                tArr = new org.omg.Security.SecAttribute [_attr.length];
                for (int i = 0; i < _attr.length; i++) {
                    tArr [i] = copy_attr (_attr [i]);
                }
                Debug.debug (20, "< " + methodName + "(20) returns " + tArr);
                return tArr;
            } else {
                // If a subset of attributes have been requested, return the
                // first attribute matching each requested type.
                org.omg.Security.SecAttribute [] tArr1 =
                        new org.omg.Security.SecAttribute [attributes.length];

                // The outer loop runs over the requested types, so results come out in request
                // order. The break keeps only the first held attribute of each type. A type with
                // no match adds nothing, so requesting A, B and C when only A and C are held gives
                // two entries, A then C.
                for (int i = 0; i < attributes.length; i++) {
                    for (int j = 0; j < _attr.length; j++) {
                        if (cmp_attr (attributes [i],
                                _attr [j].attribute_type)) {
                            tArr1 [t++] = copy_attr (_attr [j]);
                            break;
                        }
                    }
                }
                // tArr1 was sized for every requested type. When fewer matched, only the t filled
                // entries are copied out, so 5 requested and 2 matched gives an array of length 2.
                if (t == tArr1.length) {
                    tArr = tArr1;
                } else {
                    tArr = new
                            org.omg.Security.SecAttribute [t];
                    System.arraycopy (tArr1, 0, tArr, 0, t);
                }

                Debug.debug (20, "< " + methodName + "(30) returns " + tArr);
                return tArr;
            }
        }
    }

    /** Returns copies of the attributes held by this object.
        @param attributes The attribute types to return. If null or empty,
        all attributes are returned; otherwise the first attribute matching
        each type.
        @return A sequence of <B>SecAttribute</B> structures.
    */
    public org.omg.Security.SecAttribute[] get_attributes
            (org.omg.Security.AttributeType [] attributes) {
        String methodName=
                "SecurityLevel1::RemoteSecurityLevel1CurrentImpl::get_attributes";

        Debug.debug (20, "> " + methodName + "(attributes " + attributes + ")");
        // Works on the attributes held by this object; all selecting and copying is done by the
        // two-argument form.
        org.omg.Security.SecAttribute tArr [] = get_attributes (attributes, attr);
        Debug.debug (20, "< " + methodName + "(10) returns " + tArr);
        return tArr;
    }

    public String toString () {
        return getClass ().getName ();
    }
}
