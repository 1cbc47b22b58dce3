package weblogic.ejb.internal;

import com.sun.java.util.collections.ConcurrentModificationException;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import weblogic.ejb.extensions.CacheFullException;
import weblogic.utils.Debug;

/**
 * This class implements a Not Recently Used strategy (NRU) for
 * managing stateful session and entity bean instances.
 *
 * <p>New nodes are created 'on-the-fly' as needed, up to the
 * capacity of the cache.
 *
 * <p>The class also provides caching services necessary for
 * entities while tracking necessary attributes such as time
 * spent since a cache was last touched - needed for
 * idle timeout calculations.
 *
 * <p>This class is not thread safe - and must be synchronized externally.
 */
final class NRUCache
{
	// useful for debugging
	private static final boolean debug = false;

	/**
	 * Each node is linked into at most one queue, the one matching its state; a node's prev and
	 * next belong to that queue.
	 */
	private final Queue freeQueue = new Queue();
	private final Queue activeQueue = new Queue();
	private final Queue inActiveQueue = new Queue();

	// the smallest capacity the cache may have.
	private static final int MIN_CAPACITY = 8;

	// the maximum number of beans we can hold including !NECESSARILY!
	// the # of free and passivated beans.
	private int capacity;

	// when the free nodes plus the unused capacity drop below this,
	// the scrubber reclaims nodes.
	private int minFreeCtx;

	private int targetFreeCtx;
	private int targetInactiveCtx;

	// holds all primary key-node mappings
	private HashMap cache;

	// callbacks are made to the ejbHome for some house keeping
	// perhaps we should use an interface here instead
	private StatefulEJBHome ejbHome;

	/**
	 * The purpose of this class is to hold a reference to the
	 * context *and* maintain state about what we're doing.
	 * It is possible in some tight loop that all nodes could be
	 * free/active and we should guard against freeing the
	 * active node or reusing a node we are working on if
	 * the cache is ever at its limit.
	 */
	private static class Node
	{
		/**
		 * A FREE node still mapped in cache holds a passivated context; an unmapped one is spare.
		 */
		private int FREE = 0;
		private final int INACTIVE = 1;
		private final int ACTIVE = 2;

		BaseEJBContext ctx;

		private int state;

		// we'll keep track of when an object was last touched
		// for objects.
		private long lastTouchedAt;

		Node prev, next;

		Node()
		{
			ctx = null;
			state = FREE;
			prev = next = null;
		}

		void touch()
		{
			lastTouchedAt = System.currentTimeMillis();
		}

		/**
		 * Return the time elapsed since we last touched this node.
		 */
		long timeSinceLastTouch()
		{
			// abs keeps the result non-negative if the clock steps back.
			return Math.abs(System.currentTimeMillis() - lastTouchedAt);
		}
		/**
		 * Determines if this node has been idle longer than the
		 * given number of seconds since it was last touched.
		 */
		boolean idleLongerThan(int idleTimeoutSeconds)
		{
			long delta = Math.abs(System.currentTimeMillis() - lastTouchedAt);
			// 1000L makes the product long, so large timeouts can't overflow int.
			if (delta > (idleTimeoutSeconds * 1000L)) return true;
			return false;
		}

		void setActive()
		{
			state = ACTIVE;
		}

		void setInActive()
		{
			state = INACTIVE;
		}

		void setFree()
		{
			state = FREE;
		}

		boolean pinned()  {
			if (ctx != null) {
				return ctx.pinned();
			}
			else return false;
		}

		BaseEJBContext getCtx() {
			return ctx;
		}

		void setCtx(BaseEJBContext ctx) {
			this.ctx = ctx;
		}

		boolean isActive()
		{
			if (state == ACTIVE) return true;
			return false;
		}

		boolean isFree()
		{
			if (state == FREE) return true;
			return false;
		}

		boolean isInActive()
		{
			if (state == INACTIVE) return true;
			return false;
		}
	}

	/**
	 * Doubly linked FIFO: push adds at the tail, pop takes the head. remove requires the node to
	 * be in this queue; that is only checked when debug is on.
	 */
	private static class Queue
	{
		private Node head = null;
		private Node tail = null;
		private int size = 0;

		public boolean contains(Node node)
		{
			Node cur = head;
			while (cur != null) {
				if (cur == node) return true;
				cur = cur.next;
			}
			return false;
		}
		/**
		 * This removes a Node.
		 */
		final void remove(Node node)
		{
			if (debug) Debug.assert_(contains(node));
			size--;
			if (head == node) {
				head = node.next;
			} else {
				node.prev.next = node.next;
			}
			if (tail == node) {
				tail = node.prev;
			} else {
				node.next.prev = node.prev;
			}
			if (debug)
			{
				Debug.assert_(!contains(node));
				if (tail != null) Debug.assert_(contains(tail));
				if (head != null) Debug.assert_(contains(head));
			}
		}

		int size()
		{
			return size;
		}

		final void push(Node node)
		{
			if (debug) Debug.assert_(!contains(node));
			size++;
			// check if we are empty, if we are set the tail and head
			// to the given node
			if (tail == null)
			{
				if (debug) Debug.assert_(head == null);
				head = node;
				tail = node;
				// Clears links left over from a queue the node was in before.
				node.next = node.prev = null;
				return;
			}
			if (debug)
			{
				// tail going across !!!
				Debug.assert_(head != null);
				Debug.assert_(tail.next == null);
			}

			// at this point we already had a head and tail
			tail.next = node;
			node.prev = tail;

			node.next = null;

			tail = node;

		}

		/**
		 * Return the head of this queue and remove it from the
		 * queue.
		 */
		final Node pop()
		{
			Node ret;
			// if there is no head, there better not be a tail
			if (head == null)
			{
				if (debug)
				{
					Debug.assert_(tail == null);
					Debug.assert_(size == 0);
				}
				return null;
			}
			if (debug) Debug.assert_(size > 0);

			size--;

			// there is a head. move it to the next in line
			// and return the current head.
			ret = head;
			head = head.next;
			if (head == null) {
				if (debug)
					Debug.assert_(size == 0);
				tail = null;
			} else {
				// The new head must not point back at the popped node.
				head.prev = null;
			}
			if (debug) Debug.assert_(!contains(ret));
			return ret;
		}
	}   // end of Queue private class

	/**
	 * Capacity is raised to at least 8. E.g. capacity 100 gives minFreeCtx 12, targetFreeCtx 10
	 * and targetInactiveCtx 12; at 8 all three are 1.
	 */
	NRUCache(int initialSize, StatefulEJBHome ejbHome)
	{
		capacity = initialSize;
		cache = new HashMap();
		this.ejbHome = ejbHome;

		if (capacity < MIN_CAPACITY)
		{
			capacity = MIN_CAPACITY;
		}

		// some day add a per queue trigger as to when it is
		// a good time to move nodes between queues.
		minFreeCtx         = Math.min(capacity/8, 20);

		// move 1/8 of the total capacity in free and allow 1/8
		// of the total capacity in inactive.
		targetFreeCtx      = Math.min(capacity/8, 10);
		targetInactiveCtx  = capacity/8;
	}

	// return an array of the keys - this is dangerous at best
	// and done only to minimize the time we spend in a synchronized
	// block
	Object[] getBeansInCache()
	{
		// The key copy is restarted from scratch after a ConcurrentModificationException, with the
		// array resized to the current size each pass.
		Object[] keys = null;
		boolean completed = false;

		// loop as long as we complete - created to deal with
		// getting a concurent modification exception
		while (!completed) {
			keys = new Object[cache.size()];
			int i = 0;
			try
			{
				for (Iterator it = cache.keySet().iterator(); it.hasNext(); )
				{
					keys[i++] = it.next();
				}

				completed=true;
			} catch (ConcurrentModificationException cme) {
				/* NOOP */
			}
		}

		return keys;
	}

	int size()
	{
		return cache.size();
	}

	boolean contains(BaseEJBContext ctx)
	{
		if (cache.get(ctx.getPrimaryKey()) == null)
		{
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns the context from the cache based on its primary key.
	 * <p>The node is made active and as well as being
	 * moved into the active queue if it does not currently live
	 * there.
	 * <p>This is used by both stateful session and entity beans.
	 */
	BaseEJBContext get(Object pk)
	{
		// An active node stays where it is; free (passivated) and inactive nodes move to the tail
		// of the active queue.
		Node node = (Node) cache.get(pk);
		if (node == null) return null;
		else
		{
			// if we're removes, it's no longer in this queue
			if (node.isFree())
			{
				node.setActive();
				freeQueue.remove(node);
				activeQueue.push(node);
			} else if (node.isInActive()) {
				node.setActive();
				inActiveQueue.remove(node);
				activeQueue.push(node);
			}

			return node.getCtx();
		}
	}

	/**
	 * Attempt to return a node for use by the callers.
	 * <ol>
	 *   <li>If a node is available on the free queue, use it.
	 *   <li>If the cache size is less than capacity, create a new 
	 *     free node - and use it.
	 *   <li>Attempt to reclaim nodes and try the free queue again.
	 *   <li>Throw a CacheFullException.</ol>
	 */
	private Node getFreeNode() throws CacheFullException
	{
		Node freeNode;

		// attempt to pull one off the stack, if it's there, we're done
		freeNode = freeQueue.pop();
		if (freeNode != null) {
			return freeNode;
		}

		// if nothing in the free queue, and we haven't
		// reached our limit yet, create it
		if (cache.size() < this.capacity)
		{
			// The new node is in no queue until initializeNode pushes it onto the active queue.
			// cache.size() only counts mapped keys, so it grows when put maps it.
			freeNode = new Node();
			return freeNode;
		}

		// we have nothing on the free queue and we've already
		// at capacity.
		reclaimNodes();

		// we've had our shot at getting more for ourselves
		freeNode = freeQueue.pop();
		if (freeNode != null) return freeNode;

		// If we hit here, we could not create or re-use a node.
		throw new CacheFullException(
			"Cache for home: '" + ejbHome +
			"' is at its limit of: '" + capacity +
			"' *active* beans.");
	}


	/**
	 * Take a node that is already on the cache and re-associate it
	 * with the given context.
	 */
	private void initializeNode(BaseEJBContext ctx,
		Node node)
	{
		boolean removedFromCache = false;

		// A reused free node may still hold a passivated context whose key maps to it; that
		// mapping is dropped and the context released before the node takes the new one. Removing
		// the old key first keeps a new key equal to it mapped.
		BaseEJBContext oldCtx = node.getCtx();
		Object oldKey = null;
		Object key = ctx.getPrimaryKey();


		// if there was an old context, drop its mapping and release it
		if (oldCtx != null) {
			oldKey = oldCtx.getPrimaryKey();
			cache.remove(oldKey);
			oldCtx.release();
		}

		// re-associate the node with the context
		node.setCtx(ctx);
		node.setActive();
		activeQueue.push(node);

		// map the new key to the node
		if (!removedFromCache)
		{
			cache.put(key, node);
		}
	}

	/**
	 * Make sure the context is in our cache.
	 * <p>For passivatable instances, the object may not
	 * already be in the cache in which case an initialize
	 * on the ctx will occur.
	 */
	void put(BaseEJBContext ctx) throws CacheFullException
	{
		// Reclaiming a node may passivate or remove other beans before the new context is mapped.
		Node node;

		Object key = ctx.getPrimaryKey();

		// grab a node and initialize it.
		node = getFreeNode();
		initializeNode(ctx, node);
	}

	/**
	 * Passivate the context specified and place it in the free
	 * queue.  This is used by stateful session beans.
	 */
	void passivate(BaseEJBContext ctx)
	{
		Node node;

		Object key = ctx.getPrimaryKey();

		// The key must be mapped and its node active or inactive; a free node is rejected. The
		// node keeps its context and mapping, so get can reactivate it.
		node = (Node) cache.get(key);
		if (node.isActive())
		{
			activeQueue.remove(node);
		} else {
			// let's be paranoid.
			if (!node.isInActive()) throw new weblogic.utils.AssertionError(
				"Node with pk:" + key + " should not be free");
			inActiveQueue.remove(node);
		}



		passivateNode(node);
		node.setFree();
		freeQueue.push(node);
	}

	/**
	 * Remove the context from the cache and mark the node as removed
	 * so that no other queries will be satisfied with this node.
	 * <p>If we were removing an active node, we'll want to free this
	 * one also.
	 */
	void remove(BaseEJBContext ctx)
	{
		Object key = ctx.getPrimaryKey();
		// The key must be mapped. A node that was already free is left on the free queue, only
		// losing its context.
		Node node = (Node) cache.remove(key);

		if (node.isActive())
		{
			activeQueue.remove(node);
			node.setFree();
			freeQueue.push(node);
		} else if (node.isInActive())
		{
			inActiveQueue.remove(node);
			node.setFree();
			freeQueue.push(node);
		} else {
			// if this node was free, it was removed by someone else
			// we can't think of a case where we get here at this
			// point.
		}

		// lose the reference to the ctx
		node.setCtx(null);
	}

	/**
	 * Move unpinned nodes from the active queue to the inactive
	 * queue until the inactive queue reaches its target size.
	 */
	private void moveActiveToInactive()
	{
		Node node;

		// prime the number of tries.
		int tries = activeQueue.size();

		int inUse = inActiveQueue.size();

		// starting at the head, look for some inActiveQueue
		// candidates that have not recently been used.
		// FIXME: determine if we should ignore the recent use marker
		// if we have been unable to find targetInactiveCntx
		while (tries-- > 0)
		{
			if (inUse == targetInactiveCtx) return;

			node = activeQueue.pop();

			// pinned nodes go back to the end of the active queue
			if (node.pinned()) {
				activeQueue.push(node);
				continue;
			}

			// flag it, record the time and place it on the end
			// of the inactive queue.
			node.touch();
			node.setInActive();
			inActiveQueue.push(node);

			inUse++;
		}
	}

	/**
	 * Passivate the context held by the node.
	 * It is assumed that the caller has already added it to the
	 * free queue or removed it from the cache.
	 */
	private void passivateNode(Node node)
	{
	
		BaseEJBContext ctx  = node.getCtx();
		
		ctx.setPassivating();	// prevent reentrancy via callbacks
		ctx.passivate();
		ctx.setEJBObject(null);
		ejbHome.incPassivationCount();
	}

	/**
	 * Remove the context held by the node from the cache and
	 * remove the bean instance.
	 */
	private void removeNode(Node node)
	{
		BaseEJBContext ctx  = node.getCtx();
		Object key = ctx.getPrimaryKey();

		cache.remove(key);
		try {
			// A failing remove is logged, not thrown, so reclaiming carries on with the other
			// nodes.
			ctx.remove();
		} catch (Exception thrown) {
			((EJBHomeImpl)ejbHome).log(
				"A stateful session bean from home " + ejbHome +
				" threw an Exception when we removed it after its" +
				" idleTimeout expired.  The exception thrown was: " +
				thrown);
		}
		node.setCtx(null);
	}

	/**
	 * Move nodes from the inactive queue to the free queue until the
	 * free queue holds the target number of nodes.
	 * <p>Each node's context is removed if it has been idle too long,
	 * otherwise it is passivated.
	 */
	private void moveInActiveToFree(int target)
	{
		Node node;

		// Counts from the current free size, so a free queue already at target moves nothing.
		int freeCnt = freeQueue.size();
		while (freeCnt < target)
		{
			node = inActiveQueue.pop();

			// if we get to the end, go :/
			if (node == null) return;

			// if the node has been idle for the timeout period
			// go ahead and remove the instance's context.

			if (((EJBHomeImpl) ejbHome).isStatefulSessionBean() &&
				node.idleLongerThan(((EJBHomeImpl) ejbHome).getIdleTimeoutSeconds())) {
				// Only stateful session beans idle past their timeout are removed; all others are
				// passivated and stay mapped.
				removeNode(node);
			} else {
				// otherwise passivate it before it goes on the free queue.
				passivateNode(node);
			}
			node.setFree();
			freeQueue.push(node);
			freeCnt++;
		}
	}

	/**
	 * Reclaim nodes from the inactive queue and if necessary from
	 * the active queue.
	 * <p>
	 * Algorithm: <ol>
	 * <li> move nodes from the inactive queue into the free until
	 *      we get the target free number of nodes set.
	 *
	 * <li> move nodes from the active queue to the inactive until
	 *      we get the target inactive number of nodes set.
	 *
	 * <li> if there are no nodes available in the free queue move
	 *      one into the free queue from the inactive queue.
	 * </ol>
	 */
	private void reclaimNodes()
	{
		// Order matters: free first from the existing inactive nodes, then refill inactive from
		// active; if free is still empty, one of the newly inactive nodes is freed.
		moveInActiveToFree(targetFreeCtx);
		moveActiveToInactive();

		if (freeQueue.size() == 0)
		{
			moveInActiveToFree(1);
		}
	}

	/**
	 * Determines if we are running low on nodes
	 * and tries to reclaim some.
	 */
	void cacheScrubber()
	{
		// E.g. capacity 100, 95 mapped and 3 free gives 3 + 5 = 8, below minFreeCtx 12, so nodes
		// are reclaimed.
		if (freeQueue.size() + (capacity - cache.size())
			< minFreeCtx)
		{
			reclaimNodes();
		}
	}

	public int getMaxBeansInCache() {
		return capacity;
	}

	boolean isActive(Object key)
	{
		Node node = (Node) cache.get(key);

		if (node != null)
			return node.isActive();
		else
			return false;
	}

	boolean isInActive(Object key)
	{
		Node node = (Node) cache.get(key);

		if (node != null)
			return node.isInActive();
		else
			return false;
	}

	boolean isPassivated(Object key)
	{
		Node node = (Node) cache.get(key);

		if (node != null)
			return node.isFree();
		else
			return false;
	}

	/**
	 * -1 for an unmapped key; otherwise milliseconds since the last touch.
	 */
	long getTimeSinceIdled(Object key) {
		Node node = (Node) cache.get(key);

		if (node != null)
			return node.timeSinceLastTouch();
		else
			return -1;
	}

	public void setMaxBeansInCache(int maxBeansInCache)
	{
		// Only growth is allowed; an equal value is rejected too.
		if (maxBeansInCache > capacity)
			capacity = maxBeansInCache;
		else
			throw new IllegalArgumentException("Attempting to set maxBeansInCache to "
				+ maxBeansInCache + " which is less than the current limit of "
				+ capacity + ".  You may only increase the size of the EJB cache.");
	}

	/**
	 * Validate the data structures.
	 *
	 * <p>It currently has expensive checks in it.
	 */
	private void validateDataStructures()
	{
		Node cur = null;
		Object pk;
		Object pkf;
		Node nodef;
		int nodeCnt = 0;

		// validate we have the same number of nodes between the queues
		// and the cache
		// count the nodes on the free queue.
		cur = freeQueue.head;
		while (cur != null)
		{
			nodeCnt++;
			cur = cur.next;
		}
		// count the nodes on the inActive queue.
		cur = inActiveQueue.head;
		while (cur != null)
		{
			nodeCnt++;
			cur = cur.next;
		}

		cur = activeQueue.head;
		while (cur != null)
		{
			nodeCnt++;
			cur = cur.next;
		}
		// More nodes than mappings is allowed, since remove unmaps a node but leaves it on the
		// free queue.
		if (nodeCnt < cache.size()) throw new weblogic.utils.AssertionError(
			"nodeCnt was :" + nodeCnt +
			" but cache size is " + this.cache.size());

		Debug.assert_(nodeCnt >= cache.size());
		Debug.assert_(nodeCnt <= this.capacity);

		// now check that the cache maps back into nodes that
		// represent the object properly.

		for (Iterator it = cache.keySet().iterator(); it.hasNext(); )
		{
			pkf = it.next();
			nodef = (Node) cache.get(pkf);
			Debug.assert_(pkf == nodef.getCtx().getPrimaryKey());
			int cnt = 0;

			if (activeQueue.contains(nodef)) cnt++;
			if (inActiveQueue.contains(nodef)) cnt++;
			if (freeQueue.contains(nodef)) cnt++;
			Debug.assert_(cnt==1);
		}

		// traverse the active list and find all as active
		cur = activeQueue.head;
		while (cur != null)
		{
			BaseEJBContext ctx = cur.getCtx();

			// it may have just been removed
			Debug.assert_(ctx != null);
			// it shouldn't have been removed ctx them
			pk =  ctx.getPrimaryKey();

			Debug.assert_(pk != null);
			Debug.assert_(cur == cache.get(pk));

			cur = cur.next;
		}

		// traverse the inactive list and check that each node is mapped
		cur = inActiveQueue.head;
		while (cur != null)
		{
			BaseEJBContext ctx = cur.getCtx();

			// it may have just been removed
			Debug.assert_(ctx !=null);
			// it shouldn't have been removed ctx them
			pk =  ctx.getPrimaryKey();

			Debug.assert_(pk != null);
			Debug.assert_(cur == cache.get(pk));

			cur = cur.next;
		}


		// traverse the free nodes and find the ones that are not
		// yet released.
		cur = freeQueue.head;
		while (cur != null)
		{
			BaseEJBContext ctx = cur.getCtx();

			if (ctx != null)
			{
				// while a node might be on the free queue
				// it's primary key could still map to under this node.
				// it could have just been removed
				pk =  ctx.getPrimaryKey();

				Debug.assert_(pk != null);
				Debug.assert_(cur == cache.get(pk));
			}

			cur = cur.next;
		}

		// inactive nodes must not be pinned
		cur = inActiveQueue.head;
		while (cur != null)
		{
			Debug.assert_(!cur.pinned());
			cur = cur.next;
		}

		// free nodes must not be pinned
		cur = freeQueue.head;
		while (cur != null)
		{
			Debug.assert_(!cur.pinned());
			cur = cur.next;
		}
	}

	/**
	 * Given an Queue, map PK -> node and return
	 * the node if found, null otherwise.
	 */
	private Node findPKInQueue(Queue activeQueue, Object pk)
	{
		Node cur;

		// traverse the given queue
		cur = activeQueue.head;
		while (cur != null)
		{
			BaseEJBContext ctx = cur.getCtx();
			// Keys are compared by identity, not equals.
			if (ctx != null && ctx.getPrimaryKey() == pk)
			{
				return cur;
			}
			cur = cur.next;
		}
		return null;
	}

	private Node findPKInQueues(Object pk)
	{
		Node retValue = findPKInQueue(activeQueue, pk);
		if (retValue == null) retValue = findPKInQueue(inActiveQueue, pk);
		if (retValue == null) retValue = findPKInQueue(freeQueue, pk);
		return retValue;
	}

}
