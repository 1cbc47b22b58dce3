/*
 * Pools objects from an AbstractFactory in a bounded queue: getInstance reuses a queued object or
 * makes a new one, and returnInstance keeps objects until size are held. The no-argument
 * constructor leaves the dispenser unusable until setup is called.
 */
package weblogic.utils;

import weblogic.common.internal.Queue;
import weblogic.common.internal.QueueDef;
import weblogic.common.internal.QueueFullException;

/**
 * A set of objects.
 *
*
 * @see weblogic.utils.AbstractFactory
 */

public class Dispenser
{
	private AbstractFactory factory;
	private QueueDef queue;
	private int size;
	
	
	public Dispenser() 
	{ }

	public Dispenser( AbstractFactory factory, int size )
	{
		setup( factory, size );
	}

	public Dispenser( AbstractFactory factory, int initial, int size )
		throws InstantiationException
	{
		this( factory, size );

		// Prefills the pool; with initial above size, the surplus instances are dropped by
		// returnInstance.
		for( int i = 0; i < initial; i++ ) 
			returnInstance( factory.newInstance() );
	}
	
	public void setup( AbstractFactory factory, int size )
	{
		this.size = size;
		this.factory = factory;
		queue = new Queue( factory.getClass().getName() + " Dispenser", size );
	}
	
	public synchronized Object getInstance() 
		throws InstantiationException
	{
		if (queue.count() == 0) {
			return( factory.newInstance() );
		} else {
			return( queue.get() );	
		}
	}
	
	public synchronized void returnInstance( Object obj )
		throws InstantiationException
	{
		// A full pool silently discards obj, as does a QueueFullException from put.
		if (queue.count() == size) {
			return;
		} else {
			try {
				queue.put( obj );
			} catch (QueueFullException ne) {	
			}
		}
	}

	/**
	 * Is the dispenser full?
	 */
	public synchronized boolean full()
	{
		if( queue.count() < size ) return false;
		else return true;
	}
}
