// Stand-in for the WaveLoadingView custom view, which no registry here serves: a plain View that
// inflates from the layout and keeps what it is given; it draws no wave.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    public enum ShapeType {
        CIRCLE
    }

    private ShapeType shapeType;
    private int centerTitleColor, bottomTitleColor, waveColor, borderColor, topTitleStrokeColor;
    private float borderWidth, amplitudeRatio, topTitleStrokeWidth;
    private long animDuration;
    private int progressValue;
    private boolean animating;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public void setCenterTitleColor(int color) {
        centerTitleColor = color;
    }

    public void setBottomTitleColor(int color) {
        bottomTitleColor = color;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setAmplitudeRatio(int ratio) {
        amplitudeRatio = ratio;
    }

    public void setWaveColor(int color) {
        waveColor = color;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setTopTitleStrokeColor(int color) {
        topTitleStrokeColor = color;
    }

    public void setTopTitleStrokeWidth(float width) {
        topTitleStrokeWidth = width;
    }

    public void setAnimDuration(long duration) {
        animDuration = duration;
    }

    /**
     * Only sets a flag; the real view starts its wave animation.
     */
    public void startAnimation() {
        animating = true;
    }

    /**
     * Only stores the value; the real view redraws its water level.
     */
    public void setProgressValue(int progress) {
        progressValue = progress;
    }
}
