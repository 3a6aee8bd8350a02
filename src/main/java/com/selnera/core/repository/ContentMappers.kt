package com.selnera.core.repository

import com.selnera.core.db.entity.ContentFileEntity
import com.selnera.core.model.ContentFile

/**
 * The model holds no content list version, so the caller supplies it, with whether the file is
 * already on disk.
 */
fun ContentFile.toEntity(contentListVersion: Int, downloaded: Boolean): ContentFileEntity =
    ContentFileEntity(contentListVersion, type, filename, date, downloaded)

fun ContentFileEntity.toModel(): ContentFile = ContentFile(type, filename, date)
