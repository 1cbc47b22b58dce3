/*
 * Tracks one listener's periodic trigger as a countdown: each tick subtracts the elapsed
 * milliseconds, and once the remainder reaches zero or below, the entry latches as waiting to
 * dispatch, stops counting, and stays so until reschedule restores the full interval.
 */
package weblogic.ui;

import weblogic.ui.def.TimerListener;
import weblogic.utils.OrderedListNode;

/**
 * Stored internal to Timer objects.
 */
class TimerEntry extends OrderedListNode {
	private final static boolean _debug = false;
	private TimerListener _listener;
	private Object _triggerId;
	private long _ms;
	private long _msToGo;
	private boolean _waitingToDispatch;

	TimerEntry(TimerListener l, Object triggerId, long ms) {
		_listener = l;
		_triggerId = triggerId;
		_ms = ms;
		_msToGo = ms;
		_waitingToDispatch = false;
	}

	Object getTriggerId() {
		return _triggerId;
	}

	TimerListener getTimerListener() {
		return _listener;
	}

	boolean isCounting() {
		return !_waitingToDispatch;
	}

	void reschedule() {
		_waitingToDispatch = false;
		_msToGo = _ms;
	}

	long getInterval() {
		return _ms;
	}

	/**
	 * Return true iff we should trigger now.
	 * @param dT The time interval that has passed.
	 */
	boolean tick(long dT) {
		// Example: interval 2500 ticked by 1000 gives 1500, 500, then -500, which latches; the
		// overshoot is dropped because reschedule resets the countdown to 2500.
		_msToGo -= dT;
		if (_msToGo <= 0) {
			_waitingToDispatch = true;
		}

		return _waitingToDispatch;
	}

	boolean matches(TimerListener listener, Object id) {
		// Compares by reference, so an equal but distinct id object does not match.
		if (listener == _listener && id == _triggerId) {
			return true;
		} else {
			return false;
		}
	}

	public String toString() {
		return "[" + "_listener=" + 
			java.lang.Integer.toHexString(
				System.identityHashCode(_listener)) + ", " +
            "_triggerId=" + _triggerId + ", " +
            "_ms=" + _ms + ", " +
            "_msToGo=" + _msToGo + ", " +
            "_waitingToDispatch=" + _waitingToDispatch;
    }
}
