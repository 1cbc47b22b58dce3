/*
 * Exception type with three message ids: cannot compile a filter, dropped publication, and
 * truncated. The constructors are protected, so instances come from the static factories or from
 * subclasses. Only cantCompileFilter passes an argument, built from the filter text.
 */
package COM.dradevo._173;

import COM.dradevo._24._1212;
import COM.dradevo._73._1179;

public class _2256 extends _1179
{
    static final String CANT_COMPILE_FILTER = "cantCompileFilter";
    static final String DROPPED_PUB = "droppedPub";
    static final String TRUNCATED = "truncated";

    protected _2256( String msgid) {super( msgid);}
    protected _2256( String msgid, Object[] args) {super( msgid, args);}

    public static _2256 cantCompileFilter( String filterText)
    {
        return new _2256( CANT_COMPILE_FILTER, _1212.get( filterText));
    }

    public static _2256 droppedPub()
    {
        return new _2256( DROPPED_PUB);
    }

    public static _2256 truncated()
    {
        return new _2256( TRUNCATED);
    }
}
