/*
 * Writes Java values to a byte stream in a compact tagged format, falling back to standard Java
 * serialization for ordinary Serializable objects. Most public writers first emit a type tag and a
 * running sequence number through sendSeq, then a null flag, then the value's body. writeObjectWL
 * handles arbitrary objects: it runs them through an optional Replacer, sends a class code and,
 * when needed, a class name through writeMeta, and then dispatches on that code in
 * writeObjectBody. Subclasses supply the class-abbreviation table through lookupAbbrev and
 * addAbbrev. reset restarts the sequence count and releases the embedded Java serialization
 * stream, which is otherwise created once and reused.
 */
package weblogic.common.internal;

import com.sun.java.util.collections.ArrayList;

import java.io.DataOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.BitSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.naming.Binding;
import javax.naming.directory.SearchResult;

import weblogic.common.ParamSet;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.security.acl.UserInfo;
import weblogic.t3.srvr.Address;

/**
 * Extends DataOutputStream, so its own writeByte, writeBoolean, writeChar and write calls go
 * straight to the wrapped stream with no tag or sequence number.
 */
public abstract class WLObjectOutputStreamBase
        extends DataOutputStream
        implements WLObjectOutput, ExtraOutput, ObjectReplacer {

    static final boolean noseq = false;

    /**
     * When true, each step prints a trace line through debug; set through setVerbose.
     */
    private boolean verbose = false;
    /**
     * Running counter stamped after each type tag by sendSeq; it goes back to 0 only in reset.
     */
    private int nextSeq=0;
    /**
     * Scratch buffers for string encoding, kept between calls and grown to at least double their
     * size when a longer string arrives, so repeated writes of short strings allocate nothing.
     */
    private char[] charstore = new char[32];
    private byte[] bytestore = new byte[32];
    /**
     * Eight-byte scratch shared by writeInteger, writeShorter and writeLonger; each fills it
     * completely before its single write call.
     */
    private byte[] bytebuf = new byte[8];

    /**
     * When false, writeMeta never adds classes to the abbreviation table, and
     * writeArrayOfObjectsNoSeq never uses the consistent-array mode.
     */
    protected boolean abbreviate;
    /**
     * Java serialization stream created lazily by writeObject(Object) and reused for every later
     * call until reset releases it.
     */
    protected WLObjectOutputStream2 javaObjectOutput;

    protected static final short SIZE = 100;

    protected int showWrites = 0;

    /**
     * Swaps the second and fourth hex digits of a char and keeps the first and third, so applying
     * it twice restores the value; for example 0x1234 becomes 0x1432. Only the encode path of
     * writeStringBody uses it.
     */
    protected static final char swap(char c) {
        return (char) (
                ((byte)((c & 0xf000) >>> 8) | (byte)(c & 0xf))<<8 & 0xff00
                | ((byte)((c & 0xf00) >>> 8) | (byte)(c & 0xf0)) & 0xff);
    }

    /**
     * The flag chosen here fixes for the stream's lifetime whether new classes receive table
     * codes.
     */
    public WLObjectOutputStreamBase(OutputStream out, boolean abbreviate) throws IOException {
        super(out);
        this.abbreviate = abbreviate;
    }

    /**
     * Call this between independent messages. Afterwards the next sendSeq writes sequence 0, and
     * the next writeObject(Object) obtains a fresh Java stream.
     */
    public void reset() throws IOException {
        nextSeq = 0;
        if (javaObjectOutput != null) {
            WLObjectOutputStream2.releaseWLObjectOutputStream2(javaObjectOutput);
            javaObjectOutput = null;
        }
    }

    public abstract void writeAbbrevString(String s) throws IOException;
    /**
     * Returns -1 for a class that has no code yet; writeMeta and writeSpecial both test for that
     * value.
     */
    protected abstract short lookupAbbrev(Class c);
    /**
     * Registers the class and returns its new code; writeMeta calls it only when abbreviation is
     * on and the class was unknown.
     */
    protected abstract short addAbbrev(Class c);

    /**
     * Writes the object with plain Java serialization and no tag or sequence number of its own;
     * writeSpecial, writeException and writeT3User all route through here.
     */
    public void writeObject(Object ob) throws IOException {
        if (javaObjectOutput == null) {
            if (verbose) {
                debug("...implements java.io.Serializable; " +
                        "embedding in new java stream");
            }
            javaObjectOutput = WLObjectOutputStream2.getWLObjectOutputStream2(this);
        } else {
            if (verbose) {
                debug("...implements java.io.Serializable; " +
                        "embedding in reused java stream");
            }
        }
        // Flushing after each object pushes the Java stream's buffered output into this stream at
        // once, so bytes written afterwards cannot come before it.
        javaObjectOutput.writeObject(ob);
        javaObjectOutput.flush();
    }

    public void setVerbose(boolean b) {
        this.verbose=b;
    }

    /**
     * Exceptions always go through Java serialization, so the reader must expect a Java-serialized
     * object with no type tag ahead of it.
     */
    public void writeException(Exception ex) throws IOException {
        writeObject(ex);
    }

    /**
     * Looks up the class's code and writes it, registering a new class first if needed; the
     * returned code is what writeObjectBody switches on.
     */
    public short writeMeta(Class C) throws IOException {
        short code = lookupAbbrev(C);
        return writeMeta(C, code);
    }

    // returns the abbrev value
    public short writeMeta(Class C, short code) throws IOException {
        // An unknown class is sent as its code followed by its name; with abbreviation on, the
        // next occurrence of that class needs only the code.
        if (code==-1) {
            if (abbreviate) {
                code = addAbbrev(C);
                if (verbose) {
                    debug("...writing new class "+C.getName()+"; abbrev as "+code);
                }
            } else {
                // With abbreviation off, every unknown class is sent as NOT_IN_TABLE plus its full
                // name each time it appears.
                code = SerializationConstants.NOT_IN_TABLE;
            }
            writeVeryShort(code);
            writeAsciiBody(C.getName());
        } else {
            writeVeryShort(code);
        }
        return code;
    }

    /**
     * Marks the end with a FORCED_EOF tag and its own sequence number, then flushes so the peer
     * receives everything written so far.
     */
    public void writeEOF() throws IOException {
        sendSeq(SerializationConstants.FORCED_EOF);
        flush();
    }

    public void writeObjectWL(Object ob) throws IOException {
        writeObject(ob, null, (short)-1);
    }

    // when a class is given (consistent arrays), its abbreviation is reused and no meta data is written
    private void writeObject(Object ob, Class c, short classCode) throws IOException {
        // Every object, null included, uses one sequence number for its OBJECT tag; nested writes
        // inside the body use further numbers.
        sendSeq(SerializationConstants.OBJECT);
        String className = null;
        if (ob == null) {
            writeByte(SerializationConstants.OBJECT_IS_NULL);
            if (verbose) {
                debug("...value: null");
            }
        } else {
            if (verbose) {
                className = ob.getClass().getName();
                debug("...value: "+ob+" ["+className+"]");
            }
            // The replacement object, not the original, decides the class code and the body that
            // gets written.
            Object replaced = replaceObject(ob);
            // A caller-supplied class means a consistent array has already sent this class once,
            // so the class is neither looked up nor sent again.
            boolean newClass = c == null;
            if (newClass) {
                c = replaced.getClass();
                classCode = lookupAbbrev(c);
            }
            // writeSpecial always writes one marker byte first, so the reader can tell a
            // Java-serialized value from a tagged one before any class data.
            if (!writeSpecial(replaced, classCode)) {
                // Class metadata follows the zero marker only for a newly seen class; array
                // elements after the first in consistent mode carry only the marker and the body.
                if (newClass) {
                    writeMeta(c, classCode);
                }
                writeObjectBody(replaced, classCode);
            }
        }
        if (verbose) {
            debug("finished writing "+className);
        }
    }

    /**
     * Handles objects that write themselves: WLSerializable takes precedence over Externalizable
     * when an object implements both, and each kind gets its own tag. Any other object raises an
     * AssertionError.
     */
    private final void writePublicSerializable(Serializable ob) throws IOException {
        if (ob instanceof WLSerializable) {
            sendSeq(SerializationConstants.SERIALIZABLE);
            ((WLSerializable)ob).writeObject(this);
        } else
        if (ob instanceof Externalizable) {
            sendSeq(SerializationConstants.EXTERNALIZABLE);
            ((Externalizable)ob).writeExternal(this);
        } else {
            throw new weblogic.utils.AssertionError("writePublicSerializable was called with "+ob+
                ((ob != null)?(" of class "+ob.getClass().getName()):"")+
                ", which neither implements WLSerializable or Externalizable");
        }
    }

    // false if the object is not serializable and should be treated normally
    // true if the object is serializable and has been written
    protected boolean writeSpecial(Object ob, int classCode) throws IOException {
        // Java serialization applies only to Serializable objects whose code is unknown (-1) or at
        // least ordinary_type and that are neither WLSerializable nor Externalizable; array
        // classes, whose names begin with '[', are excluded so they go through writeObjectBody.
        if ((ob instanceof Serializable) &&
                (classCode==-1 || classCode>=SerializationConstants.ordinary_type) &&
                (!(ob instanceof WLSerializable)) &&
                (!(ob instanceof Externalizable)) &&
                ob.getClass().getName().charAt(0)!='[') {
            // The marker byte goes ahead of the embedded Java stream output, which carries its own
            // class information, so writeMeta is skipped.
            writeByte(SerializationConstants.USE_JAVA_SERIALIZATION);
            writeObject(ob);
            return true;
        } else {
            // A zero marker tells the reader that class metadata, if any, and a tagged body
            // follow.
            writeByte(0);
            return false;
        }
    }

    protected void writeArrayOfObjectsNoSeq(
            Object[] a, boolean useAbbrev) throws IOException {
        // Consistent mode relies on the abbreviation table, so it is turned off whenever the
        // stream does not abbreviate.
        if (!abbreviate) useAbbrev=false;
        int flags = 0;
        if (a == null) {
            flags |= SerializationConstants.OBJECT_IS_NULL;
        }
        if (useAbbrev) {
            flags |= SerializationConstants.ARRAY_IS_CONSISTENT;
        }
        writeByte(flags);
        // A null array is just the flags byte with OBJECT_IS_NULL set: no length and no elements.
        if (a == null) return;
        writeLength(a.length);
        Class currentClass = null;
        short currentAbbrev = -1;
        for (int i = 0; i < a.length; i++) {
            // In consistent mode the first element, and any null elements before the first
            // non-null one, are written with a null class, so their class metadata is sent in
            // full.
            writeObject(a[i], currentClass, currentAbbrev);

            // The class is captured only once, from the first non-null element after replacement;
            // every later element is then written under that class and code without metadata. For
            // {"a","b"} only "a" carries class data.
            if (useAbbrev) {
                if (currentClass == null && a[i] != null) {
                    currentClass = replaceObject(a[i]).getClass();
                    currentAbbrev = lookupAbbrev(currentClass);
                }
            }
        }
    }

    /**
     * Chooses the body encoding from the class code alone, casting to the type that code stands
     * for. Unknown codes fall to the default branch, which accepts Object arrays and self-writing
     * Serializable objects.
     */
    protected void writeObjectBody(Object ob, short classCode) throws IOException {
        try {
            switch (classCode) {
                case SerializationConstants.bt_Boolean:
                    writeBoolean(((Boolean) ob).booleanValue());
                    return;
                case SerializationConstants.bt_Byte:
                    writeByte(((Byte) ob).byteValue());
                    return;
                case SerializationConstants.bt_Character:
                    writeChar(((Character) ob).charValue());
                    return;
                case SerializationConstants.bt_Double:
                    writeDoubler(((Double) ob).doubleValue());
                    return;
                case SerializationConstants.bt_Float:
                    writeFloater(((Float) ob).floatValue());
                    return;
                case SerializationConstants.bt_Integer:
                    writeInteger(((Integer) ob).intValue());
                    return;
                case SerializationConstants.bt_Long:
                    writeLonger(((Long) ob).longValue());
                    return;
                case SerializationConstants.bt_Short:
                    writeShorter(((Short) ob).shortValue());
                    return;
                case SerializationConstants.bt_String:
                    writeStringBody((String) ob, false);
                    return;
                case SerializationConstants.bt_StringBuffer:
                    writeStringBuffer((StringBuffer) ob);
                    return;
                case SerializationConstants.java_util_BitSet:
                    writeBitSet((BitSet) ob);
                    return;
                case SerializationConstants.java_util_Date:
                    writeDate((Date) ob);
                    return;
                case SerializationConstants.java_util_Hashtable:
                    writeHashtable((Hashtable) ob);
                    return;
                case SerializationConstants.java_util_Properties:
                    writeProperties((Properties) ob);
                    return;
                case SerializationConstants.java_util_Vector:
                    writeVector((Vector) ob);
                    return;
                case SerializationConstants.java_sql_Date:
                    writeDate((Date) ob);
                    return;
                case SerializationConstants.java_sql_Time:
                    writeTime((Time) ob);
                    return;
                case SerializationConstants.java_sql_Timestamp:
                    writeTimestamp(ob);
                    return;
                case SerializationConstants.java_math_BigDecimal:
                    writeBigDecimal(ob);
                    return;
                case SerializationConstants.boolean_array:
                    writeBooleanArray((boolean[]) ob);
                    return;
                case SerializationConstants.byte_array:
                    writeBytes((byte[]) ob);
                    return;
                case SerializationConstants.char_array:
                    writeCharArray((char[]) ob);
                    return;
                case SerializationConstants.double_array:
                    writeDoubleArray((double[]) ob);
                    return;
                case SerializationConstants.float_array:
                    writeFloatArray((float[]) ob);
                    return;
                case SerializationConstants.int_array:
                    writeIntArray((int[]) ob);
                    return;
                case SerializationConstants.long_array:
                    writeLongArray((long[]) ob);
                    return;
                case SerializationConstants.short_array:
                    writeShortArray((short[]) ob);
                    return;
                case SerializationConstants.boolean_object_array:
                case SerializationConstants.byte_object_array:
                case SerializationConstants.char_object_array:
                case SerializationConstants.double_object_array:
                case SerializationConstants.float_object_array:
                case SerializationConstants.integer_object_array:
                case SerializationConstants.long_object_array:
                case SerializationConstants.object_array:
                case SerializationConstants.short_object_array:
                case SerializationConstants.string_array:
                case SerializationConstants.stringbuffer_array:
                    writeArrayOfObjects((Object[]) ob);
                    return;
                case SerializationConstants.weblogic_common_ParamSet:
                case SerializationConstants.weblogic_common_ParamValue:
                case SerializationConstants.weblogic_common_internal_AdminMsg:
                case SerializationConstants.weblogic_common_internal_ConfigMsg:
                case SerializationConstants.weblogic_common_internal_LogMsg:
                case SerializationConstants.weblogic_common_internal_TimeTrace:
                case SerializationConstants.weblogic_event_actions_Action:
                case SerializationConstants.weblogic_event_evaluators_Evaluate:
                case SerializationConstants.weblogic_event_t3client_EventMessage:
                case SerializationConstants.weblogic_event_t3client_EventRegistration:
                case SerializationConstants.weblogic_event_t3client_internal_EventMsg:
                case SerializationConstants.weblogic_remote_t3client_internal_T3ServletMsg:
                case SerializationConstants.weblogic_workspace_server_WorkspaceEnumeration:
                case SerializationConstants.weblogic_workspace_t3client_internal_WorkspaceMsg:
                case SerializationConstants.weblogic_t3_srvr_Address:
                case SerializationConstants.weblogic_rmi_t3client_internal_RMIRequestMsg:
                case SerializationConstants.weblogic_rmi_t3client_internal_RemoteObjectReference:
                case SerializationConstants.weblogic_common_T3User:
                case SerializationConstants.weblogic_utils_I18nString:
                case SerializationConstants.weblogic_platform_I18nString11:
                case SerializationConstants.weblogic_common_managedobject_ManagedProperty:
                case SerializationConstants.weblogic_common_managedobject_ManagedPropertyEvent:
                    writePublicSerializable((Serializable) ob);
                    return;
                case SerializationConstants.com_sun_java_util_collections_ArrayList:
                    writeArrayList((ArrayList) ob);
                    return;
                case SerializationConstants.java_naming_Binding:
                    writeBinding((Binding) ob);
                    return;
                case SerializationConstants.java_naming_directory_SearchResult:
                    writeSearchResult((SearchResult) ob);
                    return;
                // Reached for codes outside the built-in set, including those addAbbrev handed out
                // and NOT_IN_TABLE.
                default: {
                    if (ob instanceof Object[]) {
                        writeArrayOfObjects((Object[]) ob);
                    } else if (ob instanceof Serializable) {
                        writePublicSerializable((Serializable) ob);
                    } else {
                        throw new IOException("Class "+ob.getClass().getName()+" with code="+
                            classCode+" does not implement Serializable, Externalizable "+
                            "or WLSerializable");
                    }
                    return;
                }
            }
        } catch (ClassCastException ex) {
            System.err.println("Unexpected ClassCastException for object o="+ob+
                ", o.class="+ob.getClass().getName()+", classCode="+classCode);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Writes a record cell whose JDBC type is known in advance, with no tag or class data.
     * TINYINT, SMALLINT and INTEGER cells must hold Integer objects, and BIT cells must hold
     * Boolean objects.
     */
    protected void writeKnownObjectBody(Object o, short code) throws IOException {
        switch (code) {
            case Types.BIT:
                writeBoolean(((Boolean)o).booleanValue());
                return;
            case Types.TINYINT:
            case Types.INTEGER:
            case Types.SMALLINT:
                writeInteger(((Integer)o).intValue());
                return;
            // These numeric and character types must hold String objects here; a BIGINT holding a
            // Long, for example, would throw ClassCastException.
            case Types.BIGINT:
            case Types.CHAR:
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.FLOAT:
            case Types.REAL:
            case Types.DOUBLE:
            case Types.VARCHAR:
                writeStringBody((String) o, false);
                return;
            default:
                throw new IOException("got an odd type ("+code+
                    ") in writeKnownObjectBody");
        }
    }


    public void writeString(String s) throws IOException {
        writeString(s, false);
    }

    public void writeStringBuffer(StringBuffer s) throws IOException {
        writeString(s.toString(), false);
    }

    public void writeEncodedString(String s) throws IOException {
        writeString(s, true);
    }

    private void writeString(String s, boolean encode) throws IOException {
        sendSeq(SerializationConstants.STRING);
        // The flag is true for null; a null string is written as the tag, sequence number and this
        // boolean alone.
        writeBoolean(s==null);
        if (s!=null) {
            writeStringBody(s, encode);
        }
    }

    // a flag tells whether every char fits in one byte; otherwise (or when encoding)
    // two bytes per char are written
    protected void writeStringBody(String s, boolean encode) throws IOException {
        // The string is copied into the reusable charstore; a 40-char string with a 32-slot buffer
        // grows it to max(64, 40) = 64.
        int len = s.length();
        if (len > charstore.length) {
            charstore = new char[Math.max(charstore.length << 1, len)];
        }
        s.getChars(0, len, charstore, 0);
        boolean ascii = true;
        for (int i=0; i<len; i++) {
            // Every char below 256 counts here as single-byte, so Latin-1 text such as 'é' (0xE9)
            // takes the one-byte path.
            if (charstore[i] >>> 8 != 0) {
                ascii = false;
                break;
            }
        }
        // The flag is written even when encoding forces two bytes per char, so the reader cannot
        // use it alone to pick the width.
        writeBoolean(ascii);
        if (ascii && !encode) {
            writeAsciiBody(s);
            return;
        }
        // Two bytes per char: a 10-char non-Latin-1 string needs 20 bytes of bytestore plus a
        // length prefix.
        int size = 2 * len;
        if (size > bytestore.length) {
            bytestore = new byte[Math.max(bytestore.length << 1, size)];
        }
        int offset = 0;
        for (int i=0; i<len; i++) {
            if (encode) {
                // Swapping in place in the scratch array is harmless, since charstore is refilled
                // from the string on the next call.
                charstore[i] = swap(charstore[i]);
            }
            // Each char is written high byte first.
            bytestore[offset++] = (byte) ((charstore[i] >>> 8) & 0xff);
            bytestore[offset++] = (byte) (charstore[i] & 0xff);
        }
        writeBytesBody(bytestore, size);
    }

    /**
     * Same layout as writeString but always one byte per char, with no width flag.
     */
    public void writeAscii(String ascii) throws IOException {
        sendSeq(SerializationConstants.ASCIISTRING);
        boolean nullIt = ascii==null;
        writeBoolean(nullIt);
        if (!nullIt) {
            writeAsciiBody(ascii);
        }
    }

    /**
     * Writes a length prefix and then one byte per char through String.getBytes(int, int, byte[],
     * int), which keeps only the low eight bits of each char. writeMeta uses this for class names.
     */
    protected void writeAsciiBody(String ascii) throws IOException {
        int size = ascii.length();
        if (size > bytestore.length) {
            bytestore = new byte[Math.max(bytestore.length << 1, size)];
        }
        // Only the first size bytes are valid; bytestore may be longer from an earlier, larger
        // call.
        ascii.getBytes(0, size, bytestore, 0);
        writeBytesBody(bytestore, size);
    }

    /**
     * Tag, null flag, then the address writes its own fields through this stream's methods.
     */
    public void writeAddress(Address t3Address) throws IOException {
        sendSeq(SerializationConstants.ADDRESS);
        boolean n = t3Address==null;
        writeBoolean(n);
        if (!n) {
            t3Address.writeObject(this);
        }
    }

    public void writeTimeTrace(TimeTrace tt) throws IOException {
        sendSeq(SerializationConstants.TIMETRACE);
        boolean n = tt==null;
        writeBoolean(n);
        if (!n) {
            tt.writeObject(this);
        }
    }

    /**
     * The tag and sequence number are followed by Java serialization of the UserInfo, with no
     * separate null flag.
     */
    public void writeT3User(UserInfo userInfo) throws IOException {
        sendSeq(SerializationConstants.T3USER);
        writeObject(userInfo);
    }

    /**
     * Writes a grid as a RECORDS tag, a null flag, then the row and column counts, then each cell
     * row by row. classCode gives one JDBC type per column and must have at least the given number
     * of columns.
     */
    public void writeRecords(Object[][] array, int rows, int columns,
            boolean byColumn, short[] classCode) throws IOException {
        sendSeq(SerializationConstants.RECORDS);
        boolean n = array==null;
        writeBoolean(n);
        if (n) return;
        writeLength(rows);
        writeLength(columns);
          // When byColumn is true the array is indexed array[row][col]; otherwise it is read as
          // array[col][row]. The bytes still come out in row-then-column order.
          if (byColumn)  {
              for(int row=0; row < rows; row++) {
                for(int col=0; col < columns; col++)  {
                      Object o = array[row][col];
                      // Each cell starts with its own null flag, so a null cell adds only one
                      // boolean and no body.
                      if (o==null) {
                          writeBoolean(true);
                      } else {
                          writeBoolean(false);
                          // Known scalar and character types are written as bare bodies. Binary,
                          // date, time and long types, and any code not listed, go through
                          // writeObjectWL with full tagging.
                          switch (classCode[col]) {
                            case Types.BIT:
                            case Types.TINYINT:
                            case Types.SMALLINT:
                            case Types.INTEGER:
                            case Types.BIGINT:
                            case Types.FLOAT:
                            case Types.REAL:
                            case Types.DOUBLE:
                            case Types.NUMERIC:
                            case Types.DECIMAL:
                            case Types.CHAR:
                              case Types.VARCHAR:
                                writeKnownObjectBody(o, classCode[col]);
                                break;
                            case Types.BINARY:
                            case Types.VARBINARY:
                            case Types.DATE:
                            case Types.TIME:
                            case Types.TIMESTAMP:
                            case Types.LONGVARCHAR:
                            case Types.LONGVARBINARY:
                            default:
                                writeObjectWL(o);
                                break;
                      }
                  }
                }
              }
          } else {
              for (int row=0; row < rows; row++) {
                for (int col=0; col < columns; col++) {
                      // The transposed layout expects the outer array to have one entry per
                      // column, each at least as long as rows.
                      Object o = array[col][row];
                      if (o==null) {
                          writeBoolean(true);
                      } else {
                          writeBoolean(false);
                          switch (classCode[col]) {
                            case Types.BIT:
                            case Types.TINYINT:
                            case Types.SMALLINT:
                            case Types.INTEGER:
                            case Types.BIGINT:
                            case Types.FLOAT:
                            case Types.REAL:
                            case Types.DOUBLE:
                            case Types.NUMERIC:
                            case Types.DECIMAL:
                            case Types.CHAR:
                              case Types.VARCHAR:
                                writeKnownObjectBody(o,classCode[col]);
                                break;
                            case Types.BINARY:
                            case Types.VARBINARY:
                            case Types.DATE:
                            case Types.TIME:
                            case Types.TIMESTAMP:
                            case Types.LONGVARCHAR:
                            case Types.LONGVARBINARY:
                            default:
                                writeObjectWL(o);
                                break;
                      }
                  }
                }
              }
          }

    }

    /**
     * The ParamSet writes its own contents through this stream after the tag and null flag.
     */
    public void writeParamSet(ParamSet ps) throws IOException {
        sendSeq(SerializationConstants.PARAMSET);
        writeBoolean(ps==null);
        if (ps!=null) {
            ps.writeObject(this);
        }
    }

    /**
     * Only getTime milliseconds are kept. writeObjectBody also sends java.sql.Date here, under the
     * DATE tag.
     */
    public void writeDate(Date date) throws IOException {
        sendSeq(SerializationConstants.DATE);
        writeBoolean(date==null);
        if (date==null) return;
        writeLonger(date.getTime());
    }

    public void writeTime(Time time) throws IOException {
        sendSeq(SerializationConstants.TIME);
        writeBoolean(time==null);
        if (time==null) return;
        writeLonger(time.getTime());
    }

    /**
     * Writes the size, then each element as a full writeObjectWL record, so elements may be of
     * mixed classes and null.
     */
    public void writeArrayList(ArrayList v) throws IOException {
        sendSeq(SerializationConstants.ARRAYLIST);
        writeBoolean(v==null);
        if (v==null) return;
        int size = v.size();
        writeLength(size);
        for (int i=0; i<size; i++) {
            writeObjectWL(v.get(i));
        }
    }

    public void writeVector(Vector v) throws IOException {
        sendSeq(SerializationConstants.VECTOR);
        writeBoolean(v==null);
        if (v==null) return;
        int size = v.size();
        writeLength(size);
        for (int i=0; i<size; i++) {
            writeObjectWL(v.elementAt(i));
        }
    }

    /**
     * BitSet.size() counts allocated bits, not the highest set bit, so a fresh BitSet with bit 3
     * set writes 64 booleans.
     */
    public void writeBitSet(BitSet bits) throws IOException {
        sendSeq(SerializationConstants.BITSET);
        writeBoolean(bits==null);
        if (bits==null) return;
        int n = bits.size();
        writeLength(n);
        for (int i=0; i<n; i++) {
            writeBoolean(bits.get(i));
        }
    }

    /**
     * Writes the entry count, then each key followed by its value as full object records, in the
     * table's enumeration order.
     */
    public void writeHashtable(Hashtable ht) throws IOException {
        sendSeq(SerializationConstants.HASHTABLE);
        writeBoolean(ht==null);
        if (ht==null) return;
        int n = ht.size();
        writeLength(n);
        for (Enumeration e=ht.keys(); e.hasMoreElements(); ) {
            Object k = e.nextElement();
            writeObjectWL(k);
            writeObjectWL(ht.get(k));
        }
    }

    /**
     * For null a length of 0 is passed along, but only the null flag is actually written.
     */
    public void writeBytes(byte[] a) throws IOException {
        if (a!=null) {
            writeBytes(a, a.length);
        } else {
            writeBytes(a, 0);
        }
    }

    /**
     * Only the first length bytes of the array are sent, after a length prefix.
     */
    public void writeBytes(byte[] a, int length) throws IOException {
        sendSeq(SerializationConstants.BYTES);
        writeBoolean(a==null);
        if (a!=null) {
            writeBytesBody(a, length);
        }
    }

    /**
     * Untagged length plus raw bytes, shared by string, class-name and byte-array writers.
     */
    protected void writeBytesBody(byte[] a, int len) throws IOException {
          writeLength(len);
        write(a, 0, len);
    }

    public void writeBytes(byte[] a, int offset, int len) throws IOException {
        sendSeq(SerializationConstants.BYTES);
        writeBoolean(a==null);
        if (a!=null) {
            writeBytesBody(a, offset, len);
        }
    }
    /**
     * Sends bytes offset to offset+len-1; the prefix records len, not the array size.
     */
    protected void writeBytesBody(byte[] a, int offset, int len) throws IOException {
        writeLength(len);
        write(a, offset, len);
    }

    public void writeBooleanArray(boolean[] a) throws IOException {
        sendSeq(SerializationConstants.BOOLEANARRAY);
        writeBoolean(a==null);
        if (a==null) return;
        int len = a.length;
        writeLength(len);
        for (int i=0; i<len; i++) {
            writeBoolean(a[i]);
        }
    }

    public void writeCharArray(char[] a) throws IOException {
        sendSeq(SerializationConstants.CHARARRAY);
        writeBoolean(a==null);
        if (a==null) return;
        int len = a.length;
        writeLength(len);
        for (int i=0; i<len; i++) {
            writeChar(a[i]);
        }
    }

    /**
     * Each primitive-array writer packs all elements big-endian into one temporary array and
     * issues a single write, rather than one call per element.
     */
    public void writeDoubleArray(double[] array) throws IOException {
        sendSeq(SerializationConstants.DOUBLEARRAY);
        writeBoolean(array==null);
        if (array==null) return;
        final int SIZEOF_DOUBLE = 8;
        int len = array.length;
        writeLength(len);
        byte[] b = new byte[len*SIZEOF_DOUBLE];
        int offset = 0;
        for (int i=0; i<len; i++) {
            // doubleToLongBits maps every NaN to one canonical bit pattern, so NaN payloads are
            // not kept.
            long l = Double.doubleToLongBits(array[i]);
            b[offset++] = (byte) ((l >>> 56) & 0xff);
            b[offset++] = (byte) ((l >>> 48) & 0xff);
            b[offset++] = (byte) ((l >>> 40) & 0xff);
            b[offset++] = (byte) ((l >>> 32) & 0xff);
            b[offset++] = (byte) ((l >>> 24) & 0xff);
            b[offset++] = (byte) ((l >>> 16) & 0xff);
            b[offset++] = (byte) ((l >>> 8) & 0xff);
            b[offset++] = (byte) ((l >>> 0) & 0xff);
        }
        write(b, 0, offset);
    }

    public void writeFloatArray(float[] array) throws IOException {
        sendSeq(SerializationConstants.FLOATARRAY);
        writeBoolean(array==null);
        if (array==null) return;
        final int SIZEOF_FLOAT = 4;
        int len = array.length;
        writeLength(len);
        byte[] b = new byte[len*SIZEOF_FLOAT];
        int offset = 0;
        for (int i=0; i<len; i++) {
            int idx = Float.floatToIntBits(array[i]);
            b[offset++] = (byte) ((idx >>> 24) & 0xff);
            b[offset++] = (byte) ((idx >>> 16) & 0xff);
            b[offset++] = (byte) ((idx >>> 8) & 0xff);
            b[offset++] = (byte) ((idx >>> 0) & 0xff);
        }
        write(b, 0, offset);
    }

    /**
     * Four bytes per int, high byte first; {1, 256} becomes 00 00 00 01 00 00 01 00.
     */
    public void writeIntArray(int[] array) throws IOException {
        sendSeq(SerializationConstants.INTARRAY);
        writeBoolean(array==null);
        if (array==null) return;
        final int SIZEOF_INT = 4;
        int len = array.length;
        writeLength(len);
        byte[] b = new byte[len*SIZEOF_INT];
        int offset = 0;
        for (int i=0; i<len; i++) {
            int idx = array[i];
            b[offset++] = (byte) ((idx >>> 24) & 0xff);
            b[offset++] = (byte) ((idx >>> 16) & 0xff);
            b[offset++] = (byte) ((idx >>> 8) & 0xff);
            b[offset++] = (byte) ((idx >>> 0) & 0xff);
        }
        write(b, 0, offset);
    }

    public void writeShortArray(short[] array) throws IOException {
        sendSeq(SerializationConstants.SHORTARRAY);
        writeBoolean(array==null);
        if (array==null) return;
        final int SIZEOF_SHORT = 2;
        int len = array.length;
        writeLength(len);
        byte[] b = new byte[len*SIZEOF_SHORT];
        int offset = 0;
        for (int i=0; i<len; i++) {
            short s = array[i];
            b[offset++] = (byte) ((s >>> 8) & 0xff);
            b[offset++] = (byte) ((s >>> 0) & 0xff);
        }
        write(b, 0, offset);
    }

    public void writeLongArray(long[] array) throws IOException {
        sendSeq(SerializationConstants.LONGARRAY);
        writeBoolean(array==null);
        if (array==null) return;
        final int SIZEOF_LONG = 8;
        int len = array.length;
        writeLength(len);
        byte[] b = new byte[len*SIZEOF_LONG];
        int offset = 0;
        for (int i=0; i<len; i++) {
            long l = array[i];
            b[offset++] = (byte) ((l >>> 56) & 0xff);
            b[offset++] = (byte) ((l >>> 48) & 0xff);
            b[offset++] = (byte) ((l >>> 40) & 0xff);
            b[offset++] = (byte) ((l >>> 32) & 0xff);
            b[offset++] = (byte) ((l >>> 24) & 0xff);
            b[offset++] = (byte) ((l >>> 16) & 0xff);
            b[offset++] = (byte) ((l >>> 8) & 0xff);
            b[offset++] = (byte) ((l >>> 0) & 0xff);
        }
        write(b, 0, offset);
    }

    public void writeProperties(Properties p) throws IOException {
        sendSeq(SerializationConstants.PROPERTIES);
        writeBoolean(p==null);
        if (p==null) return;
        int n = p.size();
        writeLength(n);
        for (Enumeration e=p.keys(); e.hasMoreElements(); ) {
            Object k = e.nextElement();
            writeObjectWL(k);
            writeObjectWL(p.get(k));
        }
    }

    /**
     * The value travels as its toString text; writeAscii adds its own ASCIISTRING tag, so two
     * sequence numbers are used.
     */
    public void writeBigDecimal(Object ob) throws IOException {
        sendSeq(SerializationConstants.BIGDECIMAL);
        writeAscii(ob.toString());
    }

    /**
     * Elements are written one by one with full class metadata, whatever abbreviation mode is set.
     */
    public void writeArrayOfObjects(Object[] a) throws IOException {
        sendSeq(SerializationConstants.OBJECTARRAY);
        writeArrayOfObjectsNoSeq(a, false);
    }

    /**
     * Requests consistent mode, which sends class metadata only for the first non-null element; it
     * only takes effect on an abbreviating stream.
     */
    public void writeArrayOfConsistentObjects(Object[] a) throws IOException {
        sendSeq(SerializationConstants.OBJECTARRAY);
        writeArrayOfObjectsNoSeq(a, true);
    }

    /**
     * Field order is name, class name, bound object, relative flag; the reader must follow the
     * same order.
     */
    public void writeBinding(Binding b) throws IOException {
        sendSeq(SerializationConstants.BINDING);
        writeString(b.getName());
        writeString(b.getClassName());
        writeObjectWL(b.getObject());
        writeBoolean(b.isRelative());
    }

    /**
     * Same as writeBinding with the attributes object written between the object and the relative
     * flag.
     */
    public void writeSearchResult(SearchResult b) throws IOException {
        sendSeq(SerializationConstants.SEARCHRESULT);
        writeString(b.getName());
        writeString(b.getClassName());
        writeObjectWL(b.getObject());
        writeObjectWL(b.getAttributes());
        writeBoolean(b.isRelative());
    }

    /**
     * Stored as the four IEEE 754 bytes from floatToIntBits, high byte first.
     */
    public void writeFloater(float f) throws IOException {
        int i = Float.floatToIntBits(f);
        writeInteger(i);
    }
    /**
     * Big-endian: 0x01020304 is written as 01 02 03 04.
     */
    public void writeInteger(int i) throws IOException {
        bytebuf[0] = (byte) ((i >>> 24) & 0xff);
        bytebuf[1] = (byte) ((i >>> 16) & 0xff);
        bytebuf[2] = (byte) ((i >>> 8) & 0xff);
        bytebuf[3] = (byte) (i & 0xff);
        write(bytebuf, 0, 4);
    }

    public void writeShorter(short s) throws IOException {
        bytebuf[0] = (byte) ((s >>> 8) & 0xff);
        bytebuf[1] = (byte) (s & 0xff);
        write(bytebuf, 0, 2);
    }

    /**
     * Stored as the eight bytes from doubleToLongBits, high byte first.
     */
    public void writeDoubler(double d) throws IOException {
        long l = Double.doubleToLongBits(d);
        writeLonger(l);
    }
    public void writeLonger(long l) throws IOException {
        bytebuf[0] = (byte) ((l >>> 56) & 0xff);
        bytebuf[1] = (byte) ((l >>> 48) & 0xff);
        bytebuf[2] = (byte) ((l >>> 40) & 0xff);
        bytebuf[3] = (byte) ((l >>> 32) & 0xff);
        bytebuf[4] = (byte) ((l >>> 24) & 0xff);
        bytebuf[5] = (byte) ((l >>> 16) & 0xff);
        bytebuf[6] = (byte) ((l >>> 8) & 0xff);
        bytebuf[7] = (byte) (l & 0xff);
        write(bytebuf, 0, 8);
    }


    /**
     * The header of each tagged value is the type byte followed by the sequence number in
     * writeLength form; seq 300 is sent as 0xf7 01 2c.
     */
    protected void sendSeq(byte typ) throws IOException {
        if (verbose) debug("writing "+SerializationConstants.typeCodeString(typ)+" seq "+nextSeq);
        writeByte(typ);
        writeLength(nextSeq);
        nextSeq++;
    }

    /**
     * Compact class-code form: 0..253 takes one byte; 254..509 takes 0xfe plus s-254 (300 becomes
     * fe 2e); anything else, negatives included, takes 0xff plus two big-endian bytes.
     */
    private void writeVeryShort(short s) throws IOException {
        if (s>=0 && s<=253) {
        writeByte(s);
        } else
        if (s>=0 && s <= 509) {
            writeByte(0xfe);
            writeByte((byte) (s-0xfe));
        } else {
            writeByte(0xff);
            writeShorter(s);
        }
    }

    private byte[] writeLengthBuf = new byte[2];
    /**
     * Variable-length int: 0..246 takes one byte; 247..65534 takes 0xf7 plus two bytes (1000
     * becomes f7 03 e8); 65535 and above, or a negative value, takes 0xf8 plus four bytes.
     */
    public void writeLength(int i) throws IOException {
        if (i>=0) {
            if (i<=246) {
                writeByte((byte) i);
            } else
            if (i<0xffff) {
                writeByte((byte) 0xf7);
                writeLengthBuf[0] = (byte) ((i >>> 8) & 0xff);
                writeLengthBuf[1] = (byte) (i & 0xff);
                write(writeLengthBuf, 0, 2);
            } else {
                writeByte((byte) 0xf8);
                writeInteger(i);
            }
        } else {
            writeByte((byte) 0xf8);
            writeInteger(i);
        }
    }

    /**
     * Stores the milliseconds and then getNanos as a separate int, so sub-millisecond precision is
     * kept.
     */
    public void writeTimestamp(Object ob) throws IOException {
        sendSeq(SerializationConstants.TIMESTAMP);
        boolean n = ob==null;
        writeBoolean(n);
        if (n) return;
        Timestamp t = (Timestamp) ob;
        writeLonger(t.getTime());
        writeInteger(t.getNanos());
    }

    private Replacer replacer;
    /**
     * Set before writing; writeObject(Object, Class, short) and consistent arrays both consult it
     * for each non-null object.
     */
    public void setReplacer(Replacer replacer) {
        this.replacer = replacer;
    }
    /**
     * Without a replacer the object is returned unchanged; the verbose trace compares references,
     * so an equal but distinct replacement is still logged.
     */
    public Object replaceObject(Object o) throws IOException {
        Object newObject = replacer == null ? o : replacer.replaceObject(o);
        if (verbose && newObject != o) {
            debug("...replace "+ o.getClass().getName() + " with " + newObject.getClass().getName());
        }
        return newObject;
    }

    /**
     * Trace output goes to standard out with a class-name prefix and is only called when verbose
     * is set.
     */
    private final void debug(String message) {
        System.out.println("[WLObjectOutputStreamBase] " + message);
    }
}
