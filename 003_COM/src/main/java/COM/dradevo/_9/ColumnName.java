/*
 * Stores one column name passed to the constructor and returns it from getName.
 */
package COM.dradevo._9;

public class ColumnName extends _969 {
	String columnName;

	ColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String toString() {
		return "";
	}

	public String getName() {
		return this.columnName;
	}
}
