/*
 * Parcelable model of one post template: template id, text resource id, text, sort order and an
 * optional condition, plus a parameter map and an initialized text. The parameter map and the
 * initialized text are set only through their setters and are not parceled.
 */
package com.sysalio.connected.socialsettings.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class PostTemplate extends BaseSocialSettingsModel implements Parcelable {

    /**
     * The serial version.
     */
    private static final long serialVersionUID = -532544908721535121L;
    
    private Integer mTemplateId;

    private Integer mTextRid;

    private String mText;

    private PostTemplateCondition mCondition;
    
    /**
     * Variables keyed by int. It stays null until setParameters is called, because no constructor
     * sets it.
     */
    private SparseArray<CdsVariableEnum> mParameters;
    
    /**
     * Independent of mText. Nothing in this class derives it from the text or the parameters.
     */
    private String mInitializedText;
    
    public static final Parcelable.Creator<PostTemplate> CREATOR = new Parcelable.Creator<PostTemplate>() {
        @Override
        public PostTemplate createFromParcel(Parcel source) {
            return new PostTemplate(source);
        }

        @Override
        public PostTemplate[] newArray(int size) {
            return new PostTemplate[size];
        }
    };

    /**
     * sortOrder is unboxed when passed to setSortOrder(int), so a null sortOrder throws
     * NullPointerException.
     */
    public PostTemplate(Long id, Integer templateId, Integer textRid, String text, Integer sortOrder, PostTemplateCondition condition) {
        super(id);
        this.mText = text;
        this.mTextRid = textRid;
        this.mTemplateId = templateId;
        setSortOrder(sortOrder);
        this.mCondition = condition;
    }
    
    public PostTemplate(Long id, Integer templateId, Integer textRid, String text, Integer sortOrder) {
        this(id, templateId, textRid, text, sortOrder, null);
    }
    
    /**
     * Leaves the text, ids, condition and sort order unset, with the entity id -1.
     */
    public PostTemplate() {
        super(-1l);
    }

    /**
     * Reads in the same order writeToParcel writes: id, templateId, textRid, text, sortOrder,
     * condition. Parameters and initialized text are not parceled and come back null.
     */
    public PostTemplate(Parcel source) {
        this(source.readLong(), source.readInt(), source.readInt(), source.readString(), source.readInt(),
                (PostTemplateCondition) source.readSerializable());
    }

    public String getText() {
        return mText;
    }

    public PostTemplateCondition getCondition() {
        return mCondition;
    }
    
    public SparseArray<CdsVariableEnum> getParameters() {
        return mParameters;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setCondition(PostTemplateCondition condition) {
        this.mCondition = condition;
    }

    public void setParameters(SparseArray<CdsVariableEnum> parameters) {
        this.mParameters = parameters;
    }

    public String getInitializedText() {
        return mInitializedText;
    }

    public void setInitializedText(String initializedText) {
        this.mInitializedText = initializedText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null ids are written as 0, so they do not survive a round trip as null. A template with
        // a null textRid reads back with textRid 0.
        dest.writeLong(getId() != null ? getId() : 0);
        dest.writeInt(mTemplateId != null ? mTemplateId : 0);
        dest.writeInt(mTextRid != null ? mTextRid : 0);
        dest.writeString(mText);
        dest.writeInt(getSortOrder());
        // The condition goes through Java serialization, which works because PostTemplateCondition
        // implements Serializable.
        dest.writeSerializable(mCondition);
    }

    public Integer getTextRid() {
        return mTextRid;
    }

    public void setTextRid(Integer pTextRid) {
        this.mTextRid = pTextRid;
    }

    public Integer getTemplateId() {
        return mTemplateId;
    }

    public void setTemplateId(Integer mTemplateId) {
        this.mTemplateId = mTemplateId;
    }
}
