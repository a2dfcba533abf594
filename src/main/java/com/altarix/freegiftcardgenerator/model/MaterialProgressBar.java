/*
 * A ProgressBar that adds nothing, with only the constructor used when inflating from XML.
 */
package com.altarix.freegiftcardgenerator.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialProgressBar extends ProgressBar {
    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
