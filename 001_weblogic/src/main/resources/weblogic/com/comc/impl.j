The rules of comc: the commands it runs (jactivex, jvc, jvc2, rmic, regsvr)
and the remote bridge it writes for each COM interface of a type library:
the remote interface (interface, interfacemethod), its implementation
around the COM object (main, wrapconstructor, implconstructor, bind,
method) and the Utilities class of the package (utilities).

@start rule: jactivex
jactivex /javatlb @threads @oldversion /d @classdir @comobject
@end rule: jactivex

@start rule: jvc
jvc /cp:p @classpath /d @classdir @classtarget
@end rule: jvc

@start rule: jvc2
jvc /cp:p @classpath /d @classdir @remoteclasstarget
@end rule: jvc2

@start rule: rmic
java weblogic.rmic -d @classdir @currentimpl
@end rule: rmic

@start rule: regsvr
regsvr32 /s @comobject
@end rule: regsvr

@start rule: main
package @packagename;

public class @remoteimplname implements @remoteinterfacename @extension{

  private @qualifiedinterfacename comimpl;
@constructors
  public @qualifiedinterfacename getImpl() {
    return comimpl;
  }
@methods}
@end rule: main

@start rule: wrapconstructor

  public @remoteimplname(@qualifiedinterfacename comimpl) {
    this.comimpl = comimpl;
  }
@end rule: wrapconstructor

@start rule: implconstructor

  public @remoteimplname() {
    comimpl = new @qualifiedimplname();
  }
@end rule: implconstructor

@start rule: bind

  public static void bind(String name) throws Exception {
    weblogic.rmi.Naming.rebind(name, new @remoteimplname());
  }
@end rule: bind

@start rule: method

  public @returntype @methodsig throws weblogic.rmi.RemoteException {
    @methodbody
  }
@end rule: method

@start rule: interface
package @packagename;

public interface @remoteinterfacename extends weblogic.rmi.Remote {
@interfacemethods}
@end rule: interface

@start rule: interfacemethod
  public @returntype @methodsig throws weblogic.rmi.RemoteException;
@end rule: interfacemethod

@start rule: utilities
package @utilitiespackage;

public class @remoteimplutilitiesfilename {

  public static Object wrapReturnValue(Object o) {
@returnwrapper    return o;
  }

  public static Object queryInterface(Object comObject, Class interfaceType) {
@queryinterface    return null;
  }
}
@end rule: utilities
