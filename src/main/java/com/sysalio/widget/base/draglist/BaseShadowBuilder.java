package com.sysalio.widget.base.draglist;

import android.view.View;

/**
 * Drag shadow of a dragged item: the item's own look, held at the touch point.
 */
public class BaseShadowBuilder extends View.DragShadowBuilder {

    public BaseShadowBuilder(View view) {
        super(view);
    }
}
