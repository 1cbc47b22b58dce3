package COM.dradevo._173;

import COM.telvarel.types.DatabaseInstant;

public class _2283 {
    DatabaseInstant instant;

    public _2283(DatabaseInstant _instant) {
        instant = _instant;
    }

    public DatabaseInstant getInstant() {
        return instant;
    }

    /**
     * Only a bounded check can fail, when execution is null or earlier than the other entry's
     * instant; range is not consulted.
     */
    public boolean safeRange(_2283 instantEntry, boolean bounded, _2261 range, DatabaseInstant execution) {
        if  (bounded && (execution == null || execution.lessThan(instantEntry.getInstant())
))
            return false;
        return true;
    }

    public _2283 postTruncClear(_2283 instantEntry) {
        return null;
    }

    protected boolean matches(_2283 instantEntry) {
      // Two entries whose instants are both null match each other.
      if (instant == null)
        return instantEntry.instant == null;

      return instant.equals(instantEntry.instant);
    }

}
