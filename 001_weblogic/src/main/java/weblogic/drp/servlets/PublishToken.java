package weblogic.drp.servlets;

/**
 * Token for create and update locks on a package.
 */
class PublishToken {
    String type;
    long time;
    long expires;
    boolean updatingnow;

    PublishToken(long time, String type) {
        updatingnow = false;
        this.time = time;
        this.expires = time;
        this.type = type;
    }

    public String toString() {
        return Long.toString(time) + "-" + type;
    }
}
