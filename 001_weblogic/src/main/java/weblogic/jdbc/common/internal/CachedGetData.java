package weblogic.jdbc.common.internal;

import java.io.Serializable;

/**
 * An output parameter of a T3 callable statement, registered by the client and sent with the
 * next execute. After the execute the server fills in value and wasnull for all of them at once.
 */
public class CachedGetData implements Serializable
{
  public int paramindex;
  public int type;
  public int scale;
  public Object value;
  public boolean wasnull;

  public CachedGetData(int paramindex, int type, int scale) {
    this.paramindex = paramindex;
    this.type = type;
    this.scale = scale;
  }
}
