/*
 * Turns a tree of executed result-set nodes into a matching tree of statistics objects, then wraps
 * that tree with the prepared statement's compile timings. getRunTimeStatistics converts the top
 * node, plus any subqueries attached at statement level, and builds a _463 from those results and
 * the statement's timings. Node conversion is recursive. The _501 overload routes to the _366 or
 * _405 overload, and each handled branch copies counters and timings from its node and recurses
 * into the node's children. An unrecognised type yields null at any level. registerFormatClasses
 * separately pairs every statistics class built here with a numeric id through _904.register.
 */
package COM.dradevo._30;

import COM.telvarel.types.RunTimeStatistics;
import COM.dradevo._10._904;
import COM.dradevo._111._1171;
import COM.dradevo._111._900;
import COM.dradevo._23._350;
import COM.dradevo._23._501;
import COM.dradevo._49._1096;
import COM.dradevo._49._366;
import COM.dradevo._49._405;
import COM.dradevo._49._432;
import COM.dradevo._5._1030;
import COM.dradevo._5._1033;
import COM.dradevo._5._1080;
import COM.dradevo._5._1210;
import COM.dradevo._5._14;
import COM.dradevo._5._2159;
import COM.dradevo._5._2229;
import COM.dradevo._5._2410;
import COM.dradevo._5._246;
import COM.dradevo._5._311;
import COM.dradevo._5._433;
import COM.dradevo._5._486;
import COM.dradevo._5._685;
import COM.dradevo._5._772;
import COM.dradevo._5._781;
import COM.dradevo._5._782;
import COM.dradevo._5._815;
import COM.dradevo._5._820;
import COM.dradevo._5._877;
import COM.dradevo._5._963;
import COM.dradevo._73._324;
import COM.dradevo._8._1070;
import COM.dradevo._8._1071;
import COM.dradevo._8._17;
import COM.dradevo._8._2231;
import COM.dradevo._8._2234;
import COM.dradevo._8._2341;
import COM.dradevo._8._342;
import COM.dradevo._8._344;
import COM.dradevo._8._436;
import COM.dradevo._8._463;
import COM.dradevo._8._514;
import COM.dradevo._8._549;
import COM.dradevo._8._581;
import COM.dradevo._8._603;
import COM.dradevo._8._619;
import COM.dradevo._8._694;
import COM.dradevo._8._785;
import COM.dradevo._8._786;
import COM.dradevo._8._787;
import COM.dradevo._8._788;
import COM.dradevo._8._805;
import COM.dradevo._8._871;
import COM.dradevo._8._953;

import java.util.Properties;

/**
 * Holds no fields, so each result depends only on the arguments passed in, and boot or stop never
 * change later behaviour.
 */
public class _94 implements _432, _900
{
    /**
     * Reports support for any property set, including null, because the argument is never read.
     */
    public boolean canSupport(Properties properties)
    {
        return true;
    }

    /**
     * Needs no startup work: neither create nor properties is read, and the declared _1171 is
     * never thrown from this body.
     */
    public void boot(boolean create, Properties properties)
            throws _1171
    {
    }

    /**
     * Nothing to release, since the class keeps no state between calls.
     */
    public void stop()
    {
    }

    /**
     * Collects statistics for a whole statement: the top node's tree, the statement-level
     * subqueries, compile-phase data from the activation's prepared statement, and execution data
     * from the top result set.
     */
    public RunTimeStatistics getRunTimeStatistics(_1096 activation, _501 topResultSet,
                                                  _405[] subqueryTrackingArray)
            throws _324
    {
        _1070 topResultSetStatistics;
        _350 ps = activation.getPreparedStatement();

        // A top node that is a _405 goes straight to the _405 overload. Anything else goes through
        // the _501 overload, which tests for _366 before _405 and returns null otherwise, so
        // topResultSetStatistics may be null.
        if (topResultSet instanceof _405)
            topResultSetStatistics = getResultSetStatistics((_405)topResultSet);
        else
            topResultSetStatistics = getResultSetStatistics(topResultSet);

        // A null tracking array is treated as empty: the statistics array gets length zero and the
        // loop below never runs.
        int stoppedAt;
        if (subqueryTrackingArray == null) {
            stoppedAt = 0;
        } else {
            stoppedAt = subqueryTrackingArray.length;
        }
        _1070[] subqueryTrackingArrayStatistics = new _1070[stoppedAt];
        boolean subqueryPresent = false;
        // Only slots that are non-null and attached at -1 are converted, and the rest stay null.
        // For example, entries [A at -1, null, B at 4] give [stats of A, null, null] with
        // subqueryPresent true. B is reported instead by the _311 node whose resultSetNumber is 4.
        for (int index1 = 0; index1 < stoppedAt; index1++) {
            if ((subqueryTrackingArray[index1] != null) &&
                    (subqueryTrackingArray[index1].getPointOfAttachment() == -1)) {
                subqueryTrackingArrayStatistics[index1] = getResultSetStatistics(subqueryTrackingArray[index1]);
                subqueryPresent = true;
            }
        }

        // When no slot was filled, null is passed on rather than an array of nulls, so a single
        // null check tells a consumer that there were no statement-level subqueries.
        if (!subqueryPresent) {
            subqueryTrackingArrayStatistics = null;
        }

        // Compile times and compile timestamps come from ps, while execute time and execution
        // timestamps come from topResultSet. Both must therefore be non-null here, or the calls
        // throw NullPointerException.
        return new _463(ps.getSPSName(),
                activation.getCursorName(),
                ps.getSource(),
                ps.getCompileTimeInMillis(),
                ps.getParseTimeInMillis(),
                ps.getBindTimeInMillis(),
                ps.getOptimizeTimeInMillis(),
                ps.getGenerateTimeInMillis(),
                topResultSet.getExecuteTime(),
                ps.getBeginCompileTimestamp(),
                ps.getEndCompileTimestamp(),
                topResultSet.getBeginExecutionTimestamp(),
                topResultSet.getEndExecutionTimestamp(),
                subqueryTrackingArrayStatistics,
                topResultSetStatistics);
    }

    /**
     * Entry point for a node whose static type is only _501. The _366 test runs first, so an
     * object that is both kinds is treated as _366. Any other type, and null itself, returns null.
     */
    public _1070 getResultSetStatistics(_501 resultSet)
    {
        if (resultSet instanceof _366)
            return getResultSetStatistics((_366)resultSet);
        else if (resultSet instanceof _405)
            return getResultSetStatistics((_405)resultSet);
        else
            return null;
    }

    /**
     * Covers three node types. Each contributes a row count, a deferred flag, the length of
     * constants.irgs, a lock-mode test and the converted savedSource. Any other _366 leaves rs2
     * null, and null is returned.
     */
    public _1070 getResultSetStatistics(_366 resultSet)
    {
        _787 rs2 = null;

        // The _963 branch is the only one that also passes two bulk-insert flags,
        // userSpecifiedBulkInsert and bulkInsertPerformed.
        if (resultSet instanceof _963) {
            _963 iNRS = (_963)resultSet;

            rs2 = new _786(
                    iNRS.rowCount,
                    iNRS.constants.deferred,
                    iNRS.constants.irgs.length,
                    iNRS.userSpecifiedBulkInsert,
                    iNRS.bulkInsertPerformed,
                    iNRS.constants.lockMode == 7,    // table lock
                    getResultSetStatistics(iNRS.savedSource));
            // The source is converted before its reference is cleared. A second call on the same
            // node therefore passes null for the child, and the child statistics come back null.
            iNRS.savedSource = null;
        } else if (resultSet instanceof _782) {
            _782 dRS = (_782)resultSet;

            rs2 = new _785(
                    dRS.rowCount,
                    dRS.constants.deferred,
                    dRS.constants.irgs.length,
                    dRS.constants.lockMode == 7,    // table lock
                    getResultSetStatistics(dRS.savedSource));
            // Same ordering as above: savedSource is read into the statistics before being set to
            // null.
            dRS.savedSource = null;
        } else if (resultSet instanceof _1033) {
            _1033 uNRS = (_1033)resultSet;

            rs2 = new _788(
                    uNRS.rowCount,
                    uNRS.constants.deferred,
                    uNRS.constants.irgs.length,
                    uNRS.constants.lockMode == 7,    // table lock
                    getResultSetStatistics(uNRS.savedSource));
            // Same ordering as above: savedSource is read into the statistics before being set to
            // null.
            uNRS.savedSource = null;
        }

        return rs2;
    }

    /**
     * Handles the _405 node types one by one, ordered by instanceof test. A subtype that matches
     * an earlier test is reported as that earlier type. All branches share the counters numOpens
     * through resultSetNumber, and unmatched types return null.
     */
    public _1070 getResultSetStatistics(_405 resultSet)
    {

        if (resultSet instanceof _311) {
            _311 ers = (_311)resultSet;

            // A null tracking array on the node counts as empty, giving a zero-length result
            // array.
            int stoppedAt;
            if (ers.subqueryTrackingArray == null) {
                stoppedAt = 0;
            } else {
                stoppedAt = ers.subqueryTrackingArray.length;
            }
            _1070[] subqueryTrackingArray = new _1070[stoppedAt];
            boolean subqueryPresent = false;
            // A subquery is kept only when its point of attachment equals this node's
            // resultSetNumber. For example, with resultSetNumber 4 and entries attached at [4, -1,
            // 4], slots 0 and 2 are converted and slot 1 stays null. Statement-level entries at -1
            // are left to getRunTimeStatistics.
            for (int index1 = 0; index1 < stoppedAt; index1++) {
                if ((ers.subqueryTrackingArray[index1] != null) &&
                        (ers.subqueryTrackingArray[index1].getPointOfAttachment() == ers.resultSetNumber)) {
                    subqueryTrackingArray[index1] = getResultSetStatistics(ers.subqueryTrackingArray[index1]);
                    subqueryPresent = true;
                }
            }

            // As at statement level, an array with no converted slot becomes null instead of an
            // array of nulls.
            if (!subqueryPresent) {
                subqueryTrackingArray = null;
            }

            // Besides the shared counters, this node reports restrictionTime and projectionTime,
            // its filtered subqueries, and its source converted recursively.
            return new _1071(
                    ers.numOpens,
                    ers.rowsSeen,
                    ers.rowsFiltered,
                    ers.constructorTime,
                    ers.openTime,
                    ers.nextTime,
                    ers.closeTime,
                    ers.resultSetNumber,
                    ers.restrictionTime,
                    ers.projectionTime,
                    subqueryTrackingArray,
                    ers.optimizerEstimatedRowCount,
                    ers.optimizerEstimatedCost,
                    getResultSetStatistics(ers.source));
        } else if (resultSet instanceof _815) {
            _815 drs = (_815)resultSet;

            // Adds rowsInput, rowsReturned and the distinct and isInSortedOrder flags, then
            // recurses into source.
            return new _619(
                    drs.numOpens,
                    drs.rowsSeen,
                    drs.rowsFiltered,
                    drs.constructorTime,
                    drs.openTime,
                    drs.nextTime,
                    drs.closeTime,
                    drs.resultSetNumber,
                    drs.rowsInput,
                    drs.rowsReturned,
                    drs.distinct,
                    drs.isInSortedOrder,
                    drs.optimizerEstimatedRowCount,
                    drs.optimizerEstimatedCost,
                    getResultSetStatistics(drs.source));
        } else if (resultSet instanceof _2159) {
            _2159 gbrs = (_2159)resultSet;

            // Reports rowsInput with one recursive child, and has no sorted-order flag.
            return new _2234(
                    gbrs.numOpens,
                    gbrs.rowsSeen,
                    gbrs.rowsFiltered,
                    gbrs.constructorTime,
                    gbrs.openTime,
                    gbrs.nextTime,
                    gbrs.closeTime,
                    gbrs.resultSetNumber,
                    gbrs.rowsInput,
                    gbrs.optimizerEstimatedRowCount,
                    gbrs.optimizerEstimatedCost,
                    getResultSetStatistics(gbrs.source));
        } else if (resultSet instanceof _2229) {
            _2229 iobrs = (_2229)resultSet;

            // Also records minOptimization next to rowsInput, with one recursive child.
            return new _2341(
                    iobrs.numOpens,
                    iobrs.rowsSeen,
                    iobrs.rowsFiltered,
                    iobrs.constructorTime,
                    iobrs.openTime,
                    iobrs.nextTime,
                    iobrs.closeTime,
                    iobrs.resultSetNumber,
                    iobrs.minOptimization,
                    iobrs.rowsInput,
                    iobrs.optimizerEstimatedRowCount,
                    iobrs.optimizerEstimatedCost,
                    getResultSetStatistics(iobrs.source));
        } else if (resultSet instanceof _2410) {
            _2410 sobrs = (_2410)resultSet;

            // Carries hasDistinctAggregate and isInSortedOrder in addition to rowsInput, with one
            // recursive child.
            return new _2231(
                    sobrs.numOpens,
                    sobrs.rowsSeen,
                    sobrs.rowsFiltered,
                    sobrs.constructorTime,
                    sobrs.openTime,
                    sobrs.nextTime,
                    sobrs.closeTime,
                    sobrs.resultSetNumber,
                    sobrs.rowsInput,
                    sobrs.hasDistinctAggregate,
                    sobrs.isInSortedOrder,
                    sobrs.optimizerEstimatedRowCount,
                    sobrs.optimizerEstimatedCost,
                    getResultSetStatistics(sobrs.source));
        } else if (resultSet instanceof _246) {
            _246 sis = (_246)resultSet;

            String tableLockMode = null;
            String stopPositionString;
            String startPositionString;
            String lockMode = null;

            // Only isolation levels 2 and 3 get a label. Any other value leaves tableLockMode null
            // in the statistics.
            switch (sis.isolationLevel) {
                case 2:
                    tableLockMode = "read committed";
                    break;
                case 3:
                    tableLockMode = "serializable";
                    break;
            }

            // Only lock modes 6 and 7 get a name, combining the prefix with "row" or "table". Any
            // other value leaves lockMode null here, whereas the _14 branch below still reports
            // the bare prefix.
            String lockPrefix = sis.forUpdate ? "exclusive " : "share ";
            switch (sis.lockMode) {
                case 6:
                    lockMode = lockPrefix + "row";
                    break;
                case 7:
                    lockMode = lockPrefix + "table";
                    break;
            }

            if (sis.indexName == null) {    // table scan
                startPositionString = null;
                stopPositionString = null;
            } else {                                    // index scan
                // A position string already held by the node is used as is, and the print method
                // runs only when that field is null. Both positions stay null when indexName is
                // null.
                startPositionString = sis.startPositionString;
                if (startPositionString == null) {
                    startPositionString = sis.printStartPosition();
                }
                stopPositionString = sis.stopPositionString;
                if (stopPositionString == null) {
                    stopPositionString = sis.printStopPosition();
                }
            }

            // A leaf: no child result set is converted. Qualifiers are printed with the
            // no-argument printQualifiers, and rowsPerRead and coarserLock are passed along.
            return new _953(
                    sis.numOpens,
                    sis.rowsSeen,
                    sis.rowsFiltered,
                    sis.constructorTime,
                    sis.openTime,
                    sis.nextTime,
                    sis.closeTime,
                    sis.resultSetNumber,
                    sis.tableName,
                    sis.indexName,
                    sis.isConstraint,
                    sis.printQualifiers(),
                    sis.getScanProperties(), // info on scans of the table
                    startPositionString,
                    stopPositionString,
                    tableLockMode,
                    lockMode,
                    sis.rowsPerRead,
                    sis.coarserLock,
                    sis.optimizerEstimatedRowCount,
                    sis.optimizerEstimatedCost);
        } else if (resultSet instanceof _433) {
            _433 js = (_433)resultSet;

            // Two children are converted, left then right. This node adds rowsSeenLeft,
            // rowsSeenRight, rowsReturned, restrictionTime and, as the last argument,
            // emptyRightRowsReturned.
            return new _342(
                    js.numOpens,
                    js.rowsSeen,
                    js.rowsFiltered,
                    js.constructorTime,
                    js.openTime,
                    js.nextTime,
                    js.closeTime,
                    js.resultSetNumber,
                    js.rowsSeenLeft,
                    js.rowsSeenRight,
                    js.rowsReturned,
                    js.restrictionTime,
                    js.optimizerEstimatedRowCount,
                    js.optimizerEstimatedCost,
                    getResultSetStatistics(js.leftResultSet),
                    getResultSetStatistics(js.rightResultSet),
                    js.emptyRightRowsReturned);
        } else if (resultSet instanceof _1210) {
            _1210 its = (_1210)resultSet;

            // Same left and right recursion as the branch above, but this node passes
            // oneRowRightSide before the estimates and has no emptyRightRowsReturned.
            return new _694(
                    its.numOpens,
                    its.rowsSeen,
                    its.rowsFiltered,
                    its.constructorTime,
                    its.openTime,
                    its.nextTime,
                    its.closeTime,
                    its.resultSetNumber,
                    its.rowsSeenLeft,
                    its.rowsSeenRight,
                    its.rowsReturned,
                    its.restrictionTime,
                    its.oneRowRightSide,
                    its.optimizerEstimatedRowCount,
                    its.optimizerEstimatedCost,
                    getResultSetStatistics(its.leftResultSet),
                    getResultSetStatistics(its.rightResultSet));
        } else if (resultSet instanceof _685) {
            _685 nls = (_685)resultSet;

            // Records indexName and accessedHeapCols with one recursive child, source.
            return new _805(
                    nls.numOpens,
                    nls.rowsSeen,
                    nls.rowsFiltered,
                    nls.constructorTime,
                    nls.openTime,
                    nls.nextTime,
                    nls.closeTime,
                    nls.resultSetNumber,
                    nls.indexName,
                    nls.accessedHeapCols,
                    nls.optimizerEstimatedRowCount,
                    nls.optimizerEstimatedCost,
                    getResultSetStatistics(nls.source));
        } else if (resultSet instanceof _820) {
            _820 ss = (_820)resultSet;

            // A leaf that reports rowsReturned and the optimizer estimates and recurses into
            // nothing.
            return new _344(
                    ss.numOpens,
                    ss.rowsSeen,
                    ss.rowsFiltered,
                    ss.constructorTime,
                    ss.openTime,
                    ss.nextTime,
                    ss.closeTime,
                    ss.resultSetNumber,
                    ss.rowsReturned,
                    ss.optimizerEstimatedRowCount,
                    ss.optimizerEstimatedCost);
        } else if (resultSet instanceof _781) {
            _781 us = (_781)resultSet;

            // Has two children, source1 and source2, converted in that order, plus left and right
            // row counts.
            return new _549(
                    us.numOpens,
                    us.rowsSeen,
                    us.rowsFiltered,
                    us.constructorTime,
                    us.openTime,
                    us.nextTime,
                    us.closeTime,
                    us.resultSetNumber,
                    us.rowsSeenLeft,
                    us.rowsSeenRight,
                    us.rowsReturned,
                    us.optimizerEstimatedRowCount,
                    us.optimizerEstimatedCost,
                    getResultSetStatistics(us.source1),
                    getResultSetStatistics(us.source2));
        } else if (resultSet instanceof _1080) {
            _1080 efrs = (_1080)resultSet;

            // Copies the node's own subqueryNumber and pointOfAttachment fields into the
            // statistics, then recurses into source.
            return new _871(
                    efrs.numOpens,
                    efrs.rowsSeen,
                    efrs.rowsFiltered,
                    efrs.constructorTime,
                    efrs.openTime,
                    efrs.nextTime,
                    efrs.closeTime,
                    efrs.resultSetNumber,
                    efrs.subqueryNumber,
                    efrs.pointOfAttachment,
                    efrs.optimizerEstimatedRowCount,
                    efrs.optimizerEstimatedCost,
                    getResultSetStatistics(efrs.source));
        } else if (resultSet instanceof _877) {
            _877 oobs = (_877)resultSet;

            // Same shape as the previous branch: the subqueryNumber and pointOfAttachment fields
            // plus one recursive child.
            return new _436(
                    oobs.numOpens,
                    oobs.rowsSeen,
                    oobs.rowsFiltered,
                    oobs.constructorTime,
                    oobs.openTime,
                    oobs.nextTime,
                    oobs.closeTime,
                    oobs.resultSetNumber,
                    oobs.subqueryNumber,
                    oobs.pointOfAttachment,
                    oobs.optimizerEstimatedRowCount,
                    oobs.optimizerEstimatedCost,
                    getResultSetStatistics(oobs.source));
        } else if (resultSet instanceof _1030) {
            _1030 rs = (_1030)resultSet;

            // Only the shared counters, the two optimizer estimates and one recursive child.
            return new _603(
                    rs.numOpens,
                    rs.rowsSeen,
                    rs.rowsFiltered,
                    rs.constructorTime,
                    rs.openTime,
                    rs.nextTime,
                    rs.closeTime,
                    rs.resultSetNumber,
                    rs.optimizerEstimatedRowCount,
                    rs.optimizerEstimatedCost,
                    getResultSetStatistics(rs.source));
        } else if (resultSet instanceof _486) {
            _486 nis = (_486)resultSet;

            // The smallest branch: the eight shared counters only, with no optimizer estimates and
            // no child.
            return new _581(
                    nis.numOpens,
                    nis.rowsSeen,
                    nis.rowsFiltered,
                    nis.constructorTime,
                    nis.openTime,
                    nis.nextTime,
                    nis.closeTime,
                    nis.resultSetNumber);
        } else if (resultSet instanceof _14) {
            _14 hfs = (_14)resultSet;

            String tableLockMode = null;
            String stopPositionString;
            String startPositionString;

            // Same mapping as in the _246 branch: 2 and 3 are labelled, and other levels give a
            // null tableLockMode.
            switch (hfs.isolationLevel) {
                case 2:
                    tableLockMode = "read committed";
                    break;
                case 3:
                    tableLockMode = "serializable";
                    break;
            }

            // without a matching lock mode the prefix alone is reported
            String lockMode = hfs.forUpdate ? "exclusive " : "share ";
            switch (hfs.lockMode) {
                case 6:
                    lockMode = lockMode + "row";
                    break;
                case 7:
                    lockMode = lockMode + "table";
                    break;
            }

            if (hfs.indexName == null) {    // table scan
                startPositionString = null;
                stopPositionString = null;
            } else {                                    // index scan
                // As in the _246 branch, a stored position string takes precedence over printing
                // it, and a table scan reports no positions.
                startPositionString = hfs.startPositionString;
                if (startPositionString == null) {
                    startPositionString = hfs.printStartPosition();
                }
                stopPositionString = hfs.stopPositionString;
                if (stopPositionString == null) {
                    stopPositionString = hfs.printStopPosition();
                }
            }

            // Qualifiers are printed twice, once from scanQualifiers and once from nextQualifiers,
            // next to hashtableSize and hashKeyColumn. Like the other scan branch, this node has
            // no child.
            return new _514(
                    hfs.numOpens,
                    hfs.rowsSeen,
                    hfs.rowsFiltered,
                    hfs.constructorTime,
                    hfs.openTime,
                    hfs.nextTime,
                    hfs.closeTime,
                    hfs.resultSetNumber,
                    hfs.tableName,
                    hfs.indexName,
                    hfs.isConstraint,
                    hfs.hashtableSize,
                    hfs.hashKeyColumn,
                    hfs.printQualifiers(hfs.scanQualifiers),
                    hfs.printQualifiers(hfs.nextQualifiers),
                    hfs.getScanProperties(), // info on scans of the table
                    startPositionString,
                    stopPositionString,
                    tableLockMode,
                    lockMode,
                    hfs.optimizerEstimatedRowCount,
                    hfs.optimizerEstimatedCost);
        } else if (resultSet instanceof _772) {
            _772 rrs = (_772)resultSet;

            // A leaf that reports javaClassName together with the shared counters and estimates.
            return new _17(
                    rrs.numOpens,
                    rrs.rowsSeen,
                    rrs.rowsFiltered,
                    rrs.constructorTime,
                    rrs.openTime,
                    rrs.nextTime,
                    rrs.closeTime,
                    rrs.resultSetNumber,
                    rrs.javaClassName,
                    rrs.optimizerEstimatedRowCount,
                    rrs.optimizerEstimatedCost);
        } else {
            // An unrecognised node type yields null, and a parent branch then stores that null as
            // its child statistics.
            return null;
        }
    }

    /**
     * Static and independent of any instance. Each call registers 21 class-name and id pairs, one
     * for every statistics class this file constructs, through _904.register.
     */
    public static void registerFormatClasses()
    {
        _904.register("COM.dradevo._8._463", 16557);
        _904.register("COM.dradevo._8._1071", 16561);
        _904.register("COM.dradevo._8._2234", 16668);
        _904.register("COM.dradevo._8._2341", 16667);
        _904.register("COM.dradevo._8._2231", 16669);
        _904.register("COM.dradevo._8._619", 16562);
        _904.register("COM.dradevo._8._953", 16563);
        _904.register("COM.dradevo._8._694", 16564);
        _904.register("COM.dradevo._8._805", 16565);
        _904.register("COM.dradevo._8._871", 16566);
        _904.register("COM.dradevo._8._436", 16567);
        _904.register("COM.dradevo._8._581", 16568);
        _904.register("COM.dradevo._8._342", 16571);
        _904.register("COM.dradevo._8._344", 16569);
        _904.register("COM.dradevo._8._549", 16570);
        _904.register("COM.dradevo._8._603", 16572);
        _904.register("COM.dradevo._8._786", 16573);
        _904.register("COM.dradevo._8._785", 16574);
        _904.register("COM.dradevo._8._788", 16575);
        _904.register("COM.dradevo._8._514", 16587);
        _904.register("COM.dradevo._8._17", 16598);
    }
}
