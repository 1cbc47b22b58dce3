/*
 * Handles HTTP POST requests that create, lock, update, commit, cancel or delete packages kept
 * under the DRP root directory. doPost calls doService, which takes the package name from the path
 * and the operation from the OP parameter, checks the enable flag and Basic credentials, then
 * branches on the operation. CREATE and LOCK store a PublishToken in the static locks table under
 * the package name and return its string in TOKEN_HEADER, and UPDATE, COMMIT and CANCEL must send
 * that same string back. Uploads go through transferFile into a working directory: the package
 * directory itself for create tokens, or a sibling named package plus token for lock tokens. A
 * daemon thread started in init deletes any working directory whose lock has gone 30 seconds
 * without renewal while no transfer is running.
 */
package weblogic.drp.servlets;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.ParamSet;
import weblogic.common.internal.LogOutputStream;
import weblogic.drp.Tagger;
import weblogic.drp.common.DRPConstants;
import weblogic.drp.common.DelTree;
import weblogic.drp.common.IndexGenerator;
import weblogic.drp.common.PruneTree;
import weblogic.drp.common.RenameTree;
import weblogic.event.server.EventMessage;
import weblogic.utils.http.HttpParsing;
import weblogic.xml.om.Document;
import weblogic.xml.parser.ParseException;

public class PublishServlet extends HttpServlet
    implements DRPConstants, Runnable {

    // ---------------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------------
    private static final String NODELETE_PARAM = "nodelete";

    // -----------------------------------------------------------------------
    // URL parameter positions
    // -----------------------------------------------------------------------

    private static final int APP_NAME = 0;
    /**
     * Index of the operation in the array returned by appInfo.
     */
    private static final int OP_ID = 1;
    /**
     * Index of the file path within the package, taken from the FILE request parameter.
     */
    private static final int FILE_ID = 2;

    // -----------------------------------------------------------------------
    // Printing
    // -----------------------------------------------------------------------

    private static final boolean verbose = false;

    /**
     * The body is empty, so debug messages are built but never printed.
     */
    static void debugPrint(String s) {}

    /**
     * Copy buffer owned by the servlet instance; transferFile moves uploads through it 1024 bytes
     * at a time, and the synchronized doPost keeps one request on an instance using it at a time.
     */
    private byte[] buf = new byte[1024];
    /**
     * Maps package name to its PublishToken. It is static, so every servlet instance and the
     * single lock thread see the same table, and a package with an entry here cannot be created or
     * locked again.
     */
    protected static Hashtable locks = new Hashtable(10);
    protected static Hashtable times = new Hashtable(10);

    // -----------------------------------------------------------------------

    // Maps request to appName, op_id, and file_id
    // The path specifies APP_NAME, request parameters OP_ID and FILE_ID
    private String[] appInfo(HttpServletRequest req) {
        // Returns null when there is no path, no operation, or the target directory is missing for
        // any operation other than CREATE.
        String args = req.getPathInfo();

        if ((args == null) || (args.length() == 0)) return null;

        // Drops the leading slash and keeps only the first segment as the package name: the path
        // "/demo/sub" gives relPath "demo/sub" and APP_NAME "demo".
        String relPath = args.substring(1);
        int slash = relPath.indexOf('/');
        String app_name = null;
        if (slash == -1)
            app_name = relPath;
        else
            app_name = relPath.substring(0, slash);

        // Only the first three slots are filled; FILE_ID may still be null, and each branch that
        // needs a file checks it separately.
        String[] params = new String[4];
        params[APP_NAME] = app_name;

        params[OP_ID] = req.getParameter(OP);

        // ensure that an operation is given
        if (params[OP_ID] == null) {
            return null;
        }

        // The existence test uses the whole relPath, not just the package name. CREATE skips it
        // because doService creates the directory later.
        File app_dir = new File(DRPControl.getDrpRoot(), relPath);

        if (!params[OP_ID].equals(CREATE) && !app_dir.exists()) {
            return null;
        }

        params[FILE_ID] = req.getParameter(FILE);

        return params;
    }

    private void printError(String msg, HttpServletRequest req) {
        System.err.println(msg + " " + req.getRequestURI());
    }
    
    /**
     * Reports a failure by setting ADMIN_HEADER to INTERNAL_ERROR and writing the stack trace as a
     * plain-text body.
     */
    private void postError(HttpServletResponse res, Throwable e) throws IOException {
        res.setHeader(ADMIN_HEADER, INTERNAL_ERROR);
        res.setContentType("text/plain");
        e.printStackTrace(new PrintStream(res.getOutputStream()));
    }

    /**
     * Sends the result code both as the ADMIN_HEADER value and as the body, so a client can read
     * it from either.
     */
    private void postResponse(HttpServletResponse res, String result) 
	throws IOException 
    { 
        res.setHeader(ADMIN_HEADER, result);
        res.getOutputStream().print(result);
    }
    
    /**
     * Synchronized on the servlet instance, so uploads to one instance run one at a time. Each
     * exception kind is printed, reported through postError, then rethrown unchanged so the
     * container still sees the failure.
     */
    protected synchronized void doPost(HttpServletRequest req,
				       HttpServletResponse res)
	throws IOException, ServletException
    {
        try {
            debugPrint("processing: " + req.getRequestURI());
            doService(req, res);
        } catch(IOException e) {
            e.printStackTrace();
            postError(res, e);
            throw e;
        } catch (ServletException e) {
            e.printStackTrace();
            postError(res, e);
            throw e;
        } catch (RuntimeException e) {
            e.printStackTrace();
            postError(res, e);
            throw e;
        } catch (Error e) {
            e.printStackTrace();
            postError(res, e);
            throw e;
        }
    }
    
    /**
     * Writes two lines into PENDING_FILE in dir: the token string, then "host/address" of the
     * client that started the upload. COMMIT and CANCEL remove it through deletePending.
     */
    static void pendingFile(File dir, String pendingToken, 
			    HttpServletRequest req) throws IOException
    {
	File f = new File(dir, PENDING_FILE);
	PrintStream w = new PrintStream(new FileOutputStream(f));
	w.print(pendingToken);
	w.write('\n');
	w.print(req.getRemoteHost());
	w.write('/');
	w.print(req.getRemoteAddr());
	w.write('\n');
	w.close();
    }

    static void deletePending(File dir) {
    	File f = new File(dir, PENDING_FILE);
    	f.delete();
    }
    
    /**
     * Throws an Error after printing its trace when test is false; the lock thread and commit
     * logic use it to confirm a deleted tree is really gone.
     */
    static void assert_(boolean test) {
        if (!test) {
            try {
                throw new Error("Assertion failure");
            } catch (Error e) {
                e.printStackTrace();
                throw e;
            }
        }
    }
    
    private Hashtable apps = new Hashtable();

    /**
     * Static and guarded by the class monitor in init, so only one lease-checking thread is ever
     * started, however many servlet instances are initialized.
     */
    private static Thread lockThread;

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        synchronized (PublishServlet.class) {
            if (lockThread == null) {
                lockThread = new Thread(this);
                // Marked as a daemon so this endless loop does not keep the JVM alive.
                lockThread.setDaemon(true);
                lockThread.start();
            }
        }
    }

    /**
     * Sweeps the lock table every 30 seconds. A lock whose expires time is more than 30 seconds
     * old is removed together with its working directory, unless a transfer holds it with
     * updatingnow set. For example, a lock last renewed at time T is reaped at the first sweep
     * after T plus 30000 ms.
     */
    public void run() {  
        while (true) {
            try {
                // wake up every 30 seconds
                Thread.sleep(30*1000);
            } catch (InterruptedException e) {}
        
            // check the leases on the locks
            for (Enumeration e = locks.keys(); e.hasMoreElements();) {
                String name = (String)e.nextElement();

                PublishToken lock = (PublishToken)locks.get(name);
                // expires starts as the creation time and is reset only by a successful UPDATE, so
                // LOCK or CREATE without later updates lapses after about 30 seconds.
                long opid = lock.expires;
              
                // did we get a renewal?

                if (System.currentTimeMillis() - opid > 1000*30 && !lock.updatingnow) {
                    // we timed out. remove the working directory
                    File dir;

                    // Lock tokens work in a sibling directory named package plus token, for
                    // example "demo" with token "12345-" gives root/demo12345-. Create tokens use
                    // the package directory itself, so a lapsed create removes the whole new
                    // package.
                    if (!lock.type.equals("create")) {
                        dir = new File(DRPControl.getDrpRoot(), 
                                       name.replace('/', 
                                                    File.separatorChar) + lock);
                    }
                    else {
                        dir = new File(DRPControl.getDrpRoot(),
                                       name.replace('/', File.separatorChar));
                    }    
                    debugPrint("REMOVING LOCK: " + name);
                    DelTree d = new DelTree(dir);
                    d.run();
                  
                    // The lock record is removed only after the directory is confirmed gone; if it
                    // is not, assert_ throws and ends this thread.
                    assert_(!dir.exists());

                    // remove the lock record
                    locks.remove(name);
                }
            }
        }  
    }

    /**
     * Runs one publish operation. Every path ends with postResponse or postError, except a failed
     * checkAuth, which sends its own 401 reply.
     */
    protected void doService(HttpServletRequest req, HttpServletResponse res)
        throws IOException, ServletException
    {
        // disable for post operations to read all the data
        ((weblogic.servlet.internal.ServletRequestImpl)req).setParsePost(false);

        // Parsed before the enable check, but a disabled server answers INVALID whatever the parse
        // result.
        String[] params = appInfo(req);

	if (!DRPControl.enableProp.getValue()) {
            log.warning("received write request when ZAC is disabled");
            postResponse(res, INVALID);
            return;
        }

	if (params == null) {
	    postResponse(res, INVALID);
	}
        else {
            debugPrint("OP_ID: " + params[OP_ID]);
          
            String username = null;
            String password = null;
            // When no Authorization header can be parsed, null credentials are still passed to
            // checkAuth, which decides whether anonymous write access is allowed.
            String[] auth = HttpParsing.getAuthInfo(req.getHeader("Authorization"));
            if (auth != null) {
                username = auth[0];
                password = auth[1];
            }
            if (!checkAuth(username, password, params[APP_NAME], res))
                return;

            if (DELETE.equals(params[OP_ID])) {
                File pkgDir = new File(DRPControl.getDrpRoot(), params[APP_NAME]
                                       .replace('/', File.separatorChar));
                // Rejects package names that resolve to the root itself or outside it, for example
                // "." or "../other", before anything is deleted.
                if (!isWithin(new File(DRPControl.getDrpRoot(), "."), pkgDir)) {
                    postResponse(res, INVALID);
                    return;
                }
                if (!pkgDir.isDirectory()) {
                    log.error("Package " + params[APP_NAME] + 
                              " doesn't exist on delete");
                    postResponse(res, NOT_EXISTS);
                    return;
                }        
                // Delete does not consult the lock table; any failure inside DelTree is logged and
                // reported as INTERNAL_ERROR instead of propagating.
                try {
                    DelTree d = new DelTree(pkgDir);
                    d.run();
                    log.log("Package " + params[APP_NAME] + " deleted.");
                    postResponse(res, OK);
                }
                catch (Throwable t) {
                    log.error("Cannot delete package " + params[APP_NAME], t);
                    postResponse(res, INTERNAL_ERROR);
                }       
            }
            else if (CREATE.equals(params[OP_ID])) {
                // check to see if the application directory
                // already exists

                File pkgDir = new File(DRPControl.getDrpRoot(), 
                                       params[APP_NAME].replace('/', 
                                                                File.separatorChar));
                if (!isWithin(new File(DRPControl.getDrpRoot(), "."), pkgDir)) {
                    postResponse(res, INVALID);
                    return;
                }
                File indexXmlFile = new File(pkgDir, "index.xml");
                File indexFile = new File(pkgDir, "index.osd");

                // The package counts as existing only when both index files are present, so a
                // directory without them, such as one left by a lapsed create, can be created
                // again.
                if (pkgDir.exists() && indexXmlFile.exists() && indexFile.exists()) {
                    log.error(pkgDir.getAbsolutePath() + ": EXISTS on CREATE");
                    postResponse(res, EXISTS);
                    return;
                }
                // check the current locks
                Object heldLock = locks.get(params[APP_NAME]);
                // Any held lock, whether from CREATE or LOCK, makes a new create fail with LOCKED.
                if (heldLock != null) {
                    postResponse(res, LOCKED);
                    return;
                }

                // ok, we can generate lock and a token

                if (params[FILE_ID] == null) {
                    postResponse(res, INVALID);
                    return;
                }
	
                // Note that the act of creating this directory means
                // that the top level package doesn't exist.

                pkgDir.mkdirs();

                // The type "create" makes the token string end in "-create", which UPDATE and
                // COMMIT test to work in the package directory instead of a sibling.
                PublishToken token = new PublishToken(System.currentTimeMillis(),
						      "create");
                res.setHeader(TOKEN_HEADER, token.toString());

                // The lock is recorded before the transfer; if transferFile throws, the lock and
                // the directory with its pending file remain until the lock thread reaps them.
                locks.put(params[APP_NAME], token);

		// Indicate that there is a pending uplaod
		pendingFile(pkgDir, token.toString(), req);
		
                transferFile(req, pkgDir, params[FILE_ID], token);

                postResponse(res, OK);
            }
            else if (UPDATE.equals(params[OP_ID])) {
                // check the token
                String token = req.getHeader(TOKEN_HEADER);

                if (token == null) {
                    log.error("update failure: token missing on update for package " + params[APP_NAME]);
                    postResponse(res, INVALID);
                    return;
                }

                // has the lock timed out?
                Object heldLock = locks.get(params[APP_NAME]);
                // The presented token must equal the held lock's string exactly; a lapsed or
                // replaced lock gives EXPIRED.
                if (heldLock == null || !token.equals(heldLock.toString())) {
                    log.error("update failure: token expired on update for package " + params[APP_NAME]);
                    postResponse(res, EXPIRED);
                    return;
                }

                if (params[FILE_ID] == null) {
                    log.error("update failure: file parameter missing on update for package " + params[APP_NAME]);
                    postResponse(res, INVALID);
                    return;
                }

                // find the target
                File dest = null;

                // Lock tokens end in "-", so their uploads go to root/package+token; create tokens
                // upload straight into the package directory.
                if (!token.endsWith("-create")) {
                    dest = new File(DRPControl.getDrpRoot(),
                                    params[APP_NAME].replace('/', 
                                                             File.separatorChar) + token);
                }
                else {
                    dest = new File(DRPControl.getDrpRoot(),
                                    params[APP_NAME].replace('/', File.separatorChar));
                }
                if (!dest.isDirectory()) {
                    log.error("update failure: target directory doesn't exist for package " + params[APP_NAME]);
                    postResponse(res, NOT_EXISTS);
                    return;
                }

                // update the timeout
                PublishToken pt = (PublishToken)locks.get(params[APP_NAME]);
                // Renews the lease before the transfer, restarting the 30-second window the lock
                // thread checks.
                pt.expires = System.currentTimeMillis();


                transferFile(req, dest, params[FILE_ID], pt);

                log.log("updated package " + params[APP_NAME] + 
                        " with file " + params[FILE_ID]);
				
                postResponse(res, OK);
            }
            else if (COMMIT.equals(params[OP_ID]) || CANCEL.equals(params[OP_ID])) {

                // check for the token

                String token = req.getHeader(TOKEN_HEADER);
		
                if (token == null) {
                    postResponse(res, INVALID);
                    log.error("no token on COMMIT for package " + params[APP_NAME]);
		    
                    return;
                }

                String heldToken = null;
                Object heldLock = locks.get(params[APP_NAME]);
                if (heldLock != null) {
         	    heldToken = heldLock.toString();
                }

                // When no lock is held, heldToken is null, equals returns false, and the client
                // gets EXPIRED.
                if (!token.equals(heldToken)) {
                    postResponse(res, EXPIRED);
                    log.error("token " + token + " expired on COMMIT for package " + params[APP_NAME]);
                    return;
                }

                // find the target
                File dest = null;

                if (!token.endsWith("-create")) {
                    dest = new File(DRPControl.getDrpRoot(), 
                                    params[APP_NAME].replace('/', File.separatorChar) + token);
                }
                else {
                    dest = new File(DRPControl.getDrpRoot(),
                                    params[APP_NAME].replace('/', File.separatorChar));
                }

                if (!dest.isDirectory()) {
                    log.error("target directory missing on COMMIT for package " + params[APP_NAME]);
                    postResponse(res, NOT_EXISTS);
                    return;
                }

                // drain the request body we might not have read

                InputStream is = req.getInputStream();

                // Reads and discards up to Content-Length bytes one at a time so the request body
                // is consumed; an interrupted read is ignored but still counts as one byte.
                int len = req.getContentLength();
                for (int n = 0; n < len; n++) {
                    try {
                        is.read();
                    }
                    catch (InterruptedIOException iie) {
                        // don't care.
                    }
                }

		// No longer pending
		deletePending(dest);

                // remove the outstanding lock
                locks.remove(params[APP_NAME]);

                if (!token.endsWith("-create")) { // Update logic

                    // src is the lock's working directory and dest becomes the live package
                    // directory.
                    File src = dest;
	    
                    // this is all from the root.

                    dest = new File(DRPControl.getDrpRoot(), 
                                    params[APP_NAME].replace
                                    ('/', File.separatorChar));

                    // Only COMMIT copies the working tree over the package; CANCEL goes straight
                    // to deleting it.
                    if(!CANCEL.equals(params[OP_ID])){
                        // move the temp tree over to the package root
                        RenameTree r = new RenameTree(src, dest);
                        r.run();
                    }

                    // delete the temp tree
                    DelTree dt = new DelTree(src);
                    dt.run();

                    assert_(!src.exists());

                    // with nodelete, regenerate the index instead of pruning
                    boolean noDelete = req.getParameter(NODELETE_PARAM) != null;

                    // With the nodelete parameter, index.xml is regenerated from the package
                    // directory's current contents, and this happens on CANCEL as well as COMMIT.
                    if (noDelete) {
                        // Generate an index.xml
                        IndexGenerator ig = new IndexGenerator(dest, new File(dest,"index.xml"));
                        ig.run();
                    }

                    if(!CANCEL.equals(params[OP_ID])) {

                        if (!noDelete) {
			    // Prune the package directory
			    InputStream fr = new FileInputStream(new File(dest,"index.xml"));

			    Document doc = new Document();

			    try {
				doc.load(fr);
			    }
			    catch (ParseException e) {
				e.printStackTrace();
				postError(res, e);
				// A parse failure returns without an OK response, although the lock is already
				// gone and the working tree already deleted.
				return;
			    }
			    finally {
				fr.close();
			    }

			    Hashtable ipt = Tagger.Driver.getTable(doc);

			    PruneTree pt = new PruneTree(dest, ipt);

			    pt.run();

			    debugPrint("UPDATE COMMITTED: merged " + src.getAbsolutePath() + 
				       " --> " + dest.getAbsolutePath());
			}

                        try {
                            ParamSet eventParams = new ParamSet();
                            eventParams.setParam("ZAC_NAME", params[APP_NAME]);
                            // The update event name carries the package name; any failure
                            // submitting it is swallowed so the commit still reports OK.
                            EventMessage event = new EventMessage ("WEBLOGIC.ZAC.UPDATE." +
								   params[APP_NAME], eventParams);
                            event.submit();
                        }
                        catch (Exception e) {}
                    } else {
                        debugPrint("UPDATE ABORTED: not merged " + src.getAbsolutePath() +
                                   " != " + dest.getAbsolutePath());
                    }
                }
                else { // Create Logic
                    // Cancelling a create deletes the whole new package directory; committing one
                    // only submits a WEBLOGIC.ZAC.CREATE event.
                    if(CANCEL.equals(params[OP_ID])) {
                        DelTree dt = new DelTree(dest);
                        dt.run();
                        assert_(!dest.exists());
                    }
                    else {
                        debugPrint("CREATE COMMITTED: " + dest.getAbsolutePath());
                        try {
                            ParamSet eventParams = new ParamSet();
                            eventParams.setParam("ZAC_NAME", params[APP_NAME]);
                            EventMessage event = new EventMessage("WEBLOGIC.ZAC.CREATE",
								  eventParams);
                            event.submit();
                        }
                        catch (Exception e) {/* Ignore */}
                    }
                }

                postResponse(res, OK);
            }
            else if (LOCK.equals(params[OP_ID])) {
                // Obtain a new lock for udpating the currently
                // current unchanged package. No file transfer
                // will occur. This means creating a new directory
                // also.

                // Check the current locks. If one, obtain
                // lock for this directory 

                Object heldLock = locks.get(params[APP_NAME]);
                if (heldLock != null) {
                    log.error("package " + params[APP_NAME] + " has been LOCKED for update");
                    postResponse(res, LOCKED);
                    return;
                }

                // ok, we can generate lock and a token
                PublishToken token = new PublishToken(System.currentTimeMillis(), 
						      "");
                // The type is empty, so the token string ends in "-", for example "12345-", and is
                // used as the working directory suffix.
                locks.put(params[APP_NAME], token);

                // create the working directory
                File dest = new File(DRPControl.getDrpRoot(), 
                                     params[APP_NAME].replace
                                     ('/', File.separatorChar) + token);

                // Creates root/package+token, for example root/demo12345-, to receive later UPDATE
                // uploads; nothing is copied into it from the live package here.
                dest.mkdirs();

                // set the result information
                res.setHeader(TOKEN_HEADER, token.toString());

		// Indicate that there is a pending uplaod
		pendingFile(dest, token.toString(), req);

                postResponse(res, OK);
            }
            else { // no operation provided
                debugPrint("invalid operation: " + params[OP_ID]);
                postResponse(res, INVALID);
            }
        }
    }

    /**
     * Shares the DRP control log, so this servlet's messages go to the same stream as
     * DRPControl's.
     */
    private static LogOutputStream log = DRPControl.log;

    private boolean checkAuth(String username, String password, String pkg,
			   HttpServletResponse res) throws IOException 
    {
	// Write permission is checked per package; on failure a Basic challenge naming the package is
	// sent with status 401.
	if (DRPControl.authenticateZacUser(username, password, DRPControl.writePerm, pkg))
	    return true;
        res.setHeader("WWW-Authenticate",
                      "Basic realm=\"write access on zac package " + pkg + '"');
        res.setStatus(res.SC_UNAUTHORIZED, "Authorization required");
        res.getOutputStream().print("No can do");
        log.security("write access denied to package " + pkg);
        return false;
    }
    
    protected void transferFile(HttpServletRequest req, File dest, 
				String file, PublishToken lock) throws IOException, ServletException
    {
        // The client's file path is resolved under dest, and isWithin rejects one that escapes it,
        // such as "../x".
        File target = new File(dest, file.replace('/', File.separatorChar));
        if (!isWithin(dest, target)) {
            throw new ServletException("invalid file name " + file);
        }
        transferFile(req, target, lock);
    }

    /**
     * Compares canonical paths after adding a trailing separator to the base, so base /r accepts
     * /r/a but rejects /r2/a and /r itself.
     */
    private static boolean isWithin(File base, File f) throws IOException {
        String b = base.getCanonicalPath();
        String p = f.getCanonicalPath();
        if (!b.endsWith(File.separator)) {
            b = b + File.separator;
        }
        return p.startsWith(b);
    }
  
    protected void transferFile(HttpServletRequest req, File dest, PublishToken lock) 
	throws IOException, ServletException
    {
        // transfer the file into the new location
        FileOutputStream fos = null;

        // A missing Content-Length (-1) is refused, because the copy loop needs to know how many
        // bytes to expect.
        int len = req.getContentLength();
       
        if (len == -1) {
            throw new ServletException("content length unspecified");
        }
	
        int tot = 0;
	
        try {
	    // While this flag is set the lock thread skips the lock even if its lease has lapsed, so a
	    // long upload is not deleted midway.
	    lock.updatingnow = true;

            // Creates the parent directories so a file path with subdirectories can be written
            // into a fresh working tree.
            File t = new File(dest.getParent());
	    
            t.mkdirs();
		
            fos = new FileOutputStream(dest);

            InputStream is = req.getInputStream();

            // Copies exactly len bytes in chunks of at most buf.length: a 2500-byte body is read
            // as 1024, 1024 and 452. An interrupted read is retried, and end of stream before len
            // throws EOFException.
            for (int l = 0; tot < len; ) {
                try {
                    int amt = Math.min(buf.length, len - tot);
                    l = is.read(buf, 0, amt);
                    if (l == -1) {
                        throw new EOFException();
                    }
                    fos.write(buf, 0, l);
                    tot += l;
                }
                catch (InterruptedIOException iie) {
                    // keep reading
                }
            }

            fos.close();
            fos = null;
            // make sure the file is the same length
            if (len != (int)dest.length()) {
                log.error("aborting transfer of file " + dest.getAbsolutePath() + 
                          ", unexpected EOF");
                dest.delete();
                throw new EOFException("transfer for " + dest.getAbsolutePath());
            }
	}
        finally {
	    // Always clears updatingnow so the lease can lapse again, and closes the stream if the
	    // copy failed before the normal close.
	    lock.updatingnow = false;
	    if (fos != null) {
                // problem transferring the file
                fos.close();
	    }
	}
    }	
}
