/*
 * Builds a bottom navigation bar from an inflated layout, forwards most button taps to one
 * registered listener and runs a projector hologram whose two spinner images are animated from
 * separate rotation resources. Every constructor inflates the same layout, looks up the child
 * views, tints the spinners, routes all clicks to this view's onClick and then reads the styled
 * enable flags. onClick picks its branch by comparing the tapped view with each stored child. The
 * projector button's checked state chooses between startProjector and stopProjector, and a tap on
 * the clickable background is replayed as a projector button click. The projector button also
 * reports drawable state changes here, so its companion image can mirror them.
 */
package com.selnera.core.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.selnera.core.R

/**
 * The view is both the click listener and the drawable-state listener for its own children, so
 * both callbacks must tell their sources apart by identity.
 */
class BottomNavBarView : ConstraintLayout, View.OnClickListener, StateAwareButton.OnDrawableStateChangeListener {

    /**
     * Each callback receives the bar that raised it. The projector button and the clickable
     * background have no callback here because they are handled inside the view.
     */
    interface OnBottomNavViewActionListener {

        fun onTocClick(bottomNavBarView: BottomNavBarView)

        fun onCameraClick(bottomNavBarView: BottomNavBarView)

        fun onEmporiumClick(bottomNavBarView: BottomNavBarView)

        fun onFiltersClick(bottomNavBarView: BottomNavBarView)

        fun onSputnikClick(bottomNavBarView: BottomNavBarView)

        fun onProfileClick(bottomNavBarView: BottomNavBarView)

        fun onShopClick(bottomNavBarView: BottomNavBarView)

        fun onRegisterClick(bottomNavBarView: BottomNavBarView)
    }


    /**
     * Null by default. While it is null, taps on the forwarding buttons are dropped, because every
     * call in onClick uses a safe call.
     */
    var onBottomNavViewActionListener: OnBottomNavViewActionListener? = null

    private val clickableBackground: View
    private val tocBtn: AppCompatImageButton
    private val cameraBtn: AppCompatImageButton
    private val projectorImage: AppCompatImageView
    private val projectorBtn: StateAwareButton
    private val projectorHologram: ConstraintLayout
    private val hologramBodyImage: AppCompatImageView
    private val greenSpinnerImage: AppCompatImageView
    private val blueSpinnerImage: AppCompatImageView
    private val emporiumBtn: AppCompatButton
    private val filtersBtn: AppCompatButton
    private val sputnikBtn: AppCompatButton
    private val profileBtn: AppCompatButton
    private val shopBtn: AppCompatButton
    private val registerBtn: AppCompatButton

    /**
     * Has no backing field: it reads and writes the button's isEnabled directly, so the value
     * always matches the button even if the button is changed elsewhere.
     */
    var tocEnabled: Boolean
        get() = tocBtn.isEnabled
        set(value) {
            tocBtn.isEnabled = value
        }

    var projectorEnabled: Boolean
        get() = projectorBtn.isEnabled
        set(value) {
            projectorBtn.isEnabled = value
        }

    var cameraEnabled: Boolean
        get() = cameraBtn.isEnabled
        set(value) {
            cameraBtn.isEnabled = value
        }


    /**
     * With no primary constructor, each secondary constructor must assign every val itself, so all
     * three repeat the same lookups. The order matters because initBottomNavBarView calls the
     * enable setters, which dereference tocBtn, projectorBtn and cameraBtn.
     */
    constructor(context: Context) : super(context) {

        // Attaches the layout's children to this view, so the findViewById calls below search
        // them.
        inflate(getContext(), R.layout.bottom_nav_bar, this)

        clickableBackground = findViewById(R.id.clickable_background)
        tocBtn = findViewById(R.id.toc_btn)
        cameraBtn = findViewById(R.id.camera_btn)
        projectorImage = findViewById(R.id.projector_img)
        projectorBtn = findViewById(R.id.projector_btn)
        projectorHologram = findViewById(R.id.projector_hologram)
        hologramBodyImage = findViewById(R.id.hologram_body_img)
        greenSpinnerImage = findViewById(R.id.spinner_green_img)
        blueSpinnerImage = findViewById(R.id.spinner_blue_img)

        // Hologram theme
        ColorMatrix().apply{
            // A saturation of 1 leaves colors unchanged and 0 gives grayscale, so 1.5 boosts color
            // intensity by half again. One filter instance is shared by both spinner drawables.
            setSaturation(1.5f)
        }.let{
            ColorMatrixColorFilter(it)
        }.also { colorFilter ->
            greenSpinnerImage.drawable.colorFilter = colorFilter
            greenSpinnerImage.setImageDrawable(greenSpinnerImage.drawable)
            blueSpinnerImage.drawable.colorFilter = colorFilter
            blueSpinnerImage.setImageDrawable(blueSpinnerImage.drawable)
        }

        emporiumBtn = findViewById(R.id.emporium_btn)
        filtersBtn = findViewById(R.id.filters_btn)
        sputnikBtn = findViewById(R.id.sputnik_btn)
        profileBtn = findViewById(R.id.profile_btn)
        shopBtn = findViewById(R.id.shop_btn)
        registerBtn = findViewById(R.id.register_btn)

        // All clicks land in onClick, which identifies the source by comparing it with these
        // fields.
        clickableBackground.setOnClickListener(this)
        tocBtn.setOnClickListener(this)
        cameraBtn.setOnClickListener(this)
        projectorBtn.setOnClickListener(this)
        // Only the projector button reports drawable state, and onDrawableStateChange copies that
        // state to projectorImage.
        projectorBtn.onDrawableStateChangeListener = this
        emporiumBtn.setOnClickListener(this)
        filtersBtn.setOnClickListener(this)
        sputnikBtn.setOnClickListener(this)
        profileBtn.setOnClickListener(this)
        shopBtn.setOnClickListener(this)
        registerBtn.setOnClickListener(this)

        // The register button starts hidden, and nothing in this class shows it again.
        registerBtn.visibility = View.GONE

        // attrs defaults to null here, so values come only from the theme's bottomNavBarViewStyle
        // style if one is set; otherwise each flag falls back to true.
        initBottomNavBarView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        inflate(getContext(), R.layout.bottom_nav_bar, this)

        clickableBackground = findViewById(R.id.clickable_background)
        tocBtn = findViewById(R.id.toc_btn)
        cameraBtn = findViewById(R.id.camera_btn)
        projectorImage = findViewById(R.id.projector_img)
        projectorBtn = findViewById(R.id.projector_btn)
        projectorHologram = findViewById(R.id.projector_hologram)
        hologramBodyImage = findViewById(R.id.hologram_body_img)
        greenSpinnerImage = findViewById(R.id.spinner_green_img)
        blueSpinnerImage = findViewById(R.id.spinner_blue_img)

        // Hologram theme
        ColorMatrix().apply{
            setSaturation(1.5f)
        }.let{
            ColorMatrixColorFilter(it)
        }.also { colorFilter ->
            greenSpinnerImage.drawable.colorFilter = colorFilter
            greenSpinnerImage.setImageDrawable(greenSpinnerImage.drawable)
            blueSpinnerImage.drawable.colorFilter = colorFilter
            blueSpinnerImage.setImageDrawable(blueSpinnerImage.drawable)
        }

        emporiumBtn = findViewById(R.id.emporium_btn)
        filtersBtn = findViewById(R.id.filters_btn)
        sputnikBtn = findViewById(R.id.sputnik_btn)
        profileBtn = findViewById(R.id.profile_btn)
        shopBtn = findViewById(R.id.shop_btn)
        registerBtn = findViewById(R.id.register_btn)

        clickableBackground.setOnClickListener(this)
        tocBtn.setOnClickListener(this)
        cameraBtn.setOnClickListener(this)
        projectorBtn.setOnClickListener(this)
        projectorBtn.onDrawableStateChangeListener = this
        emporiumBtn.setOnClickListener(this)
        filtersBtn.setOnClickListener(this)
        sputnikBtn.setOnClickListener(this)
        profileBtn.setOnClickListener(this)
        shopBtn.setOnClickListener(this)
        registerBtn.setOnClickListener(this)

        registerBtn.visibility = View.GONE

        // Passing attrs lets XML values for toc_enabled, projector_enabled and camera_enabled
        // override both the style and the true defaults.
        initBottomNavBarView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        inflate(getContext(), R.layout.bottom_nav_bar, this)

        clickableBackground = findViewById(R.id.clickable_background)
        tocBtn = findViewById(R.id.toc_btn)
        cameraBtn = findViewById(R.id.camera_btn)
        projectorImage = findViewById(R.id.projector_img)
        projectorBtn = findViewById(R.id.projector_btn)
        projectorHologram = findViewById(R.id.projector_hologram)
        hologramBodyImage = findViewById(R.id.hologram_body_img)
        greenSpinnerImage = findViewById(R.id.spinner_green_img)
        blueSpinnerImage = findViewById(R.id.spinner_blue_img)

        // Hologram theme
        ColorMatrix().apply{
            setSaturation(1.5f)
        }.let{
            ColorMatrixColorFilter(it)
        }.also { colorFilter ->
            greenSpinnerImage.drawable.colorFilter = colorFilter
            greenSpinnerImage.setImageDrawable(greenSpinnerImage.drawable)
            blueSpinnerImage.drawable.colorFilter = colorFilter
            blueSpinnerImage.setImageDrawable(blueSpinnerImage.drawable)
        }

        emporiumBtn = findViewById(R.id.emporium_btn)
        filtersBtn = findViewById(R.id.filters_btn)
        sputnikBtn = findViewById(R.id.sputnik_btn)
        profileBtn = findViewById(R.id.profile_btn)
        shopBtn = findViewById(R.id.shop_btn)
        registerBtn = findViewById(R.id.register_btn)

        clickableBackground.setOnClickListener(this)
        tocBtn.setOnClickListener(this)
        cameraBtn.setOnClickListener(this)
        projectorBtn.setOnClickListener(this)
        projectorBtn.onDrawableStateChangeListener = this
        emporiumBtn.setOnClickListener(this)
        filtersBtn.setOnClickListener(this)
        sputnikBtn.setOnClickListener(this)
        profileBtn.setOnClickListener(this)
        shopBtn.setOnClickListener(this)
        registerBtn.setOnClickListener(this)

        registerBtn.visibility = View.GONE

        // Here the caller's defStyleAttr replaces the default bottomNavBarViewStyle lookup.
        initBottomNavBarView(context, attrs, defStyleAttr)
    }


    /**
     * Branches are tested from top to bottom and the first match wins. A null or unlisted view
     * matches none of them and nothing happens.
     */
    override fun onClick(v: View?) {

        when {
            v == tocBtn                 -> onBottomNavViewActionListener?.onTocClick(this)
            // run returns Unit, which is non-null, so the elvis only fires when takeIf yields
            // null. A checked button starts the projector and an unchecked one stops it, with
            // isChecked read at the moment the listener runs.
            v == projectorBtn           -> projectorBtn.takeIf { it.isChecked }?.run{ startProjector() } ?: stopProjector()
            v == cameraBtn              -> onBottomNavViewActionListener?.onCameraClick(this)
            v == emporiumBtn            -> onBottomNavViewActionListener?.onEmporiumClick(this)
            v == filtersBtn             -> onBottomNavViewActionListener?.onFiltersClick(this)
            v == sputnikBtn             -> onBottomNavViewActionListener?.onSputnikClick(this)
            v == profileBtn             -> onBottomNavViewActionListener?.onProfileClick(this)
            v == shopBtn                -> onBottomNavViewActionListener?.onShopClick(this)
            v == registerBtn            -> onBottomNavViewActionListener?.onRegisterClick(this)
            // performClick re-enters onClick with v == projectorBtn, so a background tap takes the
            // same start/stop branch as a direct projector tap. startProjector shows this
            // background and stopProjector hides it.
            v == clickableBackground    -> projectorBtn.performClick()
        }
    }

    /**
     * The when handles only projectorBtn, so states from any other StateAwareButton are ignored.
     */
    override fun onDrawableStateChange(button: StateAwareButton, stateSet: IntArray) {
        when(button) {
            // Assigning the state array puts the image drawable in the same state as the button.
            // For example, if stateSet held state_pressed, a state-list drawable on projectorImage
            // would switch to its pressed item.
            projectorBtn -> projectorImage.drawable.state = stateSet
        }
    }


    /**
     * The defaults let the one-argument constructor pass only a context. A defStyleRes of 0 means
     * there is no fallback style resource.
     */
    private fun initBottomNavBarView (
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.bottomNavBarViewStyle,
        defStyleRes: Int = 0
    ) {
        // Values are resolved from attrs first, then from the style named by defStyleAttr in the
        // theme, then from defStyleRes, then from the theme itself. When no source sets a flag,
        // getBoolean returns the given default of true. apply hands the TypedArray on to recycle,
        // so it must not be read after that call.
        context.obtainStyledAttributes(
            attrs, R.styleable.BottomNavBarView, defStyleAttr, defStyleRes
        ).apply {
            // Assigning through the properties sets the buttons' isEnabled, so these lines must
            // run after the buttons have been found.
            tocEnabled          = getBoolean(R.styleable.BottomNavBarView_toc_enabled,          true)
            projectorEnabled    = getBoolean(R.styleable.BottomNavBarView_projector_enabled,    true)
            cameraEnabled       = getBoolean(R.styleable.BottomNavBarView_camera_enabled,       true)
        }.recycle()
    }

    /**
     * Shows the background and the hologram, then starts both spinners. Each call loads new
     * Animation instances, and startAnimation replaces any animation already on that view, so
     * repeated starts do not stack.
     */
    private fun startProjector() {

        // Making the background visible lets a tap on it reach onClick, where it becomes a
        // projector click.
        clickableBackground.visibility = View.VISIBLE
        projectorHologram.visibility = View.VISIBLE

        AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise).apply {
            // Overrides the resource's interpolator so the rotation runs at a constant speed
            // instead of easing in and out.
            interpolator = LinearInterpolator()
            greenSpinnerImage.startAnimation(this)
        }

        AnimationUtils.loadAnimation(context, R.anim.rotate_counter_clockwise).apply {
            interpolator = LinearInterpolator()
            blueSpinnerImage.startAnimation(this)
        }
    }

    /**
     * Reverses startProjector: it hides the background and the hologram and ends both spinner
     * animations.
     */
    private fun stopProjector() {

        clickableBackground.visibility = View.GONE
        // clearAnimation removes the rotations that startProjector set; a later startProjector
        // loads fresh ones.
        greenSpinnerImage.clearAnimation()
        blueSpinnerImage.clearAnimation()
        projectorHologram.visibility = View.GONE
    }
}
