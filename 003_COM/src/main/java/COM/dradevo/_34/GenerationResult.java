package COM.dradevo._34;

/**
*
* Result of a class generation.
*/

public class GenerationResult {

  /**
  *
  * Each method optionally produces an array of integers.
  * It is stored here.
  */

  public int[][] intArrayArray;

  /**
  *
  * The generated class.
  */

  public _108 generatedClass;

  /**
   * Both references are stored as given and are not copied, so later changes to the arrays show
   * through.
   */
  public GenerationResult(int[][] intArrayArray,
                          _108 generatedClass) {
    this.intArrayArray = intArrayArray;
    this.generatedClass = generatedClass;
  }

}
