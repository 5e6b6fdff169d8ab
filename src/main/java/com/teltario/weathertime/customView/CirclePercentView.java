/*
 * Draws a circular gauge: a faint outer ring, a track, a progress arc whose sweep is the percent
 * share of a full turn, and a centred number with a unit label. onMeasure sets the radius and
 * centre from the measured size, and onDraw reads them, so drawing relies on a measure pass having
 * run first. The setters only store values. The type decides the arc colour, how the raw value
 * maps to the arc and how the label is formatted.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.teltario.weathertime.R;

public class CirclePercentView extends View {

	/**
	 * Share of a full turn shown by the arc, in percent, so 50 sweeps 180 degrees. For UV, onDraw
	 * recomputes it from rawValue, so repeated draws never compound the scaling.
	 */
	private float percent = 60F;
	private float rawValue = 60F;// value as set, before any scaling
	
	/**
	 * Used until onMeasure replaces it.
	 */
	protected float radius = 38F;
	private float strokeWidth = 0F;
	private float hourlyStrokeWidth = 0F;
	private float percentTextSize = 50F;
	private float unitTextSize = 30F;
	private float margin = 0F;
	protected float centerX = 0F;
	protected float centerY = 0F;	
	private CircleType type = CircleType.HUMIDITY;
	
	private Context mContext = null;
	
	public CirclePercentView(Context context) {
		super(context);
		mContext = context;
	}
	
	public CirclePercentView(Context context, AttributeSet attrs) {
	      super(context, attrs);
	      mContext = context;
	      // Only this constructor reads dimension resources. The one-argument constructor keeps
	      // the field defaults, where both stroke widths and the margin are zero.
	      strokeWidth = getResources().getDimension(R.dimen.circle_stroke);	      
	      hourlyStrokeWidth = getResources().getDimension(R.dimen.hourly_circle_stroke);
	      percentTextSize = getResources().getDimension(R.dimen.circle_percent_size); 
	      unitTextSize = getResources().getDimension(R.dimen.circle_unit_size);
	      margin = getResources().getDimension(R.dimen.circle_margin);
	}

	public final void setType(CircleType type){
		this.type = type;
		// UV copies the hourly stroke width into strokeWidth. A later setStrokeWidth still
		// overrides it.
		if(type == CircleType.UV)
			strokeWidth = hourlyStrokeWidth;
	}
	
	public final void setPercent(float viewNumber){
		percent = viewNumber;
		// Stores the same number in both fields. At draw time the type decides whether it is shown
		// as is or rescaled.
		rawValue = percent;
	}
	
	public final void setPercentTextSize(float textSize){
		percentTextSize = textSize;
	}
	
	public final void setUnitTextSize(float textSize){
		unitTextSize = textSize;
	}
	
	public final void setStrokeWidth(float width){
		strokeWidth = width;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();

		canvas.rotate(-90, centerX, centerY);// start at the top
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(getResources().getColor(R.color.white_alpha30));
		mPaint.setStrokeWidth(margin);
		mPaint.setStyle(Style.STROKE);
		// The faint ring is margin wide and its centre line lies at radius + margin + (strokeWidth
		// + margin)/2. Its inner edge therefore sits one margin beyond the track's outer edge at
		// radius + strokeWidth/2, leaving a gap of one margin.
		canvas.drawCircle(centerX, centerY, radius + margin + (strokeWidth + margin)/2.0F, mPaint);

		mPaint.setColor(getResources().getColor(R.color.white_alpha30));
		mPaint.setStrokeWidth(strokeWidth);
		canvas.drawCircle(centerX, centerY, radius, mPaint);

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		
		if(CircleType.UV == type){
			// UV maps level 15 to a full circle: level 6 gives 40 percent and a 144 degree arc.
			percent = rawValue * 100F / 15F;
			int color_start = getResources().getColor(R.color.hourly_uv_start);
			int color_end = getResources().getColor(R.color.hourly_uv_end);
			Shader gridient = new SweepGradient(centerX, centerY, new int[]{color_start,color_end}, null);
			mPaint.setShader(gridient);
		} else{
			// The test uses rawValue, the number as set. Only rain and snow above 40 get the
			// warning colour; every other case is blue.
			if (rawValue > 40F && (CircleType.PRECIPITATIONRAIN == type || CircleType.PRECIPITATIONSNOW == type))
				mPaint.setColor(getResources().getColor(R.color.orange_red));
			else
				mPaint.setColor(getResources().getColor(R.color.blue_range_circle));			
		}
		
		mPaint.setStrokeWidth(strokeWidth);
		mPaint.setStyle(Style.STROKE);
		RectF rectF = new RectF();
		rectF.left = centerX - radius;
		rectF.top = centerY - radius;
		rectF.right = rectF.left + radius*2;
		rectF.bottom = rectF.top + radius*2;
		// The sweep starts at angle 0, which the rotation placed at the top, and runs clockwise. A
		// sweep of 360 or more draws the whole ring.
		canvas.drawArc(rectF, 0F, 360F * percent / 100.0F, false, mPaint);
		// Restoring drops the rotation, so the text below is drawn upright.
		canvas.restore();

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.WHITE);
		mPaint.setStyle(Style.FILL);
		mPaint.setTextSize(percentTextSize);
		mPaint.setTypeface(Typeface.create("sans-serif",Typeface.NORMAL));

		Paint mPaint_unit = new Paint();
		mPaint_unit.setAntiAlias(true);
		mPaint_unit.setColor(Color.WHITE);
		mPaint_unit.setStyle(Style.FILL);
		mPaint_unit.setTextSize(unitTextSize);
		mPaint_unit.setTypeface(Typeface.create("sans-serif",Typeface.NORMAL));
		
		String unit = "%";
		String viewString = Integer.toString((int) percent);
		
		switch(type){
			case HUMIDITY:
				break;
			case PROBABILITY:
				break;
			case PRECIPITATIONSNOW://cm
				// Snow keeps its decimal part, e.g. 2.5 shows "2.5" and 3 shows "3.0". From 100
				// upward the fraction is cut to an integer.
				viewString = Float.toString(percent);
				if(percent >= 100F)
					viewString = Integer.toString((int)percent);
				
				if(percent >= 10F)
				{
					// Values of ten and above shrink both fonts by a factor of 1.25, e.g. a 50 px
					// size becomes 40.
					mPaint.setTextSize((int)(percentTextSize/1.25));
					mPaint_unit.setTextSize((int)(unitTextSize/1.25));
				} else if(percent == 0F){
					// Zero shows as "0" instead of "0.0".
					viewString = Integer.toString((int) percent);
				}	
				unit = " cm";
				if(null != mContext)
					unit = mContext.getResources().getString(R.string.precipe_snow_unit);
				
				break;
			case PRECIPITATIONRAIN://mm
				viewString = Integer.toString((int) percent);
				unit = " mm";
				if(null != mContext)
					unit = mContext.getResources().getString(R.string.precipe_unit);
				
				// Rain shows integers, so it shrinks the fonts only above 100.
				if(percent > 100F)
				{
					mPaint.setTextSize((int)(percentTextSize/1.25));
					mPaint_unit.setTextSize((int)(unitTextSize/1.25));
				}
				break;
						
			case UV:
				// label shows the UV level, the arc a share of level 15
				viewString = "LV" + Integer.toString((int) rawValue);
				unit = "";
				// Repeats the arc scaling, while the label uses rawValue, the level as set.
				percent = rawValue * 100F / 15F;
				mPaint_unit.setTypeface(Typeface.create("sans-serif",Typeface.NORMAL));
				break;				
		}
		
		Rect bounds = new Rect();
		mPaint.getTextBounds(viewString, 0, viewString.length(), bounds);
		float textwidth = mPaint.measureText(viewString);
		// Half the glyph height, truncated by integer division, moves the baseline down so the
		// digits sit vertically centred on centerY.
		float texth = bounds.height()/2;
		float texth_unit = mPaint_unit.measureText(unit);

		float texth_start = centerY + texth;
		// Centres the number and unit together. With a number 60 wide and a unit 20 wide, startX
		// is centerX - 40 and the unit starts at centerX + 20, so the pair spans centerX ± 40.
		float startX = centerX - textwidth / 2.0F - texth_unit / 2.0F;
		
		canvas.drawText(viewString, startX, texth_start, mPaint);
		canvas.drawText(unit, startX + textwidth, texth_start, mPaint_unit);
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// MeasureSpec sizes are ints, so width / 2 truncates before half the stroke is subtracted.
		// A width of 200 with stroke 10 gives (100 - 5) * 0.7 = 66.5.
		radius = MeasureSpec.getSize(widthMeasureSpec) / 2 - (strokeWidth / 2.0F);
		radius *= 0.7;
		centerX = MeasureSpec.getSize(widthMeasureSpec) / 2;
		centerY = MeasureSpec.getSize(heightMeasureSpec) / 2;
	}

}
