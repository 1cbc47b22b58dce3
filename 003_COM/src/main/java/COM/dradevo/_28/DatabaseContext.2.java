package COM.dradevo._28;

import COM.dradevo._89._1058;

public interface DatabaseContext extends _1058
{
  /**
   * Fixed identifier string naming this kind of context.
   */
  static final String CONTEXT_ID = "Database";

  _91 getDatabase();
}
