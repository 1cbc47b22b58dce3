package weblogic.ejb.common;

import java.io.Serializable;

/**
 * What a client is told of one deployment: its name, status and source.
 */
public interface EJBDeploymentInfo extends Serializable {
  String getName();
  String getStatus();
  String getSourceInfo();
}
