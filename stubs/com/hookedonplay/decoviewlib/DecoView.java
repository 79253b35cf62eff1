// Stand-in for the DecoView arc chart view, which no registry here serves: MainActivity only looks
// it up, so it is a plain View that inflates from the layout.
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the real DecoView, which draws arc series.
 */
public class DecoView extends View {
    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
