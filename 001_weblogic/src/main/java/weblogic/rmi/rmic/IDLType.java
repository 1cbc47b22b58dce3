package weblogic.rmi.rmic;

/**
 * The IDL form of a Java type, as a TypeTraits makes it.
 */
public interface IDLType
{
}
