The EJBObject class of a bean. Rules: main, business_method,
session_create_bean, entity_create_bean.

@start rule: main
@packageDeclaration

/**
 * The EJBObject of @beanClass, made by the EJB compiler.
 */
public final class @eoClass extends @eoSuperClass implements @remoteInterface {

  public @eoClass() {
  }

  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    remove(findMethodInfo(new weblogic.ejb.internal.MethodInfo("remove", new String[0]).getSignature()));
  }
@eoMethods}
@end rule: main

@start rule: business_method

  public @methodResult @methodName(@methodParameters) @methodThrowsClause {
    weblogic.ejb.internal.MethodInfo mi = findMethodInfo(@methodSignature);
    javax.transaction.Transaction txCaller = null;
    javax.transaction.Transaction txInvoke = null;
    weblogic.ejb.extensions.EJBContext ctx = null;
    Throwable thrown = null;
    @resultDeclaration
    try {
      txCaller = weblogic.transaction.utils.TxUtils.getTransaction();
      ctx = preInvoke(mi, BUSINESS_METHOD);
      txInvoke = weblogic.transaction.utils.TxUtils.getTransaction();
      @resultAssignment((@beanClass) ctx.getBean()).@beanMethodName(@methodArguments);
    } catch (Throwable t) {
      thrown = t;
    }
    try {
      postInvoke(ctx, txCaller, txInvoke, mi, thrown);
    } catch (Exception e) {
@rethrowDeclared      if (e instanceof RuntimeException) throw (RuntimeException) e;
      throw new java.rmi.RemoteException("Exception in @methodName", e);
    }
    @returnResult
  }
@end rule: business_method

@start rule: session_create_bean

  public void createBean(@methodParameters) @methodThrowsClause {
    weblogic.ejb.internal.MethodInfo mi = ejbHome.getBeanDescriptor().getHomeInfo().getMethodInfo(@methodSignature);
    if (mi == null) mi = findMethodInfo(@methodSignature);
    javax.transaction.Transaction txCaller = null;
    javax.transaction.Transaction txInvoke = null;
    weblogic.ejb.extensions.EJBContext ctx = null;
    Throwable thrown = null;
    try {
      txCaller = weblogic.transaction.utils.TxUtils.getTransaction();
      ctx = preInvoke(mi, CREATE_METHOD);
      txInvoke = weblogic.transaction.utils.TxUtils.getTransaction();
      ((@beanClass) ctx.getBean()).@beanMethodName(@methodArguments);
      postCreate(ctx, ejbHome.getStatefulSessionKey(), mi);
    } catch (Throwable t) {
      thrown = t;
    }
    try {
      postInvoke(ctx, txCaller, txInvoke, mi, thrown);
    } catch (Exception e) {
@rethrowDeclared      if (e instanceof RuntimeException) throw (RuntimeException) e;
      throw new java.rmi.RemoteException("Exception in @methodName", e);
    }
  }
@end rule: session_create_bean

@start rule: entity_create_bean

  public void createBean(@methodParameters) @methodThrowsClause {
    weblogic.ejb.internal.MethodInfo mi = ejbHome.getBeanDescriptor().getHomeInfo().getMethodInfo(@methodSignature);
    if (mi == null) mi = findMethodInfo(@methodSignature);
    javax.transaction.Transaction txCaller = null;
    javax.transaction.Transaction txInvoke = null;
    weblogic.ejb.extensions.EJBContext ctx = null;
    Throwable thrown = null;
    try {
      txCaller = weblogic.transaction.utils.TxUtils.getTransaction();
      ctx = preInvoke(mi, CREATE_METHOD);
      txInvoke = weblogic.transaction.utils.TxUtils.getTransaction();
      @beanClass bean = (@beanClass) ctx.getBean();
      Object pk = null;
      @createAssignmentbean.@beanMethodName(@methodArguments);
      @primaryKeyOfBean
      postCreate(ctx, pk, mi);
      bean.@postCreateMethodName(@methodArguments);
    } catch (Throwable t) {
      thrown = t;
    }
    try {
      postInvoke(ctx, txCaller, txInvoke, mi, thrown);
    } catch (Exception e) {
@rethrowDeclared      if (e instanceof RuntimeException) throw (RuntimeException) e;
      throw new java.rmi.RemoteException("Exception in @methodName", e);
    }
  }
@end rule: entity_create_bean
