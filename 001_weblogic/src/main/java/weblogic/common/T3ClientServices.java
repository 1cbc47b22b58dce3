package weblogic.common;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;


import weblogic.beans.common.T3BeanServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.common.EventServicesDef;
import weblogic.event.common.EventTopicDef;
import weblogic.event.evaluators.Evaluate;
import weblogic.event.t3client.EventMessage;
import weblogic.event.t3client.EventRegistration;
import weblogic.event.t3client.EventTopic;
import weblogic.jndi.Environment;
import weblogic.remote.common.RemoteServicesDef;
import weblogic.remote.common.T3ServletDef;
import weblogic.remote.common.T3ServletException;
import weblogic.remote.t3client.T3Servlet;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.ScheduledTrigger;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.workspace.common.WorkspaceDef;
import weblogic.workspace.t3client.Workspace;

/**
 * The services of the server that a T3Client in another JVM is connected to. A call on admin(),
 * beans(), io(), jdbc(), log() or workspace() runs on the server, in the client's context and as
 * its user, through the Executor (sent the service, the method and its arguments); events(),
 * name() and remote() hand out the client-side objects that talk to the server themselves.
 * time() schedules on this JVM's timer, as the Schedulable and Triggerable are the client's.
 */
public class T3ClientServices implements T3ServicesDef {

    private final T3Client t3;
    private final AdminServicesDef admin;
    private final T3BeanServicesDef beans;
    private final IOServicesDef io;
    private final JdbcServicesDef jdbc;
    private final LogServicesDef log;
    private final WorkspaceServicesDef workspace;

    T3ClientServices(T3Client t3) {
	this.t3 = t3;
	admin = (AdminServicesDef) remote("admin", AdminServicesDef.class);
	beans = (T3BeanServicesDef) remote("beans", T3BeanServicesDef.class);
	io = (IOServicesDef) remote("io", IOServicesDef.class);
	jdbc = (JdbcServicesDef) remote("jdbc", JdbcServicesDef.class);
	log = (LogServicesDef) remote("log", LogServicesDef.class);
	workspace = (WorkspaceServicesDef) remote("workspace", WorkspaceServicesDef.class);
    }

    /**
     * What the server's service throws comes back as the T3ExecuteException of the call where the
     * method declares one, else as itself where declared, else nested in a T3Exception.
     */
    private Object remote(final String service, Class def) {
	return Proxy.newProxyInstance(def.getClassLoader(), new Class[] { def }, new InvocationHandler() {
	    public Object invoke(Object p, Method m, Object[] args) throws Throwable {
		if (m.getDeclaringClass() == Object.class) return m.invoke(this, args);
		// the client's own workspace stays on the server: the client's handle on it, by its ID
		if (m.getReturnType() == WorkspaceDef.class)
		    return new Workspace(t3, (String) invoke(p, WorkspaceServicesDef.class.getMethod("getID"), null)).private_attach();
		try {
		    return t3.execute(Executor.class.getName(),
			new Object[] { service, m.getName(), Arrays.toString(m.getParameterTypes()), args });
		} catch (T3ExecuteException e) {
		    Throwable x = e.getNestedException();
		    List ts = Arrays.asList(m.getExceptionTypes());
		    if (ts.contains(T3ExecuteException.class)) throw e;
		    for (int i = 0; i < ts.size(); i++)
			if (((Class) ts.get(i)).isInstance(x)) throw x;
		    throw new T3Exception(x.toString(), x);
		}
	    }
	});
    }

    /** Runs on the server: the named method of the named service of the client's context. */
    public static final class Executor implements T3Executable {
	public void initialize() {}
	public void destroy() {}

	public Object execute(ExecutionContext context, Object o) throws Exception {
	    Object[] a = (Object[]) o;
	    Method get = T3ServicesDef.class.getMethod((String) a[0], new Class[0]);
	    Method[] ms = get.getReturnType().getMethods();
	    for (int i = 0; i < ms.length; i++) {
		if (!ms[i].getName().equals(a[1]) || !Arrays.toString(ms[i].getParameterTypes()).equals(a[2])) continue;
		try {
		    return ms[i].invoke(get.invoke(context.services, new Object[0]), (Object[]) a[3]);
		} catch (InvocationTargetException e) {
		    throw e.getTargetException() instanceof Exception ? (Exception) e.getTargetException() : e;
		}
	    }
	    throw new T3Exception("No method " + a[1] + a[2] + " in the " + a[0] + " services");
	}
    }

    private final EventServicesDef events = new EventServicesDef() {
	public EventMessageDef getEventMessage(String topic, Object body) {
	    return new EventMessage(t3, topic, body);
	}

	public EventMessageDef getEventMessage(String topic, ParamSet body) {
	    return new EventMessage(t3, topic, body);
	}

	public EventRegistrationDef getEventRegistration(String topic, Evaluate eval, Action action)
	    throws EventRegistrationException {
	    return new EventRegistration(t3, topic, eval, action);
	}

	public EventRegistrationDef getEventRegistration(String topic, Evaluate eval, Action action,
	    boolean dynamicReg, boolean tracking, int instances) throws EventRegistrationException {
	    return new EventRegistration(t3, topic, eval, action, dynamicReg, tracking, instances);
	}

	public EventRegistrationDef getEventRegistration(String topic, Evaluate eval, Action action,
	    boolean dynamicReg, boolean fileTracking, boolean memTracking, int instances)
	    throws EventRegistrationException {
	    return new EventRegistration(t3, topic, eval, action, dynamicReg, fileTracking, memTracking, instances);
	}

	public EventTopicDef getEventTopic(String name, int ttl) {
	    return new EventTopic(t3, name);
	}

	public EventTopicDef getEventTopic(String name) {
	    return new EventTopic(t3, name);
	}

	public boolean unregister(int id) throws EventRegistrationException {
	    return EventRegistration.unregister(t3, id);
	}
    };

    private final NameServicesDef name = new NameServicesDef() {
	public Context getInitialContext() throws NamingException {
	    Environment env = new Environment();
	    env.setProviderUrl(t3.getT3Connection().url);
	    env.setSecurityCredentials(t3.getT3Connection().getUser());
	    return env.getInitialContext();
	}
    };

    private final RemoteServicesDef remote = new RemoteServicesDef() {
	public T3ServletDef getT3Servlet(String classname) throws T3ServletException {
	    return new T3Servlet(t3, classname);
	}
    };

    private final TimeServicesDef time = new TimeServicesDef() {
	public ScheduledTriggerDef getScheduledTrigger(Schedulable sched, Triggerable trig) {
	    return new ScheduledTrigger(sched, trig, TimeEventGenerator.getOne());
	}

	public long currentTimeMillis() {
	    return TimeEventGenerator.getCurrentMillis();
	}
    };

    public AdminServicesDef admin() { return admin; }
    public T3BeanServicesDef beans() { return beans; }
    public ConfigServicesDef config() { return null; }
    public EventServicesDef events() { return events; }
    public IOServicesDef io() { return io; }
    public JdbcServicesDef jdbc() { return jdbc; }
    public LogServicesDef log() { return log; }
    public NameServicesDef name() { return name; }
    public RemoteServicesDef remote() { return remote; }
    public TimeServicesDef time() { return time; }
    public WorkspaceServicesDef workspace() { return workspace; }
}
