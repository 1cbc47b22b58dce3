/*
 * Server-side view of a method request: arguments are read through the input stream superclass
 * over the RemoteRequest, while origin, user and the response stream come from that delegate. The
 * operation id and transaction context are read lazily from the same stream and cached, so the
 * first call to each consumes data at the current stream position.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import javax.transaction.Transaction;

import weblogic.rjvm.RemoteRequest;
import weblogic.rmi.extensions.AbstractInputStream2;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OperationConstants;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.security.acl.internal.AuthenticatedUser;

/**
 * BasicIncomingRequest represents a method request dispatched to the
 * server side.
 */
// REVIEW: fix the safe casts
// REVIEW: resolve MUX/nuke
// REVIEW: user ident prop name,  nuke from RemoteRequest and MUX
// REVIEW: deal with getResponsestream() state and b/w-compatibility

public class BasicIncomingRequest extends AbstractInputStream2 implements IncomingRequest, OperationConstants
{

  RemoteRequest delegate;

  boolean opInited = false;
  boolean txInited = false;

  int operationID = UNINITIALIZED;
  Transaction txContext;

  BasicIncomingRequest(RemoteRequest req)
  {
    super(req);
    delegate = req;
  }

  public Object getOrigin()
  {
    return delegate.getOrigin();
  }

  public AuthenticatedUser getUser()
  {
    return delegate.getUser();
  }

  public RemoteRequest getDelegate()
  {
    return delegate;
  }

  /////////////////////////////////////////////////////////////////////////////////
  // IncomingRequest methods
  /////////////////////////////////////////////////////////////////////////////////

  public int getOperationID() throws IOException
  {
    // The flag is set before readInt, so if the read throws, later calls return UNINITIALIZED
    // rather than reading again.
    if (!opInited)
    {
      opInited = true;
      operationID = readInt();
    }
    return operationID;
  }

  /**
   * Loaded on first use by getTxContext and then reused.
   */
  static Class transactionClass;

  public Transaction getTxContext() throws IOException, ClassNotFoundException
  {
    if (!txInited)
    {
      txInited = true;
      // Cached after the first read, whether the result is a transaction or null.
      txContext = (Transaction) readObject( (transactionClass != null)
                                            ? transactionClass
                                            : (transactionClass = classForName("javax.transaction.Transaction")));
    }
    return txContext;
  }

  public OutgoingResponse getResponseStream()
  {
    // Each call wraps a new BasicOutgoingResponse around the delegate's response stream.
    return new BasicOutgoingResponse(delegate.getResponseStream());
  }

  // =====  Support method ===============================================

  static Class classForName(String cName)
  {
    try
    {
      return Class.forName(cName);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked exception into an Error, so callers need not declare
      // ClassNotFoundException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
