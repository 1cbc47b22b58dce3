/*
 * Numbers the supported protocols and quality-of-service names, converts between them, and builds
 * the socket object for each protocol, both for outgoing and for accepted connections. create
 * builds an outgoing socket from a protocol number. accept tries each protocol's claimSocket on
 * the connection's prefix, runs the optional connection filter, and then registers the socket with
 * the muxer or hands it to an SSL filter. declareProperties has to run before defaultProtocol or
 * defaultSecureProtocol is first called, since those read the properties it creates.
 */
package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import weblogic.common.T3Exception;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.ThreadStorage;
import weblogic.iiop.MessageDispatcherFactory;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.rjvm.ConnectionManager;
import weblogic.security.SSL.SSLSocket;
import weblogic.security.net.ConnectionEvent;
import weblogic.security.net.ConnectionFilterImpl;
import weblogic.security.net.FilterException;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.StringPropertyDef;
import weblogic.t3.srvr.T3Srvr;

public class JVMSocketManager {

  // protocols a socket can be created for
  private static final boolean DEBUG = false;
  /**
   * Numbers below NUM_PROTOCOLS are actual wire protocols and index both PROTOCOLS and the array
   * from makePortArray. The numbers after them name a local target or a quality of service, and
   * PRT_UNKNOWN equals NUM_PROTOCOL_NAMES, one past the last name.
   */
  public static final byte NUM_PROTOCOLS = 6;
  public static final byte PRT_T3 = 0;
  public static final byte PRT_HTTP = 1;
  public static final byte PRT_T3S = 2;
  public static final byte PRT_HTTPS = 3;
  public static final byte PRT_IIOP = 4;
  public static final byte PRT_ADMIN = 5;

  // further protocol and qos names that can be parsed
  public static final byte NUM_PROTOCOL_NAMES = 10;
  public static final byte PRT_LOCAL    = NUM_PROTOCOLS+0; // local, in this process
  public static final byte QOS_ANY    = NUM_PROTOCOLS+1;
  public static final byte QOS_SECURE = NUM_PROTOCOLS+2;
  public static final byte QOS_ADMIN  = NUM_PROTOCOLS+3;

  public static final byte PRT_UNKNOWN= NUM_PROTOCOLS+4;

  public static final byte IMP_PRT_ADMIN = 2;

  /**
   * The index in this array is the protocol number, so the order must stay in step with the
   * constants above; the GIOP entry is also the prefix that IIOP claiming matches.
   */
  public static final String[] PROTOCOLS = {
    "t3",
    "http",
    "t3s",
    "https",
    "GIOP",
    "admin",
    "local",
    "any",
    "secure",
    "adminQOS",
  };

  /**
   * Case-insensitive linear search over the names: HTTPS gives 3, adminQOS gives 9, and anything
   * else gives PRT_UNKNOWN; a null name throws NullPointerException.
   */
  public static byte protocolNumber(String protocol) {
    for (byte i=0; i<NUM_PROTOCOL_NAMES; ++i)
      if (protocol.equalsIgnoreCase(PROTOCOLS[i]))
        return i;
    return PRT_UNKNOWN;
  }

  /**
   * Builds an array of ports indexed by protocol number.
   * The order of the ports will really matter here.
   */
  public static int[] makePortArray(int t3,
                             int http,
                             int t3s,
                             int https,
                             int iiop,
                             int admin) {
    int[] ports = new int[NUM_PROTOCOLS];
    ports[PRT_T3   ] = t3;
    ports[PRT_HTTP ] = http;
    ports[PRT_T3S  ] = t3s;
    ports[PRT_HTTPS] = https;
    ports[PRT_IIOP ] = iiop;
    ports[PRT_ADMIN] = admin;
    return ports;
  }

  // return true if the actual protocol number "protocol"
  // satisfies the qos number "qos"
  public static boolean satisfiesQOS(byte protocol, byte qos) {
    // Only actual protocols can satisfy a QOS. A qos that is itself an actual protocol number
    // falls to default and is not satisfied. PRT_ADMIN counts as secure because the recursive
    // check on PRT_T3S is true. Example: HTTPS with QOS_SECURE is true, HTTP with QOS_SECURE is
    // false.
    if (protocol >= NUM_PROTOCOLS) return false;

    switch (qos) {
    case QOS_ANY:
      return true;
    case QOS_ADMIN:
      if (protocol != PRT_ADMIN) return false;
      return true;
    case QOS_SECURE:
      if (protocol == PRT_T3S ||
          protocol == PRT_HTTPS ||
          (protocol==PRT_ADMIN && satisfiesQOS(PRT_T3S, QOS_SECURE))
          ) return true;
      return false;
    case PRT_UNKNOWN:
    default:
      return false;
    }
  }

  // return the qos number that is the most restrictive qos
  // satisfied by the actual protocol number "actual"
  public static byte actualToQOS(byte actual) {
    // Numbers that are not actual protocols come back unchanged, so QOS_SECURE maps to itself.
    switch(actual) {
    case PRT_T3   : return QOS_ANY;
    case PRT_T3S  : return QOS_SECURE;
    case PRT_HTTP : return QOS_ANY;
    case PRT_HTTPS: return QOS_SECURE;
    case PRT_IIOP : return QOS_ANY;
    case PRT_ADMIN: return QOS_ADMIN;
    default       : return actual;
    }
  }

  // returns the actual protocol number used for the qos "qos",
  // or the number itself if it already is an actual protocol
  public static byte qosToActual(byte qos) {
    // QOS_ANY and QOS_SECURE resolve through the configured defaults; actual protocol numbers and
    // any other value pass through unchanged.
    switch(qos) {
    case QOS_ANY   : return defaultProtocol();
    case QOS_SECURE: return defaultSecureProtocol();
    case QOS_ADMIN : return PRT_ADMIN;
    default:
      return qos;
    }
  }

  private static StringPropertyDef defaultProtocolProp   = null;
  private static StringPropertyDef defaultSecureProtocolProp = null;

  public static void declareProperties(ConfigDef cfg) throws ConfigurationException
  {          
    defaultProtocolProp
      = Kernel.getStringProperty("weblogic.system.defaultProtocol",
                                 "Protocol to use for connections when none is otherwise specified.", 
                                 PROTOCOLS[PRT_T3]); 
    defaultSecureProtocolProp
      = Kernel.getStringProperty("weblogic.system.defaultSecureProtocol",
                                 "Protocol to use for secure connections when none is otherwise specified.", 
                                 PROTOCOLS[PRT_T3S]); 
    cfg.addProperty(defaultProtocolProp);
    cfg.addProperty(defaultSecureProtocolProp);
  }

  /**
   * PRT_UNKNOWN marks a default not yet resolved; once set, the value is cached, so later property
   * changes are not seen.
   */
  private static byte defaultProtocolNum = PRT_UNKNOWN;
  private static byte defaultSecureProtocolNum = PRT_UNKNOWN;

  public static byte defaultProtocol() {
    if (defaultProtocolNum == PRT_UNKNOWN) {
      String prtName = defaultProtocolProp.getValue();
      if (prtName != null)
        defaultProtocolNum = protocolNumber(prtName);
      // Names that are not actual protocols fall back to t3: a property value of any or secure
      // gives 7 or 8, both at least NUM_PROTOCOLS, and a null value leaves PRT_UNKNOWN, which is
      // replaced the same way.
      if (defaultProtocolNum >= NUM_PROTOCOLS) 
        defaultProtocolNum = PRT_T3;
    }
    return defaultProtocolNum;
  }

  public static byte defaultSecureProtocol() {
    if (defaultSecureProtocolNum == PRT_UNKNOWN) {
      String prtName = defaultSecureProtocolProp.getValue();
      if (prtName != null) 
        defaultSecureProtocolNum = protocolNumber(prtName);
      // Same fallback as in defaultProtocol, but to t3s.
      if (defaultSecureProtocolNum >= NUM_PROTOCOLS) 
        defaultSecureProtocolNum = PRT_T3S;
    }
    return defaultSecureProtocolNum;
  }

  private static LogOutputStream log             = new LogOutputStream("JVMSockMgr"); // log file writer
  private static MessageDispatcherFactory iiopMDFacroty  = null; // iiop message dispatcher factory

  static {
    // Any failure to load the IIOP factory leaves it null. An IIOP socket accepted then is logged
    // and closed.
    try { 
      // Loaded by reflection, so a missing class only leaves the factory null instead of failing
      // class initialization; catching Throwable also covers linkage errors.
      iiopMDFacroty = (MessageDispatcherFactory) 
        Class.forName( "weblogic.iiop.MessageDispatcherFactoryImpl" ).newInstance();
    } catch (Throwable e) {
    }
  }

  public static JVMSocket create(byte protocolNumber, InetAddress addr, int port)
    throws UnrecoverableConnectException, IOException, UnknownHostException {
    JVMSocket s = null;
    // Each case connects before starting I/O. Muxed kinds are registered with SocketMuxer and then
    // given a first read, HTTP clients are passed to Kernel.execute, and SSL kinds hand control to
    // the socket's SSL filter.
    switch(protocolNumber) {
    case PRT_T3:
      JVMSocketT3 t3s = new JVMSocketT3();
      s = new JVMAbbrevSocket(t3s);
      MuxableSocket ms = (MuxableSocket)t3s;
      s.connect(addr, port);
      SocketMuxer.getMuxer().register(ms);
      SocketMuxer.getMuxer().read(ms);
      return s;
    case PRT_HTTP : 
      JVMSocketHTTPClient httpSock = new JVMSocketHTTPClient();
      httpSock.connect(addr, port);
      System.out.println("Connected successfully using " +
                         PROTOCOLS[protocolNumber] + " to " +
                         addr + ":" + port);
      Kernel.execute(httpSock);
      return new JVMAbbrevSocket(httpSock);
    case PRT_T3S  :
      JVMSocketT3S t3ss = new JVMSocketT3S();
      JVMAbbrevSocket as = new JVMAbbrevSocket(t3ss);
      s = as;
      ms = (MuxableSocket)t3ss;
      as.connect(addr, port);
      // For T3S the SSL filter of the connected socket takes the muxer role: it becomes the
      // re-registration target, takes the T3S socket as its delegate, and is activated instead of
      // the socket being registered directly.
      SSLFilter sslfilter = ((SSLSocket)ms.getSocket()).getSSLFilter();
      t3ss.reRegisterMX = sslfilter;
      sslfilter.setDelegate(ms);
      sslfilter.activate();
      return s;
    case PRT_HTTPS:
      JVMSocketHTTPSClient httpssock = new JVMSocketHTTPSClient();
      s = new JVMAbbrevSocket(httpssock);
      httpssock.connect(addr, port);
      try {
        Environment env = ThreadStorage.current().getEnvironment();
        httpssock.setRootCAfingerprints(env.getSSLRootCAFingerprints());
        httpssock.setExpectedName(env.getSSLServerName());
        httpssock.setSSLCertificate((InputStream[])env.getSSLClientCertificate());
      } catch (Throwable t) {
        // the SSL settings from the environment are optional
      }
      Kernel.execute(httpssock);
      return s;
    case PRT_IIOP: 
      s = new JVMSocketIIOP();
      ms = (MuxableSocket)s;
      s.connect(addr, port);
      SocketMuxer.getMuxer().register(ms);
      SocketMuxer.getMuxer().read(ms);
      return s;
    case PRT_ADMIN:
      // Admin connections are T3S connections relabeled with PRT_ADMIN after they are made.
      s = create(PRT_T3S, addr, port);
      s.setProtocolNumber(PRT_ADMIN);
      return s;
    default:
      // An unknown number is logged and then reported to the caller as UnknownHostException.
      log.error( "Attempt to create socket with unknown protocol number " + protocolNumber );
      throw new UnknownHostException( "Unknown protocol number " + protocolNumber );
    }
  }

  /**
   * Prefix checks run in a fixed order, T3, T3S, IIOP, HTTP, and the first protocol to claim the
   * socket handles it; if none does, IOException is thrown. In each branch maybeFilter runs before
   * any socket object is built, so an exception from the filter leaves nothing registered.
   */
  public static void accept(Socket _s) throws T3Exception, IOException {
    ResettableSocket s = new ResettableSocket(_s);
    if ( JVMSocketT3.claimSocket(s) ) {
      maybeFilter(_s, PROTOCOLS[PRT_T3]);
      JVMSocketT3 t3s = new JVMSocketT3();
      JVMAbbrevSocket ss = new JVMAbbrevSocket(t3s);
      ss.acceptConnect(s);
      ss.setDispatcher(ConnectionManager.create(null));
      SocketMuxer.getMuxer().register(t3s);
      SocketMuxer.getMuxer().read(t3s);
      // test the admin channel and mark it as PRT_ADMIN
      if ( ss.getLocalPort() == T3Srvr.getT3Srvr().getAdministrationPort() ) {
        ss.setProtocolNumber(JVMSocketManager.PRT_ADMIN);
      }
    } else if ( JVMSocketT3S.claimSocket(s) ) {
      maybeFilter(_s, PROTOCOLS[PRT_T3S]);
      JVMSocketT3 sslSock = new JVMSocketT3S();
      JVMAbbrevSocket ass = new JVMAbbrevSocket(sslSock);
      ass.acceptConnect(s);
      ass.setDispatcher(ConnectionManager.create(null));
      // test the admin channel and mark it as PRT_ADMIN
      int t3sAdminPort = T3Srvr.getT3Srvr().getAdministrationPort();
      if ( ass.getLocalPort() == t3sAdminPort ) {
        ass.setProtocolNumber(PRT_ADMIN);
      }
      // As in create, the accepted SSL socket's filter takes the T3S socket as its delegate and is
      // activated, in place of registering the socket with the muxer.
      SSLFilter ssl = ((SSLSocket)_s).getSSLFilter();
      sslSock.reRegisterMX = ssl;
      ssl.setDelegate(sslSock);
      ssl.activate();
    }
    else if ( JVMSocketIIOP.claimSocket(s) ) {
      maybeFilter(_s, PROTOCOLS[PRT_IIOP]);
      JVMSocketT3 abbiiop = null;
      // The four GIOP prefix bytes are passed to the constructor so they are copied into the
      // message buffer.
      JVMSocketIIOP iiop = new JVMSocketIIOP(s.getPrefix(PROTOCOLS[PRT_IIOP].length()));
      iiop.acceptConnect(s);
      MessageDispatcher msgDisp = (iiopMDFacroty == null) ? null : iiopMDFacroty.findOrCreateDispatcher();
      // A null dispatcher closes the connection; the error is logged only when the factory itself
      // failed to load, not when it returned no dispatcher.
      if ( msgDisp == null) {
        if (iiopMDFacroty == null)
          log.error( "IIOP connection closed: no IIOP message dispatcher factory could be loaded" );
        s.getSocket().close();
        return;
      }

      iiop.setDispatcher( msgDisp );
      SocketMuxer.getMuxer().register( (MuxableSocket)iiop );
      SocketMuxer.getMuxer().read( (MuxableSocket)iiop );
    } else if (MuxableSocketHTTP.claimSocket(s)) {
      String stype;
      _s.setTcpNoDelay(true);
      if (_s instanceof SSLSocket) {
        // Yields HTTPS, the name passed to the filter for SSL connections.
        stype = "HTTP"+'S';
        maybeFilter(_s, stype);
        SSLFilter ssl = ((SSLSocket)_s).getSSLFilter();
        // The first seven prefix bytes are handed to the HTTP socket together with the raw socket.
        MuxableSocketHTTP muxs = new MuxableSocketHTTP(_s, s.getPrefix(7));
        ssl.setDelegate((MuxableSocket)muxs);
        muxs.reRegisterMX = ssl;
        ssl.activate();
      } else {
        stype = "HTTP";
        maybeFilter(_s, stype);
        MuxableSocketHTTP muxs = new MuxableSocketHTTP(_s, s.getPrefix(7));
        SocketMuxer.getMuxer().register((MuxableSocket)muxs);
        SocketMuxer.getMuxer().read((MuxableSocket)muxs);
      }
    } else {
      throw new java.io.IOException("Incoming socket: '" + s + "' has unknown protocol prefix");
    }
  }
  private static final void maybeFilter(Socket s, String protocol) 
    throws FilterException 
  {
    // Does nothing unless connection filtering is enabled. Otherwise the event carries the remote
    // address, remote port, local port and protocol name, and any FilterException from the filter
    // propagates out of accept.
    if (ConnectionFilterImpl.filterEnabled()) {
      ConnectionEvent ce = new ConnectionEvent(s.getInetAddress(), s.getPort(), s.getLocalPort(), protocol);
      ConnectionFilterImpl.getFilter().accept(ce);
    }
  }
}
