package weblogic.rmi.extensions;

/**
 * A basic implementation of the response interface.  Most users will be comfortable
 * with this.  It is only here to encapsulate the underlying rjvm objects
 */
public class BasicResponse implements Response { 

  weblogic.rjvm.Response delegate;

  public BasicResponse(weblogic.rjvm.Response delegate) {
    this.delegate = delegate;
  }

  public Throwable getThrowable() { 
    return delegate.getThrowable();
  }

  public WRMIInputStream getMsg() {
    // Each call wraps the delegate's message in a new BasicInputStream.
    return new BasicInputStream(delegate.getMsg());
  }
}
