/*
 * Static helpers that obtain a DOM parser by the class name in PARSER_NAME; getDOMParser attaches
 * an EJBEntityResolver to it before returning, and getNewDOMDocument asks a new parser for an
 * empty document with the given identifiers.
 */
package weblogic.ejb.deployment.dd;

import org.w3c.dom.Document;

import weblogic.ejb.deployment.xml.EJBEntityResolver;
import weblogic.xml.dom.DOMParser;
import weblogic.xml.dom.DOMParserException;

/**
 * General convenience methods for deployment.
 */
public final class DeploymentUtils
{
    public static final String PARSER_NAME = "com.sun.xml.parser.ValidatingParser";

	public static DOMParser getDOMParser() throws DOMParserException {
		DOMParser parser = DOMParser.getDOMParser(PARSER_NAME);
		parser.setEntityResolver(new EJBEntityResolver());
		return parser;
	}

	/**
	 * Get a new DOM Document, using the "com.sun.xml.parser.ValidatingParser".
	 */
	public static Document getNewDOMDocument(String specPublicId, String specSystemId) {
		// No entity resolver is set on this parser, since it is used only to create a document.
		return DOMParser.getDOMParser(PARSER_NAME).getNewDocument(specPublicId, specSystemId);
	}

}
