package com.sysalio.widget.base.draglist;

import android.content.ClipData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sysalio.widget.base.R;

/**
 * Customized Listview for a better drag and drop behaviour.
 * 
 */
public class VerticalSortListView extends ListView {

    /**
     * -1 means no drag has started. drop() ignores that value.
     */
    private int mDragItemIndex = -1;

    private View mDragItemView = null;

    private final Context mContext;

    private IListItemClickListener mClickListener;

    private IListItemClickListener mLongClickListener;

    private GestureDetector mGestureDetector;

    /**
     * Time window in milliseconds. A touch this soon after a drag starts is consumed without
     * starting another drag.
     */
    private final long DRAG_DELAY = 300;

    private long mDragTime = 0;

    public int mScrolledY;

    /**
     * Creates the list with drag and drop functionality. In order to use this
     * functionality the adapter has to Implement {@link IDropListener}.
     */
    public VerticalSortListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
        requestLayout();
    }

    /**
     * Sets up the list and gestures.
     */
    private void init() {
        mGestureDetector = new GestureDetector(mContext, sortListGestureListener);
        setOnDragListener(new SortListDragListener());
        setOnTouchListener(new SortListTouchListener());
        // Lets child views draw outside their own bounds.
        setClipChildren(false);

    }

    public void setClickListener(final IListItemClickListener listener) {
        mClickListener = listener;
    }

    public void setLongClickListener(final IListItemClickListener listener) {
        mLongClickListener = listener;
    }

    private final GestureDetector.SimpleOnGestureListener sortListGestureListener =
            new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapConfirmed(final MotionEvent e) {

                    if (mClickListener != null) {
                        int x = (int) e.getX();
                        int y = (int) e.getY();
                        // pointToPosition gives -1 when no item is under the point.
                        int listIndex = pointToPosition(x, y);

                        // only positions inside the list
                        if (listIndex > -1 && listIndex <= getAdapter().getCount()) {
                            mClickListener.onClick(listIndex);
                        }
                    }
                    // The tap is always consumed, even when no listener is set.
                    return true;
                }

                @Override
                public void onLongPress(final MotionEvent e) {
                    if (mLongClickListener != null) {
                        int x = (int) e.getX();
                        int y = (int) e.getY();
                        int listIndex = pointToPosition(x, y);

                        if (listIndex > -1 && listIndex <= getAdapter().getCount()) {
                            mLongClickListener.onClick(listIndex);
                        }

                    }
                }
            };

    /**
     * OnDragListener which handles the actual dropping and auto scrolling.
     * 
     */
    private class SortListDragListener implements OnDragListener {
        @Override
        public boolean onDrag(final View v, final DragEvent event) {
            boolean retVal = false;
            final int action = event.getAction();
            final int x = Math.round(event.getX());
            final int y = Math.round(event.getY());
            // Edge band for auto-scroll, one sixth of the height. For a height of 600 px it is 100
            // px, so scrolling starts above 100 and below 500.
            final int border = VerticalSortListView.this.getHeight() * 1 / 6;
            // The event y is already relative to this view, so it is used as is.
            final int yDragg = y;
            final int yDraggEnd = VerticalSortListView.this.getHeight() - border;
            final int margin = 30;
            final int speed = 75;

            switch (action) {
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DRAG_LOCATION:

                // -) = scroll up, (+ = scroll down)
                if (yDragg < border) {
                    // Each location event scrolls 30 px over 75 ms, so scrolling keeps going while
                    // the drag stays in the band.
                    smoothScrollBy(-(margin), speed);

                }

                if (yDragg > yDraggEnd) {
                    smoothScrollBy(margin, speed);
                }

                break;
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning true here is what makes the view receive the later drag events, the
                // drop included.
                retVal = true;
                break;
            case DragEvent.ACTION_DROP:
                // A drop counts only while a dragged view is recorded and the point is over an
                // item.
                if ((mDragItemView != null) && (pointToPosition(x, y) != -1)) {
                    final int targetIndex = pointToPosition(x, y);
                    retVal = drop(mDragItemIndex, targetIndex);
                }
                break;
            default:
                break;
            }

            return retVal;
        }
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * Finishes drag and drop
     */
    private void finishDrag() {
        // With the view cleared, ACTION_DROP ignores drops until the next drag starts.
        mDragItemView = null;
        invalidate();
        requestLayout();
    }

    /**
     * Drops the list item.
     * 
     * @param draggedItem The index of list item which is currently dragged
     * @param dropItem The index of the list item where the drop took place.
     * @return true if the Drop was successful.
     */
    private boolean drop(final int draggedItem, final int dropItem) {
        boolean success = false;
        // Returns true even when the adapter does not implement IDropListener. In that case
        // nothing is reordered.
        if (draggedItem != -1) {
            success = true;

            if (getAdapter() instanceof IDropListener) {
                IDropListener adapter = (IDropListener) getAdapter();

                adapter.onDrop(draggedItem, dropItem);

            }
            finishDrag();
            invalidate();
            invalidateViews();
        }
        return success;
    }

    /**
     * Handles the event that a item, which is part of the list was touched on an 
     * area that allows for dragging the item to a new position.
     * 
     */
    private class SortListTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {

            boolean allow = false;
            // In multiple-modal choice mode with checked items, the touch is not consumed. It also
            // starts no drag and no tap.
            if ((VerticalSortListView.this.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE_MODAL) && 
                    (VerticalSortListView.this.getCheckedItemCount() > 0)) {
                allow = false;
            } else {

                int x = (int) event.getX();
                int y = (int) event.getY();

                boolean hasTitle = (v.findViewById(R.id.title_slot) != null);
                boolean hasImage = (v.findViewById(R.id.image_slot) != null);

                // Dragging is only possible right of the image slot's left edge.
                if (hasTitle && hasImage && x > v.findViewById(R.id.image_slot).getLeft()) {

                    // Within DRAG_DELAY of the last drag start, the touch is consumed and no new
                    // drag starts.
                    if ((mDragTime > 0) && ((mDragTime + DRAG_DELAY) > System.currentTimeMillis())) {
                        allow = true;
                    } else {

                        mDragTime = System.currentTimeMillis();
                        if (pointToPosition(x, y) != -1) {
                            mDragItemIndex = pointToPosition(x, y);
                            // getChildAt counts only visible rows. Example: position 12 with first
                            // visible 10 gives child 2.
                            mDragItemView = getChildAt(mDragItemIndex - getFirstVisiblePosition());

                            // The clip data is empty. The drop uses the recorded index and view
                            // instead.
                            ClipData data = ClipData.newPlainText("", "");
                            v.startDrag(data, new BaseShadowBuilder(mDragItemView), mDragItemView, 0);
                        }
                        allow = true;
                    }
                } else {
                    mGestureDetector.onTouchEvent(event);
                }

            }
            return allow;
        }
    }
}
