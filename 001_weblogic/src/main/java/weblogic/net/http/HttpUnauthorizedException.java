package weblogic.net.http;

import java.io.IOException;

/**
 * The server answered 401: the request needs a user and password that it accepts.
 */
public class HttpUnauthorizedException extends IOException {

    public HttpUnauthorizedException(String msg) {
        super(msg);
    }
}
