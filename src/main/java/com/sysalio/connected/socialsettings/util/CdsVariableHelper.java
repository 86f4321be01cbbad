/*
 * Maps bracketed placeholders such as "[abc]" in post text to CdsVariableEnum constants, and
 * builds display objects for the variables allowed for the current car brand. Static methods
 * detect placeholders and swap them for "%s" slots while recording which variable fills each slot;
 * PostTemplateHelper then fills in the values. The CdsVariable list sits in a static field shared
 * by every helper and is built on first request from the brand and resources seen at that time.
 */
package com.sysalio.connected.socialsettings.util;

import android.content.Context;
import android.util.SparseArray;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.model.CdsVariable;
import com.sysalio.connected.socialsettings.model.CdsVariableEnum;
import com.sysalio.connected.socialsettings.model.CdsVariablePositionPair;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CdsVariableHelper {
    private static final Logger                       sLogger               = Logger
                                                                                    .getLogger("connected.socialsettings");

    private final Context                             mContext;

    /**
     * Matches a left bracket, a run of ASCII letters (possibly none) and a right bracket, so
     * "[ab1]" and "[a b]" are not placeholders.
     */
    private static final String                       CDS_VARIABLE_REG_EXPRESSION                = "\\[[a-zA-Z]*]";

    public static final char                          SHORTCUT_BRACKET_LEFT                      = '[';
    public static final char                          SHORTCUT_BRACKET_RIGHT                     = ']';

    public static final String                        SHORTCUT_REPLACEMENT                       = "%s";

    private static final Pattern                      CDS_VARIABLE_PATTERN                       = Pattern
                                                                                                         .compile(CDS_VARIABLE_REG_EXPRESSION);
    /**
     * Surrounds the placeholder pattern with ".*" so matches() accepts whole texts containing one
     * anywhere; DOTALL lets ".*" span line breaks.
     */
    private static final Pattern                      TEXT_CONTAINING_CDS_VARIABLE_PATTERN       = Pattern
                                                                                                         .compile(
                                                                                                                 ".*"
                                                                                                                         + CDS_VARIABLE_REG_EXPRESSION
                                                                                                                         + ".*",
                                                                                                                 Pattern.DOTALL);

    /**
     * Shared by every instance; once filled, this code never clears it, so a later brand or
     * context change does not rebuild it.
     */
    private static ArrayList<CdsVariable>             sCdsVariables         = new ArrayList<CdsVariable>();

    public CdsVariableHelper(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * According to the car brand, we set available Cds Variables
     */
    private void initCdsVariablesByVehicleType() {
        // Keeps constants whose brand is the current Connected.sBrand or ALL, in declaration
        // order, with the shortcut wrapped in brackets as it appears in post text.
        for (CdsVariableEnum cdsVariableEnum : CdsVariableEnum.values()) {
            if (cdsVariableEnum.getCarBrand() == Connected.sBrand
                    || cdsVariableEnum.getCarBrand() == CarBrand.ALL) {

                // Add cds variables to the placeholder_shortcuts
                final String variableShortcut = cdsVariableEnum.getVariableShortcut();
                Integer cdsId = cdsVariableEnum.getCdsId();

                // Retrieve the variable_name from resources
                String name = this.mContext.getResources().getString(
                        cdsVariableEnum.getRIdentifierVarName());

                final CdsVariable cdsVariable = new CdsVariable(cdsId, name, SHORTCUT_BRACKET_LEFT
                        + variableShortcut + SHORTCUT_BRACKET_RIGHT,
                        cdsVariableEnum.getRIdentifierVarDescription(),
                        cdsVariableEnum.getRIdentifierVarLimitation(),
                        cdsVariableEnum.getRIdentifierVarHeading());
                sCdsVariables.add(cdsVariable);
            }
        }
    }

    public ArrayList<CdsVariable> getCdsVariables() {

        // An empty list triggers the build, so if no constant fits the brand the scan repeats on
        // every call.
        if (sCdsVariables.isEmpty()) {
            // Add cds variables to the placeholder_shortcuts
            initCdsVariablesByVehicleType();
        }
        return sCdsVariables;
    }

    public CdsVariable getCdsVariableByShortCut(String shortcut) {
        CdsVariable cdsVariable = null;

        // see if the given shortcut is in the list of shortcuts
        for (CdsVariable shortcutFromList : this.getCdsVariables()) {
            // Compares against the bracketed form, so callers must pass "[abc]" rather than "abc";
            // null is returned when nothing matches.
            if (shortcutFromList.getShortCut().equals(shortcut)) {
                cdsVariable = shortcutFromList;
                break;
            }
        }
        return cdsVariable;
    }

    public CdsVariable getCdsVariableByEnum(CdsVariableEnum cdsVariableEnum) {
        CdsVariable cdsVariable = null;

        for (CdsVariable shortcutFromList : this.getCdsVariables()) {
            if (shortcutFromList.getName().equals(cdsVariableEnum.name())) {
                cdsVariable = shortcutFromList;
                break;
            }
        }
        return cdsVariable;
    }

    public static CdsVariableEnum getCdsVariableEnumByShortCut(String shortCut) {
        CdsVariableEnum result = null;

        if (isCdsVariableDefinitionIncluded(shortCut)) {
            // Drops the first and last characters on the assumption that the argument is one
            // bracketed token, so "[abc]" becomes "abc" before it is compared with each enum
            // shortcut.
            String extractedShortcut = shortCut.substring(1, shortCut.length() - 1);

            for (CdsVariableEnum cdsVariableEnum : CdsVariableEnum.values()) {
                if (cdsVariableEnum.getVariableShortcut().equals(extractedShortcut)) {
                    result = cdsVariableEnum;
                    break;
                }
            }
        }

        return result;
    }

    public static CdsVariableEnum findCdsVariableEnumInText(String text) {

        for (CdsVariableEnum cdsVariableEnum : CdsVariableEnum.values()) {
            // Plain substring test with no brackets; when one shortcut is contained in another,
            // the constant declared first is returned.
            if (text.contains(cdsVariableEnum.getVariableShortcut())) {
                return cdsVariableEnum;
            }
        }
        return null;
    }

    public static boolean isCdsVariableDefinitionIncluded(String text) {

        Matcher matcher = TEXT_CONTAINING_CDS_VARIABLE_PATTERN.matcher(text);

        // Requires some bracketed token and some known shortcut substring; the two need not be the
        // same piece of text.
        if (matcher.matches()) {
            CdsVariableEnum cdsVariableEnum = findCdsVariableEnumInText(text);
            if (cdsVariableEnum != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Finds and replaces Cds Variables inside the text of a {@link PostTemplate} and adds
     * corresponding {@link CdsVariableEnum} parameters to the {@link PostTemplate}.
     * 
     * @param postTmpl
     * @return PostTemplate
     */
    public static PostTemplate parseCdsVariablesFromText(PostTemplate postTmpl) {
        int counter = 0;
        SparseArray<CdsVariableEnum> parameters = new SparseArray<CdsVariableEnum>();

        String textToCheck = postTmpl.getText();
        String cdsTextReplacement = textToCheck;

        // Scans the unmodified text while editing a copy; each recognized token replaces the first
        // remaining copy of itself, which keeps left-to-right order even for repeats. Unknown
        // tokens stay as written. Example: "At [a] to [b]" becomes "At %s to %s" with parameters
        // {0: A, 1: B}.
        Matcher matcher = CDS_VARIABLE_PATTERN.matcher(textToCheck);
        while (matcher.find()) {
            String cdsShortcut = textToCheck.substring(matcher.start(), matcher.end());
            CdsVariableEnum cdsVariableEnum = getCdsVariableEnumByShortCut(cdsShortcut);
            if (cdsVariableEnum != null) {
                // Pattern.quote is needed because brackets are regex syntax; "%s" holds no "$" or
                // backslash, so it is inserted literally.
                cdsTextReplacement = cdsTextReplacement.replaceFirst(Pattern.quote(cdsShortcut),
                        SHORTCUT_REPLACEMENT);
                parameters.put(counter++, cdsVariableEnum);
            }
        }

        sLogger.d("parameters size: %s", parameters.size());
        sLogger.d("text: %s", textToCheck);

        // The same template object is changed and returned; keys run 0..n-1 with no gaps, which
        // the formatting loop in PostTemplateHelper relies on.
        postTmpl.setParameters(parameters);
        postTmpl.setText(cdsTextReplacement);
        return postTmpl;
    }

    public List<CdsVariablePositionPair> extractCdsVariablePositionsFromString(String text) {

        final List<CdsVariablePositionPair> result = Lists.newArrayList();

        final Matcher matcher = CDS_VARIABLE_PATTERN.matcher(text);
        while (matcher.find()) {
            result.add(new CdsVariablePositionPair(matcher.start(), matcher.end()));
        }

        return result;
    }

    public int getTextLengthWithVariableSubstitution(String text,
            List<CdsVariablePositionPair> extractedCdsVariablePositions) {
        int result = 0;

        if (text != null && extractedCdsVariablePositions != null) {
            int lastPosition = 0;

            for (CdsVariablePositionPair position : extractedCdsVariablePositions) {
                // Adds the characters since the previous token plus one for the token itself, then
                // skips past the token. Example: "ab[xy]cd" with pair (2,6) gives 2-0+1 = 3, then
                // 3+8-6 = 5, the length of "ab?cd". Pairs must be ascending and non-overlapping; a
                // null text or list yields 0.
                result = result + position.getStartIndex() - lastPosition + 1;
                lastPosition = position.getEndIndex();
            }

            result = result + text.length() - lastPosition;
        }

        return result;
    }

    public int getTextLengthWithVariableSubstitution(String text) {
        return getTextLengthWithVariableSubstitution(text,
                extractCdsVariablePositionsFromString(text));
    }

}
