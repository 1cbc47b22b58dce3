package COM.dradevo._173;

/**
 * Approves every entry and reports every range as at risk.
 */
class PermissiveRiskPolicy implements _2390 {
    public boolean approve(_2283 entry) {
        return true;
    }
    
    public boolean atRisk(_2261 range) {
        return true;
    }
}
