/*
 * Carries one workspace request, or its reply, as a command byte plus key, value, scope and
 * workspace-name operands. Each constructor fills only the operands its kind of command uses. The
 * ones taking a workspace name fix the scope at 4; the others take a scope or keep the default of
 * 1. WorkspaceProxy reads these fields on the server. For most commands it writes a result into
 * paramValue and returns this same message.
 */
package weblogic.workspace.t3client.internal;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * WLX Workspace Server objects receive Command Messages and
 * reply with Response messages. This class is used for both.
 */
public class WorkspaceMsg implements WLSerializable {
    /**
     * Names the WorkspaceProxy class in this package, which casts incoming objects to this type
     * and executes them.
     */
    public static final String PROXYCLASS = "weblogic.workspace.t3client.internal.WorkspaceProxy";
    private static boolean verbose;
    public static final int DEFAULT_SCOPE = 1;

    /**
     * Holds one of the CMD_ codes below; WorkspaceProxy rejects any other value with a
     * T3Exception.
     */
    public byte cmd;
    public String paramKey;
	/**
	 * Carries the request operand, such as the value to store or the Monitor for monitor commands.
	 * On the way back it holds the result for fetch, remove, keys, subspaces and the attach,
	 * create and open commands.
	 */
	public Object paramValue;
    public int paramScope = DEFAULT_SCOPE;
	public String paramWorkspace;


	public void initialize() { }
	public void destroy() { }

    public static final byte CMD_STORE = 0;
    public static final byte CMD_FETCH = 1;
    public static final byte CMD_REMOVE = 2;
    public static final byte CMD_KEYS = 3;
    public static final byte CMD_ATTACH_WS = 4;
    public static final byte CMD_CREATE_WS = 5;
    public static final byte CMD_OPEN_WS = 6;
    public static final byte CMD_DESTROY_WS = 7;
    public static final byte CMD_SUBSPACES = 8;
    public static final byte CMD_ADD_MONITOR = 9;
    public static final byte CMD_REM_MONITOR = 10;

    public WorkspaceMsg() {
    }
    public WorkspaceMsg(byte cmd, String paramKey, Object paramValue, int paramScope) {
        this.cmd = cmd;
        this.paramKey = paramKey;
        this.paramValue = paramValue;
        this.paramScope = paramScope;
    }
    public WorkspaceMsg(byte cmd, String paramWorkspaceName) {
        this.cmd = cmd;
        this.paramWorkspace = paramWorkspaceName;
    }
    public WorkspaceMsg(byte cmd, int paramScope) {
        this.cmd = cmd;
        this.paramScope = paramScope;
    }
    public WorkspaceMsg(byte cmd, String paramKey, int paramScope) {
        this.cmd = cmd;
        this.paramKey = paramKey;
        this.paramScope = paramScope;
    }
    /**
     * In the workspace-named forms the scope is fixed at 4, and WorkspaceProxy routes on
     * paramWorkspace being non-null rather than on scope.
     */
    public WorkspaceMsg(byte cmd, String paramKey, Object paramValue, String paramWorkspace) {
        this.cmd = cmd;
        this.paramKey = paramKey;
        this.paramValue = paramValue;
        this.paramScope = 4;
        this.paramWorkspace = paramWorkspace;
    }
    public WorkspaceMsg(byte cmd, String paramKey, String paramWorkspace) {
        this.cmd = cmd;
        this.paramKey = paramKey;
        this.paramScope = 4;
        this.paramWorkspace = paramWorkspace;
    }
    
    /** serialization */
    public void writeObject(WLObjectOutput out) throws IOException {
        // readObject reads the fields back by position in this same order, so reordering either
        // method breaks the other.
        out.writeByte(cmd);
        out.writeString(paramKey);
        out.writeObjectWL(paramValue);
        out.writeInteger(paramScope);
        out.writeString(paramWorkspace);
    }
    /** serialization */
    public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
        cmd = in.readByte();
        paramKey = in.readString();
        paramValue = in.readObjectWL();
        paramScope = in.readInteger();
        paramWorkspace = in.readString();
    }
}
