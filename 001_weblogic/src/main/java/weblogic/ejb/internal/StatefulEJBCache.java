/*
 * Keeps stateful session bean contexts in an NRUCache keyed by primary key, guards each key with
 * the home's LockManager, and has a scheduled trigger that runs the cache scrubber. setup must run
 * before any other method, because it creates the cache and takes the lock manager. The bind path
 * locks the key first, then finds or inserts a pinned context; unbind unpins it, drops or
 * passivates it, then unlocks. The finder paths return an uncached context, detached from its EJB
 * object, when the cache is full or the lock times out, and unbind hands such contexts straight
 * back to the home.
 */
package weblogic.ejb.internal;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.ObjectNotFoundException;

import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.CacheDescriptor;
import weblogic.ejb.extensions.CacheFullException;
import weblogic.ejb.extensions.EJBCache;
import weblogic.ejb.extensions.EJBContext;
import weblogic.ejb.extensions.EJBHome;
import weblogic.ejb.extensions.EJBObject;
import weblogic.ejb.extensions.LockTimedOutException;
import weblogic.logging.LogOutputStream;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Cache of stateful session bean contexts, scrubbed periodically by a
 * scheduled trigger.
 */
public class StatefulEJBCache implements EJBCache, Triggerable, Schedulable, PlatformConstants {

    private final static boolean debug = false;
    private final static boolean verbose = EJBManagerImpl.cacheDebugProp.getValue();
	private StatefulEJBHome ejbHome;
	private LogOutputStream logStream;
	private NRUCache cache;
	private LockManager lockManager;
	/**
	 * High-water mark of the cache size; it is only updated when getSize is called.
	 */
	private long maxEverSize;
	/**
	 * Stays null when the idle timeout is zero, so setScrubInterval then only records the new
	 * value.
	 */
	private ScheduledTriggerDef scrubTimer;

	public StatefulEJBCache() {
		logStream = new LogOutputStream("StatefulEJBCache");
	}

	public StatefulEJBCache(EJBHome ejbHome, BeanDescriptor bd,
			boolean conservative) {
		this();
		setup(ejbHome, bd, conservative);
	}

	public void setup(EJBHome ejbHome, BeanDescriptor bd, boolean conservative) {
		int remotes;
		this.ejbHome = (StatefulEJBHome) ejbHome;
		CacheDescriptor cacheDesc = bd.getCacheDescriptor();
		try {
			remotes = cacheDesc.getMaxBeansInCache();
		} catch (IllegalValueException ive) {
			throw new weblogic.utils.AssertionError(ive);
		}
		try {
			// The idle timeout in seconds becomes the scrub period, e.g. 600 s gives 600000 ms;
			// this replaces the five-minute field default.
			scrubIntervalMillis = cacheDesc.getIdleTimeoutSeconds() * 1000L;
		} catch (IllegalValueException ive) {
			throw new weblogic.utils.AssertionError(ive);
		}
		try {
            // A zero timeout disables periodic scrubbing: no trigger is scheduled.
            if (scrubIntervalMillis != 0) {
                scrubTimer = T3Srvr.getT3Srvr().getT3Services().time().getScheduledTrigger(this, this);
                scrubTimer.setDaemon(true);
                scrubTimer.schedule();
                scrubCount = 0;
            }
		} catch (TimeTriggerException e) {
			// A scheduling failure is only logged; the cache and lock manager are still set up
			// below.
			log("error in setup for StatefulEJBCache:\n " + StackTraceUtils.throwable2StackTrace(e));
		}
		cache = new NRUCache(remotes, this.ejbHome);
		lockManager = this.ejbHome.getLockManager();
	}

	public int getSize() {
		int size = cache.size();
		if (size > maxEverSize)
			maxEverSize = size;
		return size;
	}

	public long getMaxUsedSize() {
		return maxEverSize;
	}

	public int getCapacity() {
		return cache.getMaxBeansInCache();
	}

	/**
	 * Lowering capacity below the recorded peak resets it, e.g. peak 120 and capacity 100 gives 0
	 * until the next getSize.
	 */
	public void setCapacity(int capacity) {
		if (capacity < maxEverSize)
			maxEverSize = 0;
		cache.setMaxBeansInCache(capacity);
	}

	public Object[] getBeansInCache() {
		return cache.getBeansInCache();
	}

	boolean isActive(Object primKey) {
		return cache.isActive(primKey);
	}

	boolean isInActive(Object primKey) {
		return cache.isInActive(primKey);
	}

	boolean isPassivated(Object primKey) {
		return cache.isPassivated(primKey);
	}

	long getTimeSinceIdled(Object primKey) {
		return cache.getTimeSinceIdled(primKey);
	}

	int countWaiters(Object primKey) {
		return lockManager.countWaiters(primKey);
	}

	private void log(String s) {
        logStream.info(s);
	}

	public EJBHome getEJBHome() {
		return ejbHome;
	}

	/**
	 * Detaches the context from its EJB object so an uncached context cannot be reached through
	 * it.
	 */
	private void clearEo(BaseEJBContext ctx) {
		try {
			((EJBObject) ctx.getEJBObject()).setEJBContext(null);
		} catch (RemoteException re) {
			throw new weblogic.utils.AssertionError("Impossible " + re);
		}
	}

	/**
	 * Builds an EJB object and context sharing the key and linked both ways; nothing is locked or
	 * cached here.
	 */
	public BaseEJBContext createNewCtx(Object primaryKey) {
		StatefulEJBObject eo = (StatefulEJBObject) ejbHome.allocateEJBObject();
		BaseEJBContext ctx = (BaseEJBContext) ejbHome.allocateEJBContext();

		eo.setPrimaryKey(primaryKey);
		ctx.setPrimaryKey(primaryKey);

		ctx.setEJBObject(eo);
		eo.setEJBContext(ctx);
		return ctx;
	}

	/**
	 * Locks with zero wait and only if the key already has a lock entry. NoSuchObjectException
	 * yields null, which getEJBContext treats as the cue to try a fresh insertion. A timed-out
	 * lock yields an uncached context.
	 */
	public BaseEJBContext getFinderContext(Object primaryKey, Object tx)
			throws ObjectNotFoundException, RemoteException {

		if ((primaryKey == null))
			throw new ObjectNotFoundException("primaryKey cannot be null");

		BaseEJBContext ctx = null;

		synchronized (this) {
			try {
				lockManager.lockIfExists(primaryKey, tx, 0);
				ctx = cache.get(primaryKey);
				if (ctx == null) {
					ctx = createNewCtx(primaryKey);
					try {
						cache.put(ctx);
					} catch (CacheFullException cfe) {
						// a lock was taken, but we could not complete the get
						lockManager.unlock(primaryKey, tx);
						clearEo(ctx);
						ctx.setCached(false);
						return ctx;
					}
				}
				// A pinned, cached context makes unbind later go through the unpin-and-unlock
				// path.
				ctx.pin();
				ctx.setCached(true);
				return ctx;
			} catch (NoSuchObjectException e) {
				return null;
			} catch (LockTimedOutException lte) {
				// could not get lock
				ctx = createNewCtx(primaryKey);
				clearEo(ctx);
				ctx.setCached(false);
				return ctx;
			}
		}
	}

	/**
	 * The zero-wait lock is taken before entering the monitor. If another caller cached the key
	 * meanwhile, that context is pinned and returned instead of the one passed in.
	 */
	public BaseEJBContext attemptFinderCtxCacheInsertion(BaseEJBContext ctx,
			Object tx, Object primaryKey) {
		try {
			lockManager.lock(primaryKey, tx, 0);
			synchronized (this) {
				BaseEJBContext cState = cache.get(primaryKey);
				if (cState != null) {
					cState.pin();
					return cState;
				}
				try {
					cache.put(ctx);
					ctx.pin();
					ctx.setCached(true);
					return ctx;
				} catch (CacheFullException cfe) {
					lockManager.unlock(primaryKey, tx);
					ctx.setCached(false);
					clearEo(ctx);
					return ctx;
				}
			}
		} catch (NoSuchObjectException noe) {
			// With zero wait the lock cannot vanish while waiting, so this case is treated as
			// impossible.
			throw new weblogic.utils.AssertionError( // shouldn't happen
					"Lock removed while we waited, but we set NO_WAIT");
		} catch (LockTimedOutException lte) {
			ctx.setCached(false);
			clearEo(ctx);
			return ctx;
		}
	}

	/**
	 * Tries the existing-lock path first, then falls back to inserting a newly created context.
	 */
	public BaseEJBContext getEJBContext(Object primaryKey, Object tx)
			throws ObjectNotFoundException, RemoteException {

		BaseEJBContext c = getFinderContext(primaryKey, tx);
		return (c != null) ? c : this.attemptFinderCtxCacheInsertion(createNewCtx(primaryKey),
				tx, primaryKey);
	}

	public void releaseEJBContext(BaseEJBContext ctx, Object tx) {
		unbind((EJBObject)ctx.getEJBObject(), ctx, tx);
	}

	/**
	 * The cache is only consulted when no context is supplied. A supplied or newly allocated
	 * context gets the key and is put into the cache, and a CacheFullException reaches bind.
	 */
	private synchronized BaseEJBContext getCtxForPrimaryKey(StatefulEJBObject eo, BaseEJBContext ctx, Object tx)
            throws CacheFullException {

        BaseEJBContext match = null;

        Object primaryKey = null;
        try {
            primaryKey = eo.getPrimaryKey();
        } catch (RemoteException re) {
			re.printStackTrace();
			throw new weblogic.utils.AssertionError("Received unexpected RemoteException");
        }

		if (ctx == null)
	    match = cache.get(primaryKey);
        if (match == null) {
            if (ctx != null) {
                match = ctx;
            }
            else {
                //create a new ctx and use it after inserting it into the cache
				match = (BaseEJBContext) ejbHome.allocateEJBContext();
            }
			match.setPrimaryKey(primaryKey);
			// a CacheFullException is passed on to the caller
			cache.put(match);
        }
        match.pin();
		match.setCached(true);
        return match;
    }

	public EJBContext bind(EJBObject eo, EJBContext ctx, Object tx, int waitMillis)
			throws CacheFullException, LockTimedOutException, RemoteException {

		BaseEJBContext bCtx = (BaseEJBContext)ctx;
		StatefulEJBObject seo = (StatefulEJBObject)eo;
		Object primaryKey = seo.getPrimaryKey();

		try {
			// Waits up to waitMillis; a missing lock entry is reported as a deleted bean, naming
			// the key and home.
			lockManager.lock(primaryKey, tx, waitMillis);
		} catch (LockTimedOutException lte1) {
			throw lte1;
		} catch (NoSuchObjectException noe) {
			throw new NoSuchObjectException("Bean with primary key: '"
					+ primaryKey + "' has been deleted from home: '" + ejbHome
					+ "'");
		}
		try {
			BaseEJBContext matchCtx = getCtxForPrimaryKey(seo, bCtx, tx);
			matchCtx.setEJBObject(seo);
			return matchCtx;
		} catch (CacheFullException cfe) {
			// Unlocks so a full cache does not leave the key locked.
			lockManager.unlock(primaryKey, tx);
			throw cfe;
		}

	}

	public synchronized void unbind(EJBObject eo, EJBContext ctx, Object tx) {

		BaseEJBContext ctxBase = (BaseEJBContext)ctx;
		Object primaryKey = ctxBase.getPrimaryKey();
		// Uncached contexts are never unlocked here, because their creators already released the
		// lock or never held it.
		if(!ctxBase.isCached()){  //wasn't cached in the first place
			ejbHome.releaseEJBContext(ctxBase); 
			return;
		}
		ctxBase.unpin();
		
		// Removed or invalid contexts leave both the cache and the lock manager before going back
		// to the home.
		if (ctxBase.isRemoved() || ctxBase.isInvalid()) {
			cache.remove(ctxBase);
			lockManager.remove(primaryKey, tx);
			ejbHome.releaseEJBContext(ctxBase);
        }
        else if (ejbHome.getPassivationStrategy() == 0) {
            // passivation strategy 0: passivate as soon as the bean is released
            cache.passivate(ctxBase);
        }
		// Every cached context is unlocked last, after the cache has been updated under this
		// monitor.
		lockManager.unlock(primaryKey, tx);
	}  

	/**
	 * Default of 300000 ms; setup overwrites it from the descriptor.
	 */
	private long scrubIntervalMillis = 5 * 60 *1000;
	private int scrubCount;

	/**
	 * Next fire time is now plus the interval, e.g. 1000000 with 300000 gives 1300000.
	 */
	public long schedule(long currentTime) {
		long result = currentTime + scrubIntervalMillis;
		return result;
	}

	public long getScrubInterval() {
		return scrubIntervalMillis;
	}

	/**
	 * Reschedules only if a timer already exists; a zero value cancels it without scheduling a new
	 * one.
	 */
	public void setScrubInterval(long milliseconds)
			throws TimeTriggerException {
		scrubIntervalMillis = milliseconds;
		if (scrubTimer != null) {
			scrubTimer.cancel();
			if(scrubIntervalMillis !=0){
				scrubTimer = T3Srvr.getT3Srvr().getT3Services().time().getScheduledTrigger(this, this);
				scrubTimer.setDaemon(true);
				scrubTimer.schedule();
			}
		}
	}

	/**
	 * Runs under this monitor, so scrubbing never interleaves with bind, unbind or the finder
	 * lookups.
	 */
	public synchronized void trigger(Schedulable t) {
		cache.cacheScrubber();
	}

} // end of StatefulEJBCache
