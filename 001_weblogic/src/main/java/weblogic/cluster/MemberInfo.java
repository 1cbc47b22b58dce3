/*
 * Tracks one member's JVM ID, its attributes and the offers it has published, and keeps the
 * cluster tree manager in step with that list. Announcements from the wire go through
 * processAnnouncement, which may first replace the attributes and check version compatibility,
 * then removes retracted offers by id and installs new ones. Local offers go through processOffer,
 * which lets naming errors reach the caller. retractAll pulls every offer out of the tree and
 * empties the list.
 */
package weblogic.cluster;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import javax.naming.NamingException;

import weblogic.kernel.Kernel;
import weblogic.kernel.KernelInfo;
import weblogic.rjvm.JVMID;

public class MemberInfo implements ClusterMemberInfo {
	private JVMID		memberID;
	private MemberAttributes attributes;
	
	public JVMID jvmid() { return memberID; }

	private TreeManager treeMgr;

	/**
	 * The lookup happens on first use rather than in the constructor, and the result is cached
	 * from then on.
	 */
	private TreeManager treeMgr() { 
		if (treeMgr == null) treeMgr = ClusterManager.theOne().treeMgr;
		return treeMgr; 
	}

	private Collection allOffers;

	public Collection allOffers() { return allOffers; }

	public MemberAttributes attributes() { return attributes; }
	
 	public void setKernelInfo(KernelInfo kernelInfo) {
		attributes.kernelInfo = kernelInfo;
	}
	
	public MemberInfo(JVMID memberID, MemberAttributes mattributes) {
		this.memberID = memberID;
		attributes = mattributes;
		allOffers = new ArrayList();
	}

	/**
	 * Linear scan by offer id that removes and returns the first match, or returns null if no
	 * offer with that id is held.
	 */
	private ServiceOffer removeFromAllOffers(int id) {
		Iterator iter = allOffers.iterator();
		while (iter.hasNext()) {
			ServiceOffer so = (ServiceOffer) iter.next();
			if (so.id() == id) {
				iter.remove();
				return so;
			}
		}
		// Otherwise we lost the offer, but that's ok.
		return null;
	}

	public void processAnnouncement(Collection offersRetracted, Collection offersPublished, MemberAttributes mattributes) {
		if (mattributes != null) {
		    attributes = mattributes;
		    // On a mismatch the new attributes are still stored, but the offers in this
		    // announcement are not processed.
		    if (!Kernel.compatible(attributes.version)) {
			incompatibleMember("Members of the cluster have incompatible version numbers (this server="+
			  Kernel.releaseVersion()+" "+mattributes.name+"="+mattributes.version+")", mattributes);
			return;
		    }
		    if (ClusterMain.debugLevel > 0)
			ClusterMain.log.info("Received attributes for "+mattributes);
		}
		processAnnouncement(offersRetracted, offersPublished);
	}

	/**
	 * The member with the earlier or equal join time stays: remote joined at 1000 and local at
	 * 2000 gives 1000 <= 2000, so this server leaves; a tie also makes this server leave.
	 */
	private void incompatibleMember(String reason, MemberAttributes logMA) {
		// whoever joined later has to leave
		boolean iAmLeaving = logMA.joinTime <= ClusterMain.getLocalAttributes().joinTime;
		ClusterMain.log.error("#########################################################");
		ClusterMain.log.error("## "+reason);
		if (iAmLeaving)
		    ClusterMain.log.error("## This member is leaving the cluster");
		ClusterMain.log.error("## Contact "+logMA.administrator);
		ClusterMain.log.error("#########################################################");
		// Leaving is queued to a kernel thread instead of running inside announcement processing.
		if (iAmLeaving) Kernel.execute(new LeaveClusterRequest(reason));
	}

	public void processAnnouncement(Collection offersRetracted, Collection offersPublished) {
		if (offersRetracted != null) {
			Iterator retracts = offersRetracted.iterator();
			while (retracts.hasNext()) {
				ServiceRetract svcRetract = (ServiceRetract) retracts.next();
				ServiceOffer so = removeFromAllOffers(svcRetract.id());
				if (so != null) {
					// Naming errors are dropped here so that the remaining retracts and offers in
					// the announcement are still handled.
					try { treeMgr().retract(so, false); } catch(NamingException ne) {}
				}
			}
		}

		if (offersPublished != null) {
			Iterator offers = offersPublished.iterator();
			while (offers.hasNext()) {
				ServiceOffer so = (ServiceOffer) offers.next();
				String srvName = null;
				// If no attributes have arrived yet, the offer is tagged with the JVM ID and a
				// null server name.
				if (attributes != null) srvName = attributes.name;
				so.setServer(memberID, srvName);
				allOffers.add(so);
				try { treeMgr().install(so, false); } catch(NamingException ne) {}
			}
		}
	}

	public void processOffer(ServiceRetract svcRetract, ServiceOffer svcInfo) throws NamingException {
		if (svcRetract != null) {
			ServiceOffer so = removeFromAllOffers(svcRetract.id());
			// Unlike processAnnouncement, this passes true and lets NamingException propagate; the
			// offer has already left allOffers by then, and on a failed install the new offer is
			// never added.
			if (so != null) treeMgr().retract(so, true);
		}
		if (svcInfo != null) {
			String srvName = null;
			if (attributes != null) srvName = attributes.name;
			svcInfo.setServer(memberID, srvName);
			treeMgr().install(svcInfo, true);
			allOffers.add(svcInfo);
		}
	}
	
	public void retractAll() {
		for (Iterator iter = allOffers.iterator(); iter.hasNext(); ) {
			ServiceOffer so = (ServiceOffer) iter.next();
			try { treeMgr().retract(so, false); } catch(NamingException ne) {}
		}
		// Cleared only after a retract has been attempted for every offer, failed ones included.
		allOffers.clear();
	}

	/**
	 * These accessors require attributes to be set.
	 */
	public String name() { return attributes.name; }
	public long joinTime() { return attributes.joinTime; }
	public KernelInfo kernelInfo() { return attributes.kernelInfo; }
	public String dnsName() { return attributes.dnsName; }
	
}
