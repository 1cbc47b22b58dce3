package weblogic.logging;

/**
 * The ConsoleLogger does what you might expect. It logs to the console...
 */
public class ConsoleLogger
    extends TextStreamLogger 
{
    public void open()
    {
	// System.out is shared with the process.
	stream = System.out;
    }
    
    public void close()
    {
	// Only flushed, so System.out stays open.
	flush();
    }
    
}
