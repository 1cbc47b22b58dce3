/*
 * Abstract base for replication statements that gives every method of the _2030 interface a body
 * that does nothing. Token and serialization methods return zero or do nothing, and the execute,
 * prepare and lookup methods return null or false. A subclass must supply getFormatId and
 * overrides only what it needs, as RepTargetCommitStatement does with the no-argument execute.
 */
package COM.dradevo._127;

import COM.dradevo._12._468;
import COM.dradevo._140._2030;
import COM.dradevo._142._1938;
import COM.dradevo._23._186;
import COM.dradevo._23._326;
import COM.dradevo._23._350;
import COM.dradevo._23._501;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/*
 * Base class for all internal replication statements.
 *
 */

abstract class BaseRepStatement implements _2030
{

    //
    // Token and serialization methods
    //
    public void setReadContainer( _1938 reader) {}
    /**
     * Each subclass reports token type and parse sense 0 unless it overrides these.
     */
    public short getTokenType() { return 0;}
    public short getParseSense() { return 0;}
    /**
     * Nothing is written or read, so a subclass that keeps no fields of its own needs no
     * serialization code.
     */
    public void writeExternal(ObjectOutput out) throws IOException {}
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {}
    /**
     * The only abstract member; a subclass returns a format id built from its own format number.
     */
    public abstract byte[] getFormatId();

    //
    // Satisfy _2030 interface
    //
    public _501 execute() throws _324 { return null; }
    /**
     * Returns null even when a subclass overrides the no-argument execute, so callers get a result
     * only through the overload the subclass replaces.
     */
    public _501 execute(_186 lcc) throws _324
    { return null; }
    public _350 prepare() { return null; }
    public _350 prepare(_326 spp, boolean opt)
    { return null; }
    public _350 prepareStorable(_326 spp, boolean opt, _468 tcl, Object[] preparedStmtArray)
    { return null; }
    public _350 getPreparedStatement() { return null; }
    public void drop() {}
    public String getSource() { return null; }
    public String getSPSName() { return null; }
    public InputStream getInputStream() { return null; }

    public _326 getNamedParameterSet() { return null; }
    public void setNamedParameterSet(_326 newSet) { }
    /**
     * False, so no savepoint is requested for these statements.
     */
    public boolean needsSavepoint() { return false; }

}
