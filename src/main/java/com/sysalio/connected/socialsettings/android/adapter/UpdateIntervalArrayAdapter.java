package com.sysalio.connected.socialsettings.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.android.listeners.UpdateIntervalListener;
import com.sysalio.connected.socialsettings.model.UpdateIntervalOption;

import java.util.List;

/**
 * Adapter for displaying the list with the update intervals values and the
 * current selected option.
 * 
 */
public class UpdateIntervalArrayAdapter extends ArrayAdapter<UpdateIntervalOption> {
    private final Context mContext;
    /**
     * This is the same list handed to the superclass, so checked flags set on its options are what
     * getSelectedIndex reads.
     */
    private final List<UpdateIntervalOption> mList;

    /**
     * Constructor.
     * 
     * @param context
     * @param list {@link UpdateIntervalOption}
     */
    public UpdateIntervalArrayAdapter(Context context, List<UpdateIntervalOption> list,
            UpdateIntervalListener listener) {
        super(context, R.layout.lineitem_radio_button, list);
        this.mContext = context;
        this.mList = list;
    }

    /**
     * @return this update interval list
     */
    public List<UpdateIntervalOption> getList() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UpdateIntervalOption option = mList.get(position);
        return createView(mContext, convertView, parent, option.getOptionName());
    }

    /**
     * Obtain the index of the selected radio button.
     * 
     * @return selected radio button.
     */
    public int getSelectedIndex() {
        // Returns the first checked option. It returns -1 when none is checked or the list is
        // empty.
        int retVal = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()) {
                retVal = i;
                break;
            }
        }
        return retVal;
    }

    /**
     * Creates the view for the list item row of the update interval list.
     * 
     * @param context The context for creating elements.
     * @param view The convertView from {@link #getView(int, View, ViewGroup)}
     * @param viewGroup The parent from {@link #getView(int, View, ViewGroup)}
     * @param title For the title.
     * @return The view for a list item row of the update interval list.
     */
    public static View createView(Context context, View view, ViewGroup viewGroup, String title) {
        // Reuses the recycled row and its holder, and inflates only when there is none to reuse.
        View retView = view;
        ListView listView = null;
        // The parent serves as the layout root only when it is a ListView. Otherwise inflation
        // gets a null root and the row's own layout parameters are not resolved against it.
        if (viewGroup instanceof ListView) {
            listView = (ListView) viewGroup;
        }

        ViewHolder holder;
        if (retView == null) {
            // attachToRoot is false because the list adds the returned row itself.
            retView = LayoutInflater.from(context).inflate(R.layout.lineitem_radio_button, listView,
                    false);
            holder = new ViewHolder();
            holder.title_slot = (TextView) retView.findViewById(R.id.title_slot);
            retView.setTag(holder);
        } else {
            // A recycled row must come from this method; any other tag makes this cast fail.
            holder = (ViewHolder) retView.getTag();
        }

        holder.title_slot.setText(title);

        return retView;
    }

    /**
     * Caches the title view so binding a recycled row skips findViewById.
     */
    static class ViewHolder {
        public TextView title_slot;
    }
}
