/*
 * Startup failure type with an optional message and optional cause, each constructor passing its
 * arguments straight to NestedException.
 */
package weblogic.t3.srvr;

import weblogic.utils.NestedException;

class FatalStartupException extends NestedException {
  
  public FatalStartupException(){
    super();
  }
  public FatalStartupException( String msg){
    super(msg);
  }
  public FatalStartupException( Throwable th){
    super(th);
  }
  public FatalStartupException( String msg, Throwable th){
    super(msg, th);
  }
}
