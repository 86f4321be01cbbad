/*
 * Comparison rule: a status variable, an operator (GREATER_THAN, LESS_THAN or EQUALS) and an
 * integer right operand. Both constructors fix the entity id at -1. The String constructor
 * resolves the operator by its constant name.
 */
package com.sysalio.connected.socialsettings.model;

import com.sysalio.connected.util.db.IdentifieableEntity;

import java.io.Serializable;

/**
 * Post template condition.
 * 
 * 
 */
public class PostTemplateCondition extends IdentifieableEntity<Long> implements Serializable {

    /**
     * The serial version.
     */
    private static final long serialVersionUID = -1407305809937985455L;

    /**
     * Post template conditions operators.
     * 
     * 
     */
    public static enum PostTemplateConditionOperatorEnum {
        
        /**
         * GREATER_THAN
         */
        GREATER_THAN, 
        
        /**
         * LESS_THAN
         */
        LESS_THAN, 
        
        /**
         * EQUALS
         */
        EQUALS
    }
    
    private CdsVariableEnum mCdsVariable;
    
    private PostTemplateConditionOperatorEnum mOperator;
    
    /**
     * An int, so only whole-number thresholds can be stored. For example, TempOut LESS_THAN 4.
     */
    private int mRightOperand;

    public PostTemplateCondition(CdsVariableEnum cdsVariable, String operator, int rightOperand) {
        super(-1l);
        mCdsVariable = cdsVariable;
        // valueOf needs the exact constant name. "LESS_THAN" resolves, "less_than" or an unknown
        // name throws IllegalArgumentException, and null throws NullPointerException.
        mOperator = PostTemplateConditionOperatorEnum.valueOf(operator);
        mRightOperand = rightOperand;
    }
    
    public PostTemplateCondition(CdsVariableEnum cdsVariable, PostTemplateConditionOperatorEnum operator, int rightOperand) {
        super(-1l);
        mCdsVariable = cdsVariable;
        mOperator = operator;
        mRightOperand = rightOperand;
    }

    public CdsVariableEnum getCdsVariable() {
        return mCdsVariable;
    }

    public void setCdsVariable(CdsVariableEnum pCdsVariable) {
        this.mCdsVariable = pCdsVariable;
    }

    public PostTemplateConditionOperatorEnum getOperator() {
        return mOperator;
    }

    public void setOperator(PostTemplateConditionOperatorEnum pOperator) {
        this.mOperator = pOperator;
    }

    public int getRightOperand() {
        return mRightOperand;
    }

    public void setRightOperand(int pRightOperand) {
        this.mRightOperand = pRightOperand;
    }
    
}
