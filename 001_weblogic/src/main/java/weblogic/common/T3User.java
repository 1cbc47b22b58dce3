package weblogic.common;

import java.io.IOException;

import weblogic.security.acl.DefaultUserInfoImpl;

/**
 * A user name and password that a T3 client logs in with.
 */
public class T3User extends DefaultUserInfoImpl implements WLSerializable {

    /** The user that a client without a name of its own logs in as. */
    public static final T3User GUEST = new T3User("guest", null);

    private String name;
    private String password;

    /** For reading from a stream only. */
    public T3User() {}

    public T3User(String name, String password) {
	super(name, password);
	this.name = name;
	this.password = password;
    }

    public String getName() {
	return name;
    }

    public String getUsername() {
	return name;
    }

    public void username(String name) {
	this.name = name;
    }

    public void password(String password) {
	this.password = password;
    }

    public String getPassword() {
	return password;
    }

    public boolean hasCredentials() {
	return password != null;
    }

    public String toString() {
	return name;
    }

    public void writeObject(WLObjectOutput out) throws IOException {
	out.writeString(name);
	out.writeString(password);
    }

    public void readObject(WLObjectInput in) throws IOException {
	name = in.readString();
	password = in.readString();
    }
}
