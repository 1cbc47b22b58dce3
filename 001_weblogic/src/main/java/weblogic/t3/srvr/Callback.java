package weblogic.t3.srvr;

/**
 * Runs its action once, when every registered actor has reported done(). T3Srvr uses it to switch
 * user and group after all listen sockets are bound.
 */
class Callback {
    private Runnable action;
    private int waiting = 0;

    Callback(Runnable action) {
        this.action = action;
    }

    synchronized void addActor(Actor actor) {
        waiting++;
        actor.setCallback(new Callback(null) {
            private boolean reported;

            void done() {
                synchronized (this) {
                    if (reported) return;
                    reported = true;
                }
                Callback.this.done();
            }
        });
    }

    /**
     * An actor may report more than once (a listener that rebinds); the action runs on the report
     * that brings the count to zero only.
     */
    void done() {
        synchronized (this) {
            if (waiting == 0 || --waiting > 0) return;
        }
        action.run();
    }
}
