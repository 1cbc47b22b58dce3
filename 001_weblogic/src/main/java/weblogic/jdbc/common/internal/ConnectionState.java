package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Settings of one T3 JDBC connection, shared by the client and the server side. The client fills
 * it from the connect properties; the server keeps it with the connection and answers the connect
 * request with it, sessionid set.
 */
public class ConnectionState implements WLSerializable
{
  public String  sessionid;
  public String  eventTopicRoot;
  public int     rowbuffsize       = 25;
  public int     prefetchsize      = 0;
  public int     streambuffsize    = 5 * 1024;
  /**
   * 0 sends stream parameters inline with the statement; a positive size has the server pull
   * them from the client in blocks of that size.
   */
  public int     blobChunkSize     = 0;
  public Boolean cachesets         = Boolean.FALSE;
  public Boolean cachegets         = Boolean.FALSE;
  public Boolean preserveSetObject = Boolean.FALSE;

  public ConnectionState() {}

  public void initialize() {}
  public void destroy() {}

  /**
   * Fields are read in the order writeObject writes them.
   */
  public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
    sessionid         = in.readString();
    eventTopicRoot    = in.readString();
    rowbuffsize       = in.readInteger();
    prefetchsize      = in.readInteger();
    streambuffsize    = in.readInteger();
    blobChunkSize     = in.readInteger();
    cachesets         = new Boolean(in.readBoolean());
    cachegets         = new Boolean(in.readBoolean());
    preserveSetObject = new Boolean(in.readBoolean());
  }

  public void writeObject(WLObjectOutput out) throws IOException {
    out.writeString(sessionid);
    out.writeString(eventTopicRoot);
    out.writeInteger(rowbuffsize);
    out.writeInteger(prefetchsize);
    out.writeInteger(streambuffsize);
    out.writeInteger(blobChunkSize);
    out.writeBoolean(cachesets.booleanValue());
    out.writeBoolean(cachegets.booleanValue());
    out.writeBoolean(preserveSetObject.booleanValue());
  }
}
