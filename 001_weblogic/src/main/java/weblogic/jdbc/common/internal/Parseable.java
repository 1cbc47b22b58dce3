package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/**
 * Parses a string to an int, reporting failure as SQLException.
 */
public interface Parseable {
    int parse(String paramString) throws SQLException;
}
