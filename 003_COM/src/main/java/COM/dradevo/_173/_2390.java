package COM.dradevo._173;

import COM.dradevo._73._324;

// decides whether a truncation may proceed and which scans it endangers
interface _2390 {
    boolean approve(_2283 currRepObs) throws _324;
    /**
     * Returning true makes ScanSafeTruncator.approve wait until this scan is released.
     */
    boolean atRisk(_2261 scan);
}
