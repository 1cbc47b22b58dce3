package COM.dradevo._142;

import COM.dradevo._10._903;
import COM.dradevo._47._159;

/**
 * Common interface for objects whose contents can be traced.
 */
public interface Traceable {

  /**
   * Debug flags for the different kinds of container tracing.
   */
  public static final String CONTAINER_SUMMARY_TRACE_DEBUG_FLAG = "ContainerSummaryTrace";
  /**
   * The three trace flag values must stay distinct strings, because each names a different kind of
   * container tracing.
   */
  public static final String CONTAINER_DETAIL_TRACE_DEBUG_FLAG = "ContainerDetailTrace";
  /**
   * The data trace flag is a separate name from the summary and detail flags. Setting one of them
   * does not imply the others.
   */
  public static final String CONTAINER_DATA_TRACE_DEBUG_FLAG = "ContainerDataTrace";

  /**
    * Sets the trace level of this object.
   */
  public void setTraceLevel(int l);

  /**
    * Sets/clears the destination for trace messages related to this object.
    *
    * @param trace the trace stream for this objects; null if tracing is to be
    *              cancelled.
   */
  public void setTraceDestination(_159 trace);

  /**
    * Sets/clears simple binary tracing.
    *
    * @param enable true if binary tracing should be enabled.
   */
  public void setTraceOnOrOff(boolean enable);

  /**
    * Outputs a description of the object in an implementation-defined manner
    * on the trace stream.
    *
    * @param obj the object to be traced, may be null.
    * @param level the trace level to be followed.  0=minimal, higher values
    *          indicate increasing amounts of tracing.
   */
  public void traceFormatable(_903 obj, int level);

  /**
    * Returns a boolean specifying whether an item should be traced.
    *
    * @param lvl the trace level, higher values indicate more detailed levels.
    * @return true if an object should be traced, false otherwise.
   */
  public boolean itemShouldBeTraced(int lvl);
}
