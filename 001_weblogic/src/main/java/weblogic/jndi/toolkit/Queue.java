/*
 * Array-backed first-in first-out queue: live items sit between front and back-1. A push that runs
 * past the end of the array either slides the live items down to index 0 or grows the array by ten
 * slots.
 */
package weblogic.jndi.toolkit;

class Queue
{
	static final int GROW_AT_LEAST = 10;

	Object[] queue;
	int front;
	int back;

	Queue()
	{
		queue = new Object[GROW_AT_LEAST];
	}
		
	public void push(Object obj)
	{
	  done: while(true) {
		try {
			queue[back] = obj;
			back++;
			break done;
	    } 
	    catch (ArrayIndexOutOfBoundsException e) {
			// For example, with front 12 and back 20 the eight live items slide down, while with
			// front 3 the array grows.
			int elements = back - front;

			// if there is enough room from the front of the queue
			// then slide the elements to the front

			if (front > GROW_AT_LEAST) {
				System.arraycopy(queue, front, queue, 0, elements);
			} else {
				Object[] oldQueue = queue;
				queue = new Object[oldQueue.length + GROW_AT_LEAST];
				System.arraycopy(oldQueue, front, queue, 0, elements);
			}

			back = back - front;
			front = 0;
	    }
	  }

	}

	public Object fetch() throws QueueEmptyException
	{
		if (front < back) return queue[front++];
		else throw new QueueEmptyException();
	}

	public boolean isEmpty()
	{
		if (front == back) return true;
		else return false;
	}

}
