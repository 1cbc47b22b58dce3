/*
 * Declares a getter and setter for an IDLType reference named original_type_def on a CORBA object.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.IDLEntity;

public interface ValueBoxDef
    extends Object, IDLEntity, IDLType
{

    public abstract IDLType original_type_def();

    public abstract void original_type_def(IDLType idltype);
}
