package weblogic.common.internal;

/**
 * The documentation of a managed object.
 */
public interface DocumentationDef {
}
