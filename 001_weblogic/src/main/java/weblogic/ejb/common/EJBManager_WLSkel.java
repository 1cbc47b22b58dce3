package weblogic.ejb.common;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Server-side skeleton for EJBManager.
 *
 * invoke() switches on the operation number that EJBManager_WLStub sends,
 * reads the arguments in the order the stub writes them, calls the method
 * on the implementation and writes the result into the outgoing response.
 */

public final class EJBManager_WLSkel extends Skeleton {
    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    static Class listenerClass;
    static Class fileClass;
    static Class urlClass;
    static Class deploymentInfoArrayClass;
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    public OutgoingResponse invoke(ServerObjectReference ref,
                                   int methodId, IncomingRequest request, OutgoingResponse
                                   response) throws Throwable {

        switch (methodId) {
            case 0:
            {
                EJBDeploymentListener listener;
                try {
                    listener = (EJBDeploymentListener)request.readObject(listenerClass != null ? listenerClass : (listenerClass = loadClass("weblogic.ejb.common.EJBDeploymentListener")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                boolean removed = ((EJBManager) ref.getImplementation()).removeListener(listener);
                try {
                    response.writeBoolean(removed);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 1:
            {
                EJBDeploymentInfo[] infos = ((EJBManager) ref.getImplementation()).getDeploymentInfos();
                try {
                    response.writeObject(infos, deploymentInfoArrayClass != null ? deploymentInfoArrayClass : (deploymentInfoArrayClass = loadClass("[Lweblogic.ejb.common.EJBDeploymentInfo;")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 2:
            {
                EJBDeploymentListener listener;
                try {
                    listener = (EJBDeploymentListener)request.readObject(listenerClass != null ? listenerClass : (listenerClass = loadClass("weblogic.ejb.common.EJBDeploymentListener")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBManager) ref.getImplementation()).addListener(listener);
                break;
            }
            case 3:
            {
                String name;
                try {
                    name = request.readString();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBManager) ref.getImplementation()).deploy(name);
                break;
            }
            case 4:
            {
                String name;
                File file;
                try {
                    name = request.readString();
                    file = (File)request.readObject(fileClass != null ? fileClass : (fileClass = loadClass("java.io.File")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBManager) ref.getImplementation()).deploy(name, file);
                break;
            }
            case 5:
            {
                String name;
                URL url;
                try {
                    name = request.readString();
                    url = (URL)request.readObject(urlClass != null ? urlClass : (urlClass = loadClass("java.net.URL")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBManager) ref.getImplementation()).deploy(name, url);
                break;
            }
            case 6:
            {
                String name;
                try {
                    name = request.readString();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBManager) ref.getImplementation()).undeploy(name);
                break;
            }
            case 7:
            {
                String name;
                try {
                    name = request.readString();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBManager) ref.getImplementation()).update(name);
                break;
            }
            case 8:
            {
                String name;
                File file;
                try {
                    name = request.readString();
                    file = (File)request.readObject(fileClass != null ? fileClass : (fileClass = loadClass("java.io.File")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBManager) ref.getImplementation()).update(name, file);
                break;
            }
            case 9:
            {
                String name;
                URL url;
                try {
                    name = request.readString();
                    url = (URL)request.readObject(urlClass != null ? urlClass : (urlClass = loadClass("java.net.URL")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((EJBManager) ref.getImplementation()).update(name, url);
                break;
            }
            default:
                throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(methodId)).append("] out of range").toString());
        }

        return response;
    }
    static Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
