/*
 * Publishes management properties for a stateful bean home: cache limits and sizes, a
 * passivations-per-minute rate, the idle timeout, and a table of the beans in the cache.
 * getManagedProperties copies the base class's properties first and then appends values read from
 * the home, each paired with its definition from knownProps. getPropInfo looks up a definition
 * locally before it asks the base class. setManagedPropertyValue handles the two writable settings
 * and passes any other id upward. The passivation rate is sampled across calls through three
 * fields that are updated under the object's lock.
 */
package weblogic.ejb.internal;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.BoundedNumberPropertyValidator;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.common.managedobject.TableInfoManagedProperty;
import weblogic.ejb.common.EJBDeployment;
import weblogic.rmi.RemoteException;
import weblogic.time.common.TimeTriggerException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class EJBStatefulHomeMO extends EJBHomeMO {
	
	/**
	 * This is null when the home passed to the constructor is not a StatefulEJBHome.
	 */
	private StatefulEJBHome ejbHome;
	private EJBDeployment myDeploymentUnit;
	/**
	 * This holds the home's total passivation count as of the last sample, which is the baseline
	 * for the next rate.
	 */
	private long passivationsLastMinute;
	/**
	 * This holds the last computed rate, which is reported unchanged until the next sample.
	 */
	private long passivationsPerMinute;
	/**
	 * This holds the time in milliseconds of the last sample. The first window starts at
	 * construction.
	 */
	private long passivationCounterTime;
	
	/**
	 * The column order here must match the five cells filled for each row in getManagedProperties.
	 */
	private final I18nStringDef[] colHeaders = 
		new I18nStringDef[] {
			I18nString.create("Bean Id"),
			I18nString.create("State"),
			I18nString.create("# Waiters"),
			I18nString.create("Time since idled"),
			I18nString.create("Type")};
	    
	private final String ACTIVATED = "Activated";
	private final String INACTIVATED = "Candidate for passivation";
	private final String PASSIVATED = "Passivated";

  private static final String CACHE_SIZE = "CacheSize";
  private static final String IDLE_TIMEOUT_SECONDS = "IdleTimeoutSeconds";
  private static final String MAX_BEANS_ALLOWED_IN_CACHE = "MaxBeansAllowedInCache";
  private static final String MAX_EVER_BEANS_IN_CACHE = "MaxBeansEverInCache";
  private static final String PASSIVATIONS_PER_MINUTE = "PassivationsPerMinute";
  private static final String BEANS_IN_CACHE = "BeansInCache";

	/**
	 * There are six definitions, one for each value that getManagedProperties appends after the
	 * base properties. If getBeansInCache returns null, no table is appended and the last slot of
	 * the result stays null.
	 */
	private static ManagedPropertyInfoDef[] knownProps = {
	    
		new ManagedPropertyInfo(
			MAX_BEANS_ALLOWED_IN_CACHE, 
			"Max cache size", 
			"Maximum number of beans allowed in the cache", 
	    	NotifyChangeType.NotifyOnChange, 
			ModifyType.ModifyChange, 
			DisplayTypeDictionary.settableNumber,
			null), 
	    	    
		new ManagedPropertyInfo(
			CACHE_SIZE, 
			"Current cache size", 
			"Number of beans currently in the cache (activated)", 
	    	NotifyChangeType.NotifyAtInterval, 
			ModifyType.ModifyChange, 
			DisplayTypeDictionary.nonSettableNumber,
			DisplayTypeDictionary.stripChart), 
	    	    
		new ManagedPropertyInfo(
			MAX_EVER_BEANS_IN_CACHE, 
			"Max beans ever in cache", 
			"Maximum number of beans ever in the cache (activated)", 
	    	NotifyChangeType.NotifyAtInterval, 
			ModifyType.ModifyChange, 
			null,
			null), 
	    	    
		new ManagedPropertyInfo(
			PASSIVATIONS_PER_MINUTE, 
			"Passivations/minute", 
			"Average number of passivations per minute", 
	    	NotifyChangeType.NotifyAtInterval, 
			ModifyType.ModifyNone, 
			DisplayTypeDictionary.nonSettableNumber,
			DisplayTypeDictionary.stripChart), 
	    	    
		new ManagedPropertyInfo(
			IDLE_TIMEOUT_SECONDS, 
			"Idle timeout (millisecs)", 
			"If the bean is idle this long, it times out", 
	    	NotifyChangeType.NotifyOnChange, 
			ModifyType.ModifyChange, 
			DisplayTypeDictionary.settableNumber,
			null,
			new BoundedNumberPropertyValidator(new Integer(0),null)), 
	    	    
		new ManagedPropertyInfo(
			BEANS_IN_CACHE, 
			"Beans in cache", 
			"List of beans in the cache", 
	    	NotifyChangeType.NotifyAtInterval, 
			ModifyType.ModifyNone, 
			null,
			null), 
	
	};

	// Lazily resolved javax.transaction.Transaction class
	static Class transactionClass;
    
    public EJBStatefulHomeMO(EJBHomeImpl home) 
	{
  		super(home);
  		
		if ((home instanceof StatefulEJBHome)) 
		{
      		ejbHome = (StatefulEJBHome) home;
    	} 
		else 
		{
      		ejbHome = null;
    	}
    	
    	passivationCounterTime = System.currentTimeMillis();

  	}
  	
  	
  	public BaseManagedPropertyDef[] getManagedProperties() 
		throws RemoteException 
	{
    	BaseManagedPropertyDef[] v1 = super.getManagedProperties();
    	BaseManagedPropertyDef[] v2 = new BaseManagedPropertyDef[knownProps.length + v1.length];
    	int i;
    	
    	long now = System.currentTimeMillis();
		

    	// The lock keeps two concurrent callers from computing the rate against the same baseline
    	// and both moving the window.
    	synchronized (this) 
		{
      		// The rate is recomputed only when at least 60000 ms have passed since the last
      		// sample. Multiplying before dividing keeps precision. For example, 30 new
      		// passivations over 90000 ms gives 60000*30/90000 = 20, with integer division
      		// truncating.
      		if ((now - passivationCounterTime) >= 60000) 
			{
        		long totalPassivations = ejbHome.getPassivationCount();
        		passivationsPerMinute = (60000 * (totalPassivations - passivationsLastMinute)) / (now - passivationCounterTime);
        		passivationsLastMinute = totalPassivations;
        		passivationCounterTime = now;
      		}
    	}

    	for (i = 0; i < v1.length; i++) 
		{
      		v2[i] = v1[i];
    	}

    	// This value is reported under CACHE_SIZE, the current cache size, not the maximum.
    	long maxCache = ((EJBHomeImpl)ejbHome).getCacheSize();
		
    	v2[i++] = new InfoManagedProperty(
			getPropInfo(MAX_BEANS_ALLOWED_IN_CACHE), 
			new Integer(((EJBHomeImpl)ejbHome).getMaxBeansInCache()));
			
    	v2[i++] = new InfoManagedProperty(
			getPropInfo(MAX_EVER_BEANS_IN_CACHE), 
			new Long(ejbHome.getMaxUsedSize()));
			
    	v2[i++] = new InfoManagedProperty(
			getPropInfo(CACHE_SIZE), 
			new Long(maxCache));
			
    	v2[i++] = new InfoManagedProperty(
			getPropInfo(PASSIVATIONS_PER_MINUTE), 
			new Long(passivationsPerMinute));
			
    	v2[i++] = new InfoManagedProperty(
			getPropInfo(IDLE_TIMEOUT_SECONDS), 
			new Long(ejbHome.getScrubInterval()));

    	Object instances[] =  ejbHome.getBeansInCache();
		
    	if (instances != null) 
		{
      		int len = instances.length;

      		// The table always has at least one row. An empty cache yields one row of blank cells.
      		Object rows[][] = new Object[len > 0 ? len : 1][5];

      		if (len != 0) 
			{
        		for (int number = 0; number < len; number++) 
				{
          			Object instance = instances[number];
          			// A null slot in the home's array becomes a row of empty strings so the table
          			// stays rectangular.
          			if (instance == null) 
					{
            			rows[number][0] = "";
            			rows[number][1] = "";
            			rows[number][2] = "";
            			rows[number][3] = "";
            			rows[number][4] = "";
          			} 
					else 
					{
            			rows[number][0] = instance.toString();
            			rows[number][2] = new Integer(ejbHome.countWaiters(instance));
            			// The states are tested in order: active, then inactive, then passivated.
            			// An instance that matches none of them keeps null in columns 1, 3 and 4.
            			if (ejbHome.isActive(instance)) 
						{
              				rows[number][1] = ACTIVATED;
              				Object owner = ejbHome.getLockManager().getOwner(instance);
              				rows[number][3] = "";
              				if (owner == null) 
							{
                				rows[number][4] = "unowned";
              				} 
							else 
							{
                				// The owner is labelled transactional when its class implements
                				// javax.transaction.Transaction. That class is resolved on first
                				// need and cached in the static field.
                				if ((transactionClass == null ? (transactionClass = classForName("javax.transaction"+".Transaction")) : transactionClass).isAssignableFrom(owner.getClass())) 
								{
                  					rows[number][4] = "transactional";
                				} 
								else 
								{
                  					rows[number][4] = "non-transactional";
                				}
              				}
            			} 
						else if (ejbHome.isInActive(instance)) 
						{
              				rows[number][1] = INACTIVATED;
              				rows[number][3] = new Long(ejbHome.getTimeSinceIdled(instance));
              				rows[number][4] = "";
            			} 
						else if (ejbHome.isPassivated(instance)) 
						{
              				rows[number][1] = PASSIVATED;
              				rows[number][3] = new Long(ejbHome.getTimeSinceIdled(instance));
              				rows[number][4] = "";
            			}
          			}
        		}
      		} 
			else 
			{
        		rows[0][0] = "";
        		rows[0][1] = "";
        		rows[0][2] = "";
        		rows[0][3] = "";
        		rows[0][4] = "";
      		}
      		v2[i++] = new TableInfoManagedProperty(
				getPropInfo(BEANS_IN_CACHE), 
				rows, 
				colHeaders);
    	}
    	
		return v2;
  	}
  	
  	protected ManagedPropertyInfoDef getPropInfo(Object id) 
	{
		ManagedPropertyInfoDef mpi = null;
		
		for (int i=0; i< knownProps.length; i++) 
		{			
			// A local definition wins over one the base class has with the same id.
			if (knownProps[i].getId().equals(id)) 
			{
				return knownProps[i];
			}
		}
		return super.getPropInfo(id);
  	}
  	
  	public void setManagedPropertyValue(Object id, Object value) 
  		throws PropertyChangeException, ObjectNotFoundException, RemoteException 
  	{
		// The idle timeout value must be a Long and the cache maximum an Integer. Any other type
		// throws ClassCastException.
		if (id.equals(IDLE_TIMEOUT_SECONDS)) 
		{
      		try 
			{
        		ejbHome.setScrubInterval(((Long)value).longValue());
      		} catch (TimeTriggerException te) 
			{
        		// The home's refusal becomes a PropertyChangeException. The change notification
        		// below is then skipped.
        		throw new PropertyChangeException("CannotChange", "Cannot change", null);
      		}
     
      		// Listeners are notified only after the home has accepted the new interval.
      		updateManagedProperty(id);
      		return;
    	} 
		else if (id.equals(MAX_BEANS_ALLOWED_IN_CACHE)) 		
		{
	  		((EJBHomeImpl)ejbHome).setMaxBeansInCache(((Integer) value).intValue());
	
	      	updateManagedProperty(id);
	      	return;
    	}
    	super.setManagedPropertyValue(id, value);
  }
  /**
   * This turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
   * carries the same message.
   */
  static Class classForName(String name) {
	 try {
		return Class.forName(name);
	 } catch (java.lang.ClassNotFoundException cnfe) {
 		throw new NoClassDefFoundError(cnfe.getMessage());
	 }
  }
}
