/*
 * Decodes a tagged binary wire format into Java objects, on top of DataInputStream. Most typed
 * reads first call checkSeq, which consumes a type byte and a sequence number and requires both to
 * match the expected code and a running counter. The read then takes a null flag and the value's
 * body. Generic objects go through readObject(Class) to readMeta, readObjectBody and
 * resolveObject. Class codes come from the subclass's abbreviation table, and java.io.Serializable
 * values are handed to a pooled WLObjectInputStream2. reset must be called between messages so the
 * counter restarts at zero and the pooled stream is released.
 */
package weblogic.common.internal;

import com.sun.java.util.collections.ArrayList;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.naming.Binding;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchResult;

import weblogic.common.ParamSet;
import weblogic.common.WLObjectInput;
import weblogic.common.WLSerializable;
import weblogic.rmi.UnmarshalException;
import weblogic.security.acl.UserInfo;
import weblogic.t3.srvr.Address;

public abstract class WLObjectInputStreamBase
extends DataInputStream 
implements WLObjectInput, ExtraInput, ObjectResolver
{
    /**
     * Class entry for Object[], the default array type when no typed entry is given; newArray uses
     * its component type, so these arrays are created as plain Object[].
     */
    private static ClassTableEntry objectArrayClass =
        new ClassTableEntry( (new Object[0]).getClass() );


    /**
     * Sequence number the next checkSeq must read; it rises by one per accepted header and is set
     * back to 0 only by reset.
     */
    private int expectedSeq;
    /**
     * Reusable buffer for byte and ASCII bodies; it grows when needed and never shrinks, so only
     * the first bytestorelen bytes hold the current value.
     */
    private byte[] bytestore = new byte[32];
    /**
     * Number of valid bytes in bytestore from the last body read, or 0 after a null byte array.
     */
    private int bytestorelen = bytestore.length;
    /**
     * Scratch buffer for readInteger, readShorter and readLonger; each one decodes it right away,
     * before the next read overwrites it.
     */
    private byte[] bytebuf = new byte[8];
    private boolean verbose = false;
    protected boolean abbreviate;
    /**
     * Pooled Java serialization stream, created lazily by readObject() and kept until reset
     * returns it to the pool.
     */
    protected WLObjectInputStream2 javaObjectInput;
    private boolean serverSide;
    /**
     * Class name read inline by readMeta for NOT_IN_TABLE when abbreviation is off; readObjectBody
     * reads it back, so readMeta must run first.
     */
    private String tempClassName;


    protected WLObjectInputStreamBase(InputStream is, boolean abbreviate)
    throws IOException
    {
        // The superclass gets null, and init then sets the inherited in field, so all
        // DataInputStream reads go to the given stream.
        super(null);
        init(is, abbreviate);
    }

    /**
     * Also callable by subclasses to rebind this reader to another stream and abbreviation mode
     * without building a new object.
     */
    protected void init(InputStream is, boolean abbreviate)
    {
        in = is;
        this.abbreviate = abbreviate;
    }

   /**
     * @return the string name of the class to instantiate
     */
    public abstract String readAbbrevString()
    throws IOException;

    /**
     * @param num the abbrev number of the class to instantiate
     * @return the class table entry of the class
     */
    public abstract ClassTableEntry lookupClass(short num)
    throws ClassNotFoundException;

    /**
     * @param classname the class to look up
     * @return the abbrev number of the class
     */
    public abstract short lookupClassCode(Class classname)
    ;

    public abstract short addAbbrev(String classname, short classabbrev)
    ;

    /**
     * Read a java.io.Serializable
     * @return a deserialized object that implements java.io.Serializable
     */
    public Object readObject()
    throws IOException, ClassNotFoundException
    {
        // The first Java-serialized value creates the wrapper stream over this one; later values
        // reuse it, so its state carries across objects until reset.
        if(javaObjectInput == null)
        {
            if (verbose) debug("...implements java.io.Serializable; " +
                             "reading from new java stream");
            javaObjectInput = WLObjectInputStream2.getWLObjectInputStream2(this);
        }
        else
        {
            if (verbose) debug("...implements java.io.Serializable; " +
                             "reading from pooled java stream");
        }


        return javaObjectInput.readObject();
    }

    /**
     * If true, emit debug messages
     */
    public void setVerbose(boolean verbose) { this.verbose = verbose; }

    /**
     * Reset the sequence counter and release the pooled java stream.
     */
    public void reset()
    throws IOException
    {
        // The next header read must carry sequence 0.
        expectedSeq = 0;
        if(javaObjectInput!=null) {
          // Releasing and nulling the stream makes the next readObject() fetch a fresh one from
          // the pool.
          WLObjectInputStream2.releaseWLObjectInputStream2(javaObjectInput);
          javaObjectInput = null;
        }
    }

  /**
   * Server side that can serialize remote stubs
   */
    public void setServerSide(boolean serverSide) {
        this.serverSide = serverSide;
    }


   /**
    * @return an appropriate object
    */
    public Object readSerializable(short meta)
    throws IOException, ClassNotFoundException
    {


        Object obj = null;
        try {
            // Any Throwable, whether from instantiating the class or from reading its body, is
            // wrapped in an UnmarshalException carrying the class entry and the cause.
            return readPublicSerializable( (Serializable) lookupClass(meta).newInstance());
        } catch (Throwable t) {
            throw new UnmarshalException(
                new StringBuffer().append("Could not instantiate new instance of [")
                  .append(lookupClass(meta))
                  .append("]\n Either the class is missing from the server classpath, the class does not have a public constructor, or the constructor raised an error; the actual exception was a : ").toString(), t);
        }
    }


   /**
    * @return an appropriate object
    */
    public Object readObjectBody(short meta)
    throws IOException, ClassNotFoundException
    {
        // Dispatches on the class code read by readMeta or found by lookupClassCode. Built-in
        // wrapper types and strings are read raw with no sequence header. Collections, dates and
        // arrays use their own readers, which check their own headers. Listed framework classes go
        // through readSerializable.
        switch(meta) {

        case SerializationConstants.NOT_IN_TABLE:
            // tempClassName must already hold the name that readMeta read inline for this value.
            return readLeftover(new ClassTableEntry(tempClassName));

        case SerializationConstants.bt_Boolean:
            return new Boolean(readBoolean());
        case SerializationConstants.bt_Byte:
            return new Byte(readByte());
        case SerializationConstants.bt_Character:
            return new Character(readChar());
        case SerializationConstants.bt_Double:
            return new Double(readDoubler());
        case SerializationConstants.bt_Float:
            return new Float(readFloater());
        case SerializationConstants.bt_Integer:
            return new Integer(readInteger());
        case SerializationConstants.bt_Long:
            return new Long(readLonger());
        case SerializationConstants.bt_Short:
            return new Short(readShorter());
        case SerializationConstants.bt_String:
            // The body starts with a flag byte; true means a one-byte-per-char ASCII body follows.
            return readStringBody(false /*not Unicode*/);

        case SerializationConstants.bt_StringBuffer:
            return readStringBuffer();
        case SerializationConstants.java_util_BitSet:
            return readBitSet();
        case SerializationConstants.java_util_Date:
            return readDate();
        case SerializationConstants.java_util_Hashtable:
            return readHashtable();
        case SerializationConstants.java_util_Properties:
            return readProperties();
        case SerializationConstants.java_util_Vector:
            return readVector();

        case SerializationConstants.java_sql_Date:
            return readSqlDate();

        case SerializationConstants.java_sql_Time:
            return readSqlTime();

        case SerializationConstants.java_sql_Timestamp:
            return readTimestamp();

        case SerializationConstants.java_math_BigDecimal:
            return readBigDecimal();

        case SerializationConstants.boolean_array:
            return readBooleanArray();
        case SerializationConstants.byte_array:
            return readBytes();
        case SerializationConstants.char_array:
            return readCharArray();
        case SerializationConstants.double_array:
            return readDoubleArray();
        case SerializationConstants.float_array:
            return readFloatArray();
        case SerializationConstants.int_array:
            return readIntArray();
        case SerializationConstants.long_array:
            return readLongArray();
        case SerializationConstants.short_array:
            return readShortArray();

        // arrays of objects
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
            // lookupClass gives the array class itself, and newArray creates the array with its
            // component type.
            return readArrayOfObjects(lookupClass(meta));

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
            return readSerializable(meta);

        case SerializationConstants.com_sun_java_util_collections_ArrayList:
            return readArrayList();

   // JNDI classes
        case SerializationConstants.java_naming_Binding:
            return readBinding();
        case SerializationConstants.java_naming_directory_SearchResult:
            return readSearchResult();

        default:
            {
                ClassTableEntry ce = lookupClass(meta);
                // JVM names of array classes begin with '[', e.g. "[Ljava.lang.String;", so table
                // entries for any other array type are read as object arrays.
                if (ce.getName().charAt(0) == '[') {
                    return readArrayOfObjects(ce);
                }
                // Any other class is instantiated with no arguments and, if Serializable, fills
                // itself from the stream.
                return readLeftover(ce);
            }
        }
    }

   /**
    * @return an appropriate object
    */
    public Object readKnownObjectBody(short meta)
    throws IOException, ClassNotFoundException
    {
        // The case labels match the java.sql.Types values named inline. BIT becomes a Boolean and
        // TINYINT, SMALLINT and INTEGER become an Integer. The other listed types arrive as
        // strings, so a DECIMAL cell comes back as text. No sequence header is read for any of
        // them.
        switch(meta) {
        case /*Types.BIT*/                           -7:
            return new Boolean(readBoolean());
        case /*Types.TINYINT*/                        -6:
        case /*Types.INTEGER*/                        4:
        case /*Types.SMALLINT*/                        5:
            return new Integer(readInteger());
        case /*Types.BIGINT*/                         -5:
        case /*Types.CHAR*/                            1:
        case /*Types.NUMERIC*/                         2:
        case /*Types.DECIMAL*/                         3:
        case /*Types.FLOAT*/                          6:
        case /*Types.REAL*/                            7:
        case /*Types.DOUBLE*/                         8:
        case /*Types.VARCHAR*/                       12:
            return readStringBody(false /*not Unicode*/);

        // Any type outside the list fails here; readRecords sends those columns to readObjectWL
        // instead.
        default:        throw new ClassNotFoundException ("got an odd type (" + meta + ") in readKnownObjectBody");
        }
    }


   /**
    * Read an object of a class that has no special type code.
    * @return an appropriate object
    */
    protected Object readLeftover(ClassTableEntry classinfo)
    throws IOException, ClassNotFoundException
    {
        Object obj = null;
        try {
            // Requires a no-argument constructor; the failure is printed and rethrown as
            // ClassNotFoundException with the cause's text only.
            obj = classinfo.newInstance();
        } catch (Throwable t) {
          t.printStackTrace();
            throw new ClassNotFoundException(
                new StringBuffer().append("Could not instantiate new instance of [")
                .append(classinfo.getName())
                .append("]\n Either the class is missing from classpath, the class does not have a public constructor, or the constructor raised an error; the actual exception was a : ")
                .append(t).toString());
        }
        // A non-Serializable instance is returned as constructed, and no body bytes are consumed
        // for it.
        if (obj instanceof Serializable) {
            obj = readPublicSerializable((Serializable)obj);
        }


        return obj;
    }


    // when we get here, we expect a seq
    private final Object readPublicSerializable(Serializable pob)
    throws IOException, ClassNotFoundException
    {
        // WLSerializable is tested before Externalizable, so a class implementing both is read
        // through WLSerializable.readObject under the SERIALIZABLE header.
        if (pob instanceof WLSerializable) {
            checkSeq(SerializationConstants.SERIALIZABLE);
            ((WLSerializable)pob).readObject(this);

        } else if (pob instanceof Externalizable) {
            //EXTERNALIZATION
            checkSeq(SerializationConstants.EXTERNALIZABLE);
            ((Externalizable)pob).readExternal(this);

        } else {
            // An object that is neither kind cannot be read, because no body format is known for
            // it.
            throw new weblogic.utils.AssertionError("readPublicSerializable called with object of class " +
                             (pob == null ? "null" : pob.getClass().getName()) +
                             ", which does not extend WLSerializable or Externalizable");
        }

        // check for resolve
        Object ret = resolveObject(pob);
        return ret;
    }

   /**
     * Read the "meta" information from the stream e.g. short indicating subtype
     * @return short
     */
    public short readMeta()
    throws IOException, ClassNotFoundException
    {
        // Class codes use a compact form: one byte below 254 is the code itself, as readVeryShort
        // shows.
        short shortclassabbrev = readVeryShort();

        if (abbreviate) {

            // In abbreviation mode an unknown code means the sender has not sent this class
            // before, so its name follows inline and is registered. Later occurrences then carry
            // only the code.
            ClassTableEntry className = lookupClass(shortclassabbrev);
            if (className == null) {
                // Interning lets the class table share one String instance per class name.
                String realName = readAsciiBody().intern();
                addAbbrev(realName, shortclassabbrev);
                if(verbose) debug("...reading new class " + realName + "; " +
                           "abbrev as " + shortclassabbrev);
            }
        }
        else {
            // Without abbreviation only NOT_IN_TABLE carries an inline name; every other code is
            // fixed.
            if(shortclassabbrev==SerializationConstants.NOT_IN_TABLE)
            tempClassName = readAsciiBody();
        }
        return shortclassabbrev;

    }


    /**
     * Passing null makes readObject(Class) take the class code from the stream rather than from a
     * known class.
     */
    public Object readObjectWL()
    throws IOException, ClassNotFoundException
    {
        return readObject(null);
    }


    /**
     * @return String
     */
    public String readAscii()
    throws IOException
    {
        checkSeq(SerializationConstants.ASCIISTRING);
        // Each nullable value is preceded by a flag byte; true means null, and no body follows.
        if(readBoolean()) return null; // null
        return readAsciiBody();
    }

    /**
     * @return Address
     */
    public Address readAddress()
    throws IOException
    {
        checkSeq(SerializationConstants.ADDRESS);
        if(readBoolean()) return null; // null

        // create an object of the correct type
        Address addr = new Address();
        // Address fills its own fields from this stream, so the field order is set by
        // Address.readObject.
        addr.readObject(this);
        return addr;
    }

   /**
     * @return TimeTrace
     */
    public weblogic.common.internal.TimeTrace readTimeTrace()
    throws IOException
    {
        checkSeq(SerializationConstants.TIMETRACE);
        if(readBoolean()) return null; // null

        // create an object of the correct type
        weblogic.common.internal.TimeTrace tt = new weblogic.common.internal.TimeTrace();
        tt.readObject(this);
        return tt;
    }


   /**
     * @return T3User
     */
    public UserInfo readT3User()
    throws IOException, ClassNotFoundException
    {
        // No null flag is read here: after the header the value comes straight from Java
        // serialization and is cast, so a value that is not a UserInfo fails with
        // ClassCastException.
        checkSeq(SerializationConstants.T3USER);

        // create an object of the correct type
        return (UserInfo) readObject();
    }

    /**
     * Read array of records
     */
    // works only if abbreviate option is on.
    public Object [][] readRecords(short [] jdbcTypes)
    throws IOException, ClassNotFoundException
    {
        // Cells of unknown type are read with readObjectWL, which needs class codes from the
        // abbreviation table.
        if (!abbreviate) {
            throw new ClassNotFoundException("Unable to deserialize an array of records with abbreviation off");
        }

        checkSeq(SerializationConstants.RECORDS);

        if(readBoolean()) return null; // null array
        // Both dimensions use readLength's variable-width encoding, and jdbcTypes needs at least
        // as many entries as there are columns.
        int rows = readLength();
        int columns = readLength();

        Object[][] records = new Object[rows][columns];

        for (int r  = 0; r < rows; r++) {
            for (int c= 0; c < columns; c++) {
                // Every cell starts with a null flag, so a null cell takes one byte and has no
                // body.
                if (readBoolean()) { // nil
                    records[r][c] = null;
                }
                else {
                    // These labels are exactly those readKnownObjectBody accepts, so such cells
                    // are read raw; any other column type is read as a full tagged object.
                    switch(jdbcTypes[c]) {
                    case /*Types.TINYINT*/                        -6:
                    case /*Types.SMALLINT*/                        5:
                    case /*Types.INTEGER*/                        4:
                    case /*Types.VARCHAR*/                       12:
                    case /*Types.FLOAT*/                          6:
                    case /*Types.DOUBLE*/                         8:
                    case /*Types.BIT*/                           -7:
                    case /*Types.CHAR*/                            1:
                    case /*Types.NUMERIC*/                         2:
                    case /*Types.DECIMAL*/                         3:
                    case /*Types.REAL*/                            7:
                    case /*Types.BIGINT*/                         -5:
                        records[r][c] = readKnownObjectBody(jdbcTypes[c]);
                        break;
                    default:
                        records[r][c] = readObjectWL();
                        break;
                    }
                }
            }
        }
        return records;
    }

    public StringBuffer readStringBuffer()
    throws IOException
    {
        // The string passes through readString, which checks a STRING header, a null flag and the
        // body.
        return new StringBuffer(readString());
    }

    /**
     * @return String, with raw encoding
     */
    public String readString()
    throws IOException
    {
        return readString(false);
    }

    /**
     * @return String, with byte-swapped characters
     */
    public String readEncodedString()
    throws IOException
    {
        return readString(true);
    }

    /**
     * @return ParamSet
     */
    public ParamSet readParamSet()
    throws IOException
    {
        checkSeq(SerializationConstants.PARAMSET);

        if (readBoolean()) return null;

        // create a ParamSet
        ParamSet ps = new weblogic.common.ParamSet();

        // make the ParamSet read itself in
        ps.readObject(this);

        return ps;
    }


    /**
     * @return java.util.Date
     */
    public Date readDate()
    throws IOException
    {
        // java.util.Date and java.sql.Date share the DATE header; the body is one big-endian long
        // of milliseconds since the epoch.
        checkSeq(SerializationConstants.DATE);
        if(readBoolean()) return null;
        long time = readLonger();
        Date date = new Date(time);
        return date;
    }

    /**
     * @return java.sql.Date
     */
    public java.sql.Date readSqlDate()
    throws IOException
    {
        // Uses the same header and body layout as readDate; only the type built from the long
        // differs.
        checkSeq(SerializationConstants.DATE);
        if(readBoolean()) return null;
        long time = readLonger();
        java.sql.Date date = new java.sql.Date(time);
        return date;
    }

    /**
     * @return java.sql.Time
     */
    public Time readSqlTime()
    throws IOException
    {
        // Same layout as the date readers but under the TIME header.
        checkSeq(SerializationConstants.TIME);
        if(readBoolean()) return null;
        long time = readLonger();
        Time date = new java.sql.Time(time);
        return date;
    }


    public ArrayList readArrayList()
    throws IOException, ClassNotFoundException
    {
        checkSeq(SerializationConstants.ARRAYLIST);
        if(readBoolean()) return null;

        // Each element is a full tagged object with its own sequence header, so a list of n items
        // uses n+1 sequence numbers.
        int size = readLength();
        // The length read from the stream is used as the initial capacity.
        ArrayList arrayList = new ArrayList(size);

        for(int i = 0; i < size; i++) {
            arrayList.add(readObjectWL());
        }
        return arrayList;
    }


    /**
     * @return Vector
     */
    public Vector readVector()
    throws IOException, ClassNotFoundException
    {
        checkSeq(SerializationConstants.VECTOR);
        if(readBoolean()) return null;

        // Same layout as readArrayList: a length, then one tagged object per element.
        int size = readLength();
        Vector vect = new Vector(size);

        for(int i = 0; i < size; i++) {
            vect.addElement(readObjectWL());
        }
        return vect;
    }

    /**
     * @return BitSet
     */
    public BitSet readBitSet()
    throws IOException
    {
        checkSeq(SerializationConstants.BITSET);
        if(readBoolean()) return null;

        // One flag byte per bit, in index order; with size 3 and bytes true,false,true, bits 0 and
        // 2 are set.
        int size = readLength();
        BitSet bitSet = new BitSet(size);

        for(int i = 0; i < size; i++) {
            if (readBoolean()) {
                bitSet.set(i);
            }
            else {
                bitSet.clear(i);
            }
        }
        return bitSet;
    }

    /**
     * @return Hashtable
     */
    public Hashtable readHashtable()
    throws IOException, ClassNotFoundException
    {
        checkSeq(SerializationConstants.HASHTABLE);
        if(readBoolean()) return null;

        int size = readLength();
        // A zero size uses the default capacity constructor.
        Hashtable ht = (size == 0) ? new Hashtable(): new Hashtable(size);

        // Each entry is a key object and then a value object; a repeated key keeps the later
        // value.
        for(int i = 0; i < size; i++) {
            Object key = readObjectWL();
            Object value = readObjectWL();
            ht.put(key, value);
        }
        return ht;
    }

    /**
     * Get a byte[] from the stream.
     * Returns a copy of the received bytes.
     */
    public byte[] readBytes()
    throws IOException
    {
        // bytestore is reused by the next body read, so the caller gets its own exact-length copy.
        if (!readBytesInternal()) return null;

        byte[] cpy = new byte[bytestorelen];
        System.arraycopy(bytestore,0,cpy,0,bytestorelen);

        return cpy;
    };

    /**
     * Read part of message but do not copy into a
     * new byte[] as happens in readBytes(). Returns true if read the body
     * false if null body.
     */
    public boolean readBytesInternal()
    throws IOException
    {
        // Callers that use this directly must read bytestore and bytestorelen before any further
        // read replaces them.
        checkSeq(SerializationConstants.BYTES);
        if (readBoolean()) {
            // The length is zeroed so a null array leaves no stale bytes counted in the shared
            // buffer.
            bytestorelen = 0;
            return false; //null
        }
        readBytesBody();
        return true;
    }

    // when this call is finished, the received byte
    // array is found in bytestore, and the length
    // at bytestorelen
    protected void readBytesBody()
    throws IOException
    {
       // allocate a new bytes
        bytestorelen = readLength();
        // Growth at least doubles the buffer: with capacity 32, a 40-byte body makes it 64 and a
        // 100-byte body makes it 100.
        if (bytestorelen > bytestore.length) {
            bytestore = new byte[Math.max(bytestore.length<<1, bytestorelen)];
        }

        // read some bytes
        this.readFully(bytestore,0,bytestorelen);
    }

    /**
     * Get a boolean[] from the stream
     * @return boolean[]
     */
    public boolean[] readBooleanArray()
    throws IOException
    {
        checkSeq(SerializationConstants.BOOLEANARRAY);
        if(readBoolean()) return null; // null array
        // After the length, each element is one flag byte.
        int len = readLength();
        boolean[] barr = new boolean[len];
        for(int i = 0; i < len; i++) {
            barr[i] = readBoolean();
        }
        return barr;
    }

    /**
     * Get a char[] from the stream
     * @return char[]
     */
    public char[] readCharArray()
    throws IOException
    {
        checkSeq(SerializationConstants.CHARARRAY);
        if(readBoolean()) return null; // null array
        int len = readLength();
        char[] carr = new char[len];
        for(int i = 0; i < len; i++) {
            // Each char is two bytes, read one at a time through DataInputStream.readChar.
            carr[i] = readChar();
        }
        return carr;
    }

    /**
     * Get a double[] from the stream
     * @return double[]
     */
    public double[] readDoubleArray()
    throws IOException
    {
        checkSeq(SerializationConstants.DOUBLEARRAY);
        if(readBoolean()) return null; // null array
        int len = readLength();
        double[] darr = new double[len];

        // read all the bytes
        int pos = 0;
        // All 8*len bytes are read in one call and then decoded, instead of making one stream call
        // per element.
        byte[] bytes = new byte[8 * len];
        readFully(bytes, 0, 8 * len);

        // Each group of 8 bytes is assembled big-endian into long bits, then reinterpreted as a
        // double; bytes 3F F0 00 00 00 00 00 00 give 1.0.
        for (int i = 0; i < len; i++)
            darr[i] = Double.longBitsToDouble(
                (((long)bytes[pos++] & 0xFF) << 56) +
                (((long)bytes[pos++] & 0xFF) << 48) +
                (((long)bytes[pos++] & 0xFF) << 40) +
                (((long)bytes[pos++] & 0xFF) << 32) +
                (((long)bytes[pos++] & 0xFF) << 24) +
                (((long)bytes[pos++] & 0xFF) << 16) +
                (((long)bytes[pos++] & 0xFF) << 8) +
                (((long)bytes[pos++] & 0xFF)));

        return darr;

    }

    /**
     * Get a float[] from the stream
     * @return float[]
     */
    public float[] readFloatArray()
    throws IOException
    {
        checkSeq(SerializationConstants.FLOATARRAY);
        if (readBoolean()) return null; // null array
        int len = readLength();
        float[] farr = new float[len];

        // Four bytes per element, fetched in one readFully.
        byte[] bytes = new byte[len * 4];
        readFully(bytes, 0, 4 * len);

        // inline readfloat for performance

        int pos = 0;
        // Bytes are assembled big-endian into int bits and reinterpreted; 3F 80 00 00 gives 1.0f.
        for (int i = 0; i < len; i++)
            farr[i] = Float.intBitsToFloat(
                        (((bytes[pos++] & 0xFF) << 24) +
                        ((bytes[pos++] & 0xFF) << 16) +
                        ((bytes[pos++] & 0xFF) << 8) +
                        ((bytes[pos++] & 0xFF))));
        return farr;
    }


    /**
     * Get an int[] from the stream
     * @return int[]
     */
    public int[] readIntArray()
    throws IOException
    {
        checkSeq(SerializationConstants.INTARRAY);
        if(readBoolean()) return null; // null array
        int len = readLength();
        int[] iarr = new int[len];

        // read all the bytes
        byte[] bytes = new byte[len * 4];
        // Four bytes per element, read at once and decoded in the loop below.
        readFully(bytes, 0, 4*len);

        // inline readInt for performance
        int pos = 0;

        // Big-endian: bytes 00 00 01 00 give 256, and FF FF FF FF gives -1 through int overflow.
        for(int i = 0; i < len; i++)
            iarr[i] =  (
                   ((bytes[pos++]&0xFF)<<24) +
                   ((bytes[pos++]&0xFF)<<16) +
                   ((bytes[pos++]&0xFF)<<8) +
                   (bytes[pos++]&0xFF));

        return iarr;
    }

    /**
     * Get a short[] from the stream
     * @return short[]
     */
    public short[] readShortArray()
    throws IOException
    {
        checkSeq(SerializationConstants.SHORTARRAY);
        if(readBoolean()) return null; // null array
        int len = readLength();
        short[] sarr = new short[len];

        // read all the bytes
        int pos = 0;
        // Two bytes per element, fetched in one readFully.
        byte[] bytes = new byte[len * 2];
        readFully(bytes, 0, 2 * len);

        // inline readShort
        for(int i = 0; i < len; i++) {
            // The final cast keeps the sign: bytes FF FE form 0xFFFE, which the cast makes -2.
            sarr[i] = (short)(
                ((short)(bytes[pos++]& 0xFF)<<8) +
                (short)(bytes[pos++]& 0xFF));
        }
        return sarr;
    }

    /**
     * Get a long[] from the stream
     * @return long[]
     */
    public long[] readLongArray()
    throws IOException
    {
        checkSeq(SerializationConstants.LONGARRAY);
        if(readBoolean()) return null; // null array
        int len = readLength();
        long[] larr = new long[len];

        // read all the bytes
        int pos = 0;
        // Eight bytes per element, read at once.
        byte[] bytes = new byte[8 * len];
        readFully(bytes, 0, 8 * len);

        // inline readLong for performance
        for(int i = 0; i < len; i++) {
            // Same big-endian assembly as readLonger, applied to each 8-byte group in turn.
            larr[i] = (((long)(bytes[pos++] & 0xFF)<<56) +
               ((long)(bytes[pos++] & 0xFF)<<48) +
               ((long)(bytes[pos++] & 0xFF)<<40) +
               ((long)(bytes[pos++] & 0xFF)<<32) +
               ((long)(bytes[pos++] & 0xFF)<<24) +
               ((long)(bytes[pos++] & 0xFF)<<16) +
               ((long)(bytes[pos++] & 0xFF)<<8)  +
               ((long)(bytes[pos++] & 0xFF)));
        }
        return larr;
    }

    /**
     * @return Properties
     */
    public Properties readProperties()
    throws IOException
    {
        checkSeq(SerializationConstants.PROPERTIES);
        if(readBoolean()) return null;

        // Entries use the same key-then-value tagged layout as readHashtable.
        int size = readLength();
        Properties ht = new Properties();

        // The counter rises only after both reads succeed. A ClassNotFoundException is rethrown as
        // IOException, because this method declares only IOException.
        for(int i = 0; i < size;) {
            try {
                Object key = readObjectWL();
                Object value = readObjectWL();
                ht.put(key, value);
                ++i;
            } catch(ClassNotFoundException cfe) {
                throw new IOException(cfe.toString());
            }
        }
        return ht;
    }

    /**
     * @return Object[]
     */
    public Object[] readArrayOfObjects()
    throws IOException, ClassNotFoundException
    {
        // Elements are read as untyped objects into a plain Object[].
        return readArrayOfObjects(objectArrayClass);
    }

    /**
     * @return Object[]
     */
    public Object[] readArrayOfConsistentObjects()
    throws IOException, ClassNotFoundException
    {
        // Has the same effect as readArrayOfObjects(). Whether elements share a class code is
        // decided by the flag byte in the stream, not by which method is called.
        checkSeq(SerializationConstants.OBJECTARRAY);

        return readArrayOfObjectsNoSeq(objectArrayClass);
    }


     /*****************************************
     * the primitives readers
     ******************************************/

    /**
     * @return the internal representation of a floating point
     */
    public float readFloater() throws IOException {
        // The float's IEEE bits arrive as a big-endian int.
        return Float.intBitsToFloat(readInteger());
    }

    /**
     * @return an int
     */
    public int readInteger() throws IOException {
        // Big-endian: bytes 00 00 01 02 give 258. The long casts are truncated back to int, so FF
        // FF FF FF gives -1.
        readFully(bytebuf,0,4);
        return (int) (
            (long)((bytebuf[0]&0xFF)<<24) +
            (long)((bytebuf[1]&0xFF)<<16) +
            (long)((bytebuf[2]&0xFF)<<8) +
            (long)((bytebuf[3]&0xFF))
            );
    }



    /**
     * @return a short
     */
    public short readShorter() throws IOException {
        // Big-endian two-byte value: 01 02 gives 258, and FF FF gives -1 after the cast.
        readFully(bytebuf,0,2);

        return (short)(
            ((short)(bytebuf[0]&0xFF)<<8) +
            (short)(bytebuf[1]&0xFF)
            );
    }

    /**
     * @return the internal representation of a double
     */
    public double readDoubler() throws IOException {
        // The double's IEEE bits arrive as a big-endian long.
        return Double.longBitsToDouble(readLonger());
    }


    /**
     * @return a long
     */
    public long readLonger() throws IOException {
        // All eight bytes are read into the scratch buffer before being assembled, with the first
        // byte most significant.
        readFully(bytebuf,0,8);
        return (
           ((long)(bytebuf[0]&0xFF)<<56) +
           ((long)(bytebuf[1]&0xFF)<<48) +
           ((long)(bytebuf[2]&0xFF)<<40) +
           ((long)(bytebuf[3]&0xFF)<<32) +
           ((long)(bytebuf[4]&0xFF)<<24) +
           ((long)(bytebuf[5]&0xFF)<<16) +
           ((long)(bytebuf[6]&0xFF)<<8)  +
           ((long)(bytebuf[7]&0xFF))
            );
    }


    /******************************
     * Classes via hardcoded type
     ******************************/
    /**
     * @return an object of type Exception
     */
    public Exception readException()
    throws IOException, ClassNotFoundException
    {
        // Read by Java serialization with no header of its own; a value that is not an Exception
        // fails with ClassCastException.
        return (Exception) readObject();
    }

    /**
     * @return a Timestamp
     */
    public Object readTimestamp()
    throws IOException
    {
        // The body is a millisecond long and then a nanosecond int. setNanos replaces the fraction
        // of a second, so the int gives the full precision below one second.
        checkSeq(SerializationConstants.TIMESTAMP);
        if(readBoolean()) return null;
        long time = readLonger();
        Timestamp date = new Timestamp(time);
        date.setNanos(readInteger());
        return date;
    }

    /**
     * @return a bigdecimal
     */
    public Object readBigDecimal()
    throws IOException
    {
        // readAscii checks its own ASCIISTRING header, so two sequence numbers are consumed per
        // BigDecimal, and the decimal's text form is parsed by BigDecimal.
        checkSeq(SerializationConstants.BIGDECIMAL);

        BigDecimal bigD = new BigDecimal(readAscii());
        return bigD;
    }


/*****************************************
 * JNDI support
 ******************************************/
    /**
     * @return an object of type Binding
     */
    public Object readBinding()
    throws IOException, ClassNotFoundException
    {
        // Field order is name, class name, bound object and relative flag. The strings and the
        // object each carry their own sequence header, while the flag is one raw byte.
        checkSeq(SerializationConstants.BINDING);
        String name = null;
        String className = null;
        Object object = null;
        boolean isRelative = false;

        name = this.readString();
        className = this.readString();
        object = this.readObjectWL();
        isRelative = this.readBoolean();
        Binding bind = new Binding(name, className, object, isRelative);
        return bind;
    }

    /**
     * @return an object of type SearchResult
     */
    public Object readSearchResult()
    throws IOException, ClassNotFoundException
    {
        // Same order as readBinding, with the attributes read as a tagged object between the
        // object and the flag; a value that is not Attributes fails the cast.
        checkSeq(SerializationConstants.SEARCHRESULT);
        String name = null;
        String className = null;
        Object object = null;
        Attributes attrs = null;
        boolean relative = false;

        name = this.readString();
        className = this.readString();
        object = this.readObjectWL();
        attrs = (Attributes)this.readObjectWL();
        relative = this.readBoolean();
        SearchResult value = new SearchResult(name, className, object, attrs, relative);
        return value;
    }

    /**
     * Used where no class is involved; the placeholder name and abbreviation -1 appear only in the
     * mismatch message.
     */
    protected void checkSeq(byte expectedcode) throws IOException
    {
        // we don't have abbrev of class information
        checkSeq(expectedcode,"(not specified)", (short)-1);
    }

    /**
     * Every checked header is a type byte and then a readLength-encoded sequence number. The two
     * must match expectedcode and expectedSeq, or the stream is out of step with the sender.
     */
    protected void checkSeq(byte expectedcode, String className, short shortclassabbrev) throws IOException
    {
        byte type;
        // A read failure on the type byte is reported as EOFException, so callers can treat it as
        // end of stream.
        try { type = readByte(); }
        catch (IOException ioe) { throw new EOFException(ioe.toString());}

        // type code -1 marks a forced end of stream
        if (type == SerializationConstants.FORCED_EOF) {
            // The stream is closed before the exception, so no further reads are attempted on it.
            close();
            throw new EOFException("Forced EOF");
        }


        int readSeq = readLength();
        if (verbose) debug("reading " +
                SerializationConstants.typeCodeString(type) + " seq " + readSeq);
        // On a mismatch, the stack is dumped, the message goes to stderr, and an IOException is
        // thrown with the counter unchanged.
        if (readSeq != expectedSeq || type != expectedcode) {
          Thread.currentThread().dumpStack();
          final String msg =
          "readtype=" + type + " (" + SerializationConstants.typeCodeString(type) + ")" +
          " exptype="  + expectedcode + " (" + SerializationConstants.typeCodeString(expectedcode) + ") " +
          "(read: abbrev=" +shortclassabbrev + " className=" + className + ")\n" +
          // show seq numbers
          "readSeq=" + readSeq + ", expectedSeq=" + expectedSeq;
          System.err.println(msg);
          throw new IOException(msg);
        }
        // Only an accepted header advances the counter, so each message's headers must carry 0, 1,
        // 2 and so on, in read order.
        expectedSeq++;
    }

    // instantiate a class by name through the default class loader
    protected Object newForClass(String className)
    throws Exception
    {
        // Uses Class.forName with this class's loader, so the class must be visible to it and have
        // a public no-argument constructor.
        return Class.forName(className).newInstance();
    }


    protected Object[] newArray(Class element, int size) throws ClassNotFoundException
    {
      // element is the array class, e.g. Object[].class or String[].class, and its component type
      // sets the element type of the new array.
      return (Object[])Array.newInstance(element.getComponentType(), size);
    }

    /**
     * Read an object of unknown type from the stream
     * @param expectedType -- expected Class of the object
     * @return an object whose class is exactly expectedType
     */
    // if expectedType is null, read the typecodes from the stream
    // to figure out class name
    protected Object readObject(Class expectedType)
    throws IOException, ClassNotFoundException
    {
        Object obj = null;

        // Every generic object starts with an OBJECT header and then one descriptor byte, masked
        // to 0..255.
        checkSeq(SerializationConstants.OBJECT);

        int objdesc = readByte() & 0xff;

        if (objdesc == SerializationConstants.OBJECT_IS_NULL) { // null object
            if (verbose) debug("...value: null");
        }
        else if ((objdesc & SerializationConstants.USE_JAVA_SERIALIZATION)!=0) { // Serializable
            // The Java-serialized path is handed to the pooled stream and does not call
            // resolveObject here.
            obj = readObject();
            if (verbose) debug("...value: " + obj +
            " [" + obj.getClass().getName() + "]");
        }
        else {
            // With a known class the code comes from the local table and nothing is read from the
            // stream, so the writer must also have left the class code out.
            short anonabbrev = (expectedType == null) ? readMeta() : lookupClassCode(expectedType);
            obj = readObjectBody(anonabbrev);

            if (verbose)
            {
                    debug("...value: " + obj + " [" + obj.getClass().getName() + "]");
            }
            // check for resolve
            obj = resolveObject(obj);
        }
        if (verbose) {
        String clzname = obj == null ? "null" : obj.getClass().getName();
        debug("finished reading " + clzname);
        }
        return obj;
    }


    protected Object[] readArrayOfObjects(ClassTableEntry component)
    throws IOException, ClassNotFoundException
    {
        checkSeq(SerializationConstants.OBJECTARRAY);
        return readArrayOfObjectsNoSeq(component);
    }

    protected Object[] readArrayOfObjectsNoSeq(ClassTableEntry classinfo)
    throws IOException, ClassNotFoundException
    {
        // A flag byte comes before the length; its OBJECT_IS_NULL bit means no length or elements
        // follow.
        byte isnull = readByte();
        if ((isnull & SerializationConstants.OBJECT_IS_NULL) != 0) // null array
        return null;

        // A consistent array writes the class code only with the first non-null element. Later
        // elements are read with readObject(component), which takes the code from the local table.
        boolean narrowType = (isnull & SerializationConstants.ARRAY_IS_CONSISTENT) != 0;
        int len = readLength();

        Object[] newobj;
        Class component = null;
        try {
             // A NeedClassLoadedException here is reported as ClassNotFoundException with the
             // class name.
             newobj = newArray(classinfo.getClassObj(), len);
        } catch (NeedClassLoadedException ncle) {
             throw new ClassNotFoundException(classinfo.getName());
        }

        for(int i = 0; i < len; i++)
        {
            newobj[i] = readObject(component);
            if (narrowType && newobj[i] != null) {
                // After the first non-null element, component holds that element's class, so later
                // elements are read as that class without a class code.
                component = newobj[i].getClass();
            }
        }
        return newobj;
    }

    // when this is finished, the value is in
    // bytestore, with length bytestorelen
    protected String readAsciiBody()
    throws IOException
    {
        // The body is length-prefixed bytes. The String(byte[],hibyte,offset,count) constructor
        // with hibyte 0 maps each byte to the char of equal value.
        readBytesBody();
        //  know the length; create a new String from the last received bytearray
        return new String(bytestore,0,0,bytestorelen);
    }


    protected String readStringBody(boolean unicode)
    throws IOException
    {
        // The flag byte is always consumed. When it is true and unicode is false the body is
        // ASCII; otherwise it is two bytes per char.
        if(readBoolean() && !unicode) return readAsciiBody(); // this is not unicode

        readBytesBody();
        // The char count is half the byte count, so an odd trailing byte is ignored; 5 bytes give
        // 2 chars.
        char[] chararray = new char[bytestorelen/2];
        if(unicode) {
            int i = 0;
            for(int j=0; j<bytestorelen/2; j++) {
               // Bytes 01 02 form the char 0x0102; the swap call below then transforms each char.
               chararray[j] = (char)(((char)((char)bytestore[i++]<<8))&0xFF00  |  ((char) bytestore[i++]&0xFF));
               chararray[j] = WLObjectOutputStreamBase.swap(chararray[j]);

           }
        }
        else {
            int i = 0;
            for(int j=0; j<bytestorelen/2; j++) {
                // Same big-endian pairing as the unicode branch, with no swap.
                chararray[j] = (char)(((char)((char)bytestore[i++]<<8))&0xFF00  | ((char) bytestore[i++]&0xFF));
            }

        }
        return new String(chararray);
    }

   /**
     * @return String
     */
    private String readString (boolean unicode)
    throws IOException
    {
        // The raw and encoded variants use the same STRING header; only the body decoding differs.
        checkSeq(SerializationConstants.STRING);
        if (readBoolean()) return null; // null string
        return readStringBody(unicode);
    }

    /**
     * Scratch space for the two-byte form in readLength, reused on every call.
     */
    private byte[] readLengthBuf = new byte[2];

    public int readLength() throws IOException {
        // header up to 246 is the length itself, 247 announces a
        // two-byte length, anything else a four-byte length
        int size;

        // Examples: a header of 10 gives 10; 247 followed by 01 00 gives 256; a header of 248 or
        // above gives the four-byte big-endian int that follows.
        int header = read();
        if (header <= 246) {
                size = header;
        }
        else if (header == 247) {
            readFully(readLengthBuf,0,2);

            // Both bytes are masked before combining, so the result is 0..65535 and never
            // negative.
            size =  ((short)(readLengthBuf[0] & 0xFF)<<8) + (short)(readLengthBuf[1] & 0xFF);
        }
        else
        {
            size = readInteger();
        }
        return size;
    }

    private short readVeryShort() throws IOException {
        short size;
        // Class codes: a header below 254 is the code; 254 adds the next byte to 254, giving
        // 254..509; 255 means a big-endian short follows.
        int header = read();
        if (header < 254) {
                size = (short) header;
        }
        else if (header == 254) {
            // For example, 254 followed by 3 gives code 257.
            size = (short) (header + read());
        }
        else
        {
            size = readShorter();
        }
        return size;
    }


    // hook for subclass overrides
    private Replacer replacer;
    /**
     * A replacer, once set, is consulted by every resolveObject call, and null restores identity
     * mapping.
     */
    public void setReplacer(Replacer classSubstituter) {
        replacer = classSubstituter;
    }
    /**
     * Returns the argument unchanged when no replacer is set; with verbose on, a substitution is
     * logged with both class names.
     */
    public Object resolveObject(Object obj) throws IOException {
        Object oldobj = obj;
        if (replacer == null) {
            obj = oldobj;
        } else {
            obj = replacer.resolveObject(obj);
        }
        if (verbose) {
            if (obj != oldobj) {
                debug("...resolve " + oldobj.getClass().getName()
                  + " to " + obj.getClass().getName());
            }
        }
        return obj;
    }


    private final void debug(String msg)
    {
        // Debug output goes to standard output with a fixed prefix and is only printed when
        // verbose is set.
        System.out.println("[WLObjectInputStreamBase] " + msg);
    }
}
