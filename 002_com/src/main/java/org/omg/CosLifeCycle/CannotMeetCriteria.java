package org.omg.CosLifeCycle;

import org.omg.CORBA.UserException;

//	File:		org/omg/CosLifeCycle/CannotMeetCriteria.java

public final class CannotMeetCriteria extends UserException {
    public NVP[] unmet_criteria;

    public CannotMeetCriteria() {
        super(CannotMeetCriteriaHelper.id());
    }

    public CannotMeetCriteria(NVP[] unmet_criteria) {
        this();
        this.unmet_criteria = unmet_criteria;
    }
}
