/*
 * Pushes a local directory to a server over HTTP as one locked transaction. The steps are: fetch
 * the server's index.xml, compare its tagged entries with the local index, lock, send the package
 * description, the new index and each changed file, then commit. The constructor builds two base
 * URLs, one used only to read the server's index and one that takes every operation as a query
 * string. Each request adds the Authorization header when credentials exist, and after locking it
 * also sends the token that the lock or create reply returned. run0 drives the sequence, doCreate
 * replaces the lock when the server has no copy, pushFile uploads one file, verifyResult checks
 * each reply, and cancel aborts a started transaction.
 */
package weblogic.drp.admin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.utils.encoders.BASE64Encoder;
import weblogic.drp.Tagger;
import weblogic.drp.common.DRPConstants;
import weblogic.drp.common.IndexGenerator;
import weblogic.drp.common.RegexFileFilter;
import weblogic.drp.events.ErrorHandler;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.net.http.Handler;
import weblogic.net.http.HttpUnauthorizedException;
import weblogic.osd.Pakage;
import weblogic.utils.Getopt;
import weblogic.xml.om.Document;
import weblogic.xml.parser.ParseException;
import weblogic.xml.util.XMLOutputStream;

//////////////////////////////////////////////////////////////////////////////

/**
 * Processor to push package deltas to a DRP server.
 * @see DRPConstants
 */
public class Publish
    implements Runnable,
               DRPConstants {

    //////////////////////////////////////////////////////////////////////////////

    /**
     * Used to pass and receive the list of filenames last pushed.
     */
    protected          Hashtable                  newEnt;
    /**
     * Package description sent as index.osd; run0 sends it during a locked update only when set,
     * and doCreate loads it from localDir/index.osd when it is still null.
     */
    protected          Pakage                     pack;
    /**
     * Comma-separated pattern list handed to RegexFileFilter whenever the local index is built;
     * main replaces it with the package descriptor's ignored-files list when a descriptor is
     * loaded.
     */
    protected          String                     filter;
    /**
     * 1024-byte copy buffer reused by pushFile for every upload, so one instance must not push
     * files from two threads at once.
     */
    protected          byte[]                     buf;
    /**
     * Operations such as lock, update, commit and cancel go to postURL plus a query string, while
     * getURL is used only to read the server's index.xml.
     */
    protected          URL                        postURL, getURL;
    protected          String                     appName, localDir;
    /**
     * Set from TOKEN_HEADER in the lock or create reply, then sent on every later update, commit
     * and cancel request.
     */
    protected          String                     token;
    ///////////////////////////////////////////////////////////////////////
    protected          ProgressListener           pl;
    /**
     * Becomes true only after a lock reply passes verifyResult, and run0 clears it at the start of
     * each attempt; cancel does nothing while it is false.
     */
    boolean            started=false;
    /**
     * Query prefix placed before every operation; empty by default, and setNoDelete(false) leaves
     * an earlier "nodelete=true&" in place.
     */
    protected          String                     noDelete = "";
    /**
     * Local index uploaded before any other file; when null, run0 generates it in localDir.
     */
    protected          File                       indexXML;
    /**
     * Complete Authorization header value or null; the constructor prefixes "Basic " to the login
     * string, which main builds as Base64 of login:password.
     */
    private            String                     auth;
    /**
     * Kept so an ErrorHandler can update its login after a 401, after which auth is rebuilt from
     * it and the request retried.
     */
    private            HostItem                   hi;

    /**
     * Static, so it affects every caller: when true, doExit returns instead of ending the JVM, and
     * control continues after usage() or main.
     */
    public static void setNoExit(boolean b) {
        noExit = b;
    }
    
    private static void doExit(int i) {
        if(!noExit) {
            System.exit(i);
        }
    }
    
    /**
     * Same as the five-argument constructor but also attaches a progress listener.
     */
    public Publish(String host, int port, String login, String appName, String localDir,
                   ProgressListener pl) throws MalformedURLException {
        this(host, port, login, appName, localDir);
        this.pl = pl;
    }

    public Publish(HostItem hi, String appName, String localDir,
                   ProgressListener pl) throws MalformedURLException {
        this(hi, appName, localDir);
        this.pl = pl;
    }

    /**
     * Wraps host, port and login in a HostItem.
     */
    public Publish(String host, int port, String login, String appName, String localDir) throws MalformedURLException {
        this(new HostItem(host, port, login), appName, localDir);
    }

    /**
     * For a name "my app", URLEncoder gives "my+app", so getURL's path becomes
     * '/'+DRP_SERVLET+"my+app/". The trailing slash makes new URL(getURL, "index.xml") resolve
     * inside that package path instead of replacing its last segment.
     */
    public Publish(HostItem pubHost, String name, String dir) throws MalformedURLException {
        filter = "*~,index.osd,index.xml";
        buf = new byte[1024];
        String host=pubHost.getHost();
        int port = pubHost.getPort();
        appName=name;
        localDir=dir;
        hi=pubHost;
        String login = hi.getLogin();
        if(login!=null) {
            auth = "Basic "+login;
        }
        String encodedName = URLEncoder.encode(name);
        postURL=new URL("http", host, port, '/'+PUBLISH_SERVLET+encodedName+'/');
        getURL=new URL("http", host, port, '/'+DRP_SERVLET+encodedName+'/');
    }

    private static void p(String s) {System.out.println(s);}
    private static void pe(String s) {System.err.println(s);}
    private static boolean                      noExit = false;
    static {
        Handler.init();
    }
    /**
     * Options without a value, read with hasOption.
     */
    private static String flags [] = {
        "help", "verbose", "v", "nodelete"
    };
    /**
     * Options that take a value; main refers to this array as Publish.opts because its local
     * Getopt variable has the same name.
     */
    private static String opts [] = {
        "zacfile", "host","port", "dir", "name", "login", "password"
    };
    /**
     * Prints the option summary to stderr and exits with status 1 unless noExit is set, in which
     * case control returns to the caller.
     */
    private static void usage() {
        pe("Usage: Publish [options]");
        pe("-zacfile [filename] Package file to publish");
        pe("-name [zac name]    Short name of ZAC package to publish");
        pe("-dir [path]         Local directory to publish");
        pe("-host [host]        WebLogic host for publishing ('localhost' default)");
        pe  ("-port [port]        WebLogic port for publishing ('7001' default)");
        pe  ("-login  [login]     Login name for publish authentication");
        pe  ("-password [passwd]  Password for publish authentication");
        pe  ("-verbose -v         Verbose operation");
        pe  ("-help               Print this message");
        pe  ("");
        pe  ("Required options: -zacfile or -name and -dir");
        doExit(1);
    }
    
    /**
     * Command-line entry. It reads options, makes sure localDir/index.osd exists, builds the local
     * index, then calls run0. Parse failures print a usage line and any other exception prints its
     * stack trace; both set exit status 1, which doExit applies at the end.
     */
    public static void main(String[] argv) throws Exception {
        int exitStatus=0;
        try {
            Getopt opts = new Getopt(argv, flags, Publish.opts);
            
            String name = null;
            String host = null;
            String dir = null;
            PackageDescriptor pd=null;
            String login = null;
            String fname=null;
            String password = null;
            int pport;
            if(opts.hasOption("help")) {
                usage();
            }
            // -zacfile takes precedence; -name and -dir are read only when it is absent.
            if((fname = opts.getStringOption("zacfile", null))==null) {
                if((name = opts.getStringOption("name", null))==null) {
                    pe("-zacfile option or -name and -dir options required");
                    pe("");
                    usage();
                }
                if((dir = opts.getStringOption("dir", null))==null) {
                    pe("");
                    pe("-zacfile option or -name and -dir options required");
                    usage();
                }
            }
            // Defaults can be overridden first by the last server recorded in the package
            // descriptor and then by explicit -host and -port options.
            String defHost = "localhost";
            int defPort = 7001;
            String filter=null;
            // The descriptor supplies name, root directory and ignored-files list, replacing
            // anything -name or -dir could have given.
            if(fname!=null) {
                File f = new File(fname);
                if(!f.exists())
                    throw new Exception("Error: "+f.getAbsolutePath()+" does not exist");
                InputStream is = new FileInputStream(f);
                pd = new PackageDescriptor();
                try {
                    pd.load(is);
                } finally {
                    is.close();
                }
                name = pd.getName();
                dir = pd.getRootDir();
                filter = pd.getIgnoredFiles();
                HostItem lastServer = pd.getLastServer();
                if(lastServer!=null) {
                    defHost = lastServer.getHost();
                    defPort = lastServer.getPort();
                }
            }
            password = opts.getStringOption("password", null);
            login = opts.getStringOption("login", null);
            host = opts.getStringOption("host", defHost);
            pport = opts.getIntegerOption("port", defPort);
            String auth = null;
            // Credentials are used only when both login and password are given. For example, "u"
            // and "p" become "u:p", which encodes to "dTpw", and the constructor turns that into
            // "Basic dTpw"; trim drops surrounding whitespace from the encoder's output.
            if(login!=null && password!=null) {
                BASE64Encoder encoder = new BASE64Encoder();
                String loginPass = login + ':' + password;
                auth = encoder.encodeBuffer(loginPass.getBytes()).trim();
            }
            Publish pub = new Publish(host, pport, auth, name, dir);
            if(filter!=null) 
                pub.filter = filter;
            // Converts '/' in the configured directory to the platform separator before locating
            // files.
            File P=new File(pub.localDir.replace('/', File.separatorChar));
            pub.setNoDelete(opts.hasOption("nodelete"));
            File f = new File(P, "index.osd");
            // A missing index.osd is written from the descriptor's package, or otherwise from the
            // OSD file that PublishProperties records for this package name.
            if(f.exists() == false) {
                Pakage z = null;
                if(pd!=null)
                    z=pd.getPackage();
                else {
                    File osdfile = null;
                    if(PublishProperties.getProperties()!=null)
                        osdfile = PublishProperties.getProperties().getPackageOSDFile(pub.appName);
                    if(osdfile==null)
                        throw new Exception("Error: "+f.getAbsolutePath()+" does not exist.  Run the publish tool first.");
                    if(osdfile.exists() == false) {
                        throw new Exception("Error: neither "+f.getAbsolutePath()+" nor "+osdfile.getAbsolutePath()+" exist.  Run the publish tool first.");
                    }
                    InputStream is = new FileInputStream(osdfile);
                    z = new Pakage();
                    z.load(is);
                    is.close();
                    // The loaded package must carry the name being published, or the run stops
                    // before anything is written.
                    if(!name.equals(z.getPackageName())) {
                        pe("ERROR: you cannot publish package called '"+z.getPackageName()+
                           "' under name '"+name+"'");
                        doExit(1);
                    }
                }
                OutputStream fos;
                fos = new FileOutputStream(f);
                z.save(new XMLOutputStream(fos, XMLOutputStream.PRETTY));
                fos.close();
            }
            // Reloads index.osd whether it existed or was just written, and checks its package
            // name against the publish name again.
            InputStream is = new FileInputStream(f);
            Pakage z = new Pakage();
            z.load(is);
            is.close();
            if(!name.equals(z.getPackageName())) {
                pe("ERROR: you cannot publish package called '"+z.getPackageName()+
                   "' under name '"+name+"'");
                doExit(1);
            }
            // Building the index here and storing both the file and its entries on pub makes run0
            // skip its own index generation.
            File indexXML = new File(P, "index.xml");
            RegexFileFilter printedExcludes = new RegexFileFilter(pub.filter);
            IndexGenerator ig = new IndexGenerator(printedExcludes, P, indexXML);
            ig.run();
            pub.indexXML = indexXML;
            pub.newEnt = ig.getEntries();
            
            // Verbose mode replaces any listener with one that reports progress for postURL, and
            // echoes the settings.
            if(opts.hasOption("v") || opts.hasOption("verbose")) {
                pub.pl = new VerboseProgressListener(pub.postURL);
                p("host:            "+host);
                p("port:            "+pport);
                p("name:            "+name);
                p("local directory: "+dir);
                if(login!=null)
                    p("login:           "+login);
            }
            
            // Calls run0 directly so failures reach the outer handler. An unauthorized reply is
            // rethrown without cancel; any other Exception or Error first sends cancel to release
            // a started lock.
            try {
                pub.run0();
            } catch(HttpUnauthorizedException ue) {
                throw ue;
            } catch(Exception e) {
                pub.cancel();
                throw e;
            } catch(Error e) {
                pub.cancel();
                throw e;
            }
            
        } catch(ArrayIndexOutOfBoundsException e) {
            // ArrayIndexOutOfBounds and NumberFormat failures, such as a non-numeric -port, end
            // with this usage line and status 1.
            System.err.println("Usage: Publish <host> <port> <app-short-name> <local-dir> [-v -verbose]");
            exitStatus=1;
        } catch(NumberFormatException e) {
            System.err.println("Usage: Publish <host> <port> <app-short-name> <local-dir> [-v -verbose]");
            exitStatus=1;
        } catch(Exception e) {
            e.printStackTrace();
            exitStatus=1;
        }
        doExit(exitStatus);
    }

    /**
     * Sets the current file list.
     */
    public void setLocalIndexEntries(Hashtable e, File indexXML) {
        // Supplying both the entries and the index file makes run0 skip generating the index; keys
        // are file names relative to localDir.
        newEnt = e;
        this.indexXML = indexXML;
    }

    /**
     * Returns the list of files pushed during last run.
     */
    public Hashtable getLocalIndexEntries() {
        // run0 reads this table but does not replace it, so the same entries are returned after a
        // run.
        return newEnt;
    }
    public void setNoDelete(boolean b) {
        if(b) {
            noDelete = "nodelete=true&";
        }
    }
    
    /**
     * When set, the package is sent as index.osd during each locked update and doCreate uses it
     * instead of reading localDir/index.osd.
     */
    public void setPackage(Pakage p) {
        pack = p;
    }
    
    /**
     * Runnable entry that reports failures through the listener's progressDone with a "Failed"
     * event instead of throwing. An unauthorized reply skips cancel, other exceptions cancel
     * first, and an Error cancels and is rethrown.
     */
    public void run() {
        try {
            run0();
            return;
        } catch(HttpUnauthorizedException ue) {
            if(pl!=null) {
                pl.progressDone(new ProgressEvent(this, "Failed", 0, 0, ue));
                return;
            }
        } catch(Exception e) {
            cancel();
            if(pl!=null) {
                pl.progressDone(new ProgressEvent(this, "Failed", 0, 0, e));
                return;
            }
        } catch(Error e) {
            cancel();
            throw e;
        }
    }
    
    /**
     * Only a started transaction is cancelled. The single written byte gives the request a body to
     * send, and IOExceptions are printed rather than thrown, so a caller's original failure is
     * what propagates.
     */
    public void cancel() {
        if(!started) return;
        try {
            URLConnection fs;
            fs=new URL(postURL, '?'+noDelete+OP+'='+CANCEL).openConnection();
            
            fs.setDoOutput(true);
            if(auth!=null)
                fs.setRequestProperty("Authorization", auth);
            if(token!=null) {
                fs.setRequestProperty(TOKEN_HEADER, token);
            }
            OutputStream os=fs.getOutputStream();
            os.write(1);
            verifyResult(fs);
        } catch(IOException e) {
            e.printStackTrace();
        }
    }        

    /**
     * Upload sequence: build the index if needed, read the server index, then lock or create.
     * After that it sends the index, each changed file and finally the commit. A 401 repaired by
     * an ErrorHandler restarts the read-and-lock step.
     */
    public void run0() throws Exception {
        File dir = new File(localDir);
        File f = null;
        
        if(!dir.exists() || !dir.isDirectory()) {
            throw new FileNotFoundException(dir.getAbsolutePath()+
                                                " doesn't exist/not directory.");
        }
        if(indexXML==null) {
            indexXML = new File(dir, "index.xml");
            RegexFileFilter printedExcludes = new RegexFileFilter(filter);
            IndexGenerator ig = new IndexGenerator(printedExcludes, dir, indexXML);
            ig.run();
            newEnt = ig.getEntries();
        }
        Document xml=null;
        Enumeration names = null;
        Object name;
        int nfiles = 0;
        Object serverval;
        HttpURLConnection fs=null;
        // Local entries; server entries that do not appear here are never pushed or listed.
        Hashtable oldEnt = newEnt;
        boolean tryAgain;
        boolean showedLocking = false;
        // Repeats only after an ErrorHandler accepts a corrected login for a 401 reply.
        do {
            OutputStream os;
            tryAgain=false;
            started = false;
            try {
                xml = new Document();
                URL url = new URL(getURL, "index.xml");
                fs=(HttpURLConnection) url.openConnection();
                if(auth!=null)
                    fs.setRequestProperty("Authorization", auth);
                // getInputStream throws FileNotFoundException for a 404, so a server without this
                // package falls through to the create branch below.
                InputStream is = fs.getInputStream();
                if(fs.getResponseCode() != HttpURLConnection.HTTP_OK)
                    throw new FileNotFoundException(url.toString());
                xml.load(is);
                is.close();
                Vector v = new Vector();
                // Selects a file when the server lacks its name or holds a different value. For
                // example, local {a.html=v1, b.html=v2} against server {a.html=v1} leaves only
                // b.html to push.
                Hashtable tagged = Tagger.Driver.getTable(xml);
                names = oldEnt.keys();
                while(names.hasMoreElements()) {
                    name = names.nextElement();
                    serverval = tagged.get(name);
                    Object oldval = oldEnt.get(name);
                    if(serverval==null || oldval.equals(serverval)==false) {
                        v.addElement(name);
                    }
                }
                names = v.elements();
                nfiles = v.size();
                // The locking message goes out once even if a 401 retry repeats this block.
                if(pl!=null && showedLocking==false) {
                    pl.progressStarting(new ProgressEvent(this, "Locking server directory for update", 0, nfiles, ProgressEvent.TRANSFER_BEGIN));
                    showedLocking = true;
                }
                // The lock request sends no body; verifyResult sends it and checks the reply,
                // after which the returned token must be present.
                String url1 = ('?'+noDelete+OP+'='+LOCK);
                URL u = new URL(postURL, url1);
                fs = (HttpURLConnection)u.openConnection();
                if(auth!=null)
                    fs.setRequestProperty("Authorization", auth);
                fs.setDoOutput(true);
                os = fs.getOutputStream();
                verifyResult(fs);
                started = true;
                token = fs.getHeaderField(TOKEN_HEADER);
                if(token==null) {
                    throw new ProtocolException("Cannot get lock");
                }
                // The package description is uploaded with the lock token before any file.
                if(pack!=null) {
                    if(pl!=null) {
                        pl.progressChanged(new ProgressEvent(this, "Sending updated package description:", 0, nfiles, ProgressEvent.TRANSFER_BEGIN));
                    }
                    String oplug = '?'+noDelete+OP+'='+UPDATE+'&'+FILE+'='+"index.osd";
                    URL ourl = new URL(postURL, oplug);
                    fs = (HttpURLConnection) ourl.openConnection();
                    fs.setDoOutput(true);
                    if(auth!=null)
                        fs.setRequestProperty("Authorization", auth);
                    if(token!=null) {
                        fs.setRequestProperty(TOKEN_HEADER, token);
                    }
                    os = fs.getOutputStream();
                    pack.save(new XMLOutputStream(os, XMLOutputStream.PRETTY));
                    verifyResult(fs);
                    
                }
            } catch(FileNotFoundException fileNotFound) {
                // No server index exists, so doCreate makes the directory and obtains a token, and
                // every local entry is pushed.
                doCreate();
                names = newEnt.keys();
                nfiles = newEnt.size();
            } catch(IOException e) {
                // A 404 on the last connection also leads to create; a 401 goes to the
                // ErrorHandler for a retry, and any other failure is rethrown.
                if(fs==null || fs.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND)  {
                    if(fs!=null && fs.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        ProtocolException pe = new ProtocolException("401/Unauthorized");
                        if(pl!=null && pl instanceof ErrorHandler) {
                            if(((ErrorHandler)pl).fixError(hi, -1, pe)) {
                                auth="Basic "+hi.getLogin();
                                tryAgain=true;
                                continue;
                            }
                        }
                        if(pl==null) e.printStackTrace();
                        throw pe;
                    }
                    throw e;
                }
                doCreate();
                names = newEnt.keys();
                nfiles = newEnt.size();
            }
        } while(tryAgain);
        
        if(pl!=null) {
            pl.progressChanged(new ProgressEvent(this, "Sending new directory index:", 0, nfiles, ProgressEvent.TRANSFER_BEGIN));
        }
        // The new index goes first, so the loop skips index.xml; it still counts in nfiles, which
        // keeps progress numbers i+1 of nfiles.
        pushFile(postURL, "index.xml", indexXML);
        for(int i=0; i<nfiles; i++) {
            String fname = names.nextElement().toString();
            if(fname.equals("index.xml")) continue;
            f = new File(dir, fname);
            if(pl!=null) {
                pl.progressChanged(new ProgressEvent(this, fname, i+1, nfiles, ProgressEvent.TRANSFER_BEGIN));
            }
            pushFile(postURL, fname, f);
        }
        if(pl!=null) {
            pl.progressChanged(new ProgressEvent(this, "Committing changes, waiting for server verification:", nfiles, nfiles));
        }
        // Commit uses the same token and a one-byte body, and the final progress event reports
        // nfiles as the number of changes.
        String url1 = ('?'+noDelete+OP+'='+COMMIT);
        URL u=new URL(postURL, url1);
        URLConnection uc;
        uc=u.openConnection();
        uc.setDoOutput(true);
        if(auth!=null)
            uc.setRequestProperty("Authorization", auth);
        if(token!=null) {
            uc.setRequestProperty(TOKEN_HEADER, token);
        }
        OutputStream ms=uc.getOutputStream();
        ms.write(1);
        verifyResult(uc);
        if(pl!=null) {
            pl.progressDone(new ProgressEvent(this,
                                              "Committed "+nfiles+" changes.",
                                              nfiles, nfiles));
        }
    }

    /**
     * Used when the server has no copy: it loads the package from localDir/index.osd if none was
     * set, posts it as XML with the CREATE operation, and takes the lock token from the reply. A
     * 401 repaired by an ErrorHandler retries with the rebuilt Authorization header.
     */
    protected void doCreate() throws IOException {
        if(pack==null) {
            File P=new File(localDir.replace('/', File.separatorChar));
            File f = new File(P, "index.osd");
            if(f.exists() == false)
                throw new IOException(f.getAbsolutePath()+" does not exist");
            pack = new Pakage();
            InputStream is;
            is = new FileInputStream(f);
        
            // A parse failure closes the stream and is rethrown as an IOException so callers
            // handle only I/O failures.
            try {
                pack.load(is);
            } catch(ParseException pe) {
                System.err.println("Bad XML: "+f.getAbsolutePath()+": "+pe);
                pe.printStackTrace();
                is.close();
                throw new IOException(pe.toString());
            }
            is.close();
        }
        String url0 = '?'+noDelete+OP+'='+CREATE+'&'+FILE+'='+"index.osd";
        URL url=new URL(postURL, url0);
        if(pl!=null)
            pl.progressStarting(new ProgressEvent(this, "Creating Server directory "+pack.getEncodedName(), 0, 0, ProgressEvent.TRANSFER_BEGIN));
        HttpURLConnection fs1 = null;
        OutputStream os;
        boolean tryAgain;
        do {
            tryAgain = false;
            try {
                // A fresh connection is opened on each attempt because an HttpURLConnection is
                // used for a single request.
                fs1=(HttpURLConnection) url.openConnection();
                fs1.setRequestProperty("Content-type", "text/xml");
                fs1.setDoOutput(true);
                if(auth!=null)
                    fs1.setRequestProperty("Authorization", auth);
                os = fs1.getOutputStream();
                pack.save(new XMLOutputStream(os, XMLOutputStream.PRETTY));
                verifyResult(fs1);
            } catch(IOException e) {
                // anything but an authorization failure is passed on
                if(fs1==null || fs1.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw e;
                }
                ProtocolException pe = new ProtocolException("401/Unauthorized");
                if(pl!=null && pl instanceof ErrorHandler) {
                    if(((ErrorHandler)pl).fixError(hi, -1, pe)) {
                        auth="Basic "+hi.getLogin();
                        tryAgain=true;
                        continue;
                    }
                }
                e.printStackTrace();
                throw pe;
            }
            // Create must return a token, because pushFile and the commit send it.
            if((token = fs1.getHeaderField(TOKEN_HEADER))==null) {
                throw new ProtocolException("Cannot get lock");
            }
        } while(tryAgain);
    }
    
    /**
     * Uploads one file with the UPDATE operation. The name is URL-encoded, so "sub dir/a.html"
     * becomes "sub+dir%2Fa.html", and Content-length is taken from the file size before streaming
     * it through buf.
     */
    protected void pushFile(URL post, String fname, File f) throws IOException {
        String url = '?'+noDelete+OP+'='+UPDATE+'&'+FILE+'='+URLEncoder.encode(fname);
        URLConnection fs;
        URL u = new URL(post, url);
        fs = u.openConnection();
        fs.setDoOutput(true);
        if(auth!=null)
            fs.setRequestProperty("Authorization", auth);
        fs.setRequestProperty("Content-length", String.valueOf(f.length()));
        if(token!=null) {
            fs.setRequestProperty(TOKEN_HEADER, token);
        }
        OutputStream os = fs.getOutputStream();
        try {
            InputStream is;
            is = new FileInputStream(f);
            try {
                int nread;
                while((nread = is.read(buf))!=-1) {
                    os.write(buf, 0, nread);
                }
            } finally {
                is.close();
            }
        } finally {
            // Closing the output stream before verifyResult completes the request body, and the
            // reply can then be read.
            os.close();
        }
        verifyResult(fs);
    }
    
    /**
     * Reading the input stream sends the request, and for HTTP error codes it throws the
     * IOException that callers inspect with getResponseCode. The reply must carry ADMIN_HEADER
     * equal to OK. For INTERNAL_ERROR the server's body is copied to stderr first, and any other
     * value throws ProtocolException.
     */
    private void verifyResult(URLConnection fs)
        throws IOException {
        InputStream is = fs.getInputStream();
        try {
            String x = fs.getHeaderField(ADMIN_HEADER);
            if(x==null)
                throw new ProtocolException("No reply header: drp-result");
            if(INTERNAL_ERROR.equals(x)) {
                System.err.println("Internal error on server: "+x+
                                   ": Exception on server:");
                int r;
                while((r=is.read())!=-1) {System.err.write(r);}
                throw new ProtocolException("Bad drp-result: "+x);
            }
            if(!OK.equals(x)) {
                throw new ProtocolException("Bad drp-result: "+x);
            }
            int r;
            // Reading the body to its end before closing lets the connection finish cleanly.
            while((r=is.read())!=-1)
                ; // drain the rest of the reply
        } finally {
            is.close();
        }
    }
}
