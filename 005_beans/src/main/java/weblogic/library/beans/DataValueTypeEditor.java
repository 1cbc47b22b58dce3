/*
 * Offers builder tools nine JDBC type codes, each with a display label and its Java source
 * expression.
 */
package weblogic.library.beans;

import java.beans.PropertyEditor;
import java.sql.Types;

public class DataValueTypeEditor extends EnumPropertyEditor implements PropertyEditor
{
	public DataValueTypeEditor()
	{
		// The three arrays line up by position, so Types.INTEGER pairs with Integer and
		// java.sql.Types.INTEGER; an added type goes in the same slot of each array.
		super(
			new int[]
			{
				Types.NULL,
				Types.VARCHAR,
				Types.INTEGER,
				Types.BIT,
				Types.DATE,
				Types.FLOAT,
				Types.BIGINT,
				Types.DOUBLE,
				Types.OTHER,
			},
			new String[]
			{
				"Null",
				"String",
				"Integer",
				"Boolean",
				"Date",
				"Float",
				"Long",
				"Double",
				"Object",
			},
			new String[]
			{
				"java.sql.Types.NULL",
				"java.sql.Types.VARCHAR",
				"java.sql.Types.INTEGER",
				"java.sql.Types.BIT",
				"java.sql.Types.DATE",
				"java.sql.Types.FLOAT",
				"java.sql.Types.BIGINT",
				"java.sql.Types.DOUBLE",
				"java.sql.Types.OTHER",
			});
	}
}
