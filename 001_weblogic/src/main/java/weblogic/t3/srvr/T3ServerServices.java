package weblogic.t3.srvr;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.beans.common.T3BeanServicesDef;
import weblogic.common.AdminServicesDef;
import weblogic.common.ConfigServicesDef;
import weblogic.common.IOServicesDef;
import weblogic.common.JdbcServicesDef;
import weblogic.common.LogServicesDef;
import weblogic.common.NameServicesDef;
import weblogic.common.ParamSet;
import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.common.WorkspaceServicesDef;
import weblogic.common.internal.LicenseInfo;
import weblogic.event.actions.Action;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.common.EventServicesDef;
import weblogic.event.common.EventTopicDef;
import weblogic.event.evaluators.Evaluate;
import weblogic.event.server.EventMessage;
import weblogic.event.server.EventRegistration;
import weblogic.io.common.T3FileSystem;
import weblogic.io.common.internal.T3FileSystemProxy;
import weblogic.io.common.internal.T3FileSystemProxyImpl;
import weblogic.io.common.internal.T3FileSystemRemote;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.remote.common.RemoteServicesDef;
import weblogic.remote.common.T3ServletDef;
import weblogic.remote.common.T3ServletException;
import weblogic.security.acl.Security;
import weblogic.t3.services.PropertyDef;
import weblogic.time.common.TimeServicesDef;
import weblogic.utils.enumerations.VectorEnumerator;
import weblogic.workspace.common.WorkspaceDef;
import weblogic.workspace.server.Workspace;

/**
 * The T3 services as the server offers them, in the workspace of one execution context (the
 * server's own when made without one). Requests run as the calling thread's user.
 */
public class T3ServerServices implements T3ServicesDef {
    private ExecutionContext context;

    public T3ServerServices() {
    }

    public T3ServerServices(ExecutionContext context) {
        this.context = context;
    }

    private static T3Srvr srvr() {
        return T3Srvr.getT3Srvr();
    }

    private static T3Exception t3(Exception e) {
        return (e instanceof T3Exception) ? (T3Exception) e : new T3Exception(e.toString(), e);
    }

    public AdminServicesDef admin() {
        return admin;
    }

    public T3BeanServicesDef beans() {
        return srvr().getBeanServer();
    }

    public ConfigServicesDef config() {
        return config;
    }

    public EventServicesDef events() {
        return events;
    }

    public IOServicesDef io() {
        return io;
    }

    public JdbcServicesDef jdbc() {
        return jdbc;
    }

    public LogServicesDef log() {
        return log;
    }

    public NameServicesDef name() {
        return name;
    }

    public RemoteServicesDef remote() {
        return remote;
    }

    public TimeServicesDef time() {
        return srvr().timer();
    }

    public WorkspaceServicesDef workspace() {
        return workspace;
    }

    private final AdminServicesDef admin = new AdminServicesDef() {
        public String ping(byte[] echo) {
            return "Ping of " + (echo == null ? 0 : echo.length) + " bytes";
        }

        public String version() {
            return "Server " + Kernel.releaseVersion();
        }

        public String licenses() {
            return "License: " + LicenseInfo.getLicenseLocation();
        }

        public String shut() throws T3Exception {
            return shut(null, -1);
        }

        public String shut(String message, int secs) throws T3Exception {
            try {
                if (message != null) srvr().getLog().info("Shutdown message: " + message);
                return srvr().requestShutdown(Security.getCurrentUser(), secs);
            } catch (SecurityException e) {
                throw t3(e);
            }
        }

        public String cancelShut() throws T3Exception {
            try {
                return srvr().requestCancelShutdown(Security.getCurrentUser());
            } catch (SecurityException e) {
                throw t3(e);
            }
        }

        public String lockServer(String message) throws T3Exception {
            try {
                return srvr().lockServer(Security.getCurrentUser(), message);
            } catch (SecurityException e) {
                throw t3(e);
            }
        }

        public String unlockServer() throws T3Exception {
            try {
                return srvr().unlockServer(Security.getCurrentUser());
            } catch (SecurityException e) {
                throw t3(e);
            }
        }

        /**
         * The server's time topic ticks every second; a watchdog client watches it.
         */
        public void enableWatchDog(int secs) {
            srvr().getLog().info("Watchdog of " + Security.getCurrentUser() + " enabled, "
                                 + secs + " seconds between checks");
        }
    };

    private final ConfigServicesDef config = new ConfigServicesDef() {
        /**
         * The current value of the declared property, or null.
         */
        public String getProperty(String name) {
            PropertyDef p = srvr().getConfig().findProperty(name);
            Object v = (p == null) ? null : p.getObjectValue();
            return (v == null) ? null : v.toString();
        }
    };

    private final EventServicesDef events = new EventServicesDef() {
        public EventMessageDef getEventMessage(String topic, Object eventbody) {
            return new EventMessage(topic, eventbody);
        }

        public EventMessageDef getEventMessage(String topic, ParamSet eventbody) {
            return new EventMessage(topic, eventbody);
        }

        public EventRegistrationDef getEventRegistration(String topic, Evaluate eval, Action action)
            throws EventRegistrationException {
            return new EventRegistration(topic, eval, action);
        }

        public EventRegistrationDef getEventRegistration(String topic, Evaluate eval, Action action,
                                                         boolean dynamicReg, boolean tracking,
                                                         int instances)
            throws EventRegistrationException {
            return new EventRegistration(topic, eval, action, dynamicReg, tracking, instances);
        }

        public EventRegistrationDef getEventRegistration(String topic, Evaluate eval, Action action,
                                                         boolean dynamicReg, boolean fileTracking,
                                                         boolean memTracking, int instances)
            throws EventRegistrationException {
            return new EventRegistration(topic, eval, action, dynamicReg, fileTracking,
                                         memTracking, instances);
        }

        public EventTopicDef getEventTopic(String name, int ttl) {
            return srvr().eventManager().getEventTopic(name, ttl);
        }

        public EventTopicDef getEventTopic(String name) {
            return getEventTopic(name, 1);
        }

        public boolean unregister(int id) {
            EventManager em = srvr().eventManager();
            EventRegistration reg = em.findRegistration(id);
            return reg != null && em.unregister(reg);
        }
    };

    private final IOServicesDef io = new IOServicesDef() {
        /**
         * An enumeration that a client over T3 can be sent.
         */
        public Enumeration listFileSystems() {
            return new VectorEnumerator(new Vector(Collections.list(T3FileSystemProxyImpl.getFileSystemNames())));
        }

        public T3FileSystem getFileSystem(String name) throws T3Exception {
            T3FileSystemProxy fs = T3FileSystemProxyImpl.getFileSystem(name);
            if (fs == null) throw new T3Exception("No file system named " + name);
            return new T3FileSystemRemote(fs);
        }
    };

    private final JdbcServicesDef jdbc = new JdbcServicesDef() {
        public void resetPool(String poolName) throws T3Exception {
            try {
                JdbcServices js = (JdbcServices) new Environment().getInitialContext()
                    .lookup("weblogic.jdbc.JdbcServices");
                js.getPool(poolName).reset();
            } catch (Exception e) {
                throw t3(e);
            }
        }
    };

    private final LogServicesDef log = new LogServicesDef() {
        public void log(String message) {
            srvr().getLog().info(message);
        }

        public void info(String message) {
            srvr().getLog().info(message);
        }

        public void error(String message) {
            srvr().getLog().error(message);
        }

        public void error(Throwable t) {
            srvr().getLog().error("", t);
        }

        public void error(String message, Throwable t) {
            srvr().getLog().error(message, t);
        }
    };

    private final NameServicesDef name = new NameServicesDef() {
        public Context getInitialContext() throws NamingException {
            return new Environment().getInitialContext();
        }
    };

    private final RemoteServicesDef remote = new RemoteServicesDef() {
        /**
         * A new T3 servlet of the class, handed these services.
         */
        public T3ServletDef getT3Servlet(String classname) throws T3ServletException {
            try {
                T3ServletDef servlet = (T3ServletDef) weblogic.Server.loadClass(classname).newInstance();
                servlet.setServices(T3ServerServices.this);
                return servlet;
            } catch (Exception e) {
                throw new T3ServletException("Cannot make T3 servlet " + classname + ": " + e);
            }
        }
    };

    /**
     * Scope 1 is the context's own workspace, 3 the server's.
     */
    private final WorkspaceServicesDef workspace = new WorkspaceServicesDef() {
        public Workspace private_getWS(int scope) throws T3Exception {
            if (scope == 1 && context != null) return context;
            if (scope == 1 || scope == 3) return srvr().getServerWorkspace();
            throw new T3Exception("Only the client (1) and server (3) scopes are supported, not " + scope);
        }

        private Workspace named(String workspaceName) throws T3Exception {
            Workspace ws = Workspace.find(workspaceName);
            if (ws == null) throw new T3Exception("No workspace " + workspaceName);
            return ws;
        }

        public String getID() {
            return (context != null ? context : srvr().getServerWorkspace()).getID();
        }

        public WorkspaceDef getWorkspace() throws T3Exception {
            return private_getWS(1);
        }

        public void store(String key, Object value, int scope) throws T3Exception {
            private_getWS(scope).store(key, value);
        }

        public void store(String key, Object value, String workspaceName) throws T3Exception {
            named(workspaceName).store(key, value);
        }

        public Object fetch(String key, int scope) throws T3Exception {
            return private_getWS(scope).fetch(key);
        }

        public Object fetch(String key, String workspaceName) throws T3Exception {
            return named(workspaceName).fetch(key);
        }

        public Object remove(String key, int scope) throws T3Exception {
            return private_getWS(scope).remove(key);
        }

        public Object remove(String key, String workspaceName) throws T3Exception {
            return named(workspaceName).remove(key);
        }

        public Enumeration keys(int scope) throws T3Exception {
            return private_getWS(scope).keys();
        }

        public Enumeration keys(String workspaceName) throws T3Exception {
            return named(workspaceName).keys();
        }

        /**
         * Destroys the workspace with this ID.
         */
        public void destroy(String key) throws T3Exception {
            named(key).destroy();
        }

        public Enumeration private_subspaces(String workspaceName) throws T3Exception {
            return named(workspaceName).subspaces();
        }
    };
}
