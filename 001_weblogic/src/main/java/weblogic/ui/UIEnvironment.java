/*
 * Bundles an active hierarchy, a dispose queue and a work dispatcher, and keeps a process-wide
 * default instance: the first environment constructed becomes the default, and getMyEnvironment
 * creates one with its own dispatcher when none exists yet.
 */
package weblogic.ui;

import weblogic.utils.WorkDispatcher;

public class UIEnvironment {
	private static final boolean debug = false;

	private static volatile UIEnvironment myDefaultEnvironment;
	private ActiveHierarchy myActiveHierarchy;
	private DisposeQueue myDisposeQueue = new DisposeQueue();
	private WorkDispatcher myWorkDispatcher;

	public UIEnvironment(WorkDispatcher theWorkDispatcher) {
		myActiveHierarchy = new ActiveHierarchy();
		// A null dispatcher gets a new WorkDispatcher(5) in its place.
		if (theWorkDispatcher != null) {
			myWorkDispatcher = theWorkDispatcher;
		} else {
			myWorkDispatcher = new WorkDispatcher(5);
		}


		// Only the first instance claims the default slot; later ones are usable but never replace
		// it.
		synchronized(UIEnvironment.class) {
			if (UIEnvironment.myDefaultEnvironment == null) {
				UIEnvironment.myDefaultEnvironment = this;
			}
		}
	}

	public static final UIEnvironment getMyEnvironment() {
		if (UIEnvironment.myDefaultEnvironment == null) {
			synchronized(UIEnvironment.class) {
				if (UIEnvironment.myDefaultEnvironment == null) {
					UIEnvironment.myDefaultEnvironment = new UIEnvironment((WorkDispatcher) null);
				}
			}
		}

		return UIEnvironment.myDefaultEnvironment;
	}

	public final DisposeQueue getDisposeQueue() {
		return myDisposeQueue;
	}

	public final ActiveHierarchy getActiveHierarchy() {
		return myActiveHierarchy;
	}

	public final WorkDispatcher getWorkDispatcher() {
		return myWorkDispatcher;
	}
}
