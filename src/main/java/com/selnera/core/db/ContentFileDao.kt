package com.selnera.core.db

import com.selnera.core.db.entity.ContentFileEntity

/**
 * The Data Access Object for the ContentFileEntity class.
 */
interface ContentFileDao {

    /**
     * Replaces the record of the same file, so a finished download marks it downloaded.
     */
    fun insert(file: ContentFileEntity)
}
