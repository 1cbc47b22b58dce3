The stub of a remote class, written by Remote2Java. Rules: main, method, readReturn.

@start rule: main
@packageDeclaration

public class @stubName
   extends     @stubBaseClass
   implements  @remoteInterfaces, weblogic.rmi.Remote, java.io.Externalizable
{
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   protected final int get_weblogic_template_version() { return WEBLOGIC_TEMPLATE_VERSION; }

   private static java.lang.reflect.Method[] methods;
   public java.lang.reflect.Method[] get_weblogic_methods() { ensureInitialized(); return methods; }

   public @stubName() {
    super();
    ensureInitialized();
   }

   public @stubName(weblogic.rmi.extensions.RemoteObjectReference ref) throws weblogic.rmi.RemoteException {
    super(ref);
    ensureInitialized();
   }
@stubMethods
   private static synchronized void ensureInitialized()
   {
       if (methods != null) return;
       try {
           methods = new java.lang.reflect.Method[] {@methodLookups
           };
       } catch (NoSuchMethodException ex) {
           throw new NoSuchMethodError(ex.toString());
       }
   }
}
@end rule: main

@start rule: method

   public @methodResult @methodName(@methodParameters) @methodThrowsClause {
	try {
	    weblogic.rmi.extensions.Request request;
	    try {
		request = ror.getRequest(methods[@methodId], @methodId);@writeArguments
	    } catch (weblogic.rmi.RemoteException e) {
		throw e;
	    } catch (java.io.IOException e) {
		throw new weblogic.rmi.MarshalException("error marshalling arguments", e);
	    }
	    weblogic.rmi.extensions.WRMIInputStream ins = request.sendReceive();@readResult
	} catch (Throwable t) {
		if (t instanceof Error)
			throw (Error)t;
		if (t instanceof RuntimeException)
			throw (RuntimeException)t;@rethrowDeclared
		throw new @undeclaredException;
	}
   }
@end rule: method

@start rule: readReturn

	    try {
		return @readValue;
	    } catch (java.io.IOException ex) {
		throw new weblogic.rmi.UnmarshalException("Unmarshalling return", ex);
	    }@catchClassNotFound
@end rule: readReturn
