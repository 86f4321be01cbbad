/*
 * Shows a list of diagnosis steps as rows, each with the step title and a checkmark or cancel icon
 * chosen by whether the step succeeded. It keeps its own observable for change notifications
 * instead of the one inherited from BaseAdapter. All four notify and register methods go through
 * it, so list views and notify calls meet on the same object. Callers that change the step list
 * must call notifyDataSetChanged themselves.
 */
package com.sysalio.connected.base.ui.main.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.IDiagnosisStep;
import com.sysalio.widget.base.LineItemImgRS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseListAdapter extends BaseAdapter {

    private List<IDiagnosisStep> mList;
    private final LayoutInflater mInflator;
    /**
     * Own observer registry; the overridden register, unregister and notify methods must all use
     * it, or a notify would reach no registered view.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private final Context mContext;

    public DiagnoseListAdapter(Context context, List<IDiagnosisStep> list) {
        mContext = context;
        // A null list becomes an empty one, so getCount returns 0 rather than throwing.
        if (list == null) {
            mList = new ArrayList<IDiagnosisStep>();
        } else {
            mList = list;
        }
        mInflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        IDiagnosisStep item = mList.get(position);
        ImageHolder iconHolder = null;
        // The icon is picked on each call from the step's current flag, so a changed flag shows on
        // the next redraw.
        if (item.isSuccessfull()) {
            iconHolder = new ImageHolder(R.drawable.main_common_android_icon_checkmark);
        } else {
            iconHolder = new ImageHolder(R.drawable.main_common_android_icon_cancel);
        }

        return LineItemImgRS1.createView(mContext, convertView, parent, item.getTitle(), iconHolder);
    }

    public ArrayList<IDiagnosisStep> getList() {
        // Hands out the adapter's own list object; the cast only succeeds when the constructor
        // received null or an ArrayList.
        return (ArrayList<IDiagnosisStep>) mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        getDataSetObservable().notifyChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        getDataSetObservable().notifyInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        getDataSetObservable().registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        getDataSetObservable().unregisterObserver(observer);
    }

    protected DataSetObservable getDataSetObservable() {
        return mDataSetObservable;
    }
}
