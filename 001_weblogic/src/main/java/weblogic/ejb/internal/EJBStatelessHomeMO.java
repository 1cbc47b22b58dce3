/*
 * Publishes management properties for a stateless bean home's free pool: waits, timeouts, beans
 * created on deploy, the pool maximum, and current, idle and in-use counts. getManagedProperties
 * copies the base class's properties first and then appends one value for each local definition.
 * getPropInfo looks up local definitions before the base class's. setManagedPropertyValue handles
 * the pool maximum and passes other ids upward.
 */
package weblogic.ejb.internal;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.ejb.common.EJBDeployment;
import weblogic.rmi.RemoteException;
import weblogic.utils.ObjectNotFoundException;

public class EJBStatelessHomeMO extends EJBHomeMO {
        
  private static final String WAITER_COUNT = "WaiterCount";
  private static final String TIMEOUT_COUNT = "TimeoutCount";
  private static final String FREE_POOL_SIZE = "FreePoolSize";
  private static final String BEANS_CREATED = "BeansCreated";
  private static final String BEANS_IDLE = "BeansIdle";
  private static final String BEANS_IN_USE = "BeansInUse";
  private static final String MAX_BEANS_IN_FREE_POOL = "MaxBeansInFreePool";
    
  private static ManagedPropertyInfoDef[] knownProps = 
		new ManagedPropertyInfoDef[] {
	new ManagedPropertyInfo(
		WAITER_COUNT, 
		"Number of waits", 
		"Number of times a client had to wait to get an instance of a stateless session bean from the freepool.", 
		NotifyChangeType.NotifyAtInterval, 
		ModifyType.ModifyNone, 
		DisplayTypeDictionary.nonSettableNumber, 
		null),
	    	
	new ManagedPropertyInfo(
		TIMEOUT_COUNT, 
		"Number of timeouts", 
		"Number of times a client timed-out waiting to get an instance of a stateless session bean from the freepool.", 
		NotifyChangeType.NotifyAtInterval, 
		ModifyType.ModifyNone, 
		DisplayTypeDictionary.nonSettableNumber,
		null), 

	new ManagedPropertyInfo(
		MAX_BEANS_IN_FREE_POOL, 
		"Max beans in free pool", 
		"Maximum number of beans allowed in the free pool", 
		NotifyChangeType.NotifyOnChange, 
		ModifyType.ModifyChange, 
		DisplayTypeDictionary.settableNumber,
		null),
	    		    
	new ManagedPropertyInfo(
		FREE_POOL_SIZE, 
		"Current free pool size", 
		"Number of beans in the free pool", 
		NotifyChangeType.NotifyAtInterval, 
		ModifyType.ModifyChange, 
		DisplayTypeDictionary.nonSettableNumber, 
		DisplayTypeDictionary.stripChart),
	    
	new ManagedPropertyInfo(
		BEANS_CREATED, 
		"Beans created on deploy", 
		"Number of beans created on deploy",
		NotifyChangeType.NotifyAtInterval, 
		ModifyType.ModifyNone,
		null, 
		null),
	    
	new ManagedPropertyInfo(
		BEANS_IDLE, 
		"Beans idle", 
		"Number of beans allocated but idle", 
		NotifyChangeType.NotifyAtInterval, 
		ModifyType.ModifyNone,
		null, 
		null),
	    
	new ManagedPropertyInfo(
		BEANS_IN_USE, 
		"Beans in use", 
		"Number of beans in use", 
		NotifyChangeType.NotifyAtInterval, 
		ModifyType.ModifyNone, 
		DisplayTypeDictionary.nonSettableNumber, 
		DisplayTypeDictionary.stripChart),
};

  /**
   * This is null when the constructed home is not a StatelessEJBHome.
   */
  private StatelessEJBHome ejbHome;
  private EJBDeployment myDeploymentUnit;

  public EJBStatelessHomeMO(EJBHomeImpl home) 
  {
    super(home);
    if ((home instanceof StatelessEJBHome)) {
      ejbHome = (StatelessEJBHome)home;
    } else {
      ejbHome = null;
    }
  }

  public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
    BaseManagedPropertyDef v1[] = super.getManagedProperties();
    BaseManagedPropertyDef v2[] = 
				new BaseManagedPropertyDef[knownProps.length + v1.length];
    int i;

    for (i = 0; i < v1.length; i++) {
      v2[i] = v1[i];
    }
    // The append order differs from the order of the definitions. Each value finds its definition
    // by id through getPropInfo, not by position.
    v2[i++] = new InfoManagedProperty(
		getPropInfo(WAITER_COUNT), 
		new Long(ejbHome.getFreepoolWaiters()));
    v2[i++] = new InfoManagedProperty(
		getPropInfo(TIMEOUT_COUNT), 
		new Long(ejbHome.getFreepoolTimeouts()));
    v2[i++] = new InfoManagedProperty(
		getPropInfo(BEANS_CREATED), 
		new Long(ejbHome.getInitialSize()));
    v2[i++] = new InfoManagedProperty(
		getPropInfo(MAX_BEANS_IN_FREE_POOL), 
		new Integer(ejbHome.getMaxBeansInFreePool()));
    
    // Each size is read once, and the same readings are used for all three entries. In-use is
    // derived as current minus idle; for example, 10 current and 4 idle report 6 in use.
    long currentSize = ejbHome.getCurrentSize();
    long poolSize = ejbHome.getPoolSize();
    // The free pool size entry reports getCurrentSize, while the idle entry reports getPoolSize.
    v2[i++] = new InfoManagedProperty(
		getPropInfo(FREE_POOL_SIZE), new Long(currentSize));
    v2[i++] = new InfoManagedProperty(
		getPropInfo(BEANS_IDLE), new Long(poolSize));
    v2[i++] = new InfoManagedProperty(
		getPropInfo(BEANS_IN_USE), new Long(currentSize - poolSize));
    
    return v2;
  }
    
	protected ManagedPropertyInfoDef getPropInfo(Object id) 
  {
		ManagedPropertyInfoDef mpi = null;
		
		for (int i=0; i< knownProps.length; i++) {			
			// Matching is by equals on the id, and the first local match is returned before the
			// base class is consulted.
			if (knownProps[i].getId().equals(id)) {
				return knownProps[i];
			}
		}
		return super.getPropInfo(id);

  }
 
	public void setManagedPropertyValue(Object id, Object value) 
  	throws PropertyChangeException, ObjectNotFoundException, RemoteException 
	{

		// This is the only property this class lets callers set. The value must be an Integer, or
		// a ClassCastException is thrown.
		if (id.equals(MAX_BEANS_IN_FREE_POOL)) {
	  
	  		ejbHome.setMaxBeansInFreePool(
		  	   (((Integer) value).intValue()));

	      	// The change is announced only after the home has taken the new maximum.
	      	updateManagedProperty(id);
	      	return;
		}
    	// Any other id, including this class's read-only ones, is left to the base class to accept
    	// or reject.
    	super.setManagedPropertyValue(id, value);
	}
}
