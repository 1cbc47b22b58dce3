package weblogic.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;

import org.junit.Test;

import weblogic.jndi.internal.WLNamingManager;

/** The server's naming tree, reached in-server through Environment's InitialContext. */
public class NamingTest {

  /** Binds with intermediate contexts, looks up, lists and unbinds, as T3Srvr.bindServer does. */
  @Test
  public void bindLookupList() throws Exception {
    WLNamingManager.initialize();
    Environment env = new Environment();
    env.setCreateIntermediateContexts(true);
    Context ctx = env.getInitialContext();
    ctx.bind("test.servers.one", "first");
    ctx.bind("test.servers.two", new Integer(2));
    assertEquals("first", new Environment().getInitialContext().lookup("test.servers.one"));

    Context servers = (Context) ctx.lookup("test.servers");
    assertEquals(new Integer(2), servers.lookup("two"));
    assertEquals("test.servers", servers.getNameInNamespace());

    Hashtable seen = new Hashtable();
    NamingEnumeration e = ctx.list("test.servers");
    while (e.hasMore()) {
      NameClassPair p = (NameClassPair) e.next();
      seen.put(p.getName(), p.getClassName());
    }
    assertEquals(2, seen.size());
    assertEquals("java.lang.String", seen.get("one"));
    assertEquals("java.lang.Integer", seen.get("two"));

    e = ctx.listBindings("test");
    Binding b = (Binding) e.next();
    assertEquals("servers", b.getName());
    assertTrue(b.getObject() instanceof Context);

    try {
      ctx.bind("test.servers.one", "again");
      fail("bound twice");
    } catch (NameAlreadyBoundException ex) {
    }
    ctx.unbind("test.servers.one");
    try {
      ctx.lookup("test.servers.one");
      fail("still bound");
    } catch (NameNotFoundException ex) {
    }
  }

  /** Without createIntermediateContexts a bind under a missing context fails. */
  @Test(expected = NameNotFoundException.class)
  public void noIntermediateContexts() throws Exception {
    WLNamingManager.initialize();
    new Environment().getInitialContext().bind("missing.parent.x", "x");
  }
}
