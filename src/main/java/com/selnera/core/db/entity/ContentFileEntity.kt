/*
 * Immutable record of one content file: its content list version, file type, filename, date and
 * download flag.
 */
package com.selnera.core.db.entity

import com.selnera.core.model.ContentFileType
import java.util.Date

/**
 * The downloaded flag is false unless a caller passes it.
 */
data class ContentFileEntity(val contentListVersion: Int,
                             val type: ContentFileType,
                             val filename: String,
                             val date: Date,
                             val downloaded: Boolean = false)
