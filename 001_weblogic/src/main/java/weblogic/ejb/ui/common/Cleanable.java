package weblogic.ejb.ui.common;

/**
 * Implementers should purge their objects of listeners and empty references.
 *
 */

public interface Cleanable {
	/**
	 * Called when the owner is discarded, to drop listeners and references.
	 */
	public void cleanup();
}
