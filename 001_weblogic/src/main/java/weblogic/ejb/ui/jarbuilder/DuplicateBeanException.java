package weblogic.ejb.ui.jarbuilder;

import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nException;

/**
 * Signals that a bean is a duplicate of one already present.
 */
public class DuplicateBeanException extends I18nException {

	/**
	 * Constructs a new <code>DuplicateBeanException</code>
	 *
	 * @param messageDescriptor A descriptor describing a localized error message
	 * @param substitutions Values substituted into the message
	 */
	public DuplicateBeanException (I18nDescriptor messageDescriptor, Object[] substitutions) {
		// The substitution values fill the placeholders of the localized message named by the
		// descriptor.
		super(messageDescriptor, substitutions);
	}
}
