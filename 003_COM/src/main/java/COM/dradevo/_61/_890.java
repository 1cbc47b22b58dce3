package COM.dradevo._61;

/**
 * giveCode returns the pc of the last instruction added.
 */
interface _890
{
  /** <p>Generate the code for this statement into the given block. 
     If the statement is a block then the variables are deleted
     afterwards.</p> 
   */
  int giveCode(_624 method, _669 block);
  

  /** <p>Compute the maximal needed stack height.</p>
    */
  int maxStack();  
}
