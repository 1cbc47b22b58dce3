package weblogic.ui;

import weblogic.utils.I18nDescriptor;

/**
 * Provides linkages between java keys and
 * locale differentiated values.
 **/
public class UII18nKey {
	/**
	 * Each descriptor pairs a lookup key with its display text.
	 */
	public static final I18nDescriptor CANNOT_LOAD_IMAGE = new I18nDescriptor("CannotLoadImage", "Cannot load image {0}.");
	public static final I18nDescriptor ERROR = new I18nDescriptor("Error", "Error");
	public static final I18nDescriptor OK_CAPS = new I18nDescriptor("OKCaps", "OK");
}
