/*
 * Holds plain counters of log records scanned and of begins, commits, aborts and records staged.
 * Each counter has an increment method and a getter, and no method here is synchronized.
 */
package COM.dradevo._178;

class LogSniffStats {
	/*
		Statistics 
	 */
	long recordsScanned;
	long beginsStaged;
	long abortsStaged;
	long commitsStaged;
	long recordsStaged;
	
	public void recordsScannedInc(){
		recordsScanned++;
	}
	
	public long getRecordsScanned(){
		return recordsScanned;
	}
	
	public void beginsStagedInc(){
		beginsStaged++;
	}
	
	public long getbeginsStaged(){
		return beginsStaged;
	}
	public void commitsStagedInc() {
		commitsStaged++;
	}
	
	public long getCommitsStagedInc() {
		return commitsStaged;
	}
	
	public void abortsStagedInc(){
		abortsStaged++;
	}
	public long getAbortsStagedInc() {
		return abortsStaged;
	}
	
	public void recordsStagedInc(){
		recordsStaged++;
	}
	public long getRecordsStaged() {
		return recordsStaged;
	}

}
