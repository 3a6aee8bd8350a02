/*
 * Lets the user place bitmap stickers over a view, then select, drag, pinch-scale and twist-rotate
 * them. Stickers sit in a deque whose head is the topmost one: drawing walks it tail to head, and
 * hit-testing walks it head to tail. Touch handling maps finger positions into a sticker's bitmap
 * coordinates, keeps that grabbed point as the sticker's pivot, and sets the sticker's offset to
 * where the finger is now. This keeps the sticker from jumping under the fingers. Each Sticker
 * rebuilds its Matrix lazily from offset, pivot, scale and rotation, and a setter marks it dirty
 * and redraws the owner.
 */
package com.selnera.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selnera.core.R
import com.selnera.core.getStorefrontDir
import com.selnera.core.util.BitmapUtils
import java.util.ArrayDeque
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Holds the stickers and the shared touch state that one gesture carries from event to event; only
 * one sticker is selected at a time.
 */
@Suppress("KDocUnresolvedReference")
class StickerView : View
{
    // Reports selection changes by sticker name; a change of selection fires onDeselected for the
    // old sticker before onSelected for the new one.
    interface StickerViewListener
    {
        fun onSelected(name : String)
        fun onDeselected(name : String)
    }
    
    var listener: StickerViewListener? = null
    
    // When true, the selected sticker is drawn without its border; a redraw happens only if the
    // value actually changes.
    var captureMode : Boolean = false
        set(value)
        {
            if(value != field)
            {
                field = value
                invalidate()
            }
        }
    
    private val paint = Paint()
    private val selectedPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.camera_selected_sticker_border_width)
        color = Color.WHITE
    }
    
    // The head is the topmost sticker; push adds to the head, so new or newly selected stickers go
    // on top.
    private val stickers = ArrayDeque<Sticker>()
    private var selectedSticker : Sticker? = null
        set(value)
        {
            // Assigning the current sticker again does nothing, so no listener fires twice. A new
            // selection is moved to the head of the deque so it draws above the others and wins
            // hit tests.
            if(field != value)
            {
                field?.let { listener?.onDeselected(it.name) }
                field = value
                field?.let {
                    stickers.remove(it)
                    stickers.push(it)
                    listener?.onSelected(it.name)
                }
                invalidate()
            }
        }
    
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    
    override fun onDraw(canvas : Canvas)
    {
        super.onDraw(canvas)
        
        // Walks from tail to head so the head sticker is drawn last and ends up on top.
        val iterator = stickers.descendingIterator()
        while(iterator.hasNext())
        {
            val sticker = iterator.next()
            sticker.draw(canvas, selected = sticker == selectedSticker && !captureMode)
        }
    }
    
    // Scratch objects reused on each touch event rather than allocated per call; point0 and point1
    // hold the bitmap-space points under the first and second finger, or NaN.
    private val inverseMatrix = Matrix()
    private val pointsBucket = FloatArray(2)
    private val point0 = PointF()
    private val point1 = PointF()
    var outPoint = PointF()
    
    // pivot is the grabbed point in bitmap coordinates. The down* values are the two-finger
    // baseline taken when the second finger lands; NaN means no baseline.
    private val pivot = PointF()
    private var rotationLocked = true
    private var downSpan = Float.NaN
    private var downAngle = Float.NaN
    private var downScale = Float.NaN
    private var downRotation = Float.NaN
    
    override fun onTouchEvent(event : MotionEvent): Boolean
    {
        var consumed = super.onTouchEvent(event)
        
        when(event.actionMasked)
        {
            // The pivot is the bitmap point under the finger, and the offset is the finger itself,
            // so the sticker stays put. Returning false on a miss means the gesture is not
            // consumed, and a miss also clears the selection.
            MotionEvent.ACTION_DOWN ->
            {
                // Rotation starts locked for each new gesture so that small twists during a pinch
                // do not rotate the sticker.
                rotationLocked = true
                val sticker = findStickerAt(event.x, event.y, outPoint)
                if(sticker != null)
                {
                    point0.set(outPoint)
                    point1.set(Float.NaN, Float.NaN)
                    pivot.set(outPoint)
                    sticker.setOffset(event.x, event.y, Sticker.PointType.ABSOLUTE,
                        pivot.x, pivot.y, Sticker.PointType.ABSOLUTE)
                }
                selectedSticker = sticker
                consumed = sticker != null
            }
            MotionEvent.ACTION_MOVE ->
            {
                val x0 = event.getX(0)
                val y0 = event.getY(0)
                val offsetX : Float
                val offsetY : Float
                val scale: Float
                var rotation : Float
                // Two-finger mode applies only when the second finger landed on the same sticker
                // (point1 set). Otherwise only the first pointer drags.
                if(event.pointerCount > 1 && !point1.x.isNaN())
                {
                    val x1 = event.getX(1)
                    val y1 = event.getY(1)
                    offsetX = (x0 + x1) / 2f
                    offsetY = (y0 + y1) / 2f
                    
                    val newSpan = PointF.length(x1 - x0, y1 - y0)
                    val spanRatio = newSpan / downSpan
                    // Scale follows the finger span relative to the baseline, clamped to 0.33..4;
                    // e.g. downScale 1, downSpan 200, new span 300 gives 1.5.
                    scale = min(max(downScale * spanRatio, 0.33f), 4f)
                    
                    // Wraps the angle change into -180..180; e.g. baseline 350 and current 10 give
                    // -340, which becomes 20.
                    val newAngle = angle(x0, y0, x1, y1) - downAngle
                    @Suppress("LiftReturnOrAssignment")
                    if(newAngle > 180) rotation = newAngle - 360f
                    else if(newAngle < -180) rotation = newAngle + 360f
                    else rotation = newAngle
                    // Once the twist passes 5 degrees, rotation stays unlocked until the next
                    // ACTION_DOWN. Until then, NaN below means the rotation is left unchanged.
                    if(rotationLocked && Math.abs(rotation) > 5) {
                        rotationLocked = false
                    }
                    
                    if(rotationLocked)
                    {
                        rotation = Float.NaN
                    }
                    else
                    {
                        rotation = downRotation + rotation
                    }
                }
                else
                {
                    offsetX = x0
                    offsetY = y0
                    scale = Float.NaN
                    rotation = Float.NaN
                }
                
                selectedSticker?.setOffset(offsetX, offsetY, Sticker.PointType.ABSOLUTE,
                    pivot.x, pivot.y, Sticker.PointType.ABSOLUTE)
                
                if(!scale.isNaN())
                {
                    selectedSticker?.scale = scale
                }
                if(!rotation.isNaN())
                {
                    selectedSticker?.rotation = rotation
                }
            }
            
            // Clears the grab points but keeps the selection, so the sticker stays selected after
            // the finger lifts.
            MotionEvent.ACTION_UP ->
            {
                point0.set(Float.NaN, Float.NaN)
                point1.set(Float.NaN, Float.NaN)
                pivot.set(Float.NaN, Float.NaN)
            }
            
            // Always uses pointers 0 and 1, whichever one just went down.
            MotionEvent.ACTION_POINTER_DOWN ->
            {
                val x0 = event.getX(0)
                val y0 = event.getY(0)
                val x1 = event.getX(1)
                val y1 = event.getY(1)
                
                val sticker = findStickerAt(x0, y0, point0)
                val offsetX : Float
                val offsetY : Float
                // If both fingers hit the same sticker, the pivot becomes the midpoint of the two
                // grabbed bitmap points and the offset the midpoint of the fingers, and the span,
                // angle, scale and rotation baselines are recorded. Otherwise only pointer 0
                // drags.
                if(findStickerAt(x1, y1, outPoint) == sticker)
                {
                    point1.set(outPoint)
                    pivot.set((point0.x + point1.x) / 2f, (point0.y + point1.y) / 2f)
                    offsetX = (x0 + x1) / 2f
                    offsetY = (y0 + y1) / 2f
                    
                    downSpan = PointF.length(x1 - x0, y1 - y0)
                    downAngle = angle(x0, y0, x1, y1)
                    downScale = sticker?.scale ?: 1f
                    downRotation = sticker?.rotation ?: 0f
                }
                else
                {
                    point1.set(Float.NaN, Float.NaN)
                    pivot.set(point0)
                    offsetX = x0
                    offsetY = y0
                    downSpan = Float.NaN
                    downAngle = Float.NaN
                    downScale = Float.NaN
                    downRotation = Float.NaN
                }
                
                // Selection follows the sticker under pointer 0, which may change or clear it.
                selectedSticker = sticker
                selectedSticker?.setOffset(offsetX, offsetY, Sticker.PointType.ABSOLUTE,
                    pivot.x, pivot.y, Sticker.PointType.ABSOLUTE)
            }
            
            // The lifted pointer is still counted in this event, so it is skipped by actionIndex
            // when choosing the pointers that remain.
            MotionEvent.ACTION_POINTER_UP ->
            {
                var sticker : Sticker? = null
                var otherSticker : Sticker? = null
                var x1 = Float.NaN
                var y1 = Float.NaN
                var x2 = Float.NaN
                var y2 = Float.NaN
    
                val upIndex = event.actionIndex
                
                // Pick the first two pointers that stay down
                val count = event.pointerCount
                for(i in 0 until count)
                {
                    // Stops collecting once two pointers are found; the first fills point0 and the
                    // second fills point1.
                    if(i != upIndex && x2.isNaN())
                    {
                        if(x1.isNaN())
                        {
                            x1 = event.getX(i)
                            y1 = event.getY(i)
                            sticker = findStickerAt(x1, y1, point0)
                        }
                        else if(x2.isNaN())
                        {
                            x2 = event.getX(i)
                            y2 = event.getY(i)
                            otherSticker = findStickerAt(x2, y2, point1)
                        }
                    }
                }
                
                val offsetX : Float
                val offsetY : Float
                // If both remaining fingers are on the same sticker, the pinch baseline is taken
                // afresh from them. If not, for example when one finger remains, dragging goes on
                // with that finger and the pivot is re-anchored at its grabbed point so the
                // sticker does not jump.
                if(otherSticker == sticker)
                {
                    pivot.set((point0.x + point1.x) / 2f, (point0.y + point1.y) / 2f)
                    offsetX = (x1 + x2) / 2f
                    offsetY = (y1 + y2) / 2f
                    
                    downSpan = PointF.length(x2 - x1, y2 - y1)
                    downAngle = angle(x1, y1, x2, y2)
                    downScale = sticker?.scale ?: 1f
                    downRotation = sticker?.rotation ?: 0f
                }
                else
                {
                    point1.set(Float.NaN, Float.NaN)
                    pivot.set(point0)
                    offsetX = x1
                    offsetY = y1
                    downSpan = Float.NaN
                    downAngle = Float.NaN
                    downScale = Float.NaN
                    downRotation = Float.NaN
                }
                
                selectedSticker = sticker
                selectedSticker?.setOffset(offsetX, offsetY, Sticker.PointType.ABSOLUTE,
                    pivot.x, pivot.y, Sticker.PointType.ABSOLUTE)
            }
        }
        return consumed
    }
    
    fun addSticker(name : String)
    {
        // The new sticker goes to the head and is selected at once, which fires onSelected and
        // redraws.
        val sticker = Sticker(this, name, paint, selectedPaint)
        stickers.push(sticker)
        selectedSticker = sticker
    }
    
    // Returns whether the sticker was in the deque; removing the selected sticker clears the
    // selection and fires onDeselected.
    private fun removeSticker(sticker: Sticker) : Boolean
    {
        val removed = stickers.remove(sticker)
        if(selectedSticker == sticker)
        {
            selectedSticker = null
        }
        invalidate()
        return removed
    }
    
    fun removeSelectedSticker() : Boolean
    {
        return selectedSticker?.let { removeSticker(it) } ?: false
    }
    
    // Returns the topmost sticker whose bitmap bounds, edges included, contain the point. Testing
    // in bitmap coordinates lets scaled and rotated stickers hit correctly. outPoint gets the hit
    // point in bitmap coordinates, or NaN.
    private fun findStickerAt(x : Float, y : Float, outPoint : PointF?) : Sticker?
    {
        val iterator = stickers.iterator()
        while(iterator.hasNext())
        {
            outPoint?.set(Float.NaN, Float.NaN)
            
            val sticker = iterator.next()
            
            pointsBucket[0] = x
            pointsBucket[1] = y
            convertToStickerPoints(sticker, pointsBucket)
            
            val width = sticker.bitmap.width.toFloat()
            if(pointsBucket[0] >= 0 && pointsBucket[0] <= width)
            {
                val height = sticker.bitmap.height.toFloat()
                if(pointsBucket[1] >= 0 && pointsBucket[1] <= height)
                {
                    outPoint?.set(pointsBucket[0], pointsBucket[1])
                    return sticker
                }
            }
            
        }
        
        return null
    }
    
    // Maps view coordinates in place into the sticker's bitmap coordinates through the inverse of
    // its current matrix.
    private fun convertToStickerPoints(sticker : Sticker, points: FloatArray)
    {
        sticker.matrix.invert(inverseMatrix)
        inverseMatrix.mapPoints(points)
    }
    
    class Sticker(
        val owner : StickerView,
        val name : String,
        val paint : Paint,
        val selectedPaint : Paint)
    {
        enum class PointType
        {
            ABSOLUTE,
            RELATIVE
        }
        
        /**
         * The bitmap is decoded once, when the sticker is created, from the file with this name in
         * the storefront directory.
         */
        val bitmap = BitmapUtils.saferDecodeFile(owner.context.getStorefrontDir() + "/" + name)
        
        private var matrixDirty : Boolean = true
        val matrix : Matrix = Matrix()
            get()
            {
                // Rebuilds the matrix only after a change: the translation puts the pivot (in
                // bitmap space) on the offset (in view space), then scaling and rotating about the
                // offset keep it there. E.g. a relative 0.5 offset in a 1000x800 view is
                // (500,400), and a relative 0.5 pivot of a 200x100 bitmap is (100,50), so the
                // translation is (400,350).
                if(matrixDirty)
                {
                    matrixDirty = false
                    field.reset()
                    
                    val x = when(offsetType) { PointType.ABSOLUTE -> offset.x; PointType.RELATIVE -> owner.width * offset.x }
                    val y = when(offsetType) { PointType.ABSOLUTE -> offset.y; PointType.RELATIVE -> owner.height * offset.y }
                    
                    val px = when(pivotType) { PointType.ABSOLUTE -> pivot.x; PointType.RELATIVE -> bitmap.width * pivot.x }
                    val py = when(pivotType) { PointType.ABSOLUTE -> pivot.y; PointType.RELATIVE -> bitmap.height * pivot.y }
                    
                    field.setTranslate(x - px, y - py)
                    field.postScale(scale, scale, x, y)
                    field.postRotate(rotation, x, y)
                }
                return field
            }
        
        private val valuesBucket = FloatArray(9)
        /**
         * The defaults center the bitmap in the owner view. Changing offset or pivot in place does
         * not mark the matrix dirty; setOffset does.
         */
        val offset = PointF(0.5f, 0.5f)
        var offsetType = PointType.RELATIVE
        val pivot = PointF(0.5f, 0.5f)
        var pivotType = PointType.RELATIVE
        var rotation: Float = 0f
            set(value)
            {
                if (value != field)
                {
                    field = value
                    matrixDirty = true
                }
            }
        /**
         * NaN means not computed yet. The first read sizes the sticker to a third of the view's
         * shorter side; e.g. a 1080x1920 view and a 360-wide bitmap give 1080*0.33/360 = 0.99.
         * That value is then kept.
         */
        var scale: Float = Float.NaN
            get()
            {
                if(field.isNaN())
                {
                    field = Math.min(owner.width, owner.height) * 0.33f / bitmap.width
                }
                return field
            }
            
            set(value)
            {
                if(value != field)
                {
                    field = value
                    matrixDirty = true
                }
            }
        
        /**
         * Points omitted from the call keep the current pivot and its type; every call marks the
         * matrix dirty and redraws the owner.
         */
        fun setOffset(dx : Float, dy : Float, offsetType : PointType = PointType.ABSOLUTE,
                      px : Float = pivot.x, py : Float = pivot.y,
                      pivotType : PointType = this.pivotType)
        {
            offset.set(dx, dy)
            this.offsetType = offsetType
            pivot.set(px, py)
            this.pivotType = pivotType
            matrixDirty = true
            owner.invalidate()
        }
        
        fun rotateBy(degrees: Float, px: Float, py: Float)
        {
        
        }
        
        fun draw(canvas : Canvas, selected : Boolean = false)
        {
            canvas.drawBitmap(bitmap, matrix, paint)
    
            // Matrix values 2 and 5 are the translation, which is where the bitmap's top-left
            // corner lands. Rotating the canvas about that corner and drawing an unrotated rect of
            // the scaled size traces the sticker's rotated outline; save and restore keep the
            // rotation from reaching later drawing.
            if (selected)
            {
                matrix.getValues(valuesBucket)
    
                canvas.save()
    
                canvas.rotate(rotation, valuesBucket[2], valuesBucket[5])
    
                canvas.drawRect(valuesBucket[2], valuesBucket[5],
                    valuesBucket[2] + bitmap.width.toFloat() * scale,
                    valuesBucket[5] + bitmap.height.toFloat() * scale,
                    selectedPaint)
    
                canvas.restore()
            }
        }
    }
    
    companion object
    {
        @JvmStatic
        private fun angle(x1: Float, y1: Float, x2: Float, y2: Float): Float
        {
            val angle = Math.toDegrees(atan2((y2 - y1).toDouble(), (x2 - x1).toDouble()))
    
            // Shift into the range [0, 360)
            return (angle + ceil(-angle / 360) * 360).toFloat()
        }
    }
}
