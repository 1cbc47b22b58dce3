/*
 * Bundles a two-dimensional int array with a _108 value in public fields, storing the
 * constructor's arguments as given without copying.
 */
package COM.dradevo._34;

public class GeneratedCode {
    public int[][] intArrayArray;
    public _108 generatedClass;        
    
    public GeneratedCode (int[][] arrays, _108 generated){
        intArrayArray = arrays;
        generatedClass = generated;
    }
}
