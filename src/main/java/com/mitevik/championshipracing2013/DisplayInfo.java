package com.mitevik.championshipracing2013;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Turns the layout records' sizes (dips, or -1 fill / -2 wrap) into layout parameters for the screen. */
public class DisplayInfo {

    private final DisplayMetrics metrics;

    public DisplayInfo(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    private int toPixels(int size) {
        return size > 0 ? Math.round(size * metrics.density) : size;
    }

    public ViewGroup.LayoutParams createLayoutParams(IdRecord record) {
        ViewGroup.LayoutParams params;
        if (record instanceof ExtendedRecord) {
            params = createLayoutParams((ExtendedRecord) record);
        } else if (record instanceof ScoredRecord) {
            params = new LinearLayout.LayoutParams(toPixels(record.width), toPixels(record.height),
                    ((ScoredRecord) record).score);
        } else {
            params = new ViewGroup.LayoutParams(toPixels(record.width), toPixels(record.height));
        }
        return params;
    }

    public RelativeLayout.LayoutParams createLayoutParams(ExtendedRecord record) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                toPixels(record.width), toPixels(record.height));
        params.addRule(record.extra);
        return params;
    }
}
