package weblogic.jndi.factories.https;

import weblogic.jndi.factories.t3.t3URLContextFactory;

/**
 * https: URLs resolve exactly as t3: URLs, through the inherited T3Context.
 */
public class httpsURLContextFactory extends t3URLContextFactory {
}
