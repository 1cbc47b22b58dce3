package weblogic.library.beans;

import java.sql.SQLException;

/**
* Generates a database exception. The exception
* is generated when the DbConnection bean is not properly
* connected to a database.
*/

public class DatabaseNotConnectedException
	extends SQLException
{}
