/*
 * Draws a coin reward animation on top of the screen: a burst of spinning coins flies out from the
 * center of nextChapterButton (or this view), then flies up to the center of coinImage, while a
 * "+amount" label fades out. The animation is driven from outside by setting flyOutValue,
 * flyUpValue, coinTextValue and currentPlayTime, each of which redraws the view; a null phase
 * value means that phase is not drawn. Each coin has a random direction ratio that is scaled by
 * xDelta and yDelta, and its own fly-up interpolator. Style attributes read during construction
 * set the coin count, size, spread and spin duration.
 */
package com.selnera.core.animation

import android.animation.FloatEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.res.ResourcesCompat
import com.selnera.core.R
import java.util.Random

class RewardAnimationView : View {

    companion object {
        /**
         * Shared output buffer for getLocationOnScreen; each helper copies the first result into a
         * local before the second call overwrites it.
         */
        private val locationBucket = IntArray(2)

        /**
         * Horizontal offset in pixels of this view's left edge from relativeTo's left edge on
         * screen, e.g. this at 300 and relativeTo at 100 gives 200.
         */
        private fun View.getViewX(relativeTo: View): Int {
            this.getLocationOnScreen(locationBucket)
            val x = locationBucket[0]
            relativeTo.getLocationOnScreen(locationBucket)
            return x - locationBucket[0]
        }

        private fun View.getViewY(relativeTo: View): Int {
            this.getLocationOnScreen(locationBucket)
            val y = locationBucket[1]
            relativeTo.getLocationOnScreen(locationBucket)
            return y - locationBucket[1]
        }

        /**
         * Center of the padded content area, e.g. offset 200, paddingLeft 10, paddingRight 30,
         * width 120 gives 200 + 10 + 40 = 250.
         */
        private fun View.getViewCenterX(relativeTo: View): Float =
            getViewX(relativeTo) + paddingLeft + (width - paddingLeft - paddingRight) / 2f

        private fun View.getViewCenterY(relativeTo: View): Float =
            getViewY(relativeTo) + paddingTop + (height - paddingTop - paddingBottom) / 2f
    }

    /**
     * Edge length in pixels of each drawn coin; it stays -1 only until initRewardAnimationView
     * reads it from the style.
     */
    var coinSize: Int = -1

    @Suppress("UseCompatLoadingForDrawables")
    private val coinBitmaps = Array<Bitmap>(6) {
        val resId = when (it) {
            0 -> R.drawable.coin_spinning0
            1 -> R.drawable.coin_spinning1
            2 -> R.drawable.coin_spinning2
            3 -> R.drawable.coin_spinning3
            4 -> R.drawable.coin_spinning4
            5 -> R.drawable.coin_spinning5
            else -> R.drawable.coin_spinning0
        }
        BitmapFactory.decodeResource(resources, resId)
    }
    /**
     * Each point holds direction ratios, not pixels; onDraw multiplies them by xDelta and yDelta.
     */
    private var coinPoints = ArrayList<PointF>()

    @Suppress("DEPRECATION")
    private val textPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        isAntiAlias = true
        textSize = resources.getDimension(R.dimen.electro_text_size)
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.electro)
    }
    private var coinText = "+0"
    private val coinTextRect = Rect()
    private var random = Random()
    /**
     * Elapsed time in milliseconds that selects the spin frame; setting it redraws the view.
     */
    var currentPlayTime = 0L
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Growing keeps the existing points and adds new random ones, so coins already placed keep
     * their paths; shrinking keeps the first value points.
     */
    var coinCount: Int = 0
        set(value) {
            when {
                value > field -> {
                    val newCoinPoints = ArrayList<PointF>(value)
                    newCoinPoints.addAll(coinPoints)
                    // Each coin gets a random direction ratio in [-1, 1), scaled later by xDelta / yDelta
                    while (newCoinPoints.size < value) {
                        newCoinPoints.add(
                            PointF(
                                -1f + random.nextFloat() * 2,
                                -1f + random.nextFloat() * 2
                            )
                        )
                    }
                    coinPoints = newCoinPoints
                    field = value
                }
                value < field -> {
                    coinPoints = ArrayList(coinPoints.subList(0, value))
                    field = value
                }
            }
            // Rebuilt on every set, even when the count is unchanged; coin i decelerates with
            // factor 1 + 0.5 * i, so coin 2 uses 2.0 and reaches the target later in its curve
            // than coin 0.
            flyUpInterpolators = Array(value) { i ->
                DecelerateInterpolator(1f + i * 0.5f)
            }
        }

    /**
     * Assigned only by the coinCount setter, which initRewardAnimationView runs, so it exists
     * before onDraw's fly-up loop reads it and always has one entry per coin point.
     */
    private lateinit var flyUpInterpolators: Array<Interpolator>

    /**
     * Also refreshes the label text and measures its bounds into coinTextRect.
     */
    var coinAmount: Int = 0
        set(value) {
            field = value
            coinText = "+${value}"
            textPaint.getTextBounds(coinText, 0, coinText.length, coinTextRect)
        }

    var coinSpinDuration = 0L
    private var rectBucket = RectF()
    var xDelta = 0
    var yDelta = 0
    var badgeBtn: View? = null
    var nextChapterButton: View? = null

    /**
     * Progress of the fly-out phase, passed to an interpolator as a fraction from 0 to 1; null
     * hides that phase.
     */
    var flyOutValue: Float? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Progress of the fly-up phase toward coinImage; null hides it.
     */
    var flyUpValue: Float? = null
        set(value) {
            field = value
            invalidate()
        }

    var coinImage: View? = null

    /**
     * Progress of the label fade; null hides the label.
     */
    var coinTextValue: Float? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Factor 0.5 gives a gentler slowdown than the default deceleration.
     */
    private val flyOutInterpolator = DecelerateInterpolator(0.5f)
    private val textAlphaInterpolator = AccelerateInterpolator()
    private val evaluator = FloatEvaluator()

    /**
     * Every constructor hands off to initRewardAnimationView; the first two pass
     * rewardAnimationViewStyle as the default style attribute.
     */
    constructor(context: Context) : super(context) {
        initRewardAnimationView(context, null, R.attr.rewardAnimationViewStyle, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRewardAnimationView(context, attrs, R.attr.rewardAnimationViewStyle, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initRewardAnimationView(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initRewardAnimationView(context, attrs, defStyleAttr, defStyleRes)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initRewardAnimationView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Each value falls back to a resource default when the attribute is absent; the TypedArray
        // is recycled once all values are read.
        context.obtainStyledAttributes(attrs, R.styleable.RewardAnimationView, defStyleAttr, defStyleRes).let { a ->
            coinCount = a.getInt(
                R.styleable.RewardAnimationView_coinCount,
                resources.getInteger(R.integer.default_coin_count)
            )
            coinSize = a.getDimensionPixelSize(
                R.styleable.RewardAnimationView_coinSize,
                resources.getDimensionPixelSize(R.dimen.default_coin_size)
            )
            xDelta = a.getDimensionPixelOffset(
                R.styleable.RewardAnimationView_xDelta,
                resources.getDimensionPixelOffset(R.dimen.default_x_delta)
            )
            yDelta = a.getDimensionPixelOffset(
                R.styleable.RewardAnimationView_yDelta,
                resources.getDimensionPixelOffset(R.dimen.default_y_delta)
            )
            coinSpinDuration =
                a.getInt(
                    R.styleable.RewardAnimationView_spinDuration,
                    resources.getInteger(R.integer.default_coin_spin_duration)
                ).toLong()
            a.recycle()
        }
    }

    /**
     * Both coin phases are drawn when both values are non-null, and the label is drawn afterwards,
     * on top of the coins.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The anchor center is only queried when at least one phase is active, which avoids
        // screen-location lookups on idle frames.
        val centerX =
            if (flyOutValue != null || flyUpValue != null || coinTextValue != null) (nextChapterButton ?: this).getViewCenterX(
                this
            ) else 0f
        if (flyOutValue != null || flyUpValue != null) {
            val spinDuration = coinSpinDuration
            val bitmaps = coinBitmaps
            // Pick the spinning frame for the current point of the spin cycle
            val frameDuration = spinDuration.toFloat() / bitmaps.size
            // With spinDuration 600 and six frames, frameDuration is 100; currentPlayTime 1350
            // gives 1350 % 600 = 150, 150 / 100 = 1.5, so frame 1.
            val index = (currentPlayTime  % spinDuration / frameDuration).toInt()
            // Any index outside the frame array falls back to the first frame.
            val bmp = if (index in 0..bitmaps.lastIndex) bitmaps[index] else bitmaps[0]

            // Shifts from the anchor center to the coin's top-left corner, so the coin is drawn
            // centered on the anchor.
            val x = centerX - coinSize / 2f
            val y = (nextChapterButton ?: this).getViewCenterY(this) - coinSize / 2f
            flyOutValue?.let { flyOutValue ->
                val offset = flyOutInterpolator.getInterpolation(flyOutValue)
                coinPoints.forEach { point ->
                    val newX = x + point.x * xDelta
                    val newY = y + point.y * yDelta
                    val currentX = evaluator.evaluate(offset, x, newX)
                    val currentY = evaluator.evaluate(offset, y, newY)
                    rectBucket.set(currentX, currentY, currentX + coinSize, currentY + coinSize)
                    canvas.drawBitmap(
                        bmp, null, rectBucket, null
                    )
                }
            }

            // Fly-up starts at the same end points fly-out reaches and moves each coin to
            // coinImage's centered position, so the two phases join without a jump.
            flyUpValue?.let { flyUpValue ->
                val coinImageX = (coinImage ?: this).getViewCenterX(this) - coinSize / 2f
                val coinImageY = (coinImage ?: this).getViewCenterY(this) - coinSize  / 2f
                for (i in coinPoints.indices) {
                    // Each coin's own interpolator makes the coins arrive at different paces for
                    // the same flyUpValue.
                    val offset = flyUpInterpolators[i].getInterpolation(flyUpValue)
                    val newX = x + coinPoints[i].x * xDelta
                    val newY = y + coinPoints[i].y * yDelta
                    val currentX = evaluator.evaluate(offset, newX, coinImageX)
                    val currentY = evaluator.evaluate(offset, newY, coinImageY)
                    rectBucket.set(currentX, currentY, currentX + coinSize, currentY + coinSize)
                    canvas.drawBitmap(bmp, null, rectBucket, null)
                }
            }
        }

        coinTextValue?.let { coinTextValue ->
            val alpha = (textAlphaInterpolator.getInterpolation(coinTextValue).let { 1f - it } * 255).toInt()
            if (alpha > 0) {
                textPaint.alpha = alpha
                // The text baseline sits at the anchor's top edge, and Align.CENTER centers the
                // text on centerX.
                val offsetY = (nextChapterButton ?: this).getViewY(this).toFloat()
                canvas.drawText(coinText, centerX, offsetY, textPaint)
            }
        }
    }

    /**
     * Unwraps this view's SavedState before passing it to the superclass; any other state is
     * passed through unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> super.onRestoreInstanceState(state.superState)
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps only the superclass state; no animation values are saved.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState())
    }

    /**
     * Carries no fields beyond the base state, so writeToParcel only delegates.
     */
    class SavedState : View.BaseSavedState {
        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
