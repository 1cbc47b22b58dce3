package weblogic.cluster;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;

import java.io.IOException;

import javax.naming.NamingException;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.TreeDef;
import weblogic.kernel.Kernel;
import weblogic.rjvm.JVMID;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * This server's member info plus a log of its last few announcements, kept so peers can ask for
 * resends.
 */
class LocalMemberInfo extends ManagedObject implements TreeDef {
	// Number of announcements we keep in a buffer so we can resend
	private static final int ANNOUNCEMENT_LOG_SIZE = 2;
	// Interval before we allow retransmits of updates.
	// Before resending an update we check if we've resent it recently.
	private static final int RESEND_BLOCKING_INTERVAL_MILLIS = 2000;

	private MemberInfo memInfo;
	private TMSocket sock;

	// Keep ANNOUNCEMENT_LOG_SIZE announcements in a circular 
	// buffer so we can resend as needed. 
	// The next location to be used is 'head' and the number of valid
	// entries is 'size'. If none of our packets are lost then
	// 'headSeqNo' is our unannounced seqNo. If packets are lost then
	// headSeqNo is the theoretical seqNo of log[head] (if it existed)
	private Announcement[]	log;
	private int head;
	private int size;
	private int headSeqNo;
	private int lastSeqNoResent;
	private long lastResendTime;
	private int numResent;

	LocalMemberInfo(JVMID owner, MemberAttributes attr, TMSocket sock) {
		memInfo = new MemberInfo(owner, attr);
		this.sock = sock;
		log = new Announcement[ANNOUNCEMENT_LOG_SIZE];
		head = 0;
		size = 0;
		headSeqNo = 0;
		lastResendTime = 0; 
		numResent = 0;
	}	

	ClusterMemberInfo getClusterMemberInfo() {
                memInfo.setKernelInfo(Kernel.getKernelInfo());
                return memInfo;
        }
	
	/**
	 * The full branch advances head, so head stays 0 while the log fills and head+size needs no
	 * modulo.
	 */
	private void LogAnnouncement(Announcement ann) {
		if (size == ANNOUNCEMENT_LOG_SIZE) {
			// Log is full, replace oldest entry
			log[head] = ann;
			// Example: full log, head 0, headSeqNo 5 (holding 5 and 6). The new entry overwrites
			// log[0], head becomes 1 and headSeqNo becomes 6.
			head = (head+1) % ANNOUNCEMENT_LOG_SIZE;
			headSeqNo += 1;
		} else {
			// add to head of list
			log[(head+size)] = ann;
			size += 1;
		}
	}

	synchronized void announce(Collection offersRetracted, Collection offersPublished) {
		memInfo.processAnnouncement(offersRetracted, offersPublished);
		sendAnnouncement(offersRetracted, offersPublished);
	}

	/**
	 * A null retract or offer stays a null list. If processOffer throws, nothing is logged or
	 * sent.
	 */
	synchronized void announce(ServiceRetract svcRetract, ServiceOffer svcInfo) throws NamingException {
		memInfo.processOffer(svcRetract, svcInfo);
		ArrayList retracts = null;
		if (svcRetract != null) {
			retracts  = new ArrayList();
			retracts.add(svcRetract);
		}
		ArrayList offers = null;
		if (svcInfo != null) {
			offers = new ArrayList();
			offers.add(svcInfo);
		}
		sendAnnouncement(retracts, offers);
	}

	private void sendAnnouncement(Collection offersRetracted, Collection offersPublished) {
		Announcement ann = new Announcement(offersRetracted, offersPublished);
		// Only the first announcement, seqNo 0, carries the member attributes.
		if (ann.seqNo() == 0) ann.setAttributes(memInfo.attributes());
		
		if (ClusterMain.debugLevel > 0)
			ClusterMain.log.info("Sending "+ann);
		
		// Logged before sending, so a failed send can still be resent on request.
		LogAnnouncement(ann);
		try {
			sock.send(ann);
		} catch (IOException ioe) {
			ClusterMain.log.error("Multicast socket send error: service announcement", ioe);
		}
		// The heartbeat advertises this seqNo even if the send failed.
		ClusterManager.theOne().replaceItem(new LastSeqNoHBI(ann.seqNo()));
		
		// Tell the world we've sent something recently.
		// This avoids resending the same thing too often.
		lastResendTime = System.currentTimeMillis();
		lastSeqNoResent = ann.seqNo();
	}
	
	synchronized void resendAnnouncements(int nextWanted) {
		long now = System.currentTimeMillis();
		// Resends when the request is older than the last one resent, or when more than 2000 ms
		// have passed. Example: lastSeqNoResent 7, a request for 7 within 2 s is ignored, a
		// request for 6 is served.
		if (nextWanted < lastSeqNoResent || (now-lastResendTime) > RESEND_BLOCKING_INTERVAL_MILLIS) {
			lastResendTime = now;
			// Offset from the oldest logged entry. Example: headSeqNo 5, size 2: a request for 6
			// gives 1 and resends only 6. A request for 4 gives -1 and sends a state dump. A
			// request for 7 or more sends nothing.
			int packetsBack = nextWanted-headSeqNo;
			if (packetsBack < 0) {
				// With 0 here, only the interval lets the next request through.
				lastSeqNoResent = 0;
				// we've lost information we can't retransmit. send entire state.
				StateDump sd = new StateDump(Announcement.nextSeqNo(), memInfo.allOffers(), memInfo.attributes());
				if (ClusterMain.debugLevel > 0)
					ClusterMain.log.info("Sending "+sd);
				try {
					sock.send(sd);
					numResent++;
				} catch (IOException ioe) {
					ClusterMain.log.error("Multicast socket send error: state dump", ioe);
				}
			} else if (packetsBack < size) {
				lastSeqNoResent = nextWanted;
				int i;
				for (i=packetsBack; i<size; i++) {
					if (ClusterMain.debugLevel > 0)
						ClusterMain.log.info("Resending "+log[(head+i)%ANNOUNCEMENT_LOG_SIZE]);
					try {
						sock.send(log[(head+i)%ANNOUNCEMENT_LOG_SIZE]);
						// Counts only sends that did not throw.
						numResent++;
					} catch (IOException ioe) {
						ClusterMain.log.error("Multicast socket send error: announcements resend", ioe);
					}
				}
			}
		}
	}
	
	void retractAll() {
		memInfo.retractAll();
	}

	MemberAttributes attributes() { return memInfo.attributes(); }

// ManagedObject
	
	private static final ManagedPropertyInfoDef knownProps[] = {
		new ManagedPropertyInfo(
				"AnnouncementsSent",
				"Number of announcements sent",
				"Number of announcements the server has sent",
				NotifyChangeType.NotifyAtInterval,
				ModifyType.ModifyNone, null, null
				),
		new ManagedPropertyInfo(
				"AnnouncementsResent",
				"Number of announcements resent",
				"Number of announcements the server has resent",
				NotifyChangeType.NotifyAtInterval,
				ModifyType.ModifyNone, null, null
				)
	};

	private static MetaData moMetaData = new MetaData(
		I18nString.create("LocalMemberInfo"),
		"/weblogic/admin/images/t3ServerLocal.gif",
		null
	);

	protected MetaData getManagedObjectMetaData() {
		return moMetaData;
	};
	
	public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
		BaseManagedPropertyDef[] props = new BaseManagedPropertyDef[2];
		// AnnouncementsSent is reported as the next sequence number.
		props[0] = new InfoManagedProperty(knownProps[0], new Integer(Announcement.nextSeqNo()));
		props[1] = new InfoManagedProperty(knownProps[1], new Integer(numResent));
		return props;
	}

// TreeDef
		
	public I18nStringDef getInstanceDisplayName() throws RemoteException {
		return I18nString.create(memInfo.attributes().name);
	}

	public I18nStringDef getClassDisplayName() throws RemoteException {
		return null;
	}

	public TreeDef[] getChildNodes() throws RemoteException {
		return null;
	}

	public I18nStringDef getNodeDisplayName() throws RemoteException {
		return getInstanceDisplayName();
	}

	public boolean getDisplayDescending() {
		return false;
	}

}
