/*
 * Reads one serialized message from the input stream and dispatches it. A connection request first
 * looks up the named database service, authenticates the user when the service has an
 * authentication service, and opens a connection as that user before dispatching. Token-bearing
 * messages run over a token input stream, and afterwards the handler reads a trailing error-info
 * token and passes it to the message's cleanUp. Replies and error info go through a TokenWrapper
 * bound to the output stream, while processReply dispatches with none.
 */
package COM.dradevo._137;

import COM.telvarel.authentication.Interface.AuthenticationException;
import COM.telvarel.types.ErrorInfo;
import COM.dradevo._10._2115;
import COM.dradevo._10._288;
import COM.dradevo._111._1193;
import COM.dradevo._154._1942;
import COM.dradevo._154._1943;
import COM.dradevo._154._1962;
import COM.dradevo._154._1963;
import COM.dradevo._154._1997;
import COM.dradevo._162._1972;
import COM.dradevo._24._1766;
import COM.dradevo._24._1930;
import COM.dradevo._28._91;
import COM.dradevo._59._216;
import COM.dradevo._73._324;
import COM.dradevo._73._439;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApplicationMessageHandler implements _1963 {
	private static final String APPLICATION_HANDLER_DISPATCH =
		"ApplicationHandlerDispatch";

	public void processMessage(InputStream istream,
		                       OutputStream ostream)
		throws _324, IOException {

		// Create the TokenWrapper helper class.
		// Will push itself as context so that errors will be detected
		// and take it off the context stack after it has processed any error.
		TokenWrapper tokenWrapper = new TokenWrapper(ostream);

		_1962 msg = readMessage(istream);

		if (msg instanceof _1997) {

			_1997 connectionRequest = (_1997)msg;
			String databaseName = connectionRequest.getDatabaseName();
			String userName = connectionRequest.getUserName();

			try {
				// The service is found by the database name; a null result becomes noSuchDatabase.
				_91 ds = (_91)
						  _1193.findService(
							"COM.telvarel.database.Database",
							databaseName);

				if (ds == null) {
					throw ServerError.noSuchDatabase(databaseName);
				}

                _216 authService = ds.getRefreshAuthenticationService();
                if( authService != null )
                {
                    try {
                        authService.authenticate(
                                                userName,
                                                null,   // No password
                                                databaseName,
                                                null    // Default auth data
                                                );
                    } catch( AuthenticationException auex ) {
                        // Authentication failure becomes loginFailed, carrying the exception's
                        // message text.
                        throw ServerError.loginFailed( auex.getMessage() );
                    }
                }

				// Get a database connection with the userName set as current user.
				ds.getConnection(userName);

				dispatch(msg, istream, tokenWrapper);

				// After a successful dispatch the wrapper is closed and normalClose is thrown;
				// that error is marked not reportable, so the session ends without reporting a
				// failure.
				tokenWrapper.close();
				throw ServerError.normalClose();
			}
			catch (_439 dbie) {
				// A _439 thrown anywhere in this block, including from the lookup or the
				// connection, is wrapped as abortSession with it as the cause.
				throw ServerError.abortSession(dbie);
			}

		}
		else {
			dispatch(msg, istream, tokenWrapper);
			tokenWrapper.close();
		}
	}



	public void processReply(_1972 connection)
		throws IOException, _324 {

		InputStream istream = connection.getStream();
		_1962 remoteMsg = readMessage(istream);
		// No TokenWrapper exists for replies, so the message's doIt receives null as its token
		// consumer.
		dispatch(remoteMsg, istream, null);
	}

	// Instance methods
	private _1962 readMessage(InputStream istream)
		throws _324, IOException {

		// A wrong object type and an unknown class are both reported as
		// cantRestoreInvalidStoredForm naming this class.
		_288 objInput = new _288(istream);
		_1962 msg = null;
		try {
			msg = (_1962)objInput.readObject();
		}
		catch (ClassCastException cce) {
			throw _2115.
			cantRestoreInvalidStoredForm(getClass().getName(), cce);
		}
		catch (ClassNotFoundException cnfe) {
			throw _2115.
			cantRestoreInvalidStoredForm(getClass().getName(), cnfe);
		}
		return msg;
	}
	private void dispatch(_1962 msg, InputStream istream,
		                  TokenWrapper tokenWrapper) throws _324, IOException {
		if (msg instanceof _1943) {
			dispatchWithTokens((_1943)msg, istream, tokenWrapper);
		}
		else {
			msg.doIt(istream, tokenWrapper);
		}

	}
	private void dispatchWithTokens(_1943 msg, InputStream istream,
		                            TokenWrapper tokenWrapper)
		throws _324, IOException {

		boolean finishedToken = false;

		// The message body is read from the first token stream; calling getTokenInputStream again
		// after closing it yields the next token, or null.
		_1930 tr = new _1930(istream);
		_1766 tis = tr.getTokenInputStream();
		try {
			msg.doIt(tis, tokenWrapper);
			finishedToken = true;
		}
		catch (_1942 runTimeException) {
			// A "chopped" message id, thrown directly or nested in a _324, marks the token as
			// ended early rather than failing; any other error is rethrown.
			if (runTimeException.getMessageId().equals("chopped")) {
				finishedToken = false;
			}
			else {
				throw runTimeException;
			}
		}
		catch (_324 basicException) {
			Throwable nestedThrowable = basicException.getNestedException();
			if ((nestedThrowable instanceof _1942) &&
				((_1942)nestedThrowable).getMessageId().equals("chopped")) {
				finishedToken = false;
			}
			else {
				throw basicException;
			}
		}

		tis.close();

		tis = tr.getTokenInputStream();
		// With no further token and a finished body, the method returns without calling cleanUp.
		if (tis == null) {
			if (!finishedToken) {
				// Wire stream has been disconnected by client.
				throw ServerError.missingErrorInfo();
			}
		}
		else {
			_288 objInput = new _288(tis);
			ErrorInfo e = null;
			try {
				// The error info may be null, since TokenWrapper writes it even when no message
				// repository was found.
				e = (ErrorInfo)objInput.readObject();
			}
			catch (ClassNotFoundException cnfe) {
				throw _2115.
				cantRestoreInvalidStoredForm(getClass().getName(), cnfe);
			}
			msg.cleanUp(e);
		}

	}
}
