/*
 * Hands out the parser used to read persistence type descriptors, built from the named parser
 * class and given a CMPEntityResolver before it is returned.
 */
package weblogic.ejb.persistence;

import weblogic.xml.dom.DOMParser;
import weblogic.xml.dom.DOMParserException;

final class PersistenceUtils
{
  private final static boolean debug = false;

  private static final boolean verbose = false;

  public static final String PARSER_NAME =
    "com.sun.xml.parser.ValidatingParser";

  public static final String DTD_NAME =
	 "-//BEA Systems, Inc.//DTD WebLogic Persistence Type 1.0//EN";
  public static final String DTD_RESOURCE_LOCATION =
    "/weblogic/ejb/persistence/spi/weblogic-persistence-type-jar.dtd";

  /**
  * Returns a DOMParser that is used to validate
  * persistence types.
  */
  public static DOMParser getDOMParser()
    throws DOMParserException
  {
    DOMParser parser = DOMParser.getDOMParser(PARSER_NAME);

    // Setting the resolver here means every parser returned by getDOMParser resolves entities
    // through CMPEntityResolver.
    parser.setEntityResolver(new CMPEntityResolver());

    return parser;
  }
}
