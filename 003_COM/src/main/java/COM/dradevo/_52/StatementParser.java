package COM.dradevo._52;

import COM.dradevo._23._505;
import COM.dradevo._27._1189;
import COM.dradevo._27._1194;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

/**
 * Implements the <code>_1189</code> interface.
 */
public class StatementParser implements _1189 {

    // the char stream, token manager and parser are reused between calls
    static final int BUFFER_SIZE = 128;
    _612 parser = null;
    _191 tokenManager = null;
    CharStream charStream;
    String SQLtext;

    StatementParser() {
        // package protected
    }


    /**
     * returns a <code>_1194</code> parsed from the given source,
     * using the given params.
     * 
     * @param source the SQL source.
     * @param params the parameters passed on to the parser.
     */
    public _1194 parseStatement(_505 source, Object[] params)
        throws _324 {
        _1194 stmt;

        // The stream, token manager and parser are kept between calls and reinitialised, so two
        // calls on one instance must not overlap.
        if (charStream == null) {
            charStream = ParserFactory.newCharStream(source.getInputStream(),
                                                     BUFFER_SIZE);
        } else {
            charStream.ReInit(source.getInputStream(), 1, 1, BUFFER_SIZE);
        }

        // This is set before parsing, so getSQLtext returns the text even when parsing throws.
        SQLtext = source.getSource();

        if (tokenManager == null) {
            tokenManager = ParserFactory.newTokenManager(charStream);
        } else {
            // The reinitialisations run in this order because the token manager reads from the
            // char stream and the parser reads from the token manager.
            tokenManager.ReInit(charStream);
        }

        if (parser == null) {
            parser = ParserFactory.newParser(tokenManager);
        } else {
            parser.ReInit(tokenManager);
        }

        try {
            stmt = parser.Statement(source, params);
        } catch (_613 e) {
            throw _634.syntaxError(e.getMessage());
        } catch (_607 e) {
            throw _634.lexicalError(e.getMessage());
        }

        return stmt;
    }

    /**
     * Returns the source text of the last parsed statement.
     */
    public String getSQLtext() {
        return SQLtext;
    }
}
