package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.t3.srvr.ExecutionContext;

/**
 * Server-side dispatcher for Statement calls of the T3 JDBC driver. It finds the ConnectionEnv
 * and the statement of the message, runs the JDBC call selected by msg.method while holding a
 * lock on the env, and forwards codes 10000 and up to StatementProxy20. Result sets are
 * registered with the env and answered by their id, or "NULL".
 */
public class StatementProxy implements T3Executable, Msg
{
  T3Executable proxy20;

  private static long counter = 1;

  private static synchronized long nextId() {
    return counter++;
  }

  public void initialize() {
    if (proxy20 != null) proxy20.initialize();
  }

  public void destroy() {
    if (proxy20 != null) proxy20.destroy();
  }

  public String executeClassName() {
    return null;
  }

  public Object execute(ExecutionContext ctx, Object inMsg) throws Exception
  {
    StatementMsg msg = (StatementMsg) inMsg;

    if (msg.method >= 10000) {
      if (proxy20 == null)
        proxy20 = new weblogic.jdbc20.common.internal.StatementProxy20();
      return proxy20.execute(ctx, inMsg);
    }

    ConnectionEnv env = (ConnectionEnv) ctx.get(msg.conncontextid);
    if (env == null)
      throw new T3Exception("Missing ConnectionEnv " + msg.conncontextid + " - " +
                            msg.method);
    StatementEnv stmtenv = env.getStatement(msg.stmtcontextid);
    if (stmtenv == null)
      throw new T3Exception("Missing StatementEnv " + msg.stmtcontextid + " - " +
                            msg.method);
    StatementHolder holder = stmtenv.stmt;
    java.sql.Statement jstmt = holder.jstmt;

    synchronized (env) {
      try {
        if (env.isPooled() && msg.method != 100) env.checkIfEnabled();

        if (msg.method >= 430 && msg.method <= 443 || msg.method == 420) {
          set((PreparedStatement) jstmt, msg.method, msg.colpos, msg.setval,
              msg.targetSqlType, msg.scale);
          return "OK";
        }
        if (msg.method >= 629 && msg.method <= 643)
          return get(env, (CallableStatement) jstmt, msg.method, msg.colpos, msg.scale);

        switch (msg.method) {
        case 100:
          env.dropStatement(msg.stmtcontextid);
          jstmt.close();
          return "OK";
        case 110:
          return DriverProxy.getWLSQLFromSQLWarning(jstmt.getWarnings());
        case 111:
          jstmt.clearWarnings();
          return "OK";
        case 203:
          return new Boolean(((CallableStatement) jstmt).wasNull());
        case 401:
          return new Boolean(jstmt.execute(msg.sqlstring));
        case 402:
          return env.processResultSet(jstmt.executeQuery(msg.sqlstring));
        case 403:
          return new Integer(jstmt.executeUpdate(msg.sqlstring));
        case 404:
          prepare(holder, msg);
          return new Boolean(((PreparedStatement) jstmt).execute());
        case 405:
          prepare(holder, msg);
          return env.processResultSet(((PreparedStatement) jstmt).executeQuery());
        case 406:
          prepare(holder, msg);
          return new Integer(((PreparedStatement) jstmt).executeUpdate());
        case 408:
          return new Integer(jstmt.getUpdateCount());
        case 409:
          jstmt.cancel();
          return "OK";
        case 410:
          jstmt.setQueryTimeout(msg.colpos);
          return "OK";
        case 413:
          return new Integer(jstmt.getQueryTimeout());
        case 414:
          jstmt.setMaxRows(msg.colpos);
          return "OK";
        case 415:
          return new Integer(jstmt.getMaxRows());
        case 416:
          return new Integer(jstmt.getMaxFieldSize());
        case 417:
          jstmt.setMaxFieldSize(msg.colpos);
          return "OK";
        case 418:
          jstmt.setCursorName(msg.sqlstring);
          return "OK";
        case 419:
          jstmt.setEscapeProcessing(msg.boolval);
          return "OK";
        case 422:
          ((PreparedStatement) jstmt).clearParameters();
          holder.getparams = null;
          return "OK";
        case 423:
          register((CallableStatement) jstmt, msg.colpos, ((Integer) msg.setval).intValue(), msg.scale);
          return "OK";
        case 424:
          return env.processResultSet(jstmt.getResultSet());
        case 425:
          return jstmt.getMoreResults() ? env.processResultSet(jstmt.getResultSet()) : "NULL";
        case 644: {
          // The output values of every parameter registered with the last execute.
          CallableStatement cs = (CallableStatement) jstmt;
          Object[] gets = holder.getparams;
          for (int i = 0; gets != null && i < gets.length; i++) {
            CachedGetData gd = (CachedGetData) gets[i];
            gd.value = value(cs, gd.paramindex, gd.type, gd.scale);
            gd.wasnull = cs.wasNull();
          }
          StatementMsg reply = new StatementMsg(msg.conncontextid, msg.stmtcontextid);
          reply.cachedgets = gets;
          return reply;
        }
        case 645: {
          if (!(jstmt instanceof Textable))
            throw new SQLException("Statement.executeWriteText() not implemented");
          byte[] data = (byte[]) msg.input;
          return new Integer(((Textable) jstmt).executeWriteText(msg.tablename, msg.columnname,
              (byte[]) msg.textptr, msg.boolval, data, msg.scale, msg.colpos,
              (byte[]) msg.timestamp));
        }
        case 646:
          if (!(jstmt instanceof Textable))
            throw new SQLException("Statement.getTextTimestamp() not implemented");
          return ((Textable) jstmt).getTextTimestamp();
        case 647:
          if (!(jstmt instanceof DBLibCallable))
            throw new SQLException("CallableStatement.setParamName() not implemented");
          ((DBLibCallable) jstmt).setParamName(msg.colpos, (String) msg.setval);
          return "OK";
        case 648:
          if (!(jstmt instanceof Parseable))
            throw new SQLException("Statement.parse() not implemented");
          return new Integer(((Parseable) jstmt).parse(msg.sqlstring));
        case 650:
          jstmt.setFetchSize(((Integer) msg.input).intValue());
          return "OK";
        case 651:
        case 654:
        case 655: {
          // A stream parameter the server pulls from the client: its parameter index and
          // length wait under a new stream id until the stream arrives and is bound.
          String id = "stream-" + nextId();
          env.input_streams.put(id, new int[] {msg.colpos, msg.scale});
          return id;
        }
        case 656:
        case 657:
        case 658: {
          int[] p = (int[]) env.input_streams.remove(msg.sqlstring);
          InputStream in = RemoteInputStreamProxyImpl.take(msg.sqlstring);
          if (p == null || in == null)
            throw new SQLException("No stream " + msg.sqlstring + " to bind");
          PreparedStatement ps = (PreparedStatement) jstmt;
          if (msg.method == 656) ps.setAsciiStream(p[0], in, p[1]);
          else if (msg.method == 657) ps.setUnicodeStream(p[0], in, p[1]);
          else ps.setBinaryStream(p[0], in, p[1]);
          return "OK";
        }
        default:
          throw new T3Exception("Illegal method: " + msg.method);
        }
      } catch (SQLWarning w) {
        throw DriverProxy.getWLSQLFromSQLWarning(w);
      } catch (SQLException e) {
        throw DriverProxy.getWLSQLFromSQLException(e);
      }
    }
  }

  /**
   * Before a prepared execute: the cached parameter settings are applied, and the cached output
   * registrations are registered and kept for the following GETPARAMS.
   */
  private void prepare(StatementHolder holder, StatementMsg msg) throws SQLException
  {
    Object[] sets = msg.cachedsets;
    for (int i = 0; sets != null && i < sets.length; i++) {
      CachedSetData s = (CachedSetData) sets[i];
      set((PreparedStatement) holder.jstmt, s.type, s.column, s.value, s.targetSqlType, s.scale);
    }
    Object[] gets = msg.cachedgets;
    for (int i = 0; gets != null && i < gets.length; i++) {
      CachedGetData g = (CachedGetData) gets[i];
      register((CallableStatement) holder.jstmt, g.paramindex, g.type, g.scale);
    }
    if (gets != null) holder.getparams = gets;
  }

  private static void register(CallableStatement cs, int col, int type, int scale) throws SQLException
  {
    if (type == Types.NUMERIC || type == Types.DECIMAL) cs.registerOutParameter(col, type, scale);
    else cs.registerOutParameter(col, type);
  }

  private static void set(PreparedStatement ps, int method, int col, Object v, int sqlType, int scale)
    throws SQLException
  {
    switch (method) {
    case 420: ps.setNull(col, ((Integer) v).intValue()); break;
    case 430: ps.setBoolean(col, ((Boolean) v).booleanValue()); break;
    case 431: ps.setByte(col, (byte) ((Integer) v).intValue()); break;
    case 432: ps.setShort(col, (short) ((Integer) v).intValue()); break;
    case 433: ps.setInt(col, ((Integer) v).intValue()); break;
    case 434: ps.setLong(col, ((Long) v).longValue()); break;
    case 435: ps.setFloat(col, ((Float) v).floatValue()); break;
    case 436: ps.setDouble(col, ((Double) v).doubleValue()); break;
    case 437: ps.setBigDecimal(col, (BigDecimal) v); break;
    case 438: ps.setBytes(col, (byte[]) v); break;
    case 439: ps.setTime(col, (Time) v); break;
    case 440: ps.setDate(col, (Date) v); break;
    case 441: ps.setTimestamp(col, (Timestamp) v); break;
    case 442: ps.setString(col, (String) v); break;
    case 443:
      if (scale >= 0) ps.setObject(col, v, sqlType, scale);
      else if (sqlType != 0) ps.setObject(col, v, sqlType);
      else ps.setObject(col, v);
      break;
    default:
      throw new SQLException("Illegal set method: " + method);
    }
  }

  /**
   * An output parameter in the form the client's getter for its SQL type expects.
   */
  private static Object value(CallableStatement cs, int col, int type, int scale) throws SQLException
  {
    switch (type) {
    case Types.BIT:           return new Boolean(cs.getBoolean(col));
    case Types.TINYINT:
    case Types.SMALLINT:
    case Types.INTEGER:       return new Integer(cs.getInt(col));
    case Types.BIGINT:        return new Long(cs.getLong(col));
    case Types.REAL:          return new Float(cs.getFloat(col));
    case Types.FLOAT:
    case Types.DOUBLE:        return new Double(cs.getDouble(col));
    case Types.NUMERIC:
    case Types.DECIMAL:       return cs.getBigDecimal(col);
    case Types.BINARY:
    case Types.VARBINARY:
    case Types.LONGVARBINARY: return cs.getBytes(col);
    case Types.DATE:          return cs.getDate(col);
    case Types.TIME:          return cs.getTime(col);
    case Types.TIMESTAMP:     return cs.getTimestamp(col);
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:   return cs.getString(col);
    default:                  return cs.getObject(col);
    }
  }

  private static Object get(ConnectionEnv env, CallableStatement cs, int method, int col, int scale)
    throws SQLException
  {
    switch (method) {
    case 629: {
      ResultSet rs;
      if (cs instanceof OracleCallableStatement)
        rs = ((OracleCallableStatement) cs).getResultSet(col);
      else
        rs = (ResultSet) cs.getObject(col);
      return env.processResultSet(rs);
    }
    case 630: return new Boolean(cs.getBoolean(col));
    case 631: return new Integer(cs.getByte(col));
    case 632: return new Integer(cs.getShort(col));
    case 633: return new Integer(cs.getInt(col));
    case 634: return new Long(cs.getLong(col));
    case 635: return new Float(cs.getFloat(col));
    case 636: return new Double(cs.getDouble(col));
    case 637: return scale >= 0 ? cs.getBigDecimal(col, scale) : cs.getBigDecimal(col);
    case 638: return cs.getBytes(col);
    case 639: return cs.getTime(col);
    case 640: return cs.getDate(col);
    case 641: return cs.getTimestamp(col);
    case 642: return cs.getString(col);
    case 643: return cs.getObject(col);
    default:
      throw new SQLException("Illegal get method: " + method);
    }
  }
}
