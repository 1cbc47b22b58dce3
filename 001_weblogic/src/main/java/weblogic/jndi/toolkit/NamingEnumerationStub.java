/*
 * Client-side naming enumeration that receives its elements in batches through its parent stub and
 * reports failures as NamingException. The no-argument constructor captures the calling thread's
 * environment. Each batch fetch pushes that environment onto the thread's storage for the length
 * of the fetch and pops it afterwards, so remote batch calls run under the environment in force
 * when the stub was built.
 */
package weblogic.jndi.toolkit;

import java.io.Externalizable;
import java.util.Enumeration;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import weblogic.common.internal.ThreadStorage;
import weblogic.jndi.Environment;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.enumerations.BatchingEnumerationStub;

public class NamingEnumerationStub extends BatchingEnumerationStub
  implements NamingEnumeration, Externalizable
{

	/**
	 * Transient, so it is not part of the externalized form; the no-argument constructor takes it
	 * from the current thread, while the anchor constructor leaves it null.
	 */
	private transient Environment env;  
 

  public NamingEnumerationStub(Object anchor)
  {
    super(anchor);
  }


  public void close() 
    throws NamingException 
  {
  }


  public boolean hasMore() 
    throws NamingException
  {
    try {
      return hasMoreElements();
    } catch (NestedRuntimeException ex) {
      // The nested cause, not its runtime wrapper, is what gets mapped to a naming exception.
      throw ExceptionTranslator.toNamingException(ex.getNestedException());
    }
  }


  public Object next() 
    throws NamingException 
  {
    try {
      return nextElement();
    } catch (RemoteRuntimeException ex) {
	  // A remote runtime failure is translated as a whole, while other nested runtime failures are
	  // translated by their cause.
	  throw ExceptionTranslator.toNamingException(ex);
	} catch (NestedRuntimeException ex) {
      throw ExceptionTranslator.toNamingException(ex.getNestedException());
    }
  }


  // fetches the next batch with the stub's saved environment pushed
  // onto the current thread, if there is one
  protected Enumeration nextBatch()
  {
  	ThreadStorage ts = ThreadStorage.current();  
    if( env != null ) {
    	ts.pushEnvironment(env);
    }    	
    try {
		return super.nextBatch();
    }	    
    finally {
		// The pop repeats the push's condition, so the thread's environment stack stays balanced
		// even when the fetch throws.
		if( env != null ) {
			ts.popEnvironment();
		}		
    }
  }



  public NamingEnumerationStub() {
  	super();
    env = ThreadStorage.current().getEnvironment();   
  }  
  


}
