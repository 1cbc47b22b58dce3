package weblogic.socket;

/**
 * The requests of a connection tunneled over HTTP: each goes to
 * TUNNEL_PATH with its operation and the connection's ID, and its result
 * comes back in the wl-result header (see JVMSocketHTTPUtils).
 */
interface TunnelingConstants {
  String TUNNEL_PATH = "/HTTPClnt";
  String OP_LOGIN = "login";
  String OP_SEND = "send";
  String OP_RECEIVE = "recv";
  String OP_CLOSE = "close";
  String RESULT_OK = "OK";
}
