package weblogic.common;

import weblogic.workspace.common.WorkspaceDef;

/**
 * A value stored in a workspace that takes part in the workspace's operations on its key.
 */
public interface WorkspaceHookDef {

    /** Before an item is stored at the key; only Boolean.TRUE lets it replace the hook. */
    public Object pre_store(WorkspaceDef ws, String key, Object item);

    /** Before the key is removed; only Boolean.TRUE lets the removal go ahead. */
    public Object pre_remove(WorkspaceDef ws, String key);

    /** After the key is removed; what it returns is the removal's result. */
    public Object post_remove(WorkspaceDef ws, String key, Object removed);

    /** When the key is fetched; what it returns is the fetch's result. */
    public Object post_fetch(WorkspaceDef ws, String key, Object stored);
}
