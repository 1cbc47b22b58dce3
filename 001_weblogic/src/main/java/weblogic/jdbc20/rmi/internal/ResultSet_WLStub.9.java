package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * Client-side stub for the remote ResultSet. Every call sends one request and blocks in
 * sendReceive until the reply arrives. Failures surface only as SQLException or as unchecked
 * exceptions, because the interface methods declare nothing else.
 */
public class ResultSet_WLStub extends Stub implements ResultSet, Remote, Externalizable {
/**
 * Each stub method passes its own Method field together with the matching number to getRequest.
 * Keep the field suffix and the number paired, or the call goes out tagged as a different method.
 */
private static Method $method_15;
private static Method $method_113;
private static Method $method_114;
private static Method $method_115;
private static Method $method_116;
private static Method $method_117;
private static Method $method_118;
private static Method $method_119;
private static Method $method_120;
private static Method $method_121;
private static Method $method_122;
private static Method $method_123;
private static Method $method_124;
private static Method $method_125;
private static Method $method_126;
private static Method $method_127;
private static Method $method_128;
private static Method $method_129;
private static Method $method_130;
private static Method $method_131;
/**
 * Class objects used as the declared type for writeObject. They are resolved by name on first use
 * and cached here. Two threads racing only repeat the lookup and store an equal value.
 */
static Class class$java$lang$Object;
static Class class$java$sql$Time;
static Class class$java$sql$Timestamp;
/**
 * Sends the column index and the new value. Nothing is read back, so success means only that
 * sendReceive returned without throwing.
 */
public void updateInt(int arg0, int arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
// 113 goes with $method_113. Changing either one alone mislabels the request.
_request = ror.getRequest($method_113, 113);
try {
// Arguments are written in declaration order, index first and then value. The peer reads them back
// in this same order and with these same types, so reordering or retyping a write corrupts the
// call.
_request.writeInt(arg0);
_request.writeInt(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
// Send failures are not wrapped as marshalling errors. They go straight to the catch below. The
// returned stream is ignored because this call has no result.
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * Same as the index form, but the column is sent as a String name. The name goes first, then the
 * value.
 */
public void updateInt(String arg0, int arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_114, 114);
try {
_request.writeString(arg0);
_request.writeInt(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
public void updateLong(int arg0, long arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_115, 115);
try {
_request.writeInt(arg0);
_request.writeLong(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
public void updateLong(String arg0, long arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_116, 116);
try {
_request.writeString(arg0);
_request.writeLong(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * Only the column is sent. There is no value argument, so the request carries a single field.
 */
public void updateNull(int arg0)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_117, 117);
try {
_request.writeInt(arg0);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * Column-name form. A single String is the whole request body.
 */
public void updateNull(String arg0)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_118, 118);
try {
_request.writeString(arg0);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * The value is written with Object as its declared type. Whatever runtime type arg1 has is left to
 * writeObject to encode.
 */
public void updateObject(int arg0, Object arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_119, 119);
try {
_request.writeInt(arg0);
_request.writeObject(arg1, (class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * The trailing int is written after the object. The peer must read it third, after the object is
 * fully decoded.
 */
public void updateObject(int arg0, Object arg1, int arg2)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_120, 120);
try {
_request.writeInt(arg0);
_request.writeObject(arg1, (class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))));
_request.writeInt(arg2);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
public void updateObject(String arg0, Object arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_121, 121);
try {
_request.writeString(arg0);
_request.writeObject(arg1, (class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * Name, object, int: the same layout as the index form, with a String in the first slot.
 */
public void updateObject(String arg0, Object arg1, int arg2)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_122, 122);
try {
_request.writeString(arg0);
_request.writeObject(arg1, (class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))));
_request.writeInt(arg2);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * No arguments. The message on the catch below is shared wording, and the only thing that can fail
 * here is obtaining the request.
 */
public void updateRow()
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_123, 123);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * The value is written as a short, so it occupies short width on the wire rather than being
 * widened to int.
 */
public void updateShort(int arg0, short arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_124, 124);
try {
_request.writeInt(arg0);
_request.writeShort(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
public void updateShort(String arg0, short arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_125, 125);
try {
_request.writeString(arg0);
_request.writeShort(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
public void updateString(int arg0, String arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_126, 126);
try {
_request.writeInt(arg0);
_request.writeString(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
public void updateString(String arg0, String arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_127, 127);
try {
_request.writeString(arg0);
_request.writeString(arg1);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * Time is written with java.sql.Time as its declared type, not Object. The peer must decode it as
 * that type.
 */
public void updateTime(int arg0, Time arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_128, 128);
try {
_request.writeInt(arg0);
_request.writeObject(arg1, (class$java$sql$Time != null ? class$java$sql$Time : (class$java$sql$Time = class$("java.sql.Time"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
public void updateTime(String arg0, Time arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_129, 129);
try {
_request.writeString(arg0);
_request.writeObject(arg1, (class$java$sql$Time != null ? class$java$sql$Time : (class$java$sql$Time = class$("java.sql.Time"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * Same as updateTime, but the declared type is java.sql.Timestamp.
 */
public void updateTimestamp(int arg0, Timestamp arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_130, 130);
try {
_request.writeInt(arg0);
_request.writeObject(arg1, (class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
public void updateTimestamp(String arg0, Timestamp arg1)
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_131, 131);
try {
_request.writeString(arg0);
_request.writeObject(arg1, (class$java$sql$Timestamp != null ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp"))));
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _iex) {
throw new MarshalException("error marshalling arguments", _iex);
}
_request.sendReceive();
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
/**
 * This is the only method shown that reads a reply. It uses number 15, not the 113–131 range of
 * the update calls.
 */
public boolean wasNull()
  throws SQLException
 {
Request _request = null;
try {
try {
_request = ror.getRequest($method_15, 15);
} catch (RemoteException _rex) {
throw _rex;
} catch (IOException _ioe) {
throw new MarshalException("error marshalling arguments", _ioe);
}
// Unlike the void methods, the reply stream is kept here because the result is read from it.
WRMIInputStream _inputStream = _request.sendReceive();
try {
return _inputStream.readBoolean();
} catch (IOException _ioe) {
// A failure reading the reply is reported as UnmarshalException, which keeps it distinct from
// argument-writing failures. Being outside SQLException, it is then wrapped by the catch below
// unless it is unchecked.
throw new UnmarshalException("Unmarshalling return", _ioe);
}
} catch (Throwable t) {
if (t instanceof Error) throw (Error)t;
else if (t instanceof RuntimeException) throw (RuntimeException)t;
else if (t instanceof SQLException) throw (SQLException)t;
throw new RemoteRuntimeException("Undeclared checked exception", t);
}
}
}
