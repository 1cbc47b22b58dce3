package COM.dradevo._85;

import COM.dradevo._106._757;
import COM.dradevo._35._119;
import COM.dradevo._35._266;
import COM.dradevo._47._159;
import COM.dradevo._73._324;
import COM.dradevo._89._506;
import COM.dradevo._89._701;
import COM.objectspace.jgl.Queue;

import java.util.Vector;

/** 
	An event-driven daemon which notifies subscribed and queued clients
	when it is time to perform a service.

	This class is abstract; subclasses supply the thread handling.
*/
public abstract class _641
implements _266 {
	private String name;
	private int nextId;		// 0 <= id < nextId
    final static int NO_CLIENT = -1;
    int nextService;
	private Vector subscriptions;		// 0 <= index < nextId
    private _701 contextManager;
    private _506 contextFactory;
	
	/**
	 * Compared with the total of all three queues. Trimming starts only once the total exceeds it,
	 * so a push at exactly 100 makes 101.
	 */
	private final int maxQueued = 100;
	private Queue immediateQueue;
	private Queue normalQueue;
	private Queue lowQueue;
	_159 istream;
	
	/**
	 * Constructor.
	 */
	protected _641(String name, _506 contextFactory)
	{
		this.name = name;
		this.contextFactory = contextFactory;
		nextId = 0;
		subscriptions = new Vector(1,1);
		immediateQueue = new Queue();
		normalQueue = new Queue();
		lowQueue = new Queue();
	}

	/**
    Subscribe to service requests from this daemon.  When a client
    subscribes, it is assigned a unique ID.  The client should record this
    ID, because it is needed to call serviceNow() and unsubscribe().

    @param client The client who wants to subscribe to services from the
	daemon.
    @param lazy If false, the client will be serviced on every pass.
	If true, service will be delivered only when some other thread
	explicitly makes the call to serviceNow().

    @return Client ID to be passed into future calls to serviceNow().
	*/
    public int subscribe(
    _119 client,
    boolean lazy) 
    {
		int clientNumber;
		synchronized (this)
		{
			clientNumber = this.nextId++;
			Subscription newSubscription =
			new Subscription(client, clientNumber, lazy);
			// The id doubles as the Vector index. Ids are issued in order under the lock and
			// unsubscribe leaves null holes, so this always appends.
			subscriptions.insertElementAt(newSubscription, clientNumber);
		}
		return clientNumber;
    }

    /**
       Unsubscribe a client from the daemon.  The client calls this to
       unsubscribe itself from its daemon.  The client will not be
	   serviced any more.
       @param clientNumber Client number of the client who wants
	   to unsubscribe.
    */
	public void unsubscribe(int clientNumber)
	{
		// Out-of-range numbers are ignored.
		if (clientNumber < 0 || clientNumber >= subscriptions.size())
			return;

		Subscription oldSubscription =
		(Subscription)subscriptions.elementAt(clientNumber);
		// The client is cleared as well as the slot, so a subscription already handed out by
		// nextAssignment is skipped in serviceClient.
		if (oldSubscription != null) 
		{
			// Rather than decrementing nextId and shifting down those
			// clients that came after this client, we'll leave
			// a hole there.
			oldSubscription.unsubscribe();
			subscriptions.setElementAt(null, clientNumber);
		}
	}

	/**
       Called to get immediate service from the daemon.  The client calls
       this whenever it wants to be serviced in the near future.
       This can be used by clients subscribed either lazily or eagerly.

       @param clientNumber Client number of the client to be serviced.
	*/
    public void serviceNow(int clientNumber)
    {
		// Unknown or unsubscribed ids are ignored. Otherwise the pending count rises, which lets
		// pollImmediate pick this client ahead of the round-robin scan.
		if (clientNumber < 0 || clientNumber >= subscriptions.size())
			return;

		Subscription mySubscription =
		(Subscription)subscriptions.elementAt(clientNumber);
		if (mySubscription == null)
			return;
		mySubscription.called();
		wakeUp();
    }

    /**
       Enqueue a daemon client. This method takes a client and puts it in
       a queue. When the daemon next runs, it will execute the client's
       performWork method with the daemon's context manager so that any
       errors will be handled.

       @param client The client to perform work
       @param immediate If true the daemon is woken up to service this
       		immediately. If false the work will be scheduled for a
       		later pass.
    */
    public synchronized void enqueue(
	_119 client, 
	boolean immediate)
    {
		Subscription newClient;

		int queue_size =
		immediateQueue.size() + normalQueue.size() + lowQueue.size();
		// Drop order is the whole low queue, then the new non-immediate entry, then the whole
		// normal queue. Immediate entries are never dropped here.
		if (queue_size > maxQueued)
		{
			// The queues are too full, so we have to toss something
			// to keep from blowing up.  Toss the lowest priority
			// things first, then the higher priority things.
			if (lowQueue.size() > 0)
			{
				if (_757.DEBUG_ON(DaemonTrace))
					_757.DEBUG(
					DaemonTrace,
					"daemon Q full, throwing away low PQ, size = " +
					lowQueue.size()
					);
				lowQueue.clear();
			}
			else if (immediate == false)
			{
				// The new entry is discarded, but the daemon is still woken to drain the backlog.
				if (_757.DEBUG_ON(DaemonTrace))
					_757.DEBUG(
					DaemonTrace,
					"daemon Q full, throwing away newClient"
					);
				// If the client we're input is low priority in relation to
				// what's in the queue, then toss out the new client.
				wakeUp();
				return;
			}
			else if (normalQueue.size() > 0)
			{
				// This immediate entry is more important than
				// all the normal priority entries, so toss them
				// all out.

				if (_757.DEBUG_ON(DaemonTrace))
					_757.DEBUG(
					DaemonTrace,
					"daemon Q full, throwing away norm PQ, size = " +
					normalQueue.size()
					);
				normalQueue.clear();
			}
		}

		// Queued entries carry NO_CLIENT and are never lazy. Each is popped and serviced once.
		newClient = new Subscription(client, NO_CLIENT, false); 
		if (immediate)
			immediateQueue.push(newClient);
		else
			normalQueue.push(newClient);
		// Only immediate entries wake the daemon; normal ones wait for a pass.
		if (immediate)
			wakeUp();
    }

    /**
     * Drops queued work only; subscriptions are kept.
     */
    public void clear()
    {
		lowQueue.clear();
		normalQueue.clear();
		immediateQueue.clear();
    }

    /**
    Return the next subscription that needs immediate service.
    @return The next subscription needing service, or null if there is none.
	*/
    private Subscription pollImmediate ()
    {
		Subscription nextSubscription = null;
		// Scans from index 0 each time, so lower-numbered subscriptions with pending calls win
		// over higher ones and over the immediate queue.
		for (int targetClient = 0; 
			 targetClient < subscriptions.size();
			 ++targetClient)
		{
			nextSubscription =
			(Subscription)subscriptions.elementAt(targetClient);
			if (nextSubscription != null &&
			nextSubscription.needImmediateService())
			{
				break;
			}
			// Reset so a subscription that fails the test is not returned when the loop ends.
			nextSubscription = null;
		}

		if (nextSubscription == null)
		{
			// the lock protects the immediate queue
			synchronized (this)
			{
				if (!immediateQueue.isEmpty())
				{
					nextSubscription =
					(Subscription)immediateQueue.pop();
				}
			}
		}
		return nextSubscription;
    }

    // Return the next subscription that needs immediate service;
    // unless servicingCurrentClientOnly is set, fall back to the next
    // subscription that needs service, then the normal and low queues.
    // reinitialize restarts the scan of subscriptions from the beginning.
    public Subscription nextAssignment(
    boolean servicingCurrentClientOnly,
    boolean reinitialize)
    {
		if (reinitialize)
	    	nextService = 0;

		//
		//	First the immediate work, then the nextService index,
		//	then the normal and low queues.
		//
		Subscription mySubscription = pollImmediate();
		// With servicingCurrentClientOnly set, only immediate work is returned.
		if (!servicingCurrentClientOnly && mySubscription == null) 
		{
			// nextService persists across calls, so each call resumes the scan where the last
			// stopped. Once past the end it stays there until reinitialize.
			for (; nextService < subscriptions.size(); ++nextService) 
			{
				mySubscription =
				(Subscription)subscriptions.elementAt(nextService);
				if (mySubscription != null && mySubscription.needService()) 
				{
					// The loop increment is skipped by break. Without this, the next call would
					// return the same subscription again.
					++nextService;
					break;
				}

				mySubscription = null;
			}

			if (mySubscription == null)
			{
				// the lock protects the normal and low queues
				synchronized (this)
				{
					// Normal entries are taken before low ones.
					if (!normalQueue.isEmpty())
						mySubscription = (Subscription)normalQueue.pop();
					if (mySubscription == null && !lowQueue.isEmpty())
						mySubscription = (Subscription)lowQueue.pop();
				}
			}
		}
		return mySubscription;
    }

    /**
       Get a _701 for use by this ServiceDaemon. 
    */
    public _701 getContextManager()
    {
    	// Created on first use and registered through setCurrentContextManager.
    	if (contextManager == null)
    	{
    		contextManager = contextFactory.newContextManager(); 
    		contextFactory.setCurrentContextManager(contextManager);
    	}
    	
    	return contextManager;
    }

    //
    // Runs the client's work; a result of 2 requeues it at low priority
    // while there is room. Errors are traced and cleaned up.
    //
    protected void serviceClient (Subscription subscription)
    {
        // Cleared before the work runs, so a serviceNow arriving during performWork earns another
        // pass.
        subscription.serviced(); // set pending calls to 0

        _119 client = subscription.getClient();
        if (client == null) 
            return;
        _701 contextManager = getContextManager();
        // Every failure, Error included, is traced and passed to cleanupOnError instead of
        // reaching the caller.
        try {
            int more_work_to_be_done = client.performWork(contextManager);
            // Requeues only while the total is under maxQueued. With 99 queued it is pushed; with
            // 100 the request is dropped.
            if (more_work_to_be_done == 2)
            {
                synchronized (this)
                {
                    if (immediateQueue.size() + normalQueue.size() +
                            lowQueue.size() < maxQueued)
                        lowQueue.push(subscription);
                }
            }
        } catch (_324 se) {
            _757.showTrace(se);
            contextManager.cleanupOnError(se);
        } catch (RuntimeException re) {
            _757.showTrace(re);
            contextManager.cleanupOnError(re);
        } catch (Error err) {
            _757.showTrace(err);
            contextManager.cleanupOnError(err);
        }
    }
	
	/** 
	  This method wakes up this Daemon when it is in the wait state.
	*/
	protected abstract void wakeUp();

	public abstract void pause();

	public abstract void resume();

	public abstract void stop();
}
