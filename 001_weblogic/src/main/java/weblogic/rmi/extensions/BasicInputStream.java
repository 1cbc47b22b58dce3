package weblogic.rmi.extensions;

import weblogic.common.WLObjectInput;

/**
 * BasicInputStream is a wrapper over a <tt>WLObjectInput</tt>.
 */
class BasicInputStream extends AbstractInputStream2 {
	/**
	 * Adds nothing to AbstractInputStream2 beyond wrapping woi.
	 */
	BasicInputStream(WLObjectInput woi) {
		super(woi);
	}
}
