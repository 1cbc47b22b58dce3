package org.omg.CosLifeCycle;

import org.omg.CORBA.UserException;

//	File:		org/omg/CosLifeCycle/InvalidCriteria.java

public final class InvalidCriteria extends UserException {
    public NVP[] invalid_criteria;

    public InvalidCriteria() {
        super(InvalidCriteriaHelper.id());
    }

    public InvalidCriteria(NVP[] invalid_criteria) {
        this();
        this.invalid_criteria = invalid_criteria;
    }
}
