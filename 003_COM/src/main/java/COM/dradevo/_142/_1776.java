package COM.dradevo._142;

import COM.dradevo._140._1903;
import COM.dradevo._140._2030;
import COM.dradevo._73._324;

/**
    This is the common interface that replication write containers must support.
 */
public interface _1776 extends
Traceable {

  //
  // METHODS
  //
  public void putRow(COM.dradevo._140._1903 changeRowName) throws _324;
  /**
   * Adds one statement to the container. Each put can fail with _324.
   */
  public void putStatement(COM.dradevo._140._2030 changeStatementName) throws _324;

  /**
   * Closes the current statement context. putRowContextEnd closes a row context.
   */
  public void putStatementContextEnd() throws _324;
  public void putRowContextEnd() throws _324;
}
