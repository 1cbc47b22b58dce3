package weblogic.library.beans;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.library.ejb.keygen.KeyGenerator;
import weblogic.library.ejb.keygen.KeyGeneratorHome;
import weblogic.library.ejb.keygen.KeyGeneratorKey;

/** 
*  Bean that wraps KeyGenerator EJB, which allows you to generate new keys in a single table. 
*  <li>tableName - this will be passed to the generatorHome's find method, and
*      specifies the name of the table to look up the key generator for. If 
*      no key record is found, one is created.</li>
*
*  When the bean gets an inputEvent, it sends the next key as its outputEvent.
*
*/

public class DbKeyGenerator extends WebLogicBean {
	
	private KeyGenerator keygen;
	private KeyGeneratorKey beanKey = new KeyGeneratorKey();
	private String jndiName = "beanLibrary.KeyGeneratorHome";
	
	public DbKeyGenerator () {
		super();
	}
	
	/** Sets the name of the table used to generate the next key.
	 */
	public void setTableName(String tableName) {
		beanKey.tableName = tableName;
	}
	
	public String getTableName () {
		return beanKey.tableName;
	}
	
	/** Sets the name that the KeyGeneratorHome can be looked up by. */
	public void setJndiName (String name) {
		jndiName = name;
	}	
	
	public String getJndiName () {
		return jndiName;
	}	
	
	public void inputEventReceived (WebLogicBeanEvent event) {
		if ( keygen != null) {
			try {
				int newKey = keygen.nextKey();
				sendOutputEvent(new Integer(newKey));
			}
			catch (RemoteException e) {
				logError(e);
			}
		}
	}
	
	public void setAvailable(boolean available) {
		if (available) {
			Context ctx = null;
			try {
				// Look up the home of the key generator EJB.
				ctx = getInitialContext();
				KeyGeneratorHome home = (KeyGeneratorHome) ctx.lookup(jndiName);

				verbose ("Looking up " + beanKey.tableName + "...\n");
				try {
					keygen = home.findByPrimaryKey(beanKey);
					verbose( "Table " + beanKey.tableName 
							 + " found; current key is " + keygen.currentKey());
				} catch (FinderException fe) {
					verbose("Creating key record for table " + beanKey.tableName);
					keygen  = home.create(beanKey.tableName, 0);
				}				

				super.setAvailable(available);
			} 
			catch (RemoteException e) {
				logError(e);
			}
			catch (NamingException e) {
				logError(e);
			}
			catch (ClassCastException e) {
				logError(e);
			} 
			catch (CreateException ce) {
				logError(ce);
			}	
			finally {
				if (ctx != null) {
					try {
						ctx.close();
					}
					catch (NamingException e) {
						logError(e);
					}
				}
			}
		}
		else {
			super.setAvailable(false);
		}
	}	
	

	/** Creates an initial context from the server URL advertised
	 * on the InfoBus as "WebLogicServerURL".
	 * @return An initial context for WebLogic JNDI manager.
	 */
	public Context getInitialContext()
		throws NamingException {
		String url = (String) getInfoBus().findDataItem (WEBLOGIC_SERVER_URL, WebLogicBean.IMMEDIATE_FLAVOR, this);
		if (url != null) {
			Hashtable env = new Hashtable();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
			env.put(Context.PROVIDER_URL, url);
			return new InitialContext(env);
		}
		else
			throw new NamingException("Could not obtain URL for creating initial context");
	}
}
