/*
 * Describes one OCI column or bind parameter whose storage lives in native code, reached through
 * the native methods declared here. The constructor hands vectsize and min_bind_size to native
 * initialize, and finalize calls native_finalize, so the native storage follows the object's
 * lifetime. Java wrappers prepare values before the native setters: strings are encoded with
 * jdk_codeset, dates are split into century, year and clock fields, and streams and readers are
 * kept in fields. Each of these Java value wrappers then sets beenCleared to false. Metadata such
 * as position, precision and type comes straight from native getters, while the column name is
 * decoded once and cached.
 */
package weblogic.db.oci;

import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 *  OciColumn encapsulates an OCI column. Its data is held on the
 *  native side and accessed through the native methods below.
 */

public final class OciColumn
{
    // this is allocated on the c_side
    private int coldata32;
    private long coldata64;
    /**
     * Passed to native initialize; the no-argument constructor uses 1.
     */
    private int vectsize = -1;
    /**
     * Stays -1 when either of the two shorter constructors is used.
     */
    protected int paramType = -1;
    /**
     * Encoding for name and value bytes; null means the platform default charset. An unsupported
     * name falls back to the default in name and setName, but makes setValueWithString throw.
     */
    private String jdk_codeset;
    /**
     * Set to false by every Java value wrapper after its native setter returns; no code in this
     * class sets it to true.
     */
    public boolean beenCleared = false;
    /**
     * The source given to the last stream or reader bind, with its kind in input_stream_type;
     * binding one leaves the other field unchanged.
     */
    protected InputStream input_stream;
    protected Reader input_reader;
    public int input_stream_type;
    /**
     * Defaults to 2000 in the shorter constructors and is passed to native initialize.
     */
    private int min_bind_size = 2000;
    boolean isInParm = false;

    /**
     * Name decoded by the first name() call and returned on every later call; setName does not
     * reset it.
     */
    private String namestr;

    /**
     * One entry, default charset, paramType -1 and a minimum bind size of 2000.
     */
    public OciColumn()
    {
        this (1, null, -1, 2000);
    }

    public OciColumn(int vectsize, String jdk_codeset)
    {
        this (vectsize, jdk_codeset, -1, 2000);
    }

    public OciColumn(int vectsize, String jdk_codeset, int paramType, int minBindSize)
    {
        this.vectsize = vectsize;
        this.paramType = paramType;
        this.min_bind_size = minBindSize;
        
        // jdk_codeset is still null while native initialize runs, since it is assigned on the next
        // line.
        initialize(vectsize, min_bind_size);
        this.jdk_codeset = jdk_codeset;
    }
    
    /**
     * Get <code>name</code> as a String.
     *
     */
    public synchronized String name()
    {
         
        // Only the first call reaches native code; synchronized keeps two threads from decoding
        // the name at the same time.
        if (namestr != null) {
            return namestr;
        } else {
            byte bin [] = null;
            if (bin == null) {
                // Native name fills this 2000-byte buffer and returns how many bytes it wrote,
                // which bounds the decode below.
                bin = new byte[2000];
            }
            int len;

            len = name(bin);
            if (jdk_codeset == null) {
                // The deprecated hibyte constructor with hibyte 0 maps each byte straight to a
                // char from 0 to 255 with no charset, so byte 0xE9 becomes U+00E9.
                namestr = new String(bin, 0, 0, len);
                return namestr;
            } else {
                try {                
                    namestr = new String(bin, 0, len, jdk_codeset);
                    return namestr;
                } catch (UnsupportedEncodingException e) {}
                namestr = new String(bin, 0, 0, len);
                return namestr;
                
            }
        }
    }

    public String toString()
    {
        // Each call makes several native calls, plus one more for the name if it is not cached
        // yet.
        return "Position: " + position() + " Name: " + name() + " Type: " + typeString(actualExternalType())
            + " Data Length: " + length() + " Precision: " + precision()
            + " Scale: " + scale()
            + " Null OK: " + nullAllowed();
    }
    
    public String typeString(int type)
    {
        // Codes outside this table, such as 113, give UNKNOWN.
        switch (type) {
            case 1 : 
                return "VARCHAR2";
            case 2 : 
                return "NUMBER";
            case 3 : 
                return "INTEGER";
            case 4 :
                return "FLOAT";
            case 5 :
                return "STRING";
            case 8 :
                return "LONG";
            case 11 :
                return "ROWID";
            case 12 :
                return "DATE";
            case 23 :
                return "RAW";
            case 24 :
                return "LONG RAW";
            case 96 :
                return "CHAR";
            case 105 :
                return "MLSLABEL";
            default :
                return "UNKNOWN";
        }
    }


    public void setName(String name)
    {
        // Unlike setValueWithString, an unsupported jdk_codeset does not fail here; it falls back
        // to the platform default encoding.
        if (jdk_codeset == null) {
            setName(name.getBytes());
            return;
        }
        
        try {
            setName(name.getBytes(jdk_codeset));
        } catch (UnsupportedEncodingException e) {
            setName(name.getBytes());
        }
    }

    public synchronized native void setName(byte[] name);
    public synchronized native void setPosition(int position);
    public synchronized native void setPrecision(int precision);
    public synchronized native void setScale(int scale);
    public synchronized native void setLength(int length);
    public synchronized native void setDbType(int type);
    public synchronized native void setNullOK(int nullable);

    /**
     * value must not be null even when isNull is true, because getBytes is called on it before the
     * native setter runs.
     */
    public void setValueWithString(String value, boolean isNull) throws SQLException
    {
        if (jdk_codeset == null) {
            setValueWithString(value.getBytes(), isNull);
        } else {
            try {
                setValueWithString(value.getBytes(jdk_codeset), isNull);
            } catch (UnsupportedEncodingException e) {
                // Nothing reaches native code in this case, so beenCleared keeps its earlier
                // value.
                throw new SQLException("Invalid Codeset");
            }
        }
        beenCleared = false;
    }

    public void setValueWithInteger(int value, boolean isNull)
    {
        setValueWithInt(value, isNull);
        beenCleared = false;
    }

    public void setValueWithAFloat(float value, boolean isNull)
    {
        setValueWithFloat(value, isNull);
        beenCleared = false;
    }

    public void setValueWithADouble(double value, boolean isNull)
    {
        setValueWithDouble(value, isNull);
        beenCleared = false;
    }

    public void setValueWithByteArray(byte[] value, boolean isNum, boolean isNull)
    {
        setValueWithBytes(value, isNum, isNull);
        beenCleared = false;
    }

    public void setValueWithStream(InputStream input_stream, int length, int useCurrent, int input_stream_type, boolean isNull)
    {
        // Only the length, useCurrent flag and type go to the native setter; the stream object
        // itself is kept in this Java field.
        this.input_stream = input_stream;
        this.input_stream_type = input_stream_type;
        setValueWithStream(length, useCurrent, input_stream_type, isNull);
        beenCleared = false;
    }

    public void setValueWithReader(Reader input_reader, int length, int useCurrent, int input_stream_type, boolean isNull)
    {
        // Same native call as setValueWithStream; only the Java field that receives the source
        // differs.
        this.input_reader = input_reader;
        this.input_stream_type = input_stream_type;
        setValueWithStream(length, useCurrent, input_stream_type, isNull);
        beenCleared = false;
    }

    /*
     * Splits the date into Oracle date fields; a java.sql.Date carries
     * no time part and a java.sql.Time no date part.
     */
    public void setValueWithDate(DateHolder holder, boolean isNull)
    {
        // The holder supplies the value and an optional calendar whose time zone decides the
        // fields.
        Date date = holder.getDate();
        int hasDate = 1;
        int hasTime = 1;
        // For java.sql.Date the hour, minute and second stay 0; for Time the date keeps its
        // defaults of year 70, month 0 and day 1, which is 1 January 1970.
        if (date instanceof java.sql.Date) {
            hasTime = 0;
        }
        if (date instanceof Time) {
            hasDate = 0;
        }
        Calendar cal = holder.getCalendar();
        // Only the time zone is taken from the caller's calendar; a fresh GregorianCalendar is
        // filled, so the caller's calendar is not changed.
        Calendar localCal = cal == null ? null : new GregorianCalendar(cal.getTimeZone());
        int year = 70;
        int month = 0;
        int day = 1;
        int hour = 0;
        int min = 0;
        int sec = 0;
        // Without a calendar the deprecated Date getters are used, which read in the JVM default
        // time zone and give the year as years since 1900.
        if (localCal == null) {
            if (hasDate != 0) {
                try {
                    // An exception from any getter falls back to that field's default instead of
                    // failing the bind.
                    year = date.getYear();
                } catch (Exception e) {
                    year = 70;
                }
                try {
                    month = date.getMonth();
                } catch (Exception e) {
                    month = 0;
                }
                try {
                    day = date.getDate();
                } catch (Exception e) {
                    day = 1;
                }
            }
            if (hasTime != 0) {
                try {
                    hour = date.getHours();
                } catch (Exception e) {
                    hour = 0;
                }
                try {
                    min = date.getMinutes();
                } catch (Exception e) {
                    min = 0;
                }
                try {
                    sec = date.getSeconds();
                } catch (Exception e) {
                    sec = 0;
                }
            }
        } else {
            // setTime receives a plain Date holding the same milliseconds.
            localCal.setTime(new Date(date.getTime()));
            if (hasDate != 0) {
                try {
                    // Subtracting 1900 gives the same years-since-1900 form that getYear returns
                    // in the branch above.
                    year = localCal.get(Calendar.YEAR) - 1900;
                } catch (Exception e) {
                    year = 70;
                }
                try {
                    month = localCal.get(Calendar.MONTH);
                } catch (Exception e) {
                    month = 0;
                }
                try {
                    day = localCal.get(Calendar.DAY_OF_MONTH);
                } catch (Exception e) {
                    day = 1;
                }
            }
            if (hasTime != 0) {
                try {
                    hour = localCal.get(Calendar.HOUR_OF_DAY);
                } catch (Exception e) {
                    hour = 0;
                }
                try {
                    min = localCal.get(Calendar.MINUTE);
                } catch (Exception e) {
                    min = 0;
                }
                try {
                    sec = localCal.get(Calendar.SECOND);
                } catch (Exception e) {
                    sec = 0;
                }
            }
        }
        // Worked example: 2024-03-05 14:07:09 has year 124, so century is 19+1 = 20 and year 24;
        // month 2 becomes 3, day stays 5, and hour, minute and second each go up by one to 15, 8
        // and 10. For 1999 the year 99 gives century 19 and year 99.
        setValueWithDate(19 + year / 100, year % 100, month + 1, day, hour + 1, min + 1, sec + 1, isNull);
        beenCleared = false;
    }

    /* get the column name
     */
    public synchronized native int name(byte[] retval);

    /* column position
     */
    public synchronized native int position();  

    /* column precision
     */
    public synchronized native int precision();  

    /* column iomode
     */
    public synchronized native int iomode();  

    /* column scale
     */
    public synchronized native int scale();  

    /* column length
     */
    public synchronized native int length();  

    /* column overloading
     */
    public synchronized native int overloading();  

    /* column internal type
     */
    public synchronized native int internalType();    

    /* column external type
     */
    public synchronized native int externalType();
    /**
     * toString passes this value, not externalType, to typeString.
     */
    public synchronized native int actualExternalType();

    /* column nullAllowed
     */
    public synchronized native boolean nullAllowed(); 

    /* column level
     */
    public synchronized native int level();

    /* column radix
     */
    public synchronized native int radix();

    /* column hasDefault
     */
    public synchronized native boolean hasDefault(); 

    /*
     * set the int value in column - for input parameters.
     */
    public synchronized native void setValueWithInt(int value, boolean isNull);

    /*
     * set the float value in column - for input parameters.
     */
    public synchronized native void setValueWithFloat(float value, boolean isNull);

    /*
     * set the double value in column - for input parameters
     */
    public synchronized native void setValueWithDouble(double value, boolean isNull);

    /*
     * set the string value in column - for input parameters.
     */
    public synchronized native void setValueWithString(byte[] value, boolean isNull);
    
    /*
     * set the bytes value in column - for input parameters.
     */
    public synchronized native void setValueWithBytes(byte[] value, boolean isNum, boolean isNull);
    
    /*
     * set the Date value in column - for input parameters
     */
    public synchronized native void setValueWithDate(int century, int year, int month, int day, int hour,
                                                     int min, int sec, boolean isNull);

    /*
     * set the InputStream value in column - for input parameters
     */
    public synchronized native void setValueWithStream(int length, int useCurrent, int streamType, boolean isNull);

    /* 
     * Set the Value using the given lob.
     */
    public synchronized native void setValueWithLob(OciLob lob, int type, boolean isNull);

    public synchronized native void allocLobLocator(OciConnection con, int stmttype);
    public synchronized native void deallocLobLocator();

    /**
     * Called only from the constructor.
     */
    private synchronized native void initialize(int vectsize, int min_bind_size);
    /**
     * Called only from finalize, when the garbage collector reclaims the column.
     */
    private synchronized native void native_finalize();

    public void finalize()
    {
        this.native_finalize();
    }
}
