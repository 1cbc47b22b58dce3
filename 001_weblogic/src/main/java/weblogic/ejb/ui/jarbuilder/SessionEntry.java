package weblogic.ejb.ui.jarbuilder;

/**
 * Describes represents an Session node in the MainPanel's TreeView.
 * <p>
 * Session entries are always groupings of other entries.  NO beans
 * appear at the session entry level.
 */
class
SessionEntry
extends EntitySessionEntry
{
    /**
     * Constructor.
     */
    public SessionEntry() {
    }
}
