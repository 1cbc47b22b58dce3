/*
 * Declares the remote interface for a value type definition. It pairs getters and setters for
 * supported interfaces, initializers, the base value, abstract bases, three boolean properties and
 * a byte of flags. It also declares a repository-id check, a full description, and factory methods
 * that create value members, attributes and operations. Because it extends both Container and
 * Contained, a ValueDef can hold definitions and can sit inside another container.
 */
package org.omg.CORBA;

import org.omg.CORBA.ValueDefPackage.FullValueDescription;
import org.omg.CORBA.portable.IDLEntity;

public interface ValueDef
    extends Object, IDLEntity, Container, Contained, IDLType
{

    public abstract InterfaceDef[] supported_interfaces();

    public abstract void supported_interfaces(InterfaceDef ainterfacedef[]);

    public abstract Initializer[] initializers();

    public abstract void initializers(Initializer ainitializer[]);

    public abstract ValueDef base_value();

    public abstract void base_value(ValueDef valuedef);

    public abstract ValueDef[] abstract_base_values();

    public abstract void abstract_base_values(ValueDef avaluedef[]);

    public abstract boolean is_abstract();

    public abstract void is_abstract(boolean flag);

    public abstract boolean is_custom();

    public abstract void is_custom(boolean flag);

    public abstract byte flags();

    public abstract void flags(byte flags);

    public abstract boolean has_safe_base();

    public abstract void has_safe_base(boolean flag);

    /**
     * This is separate from the inherited _is_a; it is declared on this interface and takes a
     * repository id string.
     */
    public abstract boolean is_a(String id);

    public abstract FullValueDescription describe_value();

    /**
     * access is a plain short, so the interface itself puts no limit on its range.
     */
    public abstract ValueMemberDef create_value_member(String id, String name, String version, IDLType idltype, short access);

    public abstract AttributeDef create_attribute(String id, String name, String version, IDLType idltype, AttributeMode attributemode);

    public abstract OperationDef create_operation(String id, String name, String version, IDLType idltype, OperationMode operationmode, ParameterDescription aparameterdescription[], ExceptionDef aexceptiondef[], String contexts[]);
}
