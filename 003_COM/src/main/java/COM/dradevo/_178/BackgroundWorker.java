package COM.dradevo._178;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._129._2426;
import COM.dradevo._28._91;
import COM.dradevo._73._324;
import COM.dradevo._89._506;
import COM.dradevo._89._701;
import COM.dradevo._89._704;

/**
	Common base class for background workers.

	@see LogSniffer
	@see LogTruncator
 */
abstract class BackgroundWorker implements Runnable{
	protected _506 csf;

	protected _2244 nslsf;

	protected _701 cm;
	
	private String tag;
	private Thread thread;
	private _91 dbContext;



	/**
		Base constructor for background workers. Create a worker, then call <code>go</code> to 
		launch the background thread.
	 */
	BackgroundWorker( _506 csf, _2244 ctrl, String tag){
        this.csf = csf;
		this.nslsf = ctrl;
		this.tag = tag;
	}
	
	/**
	 * Starts this worker on a daemon thread.
	 */
	void go(_91 dbContext){
		this.dbContext = dbContext;
		thread = new Thread( this, getMessageTag());
		// Daemon, so a worker still blocked at shutdown does not keep the JVM alive.
		thread.setDaemon( true);
		thread.start();
	}

	public void run(){
        // Each worker thread gets its own context manager, cleared again in the finally block.
        cm = csf.newContextManager();
        csf.setCurrentContextManager(cm);
		
        try{
			dbContext.pushDbContext(cm);
			init();
        	doTheWork();
			//
			//	pop everybody who remains off the stack of context
			//  managers. 
			//
            cm.cleanupOnError( new _704( ""));
        }catch (_324 se){
			Throwable throwable;

			// An interrupt during shutdown becomes a plain _704; severity below 45000 is wrapped
			// as a log sniff exception; higher severities pass through unchanged.
			if ((se.getNestedException() instanceof InterruptedException)
				&&
				nslsf.isShuttingDown())
			{
				//	Not much we can do here.
				throwable = new _704( "");
			}else if (se.getSeverity() < 45000)
				throwable = _2426.exceptionInLogSniff( se);
			else{
				throwable = se;
			}
			cm.cleanupOnError( throwable);
        }catch( Throwable t){
			cm.cleanupOnError( t);
        }finally{
			csf.setCurrentContextManager(null);
        }
	}
	
	protected abstract void init() throws _324;
	
	protected abstract void doTheWork() throws _324;


	/**
	 * This locates a service from the module name and checks if it null, if it is
	 * it throws an _1171 exception.
	 *
	 * @exception _1171
	 */
	protected _900 findAServiceModule(String moduleName) throws _1171{
		_900 svc =  _1193.findServiceModule( nslsf, moduleName);
		if ( null == svc)
			throw _1171.missingImplementation(moduleName);
		return svc;
	}
	
	String getMessageTag(){
		String serviceName = _1193.getMonitor().getServiceName(nslsf);

		// tag ends with a space, e.g. "LogSniff " followed by the service name.
		return tag + serviceName;
	}

	Thread getThread(){
		return thread;
	}
	
	void joinMe(){
		if ( thread != null)
			try{
				// Waits at most 15 s; returns at once if go was never called, and an interrupt
				// ends the wait.
				thread.join( 15*1000);
			}catch( InterruptedException ie){
				// give up waiting for the thread
			}
	}
}
