/*
 * Checks AugmentedImageType.getType: space_station, FRONT_COVER and back_cover map to their own
 * types, while another name such as a chapter poster, or null, falls back to VIDEO.
 */
package com.selnera.core.ui.camera

import org.junit.Assert.assertEquals
import org.junit.Test

class AugmentedImageTypeTest {

    @Test
    fun modelImagesGetTheirModelAndEveryOtherImageItsVideo() {
        assertEquals(AugmentedImageType.SPACE_STATION, AugmentedImageType.getType("space_station"))
        assertEquals(AugmentedImageType.FRONT_COVER, AugmentedImageType.getType("FRONT_COVER"))
        assertEquals(AugmentedImageType.BACK_COVER, AugmentedImageType.getType("back_cover"))
        assertEquals(AugmentedImageType.VIDEO, AugmentedImageType.getType("chapter_1_poster"))
        assertEquals(AugmentedImageType.VIDEO, AugmentedImageType.getType(null))
    }
}
