The home class of a bean. Rules: main, stateless_create, create,
find_by_primary_key, bean_finder, store_finder, finder_scalar,
finder_enumeration.

@start rule: main
@packageDeclaration

/**
 * The home of @beanClass, made by the EJB compiler.
 */
public final class @homeClass extends @homeSuperClass implements @homeInterface {

  public @homeClass() {
  }
@homeMethods}
@end rule: main

@start rule: stateless_create

  public @methodResult @methodName(@methodParameters) @methodThrowsClause {
    return (@methodResult) allocateEJBObject();
  }
@end rule: stateless_create

@start rule: create

  public @methodResult @methodName(@methodParameters) @methodThrowsClause {
    @eoClass eo = (@eoClass) allocateEJBObject();
    eo.createBean(@methodArguments);
    return (@methodResult) wrapEJBObject(eo);
  }
@end rule: create

@start rule: find_by_primary_key

  public @methodResult @methodName(@methodParameters) @methodThrowsClause {
    return (@methodResult) wrapEJBObject(findOrCreateEJBObject(arg0));
  }
@end rule: find_by_primary_key

@start rule: bean_finder

  public @methodResult @methodName(@methodParameters) @methodThrowsClause {
    weblogic.ejb.extensions.EJBContext ctx = allocateEJBContext();
    Object found;
    ((weblogic.ejb.internal.BaseEJBContext) ctx).callSetEJBContext();
    pushEnvironment();
    try {
      found = ((@beanClass) ctx.getBean()).@beanMethodName(@methodArguments);
    } finally {
      popEnvironment();
      releaseEJBContext(ctx);
    }
@finderResult  }
@end rule: bean_finder

@start rule: store_finder

  public @methodResult @methodName(@methodParameters) @methodThrowsClause {
    // the store's finder of the same signature gives the beans found
    Object found;
    try {
      found = getEJBStore().getClass().getMethod("@methodName", @methodParameterClasses)
        .invoke(getEJBStore(), @methodArgumentArray);
    } catch (java.lang.reflect.InvocationTargetException e) {
      if (e.getTargetException() instanceof javax.ejb.FinderException)
        throw (javax.ejb.FinderException) e.getTargetException();
      throw new java.rmi.RemoteException("Finder @methodName failed", e.getTargetException());
    } catch (Exception e) {
      throw new java.rmi.RemoteException("Finder @methodName failed", e);
    }
    return (@methodResult) found;
  }
@end rule: store_finder

@start rule: finder_scalar
    return (@methodResult) wrapEJBObject(findOrCreateEJBObject(found));
@end rule: finder_scalar

@start rule: finder_enumeration
    weblogic.ejb.internal.EJBObjectCollection v = new weblogic.ejb.internal.EJBObjectCollection();
    for (java.util.Enumeration e = (java.util.Enumeration) found; e.hasMoreElements(); ) {
      v.addElement(wrapEJBObject(findOrCreateEJBObject(e.nextElement())));
    }
    return v;
@end rule: finder_enumeration
