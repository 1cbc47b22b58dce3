package weblogic.cos.naming;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;

/**
 * A COS naming context as a remote object; the method numbers of its stub follow this order.
 */
public interface NamingContext extends java.rmi.Remote
{
  Object resolve(NameComponent[] components)
    throws NotFound, CannotProceed, InvalidName, java.rmi.RemoteException;

  NamingContext bind_new_context(NameComponent[] components)
    throws NotFound, AlreadyBound, CannotProceed, InvalidName, java.rmi.RemoteException;

  NamingContext new_context() throws java.rmi.RemoteException;

  void bind(NameComponent[] components, Object o)
    throws NotFound, CannotProceed, InvalidName, AlreadyBound, java.rmi.RemoteException;

  void bind_context(NameComponent[] components, NamingContext context)
    throws NotFound, CannotProceed, InvalidName, AlreadyBound, java.rmi.RemoteException;

  void destroy() throws NotEmpty, java.rmi.RemoteException;

  void rebind(NameComponent[] components, Object o)
    throws NotFound, CannotProceed, InvalidName, java.rmi.RemoteException;

  void rebind_context(NameComponent[] components, NamingContext context)
    throws NotFound, CannotProceed, InvalidName, java.rmi.RemoteException;

  void unbind(NameComponent[] components)
    throws NotFound, CannotProceed, InvalidName, java.rmi.RemoteException;
}
