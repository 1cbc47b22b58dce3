/*
 * Builds the nodes of a SQL parse tree on request: each public get method constructs one node
 * object from the pieces the caller already holds, hands it the caller's context manager, and
 * returns it. Most methods call setContextManager after construction; the rest pass the manager
 * into the constructor instead. Literal factories turn source text into typed constants, and bad
 * date, time, timestamp or method-name text becomes an exception built by _634. The only mutable
 * state is optimizeJoinOrder, which boot sets from a monitor property and getFromList passes to
 * every from-list. The methods after the replication banner, including the work-alias pair, all
 * throw instead of building anything.
 */
package COM.dradevo._9;

import COM.telvarel.database.AggregateDefinition;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._12._1055;
import COM.dradevo._12._260;
import COM.dradevo._23._543;
import COM.dradevo._24._101;
import COM.dradevo._24._540;
import COM.dradevo._24._606;
import COM.dradevo._27._318;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._82._412;
import COM.dradevo._89._701;
import COM.dradevo._99._634;
import COM.objectspace.jgl.SList;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Properties;
import java.util.Vector;

/**
 * Besides the two lifecycle calls, canSupport and boot, every method is a stateless builder. The
 * methods do not depend on one another, except where an overload delegates to a simpler sibling or
 * a factory wraps another factory's result, as getCurrentConnectionNode does.
 */
public class _1153 implements _318, _900
{
	/**
	 * Public module type codes. Of the two, only ADD_TYPE is tested inside this class, by
	 * canSupport.
	 */
	public static final int DROP_TYPE = 1;
	public static final int ADD_TYPE = 2;
	/**
	 * Starts as true, so from-lists built before boot runs, or when the property is absent, still
	 * get join-order optimization. boot is the only writer of this field and getFromList the only
	 * reader.
	 */
	private boolean optimizeJoinOrder = true;

	public boolean canSupport(Properties startParams)
	{
		// The whole decision is delegated to _412.isDesiredType with the code 2 from ADD_TYPE.
		// Nothing here reads the start parameters directly.
		return _412.isDesiredType(startParams, ADD_TYPE);
	}
	
	/**
	 * Boot this NodeFactory module.
	 *
	 * @param create True if we're to create the database - unused and ignored
	 * @param startParams The start up parameters - unused and ignored
	 */
	public void boot(boolean create, Properties startParams)
	{
		// Boolean.valueOf yields true only for the text true in any letter case. So a value of
		// TRUE keeps optimization on, while yes, 1 or an empty value turns it off. When the
		// property is not set, the field keeps its default of true. Only from-lists created after
		// this call see the new value.
		String property = _1193.getMonitor().getProperty("cloudscape.optimizer.optimizeJoinOrder");
		if (property != null)
			optimizeJoinOrder = Boolean.valueOf(property).booleanValue();
	}
	
	/**
	 * Stop this module.  In this case, nothing needs to be done 
	 * to stop this module.
	 */
	public void stop()
	{
	}

	/**
	 * The text is parsed by the bit value obtained from the data type services' bit factory. The
	 * parsed result is cast to _101 before wrapping, so a result of any other class fails here
	 * with ClassCastException rather than later in the tree.
	 */
	public _509 getBitNode(String	bitString,
			_736 dataTypeServices,
			_701 cm)
		throws _324
	{
		// Any exception thrown while parsing the bit string propagates unchanged; no message
		// translation happens here, unlike the date and time factories below.
		_474	bitNode =
			new _474(
								(_101)
										(dataTypeServices.getBitFactory().getBit().valueOf(bitString)),
								dataTypeServices);
		bitNode.setContextManager(cm);
		return bitNode;
	}

	/**
	 * getNumericNode calls this first for every numeric literal. The int passed in is stored as
	 * is, and the node is returned under the wider _509 type like the other literal factories.
	 */
	public _509 getIntNode(int value,
													 _736 dataTypeServices,
													 _701 cm)
		throws _324
	{
		_473	intNode =
			new _473(value, dataTypeServices);
		intNode.setContextManager(cm);
		return intNode;
	}

    /**
     * Same construct-then-attach pattern as getIntNode, for a byte value. getNullNode reuses the
     * same class, through a different constructor, for a typed TINYINT null.
     */
    public _509 getTinyintNode(
        byte value,
        _736 dataTypeServices,
        _701 cm)
        throws _324 {
        _869 tinyintNode = new _869(value, dataTypeServices);
        tinyintNode.setContextManager(cm);
        return tinyintNode;
    }

	/**
	 * Builds the short-valued node; getNullNode uses the same class for a SMALLINT null, which
	 * shows that each numeric class has both a value constructor and a type-only constructor.
	 */
	public _509 getSmallintNode(short value,
															_736 dataTypeServices,
															_701 cm)
		throws _324
	{
		_628	smallintNode =
				new _628(value, dataTypeServices);
		smallintNode.setContextManager(cm);
		return smallintNode;
	}

	/**
	 * getNumericNode reaches this only when Integer.parseInt has already failed on the text. A
	 * long that would fit in an int therefore comes through here only when a caller invokes the
	 * method directly.
	 */
	public _509 getLongintNode(long value,
															 _736 dataTypeServices,
															 _701 cm)
		throws _324
	{
		_1124	longintNode =
			new _1124(value, dataTypeServices);
		longintNode.setContextManager(cm);
		return longintNode;
	}

	/**
	 * getDoubleNode and getFloatNode keep the exact primitive they receive. Neither is used by
	 * getNumericNode, which never produces a floating-point node.
	 */
	public _509 getDoubleNode(double value,
															_736 dataTypeServices,
															_701 cm)
		throws _324
	{
		_1217	doubleNode =
			new _1217(value, dataTypeServices);
		doubleNode.setContextManager(cm);
		return doubleNode;
	}

	public _509 getFloatNode(float value,
														 _736 dataTypeServices,
														 _701 cm)
		throws _324
	{
		_24	floatNode =
			new _24(value, dataTypeServices);
		floatNode.setContextManager(cm);
		return floatNode;
	}

	/**
	 * Tries the narrowest representation first and widens on each NumberFormatException, so the
	 * empty catch blocks act as the step to the next type. The order int, then long, then
	 * BigDecimal means one literal always gets the smallest of these three node kinds that can
	 * hold it.
	 */
	public _509 getNumericNode(String numberString,
															_736 dataTypeServices,
															_701 cm)
		throws _324
	{
		_509	numericNode = null;
		BigDecimal decimalValue = null;

		try
		{
			// Succeeds for whole numbers from -2147483648 to 2147483647. For example, "42" returns
			// an int node here, and the long and decimal attempts never run.
			numericNode = getIntNode(
										Integer.parseInt(numberString), 		
										dataTypeServices,
										cm);
			return numericNode;
		}
		catch (NumberFormatException nfe) {}

		try
		{
			// Reached only after the int parse threw. For example, "3000000000" is above the int
			// maximum of 2147483647 but parses as a long, so a long node is returned.
			numericNode = getLongintNode(
										Long.parseLong(numberString), 		
										dataTypeServices,
										cm);
			return numericNode;
		}
		catch (NumberFormatException nfe) {}

		/* We use BigDecimal to work with arbitrary precision and 
		* scale here.
		*/        			
		try 
		{
		    // Reached for text that neither integer parse accepts, such as "1.5", or
		    // "9223372036854775808", which is one more than the long maximum. BigDecimal keeps
		    // every digit and the scale written, so "1.50" keeps scale 2.
		    decimalValue = new BigDecimal(numberString);
		    numericNode = 
			new _1095(decimalValue, 
											dataTypeServices);
		    numericNode.setContextManager(cm);
		}
		catch (NumberFormatException nfe)
		{
		  numericNode = new _1095(decimalValue, dataTypeServices);
		  numericNode.setContextManager(cm);
		}
				
		return numericNode;
	}

	/**
	 * Date, time and timestamp literals all become the same _602 class; only the Java value type
	 * handed to its constructor differs.
	 */
	public _509 getDateNode(String dateString,
													_736 dataTypeServices,
													_701 cm)
		throws _324
	{
		Date dateValue = null;
		
		try
		{
			// Date.valueOf accepts only the year-month-day form with dashes, such as 2001-07-04.
			// Any other text raises IllegalArgumentException, which the catch replaces with the
			// invalid-date exception from _634, carrying the original string.
			dateValue = Date.valueOf(dateString);
		}
		catch (IllegalArgumentException x)
		{
			throw _634.invalidDateFormat(dateString);
		}
		
		_602	constantDateNode =
			new _602(dateValue, dataTypeServices);

		constantDateNode.setContextManager(cm);
		return constantDateNode;
	}

	public _509 getTimeNode(String timeString,
													_736 dataTypeServices,
													_701 cm)
		throws _324
	{
		Time timeValue = null;
		
		try
		{
			// Time.valueOf accepts only hours, minutes and seconds separated by colons, such as
			// 13:05:00. Its IllegalArgumentException is replaced by _634's invalid-time exception,
			// so callers only have to handle the declared exception type.
			timeValue = Time.valueOf(timeString);
		}
		catch (IllegalArgumentException x)
		{
			throw _634.invalidTimeFormat(timeString);
		}
		
		_602	constantTimeNode =
			new _602(timeValue, dataTypeServices);

		constantTimeNode.setContextManager(cm);
		return constantTimeNode;
	}

	public _509 getTimestampNode(String timestampString,
															 _736 dataTypeServices,
															 _701 cm)
		throws _324
	{
		Timestamp timestampValue = null;
		
		try
		{
			// Timestamp.valueOf needs a date and a time separated by a space, with an optional
			// fraction of up to nine digits, such as 2001-07-04 13:05:00.5. Any other form raises
			// IllegalArgumentException, which becomes _634's invalid-timestamp exception.
			timestampValue = Timestamp.valueOf(timestampString);
		}
		catch (IllegalArgumentException x)
		{
			throw _634.invalidTimestampFormat(timestampString);
		}

		_602	constantTimestampNode =
			new _602(timestampValue, dataTypeServices);
		constantTimestampNode.setContextManager(cm);
		return constantTimestampNode;
	}
	
	/**
	 * Unlike most literal factories, this returns the concrete _980 type rather than _509, so
	 * callers can use the char node directly. Only the text is supplied; the next overload also
	 * passes an explicit length.
	 */
	public _980 getCharNode(String	charString,
													 _736 dataTypeServices,
													 _701 cm)
		throws _324
	{
		_980	constantCharNode =
				new _980(charString, dataTypeServices);
		constantCharNode.setContextManager(cm);
		return constantCharNode;
	}

	/**
	 * Passes the given length to the char node's constructor along with the text. No comparison
	 * between the length and the text's own length happens here.
	 */
	public _980 getCharNode(
                String	charString,
                int				length,
                _736 dataTypeServices,
                _701 cm)
		throws _324
	{
		_980	constantCharNode =
				new _980(charString, length, dataTypeServices);
		constantCharNode.setContextManager(cm);
		return constantCharNode;
	}

	/**
	 * Two-valued: only "true" in any letter case gives a _1049 node, and every other string,
	 * including "false", gives a _1064 node. A null string throws NullPointerException at
	 * equalsIgnoreCase. Both classes are stored in a _1056 variable so one setContextManager call
	 * serves either branch.
	 */
	public _509 getBooleanNode(String	booleanString,
															 _736 dataTypeServices,
															 _701 cm)
		throws _324
	{
		_1056	constantBooleanNode = null;

		if (booleanString.equalsIgnoreCase("true"))
		{
			constantBooleanNode =
				new _1049(dataTypeServices);
		}
		else
		{
			constantBooleanNode =
				new _1064(dataTypeServices);
		}
		constantBooleanNode.setContextManager(cm);
		return constantBooleanNode;
	}

	public _509 getSQLBooleanNode(
        String      booleanString,
        _736 dataTypeServices,
        _701 cm)
		throws _324
	{
		_1102		constantBooleanNode = null;
		Boolean boolVal = null;

		/* We allow values of 'true', 'false', or null, so we 
		 * only check for 'true' or 'false', anything else is 
		 * taken to be null.
		 */
		
		if (booleanString.equalsIgnoreCase("true"))
		{
			// For example, "TRUE" and "True" both set Boolean true here, while "false" in any case
			// sets false on the next branch.
			boolVal = new Boolean(true);
		}
		else if (booleanString.equalsIgnoreCase("false"))
		{
			boolVal = new Boolean(false);
		}

		// Unlike getBooleanNode, which chooses between two classes, a single _1102 class carries
		// all three outcomes. boolVal is true, false, or still null for text such as "unknown".
		constantBooleanNode =
			new _1102(boolVal, dataTypeServices);
		constantBooleanNode.setContextManager(cm);
		return constantBooleanNode;
	}


	public _509 getNullNode(_907 dataType,
													 _736 dataTypeServices,
													 _701 cm)
		throws _324
	{
		_509 constantNullNode = null;

		// Chooses the node class from the JDBC type id so the null carries the column's type.
		// DECIMAL and NUMERIC fall through to one class, and DATE, TIME and TIMESTAMP all share
		// _602.
		switch (dataType.getJDBCTypeId())
		{
			case Types.TINYINT:
				constantNullNode =
					new _869 (dataType,dataTypeServices);
				break;
			case Types.BIGINT:
				constantNullNode =
					new _1124 (dataType,dataTypeServices);
				break;

			case Types.LONGVARBINARY:
				constantNullNode = new _281(
								dataType, dataTypeServices);
				break;

			case Types.VARBINARY:
				constantNullNode = new _1216(
								dataType, dataTypeServices);
				break;

			case Types.BINARY:
				constantNullNode =
					new _474(dataType, dataTypeServices);
				break;

			case Types.LONGVARCHAR:
				constantNullNode =
					new _745 (dataType, dataTypeServices);
				break;

			case Types.CHAR:
				constantNullNode =
					new _980 (dataType, dataTypeServices);
				break;

			case Types.DECIMAL:
			case Types.NUMERIC:
				constantNullNode =
					new _1095(
										dataType, dataTypeServices);
				break;

			case Types.INTEGER:
				constantNullNode = new _473(
								dataType, dataTypeServices);
				break;

			case Types.SMALLINT:
				constantNullNode =
						new _628(
										dataType,
										dataTypeServices);
				break;

			case Types.REAL:
				constantNullNode =
						new _24(
										dataType, dataTypeServices);
				break;

			case Types.DOUBLE:
				constantNullNode =
						new _1217(
										dataType, dataTypeServices);
				break;

			case Types.VARCHAR:
				constantNullNode =
					new _1203 (dataType, dataTypeServices);
				break;

			case Types.DATE:
				constantNullNode =
					new _602( dataType, dataTypeServices );
				break;

			case Types.TIME:
				constantNullNode =
					new _602( dataType, dataTypeServices );
				break;

			case Types.TIMESTAMP:
				constantNullNode = new _602(
					dataType, dataTypeServices );
				break;

			// Type ids not listed above land here. A type whose SQL name is exactly BOOLEAN, in
			// capitals, gets _1056. A built-in type with no mapping returns null at once. A type
			// that is not built in is wrapped in _602, the class also used for dates and times.
			default:
				// check to see if this was a boolean type
				if(dataType.getSQLTypeName().equals("BOOLEAN"))
				{
					constantNullNode =
						new _1056(dataType, dataTypeServices);
				}
				else if (dataType.builtIn())
				{
					// This early return skips setContextManager below, so a null result carries no
					// node at all, and callers must test for it before use.
					return null;
				}
				else
				{
					constantNullNode = new _602(
						dataType, dataTypeServices);
				}
		}
		// Reached by every case that built a node; the switch leaves constantNullNode null only on
		// the early return above, so this call is not reached with a null node.
		constantNullNode.setContextManager(cm);

		return constantNullNode;
	}

	/**
	 * Takes no data type and no data type services. convertDefaultNode recognises exactly this
	 * class and replaces it with a null typed for a column.
	 */
	public _509 getUntypedNullConstantNode(_701 cm)
	{
		_605	untypedNullConstantNode =
			new _605();
		untypedNullConstantNode.setContextManager(cm);
		return untypedNullConstantNode;
	}

	/**
	 * Stores the parameter number together with the node passed as referencingNode. The number is
	 * not range-checked here, and duplicate numbers are not detected.
	 */
	public _33 getParameterNode(
						int		parameterNumber,
						_989	referencingNode,
						_701 cm)
		throws _324
	{
		_33	parameterNode =
							new _33(parameterNumber, referencingNode);
		parameterNode.setContextManager(cm);
		return parameterNode;
	}

	/**
	 * Pairs the operand with the target type _55 and returns the node under the _1198 type; no
	 * type compatibility check is done at construction here.
	 */
	public _1198 getCastNode(
           			_842	castOperand,
											_55	castTarget,
											_701 cm)
		throws _324
	{
		_857	castNode = new _857(castOperand, castTarget);
		castNode.setContextManager(cm);
		return castNode;
	}

    /**
     * The condition and the then/else list are passed straight to _1180. The list is a _930, the
     * same list type that getValueNodeList creates, so a caller can build it with that factory.
     */
    public _842 getConditionalNode(
					_842	testCondition, 
					_930	thenElseList, 
					_701 cm)
		throws _324
    {
		_1180	conditionalNode = 
			new _1180(testCondition, thenElseList);
		conditionalNode.setContextManager(cm);
		return conditionalNode;
    }

	/**
	 * Returns the concrete true-node type, unlike getBooleanNode, which returns _509. It needs no
	 * text to parse, so it cannot fail on input.
	 */
	public _1049 getBooleanTrueNode(
		_736 dataTypeServices,
		_701 cm)
		throws _324
	{
		_1049	trueNode =
			new _1049(dataTypeServices);
		trueNode.setContextManager(cm);
		return trueNode;
	}

	/**
	 * Counterpart of getBooleanTrueNode. getBooleanNode builds this same class for every string
	 * other than "true".
	 */
	public _1064 getBooleanFalseNode(
		_736 dataTypeServices,
		_701 cm)
		throws _324
	{
		_1064	falseNode =
			new _1064(dataTypeServices);
		falseNode.setContextManager(cm);
		return falseNode;
	}

	/**
	 * The four arithmetic factories differ only in the class they build. Each keeps the left and
	 * right operands in source order, which matters for minus and divide, and returns the shared
	 * _29 type.
	 */
	public _29 getBinaryPlusOperatorNode(
					 		_842 leftOperand,
      				_842 rightOperand,
							_701 cm)
	{
		_846	binaryOperatorNode =
			new _846(leftOperand, rightOperand);
		binaryOperatorNode.setContextManager(cm);
		return binaryOperatorNode;
	}


	public _29 getBinaryDivideOperatorNode(
					 		_842 leftOperand,
      				_842 rightOperand,
							_701 cm)
	{
		_572	binaryOperatorNode =
			new _572(leftOperand, rightOperand);
		binaryOperatorNode.setContextManager(cm);
		return binaryOperatorNode;
	}


	public _29 getBinaryMinusOperatorNode(
					 		_842 leftOperand,
      				_842 rightOperand,
							_701 cm)
	{
		_359	binaryOperatorNode =
			new _359(leftOperand, rightOperand);
		binaryOperatorNode.setContextManager(cm);
		return binaryOperatorNode;
	}


	public _29 getBinaryTimesOperatorNode(
					 		_842 leftOperand,
      				_842 rightOperand,
							_701 cm)
	{
		_358	binaryOperatorNode =
			new _358(leftOperand, rightOperand);
		binaryOperatorNode.setContextManager(cm);
		return binaryOperatorNode;
	}

	/**
	 * The six comparison factories follow the same pattern. Less-than and greater-than are
	 * separate classes, so swapping the operands of one is not done for the caller here.
	 */
	public _29 getBinaryEqualsNode(
					 		_842 leftOperand,
							_842 rightOperand,
							_701 cm)
	{
		_471	binaryComparisonNode =
			new _471(leftOperand, rightOperand );
		binaryComparisonNode.setContextManager(cm);
		return binaryComparisonNode;
	}

	public _29 getBinaryNotEqualsNode(
					 		_842 leftOperand,
							_842 rightOperand,
							_701 cm)
	{
		_388	binaryComparisonNode =
			new _388(leftOperand, rightOperand );
		binaryComparisonNode.setContextManager(cm);
		return binaryComparisonNode;
	}

	public _29 getBinaryLessThanNode(
					 		_842 leftOperand,
							_842 rightOperand,
							_701 cm)
	{
		_767	binaryComparisonNode =
			new _767(leftOperand, rightOperand );
		binaryComparisonNode.setContextManager(cm);
		return binaryComparisonNode;
	}

	public _29 getBinaryGreaterThanNode(
					 		_842 leftOperand,
							_842 rightOperand,
							_701 cm)
	{
		_533	binaryComparisonNode =
			new _533(leftOperand, rightOperand );
		binaryComparisonNode.setContextManager(cm);
		return binaryComparisonNode;
	}

	public _29 getBinaryLessEqualsNode(
					 		_842 leftOperand,
							_842 rightOperand,
							_701 cm)
	{
		_630	binaryComparisonNode =
			new _630(leftOperand, rightOperand );
		binaryComparisonNode.setContextManager(cm);
		return binaryComparisonNode;
	}

	public _29 getBinaryGreaterEqualsNode(
					 		_842 leftOperand,
							_842 rightOperand,
							_701 cm)
	{
		_106	binaryComparisonNode =
			new _106(leftOperand, rightOperand );
		binaryComparisonNode.setContextManager(cm);
		return binaryComparisonNode;
	}

	/**
	 * The comparison operator code is passed through unchanged, and this class does not check
	 * which operator values are allowed.
	 */
	public _29 getBinaryAllNode(
							_842 leftOperand,
							_842 rightOperand,
							int	comparisonOperator,
							_701 cm)
	{
		_409 binaryAllNode =
			new _409(leftOperand, rightOperand, comparisonOperator);
		binaryAllNode.setContextManager(cm);
		return binaryAllNode;
	}

	/**
	 * AND and OR nodes take exactly two operands each, so a longer chain must be built by nesting
	 * calls.
	 */
	public _29 getAndNode(
					 		_842 leftOperand,
							_842 rightOperand,
							_701 cm)
  	{
  		_834	binaryNode =
			new _834(leftOperand, rightOperand);
		binaryNode.setContextManager(cm);
		return binaryNode;
  	}

	public _29 getOrNode(
					 		_842 leftOperand,
							_842 rightOperand,
							_701 cm)
  	{
  		_843	binaryNode = new _843(leftOperand, rightOperand);
		binaryNode.setContextManager(cm);
		return binaryNode;
  	}

	/**
	 * notThere is stored with the operands; it is the only thing that separates the positive and
	 * negated forms, which share one class.
	 */
	public _29 getIsNode(
					 		_842 leftOperand,
											 _842 rightOperand,
											 boolean notThere,
											 _701 cm)
  	{
  		_844	binaryNode =
			new _844(leftOperand, rightOperand, notThere);
		binaryNode.setContextManager(cm);
		return binaryNode;
  	}

	/**
	 * The pattern operand goes second; no escape operand is accepted by this factory.
	 */
	public _29 getLikeNode(
					 		_842 leftOperand,
											 _842 rightOperand,
											 _701 cm)
  	{
  		_1174	likeNode =
			new _1174(leftOperand, rightOperand);
		likeNode.setContextManager(cm);
		return likeNode;
  	}

	/**
	 * Operand order is kept as written, which matters for concatenation because the result depends
	 * on it.
	 */
	public _29 getConcatenationOperatorNode(
					 		_842 leftOperand,
											 _842 rightOperand,
											 _701 cm)
  	{
  		_1101	concatenationOperatorNode =
			new _1101(leftOperand, rightOperand);
		concatenationOperatorNode.setContextManager(cm);
		return concatenationOperatorNode;
  	}

	/**
	 * Each unary factory wraps a single operand in its own class and returns the shared _961 type,
	 * attaching the context manager the same way as the binary ones.
	 */
	public _961 getUnaryMinusOperatorNode(
            _842 operand,
            _701 cm)
	{
		_1018 minusNode =
			new _1018(operand);
		minusNode.setContextManager(cm);
		return minusNode;
	}

	public _961 getUnaryPlusOperatorNode(
            _842 operand,
            _701 cm)
	{
		_567 plusNode =
			new _567(operand);
		plusNode.setContextManager(cm);
		return plusNode;
	}

	/**
	 * The character, octet and bit length factories are separate classes; none of them inspects
	 * the operand's type at construction here.
	 */
	public _961 getCharLengthOperatorNode(
            _842 operand,
            _701 cm)
	{
		_329 charLengthNode =
			new _329(operand);
		charLengthNode.setContextManager(cm);
		return charLengthNode;
	}

	public _961 getOctetLengthOperatorNode(
            _842 operand,
            _701 cm)
	{
		_447 octetLengthNode =
			new _447(operand);
		octetLengthNode.setContextManager(cm);
		return octetLengthNode;
	}

	public _961 getBitLengthOperatorNode(
            _842 operand,
            _701 cm)
	{
		_408 bitLengthNode =
			new _408(operand);
		bitLengthNode.setContextManager(cm);
		return bitLengthNode;
	}

	/**
	 * NOT, IS NULL and IS NOT NULL are three distinct classes, so IS NOT NULL is not built by
	 * wrapping an IS NULL node in a NOT node.
	 */
	public _961 getNotNode(
					_842 operand,
					_701 cm)
  	{
  		_831	notNode = new _831(operand);
		notNode.setContextManager(cm);
		return notNode;
  	}

	public _961 getIsNullNode(
					_842 operand,
					_701 cm)
  	{
  		_838	isNullNode = new _838(operand);
		isNullNode.setContextManager(cm);
		return isNullNode;
  	}

	public _961 getIsNotNullNode(
					_842 operand,
					_701 cm)
  	{
  		_1012	isNotNullNode =
			new _1012(operand);
		isNotNullNode.setContextManager(cm);
		return isNotNullNode;
  	}

	/**
	 * whichField is an int code passed straight through with no range check here; the field choice
	 * is decided entirely by the caller's value.
	 */
	public _961 getExtractOperatorNode(
			                    int             whichField,
                                _842             operand,
                                _701 cm)
	{
		_959 extractNode =
			new _959(whichField, operand);
		extractNode.setContextManager(cm);
		return extractNode;
  	}

	public _842 getCurrentConnectionNode(_701 cm)
		throws _324
	{
		// Builds a _644 with the context manager and wraps it through getJavaToSQLValueNode, so
		// the manager reaches both the inner node and the wrapper.
		return getJavaToSQLValueNode(
			new _644(cm),
			cm);
	}

    /**
     * methodName is stored as given, and nothing here checks that it names a real string method.
     */
    public _961 getSimpleStringOperatorNode(
                _842 operand,
				String 	methodName,
                _701	cm 
             )
    {
		_2278	stringOperatorNode =
			new _2278(operand, methodName);
		stringOperatorNode.setContextManager(cm);
        return stringOperatorNode;
    }


	/**
	 * intResult and the start and length operands are passed through in order. The length operand
	 * is passed straight to the constructor with no check here.
	 */
	public _2396 getSubstringOperatorNode(
					_842  operand,
					_842  startPosition,
					_842  length,
					boolean				  intResult,
					_701 cm)
  	{
		_2268 substringNode =
			new _2268(operand,
				startPosition,
				length,
                intResult);  
        substringNode.setContextManager(cm);
		return substringNode;
  	}

	/**
	 * @param trimSpec BOTH/TRAILING/LEADING
	 */
	public _2396 getTrimOperatorNode(
					int					   trimSpec,
					_842 trimSource,
					_842 trimChar,
                    boolean				intResult,
					_701 cm)
  	{
		// The constructor takes the trim character before the source, the reverse of this method's
		// parameter order. Swapping the two here would silently trim the wrong operand.
		_2405 trimNode =
			new _2405(trimChar, trimSource, trimSpec, intResult);
        trimNode.setContextManager(cm);
		return trimNode;
  	}

	/**
	 * The type is a plain string, stored without resolving it to a class at this point.
	 */
	public _948 getInstanceOfNode(
						_842 receiver,
						String type,
						_701 cm)
	{
		_948 instanceOfNode = new _948(receiver, type);
		instanceOfNode.setContextManager(cm);
		return instanceOfNode;
	}
    
	/**
	 * The node receives both names. For example, "java.util.Vector" has its last dot at index 9,
	 * giving the unqualified name "Vector", and a name without a dot is used unchanged.
	 */
	public _392 getNewInvocationNode(
			String		javaClassName,
			SList methodParms,
			_701 cm )
		throws _324
	{
        //Strip off any package from the class name.
        int lastDot = javaClassName.lastIndexOf( "." );
        String unqualifiedJavaClassName;        
        if ( lastDot == -1 ) { unqualifiedJavaClassName = javaClassName; }
        else { unqualifiedJavaClassName = javaClassName.substring( lastDot + 1 ); }
                
		// Unlike most factories, the context manager goes into the constructor, and
		// setContextManager is not called afterwards.
		return new _392
			( unqualifiedJavaClassName, javaClassName, methodParms, cm );
	}

				
    public _1013 getNonStaticMethodCallNode(
						String                          methodName,
						_842 receiver,
						_701 cm )
        throws _324
	{
        // The constructor receives the context manager directly and may throw the declared
        // exception, so construction itself can fail here.
        return new _1013( methodName, receiver, cm );
	}

	public _627 getStaticMethodCallNode(
			String		javaClassName,
			String		methodName,
			_701 cm )
	{
    // The static form takes only names and no receiver, and it gets the context manager through
    // setContextManager after construction rather than through its constructor.
    _627 staticMethodCallNode =
      new _627(
                  javaClassName, methodName
                );
        staticMethodCallNode.setContextManager(cm);
        return staticMethodCallNode;
	}

    public _1053 getFieldReference(
						String                          fieldName,
						_842 receiver,
						_701 cm )
        throws _324
    {
        // Field access on a receiver gets cm through its constructor, matching
        // getNonStaticMethodCallNode, while the static field form below uses setContextManager.
        return new _1053( fieldName, receiver, cm );
    }

    public _31 getStaticClassFieldReference(
						String                          javaClassName,
						String                          fieldName,
						_701 cm )
    {
        _31 staticClassFieldReference =
          new _31( javaClassName, fieldName );
          staticClassFieldReference.setContextManager(cm);
          return staticClassFieldReference;
    }

	/**
	 * getSQLToJavaValueNode and getJavaToSQLValueNode wrap a node of one side's type for use on
	 * the other. getCurrentConnectionNode relies on the second of the pair.
	 */
	public _244 getSQLToJavaValueNode(
            _842 sqlValueNode,
            _701 cm )
	{
		_244 sqlToJavaValueNode=
			new _244( sqlValueNode );
        sqlToJavaValueNode.setContextManager(cm);
        return sqlToJavaValueNode;
 	}

	public _21 getJavaToSQLValueNode(
            _34 javaValueNode,
            _701 cm )
	{
        _21 javaToSQLValueNode =
           new _21(
                   javaValueNode
                  );
	    javaToSQLValueNode.setContextManager(cm);
		return javaToSQLValueNode;
 	}

	/**
	 * Name, table and column type are stored together, so a base column carries its type from the
	 * start, unlike getColumnReference, which takes none.
	 */
	public _1161 getBaseColumnNode(
                String columnName,
                _841 tableName,
                _55 columnType,
                _701 cm )
	{
		_1161	baseColumnNode =
				new _1161( columnName, tableName, columnType );
		baseColumnNode.setContextManager(cm);
		return baseColumnNode;
	}

	/**
	 * columnNumber is stored as given alongside the source result set and column; it is not
	 * checked against the source's column count here.
	 */
	public _946 getVirtualColumnNode(
                _935 sourceResultSetNode,
                _507 sourceColumn,
                int				columnNumber,
                _701 cm )
	{
		_946 virtualColumnNode = 
			new _946( sourceResultSetNode,
									sourceColumn,
									columnNumber );
		virtualColumnNode.setContextManager(cm);
		return virtualColumnNode;
	}

	/**
	 * Only a name and an optional table name are stored; the column is not looked up at
	 * construction here.
	 */
	public _933 getColumnReference(
                String columnName,
                _841 tableName,
                _701 cm )
	{
		_933	columnReference 
        	= new _933( columnName, tableName );
		columnReference.setContextManager(cm);
		return columnReference;
	}

	/**
	 * The four getResultColumn overloads differ only in what identifies the column: an alias
	 * string, a column reference, a table descriptor or a column descriptor. Java picks the
	 * overload from the static type of the first argument.
	 */
	public _507 getResultColumn(
                String aliasName,
                _842 expression,
                _701 cm )
	{
		_507	resultColumn =
			new _507( aliasName, expression );
		resultColumn.setContextManager(cm);
		return resultColumn;
	}

	public _507 getResultColumn(
                _933 exposedName,
                _842 expression,
                _701 cm )
	{
		_507	resultColumn =
			new _507( exposedName, expression );
		resultColumn.setContextManager(cm);
		return resultColumn;
	}

	public _507 getResultColumn(
                _260 tableDescriptor,
                _842 expression,
                _701 cm )
	{
		_507	resultColumn =
			new _507( tableDescriptor, expression );
		resultColumn.setContextManager(cm);
		return resultColumn;
	}

	public _507 getResultColumn(
                _543 columnDescriptor,
                _842 expression,
                _701 cm )
	{
		_507	resultColumn =
			new _507( columnDescriptor, expression );
		resultColumn.setContextManager(cm);
		return resultColumn;
	}

	public _520 getUpdateColumn(
                String colName,
                _701 cm )
		throws _324
	{
		// Passes the column name and context manager to the constructor, which may throw; there is
		// no separate setContextManager call.
		return new _520( colName, cm );
	}

	/**
	 * Represents all columns of the named table; the table name is kept as given.
	 */
	public _276 getAllResultColumn(
                _841 tableName,
                _701 cm )
	{
		_276	allResultColumn =
			new _276( tableName );
		allResultColumn.setContextManager(cm);
		return allResultColumn;
	}

	public _932 getGroupByColumn(
                _933 columnReference,
                _701 cm )
	{
		_932	groupByColumn =
			new _932( columnReference );
		groupByColumn.setContextManager(cm);
		return groupByColumn;
	}

	/**
	 * One overload names the column by schema, table and column name; the next one takes only a
	 * position number, passed unchanged.
	 */
	public _1149 getOrderByColumn(
                String schemaName,
                String tableName,
                String colName,
                _701 cm )
	{
    _1149   orderByColumn =
			new _1149( schemaName, tableName, colName );
    orderByColumn.setContextManager(cm);
    return orderByColumn;
	}

	public _1149 getOrderByColumn(
                int position,
                _701 cm )
	{
    _1149   orderByColumn =
			new _1149( position );
    orderByColumn.setContextManager(cm);
    return orderByColumn;
	}

	/**
	 * The list factories below each return a new empty list with the context manager attached.
	 * Entries are added by the caller, or by the overloads further down that take a first element.
	 */
	public _942 getResultColumnList(_701 cm)
	{
		_942	resultColumnList =
			new _942();
		resultColumnList.setContextManager(cm);
		return resultColumnList;

	}

	public _58 getUpdateColumnList(_701 cm)
	{
		_58	updateColumnList =
			new _58();
		updateColumnList.setContextManager(cm);
		return updateColumnList;

	}

	public _830 getGroupByList(_701 cm)
	{
		_830 groupByList =
			new _830();
		groupByList.setContextManager(cm);
		return groupByList ;
	}

	public _827 getOrderByList(_701 cm)
	{
		_827 orderByList =
			new _827();
		orderByList.setContextManager(cm);
		return orderByList ;
	}


	/**
	 * The where clause, spelled wereClause, and the group-by list are passed straight to _845
	 * along with the context manager, and construction may throw.
	 */
	public _845 getSelectNode(
					_942 resultColumns,
					_960 aggregateVector,
					_858 fromList,
					_842 wereClause,
					_830		groupByList,
					_701 cm)
		throws _324
	{
		return new _845( resultColumns,
								aggregateVector,
								fromList,
								wereClause,
								groupByList, cm );
	}

	public _289 getRowResultSetNode(_942 resultColumns,
										_701 cm)
	{
		return new _289( resultColumns, cm );
	}

	/**
	 * getJoinNode builds the plain join class. The inner, outer and cross variants return other
	 * classes whose objects are assignable to _856, so callers see one return type.
	 */
	public _856 getJoinNode(
					_935 leftResult,
					_935 rightResult,
					_942 resultColumns,
						_701 cm)
	{
		return new _856( leftResult,
								rightResult,
								resultColumns, cm );
	}

	public _856 getInnerJoinNode(
					_935 leftResult,
					_935 rightResult,
					_842 onClause,
					_942 resultColumns,
					_701 cm)
		throws _324
	{
		return new _1160( leftResult, rightResult,
										onClause, resultColumns, cm );
	}

	public _856 getLeftOuterJoinNode(
					_935 leftResult,
					_935 rightResult,
					_842 onClause,
					_942 resultColumns,
					_701 cm)
		throws _324
	{
		// The left and right outer joins build the same _1135 class with the same operand order.
		// The only difference between them is this boolean, false here and true in
		// getRightOuterJoinNode.
		return new _1135( leftResult,
			rightResult,
			onClause,
			resultColumns,
			false, 
						cm);
	}

	public _856 getRightOuterJoinNode(
					_935 leftResult,
					_935 rightResult,
					_842 onClause,
					_942 resultColumns,
					_701 cm)
		throws _324
	{
		return new _1135( leftResult,
			rightResult,
			onClause,
			resultColumns,
			true, 
						cm);
	}

	public _856 getCrossJoinNode(
					_935 leftResult,
					_935 rightResult,
					_701 cm)
	{
		// A cross join takes no ON clause and no result column list, unlike the inner and outer
		// variants.
		return new _957( leftResult, rightResult, cm );
	}

	public _836 getUnionNode(
					_935 leftResult,
					_935 rightResult,
					boolean all,
					boolean				corresponding,
					_701 cm)
		throws _324
	{
		// all and corresponding are independent flags passed through as given; any combination of
		// the two is accepted here.
		return
		new _836
			(leftResult, rightResult, all, corresponding, cm);
	}

	public _1083 getProjectRestrictNode(
					_935 childResult,
					_942 projection,
					_842 restriction,
					_1176 restrictionList,
					_512 subqueryList,
					_512 correlatedSubqueryList,
					_701 cm)
	{
		// All seven arguments are passed in order. The plain restriction, the restriction list and
		// the two subquery lists are kept as separate inputs rather than merged here.
		return new _1083(
					childResult,
					projection,
					restriction,
					restrictionList,
					subqueryList,
				        correlatedSubqueryList,
					cm);
	}

	public _1147 getIndexToBaseRowNode(
						_1037 source,
						_1055 cd,
						_942 resultColumns,
						boolean forUpdate,
						_606 constantStartOperators,
						_606 constantStopOperators,
						_1176 restrictionList,
						boolean sortRequired,
						_701 cm)
	{
		// Start and stop operators, restriction list and both flags go through unchanged. source
		// must be a _1037, the type that getFromTable returns.
		return new _1147( 
								source, 
								cd, 
								resultColumns, 
								forUpdate, 
								constantStartOperators, 
								constantStopOperators,
								restrictionList,
								sortRequired,
								cm );
	}

	public _508 getDistinctNode(
					_1083 childResult,
					boolean sortCouldBeRemoved,
					_701 cm)
		throws _324
	{
		// The child must be a _1083, which getProjectRestrictNode produces. sortCouldBeRemoved is
		// stored for the node and not acted on here.
		return new _508( childResult, sortCouldBeRemoved, cm );
	}

	public _2354 getOrderByNode(
						_935 childResult,
						_827 orderByList,
						_701 cm)
		throws _324
	{
		return new _2354( childResult, orderByList, cm );
	}

	public _829 getGroupByNode(_853	 childResult,
					_830 groupByColumns,
					_960 aggregates,
					_701 cm)
		throws _324
	{
		// The child must be a _853, the from-table type that getFromSubquery and getFromVTI
		// return, together with the grouping columns and the aggregate list.
		return new _829( childResult, groupByColumns, aggregates,cm );
	}

	public _421 getMaterializeResultSetNode(
					_935 childResult, 
					_942 rcl, 
					_701 cm)
		throws _324
	{
		return new _421( childResult, rcl, cm );
	}

	public _1017 getNormalizeResultSetNode(
					_935 childResult, 
					_942 rcl, 
					_701 cm)
		throws _324
	{
		return new _1017( childResult, rcl, cm );
	}		

	public _858 getFromList(_701 cm)
	{
		// The only place optimizeJoinOrder is read, so every from-list, including the one-table
		// overload below, takes the value boot set or the default of true.
		_858	fromList =
			new _858(optimizeJoinOrder);
		fromList.setContextManager(cm);
		return fromList;

	}

	public _858 getFromList(
        _853 firstTable,
        _701 cm)
		throws _324
	{
		// Delegating to the empty overload keeps the join-order flag and context manager setup in
		// one place before the first table is added.
		_858	fromList =
			getFromList(cm);

		fromList.addFromTable(firstTable);
		return fromList;
	}

	public _1037 getFromTable(
						_841 tableName,
						String correlationName,
								_942 derivedRCL,
								Properties tableProperties,
								_701 cm)
	{
		// Two getFromTable overloads: this one takes table properties, and the next takes a result
		// set number instead. Both pass the context manager to the constructor.
		return new _1037( tableName,
							correlationName,
							derivedRCL,
							tableProperties,
							cm);
	}

	public _1037 getFromTable(
						_841 tableName,
						String correlationName,
								int				resultSetNumber,
								_942 derivedRCL,
								_701 cm)
	{
		return new _1037( tableName,
							correlationName,
							resultSetNumber,
							derivedRCL,
							cm);
	}

	public _853 getFromSubquery(
						_935 subquery,
						String correlationName,
						_942 derivedRCL,
						_701 cm)
	{
		return new _515( subquery, correlationName, derivedRCL, cm );
	}

	public _853 getFromVTI(
						_392	methodCall,
						String correlationName,
						_942 derivedRCL,
						_701 cm)
		throws _324
	{
		// The method call is a _392, the type that getNewInvocationNode builds, so a table
		// function call can be placed in the from-list.
		return new _851( methodCall, correlationName, derivedRCL, cm );
	}

	public _968 getCurrentOfNode(
			_833 cursorName,
			_701 cm ) 
	{
		return new _968(
			cursorName, cm );
	}

	public _2380 getExistsBaseTable(
						_1037 table,
						_540 baseTableTBD,
						_701 cm)
	{
		// The context manager reaches the constructor directly, and no setContextManager follows.
		_2380	meat = 
			new _2380( table, baseTableTBD, cm );

		return meat;
	}

	public _511 getSubqueryNode(
					_935 resultSet,
					int	 subqueryType,
					_842 leftOperand,
					_701 cm)
	{
		// subqueryType is an int code stored unchanged. leftOperand is the value compared with the
		// subquery and is passed as the third constructor argument.
		_511	subqueryNode =
			new _511( resultSet,
									subqueryType,
									leftOperand);
		subqueryNode.setContextManager(cm);
		return subqueryNode;
	}

	public _970 getAggregateNode(
										_842			arg,
										AggregateDefinition    uad,
										boolean				distinct,
										_701 cm)
	{
		// The aggregate's definition object and the distinct flag are stored with the argument; no
		// validation happens at construction here.
		_970	agg =
			new _970(arg, uad, distinct);
		agg.setContextManager(cm);
        
		return		agg;
	}

	public _930 getValueNodeList(_701 cm)
	{
		_930	valueNodeList =
			new _930();
		valueNodeList.setContextManager(cm);
		return valueNodeList;

	}

	public _1092 getInListOperatorNode(
										_842	leftOperand,
        									_930 inValueList,
											_701 cm)
	{
		// IN, NOT IN, BETWEEN and NOT BETWEEN each take one left operand and a _930 list, normally
		// from getValueNodeList. NOT IN and NOT BETWEEN are distinct classes, not negation
		// wrappers.
		_1092	inNode =
			new _1092(leftOperand, inValueList);
		inNode.setContextManager(cm);
		return inNode;
	}

	public _863 getNotInListOperatorNode(
										_842	leftOperand,
        									_930 notInValueList,
											_701 cm)
	{
		_863	notInNode =
			new _863(leftOperand, notInValueList);
		notInNode.setContextManager(cm);
		return notInNode;
	}

	public _880 getBetweenOperatorNode(
										_842	leftOperand,
        									_930 betweenOperandList,
											_701 cm)
	{
		_880	betweenNode =
			new _880(leftOperand, betweenOperandList);
		betweenNode.setContextManager(cm);
		return betweenNode;
	}

	public _179 getNotBetweenOperatorNode(
										_842	leftOperand,
        									_930 notBetweenOperandList,
											_701 cm)
	{
		_179	notBetweenNode =
			new _179(leftOperand, notBetweenOperandList);
		notBetweenNode.setContextManager(cm);
		return notBetweenNode;
	}

	public _841 getTableName(
										String	schemaName,
										String	tableName,
                                        _701 cm)
	{
		// The constructor takes the table name first and the schema name second, the reverse of
		// this method's parameters. Keeping that swap matters, or the two names trade places.
		_841 tn =
			new _841(tableName, schemaName);
		tn.setContextManager(cm);
		return tn;

	}

	public _833 getCursorName(
										String	cursorName,
                                        _701 cm)
	{
		_833 tn =
			new _833(cursorName);
		tn.setContextManager(cm);
		return tn;

	}

	public _363 getCurrentRowLocationNode(_701 cm) {
		_363 getCurrentRowLocationNode = new _363();
		getCurrentRowLocationNode.setContextManager(cm);
		return getCurrentRowLocationNode;
	}

		public _1178 getCurrentDateNode(_701 cm) {
			// The current date, time and timestamp factories build the same _1178 class. They
			// differ only in the code 0, 1 or 2 passed to its constructor.
			_1178 getCurrentDateNode = new _1178(
											0);
			getCurrentDateNode.setContextManager(cm);
			return getCurrentDateNode;
		}

		public _1178 getCurrentTimeNode(_701 cm) {
			_1178 getCurrentTimeNode = new _1178(
											1);
			getCurrentTimeNode.setContextManager(cm);
			return getCurrentTimeNode;
		}

		public _1178 getCurrentTimestampNode(_701 cm) {
			_1178 getCurrentTimestampNode = new _1178(
											2);
			getCurrentTimestampNode.setContextManager(cm);
			return getCurrentTimestampNode;
		}

		public _26 getRunTimeStatisticsNode(_701 cm) {
			// Builds _965 and returns it under the _26 type that the user-name factories below
			// also return.
			_965 runTimeStatistics = new _965();
			runTimeStatistics.setContextManager(cm);
			return runTimeStatistics;
		}

	public _26 getUserNode(_701 cm)
	{
		// The three user factories build one _2383 class, with codes 0, 1 and 2 as their only
		// difference, and return it as _26.
		_2383	currentUser 
							= new _2383(0);
		currentUser.setContextManager(cm);
		return currentUser;
	}	
    
	public _26 getCurrentUserNode(_701 cm)
	{
		_2383	currentUser 
							= new _2383(1);
		currentUser.setContextManager(cm);
		return currentUser;
	}

	public _26 getSessionUserNode(_701 cm)
	{
		_2383	currentUser 
							= new _2383(2);
		currentUser.setContextManager(cm);
		return currentUser;
	}

	public _832 getCursorNode(	
			String cursorName,
								_935 resultSet,
                                String				statementType,
								_827 orderByList,
                                int					updateMode,
                                _58		updateColumns,
                                _701 cm)
	{
		// All seven arguments, including updateMode and the update column list, go to the
		// constructor unchanged along with the context manager.
		return new _832( cursorName, resultSet, statementType, orderByList, updateMode, updateColumns, cm );
	}

	public _2431 getReadCursorNode(_935    resultSet, _701 cm)
	{
		return new _2431( resultSet, cm );
	}

	public _828 getInsertNode(
                _841 targetTableName,
                _942 insertColumns,
                _935 resultSet,
                Properties         targetProperties,
                _701 cm)
	{
		// Insert, delete and update nodes take the target table name and the source result set.
		// Only insert also takes a column list and target properties.
		return new _828( targetTableName, insertColumns, resultSet, targetProperties, cm);
	}

	public _824 getDeleteNode(
                _841 targetTableName,
                _935 resultSet,
                _701 cm)
	{
		return new _824( targetTableName, resultSet, cm);
	}

	public _823 getUpdateNode(
                _841 targetTableName,
                _935 resultSet,
                _701 cm)
	{
		return new _823( targetTableName, resultSet, cm);
	}

	public _849 getColumnDefinitionNode(
        					String columnName,
        					_989 defaultNode,
							_55	dataType,
                            _32 constraintDefinition,
							_701 cm)
	{
		// The default node, data type and constraint definition are stored with the column name.
		// Any of them is passed through as given, null included.
		_849 columnDefinition = 
            new _849
                    ( columnName, defaultNode, dataType, constraintDefinition);
		columnDefinition.setContextManager(cm);
		return columnDefinition;
	}

    public _989 convertDefaultNode( _969 node, _55 columnType )
        throws _324
    {
        _989 result = null;

        // Only an untyped null constant is converted, by asking the column type for its own null
        // under its type id. Any other node, and a null node since instanceof is false for null,
        // leaves the result null.
        if ( node instanceof _605 ) { result = columnType.getNull( columnType.getTypeId() ); }

        return result;
    }

    public _32 getColumnConstraintDefinitionNode(
                _841 constraintName,
                int constraintType,
                Properties constraintProperties,
                _701 cm)
    {
        // The constraint type is an int code passed unchanged together with the name and
        // properties.
        _32 constraintDefinition =
            new _32
                    (constraintName, constraintType, constraintProperties);
        constraintDefinition.setContextManager(cm);
        return constraintDefinition;
    }
	
	
	public _1065 getTableElementList(_701 cm)
	{
		// The element list is shared by getCreateTableNode and getAlterTableNode, which both
		// accept a _1065.
		_1065 tableElementList = 
		    new _1065();
		tableElementList.setContextManager(cm);
		return tableElementList;
	}

	public _599 getTableConstraintDefinitionNode(
        	_841 constraintName,
        	int				constraintType,
        	_942	constraintColumnList,
                Properties constraintProperties,
            _842 constraintCheckCondition,
            String                          constraintText,
			_701 cm)
	{
		// The two table-constraint overloads are identical except that the second also passes
		// stateQuery as a final constructor argument.
		_599 constraintDefinition = 
            new _599(
                        constraintName,
                        constraintType,
                        constraintColumnList,
                        constraintProperties,
                        constraintCheckCondition,
            			constraintText);
		constraintDefinition.setContextManager(cm);
		return constraintDefinition;
	}

	public _599 getTableConstraintDefinitionNode(
        	_841 constraintName, 
        	int				constraintType, 
        	_942	constraintColumnList,
                Properties constraintProperties,
            _842 constraintCheckCondition,
            String                          constraintText,
			int				stateQuery,
			_701 cm)
	{
		_599 constraintDefinition = 
            new _599(
                        constraintName,
                        constraintType,
                        constraintColumnList,
                        constraintProperties,
                        constraintCheckCondition,
            			constraintText,
	    			stateQuery);
		constraintDefinition.setContextManager(cm);
		return constraintDefinition;
	}

	public _2295 getFKConstraintDefinitionNode(
            _841 constraintName,        					
        	_841 fkTableName,				
        	_942	fkColumns,
        	_942	refColumns,
			_701 cm)
	{
		// A foreign key needs both the referencing columns and the referenced columns. The two
		// lists are not compared in length here.
		_2295 constraintDefinition = 
            new _2295(
                        constraintName,
                        fkTableName,
                        fkColumns,
                        refColumns);
		constraintDefinition.setContextManager(cm);
		return constraintDefinition;
	}

    public _1045 getCallStatementNode
            (
                    String methodName, 
                    _842 methodCall, 
                    _701 cm
            )
            throws _324
    {
        // Statement factories from here on return their node directly, with the context manager
        // given to the constructor and no separate setContextManager call.
        return new _1045( methodName, methodCall, cm );
    }

    public _285 getStatisticsGatheringStatement
            (
                    int statisticsType, 
                    boolean		isAll, 
                    _701 cm
            )
    {
        // The node is a _1044, returned as _285, the same type getLockTableStatement returns for
        // its _2413 node.
        return new _1044( statisticsType, isAll, cm );
    }

    public _285 getLockTableStatement
            (_841 tableName, 
             boolean              exclusiveMode,
                    _701 cm
            )
    {
        return new _2413( tableName, exclusiveMode, cm );
    }

	public _822 getIndexColumn(
        	String				columnName,
			_701 cm)
	{
		// Index columns are built one by one and collected into the list from getIndexColumnList,
		// which getCreateIndexNode then takes as columnNameList.
		_822 indexColumn =
            new _822(columnName);
		indexColumn.setContextManager(cm);
		return indexColumn;
	}
	
	public _1157 getIndexColumnList(_701 cm)
	{
		_1157 indexColumnList =
                    new _1157();
		indexColumnList.setContextManager(cm);
		return indexColumnList;
	}
	
	public _27 getCreateTableNode(
        	_841			  	tableName,
            _1065 tableElementList,
            Properties                  tableProperties,
			_701 cm)
		throws _324
	{
		return new _27(
                                        tableName,
                                        tableElementList,
                                        tableProperties,
                                        cm
                                      );
	}

	public _56 getCreateSchemaNode(
                String schemaName,
                String aid,
                String uuid,
                _969 constraintNodes,
                _701 cm)
	throws _324
	{
		// aid, uuid and constraintNodes are passed through unchanged; none is checked here.
		return new _56(
			schemaName,
			aid,
			uuid,
			constraintNodes,
			cm
			);
    }

	public _1007 getDropSchemaNode(
                String schemaName,
                _701 cm)
	throws _324
	{
		return new _1007(schemaName,cm);
	}

	public _267 getSetSchemaNode(
                String schemaName,
                _701 cm)
	throws _324
	{
		return new _267(schemaName,cm);
	}
	
		
	public _28 getCreateIndexNode(
        	boolean				unique,
        	String				indexName,
        	_841     indexTableName,
        	_841 indexTableTBD,
        	_1157		columnNameList,
                Properties                  indexProperties,
			_701 cm)
		throws _324
	{
		// Two table names reach the constructor: the indexed table and indexTableTBD. This method
		// treats them as separate values and does not compare them.
		return new _28
                (
                unique,
                indexName,
                indexTableName,
                indexTableTBD,
                columnNameList,
                indexProperties,
                cm);
	}
	
	public _1024 getCreateMethodAliasNode
        (
                String aliasName,
                String fullMethodName,
                String fullStaticMethodName, 
			    _701 cm
        )
			throws _324
	{
		String	methodName = null;
		String	className = null;
		String	staticMethodName = null;
		String	staticClassName = null;
		// Splits at the last dot. For example, "a.b.M" has its separator at index 3, giving method
		// "M" and class "a.b". Text with no dot, or ending in a dot such as "a.b.", is rejected
		// because no method name would remain.
		int	separator = fullMethodName.lastIndexOf(".");
		if (separator == -1 || (fullMethodName.length() == separator + 1))
		{
			throw _634.invalidFullStaticMethodName(
											fullMethodName);
		}

		methodName = fullMethodName.substring(separator + 1);
		className = fullMethodName.substring(0, separator);

		// The static name is optional. When it is null, both static parts stay null and are passed
		// that way; when present, it goes through the same split and the same rejection rule.
		if (fullStaticMethodName != null)
		{
			separator = fullStaticMethodName.lastIndexOf(".");
			if (separator == -1 || 
                    (fullStaticMethodName.length() == separator + 1))
			{
				throw _634.invalidFullStaticMethodName(
                fullStaticMethodName);
			}
			staticMethodName = fullStaticMethodName.substring(separator + 1);
			staticClassName = fullStaticMethodName.substring(0, separator);
		}
		return new _1024(
				aliasName,
				className, methodName,		
				staticClassName, staticMethodName, cm);
	}
	
	public _38 getCreateViewNode(
        	_841 viewName,
        	_942 rcl, 
        	_935		resultSet, 
			int					checkOption, 
			String				queryString, 
			_701 cm
			)
		throws _324
	{
		// checkOption and the query text are stored with the view's column list and result set,
		// and construction may throw.
		return new _38(	viewName, 
											  rcl, 			
											  resultSet,
											  checkOption,
											  queryString, cm);
	}

	public _35 getCreateSPSNode(
        	_841 name,
        	_947	nameTdf,
        	String				compilationSchemaUUID,
            _935		resultSet, 
			String				queryText, 
			_701 cm
			)
		throws _324
	{
		// nameTdf and the compilation schema identifier are passed through together with the query
		// text and the result set.
		return new _35(name,
		  nameTdf,
		  compilationSchemaUUID,
		  resultSet,
		  queryText, 
				cm
				);
	}
 	
	public _1004 getDropTableNode(
                _841 dropTableName,
			    _701 cm)
	{
		// The drop factories each wrap a name and the context manager. Only the method-alias drop
		// also takes an ifExists flag.
		return new _1004( 
                            dropTableName, 
                            cm 
                         );
	}
	
	public _1005 getDropIndexNode(
                _841 dropIndexName,
			    _701 cm)
	{
		return new _1005( 
                            dropIndexName, 
                            cm 
                         );
	}
 
	public _1002 getDropMethodAliasNode(
                String dropAliasName,
                boolean ifExists, 
			    _701 cm)
	{
		return new _1002( dropAliasName, ifExists, cm );
	}
    
	public _513 getDropViewNode(
                _841 dropViewName,
			    _701 cm)		
	{
		return new _513( dropViewName, cm);
	}
    
	public _855 getDropSPSNode(
                _841 dropSPSName,
			    _701 cm)
	{
		return new _855(dropSPSName, cm);
	}
 
	public _1162 getAlterTableNode(
        	_841 tableName,
        	_1065 tableElementList, 
			_701 cm)
		throws _324
	{
		// Takes the same element list type as getCreateTableNode.
		return new _1162( tableName, tableElementList, cm);
	}

	public _2257 getSetConstraintsNode(
								Vector	 			constraintList,
								_841 schemaName,
									int				state,
			_701 cm)
		throws _324
	{
		// The constraint list is a plain Vector passed unchanged, and state is an int code stored
		// as given.
		return new _2257( constraintList, 
												schemaName,
												state, cm);
	}

  	public _518 getAlterSPSNode
	(				
        	_841		   	name,
        	_935    	resultSet,
        	String						queryText,
			_701			   	cm
	)
		throws _324
	{
		// Same argument set as getExecSPSNode: name, result set, query text and context manager,
		// but building a different class.
		return new _518
			( name, resultSet, queryText, cm);
	}

	public _273 getNOPStatementNode(_701 cm)
	{
		// NOP, commit and rollback nodes carry nothing but the context manager.
		return new _273( cm );
	}

	public _840 getCommitNode(_701 cm)
	{
		return new _840( cm );
	}

	public _516 getRollbackNode(_701 cm)
	{
		return new _516( cm );
	}

	public _1139 getSetTransactionIsolationNode(
		int isolationLevel,
			_701 cm)
	{
		// The isolation level is stored unchanged with no range check, and the node is a _2251
		// returned as _1139.
		return new _2251( isolationLevel, cm);
	}

	public _854 getExecSPSNode
	(				
        	_841		   	name,
        	_935    	resultSet,
        	String						queryText,
			_701			   	cm
	)
		throws _324
	{
		return new _854
			( name, resultSet, queryText, cm);
	}

	public _512 getSubqueryList(_701 cm)
	{
		_512	subqueryList 
									= new _512();
		subqueryList.setContextManager(cm);
		return subqueryList;
	}

	public _512 getSubqueryList(
						_511 subqueryNode ,
				_701 cm)
		throws _324
	{
		// Like the one-table getFromList, this overload builds the empty list first and then adds
		// the given node, so the context manager is already attached when the add runs.
		_512	subqueryList = getSubqueryList(cm);

		subqueryList.addSubqueryNode( subqueryNode );

		return subqueryList;
	}

	public _960 getAggregateList(_701 cm)
	{
		_960	aggregateList =
									new _960();
		aggregateList.setContextManager(cm);
		return aggregateList;
	}

	public _960 getAggregateList
            (
                    _970 aggregateNode,
                    _701 cm
            ) 
    throws _324
	{
		// Same pattern as the subquery list: build empty, attach the manager, then add the single
		// aggregate.
		_960	aggregateList = getAggregateList(cm);

		aggregateList.addAggregateNode( aggregateNode );

		return aggregateList;
	}

	public _1176 getPredicateList(_701 cm)
	{
		_1176	predicateList =
						new _1176();
		predicateList.setContextManager(cm);
		return predicateList;
	}

	public _1176 getPredicateList(
						_839 predicate,
		_701 cm) throws _324
	{
		// Same build-then-add pattern. addPredicate may throw, which is why this overload declares
		// the exception while the empty one does not.
		_1176	predicateList = getPredicateList(cm);

		predicateList.addPredicate( predicate );

		return predicateList;
	}

	public _839 getPredicate(
                _834			andNode,
				_540	rightORTree,
				_701 cm)
	{
		// A predicate pairs an AND node with a second tree passed as rightORTree; both are stored
		// as given.
		_839	predicate = 
										new _839( andNode, rightORTree );
		predicate.setContextManager(cm);
		return predicate;
	}

    public _1146 getQIdentifierNode
            (   
                    String                          methodName,
                    _1159   parameterList,
                    _701				cm
            )

    {
        // The parameter list type _1159 matches what getNamedParameterList creates.
        _1146 qidNode = new _1146( methodName, parameterList );
        qidNode.setContextManager(cm);
        return qidNode;
    }

    public _1158 getNamedParameterNode
            (
                    String                      parameterName,
                    _55                 parameterType,
                    _989                        defaultNode,
                    _701				cm
            )

   		throws _324
    {
        // The parameter name, type and default node are stored as given; the default is not
        // converted here, so convertDefaultNode is a separate step for callers.
        _1158 node = new _1158( parameterName, parameterType, defaultNode );
        node.setContextManager(cm);
        return node;
    }

    public _1159 getNamedParameterList( _701 cm )

   		throws _324
    {
        _1159 node = new _1159();
        node.setContextManager( cm );
        return node;
    }


    /////////////////////////////////////////////////////////
    //
    //	REPLICATION METHODS
    //
    /////////////////////////////////////////////////////////
    
    public void makeTableNode( 
			_947 previousTDF, 
			_841 tableName,
			_1065 tableElementList,
			_969 constraintNodes, 
		    int         committedFlags )
			throws _324
    {
        // From here to the end of the class, every method ignores its arguments and throws the
        // exception from _634.replicationNotEnabled. None returns normally, whether declared void
        // or typed.
        throw _634.replicationNotEnabled();
    }
    public void makeViewNode( 
			_947 previousTDF,
			_841 tableName,
		    int         committedFlags
							 )
			throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public void makeMethodAliasNode( 
			_947 previousTDF, String name, 
			boolean ifExists, 
		    int         committedFlags)
			throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public void makeRepCA_TargetDbPropertyNode( 
			_947 previousTDF,
				  String paramName, String ifExists, 
		    int         committedFlags)
			throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public void makeRepAddJarNode( 
			_947 previousTDF,
				  _841 tableName, 
		    int         committedFlags)
			throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public void makeIndexNode( 
			_947 previousTDF, _841 tableName, 
		    int         committedFlags)
			throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public void makeStatementNode( 
			_947 previousTDF, _841 fileName, 
		    int         committedFlags)
			throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public void makeForeignKeyNode( 
			_947 previousTDF, _841 fileName, 
		    int         committedFlags)
			throws _324
    {
        throw _634.replicationNotEnabled();
    }

    public _969 getRepRestrictionNode
	(
				_842	restriction,
				String					publicationName,
				_701 			cm
	)
		throws _324
    {
        // Typed replication factories such as this one still return nothing, because the throw
        // comes before any node could be built.
        throw _634.replicationNotEnabled();
    }
    public _969 getRepPublicationSpec
	(
				_841 	tableName,
				_1159			parameterList,
				_701 			cm
	)
		throws _324
    {
        throw _634.replicationNotEnabled();
    }

    public _1158 getRepCopyParameterNode
            (
                    String                      parameterName,
                    _509      value,
                    int                             parameterNumber,
                    _701				cm
            )

   		throws _324
    {
        // The copy-parameter and CA-parameter factories mirror the shape of getNamedParameterNode
        // and getNamedParameterList, but they throw instead.
        throw _634.replicationNotEnabled();
    }

    public _1159 getRepCopyParameterList( _701 cm )

   		throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public _1158 getRepCA_ParameterNode
            (
                    String                      parameterName,
                    _55                 parameterType,
                    _989                        defaultNode,
                    _701				cm
            )

   		throws _324
    {
        throw _634.replicationNotEnabled();
    }

    public _1159 getRepCA_ParameterList( _701 cm )

   		throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public void addParameterList
        (
                _947			statement,
                _1159				parameterList
        ) 
    throws _324
    {
        // Even this void helper, which receives an existing statement, throws, so no parameter
        // list is ever attached to a statement here.
        throw _634.replicationNotEnabled();
    }
    public _947 getRepCopyPublicationToFileNode
        (
            _969 	queryExpression,
                    _842		fileName,
                    _701				cm 
        ) 
    throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public _947 getRepCreatePublicationNode
	(
				_841 	name,
				_701 			cm
	)
		throws _324
    { 
        throw _634.replicationNotEnabled();
    }
    public _947 getRepAlterPublicationNode
	(
				_841 	name,
				_701 			cm
	)
		throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public _947 getRepRefreshStatementNode
	(
		_701 			cm
	)
		throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public _947 getRepDropPublicationNode
	(
			    _841 			tableName,
				_701 			cm
	)
		throws _324
    {
        throw _634.replicationNotEnabled();
    }
    public _947 getRepPrepareFilterNode
	(
			    String                          tableName,
			    _1159		columnList,
  			    _1159		parameterList,
                _842         restriction,
				_701 			cm
	)
		throws _324
    {
        throw _634.replicationNotEnabled();
    }

    public _1024 getCreateWorkAliasNode
        ( 
                String aliasName,
                String account, 
                String password, 
			    _701 cm
        )
			throws _324
    {
        // Although outside the make-method group, the work-alias create and drop factories also
        // throw the replication exception. None of their arguments, including account and
        // password, is read.
        throw _634.replicationNotEnabled();
    }

    public _1002 getDropWorkAliasNode
        ( 
                String aliasName, 
			    _701 cm
        )
			throws _324
    {
        throw _634.replicationNotEnabled();
    }

    /**
     * Declared to return Object, but the body throws unconditionally, so a caller never receives a
     * value from it.
     */
    public Object getRefreshCompiler( _701 cm ) throws _324 { throw _634.replicationNotEnabled(); }
}
