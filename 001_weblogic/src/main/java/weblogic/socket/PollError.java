package weblogic.socket;

/**
Contains data about a failed poll() call.
 */
class PollError {
    
    /**
     The number of bad file descriptors passed to poll().
     */
    int badFdCount;
    /**
     The file descriptors passed to poll().
     */
    int[] fds;
    /**
     The pollfd.revents field for each file descriptor in #fds.
     */
    int[] revents;
    
    /**
     Sets the #fds field and sets the #revents field to a new array
     with the same dimension.
     */
    PollError(final int[] fds) {
        this.fds = fds;
        this.revents = fds.clone(); // doesn't matter at this point
    }
}
