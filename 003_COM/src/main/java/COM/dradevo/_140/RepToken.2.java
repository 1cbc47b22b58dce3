package COM.dradevo._140;

import COM.dradevo._10._903;

/**
 * Token to be used as a marker in replication streams.
 *
 */
public interface RepToken
	extends _903
{
	// Context-begin: begins a context; must be paired with Context-end
	// Context-end: ends a context; must be paired with Context-begin
	// Within: indicates that following tokens are to be considered
	// to be within the current context (if any).

	static final short CONTEXT_BEGIN = 0;
	/**
	 * getParseSense returns one of these values; every CONTEXT_BEGIN must be matched by a later
	 * CONTEXT_END.
	 */
	static final short CONTEXT_END = 1;
	static final short CONTEXT_WITHIN = 2;
	static final short CONTEXT_INDEPENDENT = 3;
	static final short CONTEXT_CONDITIONAL = 4;

	/** 
	 * Get the token type for this token.
	 */
	public short getTokenType();

	/**
	 * Get the "context sense": Begin-context, End-context, or
	 * within-context.
	 */
	public short getParseSense();
}
