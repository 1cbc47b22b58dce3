package weblogic.jndi.factories.http;

import weblogic.jndi.factories.t3.t3URLContextFactory;

/**
 * http: URLs resolve exactly as t3: URLs, through the inherited T3Context.
 */
public class httpURLContextFactory extends t3URLContextFactory {
}
