package weblogic.kernel;

/**
 * Work queued on the execute threads; it runs on the thread that takes it.
 */
public interface ExecuteRequest {
    public void execute(ExecuteThread thread) throws Exception;
}
