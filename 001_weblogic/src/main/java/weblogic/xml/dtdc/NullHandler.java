package weblogic.xml.dtdc;

import org.xml.sax.HandlerBase;

/**
 * A document handler that ignores every event.
 */
public class NullHandler extends HandlerBase {
}
