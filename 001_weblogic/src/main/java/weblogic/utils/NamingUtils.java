package weblogic.utils;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

public class NamingUtils {

  /**
   * Returns an initial context
   */
  public static Context getInitialContext(String url)
    throws NamingException
  {
    // A null url leaves PROVIDER_URL out of the environment.
    Hashtable env = new Hashtable();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
    if (url != null)
      env.put(Context.PROVIDER_URL, url);
    return new InitialContext(env);
  }

  /**
   * Binds and name to an object after first creating any missing subcontexts
   */
  public static void deepBind(Context ctx, String name, Object obj)
    throws NamingException
  {
    // The plain bind is tried first; only on NameNotFoundException are the missing contexts
    // created, then the bind is retried once and a second failure propagates.
    try {
      ctx.bind(name, obj);
    } catch (NameNotFoundException nnf) {
      deepCreateSubcontexts(ctx, nnf.getResolvedName(), nnf.getRemainingName());
      ctx.bind(name, obj);
    }
  }

  /**
   * Binds and name to an object after first creating any missing subcontexts
   */
  public static void deepBind(Context ctx, Name name, Object obj)
    throws NamingException
  {
    try {
      ctx.bind(name, obj);
    } catch (NameNotFoundException nnf) {
      deepCreateSubcontexts(ctx, nnf.getResolvedName(), nnf.getRemainingName());
      ctx.bind(name, obj);
    }
  }

  /**
   * Rebinds and name to an object after first creating any missing subcontexts
   */
  public static void deepRebind(Context ctx, String name, Object obj)
    throws NamingException
  {
    // Same retry pattern as deepBind, with rebind in both attempts.
    try {
      ctx.rebind(name, obj);
    } catch (NameNotFoundException nnf) {
      deepCreateSubcontexts(ctx, nnf.getResolvedName(), nnf.getRemainingName());
      ctx.rebind(name, obj);
    }
  }

  /**
   * Rebinds and name to an object after first creating any missing subcontexts
   */
  public static void deepRebind(Context ctx, Name name, Object obj)
    throws NamingException
  {
    try {
      ctx.rebind(name, obj);
    } catch (NameNotFoundException nnf) {
      deepCreateSubcontexts(ctx, nnf.getResolvedName(), nnf.getRemainingName());
      ctx.rebind(name, obj);
    }
  }

  /**
   * Looks up the part that resolved, then creates every remaining component but the last, which
   * the caller's bind supplies. For remaining [a, b, leaf], a is made under the resolved context
   * and b under a; one remaining component creates nothing.
   */
  public static void deepCreateSubcontexts(Context ctx, Name rsl, Name rem)
    throws NamingException
  {
    int size = rem.size();
    Context current = (Context) ctx.lookup(rsl);
    for (int i=0; i < size - 1; i++) {
      current = current.createSubcontext(rem.get(i));
    }
  }


  /**
   * The second bind reuses contexts created by the first; Object.equals is identity here, so each
   * lookup must return the very instance bound.
   */
  public static void test(String url) throws Exception {
    Context ctx = NamingUtils.getInitialContext(url);

    Object object1 = new Object();
    Object object2 = new Object();
    boolean failed = false;

    // Test deepBind
    String name = "1.2.3.Test1";
    deepBind(ctx, name, object1);
    Object object3 = ctx.lookup(name);
    if (!object1.equals(object3)) {
      failed = true;
      System.err.println("deepBind does not work");
    }

    // Test if deepBind works correctly if part of the tree exists
    name = "1.2.4.Test2";
    deepBind(ctx, name, object1);
    object3 = ctx.lookup(name);
    if (!object1.equals(object3)) {
      failed = true;
      System.err.println("deepBind does not if part of the tree exists");
    }

    // Test deepRebind
    name = "1.2.3.Test1";
    deepRebind(ctx, name, object2);
    object3 = ctx.lookup(name);
    if (!object2.equals(object3)) {
      failed = true;
      System.err.println("deepRebind does not work correctly");
    }

    if (!failed)
      System.out.println("NamingUtils works correctly");
  }

}
