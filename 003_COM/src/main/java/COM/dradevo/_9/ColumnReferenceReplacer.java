/*
 * Walks a tree as a visitor: each _970 node is swapped for what its
 * replaceAggregatesWithColumnReferences returns for the shared replacement source, and any other
 * node comes back unchanged.
 */
package COM.dradevo._9;

import COM.dradevo._27._1188;
import COM.dradevo._73._324;

/**
 * Replaces aggregates with column references.
 */

public class ColumnReferenceReplacer extends _1148
{
    private _942 replacementSource;
    private Class skipClass;

    public ColumnReferenceReplacer(_942 replacementSource)
    {
        this.replacementSource = replacementSource;
    }

    public ColumnReferenceReplacer(_942 replacementSource, Class skipClass)
    {
        this.replacementSource = replacementSource;
        this.skipClass = skipClass;
    }

	public _1188 visit(_1188 node) throws _324
    {
        if (node instanceof _970)
        {
            node =
                ((_970) node).replaceAggregatesWithColumnReferences(replacementSource);
        }
        return node;
    }

    public boolean skipChildren(_1188 node)
    {
        // With no skip class set, as the one-argument constructor leaves it, no node's children
        // are skipped.
        if (skipClass == null)
            return false;

        return skipClass.isInstance(node);
    }
}
