package COM.dradevo._52;

import java.io.InputStream;

/**
 * Factory to easily create the parser objects.
 */
                            
class ParserFactory {
    
    static _612 newParser(_191 tokenManager) {
        return new _612(tokenManager);
    }
    
    static _191 newTokenManager(CharStream stream) {
        return new _191(stream);
    }
    
    static CharStream newCharStream(InputStream in, int buffer) {
        // Line and column both start at 1. The buffer size is only the starting capacity; the
        // stream grows it by 2048 characters when a token needs more room.
        return new CharStream(in, 1, 1, buffer);
    }
}
