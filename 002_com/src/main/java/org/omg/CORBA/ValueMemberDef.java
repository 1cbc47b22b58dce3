/*
 * Declares a remote interface with a read-only TypeCode plus readable and writable type_def and
 * access values.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.IDLEntity;

public interface ValueMemberDef
    extends Object, IDLEntity, Contained
{

    public abstract TypeCode type();

    public abstract IDLType type_def();

    public abstract void type_def(IDLType idltype);

    public abstract short access();

    public abstract void access(short access);
}
