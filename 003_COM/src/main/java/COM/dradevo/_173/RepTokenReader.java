/*
 * Reads one transaction's tokens as a small state machine. nextTxn moves to the next transaction,
 * renews the stream and resets the state. nextToken then returns a begin token stamped with the
 * commit instant, then the stored tokens, then a context end token once the stream reaches EOF,
 * and null after that. Tokens of types 3, 4 and 5 carry a row of values, which is read into a
 * shared vector that thisRow exposes until the next such token.
 */
package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._10._2115;
import COM.dradevo._10._288;
import COM.dradevo._140._1866;
import COM.dradevo._140._1867;
import COM.dradevo._164._2365;
import COM.dradevo._24._1930;
import COM.dradevo._73._324;

import java.io.IOException;
import java.util.Vector;

// reader states:
//  [0]: transaction starts
//  [1]: optional repBegin token
//  [2]: token sequence
//  [3]: context end token
class RepTokenReader extends _2424 implements _2365 {
    private final static int STATE_START = 0;
    private final static int STATE_REP_BEGIN = 1;
    private final static int STATE_TOKENS = 2;
    private final static int STATE_END = 3;

    /**
     * Starts at -1, so nextToken returns null until nextTxn has found a transaction.
     */
    int state = -1;
    _2276 stream;
    _288 fiis;
    _1930 tr;

    Vector row = new Vector();
    DatabaseInstant txn;
    _1867 token;

    /**
     * One shared instance is reused for every transaction, so it is reset before each use.
     */
    _1866 repBegin = constants.getContFact().getRepBegin();

    RepTokenReader(_2260 c,
                   _2378 scanner,
                   DatabaseInstant s,
                   DatabaseInstant e)
            throws _324 {
        super(c, scanner, s, e);
        stream = new _2276(scanner);
        fiis = new _288(stream);
        tr = new _1930(fiis);
    }

    public DatabaseInstant nextTxn() throws _324 {
        txn = super.nextTxn();
        if (txn != null) {
            // The stream is renewed before the state resets, so the next readObject reads this
            // transaction's data.
            stream.renew();
            state = STATE_START;
        }
        return txn;
    }

    // return null once the tokens of the current transaction are exhausted.
    public _1867 nextToken() throws _324 {
        try {
            switch (state) {
            case STATE_START:
                token = (_1867)
                        fiis.readObject();
                _1866 rtok;
                // A type 0 token serves as the begin token itself; any other first token is held
                // in token and returned on the next call, after repBegin.
                if (token.getTokenType() == 0) {
                    rtok = (_1866) token;
                    state = STATE_TOKENS;
                }
                else {
                    rtok = repBegin;
                    rtok.reset();
                    state = STATE_REP_BEGIN;
                }
                rtok.setCommitInstant(txn, constants.getDbId(), constants.getDbType());
                return rtok;

            case STATE_REP_BEGIN:
                state = STATE_TOKENS;
                return token;

            case STATE_TOKENS:
                // EOF is checked before reading, so an empty token sequence yields the end token
                // at once.
                if (stream.atEof()) {
                    state = STATE_END;
                    return constants.getTxnCtxEnd();
                }
                token = (_1867)
                        fiis.readObject();

                // these token types are followed by a row
                switch (token.getTokenType()) {
                case 3:
                case 4:
                case 5:
                    readRow();
                    // FALL THROUGH
                default:
                    return token;
                }
            }
        }
        catch (IOException io) {
            throw _2115.failIOException(io);
        }
        catch (ClassNotFoundException clne) {
            throw _2115.unableToFindClassExc(clne);
        }
        // Reached in STATE_END and in the initial -1 state.
        return null;
    }

    private void readRow() throws IOException {
        // Clearing first keeps values from an earlier row out of this one.
        row.removeAllElements();
        while (tr.nextToken()) {
            Object val = tr.getThisToken(null);
            row.addElement(val);
        }
    }

    // return the row read with the last row-bearing token.
    public Vector thisRow() throws _324 { return row; }
}
