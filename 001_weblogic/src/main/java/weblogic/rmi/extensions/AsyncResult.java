/*
 * Contract for a result value that can be checked for, read, set, dispatched and timed out.
 */
package weblogic.rmi.extensions;

import java.io.IOException;

public interface AsyncResult  {
	
	public boolean hasResults();
	
	public Object getObject() throws Throwable;
	
	public void setResult(Object r) throws IOException;
	
	public void dispatch();
	
	public void setTimeOut(int milli);
}
