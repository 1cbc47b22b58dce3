package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._168;
import COM.dradevo._48._330;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * A StatisticsGatheringNode represents a statement that gathers statistics.
 *
 */
public class StatisticsGatheringNode extends _285
{
    /**
     * Both fields are set only in the constructor and read only by makeConstantAction.
     */
    private int statisticsType;
    private boolean updateStatistics;
    /**
     * Initializer for a StatisticsGatheringNode.
     *
     * @param statisticsType the type of statistics to create/update
     * @param updateOverride whether statistics are to be updated
     * @param cm			The context manager
     */
    StatisticsGatheringNode(int statisticsType, boolean updateOverride, _701 cm) {
      super(cm);
      this.statisticsType = statisticsType;
      // The updateOverride flag is kept as updateStatistics.
      this.updateStatistics = updateOverride;
    }

    public String toString()
    {
        return "";
    }

    protected String statementToString()
    {
      return "STATISTICS GATHERING";
    }

    /**
     * Generation on a StatisticsGatheringNode creates an expression that
     * returns a new ResultSet when executed.
     *
     * @exception StandardException Thrown on error
     */
    public _744 generate(_168 acb,_137 mb) throws _324
    {

      // Get the method with the call to constructor of output ResultSet
      return mb.newInterfaceMethodCall(	        // method call
          acb.getGetResultSetFactoryExpression(mb),	// method to call on
          null,                                 // return type null, we return ResultSet
          "getStatisticsResultSet",
          "COM.dradevo._23._501",			// interface
          _330.exprArray(			// args
            acb.thisAsActivationExpression(),   // caller's activation
              // ConstantAction of the prepared statement
            mb.newInterfaceMethodCall(
              mb.newInterfaceMethodCall(
                mb.thisExpression(),
                "COM.dradevo._49._1096",
                "getPreparedStatement",
                "COM.dradevo._49._981"
              ),
              "COM.dradevo._49._981",
              "getConstantAction",
              "COM.dradevo._49._402"
            )
          ));
    } 

    /**
     * Create constant action for statements that need one.
     *
     * @exception StandardException Thrown on error
     */
    public _402 makeConstantAction() throws _324 {
      // The code built in generate fetches this action at execution through
      // getPreparedStatement().getConstantAction(). The statistics type and update flag reach the
      // statistics result set only by that path.
      return getGenericConstantActionFactory()
                .getStatisticsConstantAction(statisticsType,updateStatistics);
    }
}
