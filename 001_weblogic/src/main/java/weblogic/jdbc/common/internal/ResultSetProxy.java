/*
 * Runs a result-set message on the server side against a real JDBC ResultSet. execute finds the
 * connection environment in the execution context by the message's connection id, then finds the
 * result-set holder by its id. Codes from 10000 up go to an extension executor that is loaded on
 * first use. Any other code runs inside a switch while the connection environment is locked. NEXT
 * packs a batch of rows into the message and returns it, using column metadata cached on the
 * holder. The stream getters register an input stream in connenv.streams under a generated id;
 * FETCHBYTES later reads from it and CLOSESTREAM closes it. SQL exceptions are converted through
 * DriverProxy before they reach the caller.
 */
package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.utils.StackTraceUtils;

public class ResultSetProxy implements T3Executable, Msg {

  /**
   * Shared by all instances. nextCounter is synchronized, so concurrent stream registrations get
   * distinct suffixes.
   */
  static long counter = 1;

  private static synchronized long nextCounter() {
    return counter++;
  }
  /**
   * Created the first time a code of 10000 or more arrives and reused after that. initialize and
   * destroy are passed on to it only once it exists.
   */
  T3Executable t3exec;

  // structure of ResultSetProxy.java:
  // One main routine, ResultSetProxy.execute, which switches on the
  // method number and calls the matching ResultSet method. Method
  // numbers from 10000 up are handed to the JDBC 2.0 extension.

  public void initialize() {
    if (t3exec != null) t3exec.initialize();
  }

  public void destroy() {
    if (t3exec != null) t3exec.destroy();
  }

  /**
   * Throws T3Exception when the connection environment or the result set is not found, before any
   * work is done.
   */
  public Object execute(ExecutionContext clientid, Object argument)
                        throws java.lang.Exception {

    ResultSetHolder rsetholder;
    ResultSetMetaDataHolder metaholder;
    ResultSetMetaData jmetadata;
    ResultSet jresultset;
    ConnectionEnv connenv   = null;
    ResultSetMsg inresmsg   = (ResultSetMsg)   argument; // input message

    connenv = (ConnectionEnv)clientid.get(inresmsg.conncontextid);
    if (connenv == null)
      throw new T3Exception("Missing ConnectionEnv " + inresmsg.conncontextid +
                            " - " + ResultSetMsg.getMethodVerb(inresmsg.method));

    ConnectionHolder conn = connenv.conn;
    rsetholder = connenv.getResultSet(inresmsg.resultsetid);
    if (rsetholder == null)
      throw new T3Exception("Missing ResultSet " + inresmsg.resultsetid);

    // Extension codes are forwarded with the whole message before the base result set is touched.
    if (inresmsg.method >= 10000) {
      if (t3exec == null) {
        try {
          // Loads the extension through the class loader that loaded this class. A null loader
          // means the bootstrap loader, so the code falls back to Class.forName.
          ClassLoader loader = classForName("weblogic.jdbc.common.internal.ResultSetProxy").getClassLoader();

          if (loader == null) {
            t3exec = (T3Executable)(Class.forName("weblogic.jdbc20.common.internal.ResultSetProxy20").newInstance());
          } else {
            Class cls = loader.loadClass("weblogic.jdbc20.common.internal.ResultSetProxy20");
            if (cls == null)
              throw new Exception ("Could not load class weblogic.jdbc20.common.internal.ResultSetProxy20");
            else
              t3exec = (T3Executable)(cls.newInstance());
          }
        } catch (Exception ex) {
          // Any failure to load or create the extension is rethrown with the full stack trace as
          // text in the message.
          throw new Exception ("Could not load JDBC20 ResultSetProxy Extension !  " +
                               StackTraceUtils.throwable2StackTrace(ex));
	    }
        if (t3exec == null)
          throw new Exception("Could not instantiate " +
              "weblogic.jdbc20.common.internal.ResultSetProxy20");
      }
      return t3exec.execute(clientid, argument);
    }

    jresultset = rsetholder.jresultset;

    try {
      // Locking connenv runs one operation at a time per connection. A pooled connection also
      // checks before each operation that it is still enabled.
      synchronized (connenv) {
        if (connenv.isPooled())
          connenv.checkIfEnabled();
        switch (inresmsg.method) {
          case 110 :
            return jresultset.getWarnings();
          case 111 :
            jresultset.clearWarnings();
            return "OK";
          case 201 :
            // initialize clears the request fields so the message can serve as the reply. With a
            // buffer size below 1, one next() runs and only morerows goes back, so the client
            // reads each column with separate get calls.
            inresmsg.initialize();
            inresmsg.numrows = 0;
            if (conn.state.rowbuffsize < 1) {
              inresmsg.morerows = jresultset.next();
              return inresmsg;
            } else if (rsetholder.exhausted) {
              return inresmsg;
            } else {
              // The metadata is fetched once and kept on the holder. GETMETADATA can replace it.
              if (rsetholder.metadata == null) {
                rsetholder.metadata = new ResultSetMetaDataHolder();
                rsetholder.metadata.jmetadata = jresultset.getMetaData();
              }
              jmetadata = rsetholder.metadata.jmetadata;
            }
            ;
            inresmsg.numrows = 0;
            // -1 means the column count has not been read yet.
            if (rsetholder.colcnt == -1)
              rsetholder.colcnt = jmetadata.getColumnCount();
            inresmsg.numcols = rsetholder.colcnt;
            // One slot per buffered row. For example, with a buffer of 50 and 12 rows left, slots
            // 0 to 11 are filled, numrows becomes 12, the rest stay null and the holder is marked
            // exhausted.
            Object[][] thempty = new Object[conn.state.rowbuffsize][rsetholder.colcnt];
            // Type codes are read once per result set; JDBC column numbers start at 1, hence i +
            // 1.
            if (rsetholder.cachedtypes == null) {
              rsetholder.cachedtypes = new short[rsetholder.colcnt];
              for (int i = 0; i < rsetholder.colcnt; i++)
                rsetholder.cachedtypes[i] = (short)jmetadata.getColumnType(i +
                    1);
            }
            ;
            inresmsg.col_types = rsetholder.cachedtypes;
            for (int i = 0; i < conn.state.rowbuffsize; i++) {
              inresmsg.morerows = jresultset.next();
              if (!inresmsg.morerows) {
                rsetholder.exhausted = true;
                break;
              }
              Object[] larray = new Object[rsetholder.colcnt];
              for (int j = 0; j < rsetholder.colcnt; j++) {
                // The wire form depends on the column type. BIGINT and the decimal and floating
                // types go as strings, BIT as Boolean, the small integer types as Integer, and
                // anything else through getObject.
                switch (rsetholder.cachedtypes[j]) {
                  case Types.BIGINT :
                  case Types.CHAR :                   // these are treated as string
                  case Types.NUMERIC :
                  case Types.DECIMAL :
                  case Types.FLOAT :
                  case Types.REAL :
                  case Types.DOUBLE :
                  case Types.VARCHAR :
                    larray[j] = jresultset.getString(j + 1);
                    break;
                  case Types.BIT :
                    larray[j] = new Boolean(jresultset.getBoolean(j + 1));
                    break;
                  case Types.TINYINT :                // these are treated as int
                  case Types.INTEGER :
                  case Types.SMALLINT :
                    larray[j] = new Integer(jresultset.getInt(j + 1));
                    break;
                  default :
                    larray[j] = jresultset.getObject(j + 1); // try getting an object
                    break;
                }
                ;
                // Checked after every get, so an SQL NULL is sent as null and not as a default
                // such as 0 or false.
                if (jresultset.wasNull())
                  larray[j] = null;               // set it to null

              }
              ;
              thempty[inresmsg.numrows++] = larray;
            }
            ;
            inresmsg.records = thempty;
            return inresmsg;
          case 257 :
            // An unknown stream id is ignored, and the call still returns "OK".
            if (connenv.streams.containsKey(inresmsg.streamid)) {
              InputStream ins = (InputStream)connenv.streams.get(inresmsg.streamid);
              ins.close();
              connenv.streams.remove(inresmsg.streamid);
            }
            return "OK";
          case 100 :
            // The result set is removed from the environment before it is closed.
            connenv.dropResultSet(inresmsg.resultsetid);
            jresultset.close();
            return "OK";
          case 203 :
            return new Boolean(jresultset.wasNull());
          case 202 :
            // The name is saved before initialize clears columnstr. The code first tries to send
            // every column name so the client can resolve names locally. If reading the metadata
            // throws SQLException, it asks the driver's findColumn instead.
            String colname = inresmsg.columnstr;
            inresmsg.initialize();
            try {
              // Drivers may not implement this call, so we'll catch
              // SQLException and invoke the less efficient, but mandatory
              // implementation.
              ResultSetMetaData colmetadata = jresultset.getMetaData();
              int colcnt = colmetadata.getColumnCount();
              inresmsg.colnames = new String[colcnt];
              for (int i = 0; i < colcnt; i++)
                inresmsg.colnames[i] = colmetadata.getColumnName(i + 1);
              inresmsg.usecolnames = true;
              return inresmsg;
            } catch (SQLException e) {
              inresmsg.findcolval = jresultset.findColumn(colname);
              inresmsg.usecolnames = false;
            }
            return inresmsg;
          case 104 :
            // Replaces any cached metadata, so the next NEXT uses this fresh copy.
            metaholder = new ResultSetMetaDataHolder();
            metaholder.jmetadata = jresultset.getMetaData();
            rsetholder.metadata = metaholder;
            return "OK";
          // Each _INT code passes columnnum and each _STR code passes columnstr. Byte and short
          // values are widened to Integer.
          case 222 :
            return jresultset.getString(inresmsg.columnnum);
          case 223 :
            return jresultset.getString(inresmsg.columnstr);
          case 224 :
            return new Boolean(jresultset.getBoolean(inresmsg.columnnum));
          case 225 :
            return new Boolean(jresultset.getBoolean(inresmsg.columnstr));
          case 226 :
            return new Integer(jresultset.getByte(inresmsg.columnnum));
          case 227 :
            return new Integer(jresultset.getByte(inresmsg.columnstr));
          case 228 :
            return new Integer(jresultset.getShort(inresmsg.columnnum));
          case 229 :
            return new Integer(jresultset.getShort(inresmsg.columnstr));
          case 230 :
            return new Integer(jresultset.getInt(inresmsg.columnnum));
          case 231 :
            return new Integer(jresultset.getInt(inresmsg.columnstr));
          case 232 :
            return new Long(jresultset.getLong(inresmsg.columnnum));
          case 233 :
            return new Long(jresultset.getLong(inresmsg.columnstr));
          case 234 :
            return new Float(jresultset.getFloat(inresmsg.columnnum));
          case 235 :
            return new Float(jresultset.getFloat(inresmsg.columnstr));
          case 236 :
            return new Double(jresultset.getDouble(inresmsg.columnnum));
          case 237 :
            return new Double(jresultset.getDouble(inresmsg.columnstr));
          case 238 :
            // The scale comes from the message, and verb() resets it to -1.
            return jresultset.getBigDecimal(inresmsg.columnnum, inresmsg.scale);
          case 239 :
            return jresultset.getBigDecimal(inresmsg.columnstr, inresmsg.scale);
          case 240 :
            return jresultset.getBytes(inresmsg.columnnum);
          case 241 :
            return jresultset.getBytes(inresmsg.columnstr);
          case 242 :
            return jresultset.getDate(inresmsg.columnnum);
          case 243 :
            return jresultset.getDate(inresmsg.columnstr);
          case 244 :
            return jresultset.getTime(inresmsg.columnnum);
          case 245 :
            return jresultset.getTime(inresmsg.columnstr);
          case 246 :
            return jresultset.getTimestamp(inresmsg.columnnum);
          case 247 :
            return jresultset.getTimestamp(inresmsg.columnstr);
          case 248 :
            return jresultset.getObject(inresmsg.columnnum);
          case 249 :
            return jresultset.getObject(inresmsg.columnstr);
          case 252 :
            return jresultset.getCursorName();
          case 253 :
            {
              // A null stream returns null without registering anything. Otherwise the id is a
              // prefix plus the counter, for example "getAscii-7", and the client passes that id
              // back to FETCHBYTES.
              InputStream jstream = jresultset.getAsciiStream(inresmsg.columnnum);
              if (jstream == null)
                return null;
              String streamid = "getAscii-" + nextCounter();
              connenv.streams.put(streamid, jstream);
              return streamid;
            }
          case 254 :
            {
              InputStream ujstream = jresultset.getUnicodeStream(inresmsg.columnnum);
              if (ujstream == null)
                return null;
              String teststream = "getUnicode-" + nextCounter();
              connenv.streams.put(teststream, ujstream);
              return teststream;
            }
          case 255 :
            {
              InputStream bistream = jresultset.getBinaryStream(inresmsg.columnnum);
              if (bistream == null)
                return null;
              String binarystreamid = "getBinary-" + nextCounter();
              connenv.streams.put(binarystreamid, bistream);
              return binarystreamid;
            }
          case 256 :
            {
              InputStream usestream = (InputStream)connenv.streams.get(inresmsg.streamid);
              if (usestream == null)
                throw new T3Exception("Missing stream " + inresmsg.streamid);
              // The requested byte count arrives in columnnum. read may return fewer bytes: asking
              // for 4096 with 1000 left gives 1000. A later call gets -1, which closes the stream
              // and removes it, and the data object is still returned.
              int numbytes = inresmsg.columnnum;
              T3StreamData streamdata = new T3StreamData();
              streamdata.streambytes = new byte[numbytes];
              streamdata.numbytes = usestream.read(streamdata.streambytes, 0,
                  numbytes);
              if (streamdata.numbytes == -1) {
                usestream.close();
                connenv.streams.remove(inresmsg.streamid);
              }
              ;
              return streamdata;
            }
          default :
            // Codes that match no case, including unassigned ones below 10000, end here.
            throw new T3Exception("Illegal method: " + inresmsg.method);
        }
      } // synchronized
    }
    catch (SQLWarning e)
    {
      // Caught before SQLException because SQLWarning is a subclass of it.
      throw DriverProxy.getWLSQLFromSQLWarning(e);
    }
    catch (SQLException e)
    {
      throw DriverProxy.getWLSQLFromSQLException(e);
    }
  } // execute method

  public String executeClassName() {
    return null;
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the same
   * message.
   */
  static Class classForName (String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException cnlfval) {
      throw new NoClassDefFoundError(cnlfval.getMessage());
    }
  }


}
