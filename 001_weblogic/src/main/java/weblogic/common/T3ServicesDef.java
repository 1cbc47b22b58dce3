package weblogic.common;

import weblogic.beans.common.T3BeanServicesDef;
import weblogic.event.common.EventServicesDef;
import weblogic.remote.common.RemoteServicesDef;
import weblogic.time.common.TimeServicesDef;

/**
 * The services of a T3 server, one accessor each: on the server itself, and in a T3 client
 * for the server that it is connected to.
 */
public interface T3ServicesDef {

    public AdminServicesDef admin();

    public T3BeanServicesDef beans();

    public ConfigServicesDef config();

    public EventServicesDef events();

    public IOServicesDef io();

    public JdbcServicesDef jdbc();

    public LogServicesDef log();

    public NameServicesDef name();

    public RemoteServicesDef remote();

    public TimeServicesDef time();

    public WorkspaceServicesDef workspace();
}
