/*
 * Wires a legend row holder's label, percentage text and colour swatch image to its fields by
 * looking each id up under the row's root view. unbind nulls the three fields and drops the
 * holder, after which those views are no longer reachable through the fields.
 */
package com.obveNix.Core.CoProducer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class CoProducerProjectPieChartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CoProducerProjectPieChartAdapter.ViewHolder target;

    @UiThread
    public CoProducerProjectPieChartAdapter$ViewHolder_ViewBinding(CoProducerProjectPieChartAdapter.ViewHolder target, View source) {
        this.target = target;

        target.pieChartTextView = Utils.findRequiredViewAsType(source, R.id.pieChartTextView, "field 'pieChartTextView'", AppCompatTextView.class);
        target.pieChartPercentageTextView = Utils.findRequiredViewAsType(source, R.id.pieChartPercentageTextView, "field 'pieChartPercentageTextView'", AppCompatTextView.class);
        // The swatch is bound as a plain ImageView, which is enough for the colour filter the
        // adapter applies.
        target.pieChartImageView = Utils.findRequiredViewAsType(source, R.id.pieChartImageView, "field 'pieChartImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoProducerProjectPieChartAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind throws above.
        this.target = null;

        target.pieChartTextView = null;
        target.pieChartPercentageTextView = null;
        target.pieChartImageView = null;
    }
}
