package weblogic.common.managedobject;

import weblogic.common.internal.DocumentationDef;

/**
 * Empty implementation of <code>DocumentationDef</code>.
 */
class Documentation implements DocumentationDef {

}
