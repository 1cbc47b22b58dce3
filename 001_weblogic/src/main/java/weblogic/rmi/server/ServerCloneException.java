/*
 * Clone failure that can carry a nested exception, which is added to the message when present.
 */
package weblogic.rmi.server;

public class ServerCloneException extends CloneNotSupportedException {

  	public Exception detail;

  	public ServerCloneException() {
    	super();
  	}  

  	public ServerCloneException(String s) {
    	super(s);
  	}  

  	public ServerCloneException(String s, Exception ex) {
    	super(s);
    	this.detail = ex;
  	}  

  	/**
  	 * When detail is set, the result is the base message, then a newline and a tab, then detail's
  	 * toString.
  	 */
  	public String getMessage() {
    	if (detail == null)
      		return super.getMessage();
    	else
      		return super.getMessage() + "; nested exception is: \n\t" +
        		detail.toString();
  	}
}
