package com.selnera.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.selnera.core.R

/**
 * The challenge board: one box for each letter of the solution, the solution's spaces left as
 * gaps, and under each box the code that stands for its letter. Tapping a box selects it and opens
 * the keyboard; a typed letter fills the selected box and the selection moves to the next box.
 */
class ChallengeView : View {

    interface ChallengeViewListener {
        /**
         * [centerX] and [centerY] are the centre of the filled box in the parent's coordinates.
         */
        fun onLetterEntered(view: View, letter: String, centerX: Float, centerY: Float)
    }

    private var listener: ChallengeViewListener? = null
    private var solution: String = ""
    private var codes: List<CharSequence> = emptyList()
    /** One entry per solution character; a space is an empty box or a gap. */
    private var letters: CharArray = CharArray(0)
    private var selected: Int = -1
    private val boxes = ArrayList<RectF?>()

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3f }
    private val letterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val codePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        letterPaint.color = ContextCompat.getColor(context, R.color.profile_text)
        codePaint.color = ContextCompat.getColor(context, R.color.profile_text)
    }

    fun setListener(listener: ChallengeViewListener?) {
        this.listener = listener
    }

    fun setSolution(solution: String) {
        this.solution = solution
        letters = CharArray(solution.length) { ' ' }
        selected = -1
        requestLayout()
        invalidate()
    }

    fun setCodes(codes: List<CharSequence>) {
        this.codes = codes
        invalidate()
    }

    /**
     * Fills the boxes from [text], position by position; positions of the solution's gaps and
     * characters past its end are skipped.
     */
    fun setText(text: String) {
        for (i in letters.indices) {
            letters[i] = if (i < text.length && !isGap(i)) text[i].uppercaseChar() else ' '
        }
        invalidate()
    }

    /**
     * The boxes' letters as one string as long as the solution, with a space for each gap and each
     * empty box.
     */
    fun getText(): String = String(letters)

    private fun isGap(index: Int) = solution[index] == ' '

    /**
     * Puts [letter] into the selected box, moves the selection to the next box and tells the
     * listener. Does nothing when no box is selected or [letter] is not a letter.
     */
    private fun enterLetter(letter: Char): Boolean {
        if (selected !in letters.indices || !letter.isLetter()) {
            return false
        }
        val index = selected
        letters[index] = letter.uppercaseChar()
        selected = (index + 1 until letters.size).firstOrNull { !isGap(it) } ?: -1
        invalidate()
        val box = boxes.getOrNull(index)
        listener?.onLetterEntered(this, letters[index].toString(),
            left + (box?.centerX() ?: 0f), top + (box?.centerY() ?: 0f))
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        layoutBoxes(width)
        val rows = (boxes.filterNotNull().map { it.top }.distinct().size).coerceAtLeast(1)
        val height = (rows * rowHeight(width)).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    private fun boxSize(width: Int): Float {
        val longestWord = solution.split(' ').map { it.length }.maxOrNull() ?: 1
        return (width - paddingLeft - paddingRight).toFloat() / longestWord.coerceAtLeast(1)
    }

    private fun rowHeight(width: Int) = boxSize(width) * 1.8f

    /**
     * Lays the words out in rows, starting a new row where a word would not fit.
     */
    private fun layoutBoxes(width: Int) {
        boxes.clear()
        val size = boxSize(width)
        val columns = ((width - paddingLeft - paddingRight) / size).toInt().coerceAtLeast(1)
        var column = 0
        var row = 0
        var index = 0
        for (word in solution.split(' ')) {
            if (column > 0 && column + word.length > columns) {
                column = 0
                row++
            }
            for (i in word.indices) {
                val x = paddingLeft + column * size
                val y = paddingTop + row * rowHeight(width)
                boxes.add(RectF(x + 4, y + 4, x + size - 4, y + size - 4))
                column++
                index++
            }
            if (index < solution.length) {
                boxes.add(null)
                column++
                index++
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutBoxes(w)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = boxSize(width)
        letterPaint.textSize = size * 0.6f
        codePaint.textSize = size * 0.45f
        for ((i, box) in boxes.withIndex()) {
            box ?: continue
            boxPaint.color = ContextCompat.getColor(context,
                if (i == selected) R.color.challenge_cell_selected else R.color.challenge_cell)
            canvas.drawRect(box, boxPaint)
            canvas.drawText(letters[i].toString(), box.centerX(), box.centerY() + letterPaint.textSize / 3, letterPaint)
            codes.getOrNull(i)?.let { code ->
                canvas.drawText(code, 0, code.length, box.centerX(), box.bottom + codePaint.textSize * 1.2f, codePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val index = boxes.indexOfFirst { it != null && it.contains(event.x, event.y) }
            if (index >= 0) {
                selected = index
                invalidate()
                requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val char = event.unicodeChar.toChar()
        return enterLetter(char) || super.onKeyDown(keyCode, event)
    }

    override fun onCheckIsTextEditor() = true

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        return object : BaseInputConnection(this, false) {
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                text.forEach { enterLetter(it) }
                return true
            }
        }
    }
}
