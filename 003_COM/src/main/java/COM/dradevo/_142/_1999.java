package COM.dradevo._142;

import COM.telvarel.types.UUID;
import COM.dradevo._73._324;

/**
 * Cache of projection correctors, looked up by schema id.
 */
public interface _1999 {

  /**
   * The context id used for registering this context.
   */
  public static final String CONTEXT_ID =
    "_1999";

  /**
   * This method returns the projection corrector for the specified
   * published schema.
   *
   * @param schemaID the schema descriptor's id.
   *
   * @return a ProjectionCorrector for the published schema.
   */
  public ProjectionCorrector lookUp( UUID schemaID )
    throws _324;

 
  /**
   * Closes the cache. Like lookUp, closing can fail with _324.
   */
  public void close() throws _324;
}
