/*
 * Fixed catalogue of post templates. Each constant has a numeric template id, a text resource id,
 * a database version, a brand tag and an optional condition. The two static lookups scan values()
 * in declaration order and return the first match, or null when none matches. Each condition is a
 * single PostTemplateCondition created once when the enum initializes. That class has setters, so
 * changing a condition obtained from getCondition changes it for every later caller.
 */
package com.sysalio.connected.socialsettings.model;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.model.PostTemplateCondition.PostTemplateConditionOperatorEnum;

public enum PostTemplateEnum {

    /**
     * Post template 1.
     */
    POST_TEMPLATE_1(1, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_1, 1,
            CarBrand.ALL,
            null),

    /**
     * Post template 2.
     */
    POST_TEMPLATE_2(2, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_2, 1,
            CarBrand.BMW,
            new PostTemplateCondition(CdsVariableEnum.TempOut,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 4)),

    /**
     * Post template 3.
     */
    POST_TEMPLATE_3(3, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_3, 1,
            CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TempOut,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 15)),

    /**
     * Post template 4.
     */
    POST_TEMPLATE_4(4, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_4, 1,
            CarBrand.BMW,
            null),

    /**
     * Post template 5.
     */
    POST_TEMPLATE_5(5, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_5, 1,
            CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TempOut,
                    PostTemplateConditionOperatorEnum.GREATER_THAN, 20)),

    /**
     * Post template 6.
     */
    POST_TEMPLATE_6(6, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_6, 1,
            CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TempOut,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 15)),
    
    /**
     * Post template 15.
     */
    POST_TEMPLATE_15(15, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_15, 1, CarBrand.MINI,
            new PostTemplateCondition(CdsVariableEnum.TankRange,
                    PostTemplateConditionOperatorEnum.GREATER_THAN, 35)),
    
    /**
     * Post template 16.
     */
    POST_TEMPLATE_16(16, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_16, 1,
            CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TankRange,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 6)),
    
    /**
     * Post template 17.
     */
    POST_TEMPLATE_17(17, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_17, 1,
            CarBrand.BMW,
            new PostTemplateCondition(CdsVariableEnum.TankRange,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 6)),
    
    /**
     * Post template 18.
     */
    POST_TEMPLATE_18(18, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_18, 1,
            CarBrand.ALL,
            new PostTemplateCondition(CdsVariableEnum.TankRange,
                    PostTemplateConditionOperatorEnum.LESS_THAN, 6)),

    /**
     * Post template 20.
     */
    POST_TEMPLATE_20(20, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_20, 1,
            CarBrand.ALL,
            null),

    /**
     * Post template 21.
     */
    POST_TEMPLATE_21(21, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_21, 1,
            CarBrand.ALL,
            null),

    /**
     * Post template 22.
     */
    POST_TEMPLATE_22(22, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_22, 1,
            CarBrand.ALL,
            null),

    /**
     * Post template 23.
     */
    POST_TEMPLATE_23(23, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_23, 1,
            CarBrand.ALL,
            null),

    /**
     * Post template 24.
     */
    POST_TEMPLATE_24(24, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_24, 1,
            CarBrand.ALL,
            null),

    /**
     * Post template 25.
     */
    POST_TEMPLATE_25(25, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_25, 1,
            CarBrand.ALL,
            null),

    /**
     * Post template 36.
     */
    POST_TEMPLATE_36(36, R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_36, 1,
            CarBrand.ALL,
            null);

    /**
     * The ids are not contiguous (1 to 6, 15 to 18, 20 to 25, 36), so the ordinal cannot stand in
     * for the template id.
     */
    private final int mTemplateId;

    private final int mRIdentifier;

    /**
     * It is 1 for every constant listed.
     */
    private final int mDbVersion;
    
    private final CarBrand mCarBrand;
    
    /**
     * Null for templates without a condition. Templates 3 and 6 have equal-looking conditions, but
     * each holds its own instance.
     */
    private final PostTemplateCondition condition; 

    /**
     * Instantiates a new post template enum.
     * 
     * @param templateId the post template id
     * @param rIdent the r ident
     * @param dbVersion the database version
     * @param vehicleType the vehicle type
     * @param pCondition the condition for the template, may be null
     */
    PostTemplateEnum(int templateId, int rIdent, int dbVersion, CarBrand vehicleType, PostTemplateCondition pCondition) {
        mTemplateId = templateId;
        mRIdentifier = rIdent;
        mDbVersion = dbVersion;
        mCarBrand = vehicleType;        
        this.condition = pCondition;
    }

    public CarBrand getCarBrand() {
        return mCarBrand;
    }

    /**
     * Boxed on return, which lets getTemplateIdByRId compare with equals.
     */
    public Integer getRIdentifier() {
        return mRIdentifier;
    }
    
    public PostTemplateCondition getCondition() {
        return condition;
    }

    public int getDbVersion() {
        return mDbVersion;
    }

    public Integer getTemplateId() {
        return mTemplateId;
    }
    
    /**
     * Retrieve the R identifier for a post template.
     * 
     * @param templateId
     *            The unique id of the post template.
     * @return The template's resource key.
     */
    public static Integer getRIdByTemplateID(Integer templateId) {
        // Linear scan. getRIdByTemplateID(7) returns null because no constant has id 7.
        Integer result = null;
        for (PostTemplateEnum template : PostTemplateEnum.values()) {
            // Integer.equals(null) is false, so a null templateId matches nothing and the method
            // returns null.
            if (template.getTemplateId().equals(templateId)) {
                result = template.mRIdentifier;
                break;
            }
        }
        return result;
    }
    
    /**
     * Reverse of getRIdByTemplateID. It relies on each constant having a distinct resource id; if
     * two shared one, the earlier constant would win.
     */
    public static Integer getTemplateIdByRId(Integer textRId) {
        Integer templateId = null;
        for (PostTemplateEnum template : PostTemplateEnum.values()) {
            // A null textRId matches no constant, so null is returned.
            if (template.getRIdentifier().equals(textRId)) {
                templateId = template.mTemplateId;
                break;
            }
        }
        return templateId;
    }
}
