/*
 * Turns stored post templates into ready-to-post strings. getFilteredPostTemplateList loads
 * templates in DAO order and drops those whose numeric condition on a live vehicle value fails. It
 * then localizes each text and has CdsVariableHelper turn placeholders into "%s" slots, which are
 * filled with current values from CdsManager. A template is left out when any of its values is
 * blank or formatting fails; debug builds append one diagnostic line per variable.
 */
package com.sysalio.connected.socialsettings.util;

import android.content.Context;
import android.util.SparseArray;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.business.CdsManager;
import com.sysalio.connected.socialsettings.db.PostTemplateDao;
import com.sysalio.connected.socialsettings.model.CdsVariableEnum;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.model.PostTemplateCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IllegalFormatException;
import java.util.List;

public class PostTemplateHelper {

    private static final Logger     sLogger     = Logger.getLogger("connected.socialsettings");
    private final PostTemplateDao   mPostTemplateDao;

    /**
     * The car context. <b>Must use to get the localized string.</b>
     */
    private final CarContext        mCarContext;
    private final CdsManager        mCdsManager;

    public PostTemplateHelper(CarContext carContext, PostTemplateDao postTemplateDao) {
        this.mPostTemplateDao = postTemplateDao;
        this.mCarContext = carContext;
        this.mCdsManager = CdsManager.INSTANCE;
    }

    /**
     * Gets filter List of post templates
     * 
     * @return The filter List of post templates
     */
    public List<String> getFilteredPostTemplateList() {

        // Get post ordered list
        List<PostTemplate> templatesList = mPostTemplateDao
                .getAllOrdered(this.mCarContext.getAndroidContext());
        ArrayList<PostTemplate> tempPostTemplates = new ArrayList<PostTemplate>();
        List<String> postTemplates = new ArrayList<String>();

        sLogger.d("Original Templates List size: " + templatesList.size());

        // Filter-out the ones for which the condition has failed
        for (PostTemplate postTemplate : templatesList) {
            // A template without a condition is kept; a condition also fails when the value is
            // unavailable or not numeric.
            if (postTemplate.getCondition() == null || this.checkCondition(postTemplate.getCondition())) {
                tempPostTemplates.add(postTemplate);
            }
        }
        sLogger.d("Filtered Templates List size: " + tempPostTemplates.size());

        // localize templates which are using placeholder text
        for (PostTemplate postTemplate : tempPostTemplates) {
            // Overwrites the loaded template's text, so later steps, and any holder of the object,
            // see the localized string instead of the stored one.
            postTemplate.setText(this.localizePost(postTemplate));
            String initializedPostTemplateText = this.getInitializedPostTemplateText(postTemplate);
            if (initializedPostTemplateText != null) {
                postTemplates.add(initializedPostTemplateText);
            }
        }

        // Debug lines follow the real templates, one per enum constant, whatever the brand.
        if (Connected.isDebug()) {
            postTemplates.addAll(this.createCdsVarTestPost());
        }
        return postTemplates;
    }

    public String localizePost(PostTemplate post) {
        String result = null;
        // A resource id of null or 0 means the text is stored literally; otherwise the string
        // resource is used, and null is returned when there is no context.
        if ((post.getTextRid() == null) || (post.getTextRid() == 0)) {
            result = post.getText();
        } else if (this.mCarContext != null) {
            result = this.mCarContext.getAndroidContext().getResources()
                    .getString(post.getTextRid());
        }
        return result;
    }

    /**
     * Static form of the method above that takes a brand context directly and is usable without a
     * helper instance; the same null and zero rules apply.
     */
    public static String localizePost(PostTemplate post, Context brandContext) {
        String result = null;
        if ((post.getTextRid() == null) || (post.getTextRid() == 0)) {
            result = post.getText();
        } else if (brandContext != null) {
            result = brandContext.getResources().getString(post.getTextRid());
        }
        return result;
    }

    private Collection<String> createCdsVarTestPost() {
        Collection<String> testPostTemplates = new ArrayList<String>();
        for (CdsVariableEnum cdsVariableEnum : CdsVariableEnum.values()) {
            // Each line reads like "CdsVar 3 <abc>:42; " using the constant's ordinal and bare
            // shortcut, or a fixed note when the value is null or blank.
            StringBuilder sb = new StringBuilder("CdsVar ");
            sb.append(cdsVariableEnum.ordinal());
            sb.append(" <");
            sb.append(cdsVariableEnum.getVariableShortcut());
            sb.append(">:");
            String val = this.mCdsManager.getVariableStringValue(cdsVariableEnum);
            if (val != null && !val.isEmpty() && !val.trim().isEmpty()) {
                sb.append(val);
                sb.append("; ");
            } else {
                sb.append("value not set or empty; ");
            }
            testPostTemplates.add(sb.toString());
        }
        return testPostTemplates;
    }

    /**
     * 
     * @param condition
     * @return <code>true</code> if the condition is passed; <code>false</code> otherwise
     */
    private boolean checkCondition(PostTemplateCondition condition) {
        boolean result = false;
        Object cdsVariableValue = null;

        CdsVariableEnum cdsVariableEnum = condition.getCdsVariable();

        cdsVariableValue = this.mCdsManager.getCdsVariablePlainValue(cdsVariableEnum);
        if (cdsVariableValue != null) {
            Integer leftOperand = null;
            // Only int and double variables can be compared, and the raw value must be a boxed
            // Integer or Double to match. Doubles are truncated toward zero, so 12.9 compares as
            // 12 and -0.7 as 0; other types leave the result false.
            if (cdsVariableEnum.getValueType().equals(int.class)) {
                leftOperand = (Integer) cdsVariableValue;
            } else if (cdsVariableEnum.getValueType().equals(double.class)) {
                leftOperand = ((Double) cdsVariableValue).intValue();
            }

            if (leftOperand != null) {
                result = isConditionPass(condition.getOperator(),
                        leftOperand.intValue(),
                        condition.getRightOperand());
            }
        }

        return result;
    }

    /**
     * 
     * @param operator
     * @param leftOperand
     * @param rightOperand
     * @return <code>true</code> if the condition is passed; <code>false</code> otherwise
     */
    private boolean isConditionPass(PostTemplateCondition.PostTemplateConditionOperatorEnum operator,
            int leftOperand, int rightOperand) {
        boolean result = false;
        // Integer comparison with the template's right operand; an operator not handled here logs
        // a warning and fails the condition.
        switch (operator) {
            case LESS_THAN:
                if (leftOperand < rightOperand) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            case GREATER_THAN:
                if (leftOperand > rightOperand) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            case EQUALS:
                if (leftOperand == rightOperand) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            default:
                sLogger.w("No operand definition found for value %s", operator.name());
                break;
        }
        return result;
    }

    private String getInitializedPostTemplateText(final PostTemplate postTemplate) {
        // Captured before parsing, so a template without placeholders is returned as-is and never
        // passes through String.format.
        String result = postTemplate.getText();

        // Parse Template into Post template format
        final PostTemplate completePostTemplate = CdsVariableHelper
                .parseCdsVariablesFromText(postTemplate);

        SparseArray<CdsVariableEnum> parameters = completePostTemplate.getParameters();
        if (parameters != null && parameters.size() > 0) {
            String[] cdsValues = new String[parameters.size()];

            for (int counter = 0; counter < parameters.size(); counter++) {

                // Get the current cds variable
                CdsVariableEnum cdsVariable = parameters.get(counter);
                // Get the value for this parameter
                String val = this.mCdsManager.getVariableStringValue(cdsVariable);
                // Check if there is data for this parameter / CDS variable
                if (val != null && !val.isEmpty() && !val.trim().isEmpty()) {
                    // Values are trimmed; one null or whitespace-only value stops the loop and
                    // discards the whole template.
                    cdsValues[counter] = val.trim();
                } else {
                    // If a parameter is empty by some reason, we omit the template
                    result = null;
                    break;
                }
            }

            if (result != null) {
                // Reset so that a formatting failure leaves null; String.format throws
                // IllegalFormatException for a stray "%" sequence in the text, such as a lone "%"
                // at the very end.
                result = null;
                try {
                    result = String.format(completePostTemplate.getText(), (Object[]) cdsValues);
                } catch (IllegalFormatException e) {
                    // Ignore exception and return null
                }
            }
        }

        return result;

    }

}
