/*
 * Declares read-only, argument-free accessors that describe one connection. They return String,
 * boolean or int values, covering names, state flags, prefetch and driver settings, the last SQL
 * text and a statement count.
 */
package weblogic.jdbc.common.internal;

public interface WLConnectionInfo
{
    public String connectionName();
    public boolean connectionState();
    public boolean autocommitState();
    public boolean supportsPrefetch();
    public int prefetchSize();
    public String isolationLevel();
    public String eventTopicRoot();
    public boolean eventState();
    public boolean resourcesQueuing();
    public String weblogicVersion();
    public int driverType();
    public int sharedLibVersion();
    public String lastSQL();
    public int statementCount();
}
