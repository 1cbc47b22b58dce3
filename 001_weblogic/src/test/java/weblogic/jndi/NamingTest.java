package weblogic.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.AuthenticationException;
import javax.naming.Binding;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.LinkRef;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.common.T3User;
import weblogic.common.internal.ThreadStorage;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.jndi.toolkit.BasicWLDirContext;
import weblogic.jndi.toolkit.TransientDirStore;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.t3.srvr.T3Srvr;

/** The server's naming tree through Environment's InitialContext, in-server and from a client over T3. */
public class NamingTest {
  private static String url;

  /** Behind the licence check: the server's core (logins too), naming up, T3 accepted on a free port. */
  @BeforeClass
  public static void start() throws Exception {
    StartBehindCheck.core();
    WLNamingManager.initialize();
    url = "t3://localhost:" + StartBehindCheck.accept();
  }

  /** A context made with a security user runs the thread as that user until it is closed; then the thread's own user is back. */
  @Test
  public void securityUserHeldUntilClose() throws Exception {
    ThreadStorage ts = ThreadStorage.current();
    AuthenticatedUser own = new AuthenticatedUser("own", null), joe = new AuthenticatedUser("joe", null);
    ts.pushUser(own);
    Hashtable h = new Hashtable();
    h.put(Context.INITIAL_CONTEXT_FACTORY, WLInitialContextFactory.class.getName());
    h.put(Environment.SECURITY_USER, joe);
    Context ctx = new InitialContext(h);
    assertSame(joe, ts.getUser());
    ctx.close();
    assertSame(own, ts.getUser());
    ts.popUser();
  }

  /** Binds with intermediate contexts, looks up, lists and unbinds, as T3Srvr.bindServer does. */
  @Test
  public void bindLookupList() throws Exception {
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
    new Environment().getInitialContext().bind("missing.parent.x", "x");
  }

  /** A LinkRef is followed to what its name is bound to, also from the JVM's default InitialContext; lookupLink gives the LinkRef itself. */
  @Test
  public void linkRefFollowed() throws Exception {
    Context ctx = new Environment().getInitialContext();
    ctx.bind("linktarget", "target");
    ctx.bind("link", new LinkRef("linktarget"));
    assertEquals("target", ctx.lookup("link"));
    assertEquals("target", new InitialContext().lookup("link"));
    assertTrue(ctx.lookupLink("link") instanceof LinkRef);
  }

  /** The same from a client: a provider URL gives the server's tree through its stub. */
  @Test
  public void bindLookupListOverT3() throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(url);
    Context ctx = env.getInitialContext();
    Context sub = ctx.createSubcontext("remotetest");
    ctx.bind("remotetest.one", "first");
    sub.bind("two", new Integer(2));
    assertEquals("first", new Environment().getInitialContext().lookup("remotetest.one"));
    assertEquals(new Integer(2), ((Context) ctx.lookup("remotetest")).lookup("two"));
    Vector names = new Vector();
    for (NamingEnumeration e = ctx.list("remotetest"); e.hasMore(); ) names.add(((NameClassPair) e.next()).getName());
    assertEquals(2, names.size());
    assertTrue(names.contains("one") && names.contains("two"));
    // what the server refuses reaches the client as it is
    try {
      ctx.bind("remotetest.one", "again");
      fail("bound twice");
    } catch (NameAlreadyBoundException e) {
    }
    try {
      ctx.rebind("remotetest.nosuch.three", "third");
      fail("bound under a missing context");
    } catch (NameNotFoundException e) {
    }
  }

  /** Credentials given to a client's context log in to the server; wrong ones are refused. */
  @Test
  public void credentialsLogIn() throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(url);
    env.setSecurityPrincipal("system");
    env.setSecurityCredentials("wrong");
    try {
      env.getInitialContext();
      fail("logged in with a wrong password");
    } catch (AuthenticationException e) {
    }
    env.setSecurityCredentials(new T3User("system", "changeme"));
    Context ctx = env.getInitialContext();
    ctx.rebind("credtest", "ok");
    assertEquals("ok", ctx.lookup("credtest"));
  }

  /** A provider that does not answer is a CommunicationException carrying why. */
  @Test
  public void unreachableProvider() throws Exception {
    ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    ss.close();
    Environment env = new Environment();
    env.setProviderUrl("t3://localhost:" + ss.getLocalPort());
    try {
      env.getInitialContext();
    } catch (CommunicationException e) {
      assertTrue(e.getRootCause() instanceof IOException);
      return;
    }
    throw new AssertionError("connected");
  }

  /** A directory search fills '{0}' in its filter from the filter arguments. */
  @Test
  public void dirSearchFillsInFilterArgs() throws Exception {
    DirContext dc = new BasicWLDirContext(new Hashtable(), new TransientDirStore());
    dc.bind("one", "first", new BasicAttributes("cn", "one"));
    dc.bind("two", "second", new BasicAttributes("cn", "two"));
    NamingEnumeration e = dc.search("", "(cn={0})", new Object[] { "two" }, new SearchControls());
    assertEquals("two", ((SearchResult) e.next()).getName());
    assertTrue(!e.hasMore());
  }

  /** A subcontext made with attributes in a directory holds them. */
  @Test
  public void dirSubcontextKeepsItsAttributes() throws Exception {
    DirContext dc = new BasicWLDirContext(new Hashtable(), new TransientDirStore());
    dc.createSubcontext("people", new BasicAttributes("ou", "people"));
    assertEquals("people", dc.getAttributes("people").get("ou").get());
  }

  /** Asked for some attributes, a directory entry gives back those it has, and only those. */
  @Test
  public void dirAttributesAskedFor() throws Exception {
    DirContext dc = new BasicWLDirContext(new Hashtable(), new TransientDirStore());
    BasicAttributes attrs = new BasicAttributes("cn", "Ann");
    attrs.put("mail", "ann@localhost");
    dc.bind("ann", "ann", attrs);
    Attributes got = dc.getAttributes("ann", new String[] { "cn", "phone" });
    assertEquals(1, got.size());
    assertEquals("Ann", got.get("cn").get());
  }
}
