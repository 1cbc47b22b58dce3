package COM.dradevo._173;

import COM.telvarel.types.UUID;
import COM.dradevo._126._1804;
import COM.dradevo._140._1836;
import COM.dradevo._140._1891;
import COM.dradevo._89._506;

// Holds the shared values used by the replication readers.
class _2392 {
    /**
     * Values shared by the readers. RepTokenReader returns getTxnCtxEnd() as-is and stamps tokens
     * with getDbId and getDbType.
     */
    _506 ctxFact;
    _1804 vFact;
    _1836 contFact;
    _2246 endWatcher;
    _2179          truncCheck;
    int myDbType;
    UUID myDbId;
    Long pelletFrequency;
    _2216 pelletMgr;
    _1891 txnCtxEnd;

    _2392(_506 ctxFact,
                       _1804 vFact,
                       _1836 contFact,
                       _2246 endWatcher,
                       _2179 truncCheck,
                       int myDbType,
                       UUID myDbId,
                       Long pelletFrequency,
                       _2216 pelletMgr) {
        this.ctxFact = ctxFact;
        this.vFact = vFact;
        this.contFact = contFact;
        this.endWatcher = endWatcher;
        this.truncCheck = truncCheck;

        this.myDbType = myDbType;
        this.myDbId = myDbId;

        this.pelletFrequency = pelletFrequency;
        this.pelletMgr = pelletMgr;

        // Built once from contFact, so contFact must be non-null. Every getTxnCtxEnd caller gets
        // this same instance.
        this.txnCtxEnd = contFact.getRepTxnContextEnd();
    }

    _506 getCtxFact() { return ctxFact; }
    _1804 getVFact() { return vFact; }
    _1836 getContFact() { return contFact; }
    _2246 getEndWatcher() { return endWatcher; }
    _1891 getTxnCtxEnd() { return txnCtxEnd; }
    _2179 getTruncCheck() { return truncCheck; }
    int getDbType() { return myDbType; }
    UUID getDbId() { return myDbId; }
    Long getPelletFrequency() { return pelletFrequency; }
    _2216 getPelletMgr() { return pelletMgr; }
}
