/*
 * Declares two project overloads, one for an int array of positions and one for a _183 row, each
 * taking a _2031.
 */
package COM.dradevo._142;

import COM.dradevo._140._2031;
import COM.dradevo._49._183;
import COM.dradevo._73._324;

public interface ProjectionCorrector extends _2000 {

  public int[] project(
    int[] positions,
    _2031 ast) throws _324;

  public _183 project(
    _183 row,
    _2031 ast) throws _324;
}
