/*
 * Base for generated skeletons, which run a numbered method for a server reference and return an
 * OutgoingResponse.
 */
package weblogic.rmi.extensions;

public abstract class Skeleton
{
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  protected static final boolean checkHash = false;
  protected long interfaceHash;

  protected Skeleton()
  {
    // The base method returns 0, not 4. Every subclass must override get_weblogic_template_version
    // to return 4, or construction throws InstantiationError.
    if (get_weblogic_template_version() != WEBLOGIC_TEMPLATE_VERSION)
      throw new InstantiationError("Stub/Skeleton for remote object must be re-generated using rmic");
  }

  protected int get_weblogic_template_version()
  {
    return 0;
  }

  /**
   * By default a method is described by its index alone; index 2 gives "2".
   */
  protected String methodInfo(int methodIndex) {
    return Integer.toString(methodIndex);
  }

  public abstract OutgoingResponse invoke(ServerObjectReference reference, int methodIndex, IncomingRequest request, OutgoingResponse response)
    throws Throwable;
}
