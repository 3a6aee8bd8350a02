/*
 * Checks StickerView's selection rules through the events its listener receives. Two 40 by 40 PNGs
 * are written to the storefront directory, where addSticker loads them by name, and the view is
 * laid out at 400 by 400 with no measure pass. Every add, tap and removal appends a "+name" or
 * "-name" to events, so a single list shows the order of selections and deselections.
 */
package com.selnera.core.widget

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import com.selnera.core.getStorefrontDir
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StickerViewTest {

    private fun tap(view: StickerView, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down and up at the same point and time form one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun addingSelectsTappingSelectsOrDeselectsAndDeletingRemovesTheSelectedOne() {
        val context = RuntimeEnvironment.getApplication()
        val dir = File(context.getStorefrontDir()).apply { mkdirs() }
        for (name in listOf("star.png", "moon.png")) {
            File(dir, name).outputStream().use {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        val events = mutableListOf<String>()
        val view = StickerView(context).apply {
            // Laid out directly at 400 by 400, so both stickers sit at the centre near (200, 200).
            layout(0, 0, 400, 400)
            listener = object : StickerView.StickerViewListener {
                override fun onSelected(name: String) { events += "+$name" }
                override fun onDeselected(name: String) { events += "-$name" }
            }
        }

        view.addSticker("star.png")
        // Each add selects the new sticker, deselecting the one before: +star, -star, +moon.
        view.addSticker("moon.png")
        // The tap outside deselects moon.
        tap(view, 5f, 5f)                   // outside both stickers
        // The tap at the centre selects moon again, the later-added sticker.
        tap(view, 200f, 200f)               // both sit centred: the top one is hit
        assertEquals(listOf("+star.png", "-star.png", "+moon.png", "-moon.png", "+moon.png"), events)

        // Removing deselects the selected sticker first, reporting -moon.
        assertTrue(view.removeSelectedSticker())
        assertEquals("-moon.png", events.last())
        // With nothing selected, removal returns false.
        assertFalse(view.removeSelectedSticker())
        tap(view, 200f, 200f)               // only the star is left there
        assertEquals("+star.png", events.last())
    }
}
