/*
 * Shared base for entity and session details; this dump prints nothing.
 */
package weblogic.ejb.ui.jarbuilder;

class EntitySessionEntry {
    void dump() {
    }
}
