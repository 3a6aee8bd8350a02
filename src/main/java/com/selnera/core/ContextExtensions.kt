/*
 * Builds absolute directory paths for each content category by joining the base storage directory
 * from getBaseStorageDir and that category's directory segment from ContentFileType with a slash.
 */
package com.selnera.core

import android.content.Context
import com.selnera.core.model.ContentFileType
import com.selnera.core.util.getBaseStorageDir

fun Context.getBadgeDir(): String = "${this.getBaseStorageDir()}/${ContentFileType.BADGE.directory}"

fun Context.getChapterImageDir(): String = "${this.getBaseStorageDir()}/${ContentFileType.CHAPTER_IMAGE.directory}"

fun Context.getSputnikDir(): String = "${this.getBaseStorageDir()}/${ContentFileType.SPUTNIK.directory}"

fun Context.getStorefrontDir(): String = "${this.getBaseStorageDir()}/${ContentFileType.STORE_FRONT.directory}"

fun Context.getArDir():String = "${this.getBaseStorageDir()}/${ContentFileType.AR.directory}"
