package weblogic.ui;

import weblogic.ui.def.TimerListener;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.OrderedList;
import weblogic.utils.model.OrderedListDef;

/**
 * A Timer object acts as a stopwatch, and may be subscribed to by 
 * TimerListeners. These listeners are triggered when the timer reaches 
 * certain intervals.
 */
public class Timer extends Thread {
	private static final boolean _debug = false;
	private static Timer _defTimer = null;
	/**
	 * Sleep time in milliseconds, used until the first listener causes an interval to be computed.
	 */
	private static final long _granularity = 1000;
	private static final int _defNumTriggers = 10;
	private static final int[] _primes = {23, 19, 17, 13, 11, 7, 5, 3, 2};
	private static int _threadNum;

	private TimerEntry[] _triggers;
	private int _nTrigger;		// number of _triggers[] entries actually used
	private long _sleepMS;
	private OrderedListDef _dispatchList;
	private TimerDispatchThread _dispatchThread;

	/**
	 * Constructs a new Timer.
	 */
	public Timer(String name) {
		super(name);
		// There is room for 10 entries at first; addTimerListener doubles the array when it is
		// full.
		_triggers = new TimerEntry[_defNumTriggers];
		_nTrigger = 0;
		_sleepMS = _granularity;

		_dispatchList = new OrderedList();

		// The dispatch thread starts here, but the caller must start the timer thread itself, as
		// getDefaultTimer does.
		_dispatchThread = new TimerDispatchThread("TimerDispatch" + 
			getThreadNum(), this, _dispatchList);
		_dispatchThread.start();
	}

	static private synchronized int getThreadNum() {
		return ++_threadNum;
	}

	public static Timer getDefaultTimer() {
		if (_defTimer == null) {
			synchronized(Timer.class) {
				if (_defTimer == null) {
					_defTimer = new Timer("DefaultTimer");
					_defTimer.start();
				}
			}
		}
		return _defTimer;
	}

	public void run() {
		while (true) {
			// The interval is captured before sleeping, so tick deducts the amount slept even if
			// _sleepMS changes meanwhile. Waking from an interrupt or from wait still deducts the
			// full value.
			long slept = _sleepMS;

			try {
				if (_nTrigger > 0)
					sleep(_sleepMS);
				else
					synchronized (this) {
						// Checked again under the lock, so a listener added meanwhile is not missed.
						if (_nTrigger == 0)
							wait();
					}
			} catch (InterruptedException e) {
			}
			tick(slept);
		}
	}

	private synchronized void tick(long slept) {
		for (int i = 0; i < _nTrigger; i++) {
			TimerEntry tri = _triggers[i];
			// Entries already queued are skipped, so each is dispatched only once until it is
			// rescheduled.
			if (!tri.isCounting()) continue;
			boolean isReady = tri.tick(slept);
			if (isReady) {
				synchronized (_dispatchList) {
					try {
						_dispatchList.addChild(tri, null);
					} catch (ObjectNotFoundException ex) {
						ex.printStackTrace();
					}
					_dispatchList.notify();
				}
			}
		}
	}
		
	/**
	 * Removes nTrigs "empty" (removed) entries.
	 */
	private void compactTriggers(int nTrigs) {
		int i = 0;
		while (nTrigs > 0) {
			if (_triggers[i] == null) {
				TimerEntry tm = _triggers[_nTrigger - 1];
				if (tm != null) {
					_triggers[i] = tm;
					_triggers[_nTrigger - 1] = null;
					_nTrigger--;
					nTrigs--;
					i++;
				} else {
					_nTrigger--;
					nTrigs--;
				}
			} else {
				i++;
			}
		}
	}

	/**
	 * Example: 1500 is not a multiple of 1000, so 1000/2 = 500 is tried and divides both. For 1000
	 * and 1001 every prime fails, so 1000 is used and the 1001 entry fires late. With no entries
	 * the result is Integer.MAX_VALUE.
	 */
	private long requiredTickInterval() {
		long first = Integer.MAX_VALUE;

		for (int t = 0; t < _nTrigger; t++) {
			long from = _triggers[t].getInterval();
			if (from < first)
				first = from;
		}

		// check whether every interval is a multiple of the smallest one
		int p = 0;
		for (; p < _nTrigger; p++) {
			long iv = _triggers[p].getInterval();
			if ((iv / first * first) != iv)
				break;
		}

		if (p < _nTrigger) {
			// Otherwise try the smallest interval divided by a prime,
			// starting with the smallest prime.
			for (p = _primes.length - 1; p >= 0; p--) {
				long piFrac = (first / _primes[p]);

				int q = 0;
				for (; q < _nTrigger; q++) {
					long iv = _triggers[q].getInterval();
					if ((iv / piFrac * piFrac) != iv)
						break;
				}
				if (q == _nTrigger)
					return piFrac;
			}
			return first;
		}
		return first;
	}

	/**
	 * Adds a TimerListener to our list of objects to be notified of timer
	 * events. 
	 * @param tl The TimerListener to be added
	 * @param id An identifier in the case that we need to specify more than one 
	 *		   Timer event per TimerListener.
	 * @param interval The time between invocation
	 * @see #removeTimerListener
	 * @see TimerListener
	 */
	public synchronized void addTimerListener(TimerListener tl, Object id, long interval) {
		if (_nTrigger == _triggers.length) {
			TimerEntry[] newTriggers = new TimerEntry[_nTrigger << 1];
			System.arraycopy(_triggers, 0, newTriggers, 0, _nTrigger);
			_triggers = newTriggers;
		}

		_triggers[_nTrigger++] = new TimerEntry(tl, id, interval); 

		_sleepMS = requiredTickInterval();
		// This wakes the run loop if it waits for lack of triggers.
		notifyAll();
	}

	/**
	 * Removes a TimerListener from our list.
	 * @param l The TimerListener to be removed
	 * @param id An identifier in the case that we need to specify more than one 
	 *		   Timer event per TimerListener.
	 * @see #addTimerListener
	 * @see TimerListener
	 */
	public synchronized void removeTimerListener(TimerListener l, Object id) {
		for (int i = 0; i < _nTrigger; i++) {
			// Entries are matched by identity, and only the first match is removed.
			if (_triggers[i].matches(l, id)) {
				_triggers[i] = null;
				compactTriggers(1);
				_sleepMS = requiredTickInterval();
				return;
			}
		}
	}
}
