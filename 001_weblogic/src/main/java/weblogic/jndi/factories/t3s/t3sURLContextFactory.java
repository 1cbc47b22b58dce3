package weblogic.jndi.factories.t3s;

import weblogic.jndi.factories.t3.t3URLContextFactory;

/**
 * t3s: URLs resolve exactly as t3: URLs, through the inherited T3Context.
 */
public class t3sURLContextFactory extends t3URLContextFactory {
}
