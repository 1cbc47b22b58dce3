/*
 * Holds a fixed-size array of _2193 entries, sized at construction and filled by position through
 * setJoinStrategy. Entries can be found by index or by name.
 */
package COM.dradevo._97;

import COM.dradevo._27._2192;
import COM.dradevo._27._2193;

public
class JoinStrategyTable
      implements _2192
{
    _2193[] joinStrategies;

    public JoinStrategyTable(int numberOfJoinStrategies)
    {
        joinStrategies = new _2193[numberOfJoinStrategies];
    }

    public int numberOfJoinStrategies()
   {
       return joinStrategies.length;
   }

    public _2193 getJoinStrategy(int index)
   {
       // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
       return joinStrategies[index];
   }

    //--------------------------------------------------------------------------------
    //  getJoinStrategy
    //--------------------------------------------------------------------------------
    //  Should add saving of previously found join strategies to speed lookup
   //--------------------------------------------------------------------------------
    public _2193 getJoinStrategy(String stragegyID)
   {
       _2193 theStrategy = null;

       //--TODO: Is this necessary ??
       stragegyID=stragegyID.toUpperCase();

       // Every slot must be filled first, since a null slot throws on getName. The loop never
       // stops early, so with duplicate names the last match wins; no match returns null.
       for (int i = 0; i < joinStrategies.length;i++)
       {
           if ( stragegyID.equals(joinStrategies[i].getName()))
              theStrategy = joinStrategies[i];
       }

       return theStrategy;
   }
    /**
     * Overwrites whatever entry was at that position.
     */
    void setJoinStrategy(_2193 joinstrategy,int positionInArray)
   {
       joinStrategies[positionInArray] = joinstrategy;
   }

}
