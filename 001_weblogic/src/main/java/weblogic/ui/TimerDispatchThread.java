package weblogic.ui;

import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.OrderedListDef;

class TimerDispatchThread extends Thread {
	private final static boolean _debug = false;
	private OrderedListDef myDispatchQueue;
	private Timer myTimer;

	TimerDispatchThread(String name, Timer t, OrderedListDef dq) {
		super(name);
		myTimer = t;
		myDispatchQueue = dq;
	}

	public void run() {
		while (true) {
			// Everytime the dispatch thread wakes up, it checks the
			// local queue to see if there is an object to be "dispatched".
			// If there is, it sends the first one, otherwise it "waits"
			// for notification from the timer thread saying that more
			// objects were added to the list which need to be dispatched.
			// This way the timer thread does not have to wait for all of
			// its list objects to be sent to TimerListener objects.
			TimerEntry toStart = null;

			// The entry is taken off the queue under the queue's lock. The listener is called
			// outside that lock, so the timer's tick is not blocked during callbacks.
			synchronized (myDispatchQueue) {
				toStart = (TimerEntry) myDispatchQueue.getFirstChild();
				if (toStart != null) {
					try {
						myDispatchQueue.removeChild(toStart, false);
					} catch (ObjectNotFoundException ex) {
						ex.printStackTrace();
					}
				} else {
					try {
						// After waking, no entry is handled in this pass; the loop checks the
						// queue again.
						myDispatchQueue.wait();
					} catch (InterruptedException ex) {
					}
				}
			}

			if (toStart != null) {
				if ((toStart.getTimerListener()).timerTrigger(
						new TimerEvent(myTimer, toStart.getTriggerId()))) {

					// Timer requested another event at the same rate.
					toStart.reschedule();
				} else {
					// This call takes the Timer's lock to drop the entry.
					myTimer.removeTimerListener(toStart.getTimerListener(),
						toStart.getTriggerId());
				}
			}
		}
	}
}
