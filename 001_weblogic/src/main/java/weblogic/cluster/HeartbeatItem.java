package weblogic.cluster;

import weblogic.common.WLSerializable;

/**
 * One item a member sends in its heartbeats; matches tells whether another item is of the same
 * kind, so a newer one replaces it.
 */
public interface HeartbeatItem extends WLSerializable
{
    boolean matches(HeartbeatItem hbi);
}
